/*
 * Gson type token that captures List<String> so a generic string list can be read with its element
 * type.
 */
package app.border;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class StringListToken extends TypeToken<List<String>> {
    public StringListToken(ClockFragment fragment) {
    }
}
