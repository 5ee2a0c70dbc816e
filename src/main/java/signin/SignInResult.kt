package signin

import android.os.IBinder

import connection.ConnectionStatus

/** The result of a sign-in: its status and, on success, the account resolution. */
class SignInResult(val status: ConnectionStatus, val resolution: Resolution?) {
    /** The resolution's status and the binder of the account accessor. */
    class Resolution(val status: ConnectionStatus, val accessorBinder: IBinder?)
}
