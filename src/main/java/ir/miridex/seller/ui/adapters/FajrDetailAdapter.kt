/*
 * Lists Datum rows as a striped table, each row showing a title and a balance with thousand
 * separators. Every bind sets the background from the row's position: odd rows get a fill, an odd
 * last row gets a different drawable, and even rows have their background cleared. The adapter
 * shows the list as given and never changes it.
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
import ir.miridex.seller.models.balance.Datum
import ir.miridex.seller.tools.TextUtils

class FajrDetailAdapter(
    private val mContext: Context,
    private val mList: List<Datum>
) :
    RecyclerView.Adapter<FajrDetailAdapter.StatementDetailViewHolder>() {

    /**
     * Set on every bind from the row's position, so the striping follows the positions whatever
     * order rows are bound in.
     */
    var count = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementDetailViewHolder {

        return StatementDetailViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_list_order, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: StatementDetailViewHolder, position: Int) {

        // With four rows, positions 0 and 2 are cleared, 1 gets shape_flat_profile_2 and 3, the
        // last, gets shape_flat_profile_3. With five rows the last row is even, so profile_3 goes
        // unused.
        count = holder.absoluteAdapterPosition % 2 == 0

        if (!count) {

            if (holder.absoluteAdapterPosition == (mList.size - 1)) {

                holder.viewParent.setBackgroundResource(R.drawable.shape_flat_profile_3)
            } else {

                holder.viewParent.setBackgroundResource(R.drawable.shape_flat_profile_2)

            }

        } else {

            // Resource 0 removes the background. This matters because a recycled holder may still
            // carry the fill from an odd row.
            holder.viewParent.setBackgroundResource(0)
        }

        holder.txtGood.text = mList[holder.absoluteAdapterPosition].title

        // balance must be non-null, or the !! throws during binding.
        holder.txtAmount.text =
            TextUtils.thousandSeparator(mList[holder.absoluteAdapterPosition].balance!!.toLong())
    }

    inner class StatementDetailViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val viewParent: ConstraintLayout = itemView.findViewById(R.id.view_parent)
        val txtGood: TextView = itemView.findViewById(R.id.txt_good)
        val txtAmount: TextView = itemView.findViewById(R.id.txt_amount)
    }
}
