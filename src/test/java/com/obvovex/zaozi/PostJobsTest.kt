/*
 * Drives the community features end to end under Robolectric. Each test opens the main screen,
 * moves through the UI by clicking real views, and then checks the outcome twice: on screen, and
 * through Api.circle, UserApi and AppData calls made directly from the test. The helpers build on
 * one another. discoverFeed and card lead into detailOf, and publishScreen leads into pickPictures
 * and runPublishService; publish chains all of these and returns the new post's id. Robolectric
 * neither runs started services nor delivers activity results, so runPublishService and
 * returnResult do those steps by hand. Two publishing tests delete their posts again with
 * removePost.
 */
package com.obvovex.zaozi

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obvovex.core.Core
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.UserApi
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.ImageContentAModel
import com.obvovex.zaozi.ui.cmty.article.ArticleDetailFragment
import com.obvovex.zaozi.ui.cmty.comment.CommentListLayout
import com.obvovex.zaozi.ui.cmty.publish.CircleSelectFragment
import com.obvovex.zaozi.ui.cmty.publish.PublishFragment
import com.obvovex.zaozi.ui.cmty.publish.TopicPreContent
import com.obvovex.zaozi.ui.cmty.publish.task.PublishService
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredAdapter
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailFragment
import com.obvovex.zaozi.ui.cmty.topic.TopicDetailVM
import com.obvovex.zaozi.ui.main.MainActivity
import com.obvovex.zaozi.ui.user.sys.ReportFragment
import com.obvovex.zaozi.widget.editgridimage.EditGridImageLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking

