package com.dordavo.nightwallpaper.intro;

import android.view.View;

public final class ImmersiveUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    /**
     * The visibility argument is dropped. Every reset uses the fixed flag set below.
     */
    public ImmersiveUiListener(View view, int visibility) {
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // re-enter immersive mode once the fullscreen flag has been cleared
        if ((visibility & 4) == 0) {
            view.setSystemUiVisibility(5894);
        }
    }
}
