// Stand-in for the sign-in coordinator of Google Play services (internal, not served; sign-in
// services are not rebuilt). Only the members MultiTaskRunnable uses.
package com.google.android.gms.common.api.internal;

public class SignInCoordinator {
    /** The sign-in client. */
    public interface SignInClient {
        void disconnect();
    }

    public ClientConnection connection;
    public SignInClient signInClient;
    /** Requested scopes. */
    public Object scopes;
}
