/*
 * Shows a full-screen dialog that lists statement entries fetched page by page for the id passed
 * as param1, which is also formatted into the title. onCreateView builds the adapter over an empty
 * list. setInit then binds the views, requests page 0 and adds a scroll listener that asks for the
 * next page when the user stops at the bottom after a full page. getList enqueues each request,
 * and its callback hands the page to the adapter. mList (the latest page) and mPageNumber are
 * shared between the callback and the scroll listener.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.statement.Content
import ir.miridex.seller.models.statement.StatementModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.OnItemClickListener
import ir.miridex.seller.ui.adapters.StatementAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyTransactionDialogFragment : BaseDialogFragment(), OnItemClickListener {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Set in onAttach, which runs before onCreate and onCreateView, so the adapter and the
     * resource lookup below can use it.
     */
    private lateinit var mContext: Context

    private lateinit var btnBack: ImageView
    private lateinit var txtInstallment: TextView

    private lateinit var recyclerStore: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var statementAdapter: StatementAdapter
    /**
     * Holds only the last page delivered by getList, not the whole list; its size decides whether
     * another page is requested.
     */
    private var mList: List<Content>? = null
    /**
     * Zero-based index of the last page requested; it is raised on scroll and lowered again when a
     * request fails.
     */
    private var mPageNumber = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        setFullScreen(true)
        setToolbar(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        setRootView(view)

        // Created before the adapter because StatementAdapter takes the list as non-null.
        mList=ArrayList()

        statementAdapter = StatementAdapter(mContext, mList!!)
        setInit()
        return rootView
    }

    private fun setInit() {
        btnBack = rootView!!.findViewById(R.id.btn_back)
        txtInstallment = rootView!!.findViewById(R.id.txt_installment)
        recyclerStore = rootView!!.findViewById(R.id.recycler_store)

        val string = mContext.resources.getString(R.string.title_transactions)
        // param1 must be present in the arguments here, since it is the argument the title
        // resource is formatted with.
        val s = String.format(string, param1!!)
        txtInstallment.text=s

        linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerStore.layoutManager = linearLayoutManager
        recyclerStore.adapter = statementAdapter
        statementAdapter.setOnItemClickListener(this)
        getList(mPageNumber,false)

        btnBack.setOnClickListener { dismiss() }

        recyclerStore.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only when a scroll ends (idle) where the list cannot scroll further down,
                // so a page is requested once each time the user reaches the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // A full page means more items may follow
                    if (mList!!.size >= 15) {
                        // Example: page 0 returned 15 items, so reaching the bottom sets
                        // mPageNumber to 1 and requests page 1 with the same size of 15.
                        mPageNumber++
                        getList(mPageNumber,false)
                    }
                }
            }
        })
    }

    private fun getList(page: Int, refresh: Boolean) {
        val call = RetroClass.getApiService()
            .getStatementByMerchant(param1, page, 15, Util.getToken())

        call.enqueue(object : Callback<StatementModel?> {
            override fun onResponse(
                call: Call<StatementModel?>,
                response: Response<StatementModel?>
            ) {
                // Reset first so that an unsuccessful response leaves an empty list, which stops
                // the scroll listener from asking for further pages.
                mList = ArrayList()
                if (response.isSuccessful) {
                    mList = response.body()!!.data!!.content
                    // Passes the page and the refresh flag on to the adapter; both calls in this
                    // class pass false.
                    statementAdapter.updateItem(mList!!, refresh)
                }
            }

            // The user is told, and the page not loaded is asked for again at the next bottom.
            override fun onFailure(call: Call<StatementModel?>, t: Throwable) {
                // Example: if page 2 fails, mPageNumber drops back to 1, so the next time the
                // bottom is reached it becomes 2 again and page 2 is retried; a failed page 0
                // leaves it at 0.
                if (page > 0) mPageNumber = page - 1
                PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
            }
        })

    }

    /**
     * Only clicks on the row's view_parent act; the item is looked up by adapter position and
     * shown in PensionersInvoiceDialogFragment as a child dialog.
     */
    override fun onItemClick(view: View, position: Int) {
        val content = statementAdapter.getItem(position)

        when (view.id) {
            R.id.view_parent -> {
                PensionersInvoiceDialogFragment.newInstance(content)
                    .show(childFragmentManager, "PensionersInvoiceDialogFragment")
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_my_transaction_dialog
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyTransactionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
