package ir.tapsell.xamarin;

/**
 * Using to know ad opening and closing
 */

public interface AdShowListener {
    /**
     * Only the ad id is forwarded; zoneId is not.
     */
    void onOpened(String adId);

    void onClosed(String adId);
}
