// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

/** Internal: the no-op loader used when building the real one fails; its loads do nothing. */
public final class wn extends sl {
    public wn(xn stub) {
        super(null);
    }
}
