// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import android.content.Context;

/** Internal: turns request data (on) into what the loader takes (singleton a). */
public final class pk {
    public static final pk a = new pk();

    public Object a(Context context, on request) {
        return request;
    }
}
