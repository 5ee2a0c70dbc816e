package common

import android.os.Binder
import android.os.IBinder

/** Local account accessor: its binder answers queryLocalInterface(DESCRIPTOR) with itself. */
abstract class AccountAccessorStub : Binder(), AccountAccessor {
    init {
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    companion object {
        /** The interface descriptor. */
        const val DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor"
    }
}
