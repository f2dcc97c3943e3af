package ir.tapsell.xamarin;

import android.content.Context;

import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellConfiguration;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellXamarin;

/**
 * Tapsell main class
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
     * @param context  Any context
     * @param zoneId   Provided zone id
     * @param isCached Is request ad is cached or not
     * @param listener Using to get ads
     */
    public static void requestAd(final Context context, final String zoneId, final boolean isCached, final AdRequestListener listener) {
        // 1 = cached, 2 = streamed
        TapsellAdRequestOptions adRequestOptions = new TapsellAdRequestOptions(isCached ? 1 : 2);
        // The listener is captured and invoked later, so a null listener fails only when a
        // callback fires, not here.
        TapsellXamarin.requestAd(context, zoneId, adRequestOptions, new TapsellAdRequestListener() {
            @Override
            public void onError(String s) {
                listener.onError(s);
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
     * @param listener Using to get ad rewarded data
     */
    public static void setRewardListener(final RewardListener listener) {
        // The given listener is captured in this wrapper, so a null one fails only when a show
        // finishes.
        TapsellXamarin.setRewardListener(new TapsellRewardListener() {
            @Override
            public void onAdShowFinished(TapsellAd tapsellAd, boolean b) {
                // The rewarded flag is read from the ad, while the SDK's boolean goes through
                // unchanged as the last argument.
                listener.onAdShowFinished(tapsellAd.getId(), tapsellAd.getZoneId(), tapsellAd.isRewardedAd(), b);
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
}
