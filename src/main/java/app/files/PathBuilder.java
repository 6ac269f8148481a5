/*
 * Changes the caller's builder: after a call it holds the full path, so "a" plus "/" plus "b"
 * gives "a/b".
 */
package app.files;

/**
 * Appends a separator and a name to a path prefix, giving the path string.
 */
public final class PathBuilder {
    public static String build(StringBuilder prefix, String separator, String name) {
        prefix.append(separator);
        prefix.append(name);
        return prefix.toString();
    }
}
