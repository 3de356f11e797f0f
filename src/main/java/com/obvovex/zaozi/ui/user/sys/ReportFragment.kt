/*
 * Hosts the report-filing screen: it takes a ReportInfoAModel as JSON from its arguments, keeps it
 * on ReportVM, and binds that view model to the inflated layout. Tapping the reason title opens
 * ReportReasonFragment in select mode under request code 11. The chosen SectionReason comes back
 * through onActivityResult, which updates both the model's reportReason and the shown reasonTitle.
 * Attached images are pushed into the view model as they change. When the view model signals
 * onReportSuccess, the host activity returns RESULT_OK and finishes, and the reason list's
 * request-code-12 handler relies on that.
 */
package com.obvovex.zaozi.ui.user.sys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseFragment
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.databinding.ReportFragmentBinding
import com.obvovex.zaozi.model.ReportInfoAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class ReportFragment
    : BaseFragment() {
    companion object {
        /**
         * Serializes the model to JSON under extra_data, the key onCreate reads back.
         */
        fun newArgs(
                data: ReportInfoAModel
        ): Bundle {
            return bundleOf(
                    "extra_data" to Core.toJson(
                            data
                    )
            )
        }

        fun newInstance(
                data: ReportInfoAModel
        ): ReportFragment {
            val fragment =
                ReportFragment()
            fragment.arguments = newArgs(
                    data
            )
            return fragment
        }
    }

    private lateinit var viewModel: ReportVM
    // Assigned in onCreateContentView; initViews dereferences it, so inflation must happen before
    // initViews.
    private lateinit var mBinding: ReportFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its image and reason state survive
        // configuration changes.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(ReportVM::class.java)
        initUIViewModel(viewModel)
        // The !! throws if there are no arguments, no extra_data string, or the JSON fails to
        // decode, so the fragment must be built with newArgs or newInstance.
        viewModel.mReportInfo =
            arguments?.getString("extra_data")?.let { Core.toObjectOrNull(it, ReportInfoAModel::class.java) }!!
        // Seeds the shown title with any reason already chosen on the list screen.
        viewModel.reasonTitle.value = (viewModel.mReportInfo.reportReason)
    }

    override fun initViews(
            view: View,
            savedInstanceState: Bundle?
    ) {
        mBinding.images.apply {
            setupEdit(3)
            bindParentContext(this@ReportFragment)
            // Copies every changed image result into viewModel.images.
            setOnImageChangedListener { result -> viewModel.images.value = result }
        }

        mBinding.tvReasonTitle.setOnClickListener {
            // Captured before the launch so the catch branches have a context for toasts and
            // alerts.
            val context = requireContext()
            try {
                // 11: request code for picking a report reason
                startContainerActivityForResult(
                    ReportReasonFragment::class.java,
                    11,
                    ReportReasonFragment.newSelectArgs()
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                // ToastException shows its friendly message, TokenException goes to the
                // application's onTokenInvalid, IgnoreException is dropped, and anything else is
                // shown by Core.alertException.
                when (e) {
                    is ToastException -> {
                        Toast.makeText(
                            context,
                            Core.getFriendlyMsg(e),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is TokenException -> {
                        (context.applicationContext as BaseApp).onTokenInvalid(e)
                    }
                    is IgnoreException -> {
                        //自动忽略
                    }
                    else -> {
                        Core.alertException(context, e)
                    }
                }
            }
        }

        // Observed with the fragment as owner. On success it shows a toast, then sets RESULT_OK
        // and finishes the host activity, which also closes ReportReasonFragment under request
        // code 12.
        viewModel.onReportSuccess.observe(this, Observer {
            activity?.let { act ->
                Toast.makeText(act, "举报成功", Toast.LENGTH_SHORT).show()
            }
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onCreateContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding =
            ReportFragmentBinding.inflate(inflater, container, false)
        // The layout reads viewModel, so onCreate must set it before inflation. Setting the
        // lifecycle owner lets bound LiveData refresh the views.
        mBinding.vm = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val context = requireContext()
        // Only an OK result for request 11 is handled; a cancelled pick leaves the current reason
        // unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    11 -> {
                        try {
                            // data!! sits inside the try, so a missing intent throws
                            // NullPointerException and ends up in Core.alertException. An extra
                            // that cannot be decoded yields a null section instead.
                            val section = Core.toObjectOrNull(
                                data!!.getStringExtra("extra_data"),
                                ReportReasonVM.SectionReason::class.java
                            )
                            // Both fields change together so the stored reason and the shown title
                            // stay in step. A null section clears the title to an empty string.
                            viewModel.mReportInfo.reportReason = section?.name
                            viewModel.reasonTitle.value = section?.name ?: ""
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            when (e) {
                                is ToastException -> {
                                    Toast.makeText(
                                        context,
                                        Core.getFriendlyMsg(e),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                is TokenException -> {
                                    (context.applicationContext as BaseApp).onTokenInvalid(e)
                                }
                                is IgnoreException -> {
                                    //自动忽略
                                }
                                else -> {
                                    Core.alertException(context, e)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
