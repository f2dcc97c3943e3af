// Stand-in for the ad SDK, not the real one: it lets the library build and run here; an app uses the real SDK.
package ir.tapsell.sdk.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.sdk.TapsellXamarin;

public class TapsellXamarinNativeBannerAdLoader {
    /** Zone id of each ad this loader filled. */
    private static final Map<String, String> filledZones = new HashMap<>();

    public static void requestNativeBannerAd(Context context, final String zoneId,
                                             final TapsellXamarinNativeBannerAdLoadListener listener) {
        TapsellXamarin.log("requestNativeBannerAd", zoneId);
        TapsellXamarin.request(context, zoneId, listener::onError, listener::onNoNetwork, listener::onNoAdAvailable, adId -> {
            filledZones.put(adId, zoneId);
            listener.onRequestFilled(adId);
        });
    }

    public static void fillNativeBannerAd(Context context, String nativeAdId, TextView titleTextView,
                                          TextView descTextView, ImageView imageHolderImageView,
                                          ImageView logoImageView, TextView ctaTextView,
                                          TextView sponsoredTextView, ViewGroup rootContainer) {
        TapsellXamarin.log("fillNativeBannerAd", nativeAdId);
        String zoneId = filledZones.get(nativeAdId);
        if (zoneId != null) {
            imageHolderImageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            fill(nativeAdId, zoneId, titleTextView, descTextView, logoImageView, ctaTextView, sponsoredTextView, rootContainer);
        }
    }

    /** Fills the views that both native kinds have and shows the root container. */
    static void fill(String adId, String zoneId, TextView titleTextView, TextView descTextView,
                     ImageView logoImageView, TextView ctaTextView, TextView sponsoredTextView,
                     ViewGroup rootContainer) {
        // Title and description get the zone id and ad id, and the other views get fixed texts and
        // colors; the real SDK fills these views with the served ad's own content instead.
        titleTextView.setText(zoneId);
        descTextView.setText(adId);
        logoImageView.setImageDrawable(new ColorDrawable(Color.BLUE));
        ctaTextView.setText("Open");
        sponsoredTextView.setText("Ad");
        rootContainer.setVisibility(View.VISIBLE);
    }
}
