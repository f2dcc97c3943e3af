// Stand-in for the ad SDK, not the real one: it lets the library build and run here; an app uses the real SDK.
package ir.tapsell.sdk;

public interface TapsellAdShowListener {
    void onOpened(TapsellAd ad);

    void onClosed(TapsellAd ad);
}
