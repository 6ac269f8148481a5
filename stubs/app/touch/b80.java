// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

/** Internal: listener told when the SDK's video starts/stops (d). */
public interface b80 {
    void d(boolean started);
}
