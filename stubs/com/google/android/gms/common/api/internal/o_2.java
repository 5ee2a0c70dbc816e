// Stand-in for one client's connection in Google Play services' API manager (internal, not
// served; sign-in services are not rebuilt). Only the members MultiTaskRunnable uses.
package com.google.android.gms.common.api.internal;

import java.util.HashMap;
import java.util.Map;

import connection.ConnectionStatus;

public class o_2 {
    /** The API client. */
    public interface Client {
        boolean requiresSignIn();

        void getRemoteService(Object accessor, Object scopes);

        Object getDefaultScopes();

        void disconnect(String reason);
    }

    /** The manager: l maps a key to its client entry. */
    public static final class Manager {
        public final Map<Object, m_2> l = new HashMap<>();
    }

    public final Manager f = new Manager();
    /** Key of this connection in f.l. */
    public Object b;
    /** Connected. */
    public boolean e;
    public Client a;
    /** Account accessor and scopes stored by sign-in. */
    public Object c;
    public Object d;
    /** The last status reported through b. */
    public ConnectionStatus failure;

    public void b(ConnectionStatus status) {
        failure = status;
    }
}
