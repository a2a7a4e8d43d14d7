// Stand-in for Anko Commons 0.10.x (org.jetbrains.anko:anko-commons, served by no registry here):
// doAsync runs a task on a background thread; uiThread hands a block to the main Looper while the
// receiver (held weakly) is still alive.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private object AnkoExecutor {
    val executor: ExecutorService = Executors.newCachedThreadPool { task ->
        Thread(task, "anko-async").apply { isDaemon = true }
    }
    val mainHandler = Handler(Looper.getMainLooper())
}

/** Runs [task] on a background thread; a failure goes to [exceptionHandler] or is logged. */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return AnkoExecutor.executor.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            if (exceptionHandler != null) exceptionHandler(t) else Log.e("doAsync", "background task failed", t)
        }
    }
}

/** Runs [f] with the receiver on the main thread; false when the receiver is already gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f(ref)
    } else {
        AnkoExecutor.mainHandler.post { f(ref) }
    }
    return true
}
