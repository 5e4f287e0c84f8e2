/*
 * Shows a pageable list of OperatorDatum names, marks the row whose id equals selectedId and
 * reports taps by position through an OnItemClickListener. When the row fifteen places from the
 * end is bound, loadMore is asked for more rows. The caller returns them through updateItem, which
 * either appends them to the adapter's own list or replaces that list, then redraws everything.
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
import ir.miridex.seller.models.operator.OperatorDatum
import ir.miridex.seller.tools.LoadMore
import ir.miridex.seller.tools.OnItemClickListener
import ir.miridex.seller.tools.OnLoadMore
import java.util.ArrayList

class OperatorListAdapter(
    private val mContext: Context,
    mList: List<OperatorDatum>, private val selectedId: Int, private val loadMore: LoadMore
) :
    RecyclerView.Adapter<OperatorListAdapter.SpinnerViewHolder>(), OnLoadMore {

    private var myList: MutableList<OperatorDatum>
    private var onItemClickListener: OnItemClickListener? = null

    init {
        myList = ArrayList()
        myList.addAll(mList)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun getItem(position: Int): OperatorDatum {
        return myList[position]
    }

    /**
     * When remove is true the rows are replaced by a new list; when false the new page is appended.
     */
    fun updateItem(items: List<OperatorDatum>, remove: Boolean) {

        if (remove) {
            myList = ArrayList()
        }

        myList.addAll(items)

        // Appending and replacing both can move positions, so all rows are rebound without change
        // animations.
        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinnerViewHolder {
        return SpinnerViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_list_category_product,
                parent,
                false
            )
        )
    }

    override fun onLoadMore() {
    }

    override fun onBindViewHolder(holder: SpinnerViewHolder, position: Int) {

        // For example, after two loads of 20 there are 40 rows, so binding position 25 requests
        // more, and once another 20 arrive the target moves to 45. A list shorter than 15 rows
        // never requests.
        if (holder.absoluteAdapterPosition == (myList.size - 15)) {

            loadMore.loadMore()

        }

        holder.txtScore.text = myList[holder.absoluteAdapterPosition].name
        holder.layoutScore.setOnClickListener {
            // The position is taken at tap time, so the listener gets the row's current index even
            // if the rows shifted after binding.
            onItemClickListener?.onItemClick(it, holder.absoluteAdapterPosition)
        }
        // An item with no id never shows the mark, whatever selectedId holds.
        holder.selected.visibility =
            if (myList[holder.absoluteAdapterPosition].id != null && myList[holder.absoluteAdapterPosition].id == selectedId) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun getItemCount(): Int {
        return myList.size
    }

    inner class SpinnerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val layoutScore: ConstraintLayout = itemView.findViewById(R.id.layout_score)
        val imgScore: ImageView = itemView.findViewById(R.id.img_score)
        val txtScore: TextView = itemView.findViewById(R.id.txt_score)
        val selected: ImageView = itemView.findViewById(R.id.selected)
    }
}
