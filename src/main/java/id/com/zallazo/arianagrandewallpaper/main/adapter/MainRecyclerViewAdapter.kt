/*
 * Shows a list of Photos as a grid of image cells and fetches each cell's picture over HTTP
 * through BaseRestApi. onCreateViewHolder inflates a cell, and ViewHolder looks up its ImageView
 * once. onBindViewHolder tags that view with the requested path, clears it, and starts an
 * asynchronous GET. The reply's bytes become a bitmap only if the tag still matches. The list is
 * read at bind and count time, so positions always follow its current contents.
 */
package id.com.zallazo.arianagrandewallpaper.main.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.loopj.android.http.AsyncHttpResponseHandler

import cz.msebera.android.httpclient.Header

import id.com.zallazo.arianagrandewallpaper.R
import id.com.zallazo.arianagrandewallpaper.api.BaseRestApi
import id.com.zallazo.arianagrandewallpaper.main.model.Photos

class MainRecyclerViewAdapter(
    private val items : ArrayList<Photos>,
    private val context: Context
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the layout's params resolve against the
        // RecyclerView, which adds the view itself.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_recyclerview_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Fetches the photo's image from the API by its file name. The holder's tag keeps the file it
     * was last bound to, so a late reply for a recycled holder is dropped.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val file = "images/${items[position].imageFilename}"
        holder?.image?.tag = file
        // Clearing first keeps a recycled cell from showing its previous photo until the new reply
        // lands.
        holder?.image?.setImageDrawable(null)

        BaseRestApi.get(file, null, object : AsyncHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                if (holder?.image?.tag == file && responseBody != null) {
                    // decodeByteArray returns null for bytes it cannot decode, which leaves the
                    // cell empty.
                    holder.image.setImageBitmap(BitmapFactory.decodeByteArray(responseBody, 0, responseBody.size))
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                // A failed fetch is only logged, and the cell stays cleared.
                println("Image $file failed : $error")
            }
        })
    }
}

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById<ImageView>(R.id.main_image)!!
}
