/*
 * Fragment base that creates its view model in onCreate and inflates a data-binding layout in
 * onCreateContentView. The view model class comes from the first generic argument, and the view
 * model is added as a lifecycle observer. Activity results reach it only once it has been
 * initialized.
 */
package com.obvovex.core.app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment() {

    open lateinit var mBinding: DB
        protected set

    open lateinit var viewModel: VM
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        bindModel(mBinding)
        mBinding.setLifecycleOwner(this)

        return mBinding.root
    }

    protected open fun initViewModel() {
        viewModel = obtainViewModel(getViewModelClass())
        registerViewModelEvent()
    }

    /**
     * Only the direct superclass is inspected. Foo : BaseBindingFragment<MyVM, MyBinding> yields
     * MyVM, an argument like Wrapper<X> yields its raw class Wrapper, and a non-parameterized
     * superclass falls back to BaseViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun getViewModelClass(): Class<VM> {
        val genericSuperclass = javaClass.genericSuperclass
        return if (genericSuperclass is ParameterizedType) {
            val arg = genericSuperclass.actualTypeArguments[0]
            (if (arg is ParameterizedType) arg.rawType else arg) as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun registerViewModelEvent() {
        initUIViewModel(viewModel)
        // Removing first keeps a repeated call from adding the same observer twice.
        lifecycle.removeObserver(viewModel)
        lifecycle.addObserver(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (::viewModel.isInitialized) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
    }

    abstract fun bindModel(binding: DB)

    abstract fun getLayoutId(): Int
}
