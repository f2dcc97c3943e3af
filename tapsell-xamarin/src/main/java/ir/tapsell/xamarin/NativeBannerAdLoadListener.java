/*
 * Receives native banner request outcomes; the filled id is later passed to fillNativeBannerAd.
 */
package ir.tapsell.xamarin;

public interface NativeBannerAdLoadListener {
    void onNativeNoNetwork();

    void onNativeNoAdAvailable();

    void onNativeError(String error);

    void onNativeRequestFilled(String nativeAdId);
}
