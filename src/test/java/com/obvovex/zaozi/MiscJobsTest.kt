/*
 * Drives the app end to end under Robolectric through the Flow helpers and the TestEnv server,
 * covering settings, app update, wake-up links, letters, the baby's profile and family, profile
 * edit, account security, feedback, psychology and welfare. Each test signs in a phone, opens
 * screens, taps views found by their text, their binding slot or their type, then waits until the
 * server (read through the Api objects) or the UI shows the expected state. The private helpers
 * share one pattern: let pending work settle, find a view or fragment, then act on it. Tests that
 * restart the app call Flow.tearDown themselves and start SplashActivity again.
 */
package com.obvovex.zaozi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.NotificationFragmentBinding
import com.obvovex.zaozi.databinding.SecretFragmentBinding
import com.obvovex.zaozi.ui.SplashActivity
import com.obvovex.zaozi.ui.main.MainActivity
import com.obvovex.zaozi.ui.user.setting.NightModeFragment
import com.obvovex.zaozi.ui.user.setting.NotificationFragment
import com.obvovex.zaozi.ui.user.setting.SecretFragment
import com.obvovex.zaozi.ui.user.setting.SettingConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Settings, profile edit, app update, wake-up links, letters, baby profile and family, psychology and welfare. */
@RunWith(RobolectricTestRunner::class)
class MiscJobsTest {

    @Before
    fun setUp() = Flow.setUp()

    /**
     * JUnit still runs this after tests that already called Flow.tearDown on their own before
     * starting the app a second time.
     */
    @After
    fun tearDown() = Flow.tearDown()

