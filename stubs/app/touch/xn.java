// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

/** Internal: the binder stub behind the no-op loader (wn). */
public final class xn {
}
