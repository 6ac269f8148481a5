/*
 * Handles a loaded native ad by inflating the ad layout and registering its headline,
 * call-to-action, icon and body views on the NativeAdView. It then fills each view from the ad and
 * passes the ad to the view. Finally it makes the view the only child of the activity's ad
 * container.
 */
package app.listeners

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.touch.xy
import com.dordavo.nightwallpaper.R
import com.dordavo.nightwallpaper.activities.EdgeNotificationAppListActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdBinder(val activity: EdgeNotificationAppListActivity) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Fails early if the activity's context has not been initialized yet.
        activity.context
        val adView = activity.layoutInflater.inflate(R.layout.native_banner_ad1, null) as NativeAdView

        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        // The call-to-action button's visibility follows whether AdHeadlineBinder.bindText returns
        // non-null for the headline view, not whether callToAction is set.
        if (AdHeadlineBinder.bindText(nativeAd, adView.headlineView as TextView) == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.body == null) {
            // INVISIBLE rather than GONE keeps the body's layout space.
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        // When the ad has no icon, the icon view keeps whatever visibility the layout gives it.
        if ((nativeAd as xy).icon != null) {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        // Called only after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd)

        activity.adContainer.visibility = View.VISIBLE
        // Clearing first means each newly loaded ad replaces the previous one instead of stacking
        // under it.
        activity.adContainer.removeAllViews()
        activity.adContainer.addView(adView)
    }
}
