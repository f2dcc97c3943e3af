package ir.tapsell.xamarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each public call of the facade, as an app makes it, on the ad SDK's stand-in. The stand-in keeps
 * its key and settings in static fields across tests, so each test sets what it relies on.
 */
@RunWith(RobolectricTestRunner.class)
public class TapsellXamarinSdkTest {

    /** Records every callback the facade gives an app, in order. */
    static class Recorder implements AdRequestListener, AdShowListener, RewardListener,
            NativeVideoAdLoadListener, NativeBannerAdLoadListener {
        /**
         * One string per callback: the method name, then its arguments joined by spaces. This lets
         * one assertEquals check both the values and the order across all listener kinds.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Set only by onAdAvailable and onNativeRequestFilled, so after a request that fails it
         * still holds the previous id, or null.
         */
        String adId;

        public void onError(String error) { calls.add("onError " + error); }
        public void onAdAvailable(String adId, String zoneId) { this.adId = adId; calls.add("onAdAvailable " + adId + " " + zoneId); }
        public void onNoAdAvailable() { calls.add("onNoAdAvailable"); }
        public void onNoNetwork() { calls.add("onNoNetwork"); }
        public void onExpiring(String adId, String zoneId) { calls.add("onExpiring " + adId + " " + zoneId); }
        public void onOpened(String adId) { calls.add("onOpened " + adId); }
        public void onClosed(String adId) { calls.add("onClosed " + adId); }
        public void onAdShowFinished(String adId, String zoneId, boolean isRewardedAd, boolean rewardTask) {
            calls.add("onAdShowFinished " + adId + " " + zoneId + " " + isRewardedAd + " " + rewardTask);
        }
        public void onNativeNoNetwork() { calls.add("onNativeNoNetwork"); }
        public void onNativeNoAdAvailable() { calls.add("onNativeNoAdAvailable"); }
        /**
         * Unlike onError, this records no message text, so the native tests check only which kind
         * of failure came back.
         */
        public void onNativeError(String error) { calls.add("onNativeError"); }
        public void onNativeRequestFilled(String adId) { this.adId = adId; calls.add("onNativeRequestFilled " + adId); }
    }

