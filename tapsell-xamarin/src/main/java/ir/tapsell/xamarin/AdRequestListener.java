package ir.tapsell.xamarin;

/**
 * Using to get ads
 */

public interface AdRequestListener {
    /**
     * Whenever an error happens, this method is called
     * @param error error message
     */
    void onError(String error);

    /**
     * The adId passed here is the one showAd expects.
     */
    void onAdAvailable(String adId, String zoneId);

    void onNoAdAvailable();

    void onNoNetwork();

    void onExpiring(String adId, String zoneId);
}
