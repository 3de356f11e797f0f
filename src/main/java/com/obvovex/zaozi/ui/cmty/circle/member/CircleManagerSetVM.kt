/*
 * Loads every member of a circle page by page, turns each into a section-list entry keyed by the
 * pinyin initial of its name, and publishes the sorted list, with header rows, through dataEvent.
 * onRefresh does the paging on the IO dispatcher. transformToSectionModel then adds the header
 * rows, and sortedSectionModels orders everything by rank, initial and pinyin.
 * commitSelectedManager sends the chosen admins, posts a change event and shows a confirmation
 * popup. circleId must be set before either call, since both use it in their API requests.
 */
package com.obvovex.zaozi.ui.cmty.circle.member

import android.app.Application
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiPageResult
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshViewModel
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.model.CircleMemberAModel
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.lxj.xpopup.XPopup
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

class CircleManagerSetVM(application: Application) : ZMRefreshViewModel(application) {

    /**
     * Members requested per page; for example, 450 members take pages 1, 2 and 3.
     */
    val pageSize = 200

    val pinyinFormat = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    /**
     * Checked against a single uppercased character, so only an ASCII letter becomes a section
     * key; digits, symbols and other scripts fall to "#".
     */
    val charRegex = Regex("[a-zA-Z]+")

    var circleId: String = ""

    private val _resultEvent = MutableLiveData<List<VSectionMember>>()

    val dataEvent: LiveData<List<VSectionMember>> = _resultEvent

    fun onRefresh() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val data = ArrayList<CircleMemberAModel>()
                    var pageIndex = 1
                    // do-while fetches page 1 before hasMore is known; the loop stops when hasMore
                    // is false or when data is null.
                    do {
                        val page = getCircleMembers(pageIndex)
                        page.data?.records?.takeIf(List<CircleMemberAModel>::isNotEmpty)?.let(data::addAll)
                        pageIndex++
                    } while (page.data?.hasMore == true)
                    sortedSectionModels(transformToSectionModel(data))
                }
                // This runs back on viewModelScope's main dispatcher, so setting value directly is
                // allowed here.
                _resultEvent.value = result
                onRefreshSuccess()
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    // The first matching branch wins, so an IgnoreException is only logged when it
                    // is not also a ToastException or TokenException.
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
                onRefreshError(e)
            }
        }
    }

    fun sortedSectionModels(members: List<VSectionMember>): List<VSectionMember> {
        // Orders by sno, then firstChar, then pinyin with null treated as empty. Headers with sno
        // 0 and 99 lead the managers and the all-members block. A letter header shares sno 100 and
        // firstChar with its members but has empty pinyin, so it sorts ahead of them. "#" sorts
        // before "A" because '#' precedes the letters in character order.
        return members.sortedWith { o1, o2 ->
            val sno = o1.sno - o2.sno
            if (sno >= 0) {
                if (sno > 0) 1 else {
                    val itemChar = o1.firstChar.compareTo(o2.firstChar)
                    if (itemChar >= 0) {
                        if (itemChar > 0) 1 else {
                            val pinyin1 = o1.pinyin ?: ""
                            val pinyin2 = o2.pinyin ?: ""
                            pinyin1.compareTo(pinyin2)
                        }
                    } else -1
                }
            } else -1
        }
    }

    private fun transformToSectionModel(data: List<CircleMemberAModel>): List<VSectionMember> {
        val sectionData = data.map {
            val sb = StringBuilder()
            // For example, "张三" gives pinyin "ZHANGSAN" and key "Z", while "3李" gives "3LI" and
            // key "#"; a null or empty name gets key "#" and empty pinyin.
            val namePinyin = if (it.name.isNullOrEmpty()) {
                "#"
            } else {
                val name = it.name!!.trim()
                try {
                    name.toCharArray().forEach { ch ->
                        if (ch.toString().matches(Regex("[\\u4E00-\\u9FA5]+"))) {
                            val array = PinyinHelper.toHanyuPinyinStringArray(ch, pinyinFormat)
                            sb.append(array[0])
                        } else {
                            sb.append(ch.toString())
                        }
                    }
                } catch (e: BadHanyuPinyinOutputFormatCombination) {
                    e.printStackTrace()
                }
                if (sb.isNotEmpty()) {
                    val firstChar = sb.substring(0, 1).uppercase()
                    if (firstChar.matches(charRegex)) firstChar else "#"
                } else {
                    "#"
                }
            }
            // Sort rank: leader first, then admins, then ordinary members
            val sno = when (it.type) {
                "LEADER" -> 1
                "ADMIN" -> 11
                else -> 100
            }
            // The last flag is true only for sno 11 (ADMIN); the leader's sno 1 lies outside
            // 2..99.
            VSectionMember(false, sno, it, namePinyin, sb.toString(), sno in 2..99)
        }
        val result = ArrayList<VSectionMember>()
        // Leader and admins, with sno 1 and 11.
        val managers = sectionData.filter { it.sno < 100 }
        if (managers.isNotEmpty()) {
            result.add(VSectionMember(true, 0, "圈主/管理员", "#", "", false))
            result.addAll(managers)
        }
        val sno100 = sectionData.filter { it.sno == 100 }
        if (sno100.isNotEmpty()) {
            result.add(VSectionMember(true, 99, "全部圈友", "#", "", false))
        }
        // groupBy keeps the order in which keys first appear, but sortedSectionModels later
        // reorders the groups by key.
        sno100.groupBy { it.firstChar }.forEach {
            result.add(VSectionMember(true, 100, it.key, it.key, "", false))
            result.addAll(it.value)
        }
        return result
    }

    private suspend fun getCircleMembers(pageIndex: Int): ApiPageResult<CircleMemberAModel> =
        CircleApi.getCircleMemberPage(circleId, pageIndex, pageSize)

    /**
     * members may be null or empty and is passed to the API unchanged, while the change event
     * always lists owner first.
     */
    fun commitSelectedManager(view: View, owner: CircleMemberAModel, members: List<CircleMemberAModel>?) {
        viewModelScope.launch {
            try {
                showLoading()
                CircleApi.setCircleAdminsAsync(circleId, members)
                // The catch block also calls hideLoading, so a failed request does not leave the
                // loading view shown.
                hideLoading()
                val changedMgrs = ArrayList<CircleMemberAModel>()
                changedMgrs.add(owner)
                if (!members.isNullOrEmpty()) {
                    changedMgrs.addAll(members)
                }
                EventPublisher.postCircleAdminChanged(circleId, changedMgrs)
                // Neither a back press nor an outside touch closes this popup, and its cancel
                // button is hidden and does nothing, so confirm, which calls finish, is the only
                // way out.
                XPopup.Builder(view.context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(CommonAlertPopup(view.context)
                        .setContentText("设置成功")
                        .setCancelVisible(false)
                        .setConfirmText("退出")
                        .setOnClickListener(object : CommonAlertPopup.OnClickListener {
                            override fun onConfirm() {
                                finish()
                            }

                            override fun onCancel() {
                            }
                        }))
                    .show()
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    when (e) {
                        is ToastException -> Toast.makeText(it, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                        is TokenException -> (it.applicationContext as BaseApp).onTokenInvalid(e)
                        !is IgnoreException -> Core.alertException(it, e)
                    }
                }
                hideLoading()
            }
        }
    }
}
