package com.obvovex.zaozi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.RelationApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.ActivityLoginBinding
import com.obvovex.zaozi.databinding.BindPhoneFragmentBinding
import com.obvovex.zaozi.databinding.IdentityFragmentBinding
import com.obvovex.zaozi.ui.SplashActivity
import com.obvovex.zaozi.ui.identity.IdentityFragment
import com.obvovex.zaozi.ui.login.BindPhoneFragment
import com.obvovex.zaozi.ui.login.LoginActivity
import com.obvovex.zaozi.ui.login.model.Login
import com.obvovex.zaozi.ui.main.MainActivity
import com.obvovex.zaozi.ui.user.setting.SettingFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import pritaria.text.toMd5
import java.time.Duration

/** The start, the logins (phone, WeChat with phone binding) and the identity screen. */
@RunWith(RobolectricTestRunner::class)
class StartLoginTest {

    @Before
    fun setUp() = Flow.setUp()

    @After
    fun tearDown() = Flow.tearDown()

    @Test
    fun savedFreshSessionStartsMain() {
        Flow.session("13800000002")
        Flow.newProcess()
        assertTrue(Flow.next(Flow.start(SplashActivity::class.java)) is MainActivity)
        assertEquals("u2", AppData.uid)
    }

    @Test
    fun sessionOlderThanSevenDaysGoesToLogin() {
        Flow.session("13800000002")
        Flow.sessionSavedDaysAgo(6)
        Flow.newProcess()
        assertTrue(Flow.next(Flow.start(SplashActivity::class.java)) is MainActivity)

        Flow.sessionSavedDaysAgo(8)
        Flow.newProcess()
        assertTrue(Flow.next(Flow.start(SplashActivity::class.java)) is LoginActivity)
        // The expired token was wiped: the next start finds no session to restore either.
        Flow.newProcess()
        var result = ""
        runBlocking {
            AppData.tryRestore(object : AppData.RestoreCallBack {
                override fun onRestoreSuccess() { result = "success" }
                override fun onRestoreFail() { result = "fail" }
                override fun onDataExpire() { result = "expire" }
            })
        }
        assertEquals("fail", result)
    }

    @Test
    fun firstPhoneLoginGoesToIdentityAndLaterOneToMain() {
        val phone = Flow.newPhone()
        val login = Flow.next(Flow.start(SplashActivity::class.java)) as LoginActivity
        val b = Flow.binding<ActivityLoginBinding>(login)
        b.etPhone.setText(phone)
        Flow.click(b.btnGetVerify)
        assertTrue(b.btnGetVerify.text.toString(), b.btnGetVerify.text.matches(Regex("\\d+s")))
        assertFalse(b.btnGetVerify.isEnabled)
        Flow.finishLogin(login, phone)
        val identity = Flow.next(login)
        assertTrue(Flow.fragment(identity) is IdentityFragment)
        assertTrue(login.isFinishing)
        assertEquals(phone, AppData.lastLoginPhone)
        val uid = AppData.uid
        assertTrue(uid.isNotEmpty())

        // The next time, the phone is filled in and the login goes straight to the main screen.
        AppData.reset()
        val again = Flow.start(LoginActivity::class.java)
        assertEquals(phone, Flow.binding<ActivityLoginBinding>(again).etPhone.text.toString())
        Flow.loginByPhone(again, phone)
        assertTrue(Flow.next(again) is MainActivity)
        assertEquals(uid, AppData.uid)
    }

