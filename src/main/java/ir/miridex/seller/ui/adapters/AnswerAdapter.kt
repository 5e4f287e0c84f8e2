/*
 * Lists question chats and loads each answer on demand. A tap on a row with click set asks the AI
 * service for the answer for the shared conversation id and the chat id, shows a progress bar,
 * then expands the row with the answer or resets it on failure. A second tap collapses the row and
 * arms it again. Each holder's click flag and expand state are reset on every bind, and late
 * replies are dropped when the holder now shows a different item.
 */
package ir.miridex.seller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ir.miridex.seller.R
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.chat.Chat
import ir.miridex.seller.models.chat.StartChatModel
import ir.miridex.seller.remote.AIRetroClass

import net.cachapa.expandablelayout.ExpandableLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnswerAdapter(private val mContext: Context, private val mList: List<Chat>) :
    RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_list_answer, parent, false)
        return AnswerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        // Reads the item through the holder's current adapter position, which is also what the
        // callbacks compare against later.
        val mData = mList[holder.absoluteAdapterPosition]

        holder.txtQuestion.text = mData.message
        // Holders are recycled, so collapse, progress and the click flag are reset here; otherwise
        // a row would keep the last item's state.
        holder.expandableLayout.setExpanded(false)
        holder.progressBar.visibility = View.GONE
        holder.click = true
        holder.expandableLayout.setOnExpansionUpdateListener { expansionFraction, _ ->
            if (expansionFraction < 0.5) {
                holder.viewParent.setBackgroundResource(R.drawable.swipe_btn_cart_profile)
            } else {
                holder.viewParent.setBackgroundResource(R.drawable.swipe_btn_cart_disable)
            }

        }

        holder.viewParent.setOnClickListener {
            // click == true means the next tap loads the answer. Every bind sets it again, so a
            // recycled holder starts its next item ready to load.
            if (holder.click) {
                holder.click = false
                getAnswer(mData, holder)
            } else {
                holder.click = true
                // Collapsing is local: the answer text stays, but the next tap requests it again.
                holder.expandableLayout.setExpanded(false)
            }
        }
    }


    private fun getAnswer(mData: Chat, holder: AnswerViewHolder) {
        holder.progressBar.visibility = View.VISIBLE
        holder.progressBar.isIndeterminate = true
        // Util.conversationId must already hold the current conversation; the reply arrives on a
        // callback, after this method returns.
        AIRetroClass.apiServiceAI.continueStaticChat(Util.conversationId, mData.id)
            .enqueue(object : Callback<StartChatModel> {
                override fun onResponse(
                    call: Call<StartChatModel?>,
                    response: Response<StartChatModel?>
                ) {
                    // The holder may show another item by now; the reply is not for that row.
                    if (mList.getOrNull(holder.absoluteAdapterPosition) !== mData) return
                    if (response.isSuccessful) {
                        holder.expandableLayout.setExpanded(true)
                        // Expects a body whose chat list has at least one entry; the first entry's
                        // message is shown as the answer.
                        holder.txtAnswer.text =
                            response.body()!!.chatList!![0].message
                    } else {
                        holder.expandableLayout.setExpanded(false)
                        // Setting click back to true lets the next tap retry the request.
                        holder.click = true
                    }
                    holder.progressBar.visibility = View.GONE
                }

                override fun onFailure(call: Call<StartChatModel?>, t: Throwable) {
                    if (mList.getOrNull(holder.absoluteAdapterPosition) !== mData) return
                    holder.expandableLayout.setExpanded(false)
                    holder.click = true
                    holder.progressBar.visibility = View.GONE
                }
            })
    }

    inner class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewParent: ConstraintLayout = itemView.findViewById(R.id.view_parent)
        val txtQuestion: TextView = itemView.findViewById(R.id.txt_question)
        val txtAnswer: TextView = itemView.findViewById(R.id.txt_answer)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val expandableLayout: ExpandableLayout = itemView.findViewById(R.id.expandable_layout)
        /**
         * True means the next tap loads the answer; false means the next tap collapses the row.
         */
        var click = true
    }
}
