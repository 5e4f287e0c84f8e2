/*
 * Shows a chat as a RecyclerView list of AIModel items, and every row inflates one layout that
 * holds two bubbles. onBindViewHolder picks the bubble from the item's answer: a null answer shows
 * the question bubble (rightBubble), and any other answer shows the answer bubble (leftBubble),
 * with the other bubble hidden. Both bubbles stamp the moment of binding, shifted from UTC and
 * passed through Roozh, rather than a time stored on the message. The adapter owns a copy of the
 * starting list: updateItem prepends items and lets DiffUtil report the inserts, while clear
 * empties the copy and redraws everything.
 */
package ir.miridex.seller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ir.miridex.seller.R
import ir.miridex.seller.models.chat.AIModel
import ir.miridex.seller.tools.Roozh
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DirectAdapter(private val mContext: Context, mList: List<AIModel>) :
    RecyclerView.Adapter<DirectAdapter.SupportViewHolder>() {
    /**
     * A separate copy of the constructor list, so adding to or removing from the caller's list
     * afterwards does not change the rows.
     */
    private val myList: MutableList<AIModel>

    init {
        myList = ArrayList()
        myList.addAll(mList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportViewHolder {
        return SupportViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_list_chat_user, parent, false)
        )
    }

    /**
     * Compares two snapshots: rows are matched by id, and a matched row is redrawn only when the
     * two objects are not equal by equals.
     */
    class DiffCallback(
        private val oldList: List<AIModel>,
        private val newList: List<AIModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    fun getItem(position: Int): AIModel {
        return myList[position]
    }

    /**
     * Puts the new items in front of the existing ones. For example, rows [A, B] with items [C]
     * become [C, A, B], which is dispatched as a single insert at position 0. The diff runs on the
     * calling thread.
     */
    fun updateItem(items: List<AIModel>) {

        // The snapshot is needed because myList is changed in place, and diffing myList against
        // itself would find no change.
        val oldList = ArrayList<AIModel>(myList)

        myList.addAll(0, items)

        val result = DiffUtil.calculateDiff(DiffCallback(oldList, myList))

        result.dispatchUpdatesTo(this);
    }

    /**
     * Drops every row and redraws the whole list without animation.
     */
    fun clear() {
        myList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SupportViewHolder, position: Int) {

        // The live position is read from the holder instead of the position argument. Only null
        // counts as a question, so an empty-string answer still goes to the answer bubble, where
        // its text is hidden.
        if (myList[holder.absoluteAdapterPosition].answer == null) {

            rightBubble(holder)

        } else {
            leftBubble(holder)
        }
    }

    private fun leftBubble(holder: SupportViewHolder) {

        holder.layoutChat.visibility = View.GONE
        holder.layoutChatSupport.visibility = View.VISIBLE

        // The stamp is built from the current clock, not from the message, so every row shows the
        // moment it was bound. Example: bound at 10:00:05 UTC on 2024-03-14 gives hour 13, minute
        // 30, second 5.
        val myCalendar = Calendar.getInstance()
        myCalendar.timeZone = TimeZone.getTimeZone("UTC")
        // This is an offset of three and a half hours from UTC. Adding also moves the date, so
        // 22:45 UTC becomes 02:15, and the following day is what reaches Roozh.
        myCalendar.add(Calendar.HOUR, 3)
        myCalendar.add(Calendar.MINUTE, 30)

        val year = myCalendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so one is added to get months 1 to 12.
        val month = myCalendar.get(Calendar.MONTH) + 1
        val day = myCalendar.get(Calendar.DAY_OF_MONTH)
        val hour = myCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = myCalendar.get(Calendar.MINUTE)
        val second = myCalendar.get(Calendar.SECOND)

        val roozh = Roozh()
        roozh.GregorianToPersian(year, month, day)

        // The date parts are zero-padded, but hour, minute and second go in through %s, so 9:05:07
        // prints as 9:5:7.
        holder.txtTimeChatSupport.text =
            String.format(
                Locale.ENGLISH,
                "%04d/%02d/%02d %s:%s:%s",
                roozh.year,
                roozh.month,
                roozh.day, hour, minute, second
            )

        val answer = myList[holder.absoluteAdapterPosition].answer
        // An empty answer hides the text view, so a recycled holder shows no earlier answer.
        if (!answer.isNullOrEmpty()) {
            holder.txtChatSupport.visibility = View.VISIBLE
            holder.txtChatSupport.text = myList[holder.absoluteAdapterPosition].answer
        } else {
            holder.txtChatSupport.visibility = View.GONE
        }
    }

    private fun rightBubble(holder: SupportViewHolder) {

        holder.layoutChat.visibility = View.VISIBLE
        holder.layoutChatSupport.visibility = View.GONE

        val myCalendar = Calendar.getInstance()
        myCalendar.timeZone = TimeZone.getTimeZone("UTC")
        myCalendar.add(Calendar.HOUR, 3)
        myCalendar.add(Calendar.MINUTE, 30)

        val year = myCalendar.get(Calendar.YEAR)
        val month = myCalendar.get(Calendar.MONTH) + 1
        val day = myCalendar.get(Calendar.DAY_OF_MONTH)
        val hour = myCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = myCalendar.get(Calendar.MINUTE)
        val second = myCalendar.get(Calendar.SECOND)

        val roozh = Roozh()
        roozh.GregorianToPersian(year, month, day)
        holder.txtTimeChat.text =
            String.format(
                Locale.ENGLISH,
                "%04d/%02d/%02d %s:%s:%s",
                roozh.year,
                roozh.month,
                roozh.day, hour, minute, second
            )

        // rightBubble is reached only with a null answer, so this check passes and the question
        // text is shown.
        val answer = myList[holder.absoluteAdapterPosition].answer
        if (answer.isNullOrEmpty()) {

            holder.txtChat.visibility = View.VISIBLE
            holder.txtChat.text = myList[holder.absoluteAdapterPosition].question
        }
    }

    override fun getItemCount(): Int {
        return myList.size
    }

    inner class SupportViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val layoutChat: LinearLayout = itemView.findViewById(R.id.layout_chat)
        val layoutChatSupport: LinearLayout = itemView.findViewById(R.id.layout_chat_support)

        val txtChatSupport: TextView = itemView.findViewById(R.id.txt_chat_support)
        val txtTimeChatSupport: TextView = itemView.findViewById(R.id.txt_time_chat_support)

        val txtChat: TextView = itemView.findViewById(R.id.txt_chat)
        val txtTimeChat: TextView = itemView.findViewById(R.id.txt_time_chat)
    }
}
