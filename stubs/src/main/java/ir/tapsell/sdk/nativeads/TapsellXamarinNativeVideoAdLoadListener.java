// Stand-in for the ad SDK, not the real one: it lets the library build and run here; an app uses the real SDK.
package ir.tapsell.sdk.nativeads;

public interface TapsellXamarinNativeVideoAdLoadListener {
    void onNoNetwork();

    void onNoAdAvailable();

    void onError(String error);

    void onRequestFilled(String adId);
}
