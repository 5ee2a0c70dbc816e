package states

/** Names of TaskQueueExecutor's worker states. */
object WorkerStates {
    fun nameOf(state: Int) = when (state) {
        1 -> "IDLE"
        4 -> "RUNNING"
        else -> state.toString()
    }
}
