/*
 * Receives native video request outcomes; the filled id is later passed to fillNativeVideoAd.
 */
package ir.tapsell.xamarin;

public interface NativeVideoAdLoadListener {
    void onNativeNoNetwork();

    void onNativeNoAdAvailable();

    void onNativeError(String error);

    void onNativeRequestFilled(String nativeAdId);
}
