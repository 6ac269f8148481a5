package android.support.v4.media;

/**
 * Outlined helper under the name the app's files call (not a class of the media library): a new
 * builder that starts with the text.
 */
public final class a_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
