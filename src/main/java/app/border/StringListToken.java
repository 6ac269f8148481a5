package app.border;

import java.util.List;

import typeinfo.TypeReference;

/**
 * Captures List<String> as a type token; the fragment argument is ignored.
 */
public class StringListToken extends TypeReference<List<String>> {
    public StringListToken(ClockFragment fragment) {
    }
}
