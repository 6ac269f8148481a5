/*
 * Holds one untyped delegate whose role is fixed by the constructor used. The roles are a version
 * set built from an int mode, a stream-to-file encoder over an ArrayPool, and calls through to an
 * l_2 host, a y4_2 client or a NativeAdView. Each method casts the delegate to the type its role
 * needs, so calling it on a store built for another role throws ClassCastException. INSTANCE holds
 * the shared version store.
 */
package app.versioning;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import c6.f6_2;
import c6.y4_2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.i2_2;

import d5.l_2;

import androidx.collection.ArraySet;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import com.google.android.gms.ads.MediaContent;

import app.touch.b80;
import app.touch.dr;
import app.touch.un;

public class VersionStore implements Encoder<Object>, b80, f6_2 {

    /**
     * Volatile so the double-checked creation in LibraryVersionComponentFactory publishes a fully
     * built store to other threads.
     */
    public static volatile VersionStore INSTANCE;
    public Object delegate;

    // The mode picks the backing collection: 1 a map, 6 an ArraySet, anything else a set.
    public VersionStore(int mode) {
        if (mode == 1) {
            this.delegate = new HashMap<>();
        } else if (mode == 6) {
            this.delegate = new ArraySet<>();
        } else {
            this.delegate = new HashSet<>();
        }
    }

    /**
     * Valid only for a mode other than 1. Returns a read-only view that reflects later changes to
     * the backing set, rather than a copy.
     */
    public Set<LibraryVersionInfo> getVersions() {
        synchronized (this.delegate) {
            return Collections.unmodifiableSet((Set) this.delegate);
        }
    }

    @Override
    public boolean encode(Object data, File file, Options options) {

        InputStream is = (InputStream) data;
        OutputStream os = null;

        // Borrows a 65536-byte array from the pool instead of allocating a new one per call.
        byte[] buffer = (byte[])((ArrayPool)this.delegate).get(65536, byte[].class);
        boolean fnResult = false;

        try {
            os = new FileOutputStream(file);

            int bytesRead;
            // Reads until read returns -1 and writes exactly bytesRead bytes each round, so a
            // short final chunk is not padded.
            for(; (bytesRead = is.read(buffer)) != -1; os.write(buffer, 0, bytesRead)) {
            }

            os.close();
            fnResult = true;
        } catch (IOException ex) {
            // On IOException the result stays false. The failure is logged only when isLoggable
            // allows that tag and level.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ex);
            }
        } finally {
            // Runs on success and on failure. It closes the stream if it was opened, ignoring
            // close errors, then returns the buffer to the pool.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }

            ((ArrayPool)this.delegate).put(buffer);
        }

        return fnResult;

    }



    /**
     * Used for the d role.
     */
    public VersionStore(l_2 host) {
        this.delegate = host;
    }

    /**
     * Ignores its argument. It calls K on the host's f field when that field is set, and otherwise
     * does nothing.
     */
    @Override
    public void d(boolean z) {
        i2_2 target = ((l_2) this.delegate).f;
        if (target != null) {
            target.K();
        }
    }

    /**
     * Accepts only a null or empty first string; any other value throws IllegalStateException. The
     * bundle is then passed to F with "auto" and "_err", and str2 is unused.
     */
    @Override
    public void l(String str, String str2, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((y4_2) this.delegate).F("auto", "_err", bundle);
    }

    public VersionStore(y4_2 client) {
        this.delegate = client;
    }

    public VersionStore(NativeAdView nativeAdView) {
        this.delegate = nativeAdView;
    }

    public VersionStore(ArrayPool arrayPool) {
        this.delegate = arrayPool;
    }

    /**
     * Requires the NativeAdView constructor. It does nothing when the view's e_3 field is null.
     */
    public void setMediaContent(MediaContent mediaContent) {
        dr viewDelegate = ((NativeAdView) this.delegate).e_3;
        if (viewDelegate != null) {
            try {
                // Null is forwarded to b3. A non-null value that is not an un is rejected through
                // j and never forwarded.
                if (mediaContent != null && !(mediaContent instanceof un)) {
                    e.h_2.j("Use MediaContent provided by NativeAd.getMediaContent");
                    return;
                }
                viewDelegate.b3(mediaContent);
            } catch (RemoteException ex) {
                e.h_2.m("Unable to call setMediaContent on delegate", ex);
            }
        }
    }
}
