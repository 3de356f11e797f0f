/*
 * LiveData that delivers a value only while it is fresh. setValue marks the value pending and
 * schedules a reset 300 ms later. Wrapped observers forward the value only while it is pending, so
 * an observer that attaches or becomes active after that window stays silent instead of getting
 * the last value again.
 */
package quateria.frame.lifecycle

import android.os.Handler

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

open class MutableLiveEvent<T> : MutableLiveData<T> {
    private val mPending = AtomicBoolean(false)
    private val mHandler = Handler()
    private val resetRunnable = object : Runnable {
        override fun run() {
            mPending.set(false)
        }
    }

    constructor() : super()
    constructor(value: T) : super(value)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : Observer<T> {
            override fun onChanged(o: T?) {
                mHandler.removeCallbacks(resetRunnable)
                if (mPending.get()) {
                    observer.onChanged(o)
                }
                // Each delivery pushes the reset back another 300 ms.
                mHandler.postDelayed(resetRunnable, 300)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        mHandler.removeCallbacks(resetRunnable)
        mPending.set(true)
        mHandler.postDelayed(resetRunnable, 300)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        value = null
    }
}
