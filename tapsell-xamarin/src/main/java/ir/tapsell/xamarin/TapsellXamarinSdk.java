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
 * Tapsell main class
 *
 * Static facade over TapsellXamarin that turns SDK ad objects into plain id strings, so callers
 * only handle strings, ints and booleans. Every listener passed in is captured by an anonymous
 * adapter, so a null listener fails with a NullPointerException only when the SDK first calls
 * back, not at the call here.
 */
public class TapsellXamarinSdk {

    /**
     * Initialize the tapsell
     *
     * @param context Any context
     * @param key     Provided app key
     */
    public static void initialize(Context context, String key) {
        // This overload sets no configuration; use the other one for permission, debug and
        // bandwidth options.
        TapsellXamarin.initialize(context, key);
    }

    /**
     * Initialize the tapsell
     *
     * Unlike the two-argument overload, this builds a configuration from the given values and
     * hands it to the SDK along with the key.
     *
     * @param context               Any context
     * @param key                   Provided app key
     * @param permissionHandlerMode Defines if you want to manage permissions yourselves,
     *                              or want tapsell to handle it
     * @param isDebugMode           Defines if you want to see logs
     * @param bandwidth             allowed bandwidth
     * @param percentage            allowed percentage
     */
    public static void initialize(Context context, String key, int permissionHandlerMode, boolean isDebugMode,
                                  int bandwidth, int percentage) {
        TapsellConfiguration configuration = new TapsellConfiguration(context);
        configuration.setPermissionHandlerMode(permissionHandlerMode);
        configuration.setDebugMode(isDebugMode);
        configuration.setMaxAllowedBandwidthUsage(bandwidth);
        configuration.setMaxAllowedBandwidthUsagePercentage(percentage);
        // Every setter above runs before this call, so initialization sees the full configuration
        // at once.
        TapsellXamarin.initialize(context, configuration, key);
    }

    /**
     * To get ads
     *
     * Only the ad id and zone id reach the caller. The TapsellAd object never leaves this adapter,
     * so showAd must later be given that id, not an ad object.
     *
     * @param context  Any context
     * @param zoneId   Provided zone id
     * @param isCached Is request ad is cached or not
     * @param listener Using to get ads
     */
    public static void requestAd(final Context context, final String zoneId, final boolean isCached, final AdRequestListener listener) {
        // 1 = cached, 2 = streamed
        // 1 requests a cached ad, 2 a streamed one
        TapsellAdRequestOptions adRequestOptions = new TapsellAdRequestOptions(isCached ? 1 : 2);
        // The listener is captured and invoked later, so a null listener fails only when a
        // callback fires, not here.
        TapsellXamarin.requestAd(context, zoneId, adRequestOptions, new TapsellAdRequestListener() {
            @Override
            public void onError(String error) {
                listener.onError(error);
            }

            @Override
            public void onAdAvailable(TapsellAd tapsellAd) {
                // The SDK ad object is reduced to its id and zone id, so callers never handle
                // TapsellAd themselves.
                listener.onAdAvailable(tapsellAd.getId(), tapsellAd.getZoneId());
            }

            @Override
            public void onNoAdAvailable() {
                listener.onNoAdAvailable();
            }

            @Override
            public void onNoNetwork() {
                listener.onNoNetwork();
            }

            // Reports the same id and zone pair as onAdAvailable, so the caller can match an
            // expiring ad to one it was already told about.
            @Override
            public void onExpiring(TapsellAd tapsellAd) {
                // Reduced the same way as onAdAvailable, so the caller can match this to an ad it
                // already received.
                listener.onExpiring(tapsellAd.getId(), tapsellAd.getZoneId());
            }
        });
    }

    /**
     * To show ad
     *
     * adId is the id delivered by onAdAvailable. The open and close callbacks carry only
     * the ad id, with no zone id.
     *
     * @param context         Any activity context
     * @param adId            Ad Id that is gotten from adRequest
     * @param isBackDisabled  check if back button should work or not
     * @param isImmersiveMode check if system buttons should be hidden or not
     * @param rotationMode    ad screen rotation mode
     * @param showDialog      check if a dialog should be shown or not
     * @param listener        Using to know ad opening and closing
     */
    public static void showAd(Context context, String adId, boolean isBackDisabled, boolean isImmersiveMode,
                              int rotationMode, boolean showDialog, final AdShowListener listener) {
        TapsellXamarin.showAd(context, adId, isBackDisabled, isImmersiveMode, rotationMode, showDialog, new TapsellAdShowListener() {
            @Override
            public void onOpened(TapsellAd tapsellAd) {
                // Only the id is passed on, matching the adId the caller gave to showAd.
                listener.onOpened(tapsellAd.getId());
            }

            @Override
            public void onClosed(TapsellAd tapsellAd) {
                listener.onClosed(tapsellAd.getId());
            }
        });
    }

    /**
     * To get ad rewarded data
     *
     * The show listener carries only the id, so the zone id, the rewarded flag and the reward
     * outcome arrive here instead. Each call hands the SDK a new adapter around the given
     * listener.
     *
     * @param listener Using to get ad rewarded data
     */
    public static void setRewardListener(final RewardListener listener) {
        // The given listener is captured in this wrapper, so a null one fails only when a show
        // finishes.
        TapsellXamarin.setRewardListener(new TapsellRewardListener() {
            @Override
            public void onAdShowFinished(TapsellAd tapsellAd, boolean rewardTask) {
                // Both booleans are forwarded unchanged; the caller decides what to grant.
                // The rewarded flag is read from the ad, while the SDK's boolean goes through
                // unchanged as the last argument.
                listener.onAdShowFinished(tapsellAd.getId(), tapsellAd.getZoneId(), tapsellAd.isRewardedAd(), rewardTask);
            }
        });
    }

    /**
     * @param isDebugMode Defines if you want to see logs
     */
    public static void setDebugMode(Context context, boolean isDebugMode) {
        TapsellXamarin.setDebugMode(context, isDebugMode);
    }

    /**
     * @param bandwidth allowed bandwidth
     */
    public static void setMaxAllowedBandwidthUsage(Context context, int bandwidth) {
        TapsellXamarin.setMaxAllowedBandwidthUsage(context, bandwidth);
    }

    /**
     * @param percentage allowed bandwidth percentage
     */
    public static void setMaxAllowedBandwidthUsagePercentage(Context context, int percentage) {
        TapsellXamarin.setMaxAllowedBandwidthUsagePercentage(context, percentage);
    }

    /**
     * Un-limits bandwidth
     */
    public static void clearBandwidthUsageConstrains(Context context) {
        TapsellXamarin.clearBandwidthUsageConstrains(context);
    }

    /**
     * Requests banner ad
     *
     * Takes no listener, so no result of this request is reported back through this class.
     *
     * @param zoneId             Provided zone id
     * @param bannerType         Type of the banner
     * @param horizontalPosition Defines where should be ad would be the align horizontally
     * @param verticalPosition   Defines where should be ad would be the align vertically
     */
    public static void requestBannerAd(Context context, String zoneId, int bannerType, int horizontalPosition, int verticalPosition)
    {
        // No listener is taken here, so the outcome of a banner request is never reported through
        // this class.
        TapsellXamarin.requestBannerAd(context,zoneId,bannerType,horizontalPosition,verticalPosition);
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