    private Context context;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The arguments map in order to key, permission mode, debug mode and the two bandwidth
        // limits, as the log in initializeWithConfigurationAppliesIt shows.
        // setDebugModeTurnsTheLogOnAndOff relies on mode 1 and debug off being set here.
        TapsellXamarinSdk.initialize(context, "app-key", 1, false, 0, 0);
    }

    private String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TapsellXamarin");
        // Returns the message of the newest entry for the tag, or null when nothing was logged
        // under it.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private String requestAd(String zoneId, boolean isCached) {
        TapsellXamarinSdk.requestAd(context, zoneId, isCached, recorder);
        return recorder.adId;
    }

    @Test
    public void initializeTakesTheKey() {
        TapsellXamarinSdk.initialize(context, "");
        TapsellXamarinSdk.requestAd(context, "zone", true, recorder);
        // The two-argument form replaces only the key, so setUp's settings stay in force and the
        // next request fills.
        TapsellXamarinSdk.initialize(context, "other-key");
        String adId = requestAd("zone", true);
        assertEquals(Arrays.asList("onError Tapsell SDK is not initialized", "onAdAvailable " + adId + " zone"), recorder.calls);
    }

    @Test
    public void initializeWithConfigurationAppliesIt() {
        // Debug mode is on in this same configuration, so the log call made during initialize
        // already writes. It records key app-key, mode 2, debug true, 2048 and 40.
        TapsellXamarinSdk.initialize(context, "app-key", 2, true, 2048, 40);
        assertEquals("initialize [key=app-key, permissionHandlerMode=2, debugMode=true, maxAllowedBandwidthUsage=2048, "
                + "maxAllowedBandwidthUsagePercentage=40]", lastLog());
    }

    @Test
    public void requestAdGivesIdAndZone() {
        String adId = requestAd("zone-a", true);
        assertNotNull(adId);
        // Only onAdAvailable is expected, with no onExpiring, because zone-a holds no earlier
        // unshown ad.
        assertEquals(Arrays.asList("onAdAvailable " + adId + " zone-a"), recorder.calls);
    }

    @Test
    public void showAdOpensAndClosesTheAdOnce() {
        String adId = requestAd("zone-show", false);
        // Drops the onAdAvailable entry, so the list holds only what the two showAd calls produce.
        recorder.calls.clear();
        TapsellXamarinSdk.showAd(context, adId, true, false, 1, false, recorder);
        TapsellXamarinSdk.showAd(context, adId, true, false, 1, false, recorder);
        assertEquals(Arrays.asList("onOpened " + adId, "onClosed " + adId), recorder.calls);
    }

    @Test
    public void rewardListenerGetsIdZoneAndBothFlags() {
        String adId = requestAd("zone-reward", false);
        TapsellXamarinSdk.setRewardListener(recorder);
        recorder.calls.clear();
        TapsellXamarinSdk.showAd(context, adId, false, false, 1, false, recorder);
        assertEquals("onAdShowFinished " + adId + " zone-reward false true", recorder.calls.get(1));
    }

    @Test
    public void setDebugModeTurnsTheLogOnAndOff() {
        TapsellXamarinSdk.requestBannerAd(context, "quiet", 1, 1, 1);
        assertEquals(null, lastLog());
        TapsellXamarinSdk.setDebugMode(context, true);
        // The entry comes from setDebugMode itself, because the flag is set before the settings
        // are logged.
        assertTrue(lastLog().startsWith("setDebugMode [key=app-key, permissionHandlerMode=1, debugMode=true"));
    }

    @Test
    public void bandwidthSettersAndClear() {
        // Debug mode must be on before the setters so that each of them writes a log entry.
        TapsellXamarinSdk.setDebugMode(context, true);
        TapsellXamarinSdk.setMaxAllowedBandwidthUsage(context, 4096);
        TapsellXamarinSdk.setMaxAllowedBandwidthUsagePercentage(context, 30);
        // Every setter logs all settings, so the entry left by the percentage setter shows both
        // limits: 4096 and 30.
        assertTrue(lastLog().endsWith("maxAllowedBandwidthUsage=4096, maxAllowedBandwidthUsagePercentage=30]"));
        TapsellXamarinSdk.clearBandwidthUsageConstrains(context);
        // Clearing sets both limits back to 0, and the log shows maxAllowedBandwidthUsage=0 and
        // maxAllowedBandwidthUsagePercentage=0.
        assertTrue(lastLog().endsWith("maxAllowedBandwidthUsage=0, maxAllowedBandwidthUsagePercentage=0]"));
    }

    @Test
    public void requestBannerAdIsLogged() {
        TapsellXamarinSdk.setDebugMode(context, true);
        TapsellXamarinSdk.requestBannerAd(context, "banner-zone", 2, 3, 4);
        // The message is the call name, a space, then Arrays.toString of the arguments: zone,
        // banner type and the two gravities.
        assertEquals("requestBannerAd [banner-zone, 2, 3, 4]", lastLog());
    }

    @Test
    public void nativeRequestsAreFilled() {
        TapsellXamarinSdk.requestNativeVideoAd(context, "video-zone", recorder);
        // Saved now because the banner request below overwrites recorder.adId.
        String videoId = recorder.adId;
        TapsellXamarinSdk.requestNativeBannerAd(context, "banner-zone", recorder);
        assertEquals(Arrays.asList("onNativeRequestFilled " + videoId, "onNativeRequestFilled " + recorder.adId), recorder.calls);
    }

    @Test
    public void fillNativeVideoAdFillsTheViews() {
        TapsellXamarinSdk.requestNativeVideoAd(context, "video-zone", recorder);
        TextView title = new TextView(context);
        TextView desc = new TextView(context);
        FrameLayout video = new FrameLayout(context);
        ImageView logo = new ImageView(context);
        FrameLayout root = new FrameLayout(context);
        // Starts GONE so that VISIBLE afterwards proves the fill changed it.
        root.setVisibility(View.GONE);
        TapsellXamarinSdk.fillNativeVideoAd(context, recorder.adId, true, false, title, desc, video, logo,
                new TextView(context), new TextView(context), root);
        assertEquals("video-zone", title.getText().toString());
        assertEquals(recorder.adId, desc.getText().toString());
        // The placeholder is emptied and then given one plain view that stands in for the player,
        // so it has exactly one child.
        assertEquals(1, video.getChildCount());
        assertNotNull(logo.getDrawable());
        assertEquals(View.VISIBLE, root.getVisibility());
    }

    @Test
    public void fillNativeBannerAdFillsOnlyItsOwnAds() {
        TapsellXamarinSdk.requestNativeVideoAd(context, "video-zone", recorder);
        TextView title = new TextView(context);
        ImageView image = new ImageView(context);
        TapsellXamarinSdk.fillNativeBannerAd(context, recorder.adId, title, new TextView(context), image,
                new ImageView(context), new TextView(context), new TextView(context), new FrameLayout(context));
        // The id came from the video loader, and the banner loader's own map has no entry for it,
        // so nothing is filled and the title stays empty.
        assertEquals("", title.getText().toString());

        TapsellXamarinSdk.requestNativeBannerAd(context, "banner-zone", recorder);
        TextView desc = new TextView(context);
        TapsellXamarinSdk.fillNativeBannerAd(context, recorder.adId, title, desc, image,
                new ImageView(context), new TextView(context), new TextView(context), new FrameLayout(context));
        assertEquals("banner-zone", title.getText().toString());
        assertEquals(recorder.adId, desc.getText().toString());
        // Only a banner fill sets the main image, using a light grey drawable.
        assertNotNull(image.getDrawable());
    }

    @Test
    public void requestsWithoutKeyReportErrors() {
        TapsellXamarinSdk.initialize(context, "");
        TapsellXamarinSdk.requestNativeVideoAd(context, "zone", recorder);
        TapsellXamarinSdk.requestNativeBannerAd(context, "zone", recorder);
        assertEquals(Arrays.asList("onNativeError", "onNativeError"), recorder.calls);
    }

    @Test
    public void requestsWithoutNetworkReportNoNetwork() {
        // With no active network, getActiveNetworkInfo returns null. The key is still set, so all
        // three requests stop at the network check.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TapsellXamarinSdk.requestAd(context, "zone", true, recorder);
        TapsellXamarinSdk.requestNativeVideoAd(context, "zone", recorder);
        TapsellXamarinSdk.requestNativeBannerAd(context, "zone", recorder);
        assertEquals(Arrays.asList("onNoNetwork", "onNativeNoNetwork", "onNativeNoNetwork"), recorder.calls);
    }

    @Test
    public void requestsForAnEmptyZoneHaveNoAd() {
        TapsellXamarinSdk.requestAd(context, "", true, recorder);
        TapsellXamarinSdk.requestNativeVideoAd(context, "", recorder);
        TapsellXamarinSdk.requestNativeBannerAd(context, "", recorder);
        assertEquals(Arrays.asList("onNoAdAvailable", "onNativeNoAdAvailable", "onNativeNoAdAvailable"), recorder.calls);
    }

    @Test
    public void secondRequestForAZoneExpiresTheFirstAd() {
        String firstId = requestAd("zone-expiring", true);
        String secondId = requestAd("zone-expiring", true);
        // The second fill replaces the first ad in the zone's map entry. The replaced ad is
        // reported as expiring before the new one is announced as available.
        assertEquals(Arrays.asList("onAdAvailable " + firstId + " zone-expiring", "onExpiring " + firstId + " zone-expiring",
                "onAdAvailable " + secondId + " zone-expiring"), recorder.calls);
        recorder.calls.clear();
        TapsellXamarinSdk.showAd(context, firstId, false, false, 1, false, recorder);
        // The map now holds only the second ad for this zone, so showing the first id matches
        // nothing and gives no callback.
        assertEquals(new ArrayList<String>(), recorder.calls);
    }
}
