package targets

/** An object that a MultiTaskRunnable works on. */
interface RunTarget
