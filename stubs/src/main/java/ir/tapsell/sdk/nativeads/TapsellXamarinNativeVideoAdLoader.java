// Stand-in for the ad SDK, not the real one: it lets the library build and run here; an app uses the real SDK.
package ir.tapsell.sdk.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.sdk.TapsellXamarin;

public class TapsellXamarinNativeVideoAdLoader {
    /** Zone id of each ad this loader filled. */
    private static final Map<String, String> filledZones = new HashMap<>();

    public static void requestNativeVideoAd(Context context, final String zoneId,
                                            final TapsellXamarinNativeVideoAdLoadListener listener) {
        TapsellXamarin.log("requestNativeVideoAd", zoneId);
        TapsellXamarin.request(context, zoneId, listener::onError, listener::onNoNetwork, listener::onNoAdAvailable, adId -> {
            filledZones.put(adId, zoneId);
            listener.onRequestFilled(adId);
        });
    }

    public static void fillNativeVideoAd(Context context, String nativeAdId, boolean autoStartVideo,
                                         boolean fullscreenOnClick, TextView titleTextView,
                                         TextView descTextView, ViewGroup videoPlaceHolder,
                                         ImageView logoImageView, TextView ctaTextView,
                                         TextView sponsoredTextView, ViewGroup rootContainer) {
        // autoStartVideo and fullscreenOnClick are only logged and change nothing here, because
        // the stub has no player; the real SDK applies them to its video player.
        TapsellXamarin.log("fillNativeVideoAd", nativeAdId, autoStartVideo, fullscreenOnClick);
        String zoneId = filledZones.get(nativeAdId);
        if (zoneId != null) {
            // A plain black view stands for the player.
            View player = new View(context);
            player.setBackgroundColor(Color.BLACK);
            videoPlaceHolder.removeAllViews();
            videoPlaceHolder.addView(player);
            TapsellXamarinNativeBannerAdLoader.fill(nativeAdId, zoneId, titleTextView, descTextView, logoImageView,
                    ctaTextView, sponsoredTextView, rootContainer);
        }
    }
}
