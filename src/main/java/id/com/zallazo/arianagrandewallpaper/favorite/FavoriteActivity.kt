package id.com.zallazo.arianagrandewallpaper.favorite

import android.support.v4.app.Fragment

import id.com.zallazo.arianagrandewallpaper.MainActivityNew
import id.com.zallazo.arianagrandewallpaper.main.fragment.MainFragment

/**
 * The Wallpaper screen's grid, holding only the photos that the API marks favourite.
 */
class FavoriteActivity : MainActivityNew() {
    override fun fragment(): Fragment = MainFragment.newInstance(favoriteOnly = true)
}
