package app.listeners;

import com.dordavo.nightwallpaper.activities.EditCustomBorderActivity;

import java.util.List;

import h8.a_2;

/**
 * Type token for List of String type.
 */
public class StringListTypeToken extends a_2<List<String>> {
    /**
     * The subclass records List<String> as its generic superclass argument, readable at runtime.
     */
    public StringListTypeToken(EditCustomBorderActivity editCustomBorderActivity) {
    }
}
