/*
 * Turns Google Mobile Ads listener events into actions for one of several receivers, picked by the
 * constructor used. Mode 0 resumes a coroutine waiting in loadBannerAd, and mode 1 forwards events
 * and native assets to a MediationNativeListener on behalf of an adapter. Mode 2 reports load
 * failures to a zzdwf together with a screen name, and mode 3 puts a loaded adaptive banner into a
 * LinearLayout. Every callback switches on mode and casts target and delegate to the types that
 * mode's constructor stored. Events a mode has no branch for go to the AdListener base method,
 * except load failures, where every mode outside 0–2 takes the layout-cleanup path.
 */
package ads

import android.util.Log
import android.widget.LinearLayout
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.zzf
import com.google.android.gms.ads.formats.zzg
import com.google.android.gms.ads.formats.zzi
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.internal.ads.zzbfy
import com.google.android.gms.internal.ads.zzdwf
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// One listener type for several ad sources; mode selects which target/delegate pair is served.
class AdListenerWrapper : AdListener, zzi, zzg, zzf {

    /**
     * The adapter becomes target and is passed back as the first argument of every forwarded
     * listener call.
     */
    constructor(
        adapter: AbstractAdViewAdapter,
        listener: MediationNativeListener
    ) {
        mode = 1
        target = adapter
        delegate = listener
    }

    /**
     * The screen name is read only in the mode-2 branch of onAdFailedToLoad.
     */
    constructor(
        listener: zzdwf,
        screenName: String
    ) {
        mode = 2
        target = screenName
        delegate = listener
    }

    /**
     * target must suit mode, since callbacks cast it without checking: a
     * CancellableContinuation<AdView?> for mode 0, as loadBannerAd passes, or a LinearLayout for
     * mode 3; a mismatch throws ClassCastException at the first event that casts it.
     */
    constructor(
        target: Any,
        adView: AdView,
        mode: Int
    ) {
        this.mode = mode
        this.target = target
        delegate = adView
    }
    val mode: Int
    val target: Any
    val delegate: Any

    override fun onAdClicked() {
        when (mode) {

            1 -> (delegate as MediationNativeListener).onAdClicked(target as AbstractAdViewAdapter)
            else -> super.onAdClicked()
        }
    }

    override fun onAdClosed() {
        when (mode) {

            1 -> (delegate as MediationNativeListener).onAdClosed(target as AbstractAdViewAdapter)
            else -> super.onAdClosed()
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (mode) {

            // Resumes with null so the suspended loadBannerAd returns null instead of throwing on
            // a failed load; the unused view is destroyed first.
            0 -> {
                println("Jamie admob banner onAdFailedToLoad ${error.message}")
                (delegate as AdView).destroy()
                // isActive skips the resume when the continuation has already completed or been
                // cancelled; resuming it a second time would throw IllegalStateException.
                val cont = target as CancellableContinuation<AdView?>
                if (cont.isActive) {
                    cont.resume(null)
                }
            }
            1 -> (delegate as MediationNativeListener).onAdFailedToLoad(
                target as AbstractAdViewAdapter, error
            )
            2 -> {
                val msgD = zzdwf.d(error)
                (delegate as zzdwf).e(msgD, target as String)
            }
            else -> {
                // Any mode outside 0–2 arrives here and treats target as the banner's container:
                // the failed view is destroyed and the layout emptied, so it is left showing no
                // banner.
                Log.e("AdMob", "Adaptive banner failed: ${error.message}")
                (delegate as AdView).destroy()
                (target as LinearLayout).removeAllViews()
            }
        }
    }

    override fun onAdImpression() {
        when (mode) {

            0 -> {}
            1 -> (delegate as MediationNativeListener).onAdImpression(target as AbstractAdViewAdapter)
            else -> super.onAdImpression()
        }
    }

    override fun onAdLoaded() {
        when (mode) {

            0 -> {
                println("Jamie admob banner onAdLoaded ")
                val cont = target as CancellableContinuation<AdView?>
                if (cont.isActive) {
                    cont.resume(delegate as AdView)
                }
            }
            // Mode 1 ignores this event; native ad content reaches the listener through zza
            // instead.
            1 -> {}
            3 -> {
                Log.d("AdMob", "Adaptive banner loaded")
                (target as LinearLayout).removeAllViews()
                target.addView(delegate as AdView)
            }
            else -> super.onAdLoaded()
        }
    }

    override fun onAdOpened() {
        when (mode) {

            0 -> {}
            1 -> (delegate as MediationNativeListener).onAdOpened(target as AbstractAdViewAdapter)
            else -> super.onAdOpened()
        }
    }

    /**
     * Valid only for mode-1 objects, as target and delegate are cast to the adapter and listener;
     * a null ad throws at the !!. Each asset of the loaded ad is copied into a new mapper, which
     * is then passed to onAdLoaded along with the adapter.
     */
    override fun zza(ad: UnifiedNativeAd?) {
        val mapper: UnifiedNativeAdMapper = com.google.ads.mediation.a_2()
        mapper.setHeadline(ad!!.zzh())
        mapper.setImages(ad.zzk())
        mapper.setBody(ad.zzf())
        mapper.setIcon(ad.zzb())
        mapper.setCallToAction(ad.zzg())
        mapper.setAdvertiser(ad.zze())
        mapper.setStarRating(ad.zzc())
        mapper.setStore(ad.zzj())
        mapper.setPrice(ad.zzi())
        mapper.zzd(ad.zzd())
        mapper.setOverrideImpressionRecording(true)
        mapper.setOverrideClickHandling(true)
        mapper.zze(ad.zza())
        (delegate as MediationNativeListener).onAdLoaded(
            target as AbstractAdViewAdapter, mapper
        )
    }

    /**
     * Like zza, this and zzc pass their arguments through to the mediation listener with the
     * adapter added, so they also need mode-1 objects.
     */
    override fun zzb(ad: zzbfy?, assetName: String?) {
        (delegate as MediationNativeListener).zze(
            target as AbstractAdViewAdapter, ad, assetName
        )
    }

    override fun zzc(ad: zzbfy?) {
        (delegate as MediationNativeListener).zzd(
            target as AbstractAdViewAdapter, ad
        )
    }

    private fun noOpA() {
    }

    private fun noOpB() {
    }

    private fun noOpC() {
    }
}
