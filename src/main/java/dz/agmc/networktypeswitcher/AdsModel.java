/*
 * Holds the selected ad network id and its per-format ad unit ids, copied in by
 * RemoteConfigCompleteListener and read by AdManager and the AppLovin and Facebook banner
 * callbacks. The instance they share is created lazily by getInstance. Until it is filled,
 * network_id is 0 and every id is null.
 */
package dz.agmc.networktypeswitcher;

public final class AdsModel {

    private static AdsModel adsModel;

    private int network_id;

    private String app_id;

    private String banner_id;

    private String mrec_id;

    private String native_id;

    private String interstitial_id;

    private String rewarded_id;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static AdsModel getInstance() {

        if (adsModel == null) {

            adsModel = new AdsModel();

        }

        return adsModel;

    }

    public String getApp_id() {
        return app_id;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getInterstitial_id() {
        return interstitial_id;
    }

    public String getMrec_id() {
        return mrec_id;
    }

    public String getNative_id() {
        return native_id;
    }

    public int getNetwork_id() {
        return network_id;
    }

    public String getRewarded_id() {
        return rewarded_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setInterstitial_id(String interstitial_id) {
        this.interstitial_id = interstitial_id;
    }

    public void setMrec_id(String mrec_id) {
        this.mrec_id = mrec_id;
    }

    public void setNative_id(String native_id) {
        this.native_id = native_id;
    }

    public void setNetwork_id(int network_id) {
        this.network_id = network_id;
    }

    public void setRewarded_id(String rewarded_id) {
        this.rewarded_id = rewarded_id;
    }

    /**
     * Both constructors are public, so objects built with them are separate from the one
     * getInstance returns, which is the one AdManager reads.
     */
    public AdsModel(int network_id, String app_id, String banner_id, String mrec_id, String native_id, String interstitial_id, String rewarded_id) {
        this.network_id = network_id;
        this.app_id = app_id;
        this.banner_id = banner_id;
        this.mrec_id = mrec_id;
        this.native_id = native_id;
        this.interstitial_id = interstitial_id;
        this.rewarded_id = rewarded_id;
    }

    public AdsModel() {

    }

}
