/*
 * A fragment that shows a refreshable list of circle cards in one of three modes: square, followed
 * or selected. The factory methods pack the mode, an optional category and an optional selected
 * circle into the arguments as JSON. onCreate reads them back, builds the adapter and
 * CircleUISupport, and registers on the event bus. initViews wires up clicks, turns on load-more
 * only in Square mode, feeds the view model's refresh and load-more results into the adapter, and
 * then starts the first refresh. Follow-state events from the bus are passed on to
 * CircleUISupport.
 */
package com.obvovex.zaozi.ui.cmty.circle.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshLoadMoreFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.ui.cmty.vmodel.VCategory
import com.google.gson.reflect.TypeToken
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.obvovex.zaozi.widget.core.ZMRefreshLoadMoreRecyclerLayout

class CircleCardInfoListFragment : ZMRefreshLoadMoreFragment<CircleCardInfoListVM>() {
    private lateinit var adapter: CircleCardInfoListAdapter
    /**
     * Holds the mode, the category (used only in Square mode) and the pre-selected circle,
     * assigned once in onCreate from the fragment arguments.
     */
    private lateinit var mScene: Triple<CircleCardInfoMode, VCategory?, VCircle?>
    internal lateinit var mUISupport: CircleUISupport
    companion object {
        /**
         * 广场模式
         */
        @JvmStatic
        fun newSquareInstance(category: VCategory): CircleCardInfoListFragment {
            return newInstance(CircleCardInfoMode.Square,category)
        }

        /**
         * 已关注模式
         */
        @JvmStatic
        fun newFollowedInstance(): CircleCardInfoListFragment {
            return newInstance(CircleCardInfoMode.Followed)
        }

        /**
         * 筛选列表模式
         */
        @JvmStatic
        fun newSelectedInstance(selectedCircle: VCircle? = null): CircleCardInfoListFragment {
            return newInstance(CircleCardInfoMode.Selected,selectedCircle = selectedCircle)
        }


        /**
         * @param extraData 用于广场模式传入category
         */
        @JvmStatic
        private fun newInstance(
            mode: CircleCardInfoMode,
            extraData: VCategory? = null,
            selectedCircle:VCircle?=null
        ): CircleCardInfoListFragment {
            val fragment = CircleCardInfoListFragment()
            fragment.arguments = newArgs(mode, extraData,selectedCircle)
            return fragment
        }

        @JvmStatic
        fun newArgs(
            mode: CircleCardInfoMode,
            extraData: VCategory? = null, selectedCircle:VCircle?=null
        ): Bundle {
            // The whole Triple is stored as one JSON string under "extra_data", and onCreate reads
            // back that same key with a matching TypeToken, so the key and the Triple's type order
            // must stay in step.
            return bundleOf("extra_data" to Core.toJson(Triple(mode, extraData, selectedCircle)))
        }

    }


    override val refreshLayout: ZMRefreshLoadMoreRecyclerLayout by lazy {
        UISupport.Factory.createRefreshLoadMoreRecyclerLayout(requireContext()).apply {
            // Any existing layout params are reused; otherwise WRAP_CONTENT params are created.
            // Either way, width and height are then forced to MATCH_PARENT.
            layoutParams = ((layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )) as ViewGroup.LayoutParams).apply {
                //NOTE 填满父布局
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            println("数据不为空")
        }


        val strArgs = arguments?.getString("extra_data")
        // If the argument is missing or toObjectOrNull returns null, the scene falls back to
        // Followed mode with no category and no circle.
        mScene = strArgs?.let {
            Core.toObjectOrNull<Triple<CircleCardInfoMode, VCategory?, VCircle?>>(
                it,
                object :
                    TypeToken<Triple<CircleCardInfoMode, VCategory?, VCircle?>>() {}.type
            )
        } ?: Triple(CircleCardInfoMode.Followed, null, null)

        println("${mScene.second?.vid} viewmode=${viewModel.hashCode()}")
        adapter = CircleCardInfoListAdapter(mScene.first)
        // The id of the selected circle is given to the adapter; it stays null when no circle was
        // passed in.
        adapter.currentSelectCircleIdForSelectMode = mScene.third?.data?.id
        mUISupport = CircleUISupport(this, adapter)

        // Registration happens here, after mUISupport is assigned, and is undone in onDestroy,
        // where any exception from unregistering is only printed.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            EventBus.unregister(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (refreshLayout.parent as? ViewGroup)?.apply {
            println("onCreateContentView parent 不为空")
            removeView(refreshLayout)
        }
        return refreshLayout
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        refreshLayout.initRecycler { mUISupport.initRecyclerView(this) }
        // Only clicks on act_follow are sent to onItemChildClick; clicks on the rest of the row go
        // to onItemClick.
        adapter.addChildClickViewIds(R.id.act_follow)

        adapter.setOnItemClickListener { _, view, position ->
            mUISupport.onItemClick(position)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(position, view)
        }
        refreshLayout.setAdapter(adapter)

        //广场模式结合上拉加载更多
        if (mScene.first == CircleCardInfoMode.Square) {
            refreshLayout.initRefreshAndLoadMore(::onRefresh, ::onLoadMore)
            viewModel.category = mScene.second
        } else {
            refreshLayout.initRefresh(::onRefresh)
        }

        viewModel.refreshResultEvent.observe(this, androidx.lifecycle.Observer {
            adapter.setList(it)
        })

        viewModel.loadMoreResultEvent.observe(this, androidx.lifecycle.Observer {
            // A null or empty load-more page leaves the adapter's list unchanged.
            if (it?.isEmpty() == false) {
                adapter.addData(it)
            }
        })

        // The mode, and in Square mode also the category, are set on the view model before
        // autoRefresh starts the first load.
        viewModel.mode = mScene.first
        refreshLayout.autoRefresh()
    }

    private fun onItemChildClick(position: Int, view: View) {
        val context = requireContext()
        try {
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.act_follow -> {
                    mUISupport.switchCircleFollowState(item,viewModel)
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // ToastException shows its friendly message, TokenException goes to the app's
            // onTokenInvalid, IgnoreException is dropped silently, and any other error is shown
            // through Core.alertException.
            when (ex) {
                is ToastException -> Toast.makeText(
                    context,
                    Core.getFriendlyMsg(ex),
                    Toast.LENGTH_SHORT
                ).show()
                is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(ex)
                is IgnoreException -> {
                }
                else -> Core.alertException(context, ex)
            }
        }

    }

    private fun onRefresh() {
        viewModel.onRefresh()
    }

    private fun onLoadMore() {
        viewModel.onLoadMore()
    }


    /**接收关注状态变更事件**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCircleFollowStateChangedEvent(event: CommonEvent<VCircle>) {
        // Returns early if mUISupport has not yet been assigned, so an early event cannot hit an
        // uninitialized lateinit.
        if(!this::mUISupport.isInitialized){
            return
        }
        mUISupport.onCircleFollowStateChangedEvent(event)
    }
}
