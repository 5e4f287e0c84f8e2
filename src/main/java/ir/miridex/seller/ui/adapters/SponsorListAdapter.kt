/*
 * Lists merchant Datum entries as "storeName (code)" rows and leaves out the entry currently
 * chosen as sponsor. The chosen entry is held in sponsorModel, set first by setDefaultItem and
 * then by each tap. Every bind rebuilds myList from mList without that code, so myList, getItem
 * and the click handler all index the filtered list. A tap reports its position to the optional
 * listener, then makes the tapped row the new selection and redraws. The previous sponsor then
 * reappears and the tapped one drops out.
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

import ir.miridex.seller.R
import ir.miridex.seller.models.merchant.Datum
import ir.miridex.seller.tools.OnItemClickListener

import java.util.ArrayList

class SponsorListAdapter(private val mContext: Context, private val mList: List<Datum>) : RecyclerView.Adapter<SponsorListAdapter.SponsorViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * This starts as a full copy of mList but is replaced by the filtered list on every bind.
     */
    private var myList: MutableList<Datum> = ArrayList()
    private var sponsorModel: Datum? = null

    init {
        myList.addAll(mList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorViewHolder {
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.item_list_my_wallet, parent, false)
        return SponsorViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: SponsorViewHolder, position: Int) {
        // Rebuild the list without the currently selected sponsor
        myList = ArrayList()
        for (i in mList.indices) {
            // Matching is by code, so every entry sharing the selected code is removed.
            if (mList[i].code != sponsorModel!!.code)
                myList.add(mList[i])
        }
        holder.txtTitle.text = myList[holder.absoluteAdapterPosition].storeName + " (" + myList[holder.absoluteAdapterPosition].code + ")"
        holder.sponsorViewParent.setOnClickListener {
            if (onItemClickListener != null) {
                // The listener runs before sponsorModel changes, so calling getItem(position)
                // inside it still returns the tapped entry.
                onItemClickListener!!.onItemClick(it, position)
            }
            sponsorModel = myList[holder.absoluteAdapterPosition]
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // This is one row fewer than mList, which matches myList when exactly one entry has the
        // selected code. For example, 5 merchants with one selected show 4 rows.
        return mList.size - 1
    }

    fun getItem(position: Int): Datum {
        return myList[position]
    }

    fun setDefaultItem(mySponsorModel: Datum) {
        sponsorModel = mySponsorModel
        notifyDataSetChanged()
    }


    class SponsorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView2: ImageView = itemView.findViewById(R.id.imageView2)
        val txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        val sponsorViewParent: ConstraintLayout = itemView.findViewById(R.id.sponsor_view_parent)

    }
}
