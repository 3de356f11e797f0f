package com.obvovex.zaozi

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obvovex.zaozi.api.Api
import com.obvovex.zaozi.api.BabyApi
import com.obvovex.zaozi.api.CircleApi
import com.obvovex.zaozi.api.RelationApi
import com.obvovex.zaozi.databinding.ActivityLoginBinding
import com.obvovex.zaozi.databinding.BabyProfileFragmentBinding
import com.obvovex.zaozi.databinding.HomeFragmentBinding
import com.obvovex.zaozi.ui.SplashActivity
import com.obvovex.zaozi.ui.baby.BabyFragment
import com.obvovex.zaozi.ui.baby.BabyProfileFragment
import com.obvovex.zaozi.ui.baby.vm.BabyProfileVM
import com.obvovex.zaozi.ui.cmty.article.ArticleDetailFragment
import com.obvovex.zaozi.ui.home.HomeFragment
import com.obvovex.zaozi.ui.hospital.HospitalHomeFragment
import com.obvovex.zaozi.ui.login.LoginActivity
import com.obvovex.zaozi.ui.psychology.ColumnFragment
import com.obvovex.zaozi.ui.psychology.PsychologyFragment
import com.obvovex.zaozi.ui.web.AndroidInterface
import com.obvovex.zaozi.ui.web.RichTextFragment
import com.obvovex.zaozi.ui.web.WebFragment
import com.obvovex.zaozi.widget.TitleBarView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import kotlin.concurrent.thread

/** Web pages (agreements, banner links, the assessment report), rich-text articles and their page scripts, sharing, rating the app. */
@RunWith(RobolectricTestRunner::class)
class WebShareJobsTest {

    @Before
    fun setUp() = Flow.setUp()

    @After
    fun tearDown() = Flow.tearDown()

    /** The fragment of type [cls] that [activity] hosts. */
    private fun <T : Fragment> hosted(activity: Activity, cls: Class<T>): T {
        // The cast throws for a screen that is not a FragmentActivity; the wait ends only once a
        // fragment of the class has its view, so the one returned is laid out.
        val fm = (activity as FragmentActivity).supportFragmentManager
        Flow.waitFor { fm.fragments.any { cls.isInstance(it) && it.view != null } }
        // single() fails when the screen hosts more than one fragment of the class, with or
        // without a view.
        return fm.fragments.filterIsInstance(cls).single()
    }

    /** The web page that [from] opened: its screen, its web view and the title it shows. */
    private fun webPage(from: Activity): Triple<Activity, WebView, String> {
        val screen = Flow.next(from)
        // The !! fails the test when the web fragment's view holds no WebView or no TitleBarView;
        // the title is read once, right after the fragment has its view.
        val root = hosted(screen, WebFragment::class.java).requireView()
        return Triple(screen, Flow.find(root, WebView::class.java)!!, Flow.find(root, TitleBarView::class.java)!!.titleContent)
    }

    /**
     * The address of the last loadUrl call that Robolectric recorded on the web view of the page
     * opened from the screen.
     */
    private fun url(from: Activity) = shadowOf(webPage(from).second).lastLoadedUrl

    /** Taps the text [text] shown in [activity] (or the row holding it). */
    private fun clickText(activity: Activity, text: String) {
        var v: View? = null
        // The text may appear only after a request answers, so each round idles 20 ms through
        // Flow.idleFor before searching the whole window; at waitUntil's default 10 s timeout the
        // assertion fails with the missing text as its message.
        assertTrue(text, TestEnv.waitUntil { Flow.idleFor(Duration.ofMillis(20)); v = Flow.findText(activity.window.decorView, text); v != null })
        // Text often sits in a row whose container holds the click listener: parents are climbed
        // until one has a listener, stopping at the top view, which is then clicked even without
        // one.
        while (!v!!.hasOnClickListeners() && v!!.parent is View) v = v!!.parent as View
        Flow.click(v!!)
    }

    @Test
    fun agreementsOpenFromTheLoginTextAndFromAbout() {
        // The login screen's agreement text: a tap on the words 《隐私政策》.
        val login = Flow.next(Flow.start(SplashActivity::class.java)) as LoginActivity
        val tv = Flow.binding<ActivityLoginBinding>(login).tvAgreement
        // getSpans(at, at) gives the spans covering that offset, so the ClickableSpan under the
        // words' first character is tapped; single() fails when none or several cover it.
        val at = tv.text.indexOf("隐私政策")
        (tv.text as Spanned).getSpans(at, at, ClickableSpan::class.java).single().onClick(tv)
        val (_, web, title) = webPage(login)
        assertEquals("https://h5.app.example/#/userPrivacyPolicy", shadowOf(web).lastLoadedUrl)
        assertEquals("隐私政策", title)
        // Ends this session so the About path starts from Flow.openSettings afresh; @After calls
        // Flow.tearDown again at the end.
        Flow.tearDown()

        // Mine > Settings > About > community norms.
        val settings = Flow.openSettings()
        clickText(settings, "关于")
        val about = Flow.next(settings)
        clickText(about, "社区规范")
        val (_, norms, normsTitle) = webPage(about)
        assertEquals("http://h5.app.example//#/aboutMyself", shadowOf(norms).lastLoadedUrl)
        assertEquals("社区规范", normsTitle)
    }

