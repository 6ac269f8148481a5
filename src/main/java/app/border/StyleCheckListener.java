/*
 * Checked-change handler for AnimationFragment: index 0 serves the linear style button and any
 * other index serves the reverse checkbox.
 */
package app.border;

import android.widget.CompoundButton;

public final class StyleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AnimationFragment fragment;
    public final int index;

    public StyleCheckListener(AnimationFragment owner, int type) {
        this.index = type;
        this.fragment = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean style) {
        switch(this.index) {
            case 0:
                // Only a check selects linear and unchecks sweep and radial; an uncheck does
                // nothing, so sibling unchecks cause no loop.
                if (style) {
                    this.fragment.sweepStyle.setChecked(false);
                    this.fragment.radialStyle.setChecked(false);
                    this.fragment.callback.setAnimationStyle("linear");
                }
                return;
            default:
                // Unlike the style branches, the reverse flag is forwarded on both check and
                // uncheck, boxed as a Boolean.
                Boolean value = style ? Boolean.TRUE : Boolean.FALSE;
                this.fragment.callback.setRotationReversed(value);
        }
    }
}
