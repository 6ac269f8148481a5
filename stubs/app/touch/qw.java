// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

/** Internal: the mediation-adapter creator handed to remote calls (no adapters here). */
public final class qw {
}
