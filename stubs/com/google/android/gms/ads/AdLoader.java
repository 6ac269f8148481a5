// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.touch.bl;
import app.touch.hk;
import app.touch.io;
import app.touch.pk;
import app.touch.qq;
import app.touch.qw;
import app.touch.sl;
import app.touch.vl;
import app.touch.wn;
import app.touch.xn;
import app.touch.yy;

/**
 * Loads native ads. Callers that inline the SDK reach its fields directly: a = request-parcel
 * factory, b = context, c = the built internal loader.
 */
public class AdLoader {
    public final pk a;
    public final Context b;
    public final sl c;

    public AdLoader(Context context, sl loader, pk requestFactory) {
        this.b = context;
        this.c = loader;
        this.a = requestFactory;
    }

    public void loadAd(AdRequest request) {
        try {
            c.h0(a.a(b, request.data));
        } catch (RemoteException ex) {
            e.h_2.m("Failed to load ad.", ex);
        }
    }

    /** Same steps as the SDK's builder, over the internal loader-builder. */
    public static class Builder {
        private final Context context;
        private final vl builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.builder = (vl) new bl(app.touch.fl.f.b, context, adUnitId, new qw()).d(context, false);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            try {
                builder.y0(new yy(listener));
            } catch (RemoteException ex) {
                e.h_2.p("Failed to add google native ad listener", ex);
            }
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            try {
                builder.i3(new qq(4, false, -1, false, 1, new io(options.getVideoOptions()), false, 0));
            } catch (RemoteException ex) {
                e.h_2.p("Failed to specify native ad options", ex);
            }
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            try {
                builder.r3(new hk(listener));
            } catch (RemoteException ex) {
                e.h_2.p("Failed to set AdListener.", ex);
            }
            return this;
        }

        public AdLoader build() {
            try {
                return new AdLoader(context, builder.b(), pk.a);
            } catch (RemoteException ex) {
                e.h_2.m("Failed to build AdLoader.", ex);
                return new AdLoader(context, new wn(new xn()), pk.a);
            }
        }
    }
}
