package androidx.appcompat.widget;

/**
 * Outlined helper under the name the app's files call (not a class of the appcompat library): the
 * text followed by the number, e.g. "0" and 7 give "07".
 */
public final class a0_2 {
    public static String a(String text, int value) {
        return text + value;
    }
}
