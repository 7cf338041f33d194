/*
 * Shows a two-column grid of photos fetched from the "category/arianagrande" endpoint through
 * BaseRestApi. onCreateView inflates the layout, keeps the RecyclerView and then starts the
 * request. The JSON-array callback turns each element into a Photos and can drop non-favorites,
 * based on the "favoriteOnly" argument. It then appends each kept photo to the fragment-owned
 * photos list and rebinds the grid, so the list only ever grows.
 */
package id.com.zallazo.arianagrandewallpaper.main.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.loopj.android.http.JsonHttpResponseHandler

import cz.msebera.android.httpclient.Header

import id.com.zallazo.arianagrandewallpaper.R
import id.com.zallazo.arianagrandewallpaper.api.BaseRestApi
import id.com.zallazo.arianagrandewallpaper.main.adapter.MainRecyclerViewAdapter
import id.com.zallazo.arianagrandewallpaper.main.model.Photos

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class MainFragment : Fragment() {
    companion object {
        fun newInstance() = MainFragment()

        /**
         * With favoriteOnly, the grid holds only the photos whose favorit is "1".
         */
        fun newInstance(favoriteOnly: Boolean) = MainFragment().apply {
            // The flag lives in the arguments bundle, which the framework keeps when it re-creates
            // the fragment. With the no-argument newInstance there are no arguments, so the check
            // in the callback sees null and does not filter.
            arguments = Bundle().apply { putBoolean("favoriteOnly", favoriteOnly) }
        }
    }

    /**
     * Set in onCreateView before getData runs, because the callback reads it; touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    val photos: ArrayList<Photos> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater!!.inflate(R.layout.main_fragment, container, false)
        recyclerView = view.findViewById(R.id.recyclerview_main_fragment)

        // The request is asynchronous, so the view is returned at once and the grid fills in later
        // from the callback.
        getData()
        return view
    }

    private fun getData() {
        BaseRestApi.get("category/arianagrande", null, object : JsonHttpResponseHandler() {
            // if the request is successful
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: JSONObject?) {
                println("Response Object : $response")
            }

            // The progress bar is hidden and the grid shown only when an array arrives while the
            // view still stands; a reply after the screen is left is dropped.
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: JSONArray?) {
                // Fragment.view is null once the view is destroyed, so the return skips all
                // parsing.
                val view = view ?: return
                view.findViewById<ProgressBar>(R.id.main_fragment_progressbar).visibility = View.GONE
                recyclerView.visibility = View.VISIBLE

                println("Response Array : $response")
                (0..response!!.length()-1).forEach {
                    val jsonObject = response.getJSONObject(it)
                    // getString throws JSONException when a key is missing, while optString below
                    // does not throw. A photo with no favorit therefore counts as not favorite
                    // under the filter.
                    val id = jsonObject.getString("id")
                    val photo = Photos(id)
                    photo.categoryId = jsonObject.getString("category_id")
                    photo.imageFilename = jsonObject.getString("image_filename")
                    photo.favorit = jsonObject.optString("favorit")
                    // return@forEach skips only this element. For example, with favorit values
                    // "1", "0", "1" and favoriteOnly true, photos ends with two entries.
                    if (arguments?.getBoolean("favoriteOnly") == true && photo.favorit != "1") return@forEach
                    photos.add(photo)
                    // The layout manager and adapter are set again after each added photo, so
                    // after the loop the grid shows the whole photos list.
                    with(recyclerView) {
                        this.layoutManager = GridLayoutManager(this@MainFragment.context, 2, GridLayoutManager.VERTICAL, false)
                        adapter = MainRecyclerViewAdapter(photos, this@MainFragment.context)
                    }
                }
            }
        })
    }
}
