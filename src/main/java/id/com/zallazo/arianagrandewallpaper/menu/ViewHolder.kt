/*
 * Caches the icon and title views of one menu cell. The !! makes construction throw when the
 * inflated layout lacks either id.
 */
package id.com.zallazo.arianagrandewallpaper.menu

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import id.com.zallazo.arianagrandewallpaper.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById<ImageView>(R.id.menu_icon)!!
    val title: TextView = view.findViewById<TextView>(R.id.menu_title)!!
}
