/*
 * Starts a StringBuilder with the number, then the text, so 5 and "s" give "5s".
 */
package app.listeners;

public final class TextBuilder {
    public static StringBuilder buildText(int i,String m ){
        return new StringBuilder().append(i).append(m);

    }
    
}
