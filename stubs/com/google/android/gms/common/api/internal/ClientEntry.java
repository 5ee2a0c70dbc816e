// Stand-in for a client entry of Google Play services' API manager (internal, not served;
// sign-in services are not rebuilt). Only the member MultiTaskRunnable uses.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class ClientEntry {
    /** The last status reported through onConnectionFailed. */
    public ConnectionResult failure;

    public void onConnectionFailed(ConnectionResult status, Object cause) {
        failure = status;
    }
}
