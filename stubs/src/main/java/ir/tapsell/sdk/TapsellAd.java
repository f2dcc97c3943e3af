// Stand-in for the ad SDK, not the real one: it lets the library build and run here; an app uses the real SDK.
package ir.tapsell.sdk;

public class TapsellAd {
    private final String id;
    private final String zoneId;
    private final boolean rewardedAd;

    TapsellAd(String id, String zoneId, boolean rewardedAd) {
        this.id = id;
        this.zoneId = zoneId;
        this.rewardedAd = rewardedAd;
    }

    public String getId() {
        return id;
    }

    public String getZoneId() {
        return zoneId;
    }

    public boolean isRewardedAd() {
        return rewardedAd;
    }
}
