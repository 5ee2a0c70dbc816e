/*
 * Runs one of six tasks chosen by kind, with target and context cast to the types that task needs.
 * Kind 0 loads or creates an app set ID in shared preferences and completes a
 * TaskCompletionSource; kinds 1 and 2 set up an ExpandableLayout's second layout and arrow; kind 3
 * handles an API client's connection result and kind 4 a sign-in result, the two sharing
 * connected, accountAccessor and scopes on the ClientConnection, so that the remote service is
 * fetched by whichever of them runs once both pieces are present. Every other kind, including the
 * 5 set by the executor constructor, drains a TaskQueueExecutor's queue, reusing target to hold
 * the task now running, which toString reports.
 */
package app.tasks

import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.ClientConnection
import com.google.android.gms.common.api.internal.ClientEntry
import com.google.android.gms.common.api.internal.SignInCoordinator
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.skydoves.expandablelayout.ExpandableLayout

import java.util.UUID
import java.util.logging.Level

import executor.TaskQueueExecutor

import common.AccountAccessor
import common.AccountAccessorStub
import common.InterfaceProxy

import signin.SignInResult
import states.WorkerStates
import targets.RunTarget

class MultiTaskRunnable(var target: Any?, val kind: Int, val context: Any?) :
    Runnable {

    /**
     * Takes the same values in a different order and passes them on to the primary constructor.
     */
    constructor(context: Any?, target: RunTarget?, kind: Int) : this(target, kind, context)

    /**
     * Builds a queue worker: kind 5, the executor as context and no task yet.
     */
    constructor(executor: TaskQueueExecutor) : this(null, 5, executor)

    override fun run() {
        when (kind) {
            0 -> {
                val store = target as AppSetIdStore
                val appContext = store.context
                val storedId = AppSetIdStore.preferences(appContext).getString("app_set_id", null)
                val lastUsed = AppSetIdStore.preferences(appContext).getLong("app_set_id_last_used_time", -1L)
                // The stored ID expires 390 days after its last use.
                val expiry = if (lastUsed != -1L) 33696000000L + lastUsed else -1L
                val result = context as TaskCompletionSource<AppSetIdInfo>
                // When no last-use time was stored, expiry is -1, so any current time exceeds it
                // and a new ID is made even if one is stored.
                val uuid = if (storedId == null || System.currentTimeMillis() > expiry) {
                    val newId = UUID.randomUUID().toString()
                    try {
                        // commit writes synchronously and returns false on failure; each failed
                        // write logs, throws AppSetIdException and is caught below, completing the
                        // task with that exception.
                        if (!AppSetIdStore.preferences(appContext).edit().putString(
                                "app_set_id",
                                newId
                            ).commit()
                        ) {
                            val packageName = appContext.packageName
                            Log.e(
                                "AppSet", if (packageName.isNotEmpty()) "Failed to store app set ID generated for App $packageName" else "Failed to store app set ID generated for App "
                            )
                            throw AppSetIdException("Failed to store the app set ID.")
                        }
                        AppSetIdStore.recordUse(appContext)
                        val sharedPreferences = AppSetIdStore.preferences(appContext)
                        val currentTimeMillis = System.currentTimeMillis()
                        if (!sharedPreferences.edit().putLong(
                                "app_set_id_creation_time",
                                currentTimeMillis
                            ).commit()
                        ) {
                            val packageName = appContext.packageName
                            Log.e(
                                "AppSet", if (packageName.isNotEmpty()) "Failed to store app set ID creation time for App $packageName" else "Failed to store app set ID creation time for App "
                            )
                            throw AppSetIdException("Failed to store the app set ID creation time.")
                        }
                    } catch (e: AppSetIdException) {
                        // Returning here skips setResult, since a TaskCompletionSource that
                        // already holds an exception cannot also be given a result.
                        result.setException(e)
                        return
                    }
                    newId
                } else {
                    try {
                        AppSetIdStore.recordUse(appContext)
                        storedId
                    } catch (e: AppSetIdException) {
                        result.setException(e)
                        return
                    }
                }
                result.setResult(AppSetIdInfo(uuid, AppSetIdInfo.SCOPE_APP))
            }
            1 -> {
                val view = target as View
                val layout = context as ExpandableLayout
                // The measured height is what the expand animation later scales; the view then
                // starts at height 0, placed just below the parent, before the layout is shown.
                layout.secondLayoutHeight = ExpandableLayout.getMeasuredHeight(layout, view)
                val layoutParams = view.layoutParams!!
                layoutParams.height = 0
                view.layoutParams = layoutParams
                view.y = layout.parentLayout.measuredHeight.toFloat()
                layout.isVisible = true
            }
            2 -> {
                val layout = context as ExpandableLayout
                (target as AppCompatImageView).y = layout.parentLayout.height / 2.0f - layout.spinnerSize / 2
            }
            3 -> {
                val connection = context as ClientConnection
                val clientEntry = connection.manager.clients[connection.apiKey]
                // If the manager no longer holds an entry for this API key, the result is dropped.
                if (clientEntry != null) {
                    val status = target as ConnectionResult
                    if (status.errorCode == ConnectionResult.SUCCESS) {
                        connection.connected = true
                        val client = connection.client
                        when {
                            // Sign-in clients fetch the service only once accountAccessor has been
                            // set; kind 4 stores accountAccessor and scopes and fetches there if
                            // connected is already set.
                            client.requiresSignIn() -> {
                                if (connection.connected) {
                                    connection.accountAccessor?.let { client.getRemoteService(it, connection.scopes) }
                                }
                            }
                            else -> {
                                // A SecurityException from the broker disconnects the client and
                                // is reported to the entry as DEVELOPER_ERROR.
                                try {
                                    client.getRemoteService(null, client.getDefaultScopes())
                                } catch (e: SecurityException) {
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                                    client.disconnect("Failed to get service from broker.")
                                    clientEntry.onConnectionFailed(ConnectionResult(ConnectionResult.DEVELOPER_ERROR), null)
                                }
                            }
                        }
                    } else {
                        // Any other error code is passed to the entry as it is.
                        clientEntry.onConnectionFailed(status, null)
                    }
                }
            }
            4 -> {
                val result = target as SignInResult
                if (result.status.errorCode == ConnectionResult.SUCCESS) {
                    val coordinator = context as SignInCoordinator
                    // A missing resolution makes checkNotNull throw instead of reaching the status
                    // check.
                    val resolution = Preconditions.checkNotNull(result.resolution)
                    val resolveStatus = resolution.status
                    if (resolveStatus.errorCode != ConnectionResult.SUCCESS) {
                        val statusText = resolveStatus.toString()
                        Log.wtf(
                            "SignInCoordinator",
                            "Sign-in succeeded with resolve account failure: $statusText",
                            Exception()
                        )
                        coordinator.connection.onSignInFailed(resolveStatus)
                        coordinator.signInClient.disconnect()
                    } else {
                        val connection = coordinator.connection
                        val binder = resolution.accessorBinder
                        // A null binder gives a null accessor, which leads to SIGN_IN_REQUIRED below.
                        val accessor: AccountAccessor? = binder?.let {
                            // queryLocalInterface returns the object itself when the binder lives
                            // in this process; otherwise a proxy is built over the binder.
                            val queryLocalInterface = it.queryLocalInterface(AccountAccessorStub.DESCRIPTOR)
                            if (queryLocalInterface is AccountAccessor) {
                                queryLocalInterface
                            } else {
                                InterfaceProxy(it, AccountAccessorStub.DESCRIPTOR, 1)
                            }
                        }
                        val scopes = coordinator.scopes
                        if (accessor != null && scopes != null) {
                            connection.accountAccessor = accessor
                            connection.scopes = scopes
                            // Without connected the accessor and scopes are only stored, and the
                            // service is fetched later through kind 3.
                            if (connection.connected) {
                                connection.client.getRemoteService(accessor, scopes)
                            }
                        } else {
                            Log.wtf(
                                "GoogleApiManager",
                                "Received null response from onSignInSuccess",
                                Exception()
                            )
                            connection.onSignInFailed(ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED))
                        }
                        // The sign-in client is disconnected on each path of this kind, whether
                        // sign-in succeeded or failed.
                        coordinator.signInClient.disconnect()
                    }
                } else {
                    (context as SignInCoordinator).connection.onSignInFailed(result.status)
                    (context as SignInCoordinator).signInClient.disconnect()
                }
            }
            else -> {
                try {
                    drainQueue()
                } catch (e: Error) {
                    // An Error escaping drainQueue would leave the state at 4, and drainQueue
                    // returns at once on 4, so the state is reset to idle under the queue lock
                    // before the Error is rethrown.
                    synchronized((context as TaskQueueExecutor).queue) {
                        (context as TaskQueueExecutor).workerState = 1
                    }
                    throw e
                }
            }
        }
    }

    /** Runs queued tasks until the queue is empty. */
    fun drainQueue() {
        // markedRunning lets the state be claimed only on the first pass; isInterrupted gathers
        // interrupts seen between tasks.
        var markedRunning = false
        var isInterrupted = false
        try {
            while (true) {
                // The lock is held only while the state is checked and a task is taken; the task
                // itself runs outside it, so new work can be queued meanwhile.
                synchronized((context as TaskQueueExecutor).queue) {
                    // State 4 marks a running worker, state 1 an idle one.
                    if (!markedRunning) {
                        // Another worker already holds the running state, so this one leaves
                        // without touching the queue.
                        if ((context as TaskQueueExecutor).workerState == 4) {
                            return
                        }
                        (context as TaskQueueExecutor).runCount++
                        (context as TaskQueueExecutor).workerState = 4
                        markedRunning = true
                    }
                    // poll returns null on an empty queue, which sets the worker back to idle and
                    // ends the loop.
                    target = (context as TaskQueueExecutor).queue.poll()
                    if (target == null) {
                        (context as TaskQueueExecutor).workerState = 1
                        return
                    }
                }

                // If we get here, we have work to do
                isInterrupted = isInterrupted or Thread.interrupted()
                try {
                    (target as Runnable).run()
                } catch (e: RuntimeException) {
                    // A RuntimeException from a task is logged and the loop goes on; an Error
                    // leaves drainQueue and is handled in run.
                    TaskQueueExecutor.log.log(
                        Level.SEVERE, "Exception while executing runnable $target", e)
                } finally {
                    // Clearing target means toString reports the state rather than a finished
                    // task.
                    target = null
                }
            }
        } finally {
            if (isInterrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun toString() = when (kind) {
        5 -> {
            // A worker reports the task it is running, or, between tasks, its state by name.
            val running = target
            if (running != null) {
                "SequentialExecutorWorker{running=$running}"
            } else {
                val state = (context as TaskQueueExecutor).workerState
                "SequentialExecutorWorker{state=" + WorkerStates.nameOf(state) + "}"
            }
        }
        else -> super.toString()
    }
}
