/*
 * Screen that inflates activity_uitest through data binding and exposes UITestVM as the layout's
 * data variable, so bound expressions in that layout can call the view model.
 */
package com.obvovex.zaozi.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.obvovex.core.app.BaseActivity
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ActivityUitestBinding

class UITestActivity : BaseActivity<UITestVM> (){
    override fun getViewModelClass(): Class<UITestVM> = UITestVM::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ActivityUitestBinding>(this, R.layout.activity_uitest)

        // Without this assignment the layout's bindings have no view model to call.
        binding.data = viewModel
    }

    override fun onResume() {
        super.onResume()
    }


}
