/*
 * Connects the nested refresh flow to an AMRefreshLayout and a view model. The layout holds the
 * refresh spinner state, and parent data loads run in the view model's coroutine scope. One busy
 * flag is shared by both load paths, so a load requested while another is running is dropped; the
 * flag is cleared in finally. The normal load records whether data loaded and stops the spinner on
 * success or failure. The silent load, used while a child refreshes, changes neither the loaded
 * flag nor the spinner.
 */
package com.obvovex.zaozi.ui.cmty.commom

import quateria.frame.widget.AMRefreshLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.launch

class NestedParentRefreshDataHelper(
    val vm: NestedParentRefreshDataVM,
    val refreshLayout: AMRefreshLayout,
    parent: Fragment,
    pager: ViewPager2,
    refreshParentWhenDispatchToChild: Boolean = false
) : NestedParentRefreshHelper(parent, pager, refreshParentWhenDispatchToChild) {

    override fun startParentRefresh() {
        refreshLayout.setAMRefreshing(true)
    }

    override fun isParentRefreshing(): Boolean {
        return refreshLayout.isAMRefreshing
    }

    /**
     * In onRefresh, this flag decides whether a pull reloads the parent or is passed to the child.
     * It changes only through the normal load's result or setParentDataLoaded.
     */
    private var isParentDataLoaded = false
    override fun isParentDataLoaded(): Boolean {
        return isParentDataLoaded
    }

    fun setParentDataLoaded(isParentDataLoaded: Boolean) {
        this.isParentDataLoaded = isParentDataLoaded
    }

    /**
     * Set before launch, so a second call made before the coroutine starts is already rejected.
     */
    private var isParentDataLoading = false

    override fun loadParentData() {
        if (isParentDataLoading) {
            println("[NestedRefresh] parent data is loading,busy,ignore.")
            return
        }
        println("[NestedRefresh] prepare load parent data")
        isParentDataLoading = true

        vm.viewModel.viewModelScope.launch {
            try {

                println("[NestedRefresh] start load parent data")
                // If the load returns false, the flag stays false, so the next pull reloads the
                // parent again instead of reaching the child.
                vm.loadParentData().apply {
                    setParentDataLoaded(this)
                    println("[NestedRefresh]  load parent data finished, isParentDataLoaded=${isParentDataLoaded()}")
                }
                onRefreshFinished()

            } catch (e: Throwable) {
                // The lambda receives a Context as it. Toast and token errors are handled first,
                // any other non-IgnoreException gets an alert, and an IgnoreException is
                // swallowed.
                vm.viewModel.invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                        else -> Unit
                    }
                }
                // The spinner is stopped on failure too, so the layout does not stay refreshing
                // after an error.
                onRefreshFinished()
            } finally {
                // This runs after success, failure or cancellation, so a later request is never
                // blocked for good.
                isParentDataLoading = false
            }

        }

    }

    override fun loadPrentDataSilentlyWhenDispatchToChild() {
        if (isParentDataLoading) {
            println("[NestedRefresh] loadPrentDataSilentlyWhenDispatchToChild : parent data is loading,busy,ignore.")
            return
        }
        println("[NestedRefresh] loadPrentDataSilentlyWhenDispatchToChild:  prepare load parent data.")
        isParentDataLoading = true
        vm.viewModel.viewModelScope.launch {
            try {
                println("[NestedRefresh] loadPrentDataSilentlyWhenDispatchToChild: start load parent data")
                // Passing true marks this as a refresh while a child is active. The result is not
                // stored, and no spinner call is made, because the child's finish report ends the
                // refresh.
                vm.loadParentData(true).apply {
                    println("[NestedRefresh] loadPrentDataSilentlyWhenDispatchToChild: load parent data finished, isParentDataLoaded=${isParentDataLoaded()}")

                }
            } catch (e: Throwable) {
                vm.viewModel.invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                        else -> Unit
                    }
                }
            } finally {
                isParentDataLoading = false
            }

        }
    }

    /**
     * This is reached after normal loads, failed loads and finish reports from the current child.
     */
    override fun onRefreshFinished() {
        println("[NestedRefresh] [onRefreshFinished]")
        refreshLayout.onRefreshSuccess()
    }

}
