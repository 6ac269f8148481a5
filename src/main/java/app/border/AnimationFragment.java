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

import ads.AdLoader;
import ads.VideoOptions;
import app.listeners.AdLoadedListener;
import app.listeners.ExceptionLogger;
import app.touch.AdFactory;
import app.touch.AdListenerHolder;
import app.touch.AdListenerWrapper;
import app.touch.AdLoaderBuilderCall;
import app.touch.AdLoaderBuilderDelegate;
import app.touch.AdRequest;
import app.touch.AdRequestConfig;
import app.touch.AdRequestHelper;
import app.touch.FallbackAdLoaderService;
import app.touch.FallbackAdLoaderStub;
import app.touch.MobileAds;
import app.touch.NativeAdLoadedWrapper;
import app.touch.NativeAdOptionsParcel;
import app.touch.VideoOptionsParcel;
import callbacks.AnimationCallback;
import callbacks.PageNavigator;

import com.dordavo.nightwallpaper.R;
import com.google.android.gms.common.internal.Preconditions;
import com.warkiz.tickseekbar.TickSeekBar;

import config.AdConfigStore;
import logging.Logger;
import seekbar.SeekBarEvent;
import seekbar.SeekBarListener;

/**
 * Animation settings page; the host activity must implement both AnimationCallback and
 * PageNavigator or the casts fail.
 */
public class AnimationFragment extends Fragment {
    public static final int DEFAULT_STYLE = 0;
    public RadioButton linearStyle;
    public CheckBox reverseBox;
    public RadioButton sweepStyle, radialStyle;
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
        // Page 4 is reported again in onResume so returning to this page updates the host.
        host.setCurrentPage(4);

        // Min is set before progress so 15 lies within range; max 20 follows, giving a speed range
        // of 10 to 20.
        speedBar.setMin(10);
        speedBar.setProgress(15);
        speedBar.setMax(20);

        speedBar.setOnSeekChangeListener(new SeekBarListener() {
            @Override
            public void onSeeking(SeekBarEvent event) {
                // Speed is pushed on every drag step, not only when tracking stops.
                callback.setAnimationSpeed(event.progress);
            }

            @Override
            public void onStartTracking(TickSeekBar bar) {

            }

            @Override
            public void onStopTracking(TickSeekBar bar) {

            }
        });


        // Sweep and radial share CheckedStyleListener with indices 0 and 1; linear and reverse
        // share StyleCheckListener.
        sweepStyle.setOnCheckedChangeListener(new CheckedStyleListener(this,0));

        linearStyle.setOnCheckedChangeListener(new StyleCheckListener(this,0));

        radialStyle.setOnCheckedChangeListener(new CheckedStyleListener(this,1));

        reverseBox.setOnCheckedChangeListener(new StyleCheckListener(this,1));



        // Any exception in ad setup is logged and swallowed so the page view is still returned.
        try {
        FragmentActivity activity = getActivity();
        // The ad unit id is read from the config store, falling back to the string resource.
        String adId = AdConfigStore.getInstance().getString(this.getActivity(),this.getActivity().getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID),"ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID");
        Preconditions.checkNotNull(activity, "context cannot be null");
        AdFactory adFactory = MobileAds.instance.adFactory;
        AdListenerHolder listenerHolder = new AdListenerHolder();
        AdLoaderBuilderDelegate builder = (AdLoaderBuilderDelegate) new AdLoaderBuilderCall(adFactory, activity, adId, listenerHolder).execute(activity, false);

        AdLoadedListener adLoadedListener = new AdLoadedListener(this);

            try {
                // Each builder step catches its own RemoteException, so one failing option does
                // not stop the rest.
                builder.addNativeAdListener(new NativeAdLoadedWrapper(adLoadedListener));
            } catch (RemoteException e) {
                Logger.logWarning("Failed to add google native ad listener", e);
            }


            VideoOptions.Builder videoBuilder = new VideoOptions.Builder();
            VideoOptions videoOptions = new VideoOptions(videoBuilder);


            try {
                builder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0));
            } catch (RemoteException e) {
                Logger.logWarning("Failed to specify native ad options", e);
            }

            final GeneralAdListener adapter = new GeneralAdListener(this);
                try {
                    builder.setAdListener(new AdListenerWrapper(adapter));
                } catch (RemoteException e) {
                    Logger.logWarning("Failed to set AdListener.", e);
                }

            AdLoader adLoader;
                try {
                    // If building fails, a fallback loader service is used so the load call below
                    // still has a loader.
                    adLoader = new AdLoader(activity, builder.build(), AdRequestHelper.INSTANCE);
                } catch (RemoteException e) {
                    Logger.logError("Failed to build AdLoader.", e);
                    FallbackAdLoaderStub fallbackStub = new FallbackAdLoaderStub();
                    adLoader = new AdLoader(activity, new FallbackAdLoaderService(fallbackStub), AdRequestHelper.INSTANCE);
                }

        AdRequestConfig requestConfig = new AdRequestConfig();
            requestConfig.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
            AdRequest request = new AdRequest(requestConfig);

            try {
                // The request is converted to a parcel with the loader's context before loading.
                adLoader.loaderService.loadAd(adLoader.requestMapper.toParcel(adLoader.context, request));
            } catch (RemoteException e) {
                Logger.logError("Failed to load ad.", e);
            }}catch (Exception ex){
            ExceptionLogger.log(ex,"Error");
        }

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        host.setCurrentPage(4);
    }

}
