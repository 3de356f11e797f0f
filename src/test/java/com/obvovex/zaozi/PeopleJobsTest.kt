/*
 * Drives the hospital and doctor pages, the message centre, user profiles, follows, fans and
 * collections end to end under Robolectric with the Flow helpers and the Api objects. The hospital
 * tests set amap.location.* system properties, open the page, and then run the ZMLocationService
 * start it issued, so that lists load for the reported place. Lists are found by the class of the
 * records in their BaseQuickAdapter and laid out tall enough to reach any row, taps go to the
 * nearest clickable ancestor, and popups are the last child of the content view. tearDown clears
 * the location properties and the location held in AppData.
 */
package com.obvovex.zaozi

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvovex.core.Core
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.location.ZMLocationService
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.obvovex.zaozi.ui.cmty.vmodel.VStaggerTopic
import com.obvovex.zaozi.ui.home.HomeFragment
import com.obvovex.zaozi.ui.hospital.DoctorFragment
import com.obvovex.zaozi.ui.hospital.HospitaFragment
import com.obvovex.zaozi.ui.hospital.HospitalDetailFragment
import com.obvovex.zaozi.ui.hospital.HospitalHomeFragment
import com.obvovex.zaozi.ui.hospital.model.Department
import com.obvovex.zaozi.ui.hospital.model.Doctor
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.main.MainActivity
import com.obvovex.zaozi.ui.message.MessageCommonFragment
import com.obvovex.zaozi.ui.message.MessageContentFragment
import com.obvovex.zaozi.ui.message.MessageFragment
import com.obvovex.zaozi.ui.message.model.ConversationAModel
import com.obvovex.zaozi.ui.message.model.MessageAModel
import com.obvovex.zaozi.ui.message.model.MsgListAModel
import com.obvovex.zaozi.ui.search.user.SearchFansFragment
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.obvovex.zaozi.ui.user.collection.UserCollectionFragment
import com.obvovex.zaozi.ui.user.fans.MyFansFragment
import com.obvovex.zaozi.ui.user.follow.FollowFragment
import com.obvovex.zaozi.ui.user.follow.FollowTopicFragment
import com.obvovex.zaozi.ui.user.follow.FollowUserFragment
import com.obvovex.zaozi.ui.user.follow.RecommendUserFragment
import com.obvovex.zaozi.ui.user.follow.model.FollowTopicAModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Hospitals and doctors, the message centre, profiles, follows, fans and collections. */
@RunWith(RobolectricTestRunner::class)
class PeopleJobsTest {

    @Before
    fun setUp() = Flow.setUp()

    @After
    fun tearDown() {
        // The location properties are cleared after Flow.tearDown, so no test inherits another's
        // place.
        Flow.tearDown()
        listOf("province", "city", "latitude", "longitude").forEach { System.clearProperty("amap.location.$it") }
        // The fix lives in AppData, which outlives the test.
        AppData.onLocationSuccess(null)
        // Lets observers of the cleared location run before the next test starts.
        Flow.idle()
    }

    /** A new user of the stand-in; the session ends up being this user's. */
    private fun newUser(): Pair<String, String> {
        val phone = Flow.newPhone()
        // The session's user is this one, and its id is returned with the phone. A later
        // Flow.session call switches to another user.
        return phone to Flow.session(phone).`object`.id
    }

    /** Where the device is: what the location stand-in reports (its settings amap.location.*). */
    private fun deviceAt(province: String, city: String, lat: Double, lon: Double) =
        mapOf("province" to province, "city" to city, "latitude" to "$lat", "longitude" to "$lon")
            .forEach { (k, v) -> System.setProperty("amap.location.$k", v) }

