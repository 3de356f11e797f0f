/*
 * Exercises the community screens end to end under Robolectric. Each test signs in through
 * openCmty, which calls Flow.openMain, and moves through fragments and activities by tapping
 * views. It then compares the ids in the lists' records with fixed expected ids. The helpers find
 * a child fragment once it has a view, the first BaseQuickAdapter in a view tree, and the single
 * fragment a container activity hosts. records() waits for data before reading it, so assertions
 * do not read a list that is still empty. Tests that change server state by following users,
 * editing an introduction or appointing an admin undo it through Api calls; the join test leaves
 * its circle again through the UI.
 */
package com.obvovex.zaozi

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.ui.cmty.CmtyHomePageFragment
import com.obvovex.zaozi.ui.cmty.circle.CircleIndexArticleFragment
import com.obvovex.zaozi.ui.cmty.circle.CircleIndexFragment
import com.obvovex.zaozi.ui.cmty.circle.CircleIndexStaggeredFragment
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleDetailFragment
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageFragment
import com.obvovex.zaozi.ui.cmty.circle.detail.CircleHomepageStaggeredFragment
import com.obvovex.zaozi.ui.cmty.circle.member.CircleAllMemberFragment
import com.obvovex.zaozi.ui.cmty.circle.member.CircleManagerSetFragment
import com.obvovex.zaozi.ui.cmty.circle.member.VSectionMember
import com.obvovex.zaozi.ui.cmty.circle.square.CircleCardInfoListFragment
import com.obvovex.zaozi.ui.cmty.circle.square.CircleSquareIndexFragment
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.cmty.discover.DiscoverIndexFragment
import com.obvovex.zaozi.ui.cmty.discover.DiscoverStaggeredFragment
import com.obvovex.zaozi.ui.cmty.followed.FollowedIndexDataDelegate
import com.obvovex.zaozi.ui.cmty.followed.FollowedIndexFragment
import com.obvovex.zaozi.ui.cmty.followed.model.VFollowedTopic
import com.obvovex.zaozi.ui.cmty.publish.PublishFragment
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredData
import com.obvovex.zaozi.ui.cmty.topic.TopicCtgItemStaggeredFragment
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.obvovex.zaozi.ui.main.MainActivity
import com.obvovex.zaozi.widget.popup.CommonFullEditPopup
import com.obvovex.zaozi.model.CircleMemberRelationAModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The community tab's pages, the circle square, circle homepage/details/members/management, and topic pages. */
@RunWith(RobolectricTestRunner::class)
class CmtyJobsTest {

    @Before
    fun setUp() = Flow.setUp()

    @After
    fun tearDown() = Flow.tearDown()

    /**
     * Taps the bottom-bar community button and returns the main activity's CmtyHomePageFragment.
     * single() fails if the tap left none or more than one.
     */
    private fun openCmty(phone: String): Pair<MainActivity, CmtyHomePageFragment> {
        val main = Flow.openMain(phone)
        Flow.click(main.findViewById(R.id.btn_community))
        return main to main.supportFragmentManager.fragments.filterIsInstance<CmtyHomePageFragment>().single()
    }

    /**
     * Only fragments with a view count, since a pager can keep page fragments whose view is gone
     * and requireView on them would throw. The first matching T in the manager's list is returned,
     * so with several live pages of one type the earliest listed wins.
     */
    private inline fun <reified T : Fragment> child(parent: Fragment): T {
        Flow.waitFor { parent.childFragmentManager.fragments.any { it is T && it.view != null } }
        return parent.childFragmentManager.fragments.filterIsInstance<T>().first { it.view != null }
    }

    /** The fragment a container activity hosts (Glide's own fragment aside). */
    private fun hosted(a: Activity): Fragment =
        (a as FragmentActivity).supportFragmentManager.fragments.single { it !is SupportRequestManagerFragment }

