/*
 * Reacts to a failed remote config fetch by clearing AdManager.retAds and reporting the failure to
 * the AdLoadCallback passed to getAds.
 */
package dz.agmc.networktypeswitcher;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class RemoteConfigFailureListener implements OnFailureListener{

    final AdLoadCallback callBack;

    public RemoteConfigFailureListener(AdLoadCallback callBack) {

        this.callBack = callBack;
    }

    @Override
    public void onFailure(@NonNull Exception e) {

        AdManager.retAds = false;
        callBack.onAdLoadFailed();

    }
}
