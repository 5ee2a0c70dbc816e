package common

import android.os.Binder
import android.os.IBinder

/** Local account accessor: its binder answers queryLocalInterface(marker) with itself. */
abstract class AccountAccessorStub : Binder(), AccountAccessor {
    init {
        attachInterface(this, marker)
    }

    override fun asBinder(): IBinder = this

    companion object {
        /** The interface descriptor. */
        const val marker = "com.google.android.gms.common.internal.IAccountAccessor"
    }
}