    /**
     * Depth-first search: it returns the view itself if it is a RecyclerView with a
     * BaseQuickAdapter, and otherwise searches each child in order. The first hit is returned, and
     * null if the tree has none.
     */
    private fun adapter(v: View): BaseQuickAdapter<*, *>? {
        ((v as? RecyclerView)?.adapter as? BaseQuickAdapter<*, *>)?.let { return it }
        if (v is ViewGroup) for (i in 0 until v.childCount) adapter(v.getChildAt(i))?.let { return it }
        return null
    }

    /** The records of the first list under [f]'s view, once it holds some. */
    private fun records(f: Fragment): List<Any?> {
        // adapter() is searched again after the wait because the list or its adapter may only
        // appear once the page has loaded.
        Flow.waitFor { adapter(f.requireView())?.data?.isNotEmpty() == true }
        return adapter(f.requireView())!!.data
    }

    /**
     * Every record is cast to StaggeredData, so this helper fits only the staggered post lists.
     */
    private fun postIds(f: Fragment) = records(f).map { (it as StaggeredData).id }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Taps a tab (or any text) and lets the pager's scroll run to its end. */
    private fun clickText(root: View, s: String) {
        Flow.click(Flow.findText(root, s) ?: throw AssertionError("no '$s'"))
        // The two-second idle lets the pager's page change finish before the caller reads the new
        // page.
        Flow.idleFor(Duration.ofSeconds(2))
    }

    /** The page of [parent]'s pager whose argument "extra_data" mentions [key]. */
    private inline fun <reified T : Fragment> page(parent: Fragment, key: String): T {
        // toString() on a missing argument gives the text null, so such pages never match. The
        // match is a substring of the whole value; for example, key tt3 picks the page whose
        // extra_data text contains tt3.
        val find = { parent.childFragmentManager.fragments.filterIsInstance<T>()
            .firstOrNull { it.view != null && it.arguments?.get("extra_data").toString().contains(key) } }
        Flow.waitFor { find() != null }
        return find()!!
    }

