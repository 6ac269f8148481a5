/*
 * Animation settings page that wires a speed slider, three style radio buttons and a reverse
 * checkbox to the hosting activity through AnimationCallback. It also marks page 4 on the
 * activity's PageNavigator, both when created and on every resume. In onCreateView it builds and
 * starts a native ad request for the ad container, inside one outer try. Any exception in that
 * request is logged, and the inflated view is still returned.
 */
package app.border;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import app.listeners.AdLoadedListener;
import app.listeners.ExceptionLogger;
import app.touch.dl;
import app.touch.qw;
import app.touch.hk;
import app.touch.bl;
import app.touch.vl;
import app.touch.on;
import app.touch.nn;
import app.touch.pk;
import app.touch.wn;
import app.touch.xn;
import app.touch.fl;
import app.touch.yy;
import app.touch.qq;
import app.touch.io;
import callbacks.AnimationCallback;
import callbacks.PageNavigator;

import com.dordavo.nightwallpaper.R;
import com.google.android.gms.common.internal.Preconditions;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import helpers.AdConfigStore;
import e.h_2;

public class AnimationFragment extends Fragment {
    public static final int DEFAULT_STYLE = 0;
    public RadioButton linearStyle;
    public CheckBox reverseBox;
    public RadioButton sweepStyle, radialStyle;
    /**
     * callback and host are both the hosting activity, cast to two interfaces; an activity lacking
     * either interface throws ClassCastException in onCreateView.
     */
    public AnimationCallback callback;
    public PageNavigator host;
    public FrameLayout adContainer;
    public TickSeekBar speedBar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_animation, container, false);

        speedBar = root.findViewById(R.id.seekbarAnimationSpeed);
        sweepStyle = root.findViewById(R.id.rbSweepStyle);
        linearStyle = root.findViewById(R.id.rbLinearStyle);
        radialStyle = root.findViewById(R.id.rbRadialStyle);
        reverseBox = root.findViewById(R.id.cbReverse);
        adContainer = root.findViewById(R.id.fl_adplaceholder);

        callback = (AnimationCallback) getActivity();
        host = (PageNavigator) getActivity();
        host.setDot(4);

        // The slider's range is 10 to 20, starting at 15; each seek passes the raw progress in
        // that range to setColorCyclingSpeed.
        speedBar.setMin(10);
        speedBar.setProgress(15);
        speedBar.setMax(20);

        speedBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams event) {
                callback.setColorCyclingSpeed(event.progress);
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar bar) {

            }
        });


        // Each button gets its own listener, and a check on one unchecks the others in code. Sweep
        // and radial use CheckedStyleListener indices 0 and 1; linear and the reverse box use
        // StyleCheckListener indices 0 and 1.
        sweepStyle.setOnCheckedChangeListener(new CheckedStyleListener(this,0));

        linearStyle.setOnCheckedChangeListener(new StyleCheckListener(this,0));

        radialStyle.setOnCheckedChangeListener(new CheckedStyleListener(this,1));

        reverseBox.setOnCheckedChangeListener(new StyleCheckListener(this,1));



        // Everything from here to the catch is guarded, so a failure anywhere in the ad setup is
        // logged through ExceptionLogger and never stops the view from being returned.
        try {
        FragmentActivity activity = getActivity();
        // The ad unit id comes from AdConfigStore, with the string resource of the same name as
        // the fallback value.
        String adId = AdConfigStore.getInstance().getString(this.getActivity(),"ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID",this.getActivity().getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID));
        // A null activity throws NullPointerException with this message, which the outer catch
        // logs.
        Preconditions.checkNotNull(activity, "context cannot be null");
        dl adFactory = fl.f.b;
        qw listenerHolder = new qw();
        vl builder = (vl) new bl(adFactory, activity, adId, listenerHolder).d(activity, false);

        AdLoadedListener adLoadedListener = new AdLoadedListener(this);

            // Each builder step has its own RemoteException catch, so a failed step is only logged
            // and the remaining steps still run.
            try {
                builder.y0(new yy(adLoadedListener));
            } catch (RemoteException e) {
                h_2.p("Failed to add google native ad listener", e);
            }


            VideoOptions.Builder videoBuilder = new VideoOptions.Builder();
            // Video options are built from a fresh builder with no settings changed.
            VideoOptions videoOptions = new VideoOptions(videoBuilder);


            try {
                builder.i3(new qq(4, false, -1, false, 1, new io(videoOptions), false, 0));
            } catch (RemoteException e) {
                h_2.p("Failed to specify native ad options", e);
            }

            final GeneralAdListener adapter = new GeneralAdListener(this);
                try {
                    builder.r3(new hk(adapter));
                } catch (RemoteException e) {
                    h_2.p("Failed to set AdListener.", e);
                }

            AdLoader adLoader;
                // If building fails, a loader is made from a wn wrapping a new xn, so adLoader is
                // always assigned before the load call below.
                try {
                    adLoader = new AdLoader(activity, builder.b(), pk.a);
                } catch (RemoteException e) {
                    h_2.m("Failed to build AdLoader.", e);
                    xn fallbackStub = new xn();
                    adLoader = new AdLoader(activity, new wn(fallbackStub), pk.a);
                }

        nn requestConfig = new nn();
            requestConfig.d.add("YOUR_TEST_DEVICE_ID");
            on request = new on(requestConfig);

            // A RemoteException from starting the load is logged, and the fragment's view is
            // returned unchanged.
            try {
                adLoader.c.h0(adLoader.a.a(adLoader.b, request));
            } catch (RemoteException e) {
                h_2.m("Failed to load ad.", e);
            }}catch (Exception ex){
            ExceptionLogger.logError(ex,"Error");
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming marks page 4 again, so the indicator follows this page when the user comes back
        // to it.
        host.setDot(4);
    }

}
