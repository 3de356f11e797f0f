/*
 * Keeps a process-wide map of running Android countdown timers keyed by string, so a caller can
 * look up a countdown by key and attach or detach a listener on it. start either creates and
 * starts a new timer, replaces the existing one, or only swaps the listener on the existing one.
 * Each timer sends ticks and finish to at most one listener, and on finish removes its own key
 * through the shared completion hook. Only start locks the map; isContains, removeListener and the
 * finish removal read or change it without that lock.
 */
package quateria.core.os

import android.os.CountDownTimer
import java.util.concurrent.ConcurrentHashMap

object AMCountDownTimer {
    /**
     * An entry stays from creation until its timer finishes or a restart replaces it.
     */
    private val _timers = ConcurrentHashMap<String, CDTInternal>()
    private val _cdtCompleteListener = object : OnCDTCompleteListener {
        override fun onCDTComplete(key: String, timer: CDTInternal) {
            _timers.remove(key)
        }
    }

    interface OnAMCountDownTimerListener {
        fun onAMCountDownTimerCreate()
        fun onAMCountDownTimerTick(millisUntilFinished: Long, total: Long, interval: Long)
        fun onAMCountDownTimerFinish()
    }

    /**
     * Each tick carries total and interval beside the remaining time, e.g. total 10000, interval
     * 1000 and millisUntilFinished 7000 let the listener work out 3000 elapsed.
     */
    private class CDTInternal(
        private val total: Long,
        private val interval: Long,
        private val key: String,
        private var onComplete: OnCDTCompleteListener? = null,
    ) : CountDownTimer(total, interval) {
        /**
         * Only onFinish sets this, so a cancelled timer keeps false.
         */
        var isFinish: Boolean = false
            private set
        private var _listener: OnAMCountDownTimerListener? = null

        fun setOnCountDownTimerListener(listener: OnAMCountDownTimerListener?) {
            _listener = listener
        }

        /**
         * The listener is cleared only if it equals the one held, so a caller cannot detach a
         * listener that has since replaced its own.
         */
        fun removeOnCountDownTimerListener(listener: OnAMCountDownTimerListener) {
            if (_listener == listener) _listener = null
        }

        /**
         * Clears the listener whatever it is, so an old timer's callbacks reach nobody.
         */
        internal fun removeListener() {
            _listener = null
        }

        override fun onTick(millisUntilFinished: Long) {
            _listener?.onAMCountDownTimerTick(millisUntilFinished, total, interval)
        }

        override fun onFinish() {
            isFinish = true
            // The key is removed before the caller's finish callback runs, so a start with the same
            // key from that callback creates a new timer. Clearing onComplete makes the removal
            // happen at most once.
            onComplete?.onCDTComplete(key, this)
            onComplete = null
            _listener?.onAMCountDownTimerFinish()
        }
    }

    private interface OnCDTCompleteListener {
        fun onCDTComplete(key: String, timer: CDTInternal)
    }

    private fun createAndStartTimer(
        key: String,
        totalMillis: Long,
        intervalMillis: Long,
        listener: OnAMCountDownTimerListener?,
    ) {
        val c = CDTInternal(totalMillis, intervalMillis, key, _cdtCompleteListener)
        c.setOnCountDownTimerListener(listener)
        _timers[key] = c
        // onAMCountDownTimerCreate runs after the map entry exists and before start, so isContains
        // is already true inside it.
        listener?.onAMCountDownTimerCreate()
        c.start()
    }

    fun start(
        key: String,
        totalMillis: Long,
        intervalMillis: Long,
        listener: OnAMCountDownTimerListener?,
        restartIfExits: Boolean = false,
    ) {
        // The lock makes the check and the create or replace a single step between concurrent
        // start calls.
        synchronized(_timers) {
            if (_timers.containsKey(key)) {
                val t = _timers[key]!!
                if (restartIfExits) {
                    t.removeListener()
                    // stop the old timer so its completion does not drop the new one
                    t.cancel()
                    _timers.remove(key)
                    createAndStartTimer(key, totalMillis, intervalMillis, listener)
                } else {
                    // The running timer keeps its first total and interval, and
                    // onAMCountDownTimerCreate is not called again.
                    t.setOnCountDownTimerListener(listener)
                }
            } else {
                createAndStartTimer(key, totalMillis, intervalMillis, listener)
            }
        }
    }

    fun isContains(key: String): Boolean {
        return _timers.containsKey(key)
    }

    /**
     * The timer keeps running and stays in the map; only the matching listener stops getting
     * callbacks.
     */
    fun removeListener(key: String, listener: OnAMCountDownTimerListener) {
        if (_timers.containsKey(key)) {
            _timers[key]?.removeOnCountDownTimerListener(listener)
        }
    }
}
