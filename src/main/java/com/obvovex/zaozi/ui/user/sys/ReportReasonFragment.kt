/*
 * Shows the report reasons loaded by ReportReasonVM and acts on a tapped reason in one of two
 * modes, chosen by extra_type. In default mode it holds a ReportInfoAModel from extra_data, writes
 * the chosen reason into it, and opens ReportFragment under request code 12, closing itself once
 * that screen returns RESULT_OK. In select mode it returns the tapped SectionReason as JSON in
 * extra_data with RESULT_OK and finishes; ReportFragment reads that result under request code 11.
 * Reason data flows from vm.reasonData through ReasonListObserver into ReasonSectionAdapter.
 */
package com.obvovex.zaozi.ui.user.sys

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationLinearColor
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseRecyclerFragment
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.model.ReportInfoAModel
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class ReportReasonFragment : BaseRecyclerFragment() {
    companion object {
        /**
         * Select mode carries no report data, since the result goes back to the caller.
         */
        fun newSelectArgs(): Bundle {
            return bundleOf(
                "extra_type" to TYPE_SELECT_REASON
            )
        }

        /**
         * Default mode needs the report model, because a tap forwards it to ReportFragment.
         */
        fun newArgs(
            data: ReportInfoAModel
        ): Bundle {
            return bundleOf(
                "extra_data" to Core.toJson(
                    data
                ),
                "extra_type" to TYPE_DEFAULT
            )
        }

        fun newInstance(
            data: ReportInfoAModel
        ): ReportReasonFragment {
            val fragment = ReportReasonFragment()
            fragment.arguments = newArgs(
                data
            )
            return fragment
        }

        fun newInstance(): ReportReasonFragment {
            val fragment = ReportReasonFragment()
            fragment.arguments = newSelectArgs()
            return fragment
        }

        private const val TYPE_SELECT_REASON = "1"
        private const val TYPE_DEFAULT = "0"
    }

    /**
     * Stays default unless onCreate finds a non-empty type in the arguments.
     */
    private var mReportType = TYPE_DEFAULT
    private var mReportInfo: ReportInfoAModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = arguments?.getString("extra_type", TYPE_DEFAULT)
        // type is null when the fragment has no arguments, and an empty string also falls back to
        // default mode.
        mReportType = if (type.isNullOrEmpty()) TYPE_DEFAULT else type
        // The report info is decoded only in default mode. If it is absent or fails to decode it
        // stays null, and a later tap fails at mReportInfo!!.
        if (TYPE_DEFAULT == mReportType) {
            mReportInfo = arguments?.getString("extra_data")?.let {
                Core.toObjectOrNull(it, ReportInfoAModel::class.java)
            }
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Requires the base layout to contain a TextView with id title, which holds the screen
        // heading.
        view.findViewById<TextView>(R.id.title).text = ("举报")
    }

    override fun initRecycler(recycler: RecyclerView) {
        val vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(ReportReasonVM::class.java)
        initUIViewModel(vm)

        recycler.run {
            layoutManager = LinearLayoutManager(this@ReportReasonFragment.context)
            // The divider is 1 dp tall; if the fragment has no activity the height falls back to
            // 0.
            addItemDecoration(
                ItemDecorationLinearColor(
                    activity?.dip(1) ?: 0, Core.getDividerColor()
                )
            )

            // Starts with no data; rows arrive only through the reasonData observer attached
            // below.
            val adapter = ReasonSectionAdapter(
                R.layout.report_reason_section_header, R.layout.report_reason_section_item,
                null
            )
            adapter.setOnItemClickListener { adapter, _, position ->
                val context = requireContext()
                try {
                    val section = adapter.getItem(position) as ReportReasonVM.SectionReason
                    // Header rows are ignored, so only a tap on a reason item does anything.
                    if (!section.isHeader) {
                        when (mReportType) {
                            TYPE_DEFAULT -> {
                                // Writes the reason into the held model before it is serialized.
                                // mReportInfo!! throws if the model was never decoded, and the
                                // catch hands that to Core.alertException.
                                mReportInfo?.reportReason = section.name
                                // 12: request code for filing the report
                                startContainerActivityForResult(
                                    ReportFragment::class.java,
                                    12,
                                    ReportFragment.newArgs(mReportInfo!!)
                                )
                            }
                            else -> {
                                // Any mode other than default lands here. It returns the tapped
                                // section as JSON so ReportFragment can decode it under request
                                // code 11.
                                val data = Intent().apply {
                                    putExtra("extra_data", Core.toJson(section))
                                }
                                activity?.run {
                                    setResult(Activity.RESULT_OK, data)
                                    finish()
                                }

                            }
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Same exception routing as ReportFragment: friendly toast, token-invalid
                    // callback, silent ignore, or an alert.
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
            this.adapter = adapter

            // Each new reason list replaces the adapter's data through ReasonListObserver, and
            // loadReason then requests the list.
            vm.reasonData.observe(
                this@ReportReasonFragment,
                ReasonListObserver(
                    adapter
                )
            )
            vm.loadReason()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode) {
            Activity.RESULT_OK -> {
                when(requestCode) {
                    // A successful report closes this list too, so the user leaves both screens. A
                    // cancelled report leaves the list open for another pick.
                    12 -> {
                        activity?.finish()
                    }
                }
            }
        }
    }
}
