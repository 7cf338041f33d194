package id.com.zallazo.arianagrandewallpaper

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

import id.com.zallazo.arianagrandewallpaper.main.fragment.MainFragment

/**
 * The Wallpaper screen: the toolbar with up to the menu, and the photo grid of MainFragment.
 */
open class MainActivityNew : AppCompatActivity() {

    /**
     * The grid this screen shows; FavoriteActivity shows only the favourites.
     */
    open fun fragment(): Fragment = MainFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_holder, fragment()).commit()
        }
    }
}