    /** The words a person sees under [root]: shown texts with a size, inside the window. */
    private fun seen(root: View): List<String> = if (root is ViewGroup) (0 until root.childCount).flatMap { seen(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.takeIf { it.isShown && it.width > 0 && it.getGlobalVisibleRect(Rect()) }?.text?.toString())

    /**
     * single() demands exactly one view whose content description matches the label, and fails on
     * none or on duplicates.
     */
    private fun described(root: View, label: String): View =
        ArrayList<View>().also { root.findViewsWithText(it, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()

    /**
     * Reads the circle's first 100 members straight from the API. A null result means the user is
     * not among them, which is how the tests tell a member from a non-member.
     */
    private fun member(circleId: String, uid: String): CircleMemberRelationAModel? =
        runBlocking { Api.circle.getCircleMemberRelationPage(circleId, 1, 100) }.data!!.records!!.find { it.userId == uid }

    @Test
    fun followedFeedShowsPostsOfFollowedUsersThenRecommendations() {
        val (_, cmty) = openCmty("13800000001")
        val page = child<FollowedIndexFragment>(cmty)
        val items = records(page).map { it as FollowedIndexDataDelegate<*> }
        // u1 follows u3 and u4: their posts, newest first; the rest of the list recommends users.
        assertEquals(listOf("p4", "p2", "p1"), items.filter { it.itemViewType == 1 }.map { (it.real as VFollowedTopic).id })
        // The three posts come first. They are followed by exactly one row of type 4, and every
        // later row is a recommendation of type 3, of which there must be at least one.
        assertEquals(listOf(1, 1, 1, 4), items.map { it.itemViewType }.take(4))
        assertTrue(items.drop(4).all { it.itemViewType == 3 } && items.size > 4)
    }

    @Test
    fun followedFeedOfUserFollowingNobodyShowsTheEmptyRow() {
        val (_, cmty) = openCmty(Flow.newPhone())
        val items = records(child<FollowedIndexFragment>(cmty)).map { it as FollowedIndexDataDelegate<*> }
        // A new phone number gives a fresh user who follows nobody, so the feed's first item must
        // be the type-2 row.
        assertEquals(2, items.first().itemViewType)
    }

    @Test
    fun discoverFeedFiltersByTopicCategory() {
        val (_, cmty) = openCmty("13800000001")
        clickText(cmty.requireView(), "发现")
        val discover = child<DiscoverIndexFragment>(cmty)
        // With no category chosen, the discover page holds six posts. Tapping the category tab
        // must bring a page whose extra_data mentions tt3 and holds only p3.
        assertEquals(6, postIds(child<DiscoverStaggeredFragment>(discover)).size)
        clickText(discover.requireView(), "心情日记")
        assertEquals(listOf("p3"), postIds(page<DiscoverStaggeredFragment>(discover, "tt3")))
    }

    @Test
    fun circlePageShowsMyCirclesTheirArticlesAndPosts() {
        val (_, cmty) = openCmty("13800000001")
        clickText(cmty.requireView(), "圈子")
        val page = child<CircleIndexFragment>(cmty)
        val joined = page.requireView().findViewById<RecyclerView>(R.id.rv_joined)
        // adapter(joined)!! assumes the joined list already has its adapter when the wait starts.
        Flow.waitFor { adapter(joined)!!.data.isNotEmpty() }
        assertEquals(setOf("c1", "c2", "c3", "c4"), adapter(joined)!!.data.map { (it as VCircle).data.id }.toSet())
        assertTrue(page.requireView().findViewById<View>(R.id.g_joined).isShown)
        // Articles of my circles: the pinned one first, then newest.
        assertEquals(listOf("a1", "a3", "a2"), records(child<CircleIndexArticleFragment>(page)).map { (it as VArticle).id })
        clickText(page.requireView(), "圈子·话题")
        // The staggered tab lists all six posts in descending id order.
        assertEquals(listOf("p6", "p5", "p4", "p3", "p2", "p1"), postIds(child<CircleIndexStaggeredFragment>(page)))
    }

    @Test
    fun squareListsCirclesByCategoryAndJoinedOnes() {
        val (main, cmty) = openCmty("13800000001")
        clickText(cmty.requireView(), "圈子")
        val page = child<CircleIndexFragment>(cmty)
        Flow.waitFor { page.requireView().findViewById<View>(R.id.g_joined).isShown }
        Flow.click(page.requireView().findViewById(R.id.tv_all))
        // Flow.next(main) is the activity started from main, and the square is that container's
        // only non-Glide fragment.
        val square = Flow.next(main)
        val index = hosted(square) as CircleSquareIndexFragment
        // "All" opens the joined tab.
        val joined = child<CircleCardInfoListFragment>(index)
        assertEquals(setOf("c1", "c2", "c3", "c4"), records(joined).map { (it as VCircle).data.id }.toSet())
        clickText(index.requireView(), "广场")
        // The square list fragment is found by its simple class name and must have a live view.
        val list = index.childFragmentManager.fragments.first { it.javaClass.simpleName == "CircleSquareListFragment" && it.view != null }
        assertEquals(listOf("c1", "c2"), records(page<CircleCardInfoListFragment>(list, "ct1")).map { (it as VCircle).data.id })
        // seen() counts only texts visible on screen, so this checks that the first category's
        // circles are the ones showing.
        Flow.waitFor { seen(list.requireView()).containsAll(listOf("自闭症康复交流圈", "语言发育打卡")) }
        clickText(list.requireView(), "同城互助")
        val third = page<CircleCardInfoListFragment>(list, "ct3")
        assertEquals(listOf("c4"), records(third).map { (it as VCircle).data.id })
        // The tapped category's page is the one on screen, showing its circles in place of the first's.
        Flow.waitFor { third.requireView().isShown && "北京家长互助群" in seen(list.requireView()) }
        // After the switch, the first category's circle name is no longer visible, even though its
        // page may still have a view.
        assertFalse("自闭症康复交流圈" in seen(list.requireView()))
    }

    @Test
    fun joiningAndLeavingACircleFromTheSquare() {
        // A fresh user has joined nothing, so the community tab shows g_unjoin, and tapping iv
        // opens the square.
        val (main, cmty) = openCmty(Flow.newPhone())
        clickText(cmty.requireView(), "圈子")
        val page = child<CircleIndexFragment>(cmty)
        Flow.waitFor { page.requireView().findViewById<View>(R.id.g_unjoin).isShown }
        Flow.click(page.requireView().findViewById(R.id.iv))
        val square = Flow.next(main)
        val index = hosted(square) as CircleSquareIndexFragment
        val list = index.childFragmentManager.fragments.first { it.javaClass.simpleName == "CircleSquareListFragment" && it.view != null }
        val cards = child<CircleCardInfoListFragment>(list)
        records(cards)
        // Walks the card page's views breadth-first, one level at a time, and stops at the first
        // empty level; the first RecyclerView found is the card list.
        val rv = cards.requireView().let { v -> generateSequence(listOf(v)) { l -> l.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<RecyclerView>().first() }
        Flow.idle()
        val follow = rv.getChildAt(0).findViewById<TextView>(R.id.act_follow)
        assertEquals("加入", follow.text.toString())
        Flow.click(follow)
        // The join is checked twice: on the server through member(), and in the first row's button
        // text.
        Flow.waitFor { member("c1", AppData.uid) != null }
        Flow.waitFor { rv.getChildAt(0).findViewById<TextView>(R.id.act_follow).text.toString() == "已加入" }
        // The community tab behind learns of it.
        Flow.waitFor { page.requireView().findViewById<View>(R.id.g_joined).isShown }
        // The community tab's joined adapter must now hold only c1, the single circle this user
        // joined.
        assertEquals(listOf("c1"), page.joinedAdapter.data.map { it.data.id })

        // Leaving asks first.
        Flow.click(rv.getChildAt(0).findViewById(R.id.act_follow))
        // The confirmation is searched from the square activity's decor view, where its button is
        // expected.
        clickText(square.window.decorView, "确定")
        Flow.waitFor { member("c1", AppData.uid) == null }
        Flow.waitFor { page.requireView().findViewById<View>(R.id.g_unjoin).isShown }
    }

    /** The row of [list]'s record [index], scrolled into view. */
    private fun row(list: RecyclerView, index: Int): View {
        // Adapter positions count header rows, so the record index is shifted by
        // headerLayoutCount. The list is scrolled and idled first because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        val pos = index + (list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
        list.scrollToPosition(pos)
        Flow.idle()
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun homepage(main: MainActivity, cmty: CmtyHomePageFragment, circleId: String): Activity {
        clickText(cmty.requireView(), "圈子")
        val page = child<CircleIndexFragment>(cmty)
        val joined = page.requireView().findViewById<RecyclerView>(R.id.rv_joined)
        Flow.waitFor { page.joinedAdapter.data.isNotEmpty() }
        Flow.idle()
        // The row of circleId is chosen by its index in the joined adapter, so the circle must be
        // one this user has joined.
        Flow.click(row(joined, page.joinedAdapter.data.indexOfFirst { it.data.id == circleId }))
        return Flow.next(main)
    }

    @Test
    fun circleHomepageShowsItsPostsByTabAndTheOwnersArticles() {
        val (main, cmty) = openCmty("13800000001")
        val home = homepage(main, cmty, "c1")
        val f = hosted(home) as CircleHomepageFragment
        val v = f.requireView()
        Flow.waitFor { text(v, R.id.tv_hd_name) == "自闭症康复交流圈" }
        // The owner's articles are awaited as two child views before the join count is compared.
        Flow.waitFor { v.findViewById<ViewGroup>(R.id.g_circle_owner_article).childCount == 2 }
        assertEquals("4人加入", text(v.findViewById(R.id.hd_cardinfo), R.id.tv_join_numb))
        // Taps a tab, then reads the staggered page whose extra_type argument equals type,
        // considering only pages with a live view.
        fun tab(title: String, type: String): List<String?> {
            clickText(v, title)
            return postIds(f.childFragmentManager.fragments.filterIsInstance<CircleHomepageStaggeredFragment>()
                .first { it.view != null && it.requireArguments().getString("extra_type") == type })
        }
        assertEquals(listOf("p5", "p4", "p1"), tab("最新", "new"))
        assertEquals(listOf("p1"), tab("精华", "marrow"))
        // Only the top post of the hot tab is fixed by these assertions; the order after it is not
        // checked.
        assertEquals("p1", tab("热门", "hot").first())
    }

    private fun circleDetail(phone: String, circleId: String): Pair<Activity, CircleDetailFragment> {
        val (main, cmty) = openCmty(phone)
        val home = homepage(main, cmty, circleId)
        // Tapping the circle name in the homepage's card header opens the details activity, once
        // the name has loaded.
        val hd = hosted(home).requireView().findViewById<View>(R.id.hd_cardinfo)
        Flow.waitFor { text(hd, R.id.tv_name).isNotEmpty() }
        Flow.click(hd.findViewById(R.id.tv_name))
        val detail = Flow.next(home)
        return detail to hosted(detail) as CircleDetailFragment
    }

    @Test
    fun circleDetailsListMembersAndFollowOne() {
        val (detail, f) = circleDetail("13800000005", "c1")
        val v = f.requireView()
        // The member count text is awaited first, so the details have loaded before the exact
        // strings below are compared.
        Flow.waitFor { text(v, R.id.tv_all_member) == "全部4人" }
        assertEquals("4人加入·3帖子", text(v, R.id.tv_desc))
        assertEquals("分享康复训练方法，交流干预经验，我们一起陪孩子慢慢长大。", text(v, R.id.tv_summary))
        assertFalse("only the owner sets admins", v.findViewById<View>(R.id.tv_admin_add).isShown)
        Flow.click(v.findViewById(R.id.tv_all_member))
        val all = hosted(Flow.next(detail)) as CircleAllMemberFragment
        val members = records(all).map { it as CircleMemberRelationAModel }
        // The member list order is fixed: u3, u4, u1, u5.
        assertEquals(listOf("u3", "u4", "u1", "u5"), members.map { it.userId })
        // u5 follows u3 already; follow u4 from the list.
        Flow.idleFor(Duration.ofSeconds(1))
        val list = adapter(all.requireView())!!
        val rv = list.recyclerView
        // Record 1 is u4 in that order, and adding the header count gives its adapter position.
        rv.scrollToPosition(1 + list.headerLayoutCount)
        Flow.idleFor(Duration.ofSeconds(1))
        val row = rv.findViewHolderForAdapterPosition(1 + list.headerLayoutCount)!!.itemView
        Flow.click(row.findViewById(R.id.tv_follow))
        Flow.waitFor { member("c1", "u4")!!.follow == true }
        // The follow is undone through the API so that u4's relation is as it was for later tests.
        runBlocking { Api.user.unfollowUser("u4") }
    }

    @Test
    fun ownerEditsTheIntroductionAndAppointsAnAdmin() {
        // This user owns c2, so tv_admin_add shows. The finally block puts back the introduction
        // and calls setCircleManager with an empty id, even when an assertion fails midway.
        val (detail, f) = circleDetail("13800000001", "c2")
        val v = f.requireView()
        Flow.waitFor { v.findViewById<View>(R.id.tv_admin_add).isShown }
        try {
            Flow.click(described(v, "修改简介"))
            Flow.idleFor(Duration.ofSeconds(1))
            // The edit popup is found by a breadth-first walk from the detail window's decor view.
            val popup = generateSequence(listOf(detail.window.decorView)) { l -> l.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<CommonFullEditPopup>().first()
            popup.mBinding.executePendingBindings()
            popup.mBinding.etContent.setText("每天打卡，一起进步。")
            Flow.click(popup.mBinding.titleBarView.findViewById(R.id.tv_right))
            // The server's copy is polled until it holds the new introduction; only after that is
            // the screen's summary checked.
            Flow.waitFor { runBlocking { Api.circle.getCircleById("c2") }.data!!.introduction == "每天打卡，一起进步。" }
            Flow.idleFor(Duration.ofSeconds(1))
            assertEquals("每天打卡，一起进步。", text(v, R.id.tv_summary))

            Flow.click(v.findViewById(R.id.tv_admin_add))
            val set = Flow.next(detail)
            val sf = hosted(set) as CircleManagerSetFragment
            val rows = records(sf).map { it as VSectionMember }
            // u2's record index is used as the adapter position directly, which assumes this list
            // has no header rows.
            val u2 = rows.indexOfFirst { it.member?.userId == "u2" }
            Flow.idleFor(Duration.ofSeconds(1))
            val rv = sf.requireView().findViewById<RecyclerView>(R.id.rv)
            rv.scrollToPosition(u2)
            Flow.idleFor(Duration.ofSeconds(1))
            Flow.click(rv.findViewHolderForAdapterPosition(u2)!!.itemView)
            // Selecting u2's row and then tapping tv_hd_more submits the choice. The server must
            // then list u2 with type ADMIN, and the success text must appear in the set activity.
            Flow.click(sf.requireView().findViewById(R.id.tv_hd_more))
            Flow.waitFor { member("c2", "u2")!!.type == "ADMIN" }
            Flow.waitFor { Flow.findText(set.window.decorView, "设置成功") != null }
        } finally {
            runBlocking {
                Api.circle.updateCircleInfo(mapOf("id" to "c2", "introduction" to "每天一个小目标，记录孩子说出的每一个新词。"))
                // Both restore calls go straight to the API, not through the screens.
                Api.circle.setCircleManager("c2", "")
            }
        }
    }

    @Test
    fun topicPageListsHotAndNewPostsFollowsAndPostsIntoIt() {
        // A person comes to the topic from one of its posts: the discover feed, p1's card, the post's topic.
        val (main, cmty) = openCmty(Flow.newPhone())
        clickText(cmty.requireView(), "发现")
        // The feed row for p1 is found by its id rather than a fixed position, and row() scrolls
        // it into view.
        val feed = Flow.find(child<DiscoverStaggeredFragment>(child<DiscoverIndexFragment>(cmty)).requireView(), RecyclerView::class.java)!!
        Flow.waitFor { Flow.records(feed).isNotEmpty() }
        Flow.click(row(feed, Flow.records(feed).indexOfFirst { (it as StaggeredData).id == "p1" }))
        val post = Flow.next(main)
        val topic = post.findViewById<TextView>(R.id.tv_topic)
        // contains is used because the topic view's text may hold more than the topic name.
        Flow.waitFor { topic.text.contains("每日康复打卡") }
        Flow.click(topic)
        val act = Flow.next(post)
        val f = hosted(act)
        val v = f.requireView()
        Flow.waitFor { text(v, R.id.tv_hd_name) == "每日康复打卡" }
        fun tab(title: String, type: String): List<String?> {
            clickText(v, title)
            return postIds(f.childFragmentManager.fragments.filterIsInstance<TopicCtgItemStaggeredFragment>()
                .first { it.view != null && it.requireArguments().getString("extra_type") == type })
        }
        // p1 has two likes and a comment, p5 one like: the hot tab puts p1 first, the new tab p5.
        assertEquals(listOf("p1", "p5"), tab("最热", "hot"))
        assertEquals(listOf("p5", "p1"), tab("最新", "new"))

        // Following is checked on the server through t1's userAttention, and on screen through the
        // latest toast.
        Flow.click(v.findViewById(R.id.tv_follow))
        Flow.waitFor { runBlocking { Api.circle.getCircleTopicById("t1") }.data!!.userAttention == true }
        assertEquals("已关注", ShadowToast.getTextOfLatestToast())

        Flow.click(described(v, "参与话题"))
        val publish = Flow.next(act)
        // Joining the topic must open an activity that hosts PublishFragment.
        assertTrue(hosted(publish) is PublishFragment)
    }
}
