/*
 * Nothing is inserted between the parts, and the builder keeps the result: an empty sb with "Page
 * ", "no. " and 3 gives "Page no. 3".
 */
package app.text;

/**
 * Appends two texts and a number to the builder and returns the whole text, e.g. "5 " + "March" +
 * " " + 2024 gives "5 March 2024".
 */
public final class TextJoiner {
    public static String join(StringBuilder sb, String first, String second, int number) {
        return sb.append(first).append(second).append(number).toString();
    }
}
