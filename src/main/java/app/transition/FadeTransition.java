/*
 * Glide transition that fades an ImageView from whatever it currently shows to the newly loaded
 * drawable by using a two-layer TransitionDrawable. It casts the resource to Drawable and the
 * target to ImageViewTarget, so any other types throw ClassCastException.
 */
package app.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class FadeTransition implements Transition {
    public final boolean crossFade;
    public final int duration;

    @Override
    public boolean transition(Object resource, Transition.ViewAdapter target) {
        Drawable from;
        TransitionDrawable transitionDrawable;
        Drawable drawable = (Drawable) resource;
        ViewTarget imageViewTarget = (ImageViewTarget) target;
        Drawable drawable2 = ((ImageView) imageViewTarget.getView()).getDrawable();
        // Fade from a transparent drawable when the view has nothing to show yet
        if (drawable2 == null) {
            from = new ColorDrawable(0);
        } else {
            from = drawable2;
        }
        transitionDrawable = new TransitionDrawable(new Drawable[]{from, drawable});
        // With true, the old layer fades out while the new one fades in; with false, the new layer
        // fades in over the old, which stays fully drawn.
        transitionDrawable.setCrossFadeEnabled(this.crossFade);
        // The duration is in milliseconds, for example 300 gives a 0.3-second fade.
        transitionDrawable.startTransition(this.duration);
        ((ImageView) imageViewTarget.getView()).setImageDrawable(transitionDrawable);
        // Returning true tells Glide that the view was already set here, so it must not set the
        // resource itself.
        return true;
    }

    public FadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }
}