/** Posts: reading, liking, collecting, commenting, deleting, reporting; articles; publishing and drafts. */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest {

    @Before
    fun setUp() = Flow.setUp()

    @After
    fun tearDown() = Flow.tearDown()

    /** The main screen on the community tab's "发现" feed, for a new user. */
    private fun discoverFeed(): Pair<MainActivity, RecyclerView> {
        val main = Flow.openMain()
        return main to Flow.discoverFeed(main)
    }

    private fun card(list: RecyclerView, id: String) = Flow.card(list, id)

    /**
     * Callers pass the adapter's headerLayoutCount to reach the first data row past any header,
     * and 0 for the draft box list.
     */
    private fun row(list: RecyclerView, pos: Int) = Flow.row(list, pos)

    /** The detail screen a feed card opened, once its post came. */
    private fun detailOf(from: Activity): Pair<Activity, TopicDetailFragment> {
        val detail = Flow.next(from)
        // single() throws if the activity holds no TopicDetailFragment or more than one, so the
        // test fails rather than reading the wrong fragment.
        val fragment = (detail as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TopicDetailFragment>().single()
        // The post arrives asynchronously. Waiting on topicDataEvent keeps later text lookups and
        // clicks from running against an empty layout, and the extra 100 ms idle lets pending UI
        // work from that event run first.
        Flow.waitFor { (fragment.viewModel as TopicDetailVM).topicDataEvent.value != null }
        Flow.idleFor(Duration.ofMillis(100))
        return detail to fragment
    }

    /** The view under [root] showing [text], once it is laid out. */
    private fun shown(root: View, text: String): View {
        var v: View? = null
        // The searched text is the assertion message, so a failed wait names what never appeared;
        // every poll idles 20 ms before searching.
        assertTrue(text, TestEnv.waitUntil { Flow.idleFor(Duration.ofMillis(20)); v = Flow.findText(root, text); v != null })
        // v is assigned inside the lambda, so once the assertion has passed the !! cannot fail.
        return v!!
    }

    /** Taps the row or button of a popup in [activity]'s window that shows [text]. */
    private fun clickText(activity: Activity, text: String) {
        var v = shown(activity.window.decorView, text)
        // The matched view is often a label inside a clickable row, so this climbs parents until
        // one has a click listener. If none has one, it stops at the topmost view whose parent is
        // not a View, and that view is clicked.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        Flow.click(v)
    }

    /**
     * Reads the post straight from the API rather than the screen, so the assertions compare the
     * data's state; !! fails the test when data is null.
     */
    private fun post(id: String) = runBlocking { Api.circle.getTopicDetail(id) }.data!!

    @Test
    fun readAPostFromAFeedCardThenLikeCollectAndFollowItsAuthor() {
        val (main, list) = discoverFeed()
        // Snapshot taken before any click, so the counts below can be compared as before plus one.
        val before = post("p1")
        Flow.click(card(list, "p1"))
        val (_, fragment) = detailOf(main)
        val root = fragment.requireView()
        shown(root, before.title!!)
        assertTrue(Flow.findText(root, before.content) != null)
        assertTrue(Flow.findText(root, before.userNickName!!) != null)

        // The three clicks are made back to back without waiting in between; the single waitFor
        // below only passes once all three flags are set.
        Flow.click(root.findViewById(R.id.nr_ft_act_like))
        Flow.click(root.findViewById(R.id.nr_ft_act_favor))
        Flow.click(root.findViewById(R.id.tv_hd_follw))
        // The three requests run side by side.
        Flow.waitFor { post("p1").let { it.attentionFlag && it.isLike && it.isCollection } }
        val after = post("p1")
        // For example, a likeCount of 5 must read 6 afterwards. Following has no counter, so only
        // attentionFlag shows it.
        assertEquals(before.likeCount + 1, after.likeCount)
        assertEquals(before.collectionCount + 1, after.collectionCount)
        // The icons' selected state is the on-screen side of the same change, checked after the
        // data side.
        Flow.waitFor { root.findViewById<View>(R.id.iv_act_like).isSelected && root.findViewById<View>(R.id.iv_act_favor).isSelected }
    }

    @Test
    fun likeAndUnlikeFromAFeedCard() {
        val (_, list) = discoverFeed()
        val before = post("p2")
        Flow.click(card(list, "p2").findViewById(R.id.act_like))
        Flow.waitFor { post("p2").isLike }
        assertEquals(before.likeCount + 1, post("p2").likeCount)
        // A second tap on the same control reverses the like, so likeCount returns to the snapshot
        // value, e.g. 5 → 6 → 5.
        Flow.click(card(list, "p2").findViewById(R.id.act_like))
        Flow.waitFor { !post("p2").isLike }
        assertEquals(before.likeCount, post("p2").likeCount)
    }

    @Test
    fun deleteMyOwnPostFromItsMoreMenu() {
        val (main, _) = discoverFeed()
        // The post is published through the UI first, so it belongs to AppData.uid and the detail
        // screen shows the owner's variant of its menu.
        val id = publish(main, "要删除的帖子")
        // Mine: my posts, the new one among them.
        Flow.click(main.findViewById(R.id.btn_mine))
        var mine: RecyclerView? = null
        // The Mine tab's list is looked up anew on each poll because it may not exist yet. The
        // safe-call chain turns a missing list or adapter into false instead of throwing, and the
        // loop ends only when the new id is in the StaggeredAdapter data.
        Flow.waitFor { mine = Flow.staggered(main.window.decorView); (mine?.adapter as StaggeredAdapter?)?.data?.any { it.id == id } == true }
        Flow.click(card(mine!!, id))
        val (detail, fragment) = detailOf(main)
        assertFalse("no follow button on my own post", fragment.requireView().findViewById<View>(R.id.tv_hd_follw).isShown)
        Flow.click(fragment.requireView().findViewById(R.id.ib_hd_more))
        // The owner's menu must offer no "举报" entry; this is checked before "删除" is tapped.
        assertEquals(null, Flow.findText(detail.window.decorView, "举报"))
        clickText(detail, "删除")
        clickText(detail, "确定")
        // The detail activity finishing is the sign the deletion went through; only then is the
        // toast checked.
        Flow.waitFor { detail.isFinishing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Confirms on the data side that page 1 (size 20) of the user's posts no longer holds the
        // id.
        assertTrue(runBlocking { Api.circle.getUserTopicPage(AppData.uid, 1, 20) }.data!!.records!!.none { it.id == id })
    }

    /**
     * Returns the wrapper that carries both commentTotal and pageData; !! fails the test when data
     * is null.
     */
    private fun comments(id: String) = runBlocking { Api.circle.getCommentPage(id, 1, 50) }.data!!

    /** Sends [text] from the comment input dialog that [host] shows under [tag]. */
    private fun send(host: Fragment, tag: String, text: String) {
        var dialog: DialogFragment? = null
        // The input dialog is a child fragment found by tag: "reply_input" for a new comment,
        // "comment_input_dialog" for a reply. It is polled until its view exists, because setText
        // and the send click need an inflated view.
        Flow.waitFor { dialog = host.childFragmentManager.findFragmentByTag(tag) as DialogFragment?; dialog?.view != null }
        dialog!!.requireView().findViewById<EditText>(R.id.et_input).setText(text)
        Flow.click(dialog!!.requireView().findViewById(R.id.act_send))
    }

    @Test
    fun commentLikeReplyAndDeleteOwnComment() {
        val (main, feed) = discoverFeed()
        Flow.click(card(feed, "p4"))
        val (detail, fragment) = detailOf(main)
        // Read before commenting. The header must then show total + 1, and after the deletion the
        // count returns to total, e.g. 3 → "共4条评论" → 3.
        val total = comments("p4").commentTotal
        Flow.click(fragment.requireView().findViewById(R.id.tv_add_comment))
        send(fragment, "reply_input", "学到了，谢谢分享")
        Flow.waitFor { comments("p4").pageData?.records?.any { it.content == "学到了，谢谢分享" } == true }
        val mine = comments("p4").pageData!!.records!!.first { it.content == "学到了，谢谢分享" }
        assertEquals(AppData.uid, mine.createUser)
        Flow.waitFor { ShadowToast.getTextOfLatestToast() == "评论已发布" }
        val layout = fragment.requireView().findViewById<CommentListLayout>(R.id.refresh_layout)
        val list = layout.recycler
        val adapter = layout.adapter
        // The new comment must be first in the adapter's data, i.e. the top row of the list.
        assertEquals(mine.id, adapter.data[0].id)
        shown(fragment.requireView(), "共${total + 1}条评论")

        // headerLayoutCount is the adapter position of data[0], so this row is the user's own new
        // comment.
        Flow.click(row(list, adapter.headerLayoutCount).findViewById(R.id.comment_tv_like))
        Flow.waitFor { comments("p4").pageData!!.records!!.first { it.id == mine.id }.laud }

        // Tapping the comment body opens a popup in the detail window; its "回复" entry opens the
        // reply dialog.
        Flow.click(row(list, adapter.headerLayoutCount).findViewById(R.id.comment_layout))
        clickText(detail, "回复")
        send(fragment, "comment_input_dialog", "再补充一点")
        // The reply is counted on the parent comment, whose replyNum goes from 0 to 1.
        Flow.waitFor { comments("p4").pageData!!.records!!.first { it.id == mine.id }.replyNum == 1 }
        Flow.waitFor { ShadowToast.getTextOfLatestToast() == "你的回复已发布" }

        Flow.click(row(list, adapter.headerLayoutCount).findViewById(R.id.comment_layout))
        clickText(detail, "删除")
        // For comments the delete confirmation is an AlertDialog rather than a popup row, so its
        // positive button is pressed through ShadowDialog.
        Flow.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        Flow.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Both the data and the adapter must drop the comment; the adapter wait guards against a
        // list that still shows it.
        Flow.waitFor { comments("p4").pageData!!.records!!.none { it.id == mine.id } }
        Flow.waitFor { adapter.data.none { it.id == mine.id } }
        assertEquals(total, comments("p4").commentTotal)
    }

    @Test
    fun readANativeArticleThenLikeCollectAndFollowItsAuthor() {
        val main = Flow.openMain()
        val id = Flow.openHomeArticle(main, native = true).id
        fun article() = runBlocking { Api.circle.getArticleDetail(id) }.data!!
        val before = article()
        // Flow.next yields the activity that openHomeArticle started, which must host exactly one
        // ArticleDetailFragment.
        val detail = Flow.next(main) as FragmentActivity
        val fragment = detail.supportFragmentManager.fragments.filterIsInstance<ArticleDetailFragment>().single()
        val root = fragment.requireView()
        shown(root, before.title!!)
        shown(root, before.authorName!!)
        Flow.click(root.findViewById(R.id.nr_ft_act_like))
        Flow.click(root.findViewById(R.id.nr_ft_act_favor))
        Flow.click(root.findViewById(R.id.tv_hd_follw))
        // Articles use their own field names: nrIsLike and nrIsFavor for the flags, and
        // approvalNum as the like count.
        Flow.waitFor { article().let { it.attentionFlag && it.nrIsLike && it.nrIsFavor } }
        val after = article()
        assertEquals(before.approvalNum + 1, after.approvalNum)
        assertEquals(before.collectionCount + 1, after.collectionCount)
    }

    /** The publish screen as the main screen's "+" menu opens it. */
    private fun publishScreen(main: MainActivity): Pair<FragmentActivity, PublishFragment> {
        Flow.click(main.findViewById(R.id.btn_post))
        // The picture entry of the "+" menu exists only once btn_post has opened the menu, and it
        // is looked up from the window's decor view rather than from main's content.
        Flow.click(main.window.decorView.findViewById(R.id.menu_btn_pic))
        val screen = Flow.next(main) as FragmentActivity
        return screen to screen.supportFragmentManager.fragments.filterIsInstance<PublishFragment>().single()
    }

    /** Picks [n] small pictures in the gallery that the publish screen's "add" opens. */
    private fun pickPictures(grid: EditGridImageLayout, n: Int) {
        // The first child of the image grid's footer is the add tile. Tapping it starts the
        // gallery, which Robolectric only records and does not run.
        Flow.click(grid.imageAdapter.footerLayout!!.getChildAt(0))
        // nextStartedActivity takes the recorded intent off the queue; checking its class confirms
        // the tile leads to PictureSelectorActivity.
        val gallery = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PictureSelectorActivity::class.java.name, gallery.component!!.className)
        val picked = (1..n).map { i ->
            val f = File(RuntimeEnvironment.getApplication().cacheDir, "pick-${System.nanoTime()}-$i.png")
            // Picture i is 40·i by 30 pixels, so n = 2 gives 40×30 then 80×30, which lets the
            // publish test check both order and sizes. The nanoTime and index in the name keep
            // files from different calls apart.
            ImageIO.write(BufferedImage(40 * i, 30, BufferedImage.TYPE_INT_RGB), "png", f)
            LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/png"; width = 40 * i; height = 30 }
        }
        // The gallery never runs, so its result is handed to the selector's static listener, as a
        // real pick would be.
        PictureSelectionConfig.listener.onResult(picked)
        Flow.idle()
    }

    /** Runs the publish service that [from] started, as the system would. */
    private fun runPublishService() {
        var intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // Intents are taken off the queue of started services until PublishService's turns up,
        // skipping any other service started before it.
        while (intent.component?.className != PublishService::class.java.name) intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(PublishService::class.java.name, intent.component!!.className)
        // The service is built and given its start command by hand, with flags 0 and startId 1;
        // publishing happens only in this call.
        Robolectric.buildIntentService(PublishService::class.java, intent).create().startCommand(0, 1)
    }

    /** Publishes a post titled [title] with a picture from the main screen's "+" menu, as a person does; its id. */
    private fun publish(main: MainActivity, title: String): String {
        val (_, publish) = publishScreen(main)
        pickPictures(publish.requireView().findViewById(R.id.rv_images), 1)
        publish.requireView().findViewById<EditText>(R.id.et_title).setText(title)
        publish.requireView().findViewById<EditText>(R.id.et_content).setText("内容")
        Flow.click(publish.requireView().findViewById(R.id.act_commit))
        runPublishService()
        // The post is found by title among the user's first 50 posts, so callers need a title no
        // other post there has.
        Flow.waitFor { myPosts().any { it.title == title } }
        return myPosts().first { it.title == title }.id!!
    }

    /** Takes a post made here out of the stand-in again, so that other tests see the feeds they expect. */
    private fun removePost(id: String) = runBlocking { Api.circle.deleteTopic(id) }

    private fun myPosts() = runBlocking { Api.circle.getUserTopicPage(AppData.uid, 1, 50) }.data!!.records!!

    @Test
    fun publishAPostWithPicturesUploadsThemInTheBackground() {
        val (main, _) = discoverFeed()
        val (screen, publish) = publishScreen(main)
        val root = publish.requireView()
        val commit = root.findViewById<View>(R.id.act_commit)
        Flow.click(commit)
        // Committing with no picture shows "请选择图片" and stays on the screen.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast())
        pickPictures(publish.requireView().findViewById(R.id.rv_images), 2)
        root.findViewById<EditText>(R.id.et_title).setText("第一次发帖")
        root.findViewById<EditText>(R.id.et_content).setText("今天带孩子去公园")
        Flow.idle()
        // Once the pictures, title and content are set and the UI is idle, the commit button is
        // marked selected, and the next click goes through.
        assertTrue(commit.isSelected)
        Flow.click(commit)
        // The screen closes at once; upload and publishing only happen when runPublishService
        // drives the service.
        assertTrue(screen.isFinishing)
        runPublishService()
        Flow.waitFor { myPosts().any { it.title == "第一次发帖" } }
        val post = post(myPosts().first { it.title == "第一次发帖" }.id!!)
        assertEquals("今天带孩子去公园", post.content)
        // imgs holds a JSON list that is parsed with a TypeToken; the sizes must match what
        // pickPictures wrote, in order.
        val imgs = Core.toObjectOrNull<List<ImageContentAModel>>(post.imgs, object : TypeToken<List<ImageContentAModel>>() {}.type)!!
        assertEquals(listOf(40 to 30, 80 to 30), imgs.map { it.picW to it.picH })
        // After a successful publish, no draft is left for the user.
        Flow.waitFor { runBlocking { AppData.database.draftDao.loadAllByUId(AppData.uid) }.isEmpty() }
        removePost(post.id!!)
    }

    @Test
    fun pickTheCircleForAPost() {
        val (main, _) = discoverFeed()
        // The circle is followed through the API first, so the selection list has content; the
        // check below expects its first row to be "宝宝辅食研究所".
        runBlocking { Api.circle.followCircle(mapOf("circleId" to "c3")) }
        val (screen, publish) = publishScreen(main)
        Flow.click(publish.requireView().findViewById(R.id.tv_circle))
        val select = Flow.next(screen) as FragmentActivity
        val fragment = select.supportFragmentManager.fragments.filterIsInstance<CircleSelectFragment>().single()
        val list = (fragment.requireView() as ViewGroup).let { findList(it) }!!
        Flow.waitFor { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        Flow.click(row(list, (list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount))
        // Tapping a row finishes the picker; returnResult hands its result to the publish screen,
        // which fills in tv_circle.
        returnResult(screen, select)
        assertEquals("宝宝辅食研究所", publish.requireView().findViewById<TextView>(R.id.tv_circle).text.toString())
    }

    @Test
    fun pickTheTopicForAPost() {
        val (main, _) = discoverFeed()
        val (screen, publish) = publishScreen(main)
        Flow.click(publish.requireView().findViewById(R.id.tv_topic))
        val select = Flow.next(screen)
        // A topic of the second category: its tab first, then the topic on its page.
        Flow.tap(shown(select.window.decorView, "育儿经验"))
        Flow.tap(shown(select.window.decorView, "辅食做法分享"))
        returnResult(screen, select)
        assertEquals("辅食做法分享", publish.requireView().findViewById<TextView>(R.id.tv_topic).text.toString())
    }

    @Test
    fun mentionAFollowedUserInAPost() {
        val (main, _) = discoverFeed()
        // The user is followed through the API first, so the picker can list "王老师".
        runBlocking { UserApi.followUserAsync("u3") }
        val (screen, publish) = publishScreen(main)
        val content = publish.requireView().findViewById<EditText>(R.id.et_content)
        content.setText("请教一下")
        // Typing "@" into the existing text is what opens the user picker as a new activity;
        // Flow.next picks that activity up.
        content.text.append("@")
        val users = Flow.next(screen)
        clickText(users, "王老师")
        returnResult(screen, users)
        // The picked name is inserted after the "@", followed by a space.
        assertEquals("请教一下@王老师 ", content.text.toString())

        pickPictures(publish.requireView().findViewById(R.id.rv_images), 1)
        publish.requireView().findViewById<EditText>(R.id.et_title).setText("求助")
        Flow.click(publish.requireView().findViewById(R.id.act_commit))
        runPublishService()
        Flow.waitFor { myPosts().any { it.title == "求助" } }
        val post = post(myPosts().first { it.title == "求助" }.id!!)
        // The mention travels with the post as remindUserId and remindUserName.
        assertEquals("u3" to "王老师", post.remindUserId to post.remindUserName)
        removePost(post.id!!)
    }

    /**
     * Each draft row keeps its content as a JSON string in data, parsed here into TopicPreContent;
     * !! fails the test on a row that does not parse.
     */
    private fun drafts() = runBlocking { AppData.database.draftDao.loadAllByUId(AppData.uid) }
        .map { Core.toObjectOrNull(it.data, TopicPreContent::class.java)!! }

    /** Leaves the publish screen by back and answers its popup with [choice]. */
    private fun leave(screen: FragmentActivity, choice: String) {
        // Back on the publish screen opens a popup of choices instead of closing right away.
        @Suppress("DEPRECATION") screen.onBackPressed()
        clickText(screen, choice)
        Flow.waitFor { screen.isFinishing }
    }

    @Test
    fun saveReopenAndDeleteADraft() {
        val (main, _) = discoverFeed()
        var (screen, publish) = publishScreen(main)
        publish.requireView().findViewById<EditText>(R.id.et_title).setText("草稿标题")
        publish.requireView().findViewById<EditText>(R.id.et_content).setText("写了一半")
        leave(screen, "保存并退出")
        assertEquals(listOf("草稿标题" to "写了一半"), drafts().map { it.title to it.content })

        Flow.click(main.findViewById(R.id.btn_mine))
        // The g_draft entry may show only after the Mine tab has loaded, so it is polled before
        // the click.
        Flow.waitFor { main.findViewById<View>(R.id.g_draft)?.isShown == true }
        Flow.click(main.findViewById(R.id.g_draft))
        val box = Flow.next(main) as FragmentActivity
        val list = box.findViewById<RecyclerView>(R.id.recycler)
        // The draft box title shows the draft count in parentheses, here 1.
        shown(box.window.decorView, "草稿箱（1）")
        Flow.click(row(list, 0))
        screen = Flow.next(box) as FragmentActivity
        publish = screen.supportFragmentManager.fragments.filterIsInstance<PublishFragment>().single()
        assertEquals("草稿标题", publish.requireView().findViewById<EditText>(R.id.et_title).text.toString())
        publish.requireView().findViewById<EditText>(R.id.et_content).setText("写完了")
        @Suppress("DEPRECATION") screen.onBackPressed()
        // The popup for a reopened draft offers no "不保存" choice; this is checked right after back
        // and before saving.
        assertEquals(null, Flow.findText(screen.window.decorView, "不保存"))
        clickText(screen, "保存并退出")
        Flow.waitFor { screen.isFinishing }
        // Saving the reopened draft replaces it rather than adding a second one: the list still
        // has one entry, now with the new content.
        assertEquals(listOf("草稿标题" to "写完了"), drafts().map { it.title to it.content })

        Flow.click(row(list, 0).findViewById(R.id.tv_del))
        clickText(box, "确定")
        Flow.waitFor { drafts().isEmpty() }
        // The box stays open after the deletion and still shows its title.
        shown(box.window.decorView, "草稿箱")
    }

    @Test
    fun reportAPostWithAReasonTextAndAPicture() {
        val (main, feed) = discoverFeed()
        Flow.click(card(feed, "p5"))
        val (detail, fragment) = detailOf(main)
        Flow.click(fragment.requireView().findViewById(R.id.ib_hd_more))
        clickText(detail, "举报")
        // The reasons list is an activity of its own, reached from the detail screen's menu.
        val reasons = Flow.next(detail)
        clickText(reasons, "人身攻击")
        val form = Flow.next(reasons) as FragmentActivity
        val report = form.supportFragmentManager.fragments.filterIsInstance<ReportFragment>().single()
        assertEquals("人身攻击", report.requireView().findViewById<TextView>(R.id.tv_reason_title).text.toString())
        val commit = report.requireView().findViewById<View>(R.id.btn_commit)
        Flow.idle()
        // The commit button stays disabled until a description is entered.
        assertFalse("no reporting without a description", commit.isEnabled)
        report.requireView().findViewById<EditText>(R.id.tv_reason_summary).setText("这是广告")
        pickPictures(report.requireView().findViewById(R.id.images), 1)
        Flow.click(commit)
        Flow.waitFor { form.isFinishing }
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        // The last report the test server received must carry the reason, the description, the
        // post id and the reporting user.
        val filed = TestEnv.server.reports().last()
        assertEquals(listOf("人身攻击", "这是广告", "p5", AppData.uid),
            listOf(filed["reportReason"], filed["reportContent"], filed["reportId"], filed["userId"]))
        // The url field must contain "/files/", tying the report to a file sent with it.
        assertTrue(filed["url"]!!.contains("/files/"))
    }

    /** Hands the result that [picker] finished with back to [caller], as the system does. */
    private fun returnResult(caller: Activity, picker: Activity) {
        // The picker must already have finished itself, with its result code and result intent
        // set.
        assertTrue(picker.isFinishing)
        // Delivers the picker's result to the caller as the system would, keyed by the intent the
        // picker was started with.
        shadowOf(caller).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Flow.idleFor(Duration.ofMillis(100))
    }

    private fun findList(v: View): RecyclerView? {
        // Searches depth first in child order and returns the first RecyclerView found, which may
        // be v itself, or null if there is none.
        if (v is RecyclerView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findList(v.getChildAt(i))?.let { return it }
        return null
    }
}