    /** Runs the location service that the app started last, as the system does. */
    private fun runLocationService() {
        // Drains every started-service intent until nextStartedService returns null, keeping only
        // those for ZMLocationService. Other started services are consumed and dropped.
        val starts = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .filter { it.component?.className == ZMLocationService::class.java.name }.toList()
        // Uses the last start the app issued, and last() throws when there was none. The service
        // is created and its start command runs with flags 0 and start id 1.
        Robolectric.buildService(ZMLocationService::class.java, starts.last()).create().startCommand(0, 1)
        Flow.idle()
    }

    private fun <T : Fragment> child(host: Fragment, cls: Class<T>): T {
        // Waits until a child of that type has a view, then requires exactly one child of the
        // type.
        Flow.waitFor { host.childFragmentManager.fragments.any { cls.isInstance(it) && it.view != null } }
        return cls.cast(host.childFragmentManager.fragments.single { cls.isInstance(it) })
    }

    /** The list under [v] whose adapter holds records of [cls], once it holds some. */
    private fun list(v: View, cls: Class<*>): RecyclerView {
        var found: RecyclerView? = null
        fun find(x: View) {
            if (found != null) return
            // Only a BaseQuickAdapter whose first record is of [cls] matches, so an empty list
            // keeps the wait going until data arrives.
            if (x is RecyclerView && (x.adapter as? BaseQuickAdapter<*, *>)?.data?.firstOrNull()?.let(cls::isInstance) == true) found = x
            if (x is ViewGroup) for (i in 0 until x.childCount) find(x.getChildAt(i))
        }
        // The tree is searched again on each poll until a match is found, and found then stays
        // set.
        Flow.waitFor { find(v); found != null }
        return found!!
    }

    /** The fragment's own list (not one in its header), once it holds records of [cls]. */
    private fun ownList(f: Fragment, cls: Class<*>): RecyclerView {
        val rv = f.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Matching by id picks the fragment's own list over lists in its header. Waiting on the
        // first record's class makes sure data has arrived.
        Flow.waitFor { records<Any>(rv).firstOrNull()?.let(cls::isInstance) == true }
        return rv
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> records(rv: RecyclerView): List<T> = (rv.adapter as BaseQuickAdapter<T, *>).data

    private fun <T> recordsOf(v: View, cls: Class<T>): List<T> = records(list(v, cls))

    /** Lays [rv] out tall enough for all its rows. */
    private fun layOut(rv: RecyclerView) {
        Flow.idle()
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 50000)
    }

