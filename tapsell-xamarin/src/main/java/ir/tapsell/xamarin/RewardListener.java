package ir.tapsell.xamarin;

/**
 * Using to get ad rewarded data
 */

public interface RewardListener {
    /**
     * @param isRewardedAd whether the shown ad is a rewarded one
     * @param rewardTask   whether the show earned the reward; the app decides what to grant
     */
    void onAdShowFinished(String adId, String zoneId, boolean isRewardedAd, boolean rewardTask);
}
