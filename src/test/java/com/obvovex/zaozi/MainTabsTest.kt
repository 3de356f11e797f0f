/*
 * Checks the main activity's four tabs, the tab bar's unread badge, push token binding, logout
 * from settings, and the return to login when the server rejects the token. tab() asserts that
 * exactly one fragment with a view is visible and of the given class, then waits for a caller's
 * load check. loginsStarted() lets pending answers arrive, then drains the started-activity queue
 * and counts login screens. Each call counts only those started since the previous drain. Most
 * tests use a fresh phone so their accounts start without earlier state.
 */
package com.obvovex.zaozi

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.MessageApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.ui.SplashActivity
import com.obvovex.zaozi.ui.cmty.CmtyHomePageFragment
import com.obvovex.zaozi.ui.cmty.followed.FollowedIndexFragment
import com.obvovex.zaozi.ui.home.HomeFragment
import com.obvovex.zaozi.ui.login.LoginActivity
import com.obvovex.zaozi.ui.main.MainActivity
import com.obvovex.zaozi.ui.message.MessageFragment
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.obvovex.zaozi.ui.user.setting.SettingFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import q.rorbin.badgeview.QBadgeView
import java.time.Duration

/** The main screen's tabs and badge, the push registration, the logout, and the way back to login when the token is rejected. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Before
    fun setUp() = Flow.setUp()

    @After
    fun tearDown() = Flow.tearDown()

    /** The tab's fragment, shown alone, once its first page came from the stand-in. */
    private fun <T : Fragment> tab(main: MainActivity, cls: Class<T>, loaded: (View) -> Boolean): T {
        // Fragments without views are skipped, and single() fails unless exactly one of the rest
        // is visible.
        val fragments = main.supportFragmentManager.fragments.filter { it.view != null }
        val shown = fragments.single { it.isVisible }
        assertEquals(cls, shown.javaClass)
        Flow.waitFor { loaded(shown.requireView()) }
        @Suppress("UNCHECKED_CAST")
        return shown as T
    }

    /** The badge bound to the tab bar. */
    private fun badge(main: MainActivity): Int {
        // The badge is a QBadgeView added beside the radio group in its parent. single() requires
        // exactly one there.
        val bar = main.findViewById<View>(R.id.radio_group).parent as ViewGroup
        return (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<QBadgeView>().single().badgeNumber
    }

    @Test
    fun fourTabsShowTheirFirstPagesAndTheBadgeCountsUnread() {
        val main = Flow.openMain("13800000001")
        tab(main, HomeFragment::class.java) { Flow.hasRecords(it.findViewById(R.id.recycler_view)) }

        Flow.click(main.findViewById(R.id.btn_community))
        val cmty = tab(main, CmtyHomePageFragment::class.java) { true }
        Flow.waitFor {
            cmty.childFragmentManager.fragments.filterIsInstance<FollowedIndexFragment>().singleOrNull()
                ?.view?.let(Flow::hasRecords) == true
        }

        Flow.click(main.findViewById(R.id.btn_message))
        tab(main, MessageFragment::class.java) { Flow.hasRecords(it) }

        Flow.click(main.findViewById(R.id.btn_mine))
        val name = runBlocking { Api.user.queryUserById(AppData.uid) }.data!!.name!!
        tab(main, UserProfileFragment::class.java) { Flow.findText(it, name) != null }

        Flow.click(main.findViewById(R.id.btn_home))
        tab(main, HomeFragment::class.java) { true }

        val unread = runBlocking { MessageApi.getMessageUnReadNum() }.data!!
        // The badge must equal the sum of the four unread counts, with null counted as 0. The test
        // also requires the sum to be above 0 so the check means something.
        val expected = listOf(unread.laudNum, unread.attentionNum, unread.commentNum, unread.msgUnreadNum).sumOf { it ?: 0 }
        assertTrue(expected > 0)
        assertEquals(expected, badge(main))
    }

    @Test
    fun pushRegistrationBindsTheDeviceTokenToTheAccount() {
        // The push service answers App's registration once the main thread runs.
        System.setProperty("umeng.push.deviceToken", "device-" + Flow.newPhone())
        try {
            Flow.openMain(Flow.newPhone())
            Flow.waitFor { TestEnv.server.deviceToken(AppData.uid) == System.getProperty("umeng.push.deviceToken") }
        } finally {
            System.clearProperty("umeng.push.deviceToken")
        }
    }

    @Test
    fun logoutFromSettingsReturnsToLoginWithoutSession() {
        val main = Flow.openMain(Flow.newPhone())
        Flow.click(main.findViewById(R.id.btn_mine))
        val mine = tab(main, UserProfileFragment::class.java) { it.findViewById<View>(R.id.ib_title_setting).isShown }
        Flow.click(mine.requireView().findViewById(R.id.ib_title_setting))
        val settings = Flow.next(main)
        assertTrue(Flow.fragment(settings) is SettingFragment)

        // Logging out needs the confirm dialog. Afterwards the login screen must be next, both
        // earlier screens must be finishing, and the token must be empty.
        Flow.click(Flow.findText(Flow.fragment(settings).requireView(), "退出登录")!!)
        Flow.click(Flow.findText(settings.window.decorView, "确定")!!)
        assertTrue(Flow.next(settings) is LoginActivity)
        assertTrue(main.isFinishing && settings.isFinishing)
        assertEquals("", AppData.token)

        // A new start finds no session.
        Flow.newProcess()
        assertTrue(Flow.next(Flow.start(SplashActivity::class.java)) is LoginActivity)
    }

    /** The login screens started from now on, once the main thread has caught up with the answers. */
    private fun loginsStarted(): Int {
        // The always-false condition only lets two seconds pass. After that the loop drains every
        // queued start and returns when the queue is empty.
        TestEnv.waitUntil(2_000) { false }
        var n = 0
        while (true) {
            val i: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return n
            if (i.component?.className == LoginActivity::class.java.name) n++
        }
    }

    @Test
    fun rejectedTokenGoesBackToLoginOnce() {
        // Each listed rejection code is tried on its own fresh account.
        for (code in listOf(2010, 2011, 10000000)) {
            val main = Flow.openMain(Flow.newPhone())
            tab(main, HomeFragment::class.java) { Flow.hasRecords(it.findViewById(R.id.recycler_view)) }
            TestEnv.server.endSession(AppData.token, code)
            // The tab switch sends several requests at once and each answer rejects the token.
            ShadowSystemClock.advanceBy(Duration.ofMillis(600))
            main.findViewById<View>(R.id.btn_message).performClick()
            assertTrue(TestEnv.waitUntil { main.isFinishing })
            Flow.destroyFinished()
            // Several requests are rejected at once, yet exactly one login screen must start, and
            // the stored user data must be gone.
            assertEquals("code $code", 1, loginsStarted())
            assertFalse(AppData.isUserDataAvailable())
        }
    }

    @Test
    fun logoutsWithin150msAreOne() {
        val app = RuntimeEnvironment.getApplication() as App
        Flow.session(Flow.newPhone())
        // Two calls in a row must start only one login screen. After 200 ms a third call starts
        // one more. It counts alone because the first was already drained.
        app.onLogout()
        app.onLogout()
        assertEquals(1, loginsStarted())
        assertFalse(AppData.isUserDataAvailable())
        Thread.sleep(200)
        app.onLogout()
        assertEquals(1, loginsStarted())
    }
}