    /**
     * The messages logged under UMShare, in log order, so the last one is the newest.
     */
    private fun shared(): List<String> = ShadowLog.getLogsForTag("UMShare").map { it.msg }

    @Test
    fun postArticleTopicAndCircleAreSharedFromTheirMoreMenus() {
        val main = Flow.openMain()
        /** Shares what [screen] shows under [title] to [platform] from its "more" menu; what the share service was given. */
        fun share(screen: Activity, title: String, platform: String): String {
            Flow.waitFor { Flow.findText(screen.window.decorView, title) != null }
            // A screen names its more button either ib_hd_more or iv_hd_more; the second id is
            // tried when the first finds no view.
            Flow.click(screen.findViewById(R.id.ib_hd_more) ?: screen.findViewById(R.id.iv_hd_more))
            clickText(screen, "分享")
            // Counting before the tap lets the assertion below prove that choosing the platform
            // logged exactly one share.
            val before = shared().size
            clickText(screen, platform)
            assertEquals(before + 1, shared().size)
            val (head, _, link) = shared().last().split(" | ")
            return head + " | " + android.net.Uri.parse(link).getQueryParameter("action")
        }
        // Home > a today's native article.
        val article = Flow.openHomeArticle(main, native = true)
        assertEquals("WEIXIN_CIRCLE: ${article.title} | zaoma://article/article_detail?id=${article.id}&authorId=${article.author}&type=1",
            share(Flow.next(main), article.title!!, "朋友圈"))
        // Community > 发现 > a post's card; then the post's topic and circle tags.
        val post = runBlocking { Api.circle.getTopicDetail("p1") }.data!!
        val topic = runBlocking { CircleApi.getTopicCtgContentHomePageAModelAsync(post.topicId!!) }.data!!
        val circle = runBlocking { CircleApi.getCircleHomepage(post.circleId!!) }.data!!
        Flow.click(Flow.card(Flow.discoverFeed(main), "p1"))
        val detail = Flow.next(main)
        assertEquals("WEIXIN: ${post.title} | zaoma://post/post_detail?id=p1&authorId=${post.publisher}",
            share(detail, post.title!!, "微信好友"))
        // Both the topic and the circle screen are opened from the same post detail, so each share
        // reads the screen Flow.next gives for that detail.
        Flow.click(detail.findViewById(R.id.tv_topic))
        assertEquals("WEIXIN: ${topic.topicName} | zaoma://topic/topic_detail?id=${post.topicId}",
            share(Flow.next(detail), topic.topicName!!, "微信好友"))
        Flow.click(detail.findViewById(R.id.tv_circle))
        assertEquals("WEIXIN_CIRCLE: ${circle.circleName} | zaoma://circle/circle_detail?id=${post.circleId}",
            share(Flow.next(detail), circle.circleName!!, "朋友圈"))
    }

    @Test
    fun richTextArticleShowsItsContentAndItsPageScriptsReachTheApp() {
        // Home > a today's article that is not native opens as rich text.
        val main = Flow.openMain()
        Flow.openHomeArticle(main, native = false)
        val screen = Flow.next(main)
        val rich = hosted(screen, RichTextFragment::class.java)
        val root = rich.requireView()
        val detail = runBlocking { Api.circle.getArticleDetail(rich.requireArguments().getString("extra_data")!!) }.data!!
        // The native article's share link above carries type=1, so a type other than 1 confirms
        // this article is the rich-text kind.
        assertTrue(detail.articleType != 1)
        // The title is waited for rather than read once, as it may be set after the view exists.
        Flow.waitFor { Flow.find(root, TitleBarView::class.java)!!.titleContent == detail.title }
        // The article reaches the web view through loadDataWithBaseURL, so its HTML is checked for
        // the content rather than an address.
        assertTrue(shadowOf(Flow.find(root, WebView::class.java)!!).lastLoadDataWithBaseURL.data.contains(detail.content!!))

        // The assessment page (Home > 自闭症筛查) calls the app from its script, on the web view's thread.
        Flow.click(Flow.findText(main.window.decorView, "自闭症筛查")!!.parent as View)
        val (page, web, _) = webPage(main)
        // The page script reaches the app through the object registered under the name android.
        val js = shadowOf(web).getJavascriptInterface("android") as AndroidInterface
        // Each call runs on a new thread, as page-script calls do not come on the main thread;
        // join waits only for the call to return, and what it posts to the main thread runs in the
        // waits that follow.
        fun script(call: () -> Unit) = thread { call() }.join()
        var mode = ""
        // getDayNight answers directly, so its result can be read once the thread has ended.
        script { mode = js.getDayNight() }
        assertEquals("day", mode)
        script { js.openHospitalPage() }
        hosted(Flow.next(page), HospitalHomeFragment::class.java)
        script { js.openCircleArticlePage("a3", "u3") }
        // The article id given to the script call is handed on to ArticleDetailFragment as its
        // extra_data argument.
        assertEquals("a3", hosted(Flow.next(page), ArticleDetailFragment::class.java).requireArguments().getString("extra_data"))
        script { js.doClose() }
        // doClose finishes the page's activity; the wait passes once it is finishing.
        Flow.waitFor { page.isFinishing }
    }

