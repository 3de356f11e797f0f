/*
 * Gives a fragment a view model resolved from its own generic type argument and passes the view
 * model's refresh and load-more events to an AMRefreshLoadMoreLayout. onCreate obtains the view
 * model and then registers observers. Other code may read viewModel but only subclasses may set
 * it, and reading it before onCreate throws because it is lateinit. Each event is a function
 * applied to refreshLayout when it is delivered.
 */
package com.obvovex.core.widget

import quateria.frame.ui_ktx.AMUIViewModel
import quateria.frame.widget.AMRefreshLoadMoreEvent
import quateria.frame.widget.AMRefreshLoadMoreLayout

import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.obvovex.core.app.BaseFragment
import com.obvovex.core.app.BaseViewModel

import java.lang.reflect.ParameterizedType

abstract class ZMRefreshLoadMoreFragment<VM : ZMRefreshLoadMoreViewModel> : BaseFragment() {

    lateinit var viewModel: VM
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        @Suppress("UNCHECKED_CAST")
        viewModel = obtainViewModel(getViewModelClass()) as VM
        registerViewModelEvent()
    }

    protected open fun getViewModelClass(): Class<VM> {
        // Example: for class B : ZMRefreshLoadMoreFragment<ListVM>(), ListVM is returned; a
        // parameterized argument yields its raw class.
        return when (val type = javaClass.genericSuperclass) {
            is ParameterizedType -> {
                val arg = type.actualTypeArguments[0]
                @Suppress("UNCHECKED_CAST")
                (if (arg is ParameterizedType) arg.rawType else arg) as Class<VM>
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                BaseViewModel::class.java as Class<VM>
            }
        }
    }

    /**
     * 注册 viewModel 事件
     * 在[initViewModel]中被调用，重写时注意自定义 Observer 应该在 super 之后调用，否则不能正常工作
     */
    @CallSuper
    protected open fun registerViewModelEvent() {
        initUIViewModel(viewModel as AMUIViewModel)

        (viewModel as LifecycleObserver)?.let {
            // Removing first keeps the view model registered only once if registration runs again.
            lifecycle.removeObserver(it)
            lifecycle.addObserver(it)
        }


        // Removed and observed again with the fragment as lifecycle owner, so repeated calls do
        // not stack observers.
        viewModel.refreshEvent.removeObserver(refreshObserver)
        viewModel.refreshEvent.observe(
            this as LifecycleOwner,
            refreshObserver
        )
    }

    /**
     * A null event is skipped; otherwise the layout shows the reported refresh or load-more
     * outcome.
     */
    private val refreshObserver = Observer<Function1<AMRefreshLoadMoreEvent, Unit>?> {
        it?.invoke(refreshLayout)
    }


    protected abstract val refreshLayout: AMRefreshLoadMoreLayout

}
