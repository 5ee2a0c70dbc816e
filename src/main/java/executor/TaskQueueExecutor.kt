package executor

import app.tasks.MultiTaskRunnable

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.logging.Logger

/** Runs its tasks one at a time, in order, on the underlying executor. */
class TaskQueueExecutor(private val executor: Executor) : Executor {
    val queue = ArrayDeque<Runnable>()

    /** 1 idle, 4 a worker running. */
    var workerState = 1
    var runCount = 0

    override fun execute(task: Runnable) {
        synchronized(queue) {
            queue.add(task)
            // A running worker takes the task.
            if (workerState == 4) return
        }
        executor.execute(MultiTaskRunnable(this))
    }

    companion object {
        val log: Logger = Logger.getLogger(TaskQueueExecutor::class.java.name)
    }
}
