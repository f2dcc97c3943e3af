// Stand-in for the ad SDK, not the real one: it lets the library build and run here; an app uses the real SDK.
package ir.tapsell.sdk;

public interface TapsellAdRequestListener {
    void onError(String error);

    void onAdAvailable(TapsellAd ad);

    void onNoAdAvailable();

    void onNoNetwork();

    void onExpiring(TapsellAd ad);
}
