/*
 * Lists the lines of a statement detail, one StatementDetailModel per item_list_order row, showing
 * its good and its thousand-separated assignedCredit. The list is fixed at construction, with no
 * method to change it, and row backgrounds alternate by adapter position.
 */
package ir.miridex.seller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ir.miridex.seller.R
import ir.miridex.seller.models.statement.StatementDetailModel
import ir.miridex.seller.tools.TextUtils

class StatementDetailAdapter(
    private val mContext: Context,
    private val mList: List<StatementDetailModel>
) : RecyclerView.Adapter<StatementDetailAdapter.StatementDetailViewHolder>() {

    /**
     * Set on every bind from the row's position: true on even rows.
     */
    var count = false

    inner class StatementDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewParent = itemView.findViewById<ConstraintLayout>(R.id.view_parent)
        val txtGood = itemView.findViewById<TextView>(R.id.txt_good)
        val txtAmount = itemView.findViewById<TextView>(R.id.txt_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementDetailViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_list_order, parent, false)
        return StatementDetailViewHolder(view)
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: StatementDetailViewHolder, position: Int) {
        // Alternates the row background by position
        count = holder.absoluteAdapterPosition % 2 == 0
        // Even rows clear the background, and odd rows get shape_flat_profile_2, or
        // shape_flat_profile_3 when they are last. With four rows, row 1 gets _2 and row 3 gets
        // _3; with three rows the last row is even, so _3 is not used.
        if (count) {
            holder.viewParent.setBackgroundResource(0)
        } else {
            if (holder.absoluteAdapterPosition == mList.size - 1) {
                holder.viewParent.setBackgroundResource(R.drawable.shape_flat_profile_3)
            } else {
                holder.viewParent.setBackgroundResource(R.drawable.shape_flat_profile_2)
            }
        }

        holder.txtGood.text = mList[holder.absoluteAdapterPosition].good
        // assignedCredit must be non-null, or the bind throws.
        holder.txtAmount.text = TextUtils.thousandSeparator(mList[holder.absoluteAdapterPosition].assignedCredit!!)
    }
}