    /** Taps the text [text] shown in [activity] (or the list row / cell holding it). */
    private fun clickText(activity: Activity, text: String) {
        // Settling first lets views posted by the previous step exist before the text is searched
        // for.
        Flow.idle()
        // The lookup starts at the decor view, so it also reaches dialogs and popups added to the
        // window, not only the content.
        var v: View = Flow.findText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\"")
        // The text usually sits in a child TextView with no listener. Climbing to the nearest
        // ancestor that has one taps the whole list row or cell. If no ancestor has a listener,
        // the loop stops at the topmost View and that view is clicked.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        Flow.click(v)
    }

    /**
     * Reads one field of the server's user setting by reflection, so [key] must be the exact
     * declared field name. The value is null when the response has no data. A field that is not an
     * Int throws a ClassCastException.
     */
    private fun setting(key: String): Int? = runBlocking { UserApi.getUserSetting() }.data?.let {
        it.javaClass.getDeclaredField(key).apply { isAccessible = true }.get(it) as Int?
    }

    @Test
    fun openingSettingsWritesTheDefaultsOnTheServer() {
        Flow.openSettings(Flow.newPhone())
        // Until the settings model belongs to this user, the screen has not finished loading and
        // writing its settings, so the reads below could see nothing.
        Flow.waitFor { SettingConfig.settingModel?.userId == AppData.uid }
        // The defaults a new user gets are 1 for isViewable, 0 for isCommentable and 1 for
        // msgAttentionUser.
        assertEquals(1, setting("isViewable"))
        assertEquals(0, setting("isCommentable"))
        assertEquals(1, setting("msgAttentionUser"))
    }

    @Test
    fun privacySwitchIsSavedOnTheServer() {
        val settings = Flow.openSettings(Flow.newPhone())
        Flow.waitFor { SettingConfig.settingModel?.userId == AppData.uid }
        clickText(settings, "隐私设置")
        // Flow.next hands back the activity the settings screen started, which hosts the privacy
        // fragment.
        val secret = Flow.next(settings)
        val b = Flow.binding<SecretFragmentBinding>((Flow.fragment(secret) as SecretFragment).requireView())
        Flow.idle()
        assertTrue("seen in the same city by default", b.switchCity.isChecked)
        assertFalse(b.switchComment.isChecked)
        // Tapping the city switch turns it off, which the server stores as isViewable 0.
        Flow.click(b.switchCity)
        Flow.waitFor { setting("isViewable") == 0 }
        // The local copy in SettingConfig must match the server, or other screens would show the
        // old value.
        assertEquals(0, SettingConfig.settingModel?.isViewable)
    }

    @Test
    fun nightModeOpensItsScreen() {
        val settings = Flow.openSettings(Flow.newPhone())
        clickText(settings, "夜间模式")
        assertTrue(Flow.fragment(Flow.next(settings)) is NightModeFragment)
    }

    @Test
    fun notificationSwitchIsSavedOnTheServer() {
        val settings = Flow.openSettings(Flow.newPhone())
        Flow.waitFor { SettingConfig.settingModel?.userId == AppData.uid }
        clickText(settings, "消息通知")
        val screen = Flow.next(settings)
        val b = Flow.binding<NotificationFragmentBinding>((Flow.fragment(screen) as NotificationFragment).requireView())
        Flow.idle()
        // The collection switch starts out checked for a new user.
        assertTrue(b.switchCollection.isChecked)
        Flow.click(b.switchCollection)
        Flow.waitFor { setting("isRecLaudCollect") == 0 }
        // Only the tapped field changes: isRecAttention keeps its default of 1.
        assertEquals(1, setting("isRecAttention"))
    }

    @Test
    fun clearingTheCacheEmptiesTheCacheDirs() {
        val settings = Flow.openSettings(Flow.newPhone())
        val ctx = RuntimeEnvironment.getApplication()
        // A 10-byte file inside a subdirectory shows that the clearing reaches nested files, not
        // only top-level ones.
        val junk = File(ctx.cacheDir, "junk/a.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        clickText(settings, "清除缓存")
        // The first tap only asks for confirmation, so nothing is deleted yet.
        assertTrue(junk.exists())
        clickText(settings, "确定")
        assertFalse(junk.exists())
        // Only the contents go: cacheDir itself must still exist as a directory.
        assertTrue(ctx.cacheDir.isDirectory)
    }

    /** Types [text] into the open full-screen edit popup of [activity] and confirms it. */
    private fun editPopup(activity: Activity, text: String) {
        val popup = popup(activity, com.obvovex.zaozi.widget.popup.CommonFullEditPopup::class.java)
        // Whatever text is set here, empty included, is what the screen's own checks see on
        // confirm.
        popup.findViewById<EditText>(R.id.et_content).setText(text)
        // tv_right is the popup's confirm button, and it hands the text to the screen that opened
        // the popup.
        Flow.click(popup.findViewById(R.id.tv_right))
    }

    /** The popup of type [cls] shown in [activity]. */
    private fun popup(activity: Activity, cls: Class<out View>): View {
        Flow.idle()
        // Depth-first in pre-order from the decor view, so the first match in tree order wins, and
        // the root itself is checked first.
        fun find(v: View): View? = v.takeIf(cls::isInstance)
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // If no view of that type is shown, the !! fails the test with a NullPointerException.
        return find(activity.window.decorView)!!
    }

    private fun clickItem(rv: RecyclerView, position: Int) {
        Flow.idle()
        // RecyclerView only creates holders for rows it has laid out. This pass uses a width of
        // exactly 1080 and a height of at most 1920. A position below that height still yields no
        // holder, and the !! below then fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        Flow.click(rv.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The fragment of type [cls] that the activity [from] opened next in a container. */
    private fun <T : Fragment> opened(from: Activity, cls: Class<T>): T = hosted(Flow.next(from), cls)

    private fun <T : Fragment> hosted(activity: Activity, cls: Class<T>): T {
        // Waits up to 2,000 ms for a fragment of that type to be attached to the activity.
        TestEnv.waitUntil(2_000) { (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.any(cls::isInstance) }
        // single() also fails when two fragments of the type are attached, not only when there are
        // none.
        return (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance(cls).single()
    }

    @Test
    fun updateIsOfferedDownloadedAndHandedToTheInstaller() {
        // A 50,000-byte body with varying bytes, so the byte comparison after the download catches
        // truncation or reordering.
        val apk = ByteArray(50_000) { (it % 251).toByte() }
        val server = TestEnv.server
        // Version 1.1.0 is newer than the installed 1.0.0. The forced version 0.0.1 is below it,
        // so the update can be ignored (checked below). The text and the APK bytes are what the
        // popup shows and what gets downloaded.
        server.releaseVersion("1.1.0", "0.0.1", "新的版本", apk)
        // Points the update check at the test server. The finally block clears the property again
        // so that later tests do not use it.
        System.setProperty("zaozi.update.url", server.url() + "api/v1/app/version/queryVersionByAndroid")
        try {
            val main = Flow.openMain(Flow.newPhone())
            val upgrade = main.window.decorView
            Flow.waitFor { upgrade.findViewById<View>(R.id.btn_upgrade)?.isShown == true }
            assertEquals("新的版本", upgrade.findViewById<TextView>(R.id.tv_content).text.toString())
            assertTrue("not forced: can be ignored", upgrade.findViewById<View>(R.id.tv_ignore).isShown)
            Flow.click(upgrade.findViewById(R.id.btn_upgrade))
            var install: Intent? = null
            // Each read of nextStartedActivity consumes one started intent. The loop keeps polling
            // and drops any intent until the installer's ACTION_VIEW appears.
            Flow.waitFor {
                install = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                install?.action == Intent.ACTION_VIEW
            }
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The file behind the intent's URI must hold exactly the bytes the server released,
            // which proves the download was complete.
            assertTrue(File(install!!.data!!.path!!).readBytes().contentEquals(apk))
            assertTrue("the popup closes", upgrade.findViewById<View>(R.id.btn_upgrade)?.isShown != true)
        } finally {
            // Restores a release of 1.0.0, equal to the installed version. Under the rules shown
            // in versionsOfferAndForceTheUpdate, that offers no update to later tests.
            server.releaseVersion("1.0.0", "0.0.1", "", ByteArray(1))
            System.clearProperty("zaozi.update.url")
        }
    }

    @Test
    fun versionsOfferAndForceTheUpdate() {
        // Only versionName and forceVersionName vary between cases. versionCode is fixed at 2.
        fun parse(name: String, force: String) = com.obvovex.zaozi.api.VersionUpdateParser().parseJson(
            """{"code":200,"msg":"","data":{"versionName":"$name","forceVersionName":"$force","versionCode":2}}""")
        // The parser is used only after the app has started, with 1.0.0 installed, which the cases
        // below compare against.
        Flow.openMain(Flow.newPhone())
        // 1.0.1 is above the installed 1.0.0, so there is an update. Since 1.0.0 is above the
        // forced 0.9, it is not forced.
        assertTrue(parse("1.0.1", "0.9").isHasUpdate)
        assertFalse(parse("1.0.1", "0.9").isForce)
        assertTrue("installed 1.0.0 is at most the forced version", parse("1.2", "1.0.0").isForce)
        assertFalse("the installed version", parse("1.0.0", "0.9").isHasUpdate)
        assertFalse("an older one", parse("0.9.9", "0.9").isHasUpdate)
    }

    @Test
    fun shareLinkOpensItsPageAfterRestoringTheSession() {
        // The session is stored for this phone, and then a new process is started, so the link has
        // to restore that session rather than rely on one in memory.
        Flow.session("13800000001")
        Flow.newProcess()
        // The app's own command URI travels encoded as the link's "action" query parameter.
        val link = "https://www.kidsapp.example?action=" + Uri.encode("zaoma://topic/topic_detail?id=t1")
        val splash = Flow.start(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val main = Flow.next(splash)
        assertTrue(main is MainActivity)
        // MainActivity runs the command after it starts and opens the topic page in a container.
        opened(main, com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageFragment::class.java)

        // The same command as an "action" extra, without a link.
        val extra = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("action", "zaoma://circle/circle_detail?id=c1")
        // Flow.next returns the MainActivity that the splash screen started, and the circle page
        // is then looked for in it.
        val main2 = Flow.next(Flow.start(SplashActivity::class.java, extra))
        opened(main2, com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageFragment::class.java)
    }

    @Test
    fun shareLinkWithoutSessionGoesToLogin() {
        val link = "https://www.kidsapp.example?action=" + Uri.encode("zaoma://topic/topic_detail?id=t1")
        val splash = Flow.start(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Without a session, the command is not run and the user is sent to login.
        assertTrue(Flow.next(splash) is com.obvovex.zaozi.ui.login.LoginActivity)

        // A link whose query names no action starts the app as usual.
        val plain = Flow.start(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.kidsapp.example?from=wx")))
        assertTrue(Flow.next(plain) is com.obvovex.zaozi.ui.login.LoginActivity)
    }

    /**
     * Returns null while the popup is hidden or missing, so it can be polled with waitFor.
     */
    private fun letterPopup(main: MainActivity): View? =
        main.window.decorView.findViewById<View>(R.id.img_letter)?.takeIf { it.isShown }

    @Test
    fun newLettersPopupOpensTheLettersOnceAndNotAgain() {
        val phone = Flow.newPhone()
        val main = Flow.openMain(phone)
        Flow.waitFor { letterPopup(main) != null }
        Flow.click(letterPopup(main)!!)
        // Tapping the popup opens the psychology screen, which holds the letters list.
        opened(main, com.obvovex.zaozi.ui.psychology.PsychologyFragment::class.java)
        Flow.tearDown()
        // Opening the list counted as reading them: the next start shows no popup.
        val again = Flow.next(Flow.start(SplashActivity::class.java)) as MainActivity
        // The condition is never true, so this waits out the full 1.5 s, giving a popup that would
        // appear time to do so before the null check.
        TestEnv.waitUntil(1_500) { false }
        assertEquals(null, letterPopup(again))
    }

    @Test
    fun oneNewLetterOpensItsDetail() {
        Flow.session(Flow.newPhone())
        runBlocking {
            // The identity is the dad's role with no baby. Its roleName shows up in the letter
            // text checked below.
            com.obvovex.zaozi.api.RelationApi.setIdentity(mapOf("roleId" to "role2", "roleName" to "爸爸", "babyId" to "", "auth" to "PARENTS"))
            // This letter's detail is fetched before the app starts. The popup is then expected to
            // lead straight to one letter's detail rather than to the list.
            com.obvovex.zaozi.api.PsychologyApi.getLetterDetail("l3")
        }
        val main = Flow.next(Flow.start(SplashActivity::class.java)) as MainActivity
        Flow.waitFor { letterPopup(main) != null }
        Flow.click(letterPopup(main)!!)
        val detail = Flow.next(main)
        val f = Flow.fragment(detail)
        assertTrue(f is com.obvovex.zaozi.ui.psychology.LetterDetailFragment)
        // The letter's content begins with the roleName set above, so it is addressed to the
        // user's role.
        Flow.waitFor { f.requireView().findViewById<TextView>(R.id.tv_content).text.startsWith("爸爸，周末") }
    }

    /** A new user who is the mom of a new baby; returns (phone, babyId). */
    private fun momWithBaby(babyName: String): Pair<String, String> = runBlocking {
        val phone = Flow.newPhone()
        Flow.session(phone)
        com.obvovex.zaozi.api.RelationApi.setIdentity(mapOf("roleId" to "role1", "roleName" to "妈妈", "babyId" to "", "auth" to "PARENTS"))
        com.obvovex.zaozi.api.BabyApi.addBabyProfile(mapOf("babyName" to babyName))
        phone to com.obvovex.zaozi.api.BabyApi.getBabyProfile().data!!.id!!
    }

    /** Main > Home > a tap on the baby card's control bound as [n] (1: the card, for the profile; 6: its homeland). */
    private fun tapBabyCard(main: MainActivity, n: Int): com.obvovex.zaozi.ui.baby.BabyFragment {
        val home = main.supportFragmentManager.fragments.filterIsInstance<com.obvovex.zaozi.ui.home.HomeFragment>().single()
        // The card is tapped only once the home view model holds the user's identity.
        Flow.waitFor { (home.viewModel as com.obvovex.zaozi.ui.home.vm.HomeVM).userIdentityInfo.value != null }
        // Flow.bound picks the view behind the binding slot n of the home layout, as listed in
        // this method's doc.
        Flow.click(Flow.bound(Flow.binding<com.obvovex.zaozi.databinding.HomeFragmentBinding>(home.requireView()), n))
        return opened(main, com.obvovex.zaozi.ui.baby.BabyFragment::class.java)
    }

    /** Main > Home > the baby card's homeland > the homeland tab. */
    private fun openHomeland(main: MainActivity): com.obvovex.zaozi.ui.baby.BabyHomelandFragment {
        val baby = tapBabyCard(main, 6)
        // The homeland page is a child fragment of BabyFragment, so it is looked up in that
        // fragment's manager, not the activity's.
        val page = baby.childFragmentManager.fragments.filterIsInstance<com.obvovex.zaozi.ui.baby.BabyHomelandFragment>().single()
        // Waits until the relatives data has loaded, because the tests read and tap the list and
        // buttons that depend on it.
        Flow.waitFor { page.viewModel.kinsfolkData.value != null }
        return page
    }

    private fun sharedLinks(): List<String> =
        org.robolectric.shadows.ShadowLog.getLogsForTag("UMShare").map { it.msg.split(" | ")[2] }

    @Test
    fun homelandInvitesDadByWeChatAndTheInviteIsAccepted() {
        val (momPhone, babyId) = momWithBaby("豆豆")
        val homeland = openHomeland(Flow.openMain(momPhone))
        val b = Flow.binding<com.obvovex.zaozi.databinding.BabyHomelandFragmentBinding>(homeland.requireView())
        // The invite button is shown only to a parent, and momWithBaby set the PARENTS auth.
        assertTrue("a parent may invite", b.btnInvite.isShown)
        Flow.click(Flow.bound(b, 6))
        val link = sharedLinks().last()
        // The link carries the invite command with this baby's id and type=dad.
        assertEquals("zaoma://baby/baby_invite?id=$babyId&type=dad", Uri.parse(link).getQueryParameter("action"))
        Flow.tearDown()

        // The dad opens the link: the app asks him to confirm and joins him to the family.
        AppData.reset()
        Flow.session(Flow.newPhone())
        Flow.newProcess()
        val main = Flow.next(Flow.start(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        Flow.waitFor { Flow.findText(main.window.decorView, "您已被邀请成为宝宝的爸爸。点击【确定】确认接受邀请") != null }
        clickText(main, "确定")
        // The server's identity for the dad changes only after the confirmation, so this polls
        // until it names the mom's baby.
        Flow.waitFor { runBlocking { com.obvovex.zaozi.api.RelationApi.queryUserIdentityInfo() }.data?.babyId == babyId }
        assertEquals("爸爸", runBlocking { com.obvovex.zaozi.api.RelationApi.queryUserIdentityInfo() }.data!!.roleName)
        assertEquals("已加入宝宝家园", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun relativeInviteLetsThemPickARelation() {
        val (_, babyId) = momWithBaby("乐乐")
        AppData.reset()
        Flow.session(Flow.newPhone())
        Flow.newProcess()
        // The link as the homeland's "invite relatives" shares it.
        val link = ShareHelper.SHARE_API + "?action=" + Uri.encode(com.obvovex.zaozi.ui.main.UriHelper.createShareInviteUri(babyId, "other"))
        val main = Flow.next(Flow.start(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        Flow.waitFor { Flow.findText(main.window.decorView, "您已被邀请成为宝宝的亲属。点击【确定】确认接受邀请") != null }
        clickText(main, "确定")
        // After confirming, the relative first picks a relation from a list, then confirms it in
        // BabyRelationshipPopup.
        Flow.waitFor { Flow.findText(main.window.decorView, "外婆") != null }
        clickText(main, "外婆")
        Flow.click(popup(main, com.obvovex.zaozi.ui.baby.popup.BabyRelationshipPopup::class.java).findViewById(R.id.tv_right))
        Flow.waitFor { runBlocking { com.obvovex.zaozi.api.RelationApi.queryUserIdentityInfo() }.data?.babyId == babyId }
        val me = runBlocking { com.obvovex.zaozi.api.RelationApi.queryUserIdentityInfo() }.data!!
        assertEquals("外婆", me.roleName)
        // A relative gets VIEWABLE, while the mom's own identity was PARENTS.
        assertEquals("VIEWABLE", me.auth)
    }

    @Test
    fun familyMemberNicknameIsChangedAndTheMemberRemoved() {
        val (momPhone, babyId) = momWithBaby("星星")
        AppData.reset()
        Flow.session(Flow.newPhone())
        runBlocking {
            // The grandpa joins the baby directly through setIdentity, with no invite, as a
            // VIEWABLE relative.
            com.obvovex.zaozi.api.RelationApi.setIdentity(mapOf("roleId" to "role3", "roleName" to "爷爷", "babyId" to babyId, "auth" to "VIEWABLE"))
        }
        // The uid is read before reset clears it, so the info screen can be matched against it
        // later.
        val grandpa = AppData.uid
        AppData.reset()
        val homeland = openHomeland(Flow.openMain(momPhone))
        val list = Flow.binding<com.obvovex.zaozi.databinding.BabyHomelandFragmentBinding>(homeland.requireView()).recyclerView
        // The list holds only the grandpa: one record, at position 0.
        Flow.waitFor { Flow.records(list).size == 1 }
        clickItem(list, 0)
        val info = opened(homeland.requireActivity(), com.obvovex.zaozi.ui.baby.BabyHomelandInfoFragment::class.java)
        val vm = info.viewModel as com.obvovex.zaozi.ui.baby.vm.BabyHomelandInfoVM
        // The info screen has loaded the tapped relative only once its relativeId is the grandpa's
        // uid.
        Flow.waitFor { vm.kinsfolkData.value?.relativeId == grandpa }
        val b = Flow.binding<com.obvovex.zaozi.databinding.BabyHomelandInfoFragmentBinding>(info.requireView())
        // Binding slot 4 opens the nickname editor used by editPopup.
        Flow.click(Flow.bound(b, 4))
        editPopup(info.requireActivity(), "大爷爷")
        Flow.waitFor { vm.kinsfolkData.value?.relativesNickname == "大爷爷" }

        // The title bar's right icon opens a menu with delete, and delete then asks for
        // confirmation.
        Flow.click(b.titleBarView.findViewById(R.id.img_right))
        clickText(info.requireActivity(), "删除")
        clickText(info.requireActivity(), "确定")
        Flow.waitFor { info.requireActivity().isFinishing }
        // After removal the server has no other relatives for the baby, whether it sends null or
        // an empty list.
        assertTrue(runBlocking { com.obvovex.zaozi.api.BabyApi.getKinsfolkList() }.data!!.otherRelative.isNullOrEmpty())
    }

    @Test
    fun babyProfileIsCreatedThenEdited() {
        val phone = Flow.newPhone()
        Flow.session(phone)
        runBlocking {
            com.obvovex.zaozi.api.RelationApi.setIdentity(mapOf("roleId" to "role1", "roleName" to "妈妈", "babyId" to "", "auth" to "PARENTS"))
        }
        val baby = tapBabyCard(Flow.openMain(phone), 1)
        val page = baby.childFragmentManager.fragments.filterIsInstance<com.obvovex.zaozi.ui.baby.BabyProfileFragment>().single()
        val vm = page.viewModel as com.obvovex.zaozi.ui.baby.vm.BabyProfileVM
        // The edit controls are used only once the view model knows the user is a parent.
        Flow.waitFor { vm.isParent.value == true }
        val b = Flow.binding<com.obvovex.zaozi.databinding.BabyProfileFragmentBinding>(page.requireView())
        // In this layout's binding slots, 5 edits the name, 11 opens the gender choice, 9 opens a
        // dialog confirmed with its default value, and 17 saves.
        Flow.click(Flow.bound(b, 5))
        editPopup(baby.requireActivity(), "小满")
        Flow.click(Flow.bound(b, 11))
        clickText(baby.requireActivity(), "男")
        Flow.click(Flow.bound(b, 9))
        // The dialog is the latest one Robolectric recorded. Its confirm button is found by text
        // in the dialog's own window.
        Flow.click(Flow.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!)
        Flow.click(Flow.bound(b, 17))
        Flow.waitFor { vm.babyProfileData.value != null }
        var saved = runBlocking { com.obvovex.zaozi.api.BabyApi.getBabyProfile() }.data!!
        assertEquals("小满", saved.babyName)
        assertEquals("MALE", saved.gender)

        // Confirming again updates the same baby.
        Flow.click(Flow.bound(b, 7))
        editPopup(baby.requireActivity(), "满满")
        Flow.click(Flow.bound(b, 17))
        Flow.waitFor { runBlocking { com.obvovex.zaozi.api.BabyApi.getBabyProfile() }.data?.nickname == "满满" }
        saved = runBlocking { com.obvovex.zaozi.api.BabyApi.getBabyProfile() }.data!!
        assertEquals("小满", saved.babyName)
        assertEquals("MALE", saved.gender)
    }

    @Test
    fun nicknameIsEditedOnTheServerAndInTheLocalCopy() {
        val main = Flow.openMain(Flow.newPhone())
        Flow.click(main.findViewById(R.id.btn_mine))
        Flow.waitFor { main.findViewById<View>(R.id.act_edit)?.isShown == true }
        Flow.click(main.findViewById(R.id.act_edit))
        val edit = opened(main, com.obvovex.zaozi.ui.user.UserProfileEditFragment::class.java)
        val b = Flow.binding<com.obvovex.zaozi.databinding.UserProfileEditFragmentBinding>(edit.requireView())
        Flow.click(Flow.bound(b, 2))
        // An empty nickname is refused with a toast and nothing is sent.
        editPopup(edit.requireActivity(), "")
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        editPopup(edit.requireActivity(), "新名字")
        // The server record changes first. The local DAO copy is polled on its own because it is
        // written separately.
        Flow.waitFor { runBlocking { Api.user.queryUserById(AppData.uid) }.data?.name == "新名字" }
        Flow.waitFor { runBlocking { AppData.userDao.loadUserById(AppData.uid) }?.name == "新名字" }
    }

    @Test
    fun accountSecurityShowsThePhoneAndBindsWeChat() {
        val phone = Flow.newPhone()
        val settings = Flow.openSettings(phone)
        clickText(settings, "账号与安全")
        val screen = opened(settings, com.obvovex.zaozi.ui.user.setting.AccountSecurityFragment::class.java)
        Flow.waitFor { Flow.findText(screen.requireView(), phone) != null }
        // Without a WeChat account the sign-in fails and its loading leaves the screen.
        Flow.click(Flow.findText(screen.requireView(), "绑定微信")!!)
        Flow.idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(null, Flow.findText(screen.requireActivity().window.decorView, "请稍后"))
        // With umeng.wechat.uid set, the sign-in returns an account, and the bind-phone screen
        // opens with this phone and a non-empty id. The finally block clears the property.
        System.setProperty("umeng.wechat.uid", "wx-" + phone)
        try {
            Flow.click(Flow.findText(screen.requireView(), "绑定微信")!!)
            val bind = opened(screen.requireActivity(), com.obvovex.zaozi.ui.login.BindPhoneFragment::class.java)
            assertEquals(phone, bind.requireArguments().getString("EXTRA_PHONE"))
            assertTrue(bind.requireArguments().getString("EXTRA_ID")!!.isNotEmpty())
        } finally {
            System.clearProperty("umeng.wechat.uid")
        }
    }

    @Test
    fun feedbackWithAScreenshotReachesTheServer() {
        val settings = Flow.openSettings(Flow.newPhone())
        clickText(settings, "意见反馈")
        val screen = opened(settings, com.obvovex.zaozi.ui.user.setting.FeedbackFragment::class.java)
        val b = Flow.binding<com.obvovex.zaozi.databinding.FeedbackFragmentBinding>(screen.requireView())
        Flow.click(b.btnCommit)
        // Committing with no text is refused with a toast.
        assertEquals("请填写您的意见或建议", ShadowToast.getTextOfLatestToast())

        // "add" opens the gallery, which returns one screenshot.
        val png = File(RuntimeEnvironment.getApplication().filesDir, "shot.png")
        java.io.FileOutputStream(png).use {
            android.graphics.Bitmap.createBitmap(20, 10, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // The first child of the image adapter's footer is the "add" cell.
        Flow.click(b.images.imageAdapter.footerLayout!!.getChildAt(0))
        val gallery = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(com.luck.picture.lib.PictureSelectorActivity::class.java.name, gallery.component!!.className)
        // The selector's static result listener is called directly with one LocalMedia, just as
        // the gallery would return it.
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(
            listOf(com.luck.picture.lib.entity.LocalMedia().apply { path = png.path; realPath = png.path; mimeType = "image/png" }))
        Flow.idle()
        b.etSuggestion.setText("希望增加夜间模式")
        Flow.click(b.btnCommit)
        Flow.waitFor { screen.requireActivity().isFinishing }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val sent = TestEnv.server.feedbacks().last()
        assertEquals("希望增加夜间模式", sent["content"])
        // The uploaded screenshot's URL, as the server received it, contains "/files/".
        assertTrue(sent["url"]!!.contains("/files/"))
    }

    /** Main > Home > the button named [name] in the button grid. */
    private fun openHomeButton(main: MainActivity, name: String): Activity {
        Flow.waitFor { Flow.findText(main.window.decorView, name) != null }
        // The label's parent is the grid cell that holds the click listener.
        Flow.click(Flow.findText(main.window.decorView, name)!!.parent as View)
        return Flow.next(main)
    }

    @Test
    fun heartLettersListOpensALetterAndMarksItRead() {
        val main = Flow.openMain(Flow.newPhone())
        val screen = openHomeButton(main, "心理关怀")
        val psychology = hosted(screen, com.obvovex.zaozi.ui.psychology.PsychologyFragment::class.java)
        val letters = psychology.childFragmentManager.fragments.filterIsInstance<com.obvovex.zaozi.ui.psychology.LetterFragment>().single()
        val groups = letters.requireView() as RecyclerView
        // Two letter groups arrive from the server.
        Flow.waitFor { Flow.records(groups).size == 2 }
        clickItem(groups, 0)
        // Tapping a group's header expands it so that its inner letters list is filled.
        Flow.click(groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.g_header))
        val children = groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_letters)
        // The inner RecyclerView needs its own layout pass before its rows have holders.
        clickItem(children, 0)
        val detail = opened(screen, com.obvovex.zaozi.ui.psychology.LetterDetailFragment::class.java)
        val letter = Flow.records(children)[0] as com.obvovex.zaozi.ui.psychology.model.LetterAModel.Letter
        Flow.waitFor { detail.requireView().findViewById<TextView>(R.id.tv_content).text == letter.des }
        val read = runBlocking { com.obvovex.zaozi.api.PsychologyApi.getLetterList() }.data!!.flatMap { it.letterList.orEmpty() }
        // Opening the letter marks it read, which shows up on the server as isRead 1.
        assertEquals(1, read.single { it.id == letter.id }.isRead)
    }

    @Test
    fun psychologyColumnShowsBannerAndArticles() {
        val main = Flow.openMain(Flow.newPhone())
        val screen = openHomeButton(main, "心理关怀")
        val psychology = hosted(screen, com.obvovex.zaozi.ui.psychology.PsychologyFragment::class.java)
        // Page 1 of the ViewPager is the column, and switching to it creates the ColumnFragment.
        psychology.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 1
        Flow.idle()
        val column = psychology.childFragmentManager.fragments.filterIsInstance<com.obvovex.zaozi.ui.psychology.ColumnFragment>().single()
        // first() takes the first list fragment the column has attached, while other lists may be
        // attached as well.
        val hot = column.childFragmentManager.fragments.filterIsInstance<com.obvovex.zaozi.ui.psychology.ColumnListFragment>().first()
        val list = hot.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        Flow.waitFor { Flow.records(list).size == 2 }
        clickItem(list, 0)
        opened(screen, com.obvovex.zaozi.ui.web.RichTextFragment::class.java)
    }

    @Test
    fun welfareArticlesAreFilteredByRegion() {
        val main = Flow.openMain(Flow.newPhone())
        val screen = openHomeButton(main, "福利政策")
        val welfare = hosted(screen, com.obvovex.zaozi.ui.welfare.WelfareFragment::class.java)
        val internal = welfare.childFragmentManager.fragments.filterIsInstance<com.obvovex.zaozi.ui.welfare.WelfareListFragment>().first()
        val b = Flow.binding<com.obvovex.zaozi.databinding.WelfareListFragmentBinding>(internal.requireView())
        val list = b.include.recyclerView
        // The region row opens its picker once the regions have come.
        Flow.waitFor { Flow.records(list).size == 2 && b.data!!.optionProvinceCityData.value != null }
        // Back closes the picker.
        Flow.click(Flow.bound(b, 1))
        // Back closes the open picker without leaving the screen, and the region row then stops
        // being selected.
        screen.onBackPressed()
        Flow.idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(Flow.bound(b, 1).isSelected)
        Flow.click(Flow.bound(b, 1))
        clickText(screen, "广东省")
        clickText(screen, "广州市")
        // Province and city are chosen, leaving one article, whose id is passed to the article
        // page as extra_data.
        Flow.waitFor { Flow.records(list).size == 1 }
        clickItem(list, 0)
        assertEquals("a7", opened(screen, com.obvovex.zaozi.ui.web.RichTextFragment::class.java).requireArguments().getString("extra_data"))
    }
}
