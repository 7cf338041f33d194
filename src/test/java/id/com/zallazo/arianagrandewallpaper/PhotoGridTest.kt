/*
 * Robolectric tests of the photo grid, run against a local HttpServer that BaseRestApi is pointed
 * at. The server records each request path and waits on a latch before it answers, so a test can
 * hold a reply back. Paths under images/ get PNG bytes from stubs/; every other path gets the JSON
 * in reply. Screens are opened through the real menu. The main looper is then polled with
 * idleUntil, because AsyncHttpClient hands its callbacks to that looper from its own threads.
 */
package id.com.zallazo.arianagrandewallpaper

import android.os.Looper.getMainLooper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.sun.net.httpserver.HttpServer

import id.com.zallazo.arianagrandewallpaper.api.BaseRestApi
import id.com.zallazo.arianagrandewallpaper.main.fragment.MainFragment
import id.com.zallazo.arianagrandewallpaper.menu.MenuActivity

import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoGridTest {
    /**
     * Ids 1 and 3 have favorit "1", id 2 has "0" and id 4 has none, so the favourite grid expects
     * ids 1 and 3.
     */
    private val photos = """[
        {"id": "1", "category_id": "7", "image_filename": "a.png", "favorit": "1"},
        {"id": "2", "category_id": "7", "image_filename": "b.png", "favorit": "0"},
        {"id": "3", "category_id": "7", "image_filename": "c.png", "favorit": "1"},
        {"id": "4", "category_id": "7", "image_filename": "d.png"}]"""
    private val image = File("stubs/api/images/photo1.png").readBytes()
    private var reply = photos
    private val requests = ArrayList<String>()
    /**
     * A count of 0 lets await return at once; only replyAfterTheScreenIsLeftIsDropped sets 1 to
     * hold replies back.
     */
    private var gate = CountDownLatch(0)

    /** The test's own API: category/... answers [reply], images/... a PNG, each once [gate] opens. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // The handler runs on a server thread while the test reads requests on its own, so
            // both sides lock the list.
            synchronized(requests) { requests.add(path) }
            gate.await()
            val body = if (path.startsWith("/images/")) image else reply.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
        // baseUrl is a global on an object, so each test's server sets it again to its own port.
        BaseRestApi.baseUrl = "http://127.0.0.1:${address.port}/"
    }

    @After
    fun stopServer() = server.stop(0)

    /** Taps a menu entry and starts the activity it asks for. */
    private fun open(index: Int): AppCompatActivity {
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        menu.findViewById<RecyclerView>(R.id.menu_recyclerview).getChildAt(index).performClick()
        val intent = shadowOf(menu).nextStartedActivity
        // The class named in the intent is the one built, so the test follows wherever the menu
        // leads.
        val activity = Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java)
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    /** Runs the main looper, where AsyncHttpClient answers, until [done] holds or [millis] pass. */
    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            // Sleeping lets the network threads progress between idles. A timeout ends the loop
            // without failing and leaves the result to the assertions.
            Thread.sleep(10)
        }
    }

    private fun grid(activity: AppCompatActivity) = activity.findViewById<RecyclerView>(R.id.recyclerview_main_fragment)

    private fun fragment(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_holder) as MainFragment

    @Test
    fun wallpaperShowsEveryPhotoWithItsImage() {
        val activity = open(0)
        assertEquals(MainActivityNew::class.java, activity.javaClass)
        val grid = grid(activity)
        // The test waits for four cells and for the first cell's image to be drawn.
        idleUntil { grid.childCount == 4 && grid.getChildAt(0).let { it as ImageView }.drawable != null }

        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_fragment_progressbar).visibility)
        assertEquals(4, grid.childCount)
        assertNotNull((grid.getChildAt(0) as ImageView).drawable)
        assertEquals(true, requests.contains("/category/arianagrande"))
    }

    @Test
    fun favoriteShowsOnlyTheFavouritePhotos() {
        val activity = open(1)
        idleUntil { fragment(activity).photos.isNotEmpty() }
        // One more idle lets the grid lay out after photos fills, before its children are counted.
        shadowOf(getMainLooper()).idle()

        assertEquals(listOf("1", "3"), fragment(activity).photos.map { it.id })
        assertEquals(2, grid(activity).childCount)
    }

    @Test
    fun objectReplyLeavesTheGridHidden() {
        // A JSON object where the list expects an array.
        reply = """{"error": "no such category"}"""
        val activity = open(0)
        idleUntil { synchronized(requests) { requests.isNotEmpty() } }
        // The reply has no effect to wait for: give it a second to arrive and be handled.
        idleUntil(1_000) { false }

        assertEquals(View.GONE, grid(activity).visibility)
        // The progress bar stays up and the grid stays gone.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_fragment_progressbar).visibility)
    }

    @Test
    fun replyAfterTheScreenIsLeftIsDropped() {
        gate = CountDownLatch(1)
        val controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        idleUntil { synchronized(requests) { requests.isNotEmpty() } }
        // The screen is destroyed while the server still holds the list reply behind the gate.
        controller.pause().stop().destroy()
        gate.countDown()
        idleUntil(1_000) { false }

        // Only the list request arrived: the late reply led to no images/ requests.
        assertEquals(listOf("/category/arianagrande"), requests)
    }
}
