/*
 * Routes a pull-to-refresh on a parent fragment. Until parent data has loaded, a refresh reloads
 * the parent. After that it is passed to the child fragment on the current ViewPager2 page, found
 * by the "f" + item id tag that FragmentStateAdapter gives its fragments. If no child accepts, the
 * refresh ends, or the parent reloads when refreshParentWhenDispatchToChild is set. If a child
 * accepts, the spinner stays until the child calls receiveRefreshFinishedFromChild. Subclasses
 * supply the load and spinner actions.
 */
package com.obvovex.zaozi.ui.cmty.commom

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

abstract class NestedParentRefreshHelper(
    val parent: Fragment,
    val pager: ViewPager2,
    val refreshParentWhenDispatchToChild: Boolean = false
) : NestedParentRefreshFragment {

    fun onRefresh() {
        println("[NestedRefresh] - invoke parent onRefresh")
        if (isParentDataLoaded()) {
            println("[NestedRefresh] parent data is loaded, dispatch to child")
            dispatchRefreshToChild()
        } else {
            println("[NestedRefresh] start load parent data")
            loadParentData()
        }
    }

    /**
     * No child will refresh. With the flag set, the parent load ends the spinner itself once it
     * finishes.
     */
    private fun invokeOnChildContAnswerRefresh() {
        if (refreshParentWhenDispatchToChild) {
            loadParentData()
        } else {
            onRefreshFinished()
        }
    }

    /**
     * The child now owns the spinner, so it is not stopped here.
     */
    private fun invokeOnChildAnswerRefresh(){
        if (refreshParentWhenDispatchToChild){
            loadPrentDataSilentlyWhenDispatchToChild()
        }
    }

    private fun dispatchRefreshToChild() {
        //查找当前子fragment 是否是  NestedChildRefreshFragment，满足条件则执行刷新动作
        val adapter = pager.adapter as? FragmentStateAdapter
        if (adapter == null) {
            println("[NestedRefresh] dispatchToChild: child adapter is null or is not a  is not FragmentStateAdapter.")
            invokeOnChildContAnswerRefresh()
            return
        }
        // With the default getItemId, which returns the position, page 2 maps to tag "f2".
        val itemId = adapter.getItemId(pager.currentItem)
        val child = parent.childFragmentManager.findFragmentByTag("f${itemId}")
        if (child is NestedChildRefreshFragment) {
            println("[NestedRefresh] dispatchToChild: send to child ${child.getNestedChildTitle()}")
            val answer = child.receiveOnRefreshFromParent()
            if (!answer) {
                println("[NestedRefresh] dispatchToChild: child not answer,finished.")
                invokeOnChildContAnswerRefresh()
            } else {
                println("[NestedRefresh] dispatch to child")
                invokeOnChildAnswerRefresh()
            }
        } else {
            println("[NestedRefresh] dispatchToChild: child is not nested child,finished")
            invokeOnChildContAnswerRefresh()
        }
    }


    /**
     * 请求刷新 和 刷新完毕 最终会触发refreshLayout 刷新的状态切换
     */
    //判断数据是否已经加载
    abstract fun isParentDataLoaded(): Boolean

    //加载父数据/加载完毕停止刷新动作
    abstract fun loadParentData()

    //执行加载父数据，但是不影响刷新
    abstract fun loadPrentDataSilentlyWhenDispatchToChild()

    //刷新完毕停止刷新动作
    abstract fun onRefreshFinished()


    override fun receiveRefreshFinishedFromChild(position: Int) {
        println("[NestedRefresh] receiveRefreshFinishedFromChild position=${position} current=${pager.currentItem}")
        // Only the shown page may end the refresh. A report from page 1 while page 2 is shown is
        // ignored.
        if (pager.currentItem == position) {
            println("[NestedRefresh] receiveRefreshFinishedFromChild:finish refresh")
            onRefreshFinished()
        } else {
            println("[NestedRefresh] receiveRefreshFinishedFromChild: ignore")
        }
    }
}
