package ir.tapsell.xamarin;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellConfiguration;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellXamarin;
import ir.tapsell.sdk.nativeads.TapsellXamarinNativeBannerAdLoadListener;
import ir.tapsell.sdk.nativeads.TapsellXamarinNativeBannerAdLoader;
import ir.tapsell.sdk.nativeads.TapsellXamarinNativeVideoAdLoadListener;
import ir.tapsell.sdk.nativeads.TapsellXamarinNativeVideoAdLoader;

/**
 * Static facade over TapsellXamarin that turns SDK ad objects into plain id strings, so callers
 * only handle strings, ints and booleans. Every listener passed in is captured by an anonymous
 * adapter, so a null listener fails with a NullPointerException only when the SDK first calls
 * back, not at the call here.
 */
public class TapsellXamarinSdk {

    public static void initialize(Context context, String tapsellKey) {
        TapsellXamarin.initialize(context, tapsellKey);
    }

    /**
     * Unlike the two-argument overload, this builds a configuration from the given values and
     * hands it to the SDK along with the key.
     */
    public static void initialize(Context context,
                                  String tapsellKey,
                                  int permissionHandlerMode,
                                  boolean isDebugMode,
                                  int maxAllowedBandwidthUsage,
                                  int maxAllowedBandwidthUsagePercentage) {
        TapsellConfiguration tapsellConfiguration = new TapsellConfiguration(context);
        tapsellConfiguration.setPermissionHandlerMode(permissionHandlerMode);
        tapsellConfiguration.setDebugMode(isDebugMode);
        tapsellConfiguration.setMaxAllowedBandwidthUsage(maxAllowedBandwidthUsage);
        tapsellConfiguration.setMaxAllowedBandwidthUsagePercentage(maxAllowedBandwidthUsagePercentage);
        TapsellXamarin.initialize(context, tapsellConfiguration, tapsellKey);
    }

    /**
     * Only the ad id and zone id reach the caller. The TapsellAd object never leaves this adapter,
     * so showAd must later be given that id, not an ad object.
     */
    public static void requestAd(final Context applicationContext, String zoneId, boolean isCached, final AdRequestListener adRequestListener) {
        // 1 requests a cached ad, 2 a streamed one
        TapsellAdRequestOptions options = new TapsellAdRequestOptions(isCached ? 1 : 2);
        TapsellXamarin.requestAd(applicationContext, zoneId, options, new TapsellAdRequestListener() {
            @Override
            public void onError(String error) {
                adRequestListener.onError(error);
            }

            @Override
            public void onAdAvailable(TapsellAd ad) {
                adRequestListener.onAdAvailable(ad.getId(), ad.getZoneId());
            }

            @Override
            public void onNoAdAvailable() {
                adRequestListener.onNoAdAvailable();
            }

            @Override
            public void onNoNetwork() {
                adRequestListener.onNoNetwork();
            }

            // Reports the same id and zone pair as onAdAvailable, so the caller can match an
            // expiring ad to one it was already told about.
            @Override
            public void onExpiring(TapsellAd ad) {
                adRequestListener.onExpiring(ad.getId(), ad.getZoneId());
            }
        });
    }

    /**
     * idOfTapsellAd is the id delivered by onAdAvailable. The open and close callbacks carry only
     * the ad id, with no zone id.
     */
    public static void showAd(Context applicationContext, String idOfTapsellAd, boolean back_disabled, boolean immersive_mode, int rotation_mode, boolean show_dialog, final AdShowListener adShowListener) {
        TapsellXamarin.showAd(applicationContext, idOfTapsellAd, back_disabled, immersive_mode, rotation_mode, show_dialog, new TapsellAdShowListener() {
            @Override
            public void onOpened(TapsellAd ad) {
                adShowListener.onOpened(ad.getId());
            }

            @Override
            public void onClosed(TapsellAd ad) {
                adShowListener.onClosed(ad.getId());
            }
        });
    }

    /**
     * The show listener carries only the id, so the zone id, the rewarded flag and the reward
     * outcome arrive here instead. Each call hands the SDK a new adapter around the given
     * listener.
     */
    public static void setRewardListener(final RewardListener rewardListener) {
        TapsellXamarin.setRewardListener(new TapsellRewardListener() {
            @Override
            public void onAdShowFinished(TapsellAd tapsellAd, boolean rewardTask) {
                // Both booleans are forwarded unchanged; the caller decides what to grant.
                rewardListener.onAdShowFinished(tapsellAd.getId(), tapsellAd.getZoneId(), tapsellAd.isRewardedAd(), rewardTask);
            }
        });
    }

    public static void setDebugMode(Context applicationContext, boolean debugMode) {
        TapsellXamarin.setDebugMode(applicationContext, debugMode);
    }

    public static void setMaxAllowedBandwidthUsage(Context applicationContext, int maxSpeedInBps) {
        TapsellXamarin.setMaxAllowedBandwidthUsage(applicationContext, maxSpeedInBps);
    }

    public static void setMaxAllowedBandwidthUsagePercentage(Context applicationContext, int bandwidthPercentage) {
        TapsellXamarin.setMaxAllowedBandwidthUsagePercentage(applicationContext, bandwidthPercentage);
    }