    @Test
    fun loginChecksRefuseMissingInputAndWrongCode() {
        val login = Flow.start(LoginActivity::class.java)
        val b = Flow.binding<ActivityLoginBinding>(login)
        val loginButton = Flow.findText(b.root, "登录")!!
        fun refused(toast: String) {
            Flow.click(loginButton)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        refused("请输入手机号")
        b.etPhone.setText("1380000")
        Flow.idle()
        assertFalse("a short phone gets no code", b.btnGetVerify.isEnabled)
        b.etPhone.setText("23800000001")
        Flow.click(b.btnGetVerify)
        Flow.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("请输入正确的手机号", Flow.dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        assertNull(TestEnv.server.lastSmsCode("23800000001"))
        refused("请输入验证码")
        b.etVerify.setText("000000")
        refused("请拖动滑块到最右边")
        Flow.slide(b.verifyView)
        refused("请先阅读并同意枣孖《用户协议》及《隐私条款》")
        Flow.click(b.checkbox)

        // A code the stand-in never sent for this phone.
        b.etPhone.setText("13800000003")
        Flow.click(loginButton)
        Flow.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("验证码错误", Flow.dialogMessage())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(AppData.isUserDataAvailable())
    }

    @Test
    fun weChatLoginBindsPhoneThenLogsIn() {
        val wxUid = "wx-" + Flow.newPhone()
        System.setProperty("umeng.wechat.uid", wxUid)
        System.setProperty("umeng.wechat.name", "微信家长")
        try {
            val login = Flow.start(LoginActivity::class.java)
            Flow.click(Flow.binding<ActivityLoginBinding>(login).root.findViewWithContentDescription("微信登录"))
            val bind = Flow.next(login)
            assertTrue(Flow.fragment(bind) is BindPhoneFragment)
            assertFalse(AppData.isUserDataAvailable())

            val phone = Flow.newPhone()
            val b = Flow.binding<BindPhoneFragmentBinding>(Flow.fragment(bind).requireView())
            b.etPhone.setText(phone)
            Flow.click(b.btnGetVerify)
            Flow.waitFor { TestEnv.server.lastSmsCode(phone) != null }
            b.etVerify.setText(TestEnv.server.lastSmsCode(phone))
            Flow.click(Flow.findText(b.root, "确定")!!)
            assertTrue(Flow.fragment(Flow.next(bind)) is IdentityFragment)
            assertTrue(bind.isFinishing)
            val uid = AppData.uid
            val user = runBlocking { Api.user.queryUserById(uid) }.data!!
            assertEquals(phone, user.phone)
            assertEquals("微信家长", user.name)

            // The same WeChat account signs in to that user from now on.
            AppData.reset()
            val again = Flow.start(LoginActivity::class.java)
            Flow.click(Flow.binding<ActivityLoginBinding>(again).root.findViewWithContentDescription("微信登录"))
            assertTrue(Flow.next(again) is MainActivity)
            assertEquals(uid, AppData.uid)
        } finally {
            System.clearProperty("umeng.wechat.uid")
            System.clearProperty("umeng.wechat.name")
        }
    }

    @Test
    fun choosingMomSetsTheIdentityAndOpensMain() {
        val identity = Flow.identityScreen(Flow.newPhone())
        val b = Flow.binding<IdentityFragmentBinding>(Flow.fragment(identity).requireView())
        Flow.idle()
        assertFalse(b.btnInSelected.isEnabled)
        Flow.click(Flow.findText(b.root, "妈妈")!!)
        Flow.idleFor(Duration.ofMillis(600))
        assertTrue(b.btnInSelected.isEnabled)
        assertEquals("dad fades out", 0f, b.tvFather.alpha, 0.01f)
        Flow.click(Flow.findText(b.root, "进入应用")!!)
        assertTrue(Flow.next(identity) is MainActivity)
        assertTrue(identity.isFinishing)
        assertEquals("妈妈", runBlocking { RelationApi.queryUserIdentityInfo() }.data?.roleName)
    }

    @Test
    fun skippingTheIdentityOpensMainWithoutOne() {
        val identity = Flow.identityScreen(Flow.newPhone())
        val b = Flow.binding<IdentityFragmentBinding>(Flow.fragment(identity).requireView())
        Flow.click(Flow.findText(b.root, "跳过")!!)
        assertTrue(Flow.next(identity) is MainActivity)
        assertTrue(identity.isFinishing)
        assertNull(runBlocking { RelationApi.queryUserIdentityInfo() }.data)
    }
}

/** Steps shared by the tests of the start, the logins and the main screen. */
internal object Flow {
    private var phoneSeq = 0

    fun setUp() {
        TestEnv.server
        TestEnv.device()
        // AppData is static and outlives the test's Application: each test starts without a session.
        AppData.reset()
        AppData.lastLoginUid = ""
        AppData.lastLoginPhone = ""
        // The clock starts near 0; the bound click handlers drop taps within 500 ms of time 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    /** A phone number that no user of the stand-in has yet. */
    fun newPhone(): String = "139" + (System.nanoTime() / 1000 + ++phoneSeq).toString().takeLast(8)

    /** Logs in as the user of [phone] through the app's API, as LoginVM does, and keeps the session. */
    fun session(phone: String): Login = runBlocking {
        Api.user.getVerificationCode(phone)
        val login = Api.user.phoneLogin(phone, TestEnv.server.lastSmsCode(phone)!!).data!!
        AppData.store(login.TOKEN, login.`object`)
        login
    }

    /** Dates the saved session of the current user back, as if it was saved [days] ago. */
    fun sessionSavedDaysAgo(days: Long) {
        RuntimeEnvironment.getApplication().getSharedPreferences(("user_cache" + AppData.uid).toMd5(), 0).edit()
            .putLong("entry_time", System.currentTimeMillis() - Duration.ofDays(days).toMillis()).commit()
    }

    /** What a new process finds: the saved session on disk, none in memory. */
    fun newProcess() {
        AppData::class.java.getDeclaredField("userRepo").apply { isAccessible = true }.set(null, null)
    }

    /** The identity screen as a first login opens it: the launcher, the login screen, the code and login. */
    fun identityScreen(phone: String): Activity {
        val login = next(start(SplashActivity::class.java)) as LoginActivity
        loginByPhone(login, phone)
        return next(login)
    }

    private val started = ArrayList<ActivityController<*>>()

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    /** What the system does with finished activities: destroys them (their view models and requests end). */
    fun destroyFinished() = started.filter { it.get().isFinishing }.forEach { it.close(); started.remove(it) }

    /** Destroys the test's activities, so that none of them lives on (in EventBus, say) into the next test. */
    fun tearDown() {
        started.asReversed().forEach { it.close() }
        started.clear()
    }

    /** The activity [from] started (or starts within a while), created and resumed. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        TestEnv.waitUntil(10_000) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        val started = intent ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(started.component!!.className) as Class<Activity>, started)
    }

    /** The main screen, reached from the launcher with a fresh session of [phone]. */
    fun openMain(phone: String = newPhone()): MainActivity {
        session(phone)
        return next(start(SplashActivity::class.java)) as MainActivity
    }

    /** Main > Mine > settings icon. */
    fun openSettings(phone: String = newPhone()): Activity {
        val main = openMain(phone)
        click(main.findViewById(R.id.btn_mine))
        waitFor { main.findViewById<View>(R.id.ib_title_setting)?.isShown == true }
        click(main.findViewById(R.id.ib_title_setting))
        val settings = next(main)
        assertTrue(fragment(settings) is SettingFragment)
        return settings
    }

    /** The first view of type [cls] at or under [v]. */
    fun <T : View> find(v: View, cls: Class<T>): T? {
        if (cls.isInstance(v)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls)?.let { return it }
        return null
    }

    /** The records of the list [rv]. */
    fun records(rv: RecyclerView): List<Any?> = (rv.adapter as BaseQuickAdapter<*, *>).data

    /** Whether a list under [v] holds records. */
    fun hasRecords(v: View): Boolean =
        ((v as? RecyclerView)?.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true ||
            (v is ViewGroup && (0 until v.childCount).any { hasRecords(v.getChildAt(it)) })

    /** The view the binding Impl wires as mboundView[n] (the layouts label few of them). */
    fun bound(binding: Any, n: Int): View =
        binding.javaClass.getDeclaredField("mboundView$n").apply { isAccessible = true }.get(binding) as View

    /** Runs what is due on the main thread (bindings apply their changes there). */
    fun idle() {
        TestEnv.waitUntil(0) { false }
    }

    fun waitFor(done: () -> Boolean) = assertTrue(TestEnv.waitUntil(10_000, done))

    fun idleFor(d: Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)

    /** A person's tap (on a shown view with a size), later than the last one by more than the 500 ms the bound handlers ignore. */
    fun click(view: View) {
        idle()
        assertTrue("enabled: $view", view.isEnabled)
        touch(view) { view.performClick() }
    }

    /** What a person's touch of [view] needs: the view shown with a size, 600 ms after the last touch; then its work runs. */
    private fun touch(view: View, act: () -> Unit) {
        assertTrue("shown, with a size: $view", view.isShown && view.width > 0 && view.height > 0)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        act()
        TestEnv.waitUntil(300) { false }
    }

    /** Drags the slider of a VerifyView to its right end. */
    fun slide(verify: ViewGroup) {
        val down = SystemClock.uptimeMillis()
        val y = verify.height / 2f
        fun send(action: Int, x: Float) =
            verify.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 5f)
        send(MotionEvent.ACTION_MOVE, verify.width / 2f)
        send(MotionEvent.ACTION_MOVE, verify.width * 2f)
        send(MotionEvent.ACTION_UP, verify.width * 2f)
    }

    fun <T : ViewDataBinding> binding(activity: Activity): T =
        binding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    fun <T : ViewDataBinding> binding(root: View): T = DataBindingUtil.getBinding<T>(root)!!

    /** The fragment a container activity hosts. */
    fun fragment(activity: Activity): Fragment = (activity as FragmentActivity).supportFragmentManager.fragments.single()

    fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun dialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /** Everything after the phone on the login screen: the code the stand-in sent, the slider, the agreement, login. */
    fun finishLogin(login: LoginActivity, phone: String) {
        val b = binding<ActivityLoginBinding>(login)
        waitFor { TestEnv.server.lastSmsCode(phone) != null }
        b.etVerify.setText(TestEnv.server.lastSmsCode(phone))
        slide(b.verifyView)
        if (!b.checkbox.isChecked) click(b.checkbox)
        click(findText(b.root, "登录")!!)
    }

    fun loginByPhone(login: LoginActivity, phone: String) {
        val b = binding<ActivityLoginBinding>(login)
        b.etPhone.setText(phone)
        click(b.btnGetVerify)
        finishLogin(login, phone)
    }

    /**
     * A person's tap at the place on the screen where [view] is shown: whatever lies over it there takes the touch.
     * What moves on the screen (a scrolling tab strip) settles first, as frames are drawn before a person taps.
     */
    fun tap(view: View) {
        idleFor(Duration.ofMillis(300))
        view.rootView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        touch(view) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val down = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        }
    }

    /** Home > one of today's articles, a native one or a rich-text one: taps its row; the article it showed. */
    fun openHomeArticle(main: MainActivity, native: Boolean): com.obvovex.zaozi.model.ArticleAModel {
        val home = main.supportFragmentManager.fragments.filterIsInstance<com.obvovex.zaozi.ui.home.HomeFragment>().single()
        val list = binding<com.obvovex.zaozi.databinding.HomeFragmentBinding>(home.requireView()).rvArticle
        waitFor { records(list).size == 3 }
        // The home screen asks for today's articles twice as it opens; the second answer replaces the first.
        TestEnv.waitUntil(1_000) { false }
        val pos = records(list).indexOfFirst { ((it as com.obvovex.zaozi.model.ArticleAModel).articleType == 1) == native }
        list.scrollToPosition(pos)
        idleFor(Duration.ofMillis(100))
        click(list.findViewHolderForAdapterPosition(pos)!!.itemView)
        return records(list)[pos] as com.obvovex.zaozi.model.ArticleAModel
    }

    /** Main > community tab > "发现": the feed's list, once it holds posts. */
    fun discoverFeed(main: MainActivity): RecyclerView {
        click(main.findViewById(R.id.btn_community))
        click(findText(main.window.decorView, "发现")!!)
        var list: RecyclerView? = null
        waitFor { list = staggered(main.window.decorView); list != null }
        return list!!
    }

    /** The shown list of post cards under [v] that holds posts. */
    fun staggered(v: View): RecyclerView? {
        if (v is RecyclerView && v.isShown && (v.adapter as? com.obvovex.zaozi.ui.cmty.staggered.StaggeredAdapter)?.data?.isNotEmpty() == true) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) staggered(v.getChildAt(i))?.let { return it }
        return null
    }

    /** The card of post [id] in the list of post cards [list], laid out. */
    fun card(list: RecyclerView, id: String): View {
        val adapter = list.adapter as com.obvovex.zaozi.ui.cmty.staggered.StaggeredAdapter
        return row(list, adapter.data.indexOfFirst { it.id == id } + adapter.headerLayoutCount)
    }

    /** The row at adapter position [pos] of [list], laid out. */
    fun row(list: RecyclerView, pos: Int): View {
        list.scrollToPosition(pos)
        var row: View? = null
        assertTrue(TestEnv.waitUntil { idleFor(Duration.ofMillis(20)); row = list.findViewHolderForAdapterPosition(pos)?.itemView; row != null })
        return row!!
    }
}

private fun View.findViewWithContentDescription(text: String): View =
    ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
