/*
 * Shows ProvinceDatum rows by title and marks the row whose code equals selectedId with a visible
 * check image. Taps are passed to an optional OnItemClickListener along with the row position. The
 * adapter keeps its own mutable copy of the starting list. updateItem appends to that copy or
 * replaces it, then redraws every row, and getItem reads from the same copy so that a clicked
 * position maps back to the row shown.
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
import ir.miridex.seller.models.province.ProvinceDatum
import ir.miridex.seller.tools.LoadMore
import ir.miridex.seller.tools.OnItemClickListener
import ir.miridex.seller.tools.OnLoadMore

import java.util.ArrayList

class ProvinceListAdapter(private val mContext: Context, mList: List<ProvinceDatum>, private val selectedId: Int, private val loadMore: LoadMore) : RecyclerView.Adapter<ProvinceListAdapter.SpinnerViewHolder>(),
    OnLoadMore {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * This is a private copy, so updateItem can grow or reset it without touching the caller's
     * list.
     */
    private var myList: MutableList<ProvinceDatum> = ArrayList()

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun getItem(position: Int): ProvinceDatum {
        return myList[position]
    }

    /**
     * With clean true the old rows are dropped and items becomes the whole list. With false the
     * items are appended, so 10 rows plus 5 items gives 15. Either way every row is redrawn.
     */
    fun updateItem(items: List<ProvinceDatum>, clean: Boolean) {
        if (clean)
            myList = ArrayList()
        myList.addAll(items)
        notifyDataSetChanged()
    }

    init {
        myList.addAll(mList)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinnerViewHolder {
        val selected = LayoutInflater.from(mContext).inflate(R.layout.item_list_category_product, parent, false)
        return SpinnerViewHolder(selected)
    }

    override fun onBindViewHolder(holder: SpinnerViewHolder, position: Int) {
        holder.txtScore.text = myList[holder.absoluteAdapterPosition].title

        holder.layoutScore.setOnClickListener {
            if (onItemClickListener != null) {
                // The position is read when the tap happens, not captured at bind, so it follows
                // any rows inserted after binding.
                onItemClickListener!!.onItemClick(it, holder.absoluteAdapterPosition)
            }
        }

        // code is force-unwrapped, so every province must carry one. selectedId is fixed at
        // construction, so the mark does not move when a row is clicked.
        holder.selected.visibility = if (myList[holder.absoluteAdapterPosition].code!! == selectedId) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return myList.size
    }

    override fun onLoadMore() {

    }

    class SpinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutScore: ConstraintLayout = itemView.findViewById(R.id.layout_score)
        val imgScore: ImageView = itemView.findViewById(R.id.img_score)
        val txtScore: TextView = itemView.findViewById(R.id.txt_score)
        val selected: ImageView = itemView.findViewById(R.id.selected)
    }


}
