package app.tasks

import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.concurrent.Executor

import targets.RunTarget

/**
 * Keeps the app set ID in the preferences "app_set_id_storage"; MultiTaskRunnable kind 0 reads or
 * renews it on the executor.
 */
class AppSetIdStore(val context: Context, private val executor: Executor) : RunTarget {

    /** The stored ID, or a new one when there is none or it expired. */
    fun getAppSetIdInfo(): Task<AppSetIdInfo> {
        val result = TaskCompletionSource<AppSetIdInfo>()
        executor.execute(MultiTaskRunnable(result, this, 0))
        return result.task
    }

    companion object {
        @JvmStatic
        fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)

        /** Stores now as the last use; throws when it can't be stored. */
        @JvmStatic
        fun recordUse(context: Context) {
            if (!preferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }
    }
}