    /** The row of [rv] showing the record at [index] (its adapter's header counts before it). */
    private fun row(rv: RecyclerView, index: Int): View {
        // For example, index 0 under one header view is adapter position 1.
        val pos = index + (rv.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
        layOut(rv)
        // Scrolling happens between two layout passes so that the holder at pos exists for the
        // lookup below.
        rv.scrollToPosition(pos)
        layOut(rv)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The first clickable view at or above the view showing [text] under [root]. */
    private fun tap(root: View, text: String) {
        Flow.waitFor { Flow.findText(root, text) != null }
        var v: View = Flow.findText(root, text)!!
        // Climbs to the first clickable ancestor. If none is clickable, the climb reaches a parent
        // that is not a View, and the cast fails.
        while (!v.isClickable) v = v.parent as View
        Flow.click(v)
    }

    /** The fragment a container activity hosts (Glide adds one without a view beside it). */
    private fun hosted(a: Activity): Fragment =
        (a as FragmentActivity).supportFragmentManager.fragments.single { it.view != null }

    /** The popup shown last over [a]. */
    private fun popup(a: Activity): View = a.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }

    /** The hospitals and doctors page, opened from home, once the location service it starts has run. */
    private fun hospitalHome(main: MainActivity): Activity {
        val home = main.supportFragmentManager.fragments.single { it is HomeFragment && it.view != null }
        // The hospital page is reached from the home tab's button with this label.
        tap(home.requireView(), "医院医生")
        val page = Flow.next(main)
        assertTrue(hosted(page) is HospitalHomeFragment)
        // The page starts the location service, so the service can only be run after the page has
        // opened.
        runLocationService()
        return page
    }

    /** Picks [text] in the drop-down that the list's filter showing [shown] opens. */
    private fun filter(root: View, shown: String, activity: Activity, text: String) {
        tap(root, shown)
        // The options are tapped inside the popup, not the page, so a label that is also on the
        // page is not taken by mistake.
        tap(popup(activity), text)
    }

    @Test
    fun hospitalsOfTheLocatedCityThenFilteredByRegionNatureAndLevel() {
        deviceAt("广东省", "深圳市", 22.54, 113.93)
        val main = Flow.openMain(Flow.newPhone())
        val page = hospitalHome(main)
        val hf = child(hosted(page), HospitaFragment::class.java)
        val root = hf.requireView()
        Flow.waitFor { root.findViewById<TextView>(R.id.tv_location).text == "深圳市" }
        // In the located city only h2 is listed.
        assertEquals(listOf("h2"), recordsOf(root, Hospital::class.java).map { it.id })

        // The province alone: both of its hospitals, nearest first. Picking all of its cities closes the drop-down.
        filter(root, "省份", page, "广东省")
        // Choosing "all" in the city list selects the whole province.
        tap(popup(page).findViewById(R.id.rv_city), "全部")
        Flow.waitFor { recordsOf(root, Hospital::class.java).size == 2 }
        // Both of the province's hospitals appear, h2 before h3.
        assertEquals(listOf("h2", "h3"), recordsOf(root, Hospital::class.java).map { it.id })
        // Filters on the type "公立医院", which leaves h3.
        filter(root, "类型", page, "公立医院")
        Flow.waitFor { recordsOf(root, Hospital::class.java).map { it.id } == listOf("h3") }
        val rv = list(root, Hospital::class.java)
        filter(root, "等级", page, "二级甲等")
        // No hospital matches that level, so the list becomes empty.
        Flow.waitFor { records<Hospital>(rv).isEmpty() }
        // The "all" row of the provinces is sent as no province: the nature filter alone remains.
        filter(root, "二级甲等", page, "全部")
        filter(root, "广东省", page, "全部")
        Flow.waitFor { records<Hospital>(rv).map { it.id } == listOf("h3", "h1") }
    }

    @Test
    fun doctorsFilteredByTypeAndLevel() {
        deviceAt("北京市", "北京市", 39.92, 116.44)
        val main = Flow.openMain(Flow.newPhone())
        val page = hospitalHome(main)
        tap(hosted(page).requireView(), "医生")
        val df = child(hosted(page), DoctorFragment::class.java)
        val root = df.requireView()
        // Four doctors at first. The type leaves doc1 and doc3, and the level then leaves only
        // doc1.
        Flow.waitFor { recordsOf(root, Doctor::class.java).size == 4 }
        filter(root, "类型", page, "康复医师")
        Flow.waitFor { recordsOf(root, Doctor::class.java).map { it.id } == listOf("doc1", "doc3") }
        filter(root, "等级", page, "主任医师")
        Flow.waitFor { recordsOf(root, Doctor::class.java).map { it.id } == listOf("doc1") }
    }

    @Test
    fun hospitalDetailShowsDepartmentsDoctorsCallsAndNavigates() {
        deviceAt("北京市", "北京市", 39.92, 116.44)
        val main = Flow.openMain(Flow.newPhone())
        val page = hospitalHome(main)
        val hf = child(hosted(page), HospitaFragment::class.java)
        val rv = list(hf.requireView(), Hospital::class.java)
        Flow.click(row(rv, 0))
        val detail = Flow.next(page)
        val v = (hosted(detail) as HospitalDetailFragment).requireView()
        Flow.waitFor { Flow.findText(v, "晨光儿童康复医院") != null }
        assertNotNull(Flow.findText(v, "三级甲等"))
        val deps = list(v.findViewById(R.id.rv_department), Department::class.java)
        assertEquals(listOf("d1", "d2"), records<Department>(deps).map { it.id })
        val doctors = v.findViewById<RecyclerView>(R.id.rv_doctor)
        // The first department is selected when the page opens, so doc1 is listed. Tapping the
        // second department, d2, lists doc2.
        Flow.waitFor { records<Doctor>(doctors).map { it.id } == listOf("doc1") }
        Flow.click(row(deps, 1))
        Flow.waitFor { records<Doctor>(doctors).map { it.id } == listOf("doc2") }
        assertNotNull(Flow.findText(v, "擅长婴幼儿保健。"))

        Flow.click(v.findViewById(R.id.img_phone_call))
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The call button starts a dial intent carrying the hospital's number, not a direct call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:010-88886666", dial.dataString)

        // The map app's package is installed so that its choice is offered in the navigation
        // popup.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        Flow.click(v.findViewById(R.id.img_navigation))
        tap(popup(detail), "高德地图")
        val nav = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.autonavi.minimap", nav.`package`)
        // The intent goes to that package and carries the hospital's coordinates and address as
        // the destination.
        assertTrue(nav.dataString, nav.dataString!!.contains("dlat=39.9219&dlon=116.4436&dname=北京市朝阳区晨光路88号"))
    }

    /**
     * Reads the first page, with up to 20 ids, of the user's collected hospitals.
     */
    private fun collectedHospitals() = runBlocking { Api.user.getHospitalCollection("0", "0", 1, 20) }.data!!.records!!.map { it.id }

    @Test
    fun collectingAHospitalAddsItToMyCollectionsAndUncollectingRemovesIt() {
        deviceAt("北京市", "北京市", 39.92, 116.44)
        val (phone, _) = newUser()
        val main = Flow.openMain(phone)
        val page = hospitalHome(main)
        val hf = child(hosted(page), HospitaFragment::class.java)
        Flow.click(row(list(hf.requireView(), Hospital::class.java), 0))
        val detail = Flow.next(page)
        val v = hosted(detail).requireView()
        Flow.waitFor { Flow.findText(v, "晨光儿童康复医院") != null }
        val collect = v.findViewById<View>(R.id.img_right)
        Flow.click(collect)
        // The same icon collects the hospital and, tapped again, uncollects it.
        Flow.waitFor { collectedHospitals() == listOf("h1") }
        Flow.click(collect)
        Flow.waitFor { collectedHospitals().isEmpty() }
    }

    private fun tabOf(main: MainActivity, button: Int): Fragment {
        Flow.click(main.findViewById(button))
        // Exactly one fragment may be visible with a view, which is the tab just opened.
        return main.supportFragmentManager.fragments.single { it.view != null && it.isVisible }
    }

    /**
     * Both read page 1 with up to 50 records.
     */
    private fun following(): List<String> = runBlocking { UserApi.getFollowUser(1, 50) }.data!!.records!!.map { it.id }

    private fun followedTopics(): List<String> = runBlocking { UserApi.getFollowTopic(1, 50) }.data!!.records!!.map { it.id }

    /** Opens a group of the card on the Mine tab: following, fans or collections. */
    private fun fromMine(main: MainActivity, group: Int): Activity {
        val mine = tabOf(main, R.id.btn_mine)
        // The group view appears only once the Mine tab's card has loaded.
        Flow.waitFor { mine.requireView().findViewById<View>(group)?.isShown == true }
        Flow.click(mine.requireView().findViewById(group))
        return Flow.next(main)
    }

    @Test
    fun messageCentreShowsLatestBroadcastAndConversationsNewestFirst() {
        val main = Flow.openMain(Flow.newPhone())
        val msg = tabOf(main, R.id.btn_message) as MessageFragment
        val convs = recordsOf(msg.requireView(), ConversationAModel::class.java)
        // Conversations are newest first: sl2 with 1 unread message, then sl1 with 2.
        assertEquals(listOf("sl2", "sl1"), convs.map { it.id })
        assertEquals(listOf(1, 2), convs.map { it.unreadMsgNum })
        Flow.waitFor { Flow.findText(msg.requireView(), "本周六晚8点线上讲座：如何在家做语言训练") != null }
    }

    @Test
    fun systemConversationShowsOldestFirstAndIsThenRead() {
        val main = Flow.openMain(Flow.newPhone())
        val msg = tabOf(main, R.id.btn_message) as MessageFragment
        val rv = list(msg.requireView(), ConversationAModel::class.java)
        // Row 1 is sl1, because sl2 comes first.
        Flow.click(row(rv, 1))
        val conv = Flow.next(main)
        val v = (hosted(conv) as MessageContentFragment).requireView()
        // Inside the conversation, messages run oldest first.
        assertEquals(listOf("sm1", "sm2"), recordsOf(v, MessageAModel::class.java).map { it.id })
        assertNotNull(Flow.findText(v, "系统通知"))
        // The message tab hears that it was read.
        Flow.waitFor { records<ConversationAModel>(rv).single { it.id == "sl1" }.unreadMsgNum == 0 }
    }

    @Test
    fun newFollowerMessageOpensTheFollowersProfile() {
        val (fanPhone, fan) = newUser()
        val (phone, me) = newUser()
        // Switches the session to the fan, so the follow below is made as the fan.
        Flow.session(fanPhone)
        runBlocking { Api.user.followUser(me) }
        val main = Flow.openMain(phone)
        val msg = tabOf(main, R.id.btn_message)
        // The message tab counts one new follower.
        Flow.waitFor { msg.requireView().findViewById<TextView>(R.id.tv_follow_num)?.text == "1" }
        Flow.click(msg.requireView().findViewById(R.id.g_follow))
        val page = Flow.next(main)
        val v = (hosted(page) as MessageCommonFragment).requireView()
        val rv = list(v, MsgListAModel::class.java)
        // A single ADDATTENTION message names the fan.
        assertEquals(listOf("ADDATTENTION" to fan), records<MsgListAModel>(rv).map { it.msgType to it.userId })
        Flow.click(row(rv, 0))
        val profile = Flow.next(page)
        assertEquals(fan, hosted(profile).requireArguments().getString("extra_data"))
        // Opening the list clears the follower messages' unread count on the server.
        assertEquals(0, runBlocking { com.obvovex.zaozi.api.MessageApi.getMessageUnReadNum() }.data!!.attentionNum)
    }

    @Test
    fun myProfileAndAFollowedUsersProfileFromMyFollowList() {
        val (phone, _) = newUser()
        runBlocking { Api.user.followUser("u3") }
        val main = Flow.openMain(phone)
        val mine = tabOf(main, R.id.btn_mine).requireView()
        // The card's count stands beside its group.
        fun count(group: Int): String = mine.findViewById<View>(group).let { g ->
            ((g.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(g) + 1) } as TextView).text.toString()
        }
        Flow.waitFor { count(R.id.g_follow) == "1" }
        assertEquals("0", count(R.id.g_follower))
        val follow = fromMine(main, R.id.g_follow)
        val users = child(hosted(follow), FollowUserFragment::class.java)
        val rv = ownList(users, OtherUserAModel::class.java)
        assertEquals(listOf("u3"), records<OtherUserAModel>(rv).map { it.id })
        Flow.click(row(rv, 0))
        val profile = Flow.next(follow)
        val v = hosted(profile).requireView()
        Flow.waitFor { Flow.findText(v, "王老师") != null }
        assertNotNull(Flow.findText(v, "儿童康复治疗师，十年一线经验"))
        // Another user's profile shows the follow button and not the edit one.
        assertTrue(v.findViewById<View>(R.id.act_follow).isShown)
        assertFalse(v.findViewById<View>(R.id.act_edit).isShown)
        val posts = recordsOf(v, VStaggerTopic::class.java)
        assertTrue(posts.isNotEmpty() && posts.all { it.data.publisher == "u3" })
        tap(v, "文章")
        val articles = recordsOf(v, VArticle::class.java)
        // The article tab lists only u3's articles.
        assertTrue(articles.isNotEmpty() && articles.all { it.nrHDUid == "u3" })
    }

