package id.com.zallazo.arianagrandewallpaper.about

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import id.com.zallazo.arianagrandewallpaper.R

/**
 * ViewHolder untuk satu item About, view di cari dengan findViewById dari item view.
 */

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The !! makes construction fail if the item layout lacks these ids. The border may be absent,
     * and the adapter handles that with ?.
     */
    val icon: ImageView = view.findViewById<ImageView>(R.id.about_icon)!!
    val title: TextView = view.findViewById<TextView>(R.id.about_title)!!
    val description: TextView = view.findViewById<TextView>(R.id.about_description)!!
    val border: View? = view.findViewById(R.id.about_border)
}
