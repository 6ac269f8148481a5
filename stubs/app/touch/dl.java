// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

/** Internal: the client factory that remote calls are made through. */
public final class dl {
}
