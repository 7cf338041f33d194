package id.com.zallazo.arianagrandewallpaper.about

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

import id.com.zallazo.arianagrandewallpaper.R

/**
 * Activity halaman About, parent nya AppCompatActivity.
 * Isi halaman ditampilkan lewat AboutFragment.
 */

class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        /**
         * UI activity di set dengan layout about_activity.xml.
         */

        super.onCreate(savedInstanceState)
        // The layout must be set first, because the toolbar and fragment_holder looked up below
        // exist only in about_activity.
        setContentView(R.layout.about_activity)

        /**
         * Toolbar dari layout dengan id toolbar dipasang sebagai action bar.
         */

        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        // Once the toolbar is registered here, supportActionBar below refers to it.
        setSupportActionBar(toolbar)

        /**
         * Mengaktifkan tombol home (up) pada action bar.
         */

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        replaceFragment(AboutFragment())

    }

    /**
     * Memasang fragment ke dalam container fragment_holder.
     */

    fun replaceFragment(fragment: Fragment) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_holder, fragment)
        // commit() only schedules the change, so the fragment's views are created after onCreate
        // returns.
        transaction.commit()
    }

}
