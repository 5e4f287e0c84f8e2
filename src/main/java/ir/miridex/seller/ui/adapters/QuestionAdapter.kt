/*
 * Lists Chat questions, and each row can expand to show its answers, fetched on demand from the AI
 * chat service. A bind resets the row. A tap on viewParent either starts getAnswer or collapses
 * the panel, and the holder's click flag decides which. getAnswer shows the spinner and calls
 * continueStaticChat with the shared Util.conversationId and the question id. On success it fills
 * the row's nested RecyclerView with a new AnswerAdapter built from the reply. Error replies close
 * the panel and re-arm the flag, the same way network failures do.
 */
package ir.miridex.seller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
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

class QuestionAdapter(val mContext: Context, private val mList: List<Chat>) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val selectedItem = LayoutInflater.from(mContext).inflate(R.layout.item_list_question, parent, false)
        return QuestionViewHolder(selectedItem)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Holders are recycled, so every bind collapses the answer panel, hides the spinner, re-arms
     * the fetch and rebinds the listeners for this row.
     */
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // mData is captured by the click listener and by the callbacks below, which compare it by
        // identity to detect that the holder has been reused.
        val mData = mList[holder.absoluteAdapterPosition]
        holder.txtQuestion.text = mData.message
        holder.expandableLayout.setExpanded(false)
        holder.progressBar.visibility = View.GONE
        holder.click = true
        holder.expandableLayout.setOnExpansionUpdateListener { expansionFraction, _ ->
            if (expansionFraction < 0.5)
                holder.viewParent.setBackgroundResource(R.drawable.swipe_btn_cart_profile)
            else
                holder.viewParent.setBackgroundResource(R.drawable.swipe_btn_cart_disable)
        }

        // click works as a toggle. On the first tap answers are fetched and shown; the next tap
        // collapses them and re-arms the fetch.
        holder.viewParent.setOnClickListener {
            if (holder.click) {
                holder.click = false
                getAnswer(mData, holder)
            } else {
                holder.click = true
                holder.expandableLayout.setExpanded(false)
            }
        }
    }

    private fun getAnswer(mData: Chat, holder: QuestionViewHolder) {
        // The spinner stays until a callback hides it. click is already false, so a tap during the
        // request collapses the panel rather than sending a second request.
        holder.progressBar.visibility = View.VISIBLE
        holder.progressBar.isIndeterminate = true
        val apiServiceAI = AIRetroClass.getApiServiceAI()
        val call: Call<StartChatModel> = apiServiceAI.continueStaticChat(Util.conversationId, mData.id)
        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, which is what lets them touch views.
        call.enqueue(object : Callback<StartChatModel> {
            override fun onResponse(call: Call<StartChatModel>, response: Response<StartChatModel>) {
                // The holder may show another question by now; the reply is not for that row.
                if (mList.getOrNull(holder.absoluteAdapterPosition) !== mData) return
                if (response.isSuccessful) {
                    holder.expandableLayout.setExpanded(true)
                    // This local list shadows the adapter's mList. The identity check above used
                    // the adapter's list.
                    val mList = ArrayList<Chat>()
                    // Skip root messages (parentId 0); keep only the answers
                    for (i in response.body()!!.chatList!!.indices) {
                        // A message with a null parentId is kept too, and only an explicit 0 is
                        // dropped. A successful reply must carry a body and a chatList, since both
                        // are force-unwrapped.
                        if (response.body()!!.chatList!![i].parentId == null || response.body()!!.chatList!![i].parentId != 0)
                            mList.add(response.body()!!.chatList!![i])
                    }
                    val mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                    // Each successful fetch creates a new layout manager and AnswerAdapter,
                    // replacing whatever an earlier expansion of this holder set.
                    holder.answerAdapter = AnswerAdapter(mContext, mList)
                    holder.recyclerQuestions.layoutManager = mLayoutManager
                    holder.recyclerQuestions.adapter = holder.answerAdapter
                } else {
                    // A non-successful HTTP reply is treated like a network failure. The spinner
                    // is hidden just below.
                    holder.expandableLayout.setExpanded(false)
                    holder.click = true
                }
                holder.progressBar.visibility = View.GONE
            }

            // On a network failure the panel stays closed and the spinner is hidden. click is
            // re-armed, so the next tap tries again.
            override fun onFailure(call: Call<StartChatModel>, t: Throwable) {
                if (mList.getOrNull(holder.absoluteAdapterPosition) !== mData) return
                holder.expandableLayout.setExpanded(false)
                holder.click = true

                holder.progressBar.visibility = View.GONE
            }
        })
    }

    class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewParent: ConstraintLayout = itemView.findViewById(R.id.view_parent)
        val txtQuestion: TextView = itemView.findViewById(R.id.txt_question)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val expandableLayout: ExpandableLayout = itemView.findViewById(R.id.expandable_layout)
        val recyclerQuestions: RecyclerView = itemView.findViewById(R.id.recycler_questions)
        /**
         * true means the next tap fetches answers. false means answers are showing or loading, so
         * the next tap collapses the panel.
         */
        var click: Boolean = true
        /**
         * Holds the nested list's adapter from the latest successful fetch; it stays null until
         * then.
         */
        var answerAdapter: AnswerAdapter? = null
    }

}
