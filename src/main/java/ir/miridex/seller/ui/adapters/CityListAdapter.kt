/*
 * Shows city titles in a list, marks the city whose code equals selectedId and passes taps on as
 * positions to an optional listener. The constructor list is copied into its own mutable list, and
 * updateItem either replaces that list or appends a page to it, redrawing all rows each time.
 * Positions reported to the listener index this inner list, so getItem turns them back into
 * cities.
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
import ir.miridex.seller.models.city.CityDatum
import ir.miridex.seller.tools.LoadMore
import ir.miridex.seller.tools.OnItemClickListener
import ir.miridex.seller.tools.OnLoadMore

class CityListAdapter(
    private val mContext: Context,
    mList: List<CityDatum>,
    private val selectedId: Int,
    private val loadMore: LoadMore
) :
    RecyclerView.Adapter<CityListAdapter.SpinnerViewHolder>(), OnLoadMore {

    /**
     * Filled in init with a copy of the constructor list, so appending in updateItem never changes
     * the caller's list.
     */
    private var myList: MutableList<CityDatum>
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun getItem(position: Int): CityDatum? {
        // Position must lie between 0 and itemCount minus 1, for example a position from the click
        // listener.
        return myList[position]
    }

    /**
     * When remove is true the list is replaced, otherwise items are appended for paging. The whole
     * list is redrawn in both cases.
     */
    fun updateItem(items: List<CityDatum>, remove: Boolean) {
        if (remove) {
            // A new list is created, so the old items are dropped; the items are then added to it
            // below.
            myList = mutableListOf()
        }
        myList.addAll(items)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinnerViewHolder {

        val view =
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_category_product, parent, false)

        return SpinnerViewHolder(view)
    }

    override fun onBindViewHolder(holder: SpinnerViewHolder, position: Int) {
        holder.txtScore.text = myList[holder.absoluteAdapterPosition].title
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // items move.
        holder.layoutScore.setOnClickListener { v: View? ->
            onItemClickListener?.onItemClick(
                v,
                holder.absoluteAdapterPosition
            )
        }

        // Selection is matched by code, not position: with selectedId 5 only the row whose code is
        // 5 shows the mark. code must not be null.
        if (myList[holder.absoluteAdapterPosition].code!! == selectedId) {
            holder.selected.visibility = View.VISIBLE

        } else {
            holder.selected.visibility = View.GONE

        }


    }

    override fun getItemCount(): Int {

        return myList.size
    }

    /**
     * Paging is driven from outside through updateItem with remove set to false.
     */
    override fun onLoadMore() {

    }

    inner class SpinnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutScore: ConstraintLayout = itemView.findViewById(R.id.layout_score)
        val imgScore: ImageView = itemView.findViewById(R.id.img_score)
        val txtScore: TextView = itemView.findViewById(R.id.txt_score)
        val selected: ImageView = itemView.findViewById(R.id.selected)
    }

    /**
     * Runs after the property initializers above, so myList is assigned here before any other
     * method can use it.
     */
    init {
        myList = mutableListOf()
        myList.addAll(mList)
    }


}
