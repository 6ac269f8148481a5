/*
 * Handles clicks on the always-on display screen, with the action code set at construction
 * choosing the behaviour: 0 goes back, 1 and 2 pick digital clock styles, and any other code adds
 * a second to the image transition time. Every path works through the activity's public fields and
 * helpers.
 */
package app.listeners;

import android.view.View;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

/**
 * Click listener for the always-on display screen.
 */
public final class SliderIncrementListener implements View.OnClickListener {
    public final int actionId;

    public final EdgeAlwaysOnDisplayActivity activity;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                activity.onBackPressed();
                break;

            // Turning off analog and Lottie modes and clearing both adapters' selections with -1
            // leaves the digital style as the only choice; style 1 maps to clockTypePosition 0.
            case 1:
                activity.analogMode = false;
                activity.lottieMode = false;
                activity.selectedStyle = 1;
                activity.updateImageSelectors(1);
                activity.dialAdapter.setSelectedPosition(-1);
                activity.lottieAdapter.setSelectedPosition(-1);
                activity.showStyleLayouts(1);
                activity.updateCardBackgrounds(1);
                activity.styleSection = 1;
                activity.clockType = "Digital";
                activity.clockTypePosition = 0;
                break;

            // Style 3 maps to clockTypePosition 2, so in both cases the position is the style
            // number minus one.
            case 2:
                activity.analogMode = false;
                activity.lottieMode = false;
                activity.selectedStyle = 3;
                activity.updateImageSelectors(3);
                activity.dialAdapter.setSelectedPosition(-1);
                activity.lottieAdapter.setSelectedPosition(-1);
                activity.showStyleLayouts(3);
                activity.updateCardBackgrounds(3);
                activity.styleSection = 3;
                activity.clockType = "Digital";
                activity.clockTypePosition = 2;
                break;

            default:
                // Increase the duration by one second.
                int seconds = activity.imageTransitionSeconds;
                // A negative value is left as is and the text is not refreshed; otherwise each
                // click adds one, so 4 becomes 5 and the text reads "5 sec".
                if (seconds >= 0) {
                    activity.imageTransitionSeconds = seconds + 1;
                    activity.countdownText.setText(activity.imageTransitionSeconds + " sec");
                }
        }
    }

    public SliderIncrementListener(EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity, int i) {
        actionId = i;
        activity = edgeAlwaysOnDisplayActivity;
    }
}
