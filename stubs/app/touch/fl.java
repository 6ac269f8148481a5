// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

/** Internal: the client-API registry singleton (f) holding the client factory (b). */
public final class fl {
    public static final fl f = new fl();
    public final dl b = new dl();
}