    @Test
    fun bannerWithAWebAddressOpensItAsAWebPage() {
        // Home > 心理关怀 > the column tab's banner, whose first picture links to a web page.
        val main = Flow.openMain()
        Flow.waitFor { Flow.findText(main.window.decorView, "心理关怀") != null }
        Flow.click(Flow.findText(main.window.decorView, "心理关怀")!!.parent as View)
        val screen = Flow.next(main)
        val psychology = hosted(screen, PsychologyFragment::class.java)
        // Page 1 of the ViewPager is the column tab; after idling, ColumnFragment must be the
        // single one of its class among the child fragments.
        psychology.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 1
        Flow.idle()
        val column = psychology.childFragmentManager.fragments.filterIsInstance<ColumnFragment>().single()
        val banner = column.requireView().findViewById<com.obvovex.zaozi.widget.CommonBanner>(R.id.banner)
        // Waits until the banner has an adapter holding at least one picture; a null adapter
        // counts as zero.
        Flow.waitFor { (banner.adapter?.realCount ?: 0) > 0 }
        Flow.idleFor(Duration.ofMillis(100))
        // The first ImageView found in the banner is taken as its first picture and checked
        // against the first banner the backend gives.
        Flow.click(Flow.find(banner, ImageView::class.java)!!)
        val banners = runBlocking { Api.common.getLetterBanner() }.data!!
        assertEquals(banners.first().bannerUrl, url(screen))
    }

    @Test
    fun encourageOpensTheAppsStorePage() {
        val settings = Flow.openSettings()
        clickText(settings, "鼓励一下")
        // The store link leaves the app, so it is checked as the intent Robolectric recorded for
        // the next activity start; that is null when nothing was started, and the next line then
        // throws.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.obvovex.zaozi", intent.dataString)
    }

    @Test
    fun babyAssessmentReportOpensForTheBaby() {
        // The API calls below run under the session Flow.session opens for a new phone number.
        val phone = Flow.newPhone()
        Flow.session(phone)
        val babyId = runBlocking {
            // The user takes the parent role with an empty babyId before any baby exists; the baby
            // is added next and its id read back through getBabyProfile.
            RelationApi.setIdentity(mapOf("roleId" to "role1", "roleName" to "妈妈", "babyId" to "", "auth" to "PARENTS"))
            BabyApi.addBabyProfile(mapOf("babyName" to "果果"))
            BabyApi.getBabyProfile().data!!.id!!
        }
        // The baby took the assessment (in its web page): the profile offers the report.
        TestEnv.server.babyAssessed(babyId)
        val main = Flow.openMain(phone)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val hb = Flow.binding<HomeFragmentBinding>(home.requireView())
        Flow.waitFor { (home.viewModel as com.obvovex.zaozi.ui.home.vm.HomeVM).userIdentityInfo.value != null }
        Flow.click(Flow.bound(hb, 1))
        val baby = Flow.next(main)
        // The profile is a child fragment of BabyFragment, so it is looked up in that fragment's
        // child manager; single() fails on none or several.
        val profile = hosted(baby, BabyFragment::class.java).childFragmentManager.fragments.filterIsInstance<BabyProfileFragment>().single()
        // The report entry is tapped only after BabyProfileVM has loaded the profile data.
        Flow.waitFor { (profile.viewModel as BabyProfileVM).babyProfileData.value != null }
        Flow.click(Flow.bound(Flow.binding<BabyProfileFragmentBinding>(profile.requireView()), 15))
        // The report page gets the baby's id in its query; url reads the page opened from the baby
        // screen.
        assertEquals("http://h5.example/#/report?babyId=$babyId", url(baby))
    }
}
