// Stand-in for the sign-in coordinator of Google Play services (internal, not served; sign-in
// services are not rebuilt). Only the members MultiTaskRunnable uses.
package com.google.android.gms.common.api.internal;

public class v {
    /** The sign-in client: j() disconnects it. */
    public interface SignInClient {
        void j();
    }

    public o_2 i;
    public SignInClient h;
    /** Requested scopes. */
    public Object f;
}
