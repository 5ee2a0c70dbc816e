/*
 * Turns the fetched remote config into an ad setup. The value is a JSON array: the first object
 * holds the selected network id (network_v3_id) and the mrec flag, and each later object describes
 * one network by network_id with its ad unit ids. The first entry that matches is copied into the
 * shared AdsModel, setAppId writes its app id, and showBannerAds then loads the ad. Parse errors
 * clear AdManager.retAds and call the callback's onAdLoadFailed.
 */
package dz.agmc.networktypeswitcher;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {

    final FirebaseRemoteConfig remoteConfig;

    final String ads;

    final Context context;

    final ViewGroup layoutBannerContainer;

    final AdLoadCallback callBack;

    public RemoteConfigCompleteListener(FirebaseRemoteConfig remoteConfig, String ads, Context context, ViewGroup layoutBannerContainer, AdLoadCallback callBack) {

        this.remoteConfig = remoteConfig;
        this.ads = ads;
        this.context = context;
        this.layoutBannerContainer = layoutBannerContainer;
        this.callBack = callBack;

    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {

        // An unsuccessful task is ignored here; RemoteConfigFailureListener reacts to it.
        if (task.isSuccessful()) {
            AdManager.retAds = true;

            String Payload;
            JSONArray items;

            JSONObject firebaseObj;
            JSONObject obj;

            // read the string value of the key; a missing key gives an empty string, which is
            // parsed below, throws and reaches the failure path
            Payload = remoteConfig.getString(ads);

            try {
                items = new JSONArray(Payload);

                firebaseObj = items.getJSONObject(0);

                int selectedNetwork = firebaseObj.getInt("network_v3_id");

                // Stored before the loop so that showBannerAds receives the configured value.
                AdManager.mrec = firebaseObj.getBoolean("mrec");

                // Starts at 1 because index 0 holds the selection. For example, network_v3_id 2
                // with entries for network_id 1 and 2 matches at i = 2.
                for (int i = 1; i < items.length(); i++) {

                    obj = items.getJSONObject(i);
                    // An entry missing "network_id", or a matched entry missing an id field,
                    // throws. Fields set before the throw remain in AdsModel, and control reaches
                    // the catch below.
                    if (selectedNetwork == obj.getInt("network_id")) {

                        AdManager.adsModel = AdsModel.getInstance();

                        AdManager.adsModel.setApp_id(obj.getString("app_id"));
                        AdManager.adsModel.setBanner_id(obj.getString("banner_id"));
                        AdManager.adsModel.setNetwork_id(obj.getInt("network_id"));
                        AdManager.adsModel.setInterstitial_id(obj.getString("interstitial_id"));
                        AdManager.adsModel.setMrec_id(obj.getString("mrec_id"));
                        AdManager.adsModel.setNative_id(obj.getString("native_id"));
                        AdManager.adsModel.setRewarded_id(obj.getString("rewarded_id"));

                        AdManager.setAppId(context, AdManager.adsModel.getApp_id(), AdManager.adsModel.getNetwork_id());

                        // Errors while showing the ad are caught here, so they never reach the
                        // outer catch or trigger callBack.
                        try {

                            AdManager.showBannerAds(context, layoutBannerContainer, AdManager.mrec);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The first match wins. If nothing matches, no ad is shown and callBack is
                        // not called.
                        break;
                    }
                }

            } catch (Exception e) {

                AdManager.retAds = false;
                callBack.onAdLoadFailed();

            }
        }
    }
}
