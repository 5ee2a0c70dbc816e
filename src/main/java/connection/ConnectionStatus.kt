package connection

/** A connection result: code 0 is success. */
data class ConnectionStatus(val code: Int)
