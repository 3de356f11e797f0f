package pritaria.concurrency

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

/**
 * Runs at most one task at a time: a new task first cancels the one still running, whose caller
 * then gets a CancellationException instead of a stale result. A task may give null (no result).
 */
class ControlledRunner<T> {

    private val activeTask = AtomicReference<Deferred<T?>?>(null)

    suspend fun cancelPreviousThenRun(block: suspend () -> T?): T? {
        activeTask.get()?.cancelAndJoin()
        return coroutineScope {
            val newTask = async(start = CoroutineStart.LAZY) { block() }
            newTask.invokeOnCompletion { activeTask.compareAndSet(newTask, null) }
            // Another caller may have started its task meanwhile: cancel that one and try again.
            while (!activeTask.compareAndSet(null, newTask)) {
                activeTask.get()?.cancelAndJoin()
                yield()
            }
            newTask.await()
        }
    }

    /**
     * Cancels the running task, if any, and waits until it has finished.
     */
    suspend fun cancelAndJoinActiveTask() {
        activeTask.get()?.cancelAndJoin()
    }
}
