/*
 * Inflates the clock page, wires the four style cards and asks for a native ad while the page is
 * built. The host activity serves as both AnimationListener and PageNavigator and is cast once in
 * onCreateView. The card listeners receive this fragment and call back into selectCardStyle and
 * the host. The ad unit id comes from remote config preferences, with a bundled string as
 * fallback.
 */
package app.border;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.dordavo.nightwallpaper.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.listeners.AdLoadedListener;
import app.listeners.ExceptionLogger;
import callbacks.AnimationListener;
import callbacks.PageNavigator;

/**
 * Clocks page of the custom border wizard (page 6): four digital clock styles. A card click marks
 * it (selectCardStyle) and shows that clock over the host's preview (showDigitalClock 1..4).
 */
public class ClocksFragment extends Fragment {

    public AnimationListener callbacks;
    public PageNavigator pageNavigator;
    public View card1, card2, card3, card4;
    public FrameLayout adPlaceholder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clocks, container, false);
        card1 = root.findViewById(R.id.cvClock1);
        card2 = root.findViewById(R.id.cvClock2);
        card3 = root.findViewById(R.id.cvClock3);
        card4 = root.findViewById(R.id.cvClock4);
        adPlaceholder = root.findViewById(R.id.fl_adplaceholder);

        // Both casts throw ClassCastException unless the host implements AnimationListener and
        // PageNavigator.
        callbacks = (AnimationListener) getActivity();
        pageNavigator = (PageNavigator) getActivity();
        pageNavigator.setDot(6);

        card1.setOnClickListener(new LineShapeClickListener(this, 0));
        card2.setOnClickListener(new PineShapeClickListener(this, 0));
        card3.setOnClickListener(new LineShapeClickListener(this, 1));
        card4.setOnClickListener(new PineShapeClickListener(this, 1));

        // Any failure while building or starting the ad load is logged, and the page is still
        // returned, without an ad.
        try {
            String adUnitId = requireActivity().getSharedPreferences("remote_config_preferences", 0)
                    .getString("ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID", getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID));
            AdLoader adLoader = new AdLoader.Builder(requireActivity(), adUnitId).forNativeAd(new AdLoadedListener(this))
                    .withAdListener(new ShapeAdFailureListener(this)).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Error");
        }
        return root;
    }

    /** Marks card 1..4 as chosen and the others as not. */
    public final void selectCardStyle(int style) {
        // Style 3 gives card3 the selected stroke and the other three the plain one; 0 or any
        // value above 4 leaves all four unselected.
        View[] cards = {card1, card2, card3, card4};
        for (int i = 0; i < cards.length; i++) {
            cards[i].setBackgroundResource(i + 1 == style ? R.drawable.wallpaper_stroke_preview_selected : R.drawable.wallpaper_preview_stroke);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on resume, because a page brought back without recreating its view skips
        // onCreateView.
        pageNavigator.setDot(6);
    }
}
