package app.listeners;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for List of String type.
 */
public class StringListTypeToken extends TypeToken<List<String>> {
    /**
     * The subclass records List<String> as its generic superclass argument, readable at runtime.
     */
    public StringListTypeToken(Object host) {
    }
}
