/*
 * Drives a seller home screen with a collapsible merchant picker fed by Util.mMerchantList and a
 * paged statement list for the chosen merchant. onCreateView builds fresh lists and the
 * StatementAdapter, then setInit binds views, wires listeners and calls getSponsor, which selects
 * the first merchant through mode1 and requests page 0. Every statement request goes through
 * getStatement: mode1, a refresh and a merchant tap ask for page 0 with newItem true, while
 * reaching the list's end asks for the next page with newItem false. layoutMode, pageNumber,
 * mMerchantCode and mList are shared by the scroll listener, onRefresh, onItemClick and
 * getStatement's callback, and only layoutMode 1 lets scrolling or refreshing load pages.
 */
package ir.miridex.seller.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import ir.miridex.seller.R
import ir.miridex.seller.base.BaseFragment
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.balance.BalanceDetailsModel
import ir.miridex.seller.models.merchant.Datum
import ir.miridex.seller.models.statement.Content
import ir.miridex.seller.models.statement.StatementModel
import ir.miridex.seller.models.user.GetOTPModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.OnItemClickListener
import ir.miridex.seller.tools.TextUtils
import ir.miridex.seller.ui.adapters.SponsorListAdapter
import ir.miridex.seller.ui.adapters.StatementAdapter
import ir.miridex.seller.ui.fragmentDialog.CodeDialogFragment
import ir.miridex.seller.ui.fragmentDialog.FajrDetailsDialogFragment
import ir.miridex.seller.ui.fragmentDialog.NewMerchantDialogFragment
import ir.miridex.seller.ui.fragmentDialog.PensionersInvoiceDialogFragment
import net.cachapa.expandablelayout.ExpandableLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance serves as the click, swipe-refresh and row-click listener, so onItemClick tells
 * rows of the two adapters apart by the clicked view's id.
 */
