/*
 * Shows a list of questions that comes from a chat service, in a full-screen dialog with a back
 * button. Building the view finds its widgets and at once starts an asynchronous startChat
 * request, sending the national id held in Util. On success, the returned conversation id is
 * written into the shared Util object, and the returned chat list becomes the data of a vertical
 * RecyclerView through QuestionAdapter. An HTTP error or a network failure shows the same
 * connection-error toast, and the list stays empty.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.chat.Chat
import ir.miridex.seller.models.chat.NationalModel
import ir.miridex.seller.models.chat.StartChatModel
import ir.miridex.seller.remote.AIRetroClass
import ir.miridex.seller.ui.adapters.QuestionAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FAQDialogFragment : BaseDialogFragment() {
    private lateinit var btnBack: ImageView
    private lateinit var recyclerQuestions: RecyclerView
    /**
     * Starts as an empty list and is replaced by the response's chat list before setRecycler reads
     * it.
     */
    private var mList: List<Chat>? = ArrayList()
    private var questionAdapter: QuestionAdapter? = null
    private var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        setFullScreen(true)
        setToolbar(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setRootView(view!!)
        setInit()
        return rootView
    }

    private fun setInit() {
        btnBack = rootView.findViewById(R.id.btn_back)
        recyclerQuestions = rootView.findViewById(R.id.recycler_questions)
        btnBack.setOnClickListener { dismiss() }

        // Runs each time the view is created, so a recreated view starts a new chat request.
        startChat()
    }

    private fun startChat() {
        val mProfile = NationalModel(Util.nationalId)
        AIRetroClass.apiServiceAI.startChat(mProfile)
            .enqueue(object : Callback<StartChatModel> {
                override fun onResponse(
                    call: Call<StartChatModel>,
                    response: Response<StartChatModel>
                ) {
                    if (response.isSuccessful) {
                        // A successful response with an empty body throws at the !!.
                        val mResponse = response.body()!!
                        // The conversation id is kept in the shared Util object rather than in
                        // this fragment, so it outlives the dialog.
                        Util.conversationId = mResponse.conversationId
                        mList = mResponse.chatList
                        setRecycler()
                    } else {
                        // A non-2xx status gets the same message as a network failure, so the user
                        // cannot tell the two apart.
                        PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
                    }
                }

                // On failure the user is told, and the recycler stays without an adapter.
                override fun onFailure(call: Call<StartChatModel>, t: Throwable) {
                    PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
                }
            })
    }

    private fun setRecycler() {
        // Vertical and not reversed, so the first chat item appears at the top.
        val mLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        // mList!! requires the response's chat list to be non-null; the adapter is built only
        // here, after a successful reply.
        questionAdapter = QuestionAdapter(
            mContext!!,
            mList!!
        )

        recyclerQuestions.layoutManager = mLayoutManager
        recyclerQuestions.adapter = questionAdapter
    }

    override fun getLayout(): Int {
        return R.layout.fragment_f_a_q_dialog
    }

    companion object {
        @JvmStatic
        fun newInstance(
            param1: String,
            param2: String
        ): FAQDialogFragment {
            val fragment = FAQDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
