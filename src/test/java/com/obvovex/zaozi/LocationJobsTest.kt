/*
 * Checks the device location fix, the same-city feed and the place picker for a new post. Before
 * each test the expected fix is written into system properties under amap.location keys.
 * Afterwards they are removed and the app's stored location is cleared. Robolectric does not run
 * the location service the app starts, so locate() builds it from the last start intent and runs
 * create and startCommand. Tests call locate() after the screen that starts the service and before
 * they read AppData's fix or wait for location-based lists.
 */
package com.obvovex.zaozi

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.SearchCommonLayoutBinding
import com.obvovex.zaozi.location.ZMLocationService
import com.obvovex.zaozi.ui.cmty.publish.PublishFragment
import com.obvovex.zaozi.ui.cmty.scity.ScityIndexFragment
import com.obvovex.zaozi.ui.cmty.staggered.StaggeredAdapter
import com.obvovex.zaozi.ui.search.address.AddressAdapter
import com.obvovex.zaozi.ui.search.address.SearchAddressFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The device's location in the background, the same-city feed and a post's place. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    /**
     * This is the fix the tests expect back. theStartLocatesTheDevice checks these same
     * coordinates and names.
     */
    private val where = mapOf("latitude" to "22.53", "longitude" to "113.935", "province" to "广东省", "city" to "深圳市")

    @Before
    fun setUp() {
        Flow.setUp()
        where.forEach { (k, v) -> System.setProperty("amap.location.$k", v) }
    }

    @After
    fun tearDown() {
        Flow.tearDown()
        where.keys.forEach { System.clearProperty("amap.location.$it") }
        // Resetting AppData's location keeps one test's fix from carrying into the next.
        AppData.onLocationSuccess(null)
        Flow.idle()
    }

    /** The start requests of the location service so far, taken. */
    private fun locationStarts(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        .filter { it.component?.className == ZMLocationService::class.java.name }.toList()

    /** Runs the location service that the app started, as the system does. */
    private fun locate() {
        // last() fails if the app started no location service since the previous drain.
        Robolectric.buildService(ZMLocationService::class.java, locationStarts().last()).create().startCommand(0, 1)
        Flow.idle()
    }

    @Test
    fun theStartLocatesTheDevice() {
        Flow.openMain()
        locate()
        // errorCode 0 marks a successful fix. The coordinates are compared within 1e-9.
        val fix = AppData.currentLocationLiveData.value!!
        assertEquals(0, fix.errorCode)
        assertEquals(22.53, fix.latitude, 1e-9)
        assertEquals(113.935, fix.longitude, 1e-9)
        assertEquals("广东省" to "深圳市", fix.province to fix.city)
    }

    /**
     * This is a depth-first search for the first RecyclerView backed by a StaggeredAdapter. It
     * returns null when there is none.
     */
    private fun feed(v: View): RecyclerView? {
        if (v is RecyclerView && v.adapter is StaggeredAdapter) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) feed(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun sameCityFeedShowsThePostsOfTheDevicesCity() {
        val main = Flow.openMain()
        // Draining the earlier starts leaves only the one made by the same-city page for locate().
        locationStarts()
        Flow.click(main.findViewById(R.id.btn_community))
        Flow.click(Flow.findText(main.window.decorView, "同城")!!)
        // The page, with location allowed and on, locates the device itself.
        locate()
        var list: RecyclerView? = null
        Flow.waitFor {
            // ScityIndexFragment sits one level down, in a top-level fragment's child manager.
            // single() requires exactly one.
            val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it is ScityIndexFragment }
            list = feed(page.requireView())
            (list!!.adapter as StaggeredAdapter).data.isNotEmpty()
        }
        val ids = (list!!.adapter as StaggeredAdapter).data.map { it.id }
        // The feed must contain p1 and p4 and none of p2, p3, p5 or p6. The message prints the ids
        // on failure.
        assertTrue(ids.toString(), ids.containsAll(listOf("p1", "p4")) && ids.none { it in listOf("p2", "p3", "p5", "p6") })
    }

    @Test
    fun pickANearbyOrSearchedPlaceForAPost() {
        val main = Flow.openMain()
        locate()
        Flow.click(main.findViewById(R.id.btn_post))
        Flow.click(main.window.decorView.findViewById(R.id.menu_btn_pic))
        val screen = Flow.next(main) as FragmentActivity
        val publish = screen.supportFragmentManager.fragments.filterIsInstance<PublishFragment>().single()
        Flow.click(publish.requireView().findViewById(R.id.tv_location))
        val picker = Flow.next(screen) as FragmentActivity
        val search = picker.supportFragmentManager.fragments.filterIsInstance<SearchAddressFragment>().single()
        val b = Flow.binding<SearchCommonLayoutBinding>(search.requireView())
        val adapter = b.include.recyclerView.adapter as AddressAdapter
        // Nearby first: the places of the listed kinds within reach of the device.
        Flow.waitFor { adapter.data.map { it.name } == listOf("海岸城购物中心", "星语儿童发育中心") }
        b.etSearch.setText("公园")
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Flow.waitFor { adapter.data.map { it.name } == listOf("深圳湾公园", "朝阳公园") }
        Flow.idleFor(Duration.ofMillis(100))
        // Adapter positions count header rows before data, so the first data row sits at
        // headerLayoutCount.
        Flow.click(b.include.recyclerView.findViewHolderForAdapterPosition(adapter.headerLayoutCount)!!.itemView)
        assertTrue(picker.isFinishing)
        // Robolectric does not pass a finishing activity's result back on its own. receiveResult
        // hands the picker's code and intent to the publish screen.
        shadowOf(screen).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Flow.idle()
        assertEquals("深圳湾公园", publish.requireView().findViewById<TextView>(R.id.tv_location).text.toString())
    }
}
