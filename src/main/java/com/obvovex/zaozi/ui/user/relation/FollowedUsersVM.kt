/*
 * Loads the users the current account follows and turns them into sorted, sectioned list rows.
 * onRefresh fetches on the IO dispatcher, builds VSectionUser rows with pinyin and a section
 * letter, then sorts them. It posts the result to dataEvent and reports success to the refresh
 * base class. Failures are shown according to their exception type and then reported as a refresh
 * error. The sort depends on the sno values assigned while the rows are built, so building must
 * come first.
 */
package com.obvovex.zaozi.ui.user.relation

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.TokenException
import com.obvovex.core.widget.ZMRefreshViewModel
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.model.FollowedUserAModel
import com.obvovex.zaozi.model.FollowedUserWrapAModel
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
import java.util.Locale
import kotlin.text.Regex

class FollowedUsersVM(application: Application) : ZMRefreshViewModel(application) {
    val pageSize = 200

    /**
     * Gives uppercase pinyin without tone marks and writes ü as V, so a reading's first character
     * can be matched against charRegex.
     */
    val pinyinFormat = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    /**
     * A name whose pinyin starts with anything other than a Latin letter goes into the "#"
     * section.
     */
    val charRegex = "[a-zA-Z]+".toRegex()

    private val _resultEvent = MutableLiveData<List<VSectionUser>>()
    val dataEvent: LiveData<List<VSectionUser>> = _resultEvent

    fun onRefresh() {
        viewModelScope.launch {
            runCatching {
                val followedUsers = withContext(Dispatchers.IO) {
                    val result = Api.user.getFollowedUsers()

                    if (result.isSuccess) {
                        sortedSectionModels(transformToSectionModel(result.data))
                    } else {
                        // These codes raise TokenException, which the failure handler routes to
                        // the app's invalid-token handling; any other failed result becomes an
                        // ApiException.
                        when (result.code) {
                            2010,
                            2011,
                            10000000 -> throw TokenException(result.msg)
                            else -> throw ApiException(result)
                        }
                    }
                }
                // This runs on the main thread once withContext returns, so value can be assigned
                // directly.
                _resultEvent.value = followedUsers
                onRefreshSuccess()
            }.onFailure {
                invokeContextAction { context ->
                    it.printStackTrace()

                    when (it) {
                        is ToastException -> Toast.makeText(context, Core.getFriendlyMsg(it), Toast.LENGTH_SHORT).show()
                        is TokenException -> (context.applicationContext as BaseApp).onTokenInvalid(it)
                        is IgnoreException -> {
                            // IGNORED 此异常忽略提示
                        }
                        else -> Core.alertException(context, it)
                    }
                }
                onRefreshError(it)
            }
        }
    }

    fun sortedSectionModels(members: List<VSectionUser>): List<VSectionUser> {
        // Rows are ordered by sno first. Relatives (sno 1..n) therefore keep server order, under
        // their header at 0 and ahead of the 999 header and all 1000 rows. Within sno 1000, rows
        // order by letter, and "#" sorts before "A". Letter headers have empty pinyin, so each one
        // sorts ahead of its own members.
        return members.sortedWith(Comparator { lhs, rhs ->
            when {
                lhs.sno - rhs.sno < 0 -> -1
                lhs.sno - rhs.sno > 0 -> 1
                lhs.firstChar < rhs.firstChar -> -1
                lhs.firstChar > rhs.firstChar -> 1
                else -> {
                    (lhs.pinyin ?: "").compareTo(rhs.pinyin ?: "")
                }
            }
        })
    }

    /**
     * Builds a member row. Each CJK ideograph becomes its pinyin and other characters are copied
     * as typed. For example, "张3" gives pinyin "ZHANG3" and section "Z", while "3张" gives section
     * "#". An empty or null name goes to "#" with empty pinyin.
     */
    private fun mapToSectionUser(sno: Int, user: FollowedUserAModel): VSectionUser {
        val pinyin = StringBuilder()

        user.name.run {
            if (isNullOrEmpty()) {
                return VSectionUser(false, sno, user, "#", "")
            }

            // a conversion failure stops the remaining characters
            try {
                // Trimming stops a leading space from becoming the section character.
                trim().toCharArray().forEach {
                    when {
                        it.toString().matches(Regex("[\\u4E00-\\u9FA5]+")) -> {
                            // [0] takes the first reading when a character has several.
                            pinyin.append(PinyinHelper.toHanyuPinyinStringArray(it, pinyinFormat)[0])
                        }
                        else -> pinyin.append(it.toString())
                    }
                }
            } catch (e: BadHanyuPinyinOutputFormatCombination) {
                e.printStackTrace()
            }

            val firstChar = if (pinyin.isNotEmpty()) {
                // Letters copied as typed can be lowercase, so "amy" still files under "A".
                pinyin.substring(0, 1).uppercase(Locale.getDefault()).run {
                    if (matches(charRegex)) {
                        this
                    } else {
                        "#"
                    }
                }
            } else {
                "#"
            }

            return VSectionUser(false, sno, user, firstChar, pinyin.toString())
        }
    }

    /**
     * A null wrapper yields no rows. Relatives get a header at sno 0 and members numbered from 1.
     * Followed users get a header at 999, and each member and each letter header get sno 1000, so
     * the sort alone orders them.
     */
    private fun transformToSectionModel(result: FollowedUserWrapAModel?): List<VSectionUser> {
        result ?: return listOf()

        val followedUsers = mutableListOf<VSectionUser>()

        result.relativesUserList.run {
            if (!isNullOrEmpty()) {
                followedUsers += VSectionUser(true, 0, "亲属/家人", "#", "")

                forEachIndexed { index, followedUser ->
                    followedUsers += mapToSectionUser(index + 1, followedUser)
                }
            }
        }

        result.attentionUserList.run {
            if (!isNullOrEmpty()) {
                followedUsers += VSectionUser(true, 999, "关注的人", "#", "")

                // groupBy makes one letter header per distinct section character, and the members
                // follow their header.
                map {
                    mapToSectionUser(1000, it)
                }.groupBy {
                    it.firstChar
                }.forEach { (firstChar, members) ->
                    followedUsers += VSectionUser(true, 1000, firstChar, firstChar, "")
                    followedUsers += members
                }
            }
        }

        return followedUsers
    }
}