    public static void clearBandwidthUsageConstrains(Context applicationContext) {
        TapsellXamarin.clearBandwidthUsageConstrains(applicationContext);
    }

    /**
     * Takes no listener, so no result of this request is reported back through this class.
     */
    public static void requestBannerAd(Context applicationContext, String zoneId, int bannerType, int horizontalGravity, int verticalGravity) {
        TapsellXamarin.requestBannerAd(applicationContext, zoneId, bannerType, horizontalGravity, verticalGravity);
    }

    /**
     * Requests a native video ad for the given zone. The result is reported through the
     * listener callbacks.
     *
     * @param context      The context passed on to the SDK.
     * @param zoneId       The zone id that you want to use.
     * @param loadListener Receives the result of the request.
     */
    public static void requestNativeVideoAd(Context context, String zoneId,
                                            final NativeVideoAdLoadListener loadListener) {
        // Each SDK callback is forwarded under a Native-prefixed name with its argument unchanged.
        TapsellXamarinNativeVideoAdLoader.requestNativeVideoAd(context, zoneId, new TapsellXamarinNativeVideoAdLoadListener() {
            @Override
            public void onNoNetwork() {
                loadListener.onNativeNoNetwork();
            }

            @Override
            public void onNoAdAvailable() {
                loadListener.onNativeNoAdAvailable();
            }

            @Override
            public void onError(String error) {
                loadListener.onNativeError(error);
            }

            @Override
            public void onRequestFilled(String adId) {
                loadListener.onNativeRequestFilled(adId);
            }
        });
    }

    /**
     * Fills the given views with a loaded native video ad.
     *
     * @param context           The context used for showing the ad
     * @param nativeAdId        Native ad id received when the request was filled
     * @param autoStartVideo    Whether the video starts playing automatically
     * @param fullscreenOnClick Whether the video opens in full screen when clicked
     * @param titleTextView     Native ad title TextView
     * @param descTextView      Native ad description TextView
     * @param videoPlaceHolder  Native ad video container
     * @param logoImageView     Native ad logo ImageView
     * @param ctaTextView       Native ad Call To Action button TextView
     * @param sponsoredTextView Native ad "Sponsored" label TextView
     * @param rootContainer     Native ad root container ViewGroup
     */
    public static void fillNativeVideoAd(Context context, String nativeAdId, boolean autoStartVideo,
                                         boolean fullscreenOnClick, TextView titleTextView,
                                         TextView descTextView, ViewGroup videoPlaceHolder,
                                         ImageView logoImageView, TextView ctaTextView,
                                         TextView sponsoredTextView, ViewGroup rootContainer) {
        // Arguments pass straight through in the same order. No listener is involved, so the
        // outcome of filling is not reported here.
        TapsellXamarinNativeVideoAdLoader.fillNativeVideoAd(context, nativeAdId, autoStartVideo, fullscreenOnClick, titleTextView, descTextView, videoPlaceHolder, logoImageView, ctaTextView, sponsoredTextView, rootContainer);
    }

    /**
     * Requests a native banner ad for the given zone. The result is reported through the
     * listener callbacks.
     *
     * @param context      The context passed on to the SDK.
     * @param zoneId       The zone id that you want to use.
     * @param loadListener Receives the result of the request.
     */
    public static void requestNativeBannerAd(Context context, final String zoneId, final NativeBannerAdLoadListener loadListener) {
        // Mirrors requestNativeVideoAd; the id given to onNativeRequestFilled is the nativeAdId
        // that fillNativeBannerAd expects.
        TapsellXamarinNativeBannerAdLoader.requestNativeBannerAd(context, zoneId, new TapsellXamarinNativeBannerAdLoadListener() {
            @Override
            public void onNoNetwork() {
                loadListener.onNativeNoNetwork();
            }

            @Override
            public void onNoAdAvailable() {
                loadListener.onNativeNoAdAvailable();
            }

            @Override
            public void onError(String error) {
                loadListener.onNativeError(error);
            }

            @Override
            public void onRequestFilled(String adId) {
                loadListener.onNativeRequestFilled(adId);
            }
        });
    }

    /**
     * Fills the given views with a loaded native banner ad.
     *
     * @param context              The context used for showing the ad
     * @param nativeAdId           Native ad id received when the request was filled
     * @param titleTextView        Native ad title TextView
     * @param descTextView         Native ad description TextView
     * @param imageHolderImageView Native ad image ImageView
     * @param logoImageView        Native ad logo ImageView
     * @param ctaTextView          Native ad Call To Action button TextView
     * @param sponsoredTextView    Native ad "Sponsored" label TextView
     * @param rootContainer        Native ad root container ViewGroup
     */
    public static void fillNativeBannerAd(Context context, String nativeAdId,
                                          TextView titleTextView, TextView descTextView,
                                          ImageView imageHolderImageView,
                                          ImageView logoImageView, TextView ctaTextView,
                                          TextView sponsoredTextView, ViewGroup rootContainer) {
        // Arguments pass straight through in the same order, with an image view where the video
        // variant takes a video container.
        TapsellXamarinNativeBannerAdLoader.fillNativeBannerAd(context, nativeAdId, titleTextView, descTextView, imageHolderImageView, logoImageView, ctaTextView, sponsoredTextView, rootContainer);
    }

}
