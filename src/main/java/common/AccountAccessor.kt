package common

import android.os.IInterface

/** The account accessor interface, local or through a proxy. */
interface AccountAccessor : IInterface
