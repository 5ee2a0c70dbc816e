/*
 * Callback reporting whether an ad load succeeded or failed.
 */
package dz.agmc.networktypeswitcher;

public interface AdLoadCallback {
    public void onAdLoaded();
    public void onAdLoadFailed();
}
