/*
 * Shows a full-screen picker dialog that fills a RecyclerView with one of five server lists
 * (operators, guilds, sub-guilds, provinces or cities) and reports the tapped entry to a listener.
 * The first argument string is both the toolbar title and the mode selector. newInstance stores
 * three strings in the arguments, and onCreate reads them back. onCreateView binds the views, then
 * picks the adapter and request by matching that string, and each Retrofit callback pushes its
 * response into the adapter. Clicks go through onItemClick to the matching listener method and
 * then close the dialog, while only the operator and guild modes fetch further pages through
 * loadMore.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseDialogFragment
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.city.CityDatum
import ir.miridex.seller.models.city.CityListModel
import ir.miridex.seller.models.guild.GuildDatum
import ir.miridex.seller.models.guild.GuildListModel
import ir.miridex.seller.models.operator.OperatorDatum
import ir.miridex.seller.models.operator.OperatorListModel
import ir.miridex.seller.models.province.ProvinceDatum
import ir.miridex.seller.models.province.ProvinceListModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.LoadMore
import ir.miridex.seller.tools.OnItemClickListener
import ir.miridex.seller.ui.adapters.CityListAdapter
import ir.miridex.seller.ui.adapters.GuildListAdapter
import ir.miridex.seller.ui.adapters.OperatorListAdapter
import ir.miridex.seller.ui.adapters.ProvinceListAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpinnerDialogFragment : BaseDialogFragment(), OnItemClickListener, LoadMore {

    /**
     * onCreateView, onItemClick and loadMore all compare param1 against the same five literal
     * strings, so it must match one of them exactly or the dialog loads nothing.
     */
    private var param1: String? = null
    /**
     * Passed through Integer.parseInt to whichever adapter is built, so it must hold a decimal
     * integer; a null or non-numeric value throws in onCreateView.
     */
    private var param2: String? = null
    /**
     * Sent as the first argument of the sub-guild and city requests; the other modes ignore it.
     */
    private var param3: String? = null

    /**
     * Set only through setListener; while it is null, a tapped item is not reported but the dialog
     * still closes.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Captured in onAttach, which the fragment lifecycle runs before onCreate and onCreateView, so
     * the !! reads there hold while the fragment is attached.
     */
    private var mContext: Context? = null

    /**
     * Each mode has its own backing list, and only the one matching param1 is used. Each
     * successful response replaces the field with the list the server returned for that request.
     */
    private var mOperatorList: MutableList<OperatorDatum>? = null
    private var mGuildList: MutableList<GuildDatum>? = null
    private var mSubGuildList: MutableList<GuildDatum>? = null
    private var mProvinceList: MutableList<ProvinceDatum>? = null
    private var mCityList: MutableList<CityDatum>? = null

    private lateinit var recyclerList: RecyclerView
    private lateinit var edtSearch: EditText
    private lateinit var btnBack: ImageView
    private lateinit var businessTitleToolbar: TextView

    /**
     * Sub-guild mode reuses mGuildListAdapter, so onItemClick also reads sub-guild picks from this
     * adapter.
     */
    private var mOperatorListAdapter: OperatorListAdapter? = null
    private var mGuildListAdapter: GuildListAdapter? = null
    private var mProvinceListAdapter: ProvinceListAdapter? = null
    private var mCityListAdapter: CityListAdapter? = null

    /**
     * Page counters start at 1. Only the operator and guild counters ever advance; mSubGuildPage
     * and mProvincePage stay at 1.
     */
    private var mOperatorPage: Int = 1
    private var mGuildPage: Int = 1
    private var mSubGuildPage: Int = 1
    private var mProvincePage: Int = 1

    /**
     * Created in setInit and shared by whichever set…Recycler method runs; it is null until
     * setInit has run.
     */
    private var linearLayoutManager: LinearLayoutManager? = null


    override fun getLayout() = R.layout.fragment_spinner_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            param3 = it.getString(ARG_PARAM3)
        }

        // Every list starts empty. onCreateView then gives the active mode a fresh ArrayList
        // before building its adapter.
        mOperatorList = mutableListOf()
        mGuildList = mutableListOf()
        mSubGuildList = mutableListOf()
        mProvinceList = mutableListOf()
        mCityList = mutableListOf()

        setFullScreen(true)
        setToolbar(true)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView comes from BaseDialogFragment inflating getLayout(), and the !! throws if that
        // returns null. setInit must run next because the recycler setup in the branches below
        // reads recyclerList and linearLayoutManager.
        rootView = super.onCreateView(inflater, container, savedInstanceState)!!

        setInit()

        // A title that matches none of the branches leaves the list without an adapter and sends
        // no request.
        when (param1) {
            "نام شرکت پرداخت را انتخاب نمایید" -> {
                mOperatorList = ArrayList()
                mOperatorListAdapter = OperatorListAdapter(mContext!!, mOperatorList!!,Integer.parseInt(param2!!), this)
                setOperatorRecycler()
                getOperatorList(mOperatorPage)
            }
            "صنف مورد نظر را انتخاب نمایید" -> {
                mGuildList = ArrayList()
                mGuildListAdapter = GuildListAdapter(mContext!!, mGuildList!!,Integer.parseInt(param2!!), this)
                setGuildRecycler()
                getGuildList(mGuildPage)
            }
            "سایر کسب و کارهای مرتبط" -> {
                mSubGuildList = ArrayList()
                mGuildListAdapter = GuildListAdapter(mContext!!, mSubGuildList!!,Integer.parseInt(param2!!), this)
                setGuildRecycler()
                getSubGuildList(mSubGuildPage)
            }
            "استان خود را انتخاب نمایید" -> {
                mProvinceList = ArrayList()
                mProvinceListAdapter = ProvinceListAdapter(mContext!!, mProvinceList!!,Integer.parseInt(param2!!), this)
                setProvinceRecycler()
                getProvinceList(mProvincePage)
            }
            "شهر خود را وارد نمایید" -> {
                mCityList = ArrayList()
                mCityListAdapter = CityListAdapter(mContext!!, mCityList!!,Integer.parseInt(param2!!), this)
                setCityRecycler()
                // The city request sends param3 and its token; the page value passed here is not
                // used by getCityList.
                getCityList(mProvincePage)
            }
        }

        return rootView
    }

    /**
     * Each set…Recycler method attaches the shared layout manager and the mode's adapter and
     * registers this fragment for clicks, so it needs setInit to have run first.
     */
    private fun setOperatorRecycler() {
        recyclerList.layoutManager = linearLayoutManager
        recyclerList.adapter = mOperatorListAdapter
        mOperatorListAdapter!!.setOnItemClickListener(this)
    }

    private fun setGuildRecycler() {
        recyclerList.layoutManager = linearLayoutManager
        recyclerList.adapter = mGuildListAdapter
        mGuildListAdapter!!.setOnItemClickListener(this)
    }

    private fun setProvinceRecycler() {
        recyclerList.layoutManager = linearLayoutManager
        recyclerList.adapter = mProvinceListAdapter
        mProvinceListAdapter!!.setOnItemClickListener(this)
    }

    private fun setCityRecycler() {
        recyclerList.layoutManager = linearLayoutManager
        recyclerList.adapter = mCityListAdapter
        mCityListAdapter!!.setOnItemClickListener(this)
    }

    /**
     * Looks up the views in rootView, so it must follow inflation. It also sets param1 as the
     * toolbar text.
     */
    private fun setInit() {
        btnBack = rootView.findViewById(R.id.btn_back)
        businessTitleToolbar = rootView.findViewById(R.id.business_title_toolbar)
        edtSearch = rootView.findViewById(R.id.edt_search)
        recyclerList = rootView.findViewById(R.id.recycler_list)


        btnBack.setOnClickListener { dismiss() }
        edtSearch.visibility = View.GONE
        businessTitleToolbar.text = param1
        linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        // The search field is hidden, so typing in it has no effect
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

    }


    /**
     * The listener is kept only in this field, not in the arguments bundle, so it must be set on
     * each instance before the user can tap an item.
     */
    fun setListener(listener: OnFragmentInteractionListener) {
        mListener = listener
    }

    /**
     * This overload does nothing; paging goes through the no-argument loadMore.
     */
    override fun loadMore(type: Int) {}

    /**
     * Dispatches by the same title strings as onCreateView. getItem must return non-null for the
     * position, or the !! throws before dismiss runs.
     */
    override fun onItemClick(view: View, position: Int) {
        when (param1) {
            "صنف مورد نظر را انتخاب نمایید" -> {
                if (mListener != null) {
                    mListener!!.onFragmentGuildInteraction(mGuildListAdapter!!.getItem(position)!!)
                }
            }
            "شهر خود را وارد نمایید" -> {
                if (mListener != null) {
                    mListener!!.onFragmentCityInteraction(mCityListAdapter!!.getItem(position)!!)
                }
            }
            "نام شرکت پرداخت را انتخاب نمایید" -> {
                if (mListener != null) {
                    mListener!!.onFragmentOperatorInteraction(mOperatorListAdapter!!.getItem(position)!!)
                }
            }
            "استان خود را انتخاب نمایید" -> {
                if (mListener != null) {
                    mListener!!.onFragmentProvinceInteraction(mProvinceListAdapter!!.getItem(position)!!)
                }
            }
            "سایر کسب و کارهای مرتبط" -> {
                if (mListener != null) {
                    mListener!!.onFragmentSubGuildInteraction(mGuildListAdapter!!.getItem(position)!!)
                }
            }
        }
        // Runs on every click, whether or not a listener was set or the title matched.
        dismiss()

    }

    /**
     * This LoadMore callback has empty branches for city, province and sub-guild, so those modes
     * never request a second page.
     */
    override fun loadMore() {
        when (param1) {
            "صنف مورد نظر را انتخاب نمایید" -> {
                // mGuildList holds only the last page received, so this checks that page's size.
                // Example: if page 1 returns 15 rows, the next call moves to page 2. If a page
                // returns 14 or fewer, the list stays below 15 and paging ends.
                if (mGuildList!!.size >= 15) {
                    // The counter moves before the request; onFailure moves it back so that the
                    // same page is requested again.
                    mGuildPage ++
                    getGuildList(mGuildPage)
                }
            }
            "نام شرکت پرداخت را انتخاب نمایید" -> {
                if (mOperatorList!!.size >= 15) {
                    mOperatorPage ++
                    getOperatorList(mOperatorPage)
                }
            }
            "شهر خود را وارد نمایید" -> {
            }
            "استان خود را انتخاب نمایید" -> {
            }
            "سایر کسب و کارهای مرتبط" -> {
            }
        }
    }



    /**
     * Fetches one page of operators with the stored token. On success the adapter gets that page
     * through updateItem(…, false).
     */
    private fun getOperatorList(operatorPage: Int) {
        val call = RetroClass.getApiService().getOperatorList(operatorPage, Util.getToken())
        call.enqueue(object : Callback<OperatorListModel> {
            override fun onResponse(call: Call<OperatorListModel>, response: Response<OperatorListModel>) {
                if (response.isSuccessful){
                    mOperatorList = ArrayList()
                    // A successful response is expected to carry a body; a null body throws here.
                    mOperatorList = response.body()!!.data
                    mOperatorListAdapter!!.updateItem(mOperatorList!!,false)
                }
            }

            // On a failure the list stays as it was, the user is told, and the page not loaded is
            // asked for again on the next scroll to the end.
            override fun onFailure(call: Call<OperatorListModel>, t: Throwable) {
                if (operatorPage > 0) mOperatorPage = operatorPage - 1
                PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
            }
        })
    }

    private fun getGuildList(guildPage: Int) {
        val call = RetroClass.getApiService().getGuildList(guildPage, Util.getToken())
        call.enqueue(object : Callback<GuildListModel> {
            override fun onResponse(call: Call<GuildListModel>, response: Response<GuildListModel>) {
                if (response.isSuccessful){
                    mGuildList = ArrayList()
                    mGuildList = response.body()!!.data
                    mGuildListAdapter!!.updateItem(mGuildList!!,false)
                }
            }

            override fun onFailure(call: Call<GuildListModel>, t: Throwable) {
                // Example: a failure on page 3 sets mGuildPage to 2, so the next loadMore raises
                // it back to 3 and retries. The guard keeps the counter from going below zero.
                if (guildPage > 0) mGuildPage = guildPage - 1
                PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
            }
        })
    }

    /**
     * Requests sub-guilds for param3. A page number is sent, but nothing raises mSubGuildPage, so
     * only page 1 is ever loaded.
     */
    private fun getSubGuildList(subGuildPage: Int) {
        val call = RetroClass.getApiService().getSubGuildList(param3,subGuildPage, Util.getToken())
        call.enqueue(object : Callback<GuildListModel> {
            override fun onResponse(call: Call<GuildListModel>, response: Response<GuildListModel>) {
                if (response.isSuccessful){
                    mSubGuildList = ArrayList()
                    mSubGuildList = response.body()!!.data
                    mGuildListAdapter!!.updateItem(mSubGuildList!!,false)
                }
            }

            // Failures are silent: no message is shown, and the list keeps what it already showed,
            // which is empty on the first load.
            override fun onFailure(call: Call<GuildListModel>, t: Throwable) {
            }
        })
    }

    /**
     * Loads all provinces in one request with only the token; provincePage is not sent.
     */
    private fun getProvinceList(provincePage: Int) {
        val call = RetroClass.getApiService().getProvinceList(Util.getToken())
        call.enqueue(object : Callback<ProvinceListModel> {
            override fun onResponse(call: Call<ProvinceListModel>, response: Response<ProvinceListModel>) {
                if (response.isSuccessful){
                    mProvinceList = ArrayList()
                    mProvinceList = response.body()!!.data
                    mProvinceListAdapter!!.updateItem(mProvinceList!!,false)
                }
            }

            override fun onFailure(call: Call<ProvinceListModel>, t: Throwable) {
            }
        })
    }

    /**
     * Loads the cities for param3 in one request; the page argument is not sent.
     */
    private fun getCityList(provincePage: Int) {
        val call = RetroClass.getApiService().getCityList(param3, Util.getToken())
        call.enqueue(object : Callback<CityListModel> {
            override fun onResponse(call: Call<CityListModel>, response: Response<CityListModel>) {
                if (response.isSuccessful){
                    mCityList = ArrayList()
                    mCityList = response.body()!!.data
                    mCityListAdapter!!.updateItem(mCityList!!,false)
                }
            }

            // As with provinces and sub-guilds, a failed call shows nothing and leaves the list
            // unchanged.
            override fun onFailure(call: Call<CityListModel>, t: Throwable) {
            }
        })
    }

    /**
     * The host implements this to receive the picked item. Each click calls at most one method,
     * chosen by the title string.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentGuildInteraction(data: GuildDatum)
        fun onFragmentSubGuildInteraction(data: GuildDatum)
        fun onFragmentOperatorInteraction(data: OperatorDatum)
        fun onFragmentProvinceInteraction(data: ProvinceDatum)
        fun onFragmentCityInteraction(data: CityDatum)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"

        /**
         * Stores the three strings in the arguments bundle so onCreate can read them back,
         * including after the fragment is recreated. param2 must be numeric, and param3 is only
         * used in sub-guild and city modes.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String,param3: String) =
            SpinnerDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                    putString(ARG_PARAM3, param3)
                }
            }
    }
}
