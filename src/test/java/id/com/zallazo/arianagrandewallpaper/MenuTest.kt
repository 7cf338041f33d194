/*
 * Robolectric tests of the menu screen. Each test builds MenuActivity through setup, taps a grid
 * entry by child index, and reads the intent that entry started from the activity's shadow; the
 * target is not launched. The first test fixes the order: 2 is Rate, 3 About and 4 Terms of
 * service. The About and Terms tests then build the target activity from that intent and check its
 * content and its up action.
 */
package id.com.zallazo.arianagrandewallpaper

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper.getMainLooper
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import id.com.zallazo.arianagrandewallpaper.about.AboutActivity
import id.com.zallazo.arianagrandewallpaper.menu.MenuActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    /**
     * JUnit makes a new instance per test method, so each test gets a fresh MenuActivity and grid.
     */
    private val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
    /**
     * Rate tries this market URI first; the https store page below is its fallback.
     */
    private val market = "market://details?id=" + menu.packageName
    private val store = "https://play.google.com/store/apps/details?id=" + menu.packageName
    private val grid = menu.findViewById<RecyclerView>(R.id.menu_recyclerview)

    /** Taps a menu entry and returns the intent it started. */
    private fun tap(index: Int): Intent {
        // getChildAt only reaches laid-out children; after setup all five entries are laid out, so
        // indexes 0 to 4 work.
        grid.getChildAt(index).performClick()
        // nextStartedActivity removes the recorded intent, so each tap reads its own.
        return shadowOf(menu).nextStartedActivity
    }

    @Test
    fun launchShowsTheFiveEntriesInThreeColumns() {
        val titles = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.menu_title).text.toString() }
        assertEquals(listOf("Wallpaper", "Favorite", "Rate", "About", "Terms of service"), titles)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun rateOpensTheMarketPage() {
        val intent = tap(2)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(market), intent.data)
    }

    @Test
    fun rateFallsBackToTheStorePageWithoutAMarketApp() {
        // With checkActivities on, startActivity throws when nothing resolves the intent. The
        // market URI resolves nothing here, so only the store intent, registered to a browser
        // below, can start.
        shadowOf(menu.application).checkActivities(true)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(menu.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser)
        assertEquals(Uri.parse(store), tap(2).data)
    }

    @Test
    fun aboutListsFiveRowsWithUpAndRate() {
        val intent = tap(3)
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        // Idling runs posted work, such as filling the list, before the rows are read.
        shadowOf(getMainLooper()).idle()

        val list = about.findViewById<RecyclerView>(R.id.about_fragment_recyclerview)
        assertEquals(5, list.adapter!!.itemCount)
        // Row 0 hides its border and row 1 shows it.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.about_border).visibility)
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.about_border).visibility)

        // Row 4 must be laid out first, or findViewHolderForAdapterPosition returns null; the idle
        // lets that layout pass run.
        list.scrollToPosition(4)
        shadowOf(getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // The last About row opens the same market page as the menu's Rate entry.
        assertEquals(Uri.parse(market), shadowOf(about).nextStartedActivity.data)

        // Robolectric does not carry out navigateUpTo: check that up is taken, and where it leads.
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home))
        assertEquals(MenuActivity::class.java.name, about.supportParentActivityIntent!!.component!!.className)
    }

    @Test
    fun termsOfServiceShowsTheTerms() {
        val intent = tap(4)
        val terms = Robolectric.buildActivity(ToSActivity::class.java, intent).setup().get()
        val text = terms.findViewById<TextView>(R.id.tos_text).text.toString()
        assertEquals(terms.getString(R.string.terms_of_service), text)
        // isNotBlank rules out an equality that holds only because both sides are empty.
        assertTrue(text.isNotBlank())
        assertTrue(shadowOf(terms).clickMenuItem(android.R.id.home))
    }
}
