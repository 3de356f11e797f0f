/*
 * Drives the home screen and its search in Robolectric. Each check compares the screen with
 * answers fetched straight from the same Api calls the app makes. Every test opens the main
 * activity through Flow for a phone number, clicks live views, and waits for lists to fill before
 * it asserts. Navigation to container screens is read in opened(), which takes started-activity
 * intents off the application's queue and reads the fragment name and argument bundle from their
 * extras. The search tests share openSearch, search, results and row, and call them in that order:
 * open the screen, submit a word, pick a tab, then lay out a row. Tests that publish posts, follow
 * users or join circles undo the change before they end.
 */
package com.obvovex.zaozi

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.databinding.CircleSearchFragmentBinding
import com.obvovex.zaozi.databinding.HomeFragmentBinding
import com.obvovex.zaozi.databinding.HomeSearchFragmentBinding
import com.obvovex.zaozi.databinding.SearchCommonLayoutBinding
import com.obvovex.zaozi.model.ArticleAModel
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.hospital.model.Doctor
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.obvovex.zaozi.ui.search.home.model.SearchTopicAModel
import com.obvovex.zaozi.model.OtherUserAModel
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.home.model.OtherSearchAModel
import com.obvovex.zaozi.model.TopicDraftAModel
import com.obvovex.zaozi.ui.cmty.CmtyHomePageFragment
import com.obvovex.zaozi.ui.cmty.circle.CircleIndexFragment
import com.obvovex.zaozi.ui.cmty.article.ArticleDetailFragment
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageFragment
import com.obvovex.zaozi.ui.cmty.circle.square.SearchCircleFragment
import com.obvovex.zaozi.ui.cmty.topic.TopicCtgContentHomePageFragment
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailFragment
import com.obvovex.zaozi.ui.home.HomeFragment
import com.obvovex.zaozi.ui.hospital.HospitalDetailFragment
import com.obvovex.zaozi.ui.hospital.HospitalHomeFragment
import com.obvovex.zaozi.ui.main.MainActivity
import com.obvovex.zaozi.ui.psychology.PsychologyFragment
import com.obvovex.zaozi.ui.search.home.HomeCommonSearchFragment
import com.obvovex.zaozi.ui.search.home.HomeSearchFragment
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.obvovex.zaozi.ui.web.RichTextFragment
import com.obvovex.zaozi.ui.web.WebFragment
import com.obvovex.zaozi.ui.welfare.WelfareFragment
import com.obvovex.zaozi.widget.SearchTextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home page (header, feed, function entries) and the home search with its seven result tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchJobsTest {

    /**
     * Flow prepares shared test state before each test.
     */
    @Before
    fun setUp() = Flow.setUp()

    /**
     * The history test also calls Flow.tearDown partway through, to close the first search screen
     * before it opens a second one.
     */
    @After
    fun tearDown() = Flow.tearDown()

    /**
     * single() fails unless exactly one HomeFragment is attached to the main activity.
     */
    private fun openHome(phone: String): Pair<MainActivity, HomeFragment> {
        val main = Flow.openMain(phone)
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /** The home search, opened from the home page's search bar, with no history left from earlier tests. */
    private fun openSearch(phone: String, keepHistory: Boolean = false): Pair<HomeSearchFragment, HomeSearchFragmentBinding> {
        // Clearing the history table before the screen opens means the suggestion page starts with
        // an empty history flow. keepHistory = true keeps the words that an earlier screen saved.
        if (!keepHistory) runBlocking { AppData.database.historyDao.deleteAll() }
        val (main, home) = openHome(phone)
        // Tapping the home search bar starts a new activity. Flow.next(main) returns it, and
        // hosted picks the app's fragment from it.
        Flow.click(Flow.find(home.requireView(), SearchTextView::class.java)!!)
        val f = hosted(Flow.next(main)) as HomeSearchFragment
        return f to Flow.binding(f.requireView())
    }

    /**
     * Setting the text alone only brings up the preview list. The IME search action submits the
     * word, and idle lets the result tabs and the history write run.
     */
    private fun search(b: HomeSearchFragmentBinding, word: String) {
        b.etSearch.setText(word)
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Flow.idle()
    }

    /** Result tab [index] once its list holds records, laid out. */
    private fun results(f: HomeSearchFragment, b: HomeSearchFragmentBinding, index: Int): RecyclerView {
        // Setting the pager's item makes ViewPager2 create that tab's fragment. mFragments is
        // indexed by tab position, and the tests use 0 hospitals, 1 doctors, 2 articles, 3 posts,
        // 4 users, 5 topics and 6 circles.
        b.includeResult.viewPager.currentItem = index
        val rv = (f.mFragments[index] as HomeCommonSearchFragment<*, *>).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The records can arrive before any rows are laid out, so frames() follows the wait.
        // Without it, row() could find no view holder.
        Flow.waitFor { Flow.records(rv).isNotEmpty() }
        frames()
        return rv
    }

    /** Lets layout passes run. */
    private fun frames() = Flow.idleFor(Duration.ofMillis(100))

    /**
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out, so
     * the method scrolls there and lets a layout pass run first. The !! fails the test if the row
     * still has no holder.
     */
    private fun row(rv: RecyclerView, position: Int = 0): View {
        rv.scrollToPosition(position)
        frames()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The fragment a container activity hosts (Glide adds one of its own). */
    private fun hosted(a: Activity): Fragment =
        (a as FragmentActivity).supportFragmentManager.fragments.first { it.javaClass.name.startsWith("com.obvovex") }

    /** The fragment class and arguments of the container screen the app opened last. */
    private fun opened(): Pair<String, Bundle?> {
        // nextStartedActivity removes the intent it returns, so each call takes the oldest launch
        // still queued and the next call sees the one after it. The name and bundle come from that
        // intent's container extras.
        var name: String? = null
        var args: Bundle? = null
        Flow.waitFor {
            val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (i != null) {
                name = i.getStringExtra("am_container_fragment_name")
                args = i.getBundleExtra("am_container_fragment_argument")
            }
            i != null
        }
        return name!! to args
    }

    @Test
    fun homePageShowsButtonsBannerAndTodaysArticles() {
        val (_, home) = openHome("13800000001")
        val b = Flow.binding<HomeFragmentBinding>(home.requireView())
        // The expected labels come from the button-group API. The wait passes only when every one
        // of them appears as text inside the grid.
        val buttons = runBlocking { Api.home.getButtonGroup() }.data!!.map { it.iconName!! }
        Flow.waitFor { buttons.all { Flow.findText(b.gridViewPage, it) != null } }
        // The article list must hold exactly three records and the banner two real pages.
        // realCount is used because the adapter may report more items for looping.
        Flow.waitFor { Flow.records(b.rvArticle).size == 3 && b.banner.adapter?.realCount == 2 }

        // "换一换" brings the next three recommended articles.
        fun shown() = Flow.records(b.rvArticle).map { (it as ArticleAModel).id }
        // Ids are compared rather than objects. The wait ends at the first change, and the size
        // check then confirms the new batch is still three.
        val before = shown()
        Flow.click(Flow.findText(home.requireView(), "换一换")!!)
        Flow.waitFor { shown() != before }
        assertEquals(3, shown().size)

        // Today's article opens its detail page.
        frames()
        val first = Flow.records(b.rvArticle)[0] as ArticleAModel
        Flow.click(row(b.rvArticle))
        val (name, args) = opened()
        // articleType 1 opens ArticleDetailFragment; every other value opens RichTextFragment.
        // Either way the article id travels as extra_data.
        assertEquals(if (first.articleType == 1) ArticleDetailFragment::class.java.name else RichTextFragment::class.java.name, name)
        assertEquals(first.id, args!!.getString("extra_data"))

        // The banner opens the link of the picture shown: article a1.
        Flow.click(Flow.find(b.banner, ImageView::class.java)!!)
        val (bannerTarget, bannerArgs) = opened()
        assertEquals(ArticleDetailFragment::class.java.name, bannerTarget)
        assertEquals("a1", bannerArgs!!.getString("extra_data"))
    }

    @Test
    fun homeFeedLoadsTheNextPageAtItsEnd() {
        // A fresh phone gives an account with no posts of its own. Flow.session signs it in, so
        // the publish calls below run as that account.
        val phone = Flow.newPhone()
        Flow.session(phone)
        // 21 posts at least: more than the feed's page of 20.
        val titles = (1..15).map { "首页动态$it-$phone" }
        titles.forEach {
            runBlocking { Api.circle.publishingTopic(TopicDraftAModel(content = "内容", imgs = null, latitude = null, longitude = null,
                province = null, region = null, status = "1", title = it, topicId = null, remindUserId = null, remindUserName = null)) }
        }
        // One request of size 100 fetches the whole discover list as the expected order. The UI
        // must end up with the same ids, first page and second page together.
        val all = runBlocking { Api.circle.getDiscoverTopicPage("", 1, 100) }.data!!.records!!
        try {
            assertTrue(all.size > 20)
            val (_, home) = openHome(phone)
            val rv = home.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // The feed's first page holds 20 rows. Scrolling to position 19, the last of them,
            // makes the list ask for the next page until it matches all.size.
            Flow.waitFor { Flow.records(rv).size == 20 }
            rv.scrollToPosition(19)
            frames()
            Flow.waitFor { Flow.records(rv).size == all.size }
            assertEquals(all.map { it.id }, Flow.records(rv).map { (it as StaggeredData).id })

            // A post opens its detail page.
            rv.scrollToPosition(0)
            frames()
            Flow.click(row(rv))
            val (name, args) = opened()
            assertEquals(TopicDetailFragment::class.java.name, name)
            assertEquals(all[0].id, args!!.getString("extra_data"))
        } finally {
            // Running in finally removes only this test's posts, even when an assertion above
            // fails.
            all.filter { it.title in titles }.forEach { runBlocking { Api.circle.deleteTopic(it.id!!) } }
        }
    }

    @Test
    fun homeFunctionButtonsOpenTheirPages() {
        val (main, home) = openHome("13800000001")
        val grid = Flow.binding<HomeFragmentBinding>(home.requireView()).gridViewPage
        Flow.waitFor { Flow.findText(grid, "家长圈子") != null }
        // The click goes to the label's parent rather than to the text view itself.
        fun press(label: String) = Flow.click(Flow.findText(grid, label)!!.parent as View)

        // Each pair names a button label and the fragment it must open. The label doubles as the
        // assertion message, so a failure shows which button broke.
        for ((label, page) in listOf("医院医生" to HospitalHomeFragment::class.java, "福利政策" to WelfareFragment::class.java,
                "心理关怀" to PsychologyFragment::class.java)) {
            press(label)
            assertEquals(label, page.name, opened().first)
        }
        // The autism test is a web page of the button's address, told the baby's id.
        press("自闭症筛查")
        // The web page's address travels in extra_data and ends with the baby's id.
        val (web, args) = opened()
        assertEquals(WebFragment::class.java.name, web)
        assertEquals("http://h5.kidsapp.example/#/autism?babyId=b1", args!!.getString("extra_data"))

        // The circles button switches to the community tab, on its circle page.
        press("家长圈子")
        // No activity is started here. The community fragment must become visible inside the same
        // main activity, with its radio button checked and the home fragment hidden.
        val cmty = main.supportFragmentManager.fragments.filterIsInstance<CmtyHomePageFragment>().single()
        Flow.waitFor { cmty.isVisible && cmty.view != null }
        assertTrue(main.findViewById<RadioButton>(R.id.btn_community).isChecked)
        assertTrue(home.isHidden)
        val pager = cmty.requireView().findViewById<ViewPager2>(R.id.vp_tab)
        // FragmentStateAdapter tags each child fragment "f" plus its item id. With default ids
        // that equals the current position, so this finds the page now shown.
        Flow.waitFor { cmty.childFragmentManager.findFragmentByTag("f${pager.currentItem}") is CircleIndexFragment }
    }

    @Test
    fun homeSearchSuggestsRemembersAndSearches() {
        val (f, b) = openSearch("13800000001")
        val suggest = b.includeSuggest
        // Hot words come from what everybody searched most.
        val hot = runBlocking { Api.home.getOtherSearch() }.data!!.map { it.search }
        // The hot list must match the API's answer in the same order. The history flow is empty
        // because openSearch cleared the table.
        Flow.waitFor { Flow.records(suggest.rvOther).map { (it as OtherSearchAModel).search } == hot }
        Flow.waitFor { suggest.banner.adapter?.realCount == 1 }
        assertEquals(0, suggest.flowLayout.childCount)

        // Typing shows the names that hold the text.
        b.etSearch.setText("感统")
        val preview = b.includePreview.rvPreview
        Flow.waitFor { Flow.records(preview).isNotEmpty() }
        val names = Flow.records(preview).map { (it as OtherSearchAModel).search!! }
        assertTrue(names.toString(), names.all { "感统" in it } && "感统训练小游戏" in names)
        assertEquals(View.VISIBLE, b.includePreview.previewPage.visibility)

        // A suggestion searches: the result tabs show, the word goes into the history.
        frames()
        // The row is chosen by the index of the exact name, so the test does not depend on the
        // preview's order.
        Flow.click(row(preview, names.indexOf("感统训练小游戏")))
        assertEquals("感统训练小游戏", b.etSearch.text.toString())
        assertEquals(View.GONE, b.includePreview.previewPage.visibility)
        assertEquals(View.GONE, suggest.suggestPage.visibility)
        // Tab 5 is the topic tab. results() fails if that list never receives records.
        results(f, b, 5)

        // Emptying the field brings the suggestions back; a hot word searches too; the history lists the newest first.
        b.etSearch.setText("")
        Flow.idle()
        assertEquals(View.VISIBLE, suggest.suggestPage.visibility)
        Flow.click(row(suggest.rvOther, 0))
        assertEquals(hot[0], b.etSearch.text.toString())
        fun history() = (0 until suggest.flowLayout.childCount).map { (suggest.flowLayout.getChildAt(it) as TextView).text.toString() }
        Flow.waitFor { history() == listOf(hot[0], "感统训练小游戏") }

        // The history is kept: a new search screen shows it, and a word of it searches again.
        Flow.tearDown()
        // keepHistory leaves the saved rows in place, so the new screen's flow must show both
        // words. Child 1 is the older one.
        val (f2, b2) = openSearch("13800000001", keepHistory = true)
        val flow2 = b2.includeSuggest.flowLayout
        Flow.waitFor { flow2.childCount == 2 }
        Flow.tap(flow2.getChildAt(1))
        assertEquals("感统训练小游戏", b2.etSearch.text.toString())
        results(f2, b2, 5)

        // Clearing empties it: emptying the field brings the history back, with its clear button.
        b2.etSearch.setText("")
        Flow.idle()
        // The clear button is found by its content description. single() requires exactly one such
        // view on the suggestion page.
        Flow.click(ArrayList<View>().also { b2.includeSuggest.root.findViewsWithText(it, "清空", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single())
        Flow.waitFor { flow2.childCount == 0 }
    }

    @Test
    fun searchHistoryKeepsTheNewestTwenty() {
        val (_, b) = openSearch("13800000001")
        // 25 words searched one after another, then the third again: it moves to the front.
        ((1..25).map { "词$it" } + "词3").forEach {
            search(b, it)
            frames()
        }
        b.etSearch.setText("")
        val flow = b.includeSuggest.flowLayout
        fun history() = (0 until flow.childCount).map { (flow.getChildAt(it) as TextView).text.toString() }
        Flow.waitFor { history() == listOf("词3") + (25 downTo 7).map { "词$it" } }
        // The history is cleared so later tests start from an empty table.
        runBlocking { AppData.database.historyDao.deleteAll() }
    }

    /**
     * The home search for [word] on result tab [index]: its rows are the stand-in's answer ([expected] ids, read
     * with [id]), and the first row opens [target] with its id.
     */
    private fun searchOpens(word: String, index: Int, expected: () -> List<String?>, id: (Any?) -> String?, target: Class<*>,
                            phone: String = "13800000001"): RecyclerView =
        searchOpens(word, index, expected, id, { target }, phone)

    /**
     * This overload takes the target page as a function of the first record, for tabs where the
     * page depends on the row, such as articles. expected() is called only after the results show,
     * so it reads the same server state the screen used. The non-empty check guarantees ids[0]
     * exists.
     */
    private fun searchOpens(word: String, index: Int, expected: () -> List<String?>, id: (Any?) -> String?,
                            target: (Any?) -> Class<*>, phone: String = "13800000001"): RecyclerView {
        val (f, b) = openSearch(phone)
        search(b, word)
        val rv = results(f, b, index)
        val ids = expected()
        assertTrue(ids.isNotEmpty())
        assertEquals(ids, Flow.records(rv).map(id))
        assertOpens(rv, 0, target(Flow.records(rv)[0]), ids[0])
        return rv
    }

    /** Row [position] of [rv] opens [target] with [id]. */
    private fun assertOpens(rv: RecyclerView, position: Int, target: Class<*>, id: String?) {
        // row() scrolls to the position and lays it out before the click. opened() then takes the
        // next started container screen.
        Flow.click(row(rv, position))
        val (name, args) = opened()
        assertEquals(target.name, name)
        assertEquals(id, args!!.getString("extra_data"))
    }

    @Test
    fun searchHospitals() {
        searchOpens("康复", 0, { runBlocking { Api.home.searchHospital("康复", "0", "0") }.data!!.records!!.map { it.id } },
            { (it as Hospital).id }, HospitalDetailFragment::class.java)
        // The hospital list's own search, from its search bar (the device has no location fix).
        val rv = searchOnHospitalPage("医院", "搜索医院", "康复")
        // The hospital page's own list must match the agency-list API called with the same word
        // and arguments.
        val ids = runBlocking { Api.hospital.getAgencyList("康复", "0", "0") }.data!!.records!!.map { it.id }
        assertTrue(ids.isNotEmpty())
        assertEquals(ids, Flow.records(rv).map { (it as Hospital).id })
        assertOpens(rv, 0, HospitalDetailFragment::class.java, ids[0])
    }

    /** Home > 医院医生 > the page's [tab] > the search bar whose hint is [bar], searched for [word]: its list once it holds records. */
    private fun searchOnHospitalPage(tab: String, bar: String, word: String): RecyclerView {
        val (main, home) = openHome("13800000001")
        // The home screen asks for its buttons twice as it opens; the second answer lays the grid out anew.
        TestEnv.waitUntil(1_000) { false }
        Flow.waitFor { Flow.findText(home.requireView(), "医院医生")?.isShown == true }
        Flow.click(Flow.findText(home.requireView(), "医院医生")!!.parent as View)
        val page = Flow.next(main)
        var title = Flow.findText(page.window.decorView, tab)!!
        // Climbing the parents until one is clickable reaches the view that handles the tab
        // switch.
        while (!title.isClickable) title = title.parent as View
        Flow.click(title)
        // This is a depth-first search for the first TextView whose hint equals bar. It returns
        // null if no view has that hint.
        fun hinted(v: View): View? = if (v is TextView && v.hint?.toString() == bar) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { hinted(g.getChildAt(it)) } }
        Flow.click(hinted(page.window.decorView)!!)
        // The search bar opens another container activity. Its hosted fragment is bound as the
        // common search layout.
        val b = Flow.binding<SearchCommonLayoutBinding>(hosted(Flow.next(page)).requireView())
        b.etSearch.setText(word)
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Flow.waitFor { Flow.records(b.include.recyclerView).isNotEmpty() }
        frames()
        return b.include.recyclerView
    }

    @Test
    fun searchDoctors() {
        // Doctors are checked by their rows rather than by opening them. The first row must show
        // the first doctor's name.
        val (f, b) = openSearch("13800000001")
        search(b, "自闭症")
        val rv = results(f, b, 1)
        val expected = runBlocking { Api.home.searchDoctor(keyword = "自闭症") }.data!!.records!!
        assertEquals(expected.map { it.id }, Flow.records(rv).map { (it as Doctor).id })
        assertTrue(Flow.findText(row(rv), expected[0].name!!) != null)
        // The doctor tab's own search, from its search bar: by the doctor's name.
        val own = searchOnHospitalPage("医生", "搜索医生", "张华")
        // Only the name argument is set; the other four filters are null.
        val doctors = runBlocking { Api.hospital.getDoctorList(null, null, null, null, "张华") }.data!!.records!!
        assertEquals(doctors.map { it.id }, Flow.records(own).map { (it as Doctor).id })
        assertTrue(Flow.findText(row(own), doctors[0].name!!) != null)
    }

    @Test
    fun searchArticlesOpenNativeOrRichTextPages() {
        fun page(a: Any?) = if ((a as ArticleAModel).articleType == 1) ArticleDetailFragment::class.java else RichTextFragment::class.java
        val rv = searchOpens("家长", 2, { runBlocking { Api.home.searchArticle(keyword = "家长") }.data!!.records!!.map { it.id } },
            { (it as ArticleAModel).id }, ::page)
        // A row of the other kind opens the other page.
        val other = Flow.records(rv).indexOfFirst { page(it) != page(Flow.records(rv)[0]) }
        assertTrue(other > 0)
        assertOpens(rv, other, page(Flow.records(rv)[other]), (Flow.records(rv)[other] as ArticleAModel).id)
    }

    @Test
    fun searchPosts() {
        searchOpens("感统", 3, { runBlocking { Api.home.searchPost(keyword = "感统") }.data!!.records!!.map { it.id } },
            { (it as StaggeredData).id }, TopicDetailFragment::class.java)
    }

    @Test
    fun searchTopics() {
        searchOpens("打卡", 5, { runBlocking { Api.home.searchTopic(keyword = "打卡") }.data!!.records!!.map { it.id } },
            { (it as SearchTopicAModel).id }, TopicCtgContentHomePageFragment::class.java)
    }

    @Test
    fun searchUsersAndFollowOne() {
        // A fresh account follows nobody. found() queries the server again on each call, so the
        // waits below see the follow change as it happens.
        val phone = Flow.newPhone()
        fun found() = runBlocking { Api.home.searchUser(keyword = "王老师") }.data!!.records!!
        val rv = searchOpens("王老师", 4, { found().map { it.id } }, { (it as OtherUserAModel).id },
            UserProfileFragment::class.java, phone)
        assertTrue(!found()[0].follow)
        Flow.click(row(rv).findViewById(R.id.tv_follow))
        Flow.waitFor { found()[0].follow }
        Flow.waitFor { (Flow.records(rv)[0] as OtherUserAModel).follow }
        // Unfollowing asks first.
        Flow.click(row(rv).findViewById(R.id.tv_follow))
        Flow.click(Flow.findText(rv.rootView, "确定")!!)
        Flow.waitFor { !found()[0].follow && !(Flow.records(rv)[0] as OtherUserAModel).follow }
    }

    @Test
    fun searchCirclesAndJoinOne() {
        // A fresh account has joined no circles, so the first result starts unjoined.
        val phone = Flow.newPhone()
        fun found() = runBlocking { Api.home.searchCircle(keyword = "辅食") }.data!!.records!!
        val rv = searchOpens("辅食", 6, { found().map { it.id } }, { (it as VCircle).data.id },
            CircleHomepageFragment::class.java, phone)
        assertTrue(!found()[0].isJoin)
        Flow.click(row(rv).findViewById(R.id.act_follow))
        Flow.waitFor { found()[0].isJoin }
        // The list row's vIsFollowed must catch up with the server's isJoin.
        Flow.waitFor { (Flow.records(rv)[0] as VCircle).vIsFollowed }
        runBlocking { Api.circle.unfollowCircle(found()[0].id) }
    }

    @Test
    fun circleSquareSearchFindsAndJoinsCircles() {
        // The route is: community tab, then the 圈子 page, then its icon to open the circle square,
        // then the square's search bar to reach SearchCircleFragment.
        val main = Flow.openMain(Flow.newPhone())
        Flow.click(main.findViewById(R.id.btn_community))
        val cmty = main.supportFragmentManager.fragments.filterIsInstance<CmtyHomePageFragment>().single()
        Flow.click(Flow.findText(cmty.requireView(), "圈子")!!)
        // The wait passes once a CircleIndexFragment shows its unjoined group. It is checked
        // across all child fragments because the pager may hold several.
        Flow.waitFor { cmty.childFragmentManager.fragments.any { it is CircleIndexFragment && it.view?.findViewById<View>(R.id.g_unjoin)?.isShown == true } }
        val circles = cmty.childFragmentManager.fragments.filterIsInstance<CircleIndexFragment>().first { it.view != null }
        Flow.click(circles.requireView().findViewById(R.id.iv))
        val square = Flow.next(main)
        Flow.click(hosted(square).requireView().findViewById(R.id.tv_search))
        val f = hosted(Flow.next(square)) as SearchCircleFragment
        val b = Flow.binding<CircleSearchFragmentBinding>(f.requireView())

        // Typing searches the circles by name.
        b.etSearch.setText("辅食")
        fun found() = runBlocking { CircleApi.getCirclesForSearch("辅食", 1, 100) }.data!!.records!!
        val rv = Flow.find(b.refreshLayout, RecyclerView::class.java)!!
        val ids = found().map { it.data.id }
        assertTrue(ids.isNotEmpty())
        Flow.waitFor { Flow.records(rv).map { (it as VCircle).data.id } == ids }
        frames()
        assertTrue(!found()[0].data.isJoin)
        Flow.click(row(rv).findViewById(R.id.act_follow))
        Flow.waitFor { found()[0].data.isJoin }
        // Joining must leave the row clickable, and the first row must still open that circle's
        // home page.
        assertOpens(rv, 0, CircleHomepageFragment::class.java, ids[0])
        runBlocking { Api.circle.unfollowCircle(ids[0]) }
    }
}
