/*
 * Robolectric tests drive the main screen's "+" post menu and the UI prototypes screen the way a
 * user would, through the shared Flow helpers. Flow.setUp and Flow.tearDown reset the session and
 * close every activity around each test. The camera test fakes a device camera in two steps:
 * cameraOnDevice makes the capture intent resolve, and takePhoto answers the intent the picker
 * sends. Each step follows the next started activity with Flow.next, so assertions always run on
 * the screen just opened.
 */
package com.obvovex.zaozi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.RadarChart
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity
import com.obvovex.zaozi.ui.UITestActivity
import com.obvovex.zaozi.ui.cmty.CmtyHomePageFragment
import com.obvovex.zaozi.ui.cmty.followed.FollowedIndexFragment
import com.obvovex.zaozi.ui.cmty.publish.PublishFragment
import com.obvovex.zaozi.ui.evaluation.EvalResultFragment
import com.obvovex.zaozi.ui.evaluation.questions.SingleChoiceQuestionFragment
import com.obvovex.zaozi.widget.editgridimage.EditGridImageLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import java.time.Duration
import javax.imageio.ImageIO

/** The main screen's "+" quick-publish menu, and the developer's UI prototypes screen. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {

    /**
     * Flow.setUp clears the static session and moves the clock past the 500 ms window in which
     * bound handlers drop taps, so the first click of a test takes effect.
     */
    @Before
    fun setUp() = Flow.setUp()

    /**
     * Closes every activity Flow started, in reverse order, so none lives on into the next test.
     */
    @After
    fun tearDown() = Flow.tearDown()

    /** The device has a camera app, and its user lets the app use the camera. */
    private fun cameraOnDevice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Without the CAMERA grant and an activity that resolves ACTION_IMAGE_CAPTURE, the picker
        // would not send a capture intent. The "camera.Capture" entry never runs; it only makes
        // the intent resolvable.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
    }

    /** What the camera app does with the capture [from] asked for: the photo goes to the output, RESULT_OK comes back. */
    private fun takePhoto(from: Activity, photo: File) {
        // Takes the next started intent, so this must run after the camera button. It also
        // consumes that intent, which leaves the later Flow.next to find the publish screen.
        val capture = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val out = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The picker reads the photo through its content resolver at the output Uri. This supplier
        // makes that read return the file's bytes.
        shadowOf(from.contentResolver).registerInputStreamSupplier(out) { FileInputStream(photo) }
        // The result Intent is empty because the photo is handed over at EXTRA_OUTPUT, not inside
        // the result.
        shadowOf(from).receiveResult(capture, Activity.RESULT_OK, Intent())
    }

    @Test
    fun plusMenuPublishesAPhotoFromTheCameraAndVideoIsComingSoon() {
        cameraOnDevice()
        val main = Flow.openMain()
        Flow.click(main.findViewById(R.id.btn_post))
        Flow.click(main.window.decorView.findViewById(R.id.menu_btn_video))
        // The video button only shows this toast and starts nothing.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast())

        Flow.click(main.window.decorView.findViewById(R.id.menu_btn_camera))
        val selector = Flow.next(main)
        assertTrue(selector is PictureSelectorCameraEmptyActivity)
        // System.nanoTime in the name keeps files from separate runs apart in the shared cache
        // directory.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo-${System.nanoTime()}.jpg")
        // A blank 64×48 JPEG. Its size is what the final assertion checks, so a draft showing any
        // other image fails.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        takePhoto(selector, photo)

        // The publish screen opens with the photo in its draft.
        val screen = Flow.next(main) as FragmentActivity
        assertTrue(selector.isFinishing)
        val publish = screen.supportFragmentManager.fragments.filterIsInstance<PublishFragment>().single()
        // single() fails if the draft holds no item or more than one.
        val media = publish.requireView().findViewById<EditGridImageLayout>(R.id.rv_images).imageAdapter.data.single()
        // Reads compressPath, so the check covers the file the draft keeps after the picker: it
        // must still be 64 by 48.
        val shown = ImageIO.read(File(media.compressPath))
        assertEquals(64 to 48, shown.width to shown.height)
    }

    @Test
    fun plusMenuTextAndPicturesOpensThePublishScreenWithoutPictures() {
        val main = Flow.openMain()
        Flow.click(main.findViewById(R.id.btn_post))
        Flow.click(main.window.decorView.findViewById(R.id.menu_btn_pic))
        val screen = Flow.next(main) as FragmentActivity
        val publish = screen.supportFragmentManager.fragments.filterIsInstance<PublishFragment>().single()
        assertTrue(publish.requireView().findViewById<EditGridImageLayout>(R.id.rv_images).imageAdapter.data.isEmpty())
        // 600 ms lets the menu's closing run. findViewById then returns null because the menu's
        // views have left the window.
        Flow.idleFor(Duration.ofMillis(600))
        assertTrue("the menu closes", main.window.decorView.findViewById<View>(R.id.menu_btn_pic) == null)
    }

    @Test
    fun uiPrototypesShowTheirContent() {
        // The prototypes screen is started directly, but its screens need a stored session, so one
        // is made first.
        Flow.session("13800000001")
        val ui = Flow.start(UITestActivity::class.java)
        // Each button starts a new activity, and open returns it, so every check reads the
        // fragment of that activity.
        fun open(button: String): FragmentActivity {
            Flow.click(Flow.findText(ui.window.decorView, button)!!)
            return Flow.next(ui) as FragmentActivity
        }

        val eval = open("测评结果").supportFragmentManager.fragments.filterIsInstance<EvalResultFragment>().single()
        val chart = eval.requireView().findViewById<RadarChart>(R.id.chart_radar)
        assertEquals(listOf(8f, 15f, 6f, 8f, 12f), chart.data.dataSet.entries.map { it.value })
        // The formatter at 1f gives the label of the second axis, the one for the value 15.
        assertEquals("自我照顾", chart.xAxis.valueFormatter.getFormattedValue(1f))

        val questions = open("测评题目").supportFragmentManager.fragments.filterIsInstance<SingleChoiceQuestionFragment>().single()
        // Lets the question list's adapter fill before its items are counted.
        Flow.idle()
        assertEquals(5, questions.requireView().findViewById<RecyclerView>(com.obvovex.core.R.id.recycler).adapter!!.itemCount)
        assertNotNull(Flow.findText(questions.requireView(), "这是选项4"))

        val home = open("社区首页").supportFragmentManager.fragments.filterIsInstance<CmtyHomePageFragment>().single()
        // The followed tab's list fills after a request. waitFor retries for up to 10 s until a
        // list under that child fragment holds records.
        Flow.waitFor {
            home.childFragmentManager.fragments.filterIsInstance<FollowedIndexFragment>().singleOrNull()?.view?.let(Flow::hasRecords) == true
        }

        // Unlike the other buttons, this one is checked in ui's own window rather than through
        // Flow.next.
        Flow.click(Flow.findText(ui.window.decorView, "社区标签")!!)
        val mine = ui.window.decorView.findViewById<RecyclerView>(R.id.rv_mine)
        assertEquals(7, mine.adapter!!.itemCount)
        assertEquals(30, ui.window.decorView.findViewById<RecyclerView>(R.id.rv_tj).adapter!!.itemCount)
        assertNotNull(Flow.findText(mine, "标签4"))
    }
}
