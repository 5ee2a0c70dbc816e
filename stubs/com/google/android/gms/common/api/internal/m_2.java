// Stand-in for a client entry of Google Play services' API manager (internal, not served;
// sign-in services are not rebuilt). Only the member MultiTaskRunnable uses.
package com.google.android.gms.common.api.internal;

import connection.ConnectionStatus;

public class m_2 {
    /** The last status reported through o. */
    public ConnectionStatus failure;

    public void o(ConnectionStatus status, Object cause) {
        failure = status;
    }
}
