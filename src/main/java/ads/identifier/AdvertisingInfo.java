package ads.identifier;

/**
 * Advertising id and "limit ad tracking" setting.
 */
public class AdvertisingInfo {

    /**
     * The advertising id.
     */
    public String advertisingId;

    /**
     * Whether the "limit ad tracking" setting is enabled
     */
    public boolean limitAdTracking;
}
