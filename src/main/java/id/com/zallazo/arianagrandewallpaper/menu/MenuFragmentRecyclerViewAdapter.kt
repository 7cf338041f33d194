/*
 * Binds Menu entries to grid cells and handles taps. onCreateViewHolder inflates a cell and
 * attaches a click handler through listen. A tap starts the entry's destination activity or, for
 * the null-destination entry at position 2, opens the store page.
 */
package id.com.zallazo.arianagrandewallpaper.menu

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.com.zallazo.arianagrandewallpaper.R

class MenuFragmentRecyclerViewAdapter(
    private val items : ArrayList<Menu>,
    private val context: Context
) : RecyclerView.Adapter<ViewHolder>(), View.OnClickListener {

    @SuppressLint("ShowToast")
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemContainer = LayoutInflater.from(context).inflate(R.layout.menu_fragment_recyclerview_item, parent, false)

        // The handler looks the entry up by the position passed at click time, not at creation, so
        // recycled holders act for the entry they currently show.
        return ViewHolder(itemContainer).listen { position, type ->
            val selectedMenu = items[position]
            if (selectedMenu.destination != null) {
                // An explicit intent for the destination class, started from the context given to
                // the adapter.
                context.startActivity(Intent(context, selectedMenu.destination))
            } else {
                // the "Rate" entry has no destination and opens the store page instead
                if (position == 2) {
                    MenuActivity().goToMarket(context)
                }
            }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder is nullable in this signature, so the safe calls skip binding when it is null.
     */
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val item = items[position]

        holder?.icon?.setImageResource(item.icon)
        holder?.title?.text = item.title
    }

    /**
     * Reads adapterPosition and itemViewType only when the click happens, then returns the same
     * holder so the call can be chained.
     */
    private fun <T: RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
        itemView.setOnClickListener {
            event.invoke(adapterPosition, itemViewType)
        }
        return this
    }

}