class HomeFragment : BaseFragment(),
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener {
    private lateinit var animationView1: LottieAnimationView
    private lateinit var btnFajr: TextView
    private lateinit var btnSend: ImageView
    private lateinit var btnTransaction: ConstraintLayout
    private lateinit var expandableLayout: ExpandableLayout
    private lateinit var layoutTransaction: ConstraintLayout
    private lateinit var mainLayout: ConstraintLayout
    private lateinit var textView: TextView
    private lateinit var businessTitleToolbar: TextView
    private lateinit var imageView: ImageView
    private lateinit var modeList: ImageView
    private lateinit var modeLayout: ConstraintLayout
    private lateinit var animationViewAmount: LottieAnimationView
    private lateinit var amountLayout: LinearLayout
    /**
     * The merchant handed to SponsorListAdapter as its default item; getSponsor sets it to the
     * first entry of Util.mMerchantList before setRecycler reads it.
     */
    private var mDatum = Datum()
    private var mIList = arrayListOf<Datum>()
    private var statementAdapter: StatementAdapter? = null
    private lateinit var transactionListRecycler: RecyclerView
    private lateinit var txtBtnTransaction: TextView
    private lateinit var swipeLayout: SwipeRefreshLayout
    /**
     * Set to 1, 2 or 3 by mode1, mode2 and mode3; the scroll listener and onRefresh call
     * getStatement only while it is 1.
     */
    private var layoutMode = 1
    private lateinit var emptyLayout: ConstraintLayout
    private lateinit var progressBar: ProgressBar
    /**
     * Holds only the page most recently returned by getStatement, not every row shown, because
     * each response replaces it; the scroll listener reads its size to decide whether another page
     * may exist.
     */
    private var mList: List<Content>? = mutableListOf()
    /**
     * Zero-based page index sent with each statement request; mode1, onRefresh and a merchant tap
     * reset it to 0, and the scroll listener raises it by one per page.
     */
    private var pageNumber = 0
    private lateinit var creditCardRecycler: RecyclerView
    private var sponsorListAdapter: SponsorListAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var item: Datum? = null
    /**
     * Code of the merchant whose statement is shown; mode1 sets it from the first merchant and a
     * merchant tap replaces it, and it stays null until one of them runs.
     */
    private var mMerchantCode: String? = null
    private lateinit var walletPrice: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    /**
     * Set in onAttach, which runs before onCreateView, so the adapters, layout managers and colour
     * lookups built later can use it.
     */
    private lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // setInit reads rootView with !!, so BaseFragment's onCreateView must have produced a view
        // here.
        rootView = super.onCreateView(inflater, container, savedInstanceState)

        // New lists and a new adapter on each view creation mean a recreated view starts empty;
        // the adapter has to exist before setInit, which attaches it and may start the first
        // request through getSponsor.
        mList = mutableListOf()
        mIList = arrayListOf()
        statementAdapter = StatementAdapter(mContext, mList!!)

        // Every new view is bound, a restored one too.
        setInit()


        return rootView
    }

    private fun setInit() {

        // Each lookup assigns a non-null lateinit field, so an id absent from the layout makes
        // findViewById return null and the assignment throws.
        animationView1 = rootView!!.findViewById(R.id.animation_view_1)

        btnSend = rootView!!.findViewById(R.id.btn_send)
        amountLayout = rootView!!.findViewById(R.id.amount_layout)
        businessTitleToolbar = rootView!!.findViewById(R.id.business_title_toolbar)
        swipeLayout = rootView!!.findViewById(R.id.swipe_container_countries)
        animationViewAmount = rootView!!.findViewById(R.id.animation_view_amount)
        modeLayout = rootView!!.findViewById(R.id.mode_layout)
        imageView = rootView!!.findViewById(R.id.imageView)
        textView = rootView!!.findViewById(R.id.textView)
        modeList = rootView!!.findViewById(R.id.mode_list)
        expandableLayout = rootView!!.findViewById(R.id.expandable_layout)
        creditCardRecycler = rootView!!.findViewById(R.id.credit_card_recycler)
        mainLayout = rootView!!.findViewById(R.id.main_layout)
        btnTransaction = rootView!!.findViewById(R.id.btn_transaction)
        txtBtnTransaction = rootView!!.findViewById(R.id.txt_btn_transaction)
        btnFajr = rootView!!.findViewById(R.id.btn_fajr)
        layoutTransaction = rootView!!.findViewById(R.id.layout_transaction)
        walletPrice = rootView!!.findViewById(R.id.wallet_price)
        emptyLayout = rootView!!.findViewById(R.id.empty_layout)
        progressBar = rootView!!.findViewById(R.id.progressBar)
        transactionListRecycler = rootView!!.findViewById(R.id.transaction_list_recycler)


        // The amount animation starts playing here; mode1 hides it again in the same pass when
        // merchants are present.
        animationViewAmount.playAnimation()
        progressBar.isIndeterminate = true

        animationView1.visibility = View.GONE

        swipeLayout.setColorSchemeColors(
            mContext.resources.getColor(R.color.colorPrimaryDark),
            mContext.resources.getColor(R.color.colorPrimary),
            mContext.resources.getColor(R.color.colorAccent),
            mContext.resources.getColor(R.color.colorHighlight)
        )
        swipeLayout.setOnRefreshListener(this)
        swipeLayout.isEnabled = false
        swipeLayout.isEnabled = true
        swipeLayout.setOnRefreshListener(this)

        // expansionFactor runs from 0 when collapsed to 1 when expanded, so the arrow flips at the
        // halfway point: 0.3 shows the down arrow and 0.7 the up arrow.
        expandableLayout.setOnExpansionUpdateListener { expansionFactor, state ->
            if (expansionFactor < 0.5) {
                modeList.setImageResource(R.drawable.ic_arrow_down)
            } else {
                modeList.setImageResource(R.drawable.ic_arrow_up)
            }
        }
        // load the next page once the list is scrolled to its end
        transactionListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot scroll further down, which
                // is the trigger for the next page; only the scroll's end (idle) counts, so one
                // gesture at the bottom advances pageNumber once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // 15 is the page size getStatement requests, so a shorter last page means the
                    // server has no more rows; if the last page held 9 items, reaching the end
                    // loads nothing further.
                    if (mList!!.size >= 15) {
                        pageNumber++
                        if (layoutMode == 1) {
                            getStatement(mMerchantCode, pageNumber, false)
                        }
                    }
                }

            }
        })



        btnSend.setOnClickListener(this)
        btnTransaction.setOnClickListener(this)
        btnFajr.setOnClickListener(this)
        btnFajr.visibility = View.GONE
        mainLayout.setOnClickListener(this)

        // The field is reassigned in setRecycler for the merchant list, but this recycler keeps
        // the instance set here.
        linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        transactionListRecycler.layoutManager = linearLayoutManager
        transactionListRecycler.adapter = statementAdapter
        statementAdapter!!.setOnItemClickListener(this)

        getSponsor()


    }


    private fun getSponsor() {

        // With a null or empty merchant list nothing is selected, no request starts and
        // mMerchantCode stays null.
        if (Util.mMerchantList != null && !Util.mMerchantList!!.isEmpty()) {

            mode1()

            // Set after mode1 has already requested the first merchant's statement; only
            // setRecycler reads it.
            mDatum = Util.mMerchantList!![0]
            setRecycler()
        }
    }

    private fun setRecycler() {
        // The adapter is rebuilt on each call over the shared Util.mMerchantList, and its row taps
        // come back to onItemClick through the listener set below.
        sponsorListAdapter = SponsorListAdapter(mContext, Util.mMerchantList!!)
        sponsorListAdapter!!.setDefaultItem(mDatum)
        linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        creditCardRecycler.layoutManager = linearLayoutManager
        creditCardRecycler.adapter = sponsorListAdapter
        sponsorListAdapter!!.setOnItemClickListener(this)
    }

    override fun getLayout() = R.layout.fragment_home

    override fun onResume() {
        super.onResume()
    }


    private fun getBalance() {

        animationViewAmount.visibility = View.VISIBLE
        amountLayout.visibility = View.INVISIBLE



        animationViewAmount.visibility = View.GONE
        amountLayout.visibility = View.VISIBLE
    }

    /**
     * All four Util balances are zeroed before the request, so a failed call or a response without
     * matching headers leaves them at 0 rather than at older values.
     */
    private fun getTotalBalance() {

        Util.kalabargBalance = 0
        Util.taghzyeBalance = 0
        Util.yasnaBalance = 0
        Util.ramezanBalance = 0

        RetroClass.apiService.balanceDetailsInquiry(Util.token)
            .enqueue(object : Callback<BalanceDetailsModel?> {
                override fun onResponse(
                    call: Call<BalanceDetailsModel?>,
                    response: Response<BalanceDetailsModel?>,
                ) {
                    if (response.isSuccessful) {

                        // A successful response must carry a body and data; the !! operators throw
                        // otherwise, and a header that matches more than one check updates each
                        // matching balance, with later entries overwriting earlier ones.
                        for (i in response.body()!!.data!!.indices) {

                            if (response.body()!!.data!![i].header == "سوء تغذيه") {
                                Util.taghzyeBalance = response.body()!!.data!![i].balance!!
                            }
                            if (response.body()!!.data!![i].header!!.contains("يسنا")) {
                                Util.yasnaBalance = response.body()!!.data!![i].balance!!
                            }
                            if (response.body()!!.data!![i].header!!.contains("\u06a9\u0627\u0644\u0627\u0628\u0631\u06af (\u0645\u0631\u062d\u0644\u0647 \u0647\u0641\u062a\u0645)")) {
                                Util.ramezanBalance = response.body()!!.data!![i].balance!!
                            }
                        }
                    }

                    // getSponsor runs on both success and failure, so the merchant picker and page
                    // 0 of the first merchant reload whether or not balances arrived.
                    getSponsor()

                    transactionListRecycler.visibility = View.GONE
                }

                override fun onFailure(
                    call: Call<BalanceDetailsModel?>,
                    t: Throwable,
                ) {
                    getSponsor()

                    transactionListRecycler.visibility = View.GONE
                }
            })
    }


    /**
     * Selects the first merchant, collapses the picker, shows the progress bar and ramezanBalance,
     * resets paging and asks for page 0 with newItem true.
     */
    private fun mode1() {

        layoutMode = 1

        imageView.setImageResource(R.drawable.ic_kalabarg)
        textView.text = "${Util.mMerchantList!![0].storeName} (${Util.mMerchantList!![0].code})"

        mMerchantCode = Util.mMerchantList!![0].code
        expandableLayout.setExpanded(false)
        progressBar.visibility = View.VISIBLE

        walletPrice.text = TextUtils.thousandSeparator(Util.ramezanBalance)

        pageNumber = 0

        getStatement(mMerchantCode, 0, true)

        animationViewAmount.visibility = View.GONE
        amountLayout.visibility = View.VISIBLE

    }

    /**
     * Requests page pageNumber of merchantCode's statement with a page size of 15; the parameter
     * hides the field of the same name, so the field changes only in the callers.
     */
    private fun getStatement(merchantCode: String?, pageNumber: Int, newItem: Boolean) {
        RetroClass.apiService.getStatementByMerchant(merchantCode, pageNumber, 15, Util.token)
            .enqueue(object : Callback<StatementModel?> {
                override fun onResponse(
                    call: Call<StatementModel?>,
                    response: Response<StatementModel?>,
                ) {
                    // The list is reset before the response is checked, so a failed response
                    // leaves mList empty and the empty layout is shown below, unless earlier
                    // pages are already on the list.
                    mList = mutableListOf()
                    if (response.isSuccessful) {
                        mList = response.body()!!.data!!.content

                        statementAdapter!!.updateItem(mList!!, newItem)

                    }

                    // && binds tighter than ||, so the list shows if this page has rows or an
                    // appended page left earlier rows in the adapter; an empty page 0 with newItem
                    // true shows the empty layout, while an empty page 2 with newItem false and 30
                    // rows already shown keeps the list.
                    if (mList != null && mList!!.isNotEmpty() || !newItem && statementAdapter!!.itemCount > 0) {

                        transactionListRecycler.visibility = View.VISIBLE
                        emptyLayout.visibility = View.GONE

                    } else {
                        transactionListRecycler.visibility = View.GONE
                        emptyLayout.visibility = View.VISIBLE
                    }
                    progressBar.visibility = View.GONE
                }

                // On a network failure only the progress bar is hidden; the list and empty layout
                // keep their current visibility.
                override fun onFailure(call: Call<StatementModel?>, t: Throwable) {

                    progressBar.visibility = View.GONE
                }
            })
    }


    /**
     * Switches the header to the rial wallet, shows the amount loading animation, hides the list
     * and calls getRialBalance then getRialTransaction; scrolling and refreshing stop loading
     * statement pages in this mode.
     */
    private fun mode2() {

        layoutMode = 2

        imageView.setImageResource(R.drawable.ic_rialy)
        textView.text = "کیف پول ریالی"

        expandableLayout.setExpanded(false)

        amountLayout.visibility = View.INVISIBLE
        animationViewAmount.visibility = View.VISIBLE

        transactionListRecycler.visibility = View.GONE
        progressBar.visibility = View.VISIBLE


        getRialBalance()
        getRialTransaction()

    }

    /**
     * Same pattern as mode2 for the pensioners wallet, with getTaminBalance and
     * getTaminTransaction as its loaders.
     */
    private fun mode3() {


        layoutMode = 3

        imageView.setImageResource(R.drawable.ic_tamin)
        textView.text = "مستمری بگیران تامین اجتماعی"

        expandableLayout.setExpanded(false)

        amountLayout.visibility = View.INVISIBLE
        animationViewAmount.visibility = View.VISIBLE

        transactionListRecycler.visibility = View.GONE
        progressBar.visibility = View.VISIBLE

        getTaminBalance()
        getTaminTransaction()

    }

    /**
     * Tapping the main header toggles the merchant picker; the transaction and send buttons open
     * the same NewMerchantDialogFragment under the same tag, differing only in the flag passed to
     * newInstance.
     */
    override fun onClick(v: View) {

        when (v.id) {

            R.id.main_layout -> {
                expandableLayout.isExpanded = !expandableLayout.isExpanded
            }
            R.id.btn_transaction -> {

                NewMerchantDialogFragment.newInstance(true)
                    .show(childFragmentManager, "NewMerchantDialogFragment")
            }
            R.id.btn_send -> {
                NewMerchantDialogFragment.newInstance(false)
                    .show(childFragmentManager, "NewMerchantDialogFragment")
            }

            R.id.btn_fajr -> {
                FajrDetailsDialogFragment().show(childFragmentManager, "FajrDetailsDialogFragment")
            }
        }
    }

    /**
     * Requests an OTP and, on a successful response, shows it in CodeDialogFragment; success and
     * failure both hide the animation, reset the button text colour and re-enable btnTransaction.
     */
    private fun btnMode1() {
        RetroClass.apiService.getOtp(Util.token).enqueue(object : Callback<GetOTPModel?> {
            override fun onResponse(
                call: Call<GetOTPModel?>,
                response: Response<GetOTPModel?>,
            ) {
                if (response.isSuccessful) {
                    CodeDialogFragment.newInstance(response.body()!!.otpData!!.otpData!!)
                        .show(childFragmentManager, "CodeDialogFragment")
                }
                animationView1.visibility = View.GONE
                txtBtnTransaction.setTextColor(Color.parseColor("#1a4b9c"))
                btnTransaction.isEnabled = true
            }

            override fun onFailure(
                call: Call<GetOTPModel?>,
                t: Throwable,
            ) {
                animationView1.visibility = View.GONE
                txtBtnTransaction.setTextColor(Color.parseColor("#1a4b9c"))
                btnTransaction.isEnabled = true
            }
        })
    }

    /**
     * The swipe spinner is stopped at once and the progress bar is not shown, so a refresh gives
     * no loading indicator; page 0 reloads only in mode 1.
     */
    override fun onRefresh() {
        swipeLayout.isRefreshing = false
        pageNumber = 0
        if (layoutMode == 1) {
            getStatement(mMerchantCode, 0, true)
        }
    }

    /**
     * A merchant row switches the shown merchant, resets paging, toggles the picker and requests
     * page 0 with newItem true; a statement row opens PensionersInvoiceDialogFragment for that
     * item.
     */
    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.sponsor_view_parent -> {
                item = sponsorListAdapter!!.getItem(position)
                mMerchantCode = item!!.code
                textView.text = "${item!!.storeName} (${item!!.code})"
                pageNumber = 0
                expandableLayout.isExpanded = !expandableLayout.isExpanded

                getStatement(mMerchantCode, pageNumber, true)

            }

            R.id.view_parent -> {

                val item = statementAdapter!!.getItem(position)

                PensionersInvoiceDialogFragment.newInstance(item)
                    .show(childFragmentManager, "PensionersInvoiceDialogFragment")

            }
            else -> {
            }
        }
    }

    private fun getKalaBalance() {
    }

    private fun getKalaTransaction() {


    }

    private fun getRialBalance() {

    }

    private fun getRialTransaction() {


    }

    private fun getTaminBalance() {


    }

    private fun getTaminTransaction() {


    }

    companion object {

        /**
         * The returned fragment gets an empty arguments Bundle; param1 and param2 are not stored
         * anywhere.
         */
        @JvmStatic
        fun newInstance(
            param1: String,
            param2: String,
        ): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
