/*
 * Shows the app menu as a three-column grid of icon-and-title cells. onCreate sets the layout and
 * toolbar, fills the menu list, and then hands that same list to MenuFragmentRecyclerViewAdapter.
 * The adapter opens each entry's activity on tap. goToMarket opens this app's store page for the
 * entry that has no activity.
 */
package id.com.zallazo.arianagrandewallpaper.menu

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar

import id.com.zallazo.arianagrandewallpaper.MainActivityNew
import id.com.zallazo.arianagrandewallpaper.R
import id.com.zallazo.arianagrandewallpaper.ToSActivity
import id.com.zallazo.arianagrandewallpaper.about.AboutActivity
import id.com.zallazo.arianagrandewallpaper.favorite.FavoriteActivity

class MenuActivity : AppCompatActivity() {

    private lateinit var recyclerView : RecyclerView
    /**
     * List order sets the grid positions, since the adapter reads entries by index.
     */
    private val menu = ArrayList<Menu>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.menu_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Must run before recyclerViewComponent so the adapter gets a filled list. Running it
        // again would append duplicate entries.
        menuContent()
        recyclerViewComponent()
    }

    fun menuContent() {
        menu.add(Menu("Wallpaper", "", R.drawable.ic_menu_wallpaper, MainActivityNew::class.java))
        menu.add(Menu("Favorite", "", R.drawable.ic_menu_favorit, FavoriteActivity::class.java))
        // Rate sits at index 2, and the adapter checks for position 2 to call goToMarket, so
        // reordering these entries changes which cell opens the store.
        menu.add(Menu("Rate", "", R.drawable.ic_menu_rate, null))
        menu.add(Menu("About", "", R.drawable.ic_menu_about, AboutActivity::class.java))
        menu.add(Menu("Terms of service", "", R.drawable.ic_menu_tos, ToSActivity::class.java))
    }

    fun recyclerViewComponent() {
        recyclerView = findViewById(R.id.menu_recyclerview)

        // Span count 3 gives two rows for the five entries.
        recyclerView.layoutManager = GridLayoutManager(this@MenuActivity, 3)
        recyclerView.adapter = MenuFragmentRecyclerViewAdapter(menu, this@MenuActivity)
    }

    /**
     * Tries the market: scheme first. If no activity can handle it, the ActivityNotFoundException
     * is caught and the https store URL for the same package name is opened instead.
     */
    fun goToMarket(context: Context) {
        val appPackageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

}
