/*
 * Binds LoginVM to the login layout and calls its verify once the slider check succeeds. It also
 * turns two fixed character ranges of the agreement text into links that open WebFragment pages
 * for the user agreement and privacy policy.
 */
package com.obvovex.zaozi.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.obvovex.core.app.BaseActivity
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.ActivityLoginBinding
import com.obvovex.zaozi.ui.login.vm.LoginVM
import com.obvovex.zaozi.ui.web.WebFragment
import com.obvovex.zaozi.widget.VerifyView

class LoginActivity : BaseActivity<LoginVM>() {
    private lateinit var tvAgreement: TextView
    private lateinit var verifyView: VerifyView

    override fun getViewModelClass(): Class<LoginVM> = LoginVM::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)
        binding.data = viewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh
        // the views.
        binding.lifecycleOwner = this
        verifyView = binding.verifyView
        tvAgreement = binding.tvAgreement
        initView()
    }

    private fun initView() {
        setStatusBarTransparent()
        setStatusBarLightMode()
        setAgreementSpan()
        // viewModel.verify() runs only from the slider's success callback; nothing else on this
        // screen calls it.
        verifyView.setOnSliderListener(object : VerifyView.OnSlideListener {
            override fun onSuccess() {
                viewModel.verify()
            }
        })
    }

    private fun setAgreementSpan() {
        val agreement = getString(R.string.login_tv_agreement)
        val ss = SpannableStringBuilder(agreement)
        // The offsets are end-exclusive, so this link covers characters 9 through 14. They must
        // match the wording of login_tv_agreement, and a string shorter than the end offset makes
        // setSpan throw IndexOutOfBoundsException.
        ss.setSpan(object : ClickableSpan() {
            // Draws the link in the primary colour without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_primary)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val bundle = Bundle()
                // The title and page address travel in the bundle under these keys and are passed
                // with WebFragment to newContainerIntent.
                bundle.putString("extra_type", getString(R.string.user_agreement))
                bundle.putString("extra_data", "https://h5.app.example/#/userAgreement")
                startActivity(newContainerIntent(widget.context, WebFragment::class.java, bundle))
            }
        }, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The second link covers characters 16 through 21, so character 15 lies outside both
        // links.
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_primary)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("extra_type", getString(R.string.privacy_policy))
                bundle.putString("extra_data", "https://h5.app.example/#/userPrivacyPolicy")
                startActivity(newContainerIntent(widget.context, WebFragment::class.java, bundle))
            }
        }, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what delivers taps to the ClickableSpans, so without it the links
        // do nothing. The transparent highlight colour hides the tap highlight.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.highlightColor = resources.getColor(R.color.color_transparent)
        tvAgreement.text = ss

    }

    companion object {
        @JvmStatic
        fun newIntent(ctx: Context) = Intent(ctx, LoginActivity::class.java)
    }
}