    @Test
    fun followAndUnfollowAUserFromTheProfile() {
        val (phone, _) = newUser()
        val main = Flow.openMain(phone)
        UserProfileFragment.start(main, "u5")
        val profile = Flow.next(main)
        val v = hosted(profile).requireView()
        Flow.waitFor { Flow.findText(v, "乐乐奶奶") != null }
        Flow.click(v.findViewById(R.id.act_follow))
        Flow.waitFor { following() == listOf("u5") }
        Flow.click(v.findViewById(R.id.act_follow))
        // Unfollowing asks first, and the dialog names the user.
        assertNotNull(Flow.findText(popup(profile), "确定取消关注'乐乐奶奶'?"))
        tap(popup(profile), "取消")
        // The wait gives a request time to reach the server if cancelling had sent one, so the
        // check below is meaningful.
        TestEnv.waitUntil(500) { false }
        assertEquals(listOf("u5"), following())
        Flow.click(v.findViewById(R.id.act_follow))
        tap(popup(profile), "确定")
        Flow.waitFor { following().isEmpty() }
    }

    @Test
    fun onAnotherUsersFollowListAFollowChangeKeepsTheRow() {
        val (phone, _) = newUser()
        val main = Flow.openMain(phone)
        // Opens u1's follow list directly, not the user's own.
        Core.startContainerActivity(main, FollowFragment::class.java, FollowFragment.newArgs("u1"))
        val follow = Flow.next(main)
        val users = child(hosted(follow), FollowUserFragment::class.java)
        val rv = ownList(users, OtherUserAModel::class.java)
        val before = records<OtherUserAModel>(rv).map { it.id }
        assertTrue(before.containsAll(listOf("u3", "u4")))
        val i = before.indexOf("u3")
        Flow.click(row(rv, i).findViewById(R.id.tv_follow))
        Flow.waitFor { records<OtherUserAModel>(rv)[i].follow }
        // Following from someone else's list changes the row in place: the order of ids stays the
        // same.
        assertEquals(before, records<OtherUserAModel>(rv).map { it.id })
        assertEquals(listOf("u3"), following())
    }

