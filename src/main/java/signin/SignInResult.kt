package signin

import android.os.IBinder

import com.google.android.gms.common.ConnectionResult

/** The result of a sign-in: its status and, on success, the account resolution. */
class SignInResult(val status: ConnectionResult, val resolution: Resolution?) {
    /** The resolution's status and the binder of the account accessor. */
    class Resolution(val status: ConnectionResult, val accessorBinder: IBinder?)
}
