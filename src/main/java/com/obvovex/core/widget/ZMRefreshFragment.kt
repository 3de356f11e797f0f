/*
 * Gives a fragment a view model resolved from its own generic type argument and passes the view
 * model's refresh events to the fragment's refresh layout. onCreate obtains the view model and
 * then registers observers, so viewModel cannot be read before onCreate. Each value delivered by
 * refreshEvent is a function that is invoked with refreshLayout, so the layout must be ready by
 * the time events arrive.
 */
package com.obvovex.core.widget

import quateria.frame.ui_ktx.AMUIViewModel
import quateria.frame.widget.AMRefreshEvent
import quateria.frame.widget.AMRefreshLayout

import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.obvovex.core.app.BaseFragment
import com.obvovex.core.app.BaseViewModel

import java.lang.reflect.ParameterizedType

abstract class ZMRefreshFragment<VM : ZMRefreshViewModel> : BaseFragment() {

    protected lateinit var viewModel: VM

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
        // Example: for class A : ZMRefreshFragment<MyVM>(), the direct superclass is parameterized
        // and MyVM is returned; a generic argument such as MyVM<X> is reduced to its raw class.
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
            // Removing before adding keeps the view model from being registered twice if this runs
            // again.
            lifecycle.removeObserver(it)
            lifecycle.addObserver(it)
        }

        // Same remove-then-observe order, with the fragment as lifecycle owner.
        viewModel.refreshEvent.removeObserver(refreshObserver)
        viewModel.refreshEvent.observe(this as LifecycleOwner, refreshObserver)
    }

    private val refreshObserver = Observer<Function1<AMRefreshEvent, Unit>?> {
        // A null event is ignored.
        it?.invoke(refreshLayout)
    }


    protected abstract val refreshLayout: AMRefreshLayout

}
