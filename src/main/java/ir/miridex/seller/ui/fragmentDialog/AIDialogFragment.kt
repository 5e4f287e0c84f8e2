/*
 * Runs a chat with a remote assistant inside a full-screen dialog. When the view is built, setInit
 * wires the input field and calls startChat, which asks the server for a conversation id and only
 * then gives the send button a working listener. Each send goes through sendQuestion, which posts
 * the text under that id. On success it adds the question to mList and calls getAnswer with the
 * returned reference id, which fetches the reply as a separate list entry. The callbacks share
 * CId, the last submitted text in sdChat and mList, and setRecycler redraws mList after each
 * addition.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.chat.AIModel
import ir.miridex.seller.models.chat.NationalModel
import ir.miridex.seller.models.chat.QuestionModel
import ir.miridex.seller.models.chat.ResAnswerModel
import ir.miridex.seller.models.chat.ResQuestionModel
import ir.miridex.seller.models.chat.StartChatModel
import ir.miridex.seller.remote.AIRetroClass
import ir.miridex.seller.tools.ViewUtil
import ir.miridex.seller.ui.adapters.DirectAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AIDialogFragment : BaseDialogFragment() {
    private lateinit var btnBack: ImageView
    private lateinit var imgSend: ImageView
    private lateinit var supportRecycler: RecyclerView
    private lateinit var progressBarSent: ProgressBar
    private lateinit var editText: EditText
    /**
     * Holds the text of the last submitted question. The success callback of sendQuestion and
     * failedToSend both read it again. It cannot be replaced mid-request because the input and
     * send button stay disabled until that request ends.
     */
    private var sdChat: String? = null
    /**
     * Conversation id from startChat. It stays null until that call succeeds, and it is passed to
     * both the question request and the answer request.
     */
    private var CId: String? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var directAdapter: DirectAdapter
    private var mContext: Context? = null
    /**
     * Questions and answers are stored as separate AIModel entries, each appended when its own
     * response arrives.
     */
    private val mList: MutableList<AIModel> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
        setFullScreen(true)
        setToolbar(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for toasts and for the adapter. setRecycler dereferences it with !!, so it relies
        // on onAttach having run first.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from the base class and is asserted non-null. setInit looks up every
        // child view through rootView, so it must run after this assignment.
        rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        setInit()
        return rootView
    }

    private fun setInit() {
        btnBack = rootView.findViewById(R.id.btn_back)
        supportRecycler = rootView.findViewById(R.id.support_recycler)
        imgSend = rootView.findViewById(R.id.img_send)
        progressBarSent = rootView.findViewById(R.id.progressBarSent)
        editText = rootView.findViewById(R.id.editText)
        // Sending starts disabled because the input starts empty, and only the text watcher below
        // turns it on.
        imgSend.isEnabled=false
        btnBack.setOnClickListener { dismiss() }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The button follows the input: zero characters disables it with one tint, and any
                // character enables it with another.
                if (editText.length() == 0) {
                    imgSend.imageTintList = ColorStateList.valueOf(Color.parseColor("#766B68"))
                    imgSend.isEnabled = false
                } else {
                    imgSend.imageTintList = ColorStateList.valueOf(Color.parseColor("#008EFA"))
                    imgSend.isEnabled = true
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Sending does nothing until a conversation has been started
        imgSend.setOnClickListener {
        }
        // The conversation is requested once per view creation, as soon as the views are wired.
        startChat()
    }

    private fun startChat() {
        val nationalModel = NationalModel(Util.nationalId)
        AIRetroClass.apiServiceAI.startChat(nationalModel)
            .enqueue(object : Callback<StartChatModel> {
                override fun onResponse(
                    call: Call<StartChatModel>,
                    response: Response<StartChatModel>
                ) {
                    if (response.isSuccessful) {
                        val startChatModel = response.body()!!
                        CId = startChatModel.conversationId
                        // This replaces the inert listener set in setInit, so sending only works
                        // once a conversation id has arrived.
                        imgSend.setOnClickListener {
                            sdChat = ViewUtil.getText(editText)
                            // Empty text is ignored. Otherwise the input is cleared before
                            // sending, while sdChat keeps the text so that failedToSend can put it
                            // back.
                            if (sdChat!!.length > 0) {
                                editText.setText("")
                                sendQuestion()
                            }
                        }
                    } else {
                        // After a non-successful reply CId stays null and the inert listener stays
                        // in place.
                        PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
                    }
                }

                // Without a conversation nothing can be sent: the user is told.
                override fun onFailure(
                    call: Call<StartChatModel>,
                    t: Throwable
                ) {
                    PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
                }
            })
    }

    private fun sendQuestion() {
        // Locks the input and the button and shows the spinner until the question request
        // finishes, so only one question is in flight at a time.
        progressBarSent.visibility = View.VISIBLE
        progressBarSent.isIndeterminate = true
        imgSend.imageTintList = ColorStateList.valueOf(Color.parseColor("#F7FCFF"))
        imgSend.isEnabled = false
        editText.isEnabled = false
        val questionModel = QuestionModel(sdChat!!)
        AIRetroClass.apiServiceAI.askQuestionFromAI(questionModel,CId)
            .enqueue(object : Callback<ResQuestionModel> {
                override fun onResponse(
                    call: Call<ResQuestionModel>,
                    response: Response<ResQuestionModel>
                ) {
                    if (response.isSuccessful) {
                        // The question appears in the list only after the server accepts it. The
                        // answer is then requested with the reference id from that response.
                        val aiModel = AIModel()
                        aiModel.question = sdChat
                        mList.add(aiModel)
                        setRecycler()
                        val resQuestionModel = response.body()!!
                        getAnswer(resQuestionModel.referenceId, CId)
                    } else {
                        failedToSend()
                    }
                    // The lock is released after the outcome is handled, whether it succeeded or
                    // not. The answer fetch started above runs independently and does not keep the
                    // input locked.
                    progressBarSent.visibility = View.GONE
                    imgSend.imageTintList = ColorStateList.valueOf(Color.parseColor("#008EFA"))
                    imgSend.isEnabled = true
                    editText.isEnabled = true
                }

                override fun onFailure(
                    call: Call<ResQuestionModel>,
                    t: Throwable
                ) {
                    failedToSend()
                    progressBarSent.visibility = View.GONE
                    imgSend.imageTintList = ColorStateList.valueOf(Color.parseColor("#008EFA"))
                    imgSend.isEnabled = true
                    editText.isEnabled = true
                }
            })
    }

    /** The question not sent goes back into the input, and the user is told. */
    private fun failedToSend() {
        editText.setText(sdChat)
        PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
    }

    /**
     * Fetches the reply for referenceId within conversation CId. The parameter shadows the field
     * of the same name. A successful reply becomes its own list entry with only answer set, so it
     * shows after the question entry added earlier.
     */
    private fun getAnswer(referenceId: String?, CId: String?) {
        AIRetroClass.apiServiceAI.getAnswerFromAI(CId, referenceId)
            .enqueue(object : Callback<ResAnswerModel> {
                override fun onResponse(
                    call: Call<ResAnswerModel>,
                    response: Response<ResAnswerModel>
                ) {
                    if (response.isSuccessful) {
                        val aiModel = AIModel()
                        val resAnswerModel = response.body()!!
                        aiModel.answer = resAnswerModel.response
                        mList.add(aiModel)
                        setRecycler()
                    }
                }

                override fun onFailure(
                    call: Call<ResAnswerModel>,
                    t: Throwable
                ) {
                    PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
                }
            })
    }

    /**
     * Each call builds a new layout manager and adapter over the whole of mList instead of
     * updating the existing adapter. It then scrolls to the last entry: after one question and its
     * answer the size is 2, so it scrolls to position 1.
     */
    private fun setRecycler() {
        linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        directAdapter = DirectAdapter(mContext!!, mList)
        supportRecycler.setLayoutManager(linearLayoutManager)
        supportRecycler.setAdapter(directAdapter)
        supportRecycler.scrollToPosition(mList.size - 1)
    }

    /**
     * The layout resource id this dialog hands to BaseDialogFragment through this override.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_a_i_dialog
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): AIDialogFragment {
            // The fragment is created with an empty argument Bundle, and param1 and param2 are not
            // placed in it.
            val fragment = AIDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