    @Test
    fun followListShowsUsersTopicsAndRecommendations() {
        val (phone, _) = newUser()
        runBlocking { Api.user.followUser("u3"); Api.circle.followTopicCtgContent("t1") }
        val main = Flow.openMain(phone)
        val follow = fromMine(main, R.id.g_follow)
        val host = hosted(follow) as FollowFragment
        val users = child(host, FollowUserFragment::class.java)
        assertEquals(listOf("u3"), records<OtherUserAModel>(ownList(users, OtherUserAModel::class.java)).map { it.id })
        // Recommended: users I don't follow yet.
        val recommended = records<OtherUserAModel>(list(users.requireView().findViewById(R.id.rv_recommend), OtherUserAModel::class.java))
        // Recommendations leave out u3 and any user already followed.
        assertTrue(recommended.isNotEmpty() && recommended.none { it.id == "u3" || it.follow })
        Flow.click(users.requireView().findViewById(R.id.tv_more))
        val more = Flow.next(follow)
        assertTrue(hosted(more) is RecommendUserFragment)

        tap(host.requireView(), "话题")
        val topics = child(host, FollowTopicFragment::class.java)
        assertEquals(listOf("t1"), records<FollowTopicAModel>(ownList(topics, FollowTopicAModel::class.java)).map { it.id })
    }

