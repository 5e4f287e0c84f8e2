/*
 * Lists stores in a RecyclerView, one Content per item_list_store row, showing its storename and
 * address. The adapter keeps its own mutable copy of the list, which updateItem replaces or
 * extends before redrawing all rows. It hands row clicks to the listener set through
 * setOnItemClickListener. Every row shows the same cart drawable, loaded through Glide.
 */
package ir.miridex.seller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import ir.miridex.seller.R
import ir.miridex.seller.models.merchant.Content
import ir.miridex.seller.tools.OnItemClickListener

class StoreAdapter(
    private val mContext: Context,
    private val mList: List<Content>
) : RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * toMutableList makes a new list, so later changes to the caller's list do not show here.
     */
    private var myList: MutableList<Content> = mList.toMutableList()

    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewParent = itemView.findViewById<ConstraintLayout>(R.id.view_parent)
        val imgAvatarContainer = itemView.findViewById<ImageView>(R.id.img_avatar_container)
        val namePage = itemView.findViewById<TextView>(R.id.name_page)
        val cartPrice = itemView.findViewById<TextView>(R.id.cart_price)
        val viewTitle = itemView.findViewById<View>(R.id.view_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_list_store, parent, false)
        return StoreViewHolder(view)
    }

    override fun getItemCount(): Int = myList.size

    /**
     * With remove true the rows become exactly value; with remove false value is appended after
     * the current rows.
     */
    fun updateItem(value: List<Content>, remove: Boolean) {
        if (remove)
            myList = mutableListOf()

        myList.addAll(value)
        notifyDataSetChanged()
    }

    fun getItem(index: Int): Content = myList[index]

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // FitCenter runs before RoundedCorners, so the 28-pixel corner radius is cut on the
        // already scaled image.
        val options =
            RequestOptions().transforms(FitCenter(), RoundedCorners(28))

        // The same local drawable goes into every row. RESOURCE disk caching stores the
        // transformed result and memory caching stays on, so rebinding can reuse it rather than
        // run the transforms again.
        Glide.with(mContext)
            .load(R.drawable.ic_shopping_cart)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(false)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.imgAvatarContainer)

        holder.namePage.text = myList[holder.absoluteAdapterPosition].storename
        // The cart_price view shows the address here, not a price.
        holder.cartPrice.text = myList[holder.absoluteAdapterPosition].address

        holder.viewTitle.visibility =
            if (holder.absoluteAdapterPosition == myList.size - 1) View.GONE
            else View.VISIBLE

        // The listener gets the position passed to this bind.
        holder.viewParent.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
