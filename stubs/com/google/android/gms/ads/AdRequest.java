// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package com.google.android.gms.ads;

import app.touch.nn;
import app.touch.on;

/** An ad request; holds the internal request data that the loaders take. */
public class AdRequest {
    public final on data;

    public AdRequest(Builder builder) {
        data = new on(builder.data);
    }

    public static class Builder {
        final nn data = new nn();

        public Builder addTestDevice(String deviceId) {
            data.d.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
