/*
 * Shows a list of Datum records as rows built from item_list_merchant. Each row gets a fixed cart
 * icon loaded through Glide, the store name, the code after a fixed label, and one of two status
 * texts coloured by isActive. The adapter keeps its own copy of the records in myList, filled from
 * the constructor list and then changed only through updateItem; getItemCount, getItem and binding
 * all read that copy. Clicks on the row, the transaction text and the profile text all go to one
 * optional OnItemClickListener, which receives nothing until setOnItemClickListener is called.
 */
package ir.miridex.seller.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import ir.miridex.seller.R
import ir.miridex.seller.models.merchant.Datum
import ir.miridex.seller.tools.OnItemClickListener

class TerminalListAdapter(private val mContext: Context, private val mList: MutableList<Datum>) :
    RecyclerView.Adapter<TerminalListAdapter.StoreViewHolder>() {
    /**
     * Null until setOnItemClickListener is called; while it is null, clicks in the rows do
     * nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Looks up the row's views once, when the holder is created, so each later bind of a recycled
     * row reuses them.
     */
    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewParent: ConstraintLayout
        val imgScore: ImageView
        val txtScore: TextView
        val txtDescription: TextView
        val txtStatus: TextView
        val txtTransaction: TextView
        val txtProfile: TextView

        init {
            viewParent = itemView.findViewById(R.id.layout_score)
            imgScore = itemView.findViewById(R.id.img_score)
            txtScore = itemView.findViewById(R.id.txt_score)
            txtDescription = itemView.findViewById(R.id.txt_description)
            txtStatus = itemView.findViewById(R.id.txt_status)
            txtTransaction = itemView.findViewById(R.id.txt_transaction)
            txtProfile = itemView.findViewById(R.id.txt_profile)
        }
    }

    private var myList: MutableList<Datum> = ArrayList()

    /**
     * Copies the elements of mList, so later changes to the caller's list show up only when they
     * are passed to updateItem.
     */
    init {
        myList.addAll(mList)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val v: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_list_merchant, parent, false)
        return StoreViewHolder(v)
    }

    override fun getItemCount(): Int {
        return myList.size
    }

    /**
     * With isRemove true the old records are dropped and items becomes the whole list; with false,
     * items are appended. For example, 3 rows plus 2 items gives 5 rows, or 2 rows when isRemove
     * is true. Every row is then redrawn.
     */
    fun updateItem(items: MutableList<Datum>, isRemove: Boolean) {
        if (isRemove)
            // A new list replaces the old one rather than clearing it, so the previous list object
            // is left untouched.
            myList = ArrayList()
        myList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Reads the adapter's copy; a position outside 0 until getItemCount throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Datum {
        return myList[position]
    }

    override fun onBindViewHolder(
        @NonNull holder: StoreViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {

        // The image is fitted first, then its corners are rounded with a radius of 28 pixels.
        val options = RequestOptions().transforms(FitCenter(), RoundedCorners(28))
        // Every row loads the same drawable; Glide keeps the transformed result in its disk and
        // memory caches and cross-fades it in.
        Glide.with(mContext)
            .load(R.drawable.ic_shopping_cart)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(false)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.imgScore)

        holder.txtScore.text = myList[position].storeName
        holder.txtDescription.text = "\u0634\u0645\u0627\u0631\u0647 \u062a\u0631\u0645\u06cc\u0646\u0627\u0644 : ${myList[holder.absoluteAdapterPosition].code}"
        // isActive must be non-null here and on the next line; a null throws NullPointerException.
        // The test picks one of two fixed labels, and the colour below follows the same test.
        holder.txtStatus.text = if (myList[position].isActive!!) "\u0641\u0639\u0627\u0644" else "\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644"
        holder.txtStatus.setTextColor(if (myList[holder.absoluteAdapterPosition].isActive!!) ContextCompat.getColor(
            mContext,
            R.color.colorAccepted
        ) else ContextCompat.getColor(mContext, R.color.colorFailed))
        // All three listeners report the same position, so the listener tells them apart by the
        // view it receives.
        holder.viewParent.setOnClickListener { view ->
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(view, position)
            }
        }
        holder.txtTransaction.setOnClickListener { view ->
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(view, position)
            }
        }
        holder.txtProfile.setOnClickListener { view ->
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(view, position)
            }
        }
    }
}
