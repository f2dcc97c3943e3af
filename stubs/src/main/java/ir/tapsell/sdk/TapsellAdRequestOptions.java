// Stand-in for the ad SDK, not the real one: it lets the library build and run here; an app uses the real SDK.
package ir.tapsell.sdk;

public class TapsellAdRequestOptions {
    /** 1 asks for a cached ad, 2 for a streamed one. */
    final int cacheType;

    public TapsellAdRequestOptions(int cacheType) {
        this.cacheType = cacheType;
    }
}
