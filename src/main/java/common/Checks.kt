package common

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

object Checks {
    /** Throws NullPointerException for null. */
    @OptIn(ExperimentalContracts::class)
    fun checkNotNull(value: Any?) {
        contract { returns() implies (value != null) }
        if (value == null) throw NullPointerException("null reference")
    }
}
