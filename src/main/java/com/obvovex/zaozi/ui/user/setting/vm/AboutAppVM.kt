/*
 * Opens the app's legal and community pages. Each click handler puts a localized title under
 * "extra_type" and a fixed page address under "extra_data" into a Bundle, then starts a container
 * activity that hosts WebFragment with those arguments. The handlers share no state and can be
 * called in any order.
 */
package com.obvovex.zaozi.ui.user.setting.vm

import quateria.core.AndMe
import android.app.Application
import android.os.Bundle
import android.view.View
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseViewModel
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.web.WebFragment

class AboutAppVM(application: Application) : BaseViewModel(application) {
    fun userAgreementClick(view: View) {
        val args = Bundle()
        args.putString("extra_type", AndMe.ctx.getString(R.string.user_agreement))
        args.putString(
            "extra_data",
            "http://h5.app.example//#/userAgreement"
        )
        // The intent is built from the clicked view's context, and the two Bundle keys set above
        // travel to WebFragment as its arguments.
        startActivity(BaseActivity.newContainerIntent(view.context, WebFragment::class.java, args))
    }

    fun privacyPolicyClick(view: View) {
        val args = Bundle()
        args.putString("extra_type", AndMe.ctx.getString(R.string.privacy_policy))
        args.putString(
            "extra_data",
            "http://h5.app.example//#/userPrivacyPolicy"
        )
        startActivity(BaseActivity.newContainerIntent(view.context, WebFragment::class.java, args))
    }

    fun communityNormsClick(view: View) {
        val args = Bundle()
        args.putString("extra_type", view.context.getString(R.string.community_norms))
        args.putString(
            "extra_data",
            "http://h5.app.example//#/aboutMyself"
        )
        startActivity(BaseActivity.newContainerIntent(view.context, WebFragment::class.java, args))
    }

}
