/*
 * Keeps the given view in immersive full-screen mode by putting back the hide flags whenever the
 * system reports that the status bar has reappeared, so the status and navigation bars hide again.
 */
package app.listeners;

import android.view.View;

public final class SystemUiVisibilityListener
        implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public SystemUiVisibilityListener(View v) {view=v;}
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        View decorView=view;
        int statusBarHidden = View.SYSTEM_UI_FLAG_FULLSCREEN;
        int statusBarVisible = 0;
        // A clear FULLSCREEN bit means the status bar came back; when the bit is still set, the UI
        // is already hidden and nothing is done.
        if ((visibility & statusBarHidden) == statusBarVisible) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            
        }
    }
}