    @Test
    fun followARecommendedTopicAndUnfollowAFollowedOne() {
        val (phone, _) = newUser()
        runBlocking { Api.circle.followTopicCtgContent("t1") }
        val main = Flow.openMain(phone)
        val follow = fromMine(main, R.id.g_follow)
        val host = hosted(follow) as FollowFragment
        tap(host.requireView(), "话题")
        val topics = child(host, FollowTopicFragment::class.java)
        val v = topics.requireView()
        val mine = ownList(topics, FollowTopicAModel::class.java)
        // Tapping tv_more comes before the recommended topics list is searched for.
        Flow.click(v.findViewById(R.id.tv_more))
        val recommended = list(v.findViewById(R.id.rv_recommend), FollowTopicAModel::class.java)
        val topic = records<FollowTopicAModel>(recommended).first().id
        Flow.click(row(recommended, 0).findViewById(R.id.tv_follow))
        // Following the first recommended topic adds it to t1 on the server.
        Flow.waitFor { followedTopics().toSet() == setOf("t1", topic) }

        // Row 0 of the user's list is t1, whose unfollow asks for confirmation.
        Flow.click(row(mine, 0).findViewById(R.id.tv_follow))
        tap(popup(follow), "确定")
        Flow.waitFor { followedTopics() == listOf(topic) }
        // The list drops t1 once the server no longer has it.
        Flow.waitFor { records<FollowTopicAModel>(mine).none { it.id == "t1" } }
    }

