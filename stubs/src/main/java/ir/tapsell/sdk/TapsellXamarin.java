// Stand-in for the ad SDK, not the real one: it lets the library build and run here; an app uses the real SDK.
// It serves no ads: every answer is computed from the calls it takes, and while debug mode is on
// each call is written to android.util.Log under the tag TapsellXamarin.
package ir.tapsell.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class TapsellXamarin {
    private static final String TAG = "TapsellXamarin";

    private static String appKey;
    private static TapsellConfiguration settings = new TapsellConfiguration(null);
    private static TapsellRewardListener rewardListener;
    /** The ad that requestAd last gave for each zone, until it is shown or expires. */
    private static final Map<String, TapsellAd> unshownAds = new HashMap<>();

    public static void initialize(Context context, String key) {
        appKey = key;
        logSettings("initialize");
    }

    public static void initialize(Context context, TapsellConfiguration configuration, String key) {
        settings = configuration;
        initialize(context, key);
    }

    public static void requestAd(Context context, final String zoneId, final TapsellAdRequestOptions options,
                                 final TapsellAdRequestListener listener) {
        log("requestAd", zoneId, options.cacheType);
        request(context, zoneId, listener::onError, listener::onNoNetwork, listener::onNoAdAvailable, adId -> {
            TapsellAd ad = new TapsellAd(adId, zoneId, options.cacheType == 1);
            TapsellAd earlier = unshownAds.put(zoneId, ad);
            if (earlier != null) {
                listener.onExpiring(earlier);
            }
            listener.onAdAvailable(ad);
        });
    }

    public static void showAd(Context context, String adId, boolean backDisabled, boolean immersiveMode,
                              int rotationMode, boolean showDialog, TapsellAdShowListener listener) {
        log("showAd", adId, backDisabled, immersiveMode, rotationMode, showDialog);
        for (TapsellAd ad : unshownAds.values()) {
            if (ad.getId().equals(adId)) {
                unshownAds.remove(ad.getZoneId());
                listener.onOpened(ad);
                if (rewardListener != null) {
                    rewardListener.onAdShowFinished(ad, true);
                }
                listener.onClosed(ad);
                return;
            }
        }
    }

    public static void setRewardListener(TapsellRewardListener listener) {
        rewardListener = listener;
        log("setRewardListener");
    }

    public static void setDebugMode(Context context, boolean debugMode) {
        settings.debugMode = debugMode;
        logSettings("setDebugMode");
    }

    public static void setMaxAllowedBandwidthUsage(Context context, int maxSpeedInBps) {
        settings.maxAllowedBandwidthUsage = maxSpeedInBps;
        logSettings("setMaxAllowedBandwidthUsage");
    }

    public static void setMaxAllowedBandwidthUsagePercentage(Context context, int bandwidthPercentage) {
        settings.maxAllowedBandwidthUsagePercentage = bandwidthPercentage;
        logSettings("setMaxAllowedBandwidthUsagePercentage");
    }

    /** Drops both bandwidth limits; 0 stands for no limit. */
    public static void clearBandwidthUsageConstrains(Context context) {
        settings.maxAllowedBandwidthUsage = 0;
        settings.maxAllowedBandwidthUsagePercentage = 0;
        logSettings("clearBandwidthUsageConstrains");
    }

    public static void requestBannerAd(Context context, String zoneId, int bannerType, int horizontalGravity,
                                       int verticalGravity) {
        log("requestBannerAd", zoneId, bannerType, horizontalGravity, verticalGravity);
    }

    /**
     * The stand-in's own check of a request, shared with the native loaders: no key, then no
     * network, then an empty zone; else a new ad id is filled.
     */
    public static void request(Context context, String zoneId, Consumer<String> onError, Runnable onNoNetwork,
                               Runnable onNoAdAvailable, Consumer<String> onFilled) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (TextUtils.isEmpty(appKey)) {
            onError.accept("Tapsell SDK is not initialized");
        } else if (network == null || !network.isConnected()) {
            onNoNetwork.run();
        } else if (TextUtils.isEmpty(zoneId)) {
            onNoAdAvailable.run();
        } else {
            onFilled.accept(UUID.randomUUID().toString());
        }
    }

    /** The stand-in's own debug log, shared with the native loaders. */
    public static void log(String call, Object... values) {
        if (settings.debugMode) {
            Log.d(TAG, call + " " + Arrays.toString(values));
        }
    }

    private static void logSettings(String call) {
        log(call, "key=" + appKey, "permissionHandlerMode=" + settings.permissionHandlerMode,
                "debugMode=" + settings.debugMode, "maxAllowedBandwidthUsage=" + settings.maxAllowedBandwidthUsage,
                "maxAllowedBandwidthUsagePercentage=" + settings.maxAllowedBandwidthUsagePercentage);
    }
}
