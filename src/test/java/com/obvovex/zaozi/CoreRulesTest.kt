/*
 * Checks the base layer's rules under Robolectric. It covers how ApiResult codes split into
 * success, TokenException and ApiException, and the messages Core gives for each error type. It
 * also covers short relative dates, counts in wan and yi units, mention matching, the API Gson's
 * date reading, and version comparison with the update parser. Each test calls that code directly
 * with fixed inputs and compares exact strings or values, so a change to any message text or range
 * boundary shows up here.
 */
package com.obvovex.zaozi

import android.app.Activity
import com.obvovex.core.Core
import com.obvovex.core.http.ApiException
import com.obvovex.core.http.ApiResult
import com.obvovex.core.http.TokenException
import com.obvovex.core.http.checkOrThrow
import com.obvovex.core.util.formatActText
import com.obvovex.zaozi.api.VersionUpdateParser
import com.obvovex.zaozi.model.BaseComment
import com.obvovex.zaozi.ui.cmty.commom.Mention
import com.obvovex.zaozi.ui.cmty.model.VMention
import com.obvovex.zaozi.utils.compareVersion
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The rules of the base layer that every job rests on: API result codes, error messages, dates,
 * counts, the API's Gson and version updates. Robolectric runs App, since Core.kt reads the
 * application context and its colours when first touched.
 */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    /**
     * Returns the throwable when it is an E and rethrows anything else, so a wrong exception type
     * fails the test with its own trace. E must be reified for the is-check.
     */
    private inline fun <reified E : Throwable> thrownBy(block: () -> Unit): E {
        try {
            block()
        } catch (e: Throwable) {
            if (e is E) return e
            throw e
        }
        // fail throws, so the throw below is never reached; it only lets the function end without
        // returning a value.
        fail("nothing thrown")
        throw AssertionError()
    }

    @Test
    fun checkOrThrowPassesSuccessAndSortsTokenCodesFromOtherErrors() {
        val ok = ApiResult(200, null, "data")
        assertSame(ok, ok.checkOrThrow())
        // These three codes must each raise TokenException carrying the result's message. Another
        // failing code, such as 500 below, must raise ApiException holding the very same
        // ApiResult.
        for (code in listOf(2010, 2011, 10000000)) {
            val e = thrownBy<TokenException> { ApiResult<Any>(code, "token $code").checkOrThrow() }
            assertEquals("token $code", e.message)
        }
        val failed = ApiResult<Any>(500, "busy")
        val e = thrownBy<ApiException> { failed.checkOrThrow() }
        assertSame(failed, e.apiResult)
    }

    @Test
    fun friendlyMessagesByErrorType() {
        val network = "当前网络不可用，请检查网络设置。"
        assertEquals("余额不足", Core.getFriendlyMsg(ApiException(ApiResult<Any>(500, "余额不足"))))
        // A null message gives an empty string, and so does a null throwable at the end. Network,
        // timeout and null-pointer errors get fixed texts, the HTTP error appends its status code
        // (502 here), and any other exception passes its own message through.
        assertEquals("", Core.getFriendlyMsg(ApiException(ApiResult<Any>(500, null))))
        assertEquals(network, Core.getFriendlyMsg(UnknownHostException("h")))
        assertEquals(network, Core.getFriendlyMsg(ConnectException("c")))
        assertEquals("请求超时，请稍后重试。", Core.getFriendlyMsg(SocketTimeoutException("t")))
        val http = HttpException(Response.error<Any>(502, ResponseBody.create(null, "")))
        assertEquals("网络请求错误，请稍后重试。code=502", Core.getFriendlyMsg(http))
        assertEquals("空异常", Core.getFriendlyMsg(NullPointerException("x")))
        assertEquals("other", Core.getFriendlyMsg(IllegalStateException("other")))
        assertEquals("", Core.getFriendlyMsg(null))
    }

    @Test
    fun shortFriendlyDateAcrossItsRanges() {
        val minute = 60_000L
        val day = 24 * 60 * minute
        fun ago(ms: Long) = Core.getAsShortFriendlyString(Date(System.currentTimeMillis() - ms))
        assertEquals("", Core.getAsShortFriendlyString(null))
        assertEquals("刚刚", ago(10_000))
        // A date one day in the future gets the same label as one ten seconds old.
        assertEquals("刚刚", ago(-day))
        assertEquals("5分钟前", ago(5 * minute + 10_000))
        // 90 minutes reads as one hour, so the counts are truncated. Likewise, 3 days and an hour
        // give 3 days, and 10 days give one week.
        assertEquals("1小时前", ago(90 * minute))
        assertEquals("3天前", ago(3 * day + 60 * minute))
        assertEquals("1周前", ago(10 * day))
        // 30 days falls past the week labels but short of the year label, so the expected text is
        // the date's own MM-dd, formatted the same way here.
        val month = Date(System.currentTimeMillis() - 30 * day)
        assertEquals(SimpleDateFormat("MM-dd").format(month), Core.getAsShortFriendlyString(month))
        assertEquals("1年前", ago(400 * day))
    }

    @Test
    fun countsInWanAndYi() {
        // formatAsWan leaves 10000 as written but turns 25000 into 2.5. formatActText returns the
        // label itself for a zero count, keeps 11000 whole, and rounds 12345 to 1.2w.
        assertEquals("10000", Core.formatAsWan(10000))
        assertEquals("2.5", Core.formatAsWan(25000))
        assertEquals("点赞", formatActText("点赞", 0))
        assertEquals("11000", formatActText("点赞", 11000))
        assertEquals("1.2w", formatActText("点赞", 12345))
        assertEquals("2.5亿", formatActText("点赞", 250000000))
    }

    @Test
    fun mentionsMatchNamesAsWritten() {
        val found = Mention.matchMentions("@小雨(妈妈) 你好", listOf(VMention("u1", "小雨(妈妈)")))
        // The name contains brackets and must still match as written. The @ plus the six name
        // characters span 0 to 7, with the end exclusive.
        assertEquals(listOf(0 to 7), found.map { it.startPosition to it.endPosition })
    }

    @Test
    fun apiGsonReadsServerDatesAndSkipsLocalFields() {
        // createTime arrives in yyyy-MM-dd HH:mm:ss form and is parsed in the default zone, like
        // the expected value. Although the JSON carries metions as an empty list, getMentions()
        // must return null.
        val json = """{"authorFlag":false,"authorId":"u1","content":"c","contentId":"t1","createUser":"u1","id":"c1",
            |"laud":false,"laudNum":0,"createTime":"2024-05-06 07:08:09","metions":[]}""".trimMargin()
        val comment = Core.getGsonForApi().fromJson(json, BaseComment::class.java)
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-06 07:08:09"), comment.createTime)
        assertNull(comment.getMentions())
    }

    @Test
    fun versionComparisonDecidesUpdateAndForce() {
        assertEquals(1, "1.2.10".compareVersion("1.2.9"))
        assertEquals(-1, "1.0.1".compareVersion("1.0.2"))
        // A trailing dot compares equal to the shorter form, and a missing part ranks lower, so 1
        // is below 1.2.3. Parts compare as numbers, so 10 is above 9.
        assertEquals(0, "1.2.".compareVersion("1.2"))
        assertEquals(-1, "1".compareVersion("1.2.3"))

        // The parser reads the installed version through the current activity.
        val app = RuntimeEnvironment.getApplication()
        // The installed versionName is set to 1.2.0 and an activity is started before parsing,
        // since the parser reads the version through the current activity.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2.0"
        Robolectric.buildActivity(Activity::class.java).setup()
        val parser = VersionUpdateParser()
        fun parse(data: String) = parser.parseJson("""{"code":200,"msg":null,"data":$data}""")

        // 1.3.0 is above the installed 1.2.0, so an update exists. A forceVersionName equal to the
        // installed version makes it forced, and a missing download URL reads as an empty string.
        val forced = parse("""{"versionName":"1.3.0","forceVersionName":"1.2.0","versionCode":130}""")
        assertTrue(forced.isHasUpdate)
        assertTrue(forced.isForce)
        assertEquals(130, forced.versionCode)
        assertEquals("", forced.downLoadEntity.downloadUrl)

        // A version equal to the installed one gives neither an update nor a forced update.
        val same = parse("""{"versionName":"1.2.0"}""")
        assertFalse(same.isHasUpdate)
        assertFalse(same.isForce)

        // A null data field is not accepted: parsing it throws NullPointerException.
        thrownBy<NullPointerException> { parse("null") }
    }
}