    @Test
    fun myFansFollowBackAndSearch() {
        val (phone, me) = newUser()
        val fanPhone = Flow.newPhone()
        // The fan's session is now active, so the follow below is the fan's.
        val fan = Flow.session(fanPhone).`object`
        runBlocking { Api.user.followUser(me) }
        val main = Flow.openMain(phone)
        val page = fromMine(main, R.id.g_follower)
        val v = (hosted(page) as MyFansFragment).requireView()
        val rv = list(v, OtherUserAModel::class.java)
        assertEquals(listOf(fan.id), records<OtherUserAModel>(rv).map { it.id })
        Flow.click(row(rv, 0).findViewById(R.id.tv_follow))
        Flow.waitFor { following() == listOf(fan.id) }
        Flow.waitFor { records<OtherUserAModel>(rv).single().follow }

        // The first child of the fans screen opens the search.
        Flow.click((v as ViewGroup).getChildAt(0))
        val search = Flow.next(page)
        val sv = (hosted(search) as SearchFansFragment).requireView()
        // The last three characters of the fan's name are enough to find the fan.
        sv.findViewById<TextView>(R.id.et_search).text = fan.name!!.takeLast(3)
        assertEquals(listOf(fan.id), recordsOf(sv, OtherUserAModel::class.java).map { it.id })
    }

    /** Drawn with real text widths, so that the tab strip is as wide as a person sees it: the last title is tapped second. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun myCollectionsListPostsArticlesAndHospitals() {
        val (phone, _) = newUser()
        runBlocking {
            for ((id, type) in listOf("p1" to "3", "a1" to "1", "h1" to "2")) {
                // The ids are paired with their types: p1 with "3", a1 with "1" and h1 with "2".
                Api.common.addCollection(hashMapOf("collectionId" to id, "type" to type))
            }
        }
        val main = Flow.openMain(phone)
        val page = fromMine(main, R.id.g_favor)
        val host = hosted(page) as UserCollectionFragment
        fun <T> on(tab: String, cls: Class<T>): List<T> {
            // After the tap, the tab's page is the one child fragment that is resumed and has a
            // view.
            Flow.tap(Flow.findText(host.requireView(), tab)!!)
            return recordsOf(host.childFragmentManager.fragments.single { it.isResumed && it.view != null }.requireView(), cls)
        }
        assertEquals(listOf("p1"), on("帖子", VStaggerTopic::class.java).map { it.data.id })
        assertEquals(listOf("h1"), on("医院", Hospital::class.java).map { it.id })
        assertEquals(listOf("a1"), on("文章", VArticle::class.java).map { it.id })
    }
}
