/*
 * Shows statement transactions in a RecyclerView, one Content per item_list_statement row, from
 * the adapter's own mutable copy of the list. updateItem replaces or extends that copy and then
 * redraws every row. Each bind turns the transaction date into a Persian-calendar label through
 * Roozh. It picks the icon, sign, color and title by whether transactionName equals "withdrawal",
 * and sends row clicks to the listener set through setOnItemClickListener.
 */
package ir.miridex.seller.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ir.miridex.seller.R
import ir.miridex.seller.models.statement.Content
import ir.miridex.seller.tools.OnItemClickListener
import ir.miridex.seller.tools.Roozh
import ir.miridex.seller.tools.TextUtils

import java.util.Locale

class StatementAdapter(
    private val mContext: Context,
    mList: List<Content>
) : RecyclerView.Adapter<StatementAdapter.SettlementsListViewHolder>() {

    /**
     * getItem, getItemCount and binding all read this copy, so callers change rows only through
     * updateItem.
     */
    private var myList: MutableList<Content> = mList.toMutableList()
    private var onItemClickListener: OnItemClickListener? = null

    inner class SettlementsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewParent = itemView.findViewById<ConstraintLayout>(R.id.view_parent)
        val imgAvatarContainer = itemView.findViewById<ImageView>(R.id.img_avatar_container)
        val txtTitle = itemView.findViewById<TextView>(R.id.txt_title)
        val txtDescription = itemView.findViewById<TextView>(R.id.txt_description)
        val cartPrice = itemView.findViewById<TextView>(R.id.cart_price)
        val textView52 = itemView.findViewById<TextView>(R.id.textView52)
        val viewTitle = itemView.findViewById<View>(R.id.view_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettlementsListViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_list_statement, parent, false)
        return SettlementsListViewHolder(view)
    }

    fun getItem(index: Int): Content = myList[index]

    /**
     * With remove true the list is swapped for an empty one before adding, so value becomes the
     * whole content; with remove false value is appended after the current rows.
     */
    fun updateItem(value: List<Content>, remove: Boolean) {
        if (remove)
            myList = mutableListOf()

        myList.addAll(value)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SettlementsListViewHolder, position: Int) {
        // Hidden only on the last row and shown on every other row.
        holder.viewTitle.visibility =
            if (holder.absoluteAdapterPosition == myList.size - 1) View.GONE
            else View.VISIBLE

        // transactionDate must be non-null and shaped like yyyy-MM-ddTHH:mm with an optional :ss;
        // the third dash-separated part is split at T into day and time, and the time is then
        // split at colons.
        val mDate = myList[holder.absoluteAdapterPosition].transactionDate
        val year = mDate!!.split("-")[0]
        val month = mDate.split("-")[1]

        val day = mDate.split("-")[2].split("T")[0]
        val hour = mDate.split("-")[2].split("T")[1].split(":")[0]
        val minutes = mDate.split("-")[2].split("T")[1].split(":")[1]
        val seconds =
            if (mDate.split("-")[2].split("T")[1].split(":").size > 2)
                mDate.split("-")[2].split("T")[1].split(":")[2]
            else
                "00"

        // GregorianToPersian must run before roozh.day, month and year are read; month is used
        // 1-based, so month 1 reads index 0 of month_persian.
        val roozh = Roozh()
        roozh.GregorianToPersian(year.toInt(), month.toInt(), day.toInt())

        // Day is zero-padded to two digits and year to four, and Locale.ENGLISH keeps those digits
        // Latin whatever the device locale; hour and minutes are inserted as the raw strings.
        holder.txtDescription.text = String.format(
            Locale.ENGLISH,
            "%02d %s %04d %s:%s:%s",
            roozh.day,
            mContext.resources.getStringArray(R.array.month_persian)[roozh.month - 1],
            roozh.year,
            hour,
            minutes,
            seconds.takeIf { it != "" } ?: "00"
        )

        // Any other transactionName, null included, takes the deposit branch with a plus sign;
        // assignedcredit must be non-null in both branches or the bind throws.
        if (myList[holder.absoluteAdapterPosition].transactionName == "withdrawal") {
            holder.imgAvatarContainer.setImageResource(R.drawable.ic_withdrawal)
            holder.cartPrice.text = "- " + TextUtils.thousandSeparator(
                myList[holder.absoluteAdapterPosition].assignedcredit!!.toDouble()
            )
            holder.cartPrice.setTextColor(Color.parseColor("#FF3737"))
            holder.txtTitle.text = "برداشت"
        } else {
            holder.imgAvatarContainer.setImageResource(R.drawable.ic_deposit)
            holder.cartPrice.text = "+ " + TextUtils.thousandSeparator(
                myList[holder.absoluteAdapterPosition].assignedcredit!!.toDouble()
            )
            holder.cartPrice.setTextColor(Color.parseColor("#00BF6F"))
            holder.txtTitle.text = "واریز"
        }

        holder.txtTitle.isSelected = true
        holder.txtDescription.isSelected = true

        // The listener gets the position passed to this bind, not one read at click time.
        holder.viewParent.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
    }

    override fun getItemCount(): Int = myList.size

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
