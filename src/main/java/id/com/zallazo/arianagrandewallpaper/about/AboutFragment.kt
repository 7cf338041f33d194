/*
 * Builds a fixed list of About entries and shows it in a vertical RecyclerView. onCreateView
 * inflates the layout and finds the RecyclerView, then fills the list with aboutContent. Last,
 * recyclerViewComponent attaches a layout manager and an adapter that holds that same list.
 */
package id.com.zallazo.arianagrandewallpaper.about

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.com.zallazo.arianagrandewallpaper.R

/**
 * Fragment yang menampilkan daftar informasi About di dalam RecyclerView.
 */

class AboutFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView

    /**
     * Data yang ditampilkan pada RecyclerView.
     */
    private val about = ArrayList<About>()

    /**
     * UI di set dengan about_fragment.xml, lalu RecyclerView di isi dengan data about.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.about_fragment, container, false)
        // The lateinit field is assigned here, so recyclerViewComponent must run after this line.
        recyclerView = view.findViewById(R.id.about_fragment_recyclerview)

        aboutContent()
        recyclerViewComponent()

        return view
    }

    fun aboutContent() {
        // The order of the entries is the order they are shown in, and the adapter hides the
        // divider only on position 0.
        about.add(About("Application Name", "Ariana Grande Wallpaper HD", R.drawable.ic_app_name))
        about.add(About("Build Version", "Version 1.0.0", R.drawable.ic_build_ver))
        about.add(About("Email", "contact@studio.example", R.drawable.ic_email))
        about.add(About("Copyright", "Copyright by Example Studio", R.drawable.ic_copyright))
        // The adapter's click handler compares the title with "Rate" to open the market page, so
        // renaming this title stops that click from working.
        about.add(About("Rate", "Give your rate and feedback", R.drawable.ic_menu_rate))
    }

    fun recyclerViewComponent() {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = AboutFragmentRecyclerViewAdapter(about, context)
    }

}
