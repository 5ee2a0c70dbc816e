package common

import android.os.IBinder

/** An account accessor in another process, reached through its binder. */
class InterfaceProxy(private val remote: IBinder, val descriptor: String, val kind: Int) : AccountAccessor {
    override fun asBinder() = remote
}
