// Stand-in for one client's connection in Google Play services' API manager (internal, not
// served; sign-in services are not rebuilt). Only the members MultiTaskRunnable uses.
package com.google.android.gms.common.api.internal;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.common.ConnectionResult;

public class ClientConnection {
    /** The API client. */
    public interface Client {
        boolean requiresSignIn();

        void getRemoteService(Object accessor, Object scopes);

        Object getDefaultScopes();

        void disconnect(String reason);
    }

    /** The manager: clients maps a key to its client entry. */
    public static final class Manager {
        public final Map<Object, ClientEntry> clients = new HashMap<>();
    }

    public final Manager manager = new Manager();
    /** Key of this connection in manager.clients. */
    public Object apiKey;
    public boolean connected;
    public Client client;
    /** Account accessor and scopes stored by sign-in. */
    public Object accountAccessor;
    public Object scopes;
    /** The last status reported through onSignInFailed. */
    public ConnectionResult failure;

    public void onSignInFailed(ConnectionResult status) {
        failure = status;
    }
}
