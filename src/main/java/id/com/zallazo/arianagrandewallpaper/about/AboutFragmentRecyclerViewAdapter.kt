package id.com.zallazo.arianagrandewallpaper.about

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.com.zallazo.arianagrandewallpaper.R
import id.com.zallazo.arianagrandewallpaper.menu.MenuActivity

/**
 * Adapter RecyclerView untuk daftar About dari AboutFragment.
 */

class AboutFragmentRecyclerViewAdapter(private val items:ArrayList<About>, private val context: Context) : RecyclerView.Adapter<ViewHolder>(), View.OnClickListener {

    /**
     * Item view di inflate dari about_fragment_recyclerview_item.xml dan diberi listener klik.
     */
    @SuppressLint("ShowToast") override fun onCreateViewHolder(parentView: ViewGroup?, viewType: Int): ViewHolder {
        val inflateView = LayoutInflater.from(context).inflate(R.layout.about_fragment_recyclerview_item, parentView, false)

        // The listener is attached once per holder. The row is looked up at tap time, so a
        // recycled holder opens its current item.
        return ViewHolder(inflateView).listen { pos, _ ->
            val item = items[pos]

            // The row is matched by its title text, not its position. Renaming "Rate" in
            // AboutFragment turns off this action.
            if (item.title == "Rate") {
                /**
                 * Item "Rate" membuka halaman aplikasi di market.
                 */

                MenuActivity().goToMarket(context)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, position: Int) {
        val item = items[position]
        viewHolder?.icon?.setImageResource(item.icon)
        viewHolder?.title?.text = item.title
        viewHolder?.description?.text = item.description

        /**
         * Garis pembatas disembunyikan pada item pertama.
         */

        if (position == 0) {
            // Only position 0 hides its border, so borders separate the rows below the first.
            viewHolder?.border?.visibility = View.GONE
        }
    }

    /**
     * Memasang listener klik pada itemView, event menerima posisi adapter dan tipe view item.
     */

    fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
        itemView.setOnClickListener {
            // adapterPosition is read on each click rather than captured at creation, because a
            // holder is reused for different positions.
            event.invoke(adapterPosition, itemViewType)
        }

        return this
    }

    override fun onClick(v: View?) {}

}
