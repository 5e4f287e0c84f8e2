/*
 * Hosts the seller's main screen: a three-page pager driven by a bottom navigation bar, plus a
 * manual stack of full-screen fragments and a GPS check that guards the map dialog. setInit stores
 * shared state in Util, including the token that getList later sends to the merchant endpoint.
 * Only a successful merchant response fills Util.mMerchantList and attaches the pager adapter.
 * Navigation ids map to pages as receptors 0, wallet 1 and profile 2, and onPageSelected keeps the
 * menu's checked item in step with the page. The GPS path is checkGpsStatus, then the alert, then
 * onFragmentInteraction and switchGPSOn, then onActivityResult, which calls checkGpsStatus again.
 */
package ir.miridex.seller.ui.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseActivity
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.balance.Datum
import ir.miridex.seller.models.merchant.MyMerchantModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.SharedPreferencesUtil
import ir.miridex.seller.ui.adapters.TabAdapter
import ir.miridex.seller.ui.component.MyViewPager
import ir.miridex.seller.ui.fragmentDialog.AlertErrorDialogFragment
import ir.miridex.seller.ui.fragmentDialog.MapDialogFragment

import java.util.Stack

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : BaseActivity(), AlertErrorDialogFragment.OnFragmentInteractionListener {

    /**
     * Entries that popStack walks back through; replaceFragment pushes onto it.
     */
    private lateinit var stringStack: Stack<StackFragment>
    private var mTag: String? = ""
    private lateinit var mNavigation: BottomNavigationView
    private lateinit var mAdapter: TabAdapter
    /**
     * Written by onPageSelected with the navigation item id of the page it checked.
     */
    private var mCurrentTab: Int = 1

    /**
     * The menu item checked last, so onPageSelected can uncheck it before checking the next one.
     */
    private var prevMenuItem: MenuItem? = null
    private lateinit var pager: MyViewPager


    private lateinit var viewTest: View

    /**
     * Last nonzero id passed to changeNavigationTab; the navigation listener compares it to spot a
     * reselection.
     */
    private var onItemId: Int? = null
    private lateinit var txtUpdate: TextView

    private var gpsStatus: Boolean = false
    private var locationManager: LocationManager? = null

    override fun onPause() {
        // The cover view is shown while the activity is paused and hidden again in onResume.
        viewTest.visibility = View.VISIBLE
        super.onPause()
    }

    override fun onResume() {
        viewTest.visibility = View.GONE
        super.onResume()
    }

    override fun getLayout(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInit()
    }

    override fun onBackPressed() {
        // Any page other than the wallet page first goes back to the wallet tab instead of
        // exiting.
        if (pager.getCurrentItem() != 1)
            changeNavigationTab(R.id.navigation_wallet)
        else {
            if (doubleBackToExitPressedOnce) {
                finish()
                super.onBackPressed();
                return;
            }

            // First press on the wallet page: set the flag, show the exit snackbar and clear the
            // flag after the same delay, so only a second press within that window finishes.
            doubleBackToExitPressedOnce = true;
            val message = Snackbar.make(
                txtUpdate,
                R.string.msg_exit,
                exit_MESSAGE_LENGTH
            )
            message.setAction(R.string.action_exit) { finish() }
            message.show()

            Handler(Looper.getMainLooper()).postDelayed(
                { doubleBackToExitPressedOnce = false },
                exit_MESSAGE_LENGTH.toLong()
            )
        }
    }

    private fun setInit() {
        Util.mMainActivity = this
        Util.sharedPreferencesUtil = SharedPreferencesUtil(applicationContext, "token")
        // Falls back to an empty token when none is stored; getList sends whatever value is here.
        Util.token = Util.sharedPreferencesUtil!!.getStringValue("token", "")

        viewTest = findViewById(R.id.view_test)

        val mFragmentManager = supportFragmentManager
        mAdapter = TabAdapter(mFragmentManager, this, false)
        txtUpdate = findViewById(R.id.txt_update)


        pager = findViewById(R.id.pager)
        Util.currentItem = true
        // The key is read from resources into Util.xApi before any request is made.
        Util.xApi = applicationContext.resources.getString(R.string.access_token)
        stringStack = Stack<StackFragment>()
        mNavigation = findViewById(R.id.main_navigation)
        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // Passing null turns off tinting, so menu icons keep their drawable colours.
        mNavigation.setItemIconTintList(null);


        txtUpdate.setOnClickListener {
            val packageName: String = getPackageName()
            // Opens the store app for this package and falls back to the web listing when no
            // activity can handle the market URI.
            try {
                this@MainActivity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(String.format("market://details?id=%s", packageName))
                    )
                )
            } catch (e: ActivityNotFoundException) {
                this@MainActivity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", packageName))
                    )
                )
            }
        }


        // The menu must be inflated before changeNavigationTab, because onPageSelected reads menu
        // items by position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mNavigation.inflateMenu(R.menu.menu_navigation)
        } else {
            mNavigation.inflateMenu(R.menu.menu_navigation2)
        }
        changeNavigationTab(R.id.navigation_wallet)
        getList(0, false)
    }

    private fun getList(mPageNumber: Int, b: Boolean) {


        val call: Call<MyMerchantModel> = RetroClass.apiService.getMyMerchant(Util.token)
        call.enqueue(object : Callback<MyMerchantModel> {

            override fun onResponse(
                call: Call<MyMerchantModel>,
                response: Response<MyMerchantModel>
            ) {
                // The list is cleared first, so a non-successful response leaves it empty and the
                // pager without an adapter.
                Util.mMerchantList = ArrayList()
                if (response.isSuccessful) {

                    Util.mMerchantList = response.body()!!.data

                    getPager()
                }
            }

            // On failure the pager is left without an adapter, and the user is told.
            override fun onFailure(call: Call<MyMerchantModel>, t: Throwable) {
                PresentationTools.getMessageUI(MessageType.Error).showToast(this@MainActivity, R.string.err_connection)
            }
        })

    }

    /**
     * Adds the balance of each entry whose header differs from its title and equals the literal to
     * Util.kalabargBalance, and collects those entries in Util.fajrDatum. The total is never
     * reset, so a second call adds the same balances again, while fajrDatum starts from an empty
     * list each time.
     */
    private fun sumBalance(list: List<Datum>) {

        Util.fajrDatum = ArrayList()

        for (i in list.indices) {

            if (list[i].header != list[i].title) {
                when (list[i].header) {
                    "عادي" -> {
                        // A null balance throws here because of the non-null assertion.
                        Util.kalabargBalance = Util.kalabargBalance + list[i].balance!!
                        Util.fajrDatum!!.add(list[i])
                    }
                }
            }
        }

    }

    fun popStack() {

        // Drops the current entry, then pops the previous one too, because replaceFragment pushes
        // it back. Example: [A,B,C] becomes [A], then B is shown and pushed again, giving [A,B];
        // [A,B] gives [A]. Calling this with fewer than two entries throws EmptyStackException.
        stringStack.pop()
        val stackFragmentItem: StackFragment
        if (stringStack.size > 0) {
            stackFragmentItem = stringStack.pop()
        } else {
            stackFragmentItem = stringStack.peek()
        }
        replaceFragment(stackFragmentItem.fragment, stackFragmentItem.tag, true)
    }

    /**
     * Swaps the fragment shown in the window content area. mTag is updated even when the fragment
     * is null, but then nothing else happens. Tag "home" and calls with addToStack false are never
     * pushed, so popStack cannot return to them.
     */
    private fun replaceFragment(fragment: Fragment?, tag: String, addToStack: Boolean) {
        this.mTag = tag
        val fm = supportFragmentManager
        if (fragment != null) {
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.replace(android.R.id.content, fragment, tag)
            fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            fragmentTransaction.addToBackStack(tag)
            // Commits even after state is saved, at the cost that the transaction can be lost if
            // the activity is recreated.
            fragmentTransaction.commitAllowingStateLoss()
            if (addToStack && tag != "home") {
                stringStack.push(StackFragment(fragment, tag))
            }
        }
    }

    private fun getPager() {
        // Clearing the views and then the adapter before setting it again makes the pager rebuild
        // its pages from mAdapter.
        pager.removeAllViews()
        // Keeps up to three pages on each side of the current one alive.
        pager.offscreenPageLimit = 3
        pager.adapter = null
        pager.adapter = mAdapter
        if (pager.adapter != null) {
            // Opens the second-to-last page; with a count of 3 that is page 1, the wallet page.
            pager.setCurrentItem(pager.adapter!!.count - 2, false)
        }
    }

    /**
     * Makes every item checkable, unchecks the previous item (or item 0 on the first call) and
     * checks the item at position. position is a menu index, and itemId is only stored in
     * mCurrentTab.
     */
    private fun onPageSelected(position: Int, itemId: Int) {
        val menu = mNavigation.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.isCheckable = true

        }
        if (prevMenuItem != null) {
            prevMenuItem!!.isChecked = false
        } else {
            mNavigation.menu.getItem(0).isChecked = false
        }
        mCurrentTab = itemId
        mNavigation.menu.getItem(position).isChecked = true
        prevMenuItem = mNavigation.menu.getItem(position)


    }

    // Reselecting the current item passes 0, which selects no tab
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            val itemId = item.itemId

            // The lambda returns changeNavigationTab's result, so reselection returns false and
            // the view does not mark the item selected.
            if (onItemId != null && onItemId == itemId) {
                changeNavigationTab(0)
            } else {
                changeNavigationTab(itemId)
            }
        }

    /**
     * Returns true when the id matches one of the three tabs, after checking its menu item and
     * moving the pager. Any other id, including 0, changes nothing and returns false.
     */
    private fun changeNavigationTab(currentNav: Int): Boolean {

        // 0 leaves onItemId untouched, so the tab that was last picked stays recorded.
        if (currentNav != 0)
            onItemId = currentNav


        when (currentNav) {
            R.id.navigation_wallet -> {
                onPageSelected(1, R.id.navigation_wallet)
                pager.setCurrentItem(1)
                return true
            }
            R.id.navigation_receptors -> {
                onPageSelected(0, R.id.navigation_receptors)
                pager.setCurrentItem(0)
                return true
            }
            R.id.navigation_profile -> {
                onPageSelected(2, R.id.navigation_profile)
                pager.setCurrentItem(2)
                return true
            }
            else -> {
                return false
            }
        }
    }

    fun checkGpsStatus() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The map dialog opens only when the GPS provider itself is on; otherwise an alert is
        // shown whose callback is this activity.
        gpsStatus = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)


        if (gpsStatus) {
            val newFragment = MapDialogFragment()
            newFragment.show(supportFragmentManager, "MapDialogFragment")
        } else {
            val dialogFragment = AlertErrorDialogFragment.newInstance(
                "برای استفاده از امکانات نقشه لطفا لوکیشن گوشی خود را روشن بفرمایید",
                ""
            )
            dialogFragment.setListener(this)
            dialogFragment.show(supportFragmentManager, "AlertErrorDialogFragment")
        }
    }

    /**
     * Asks Play services whether the current location settings satisfy a high-accuracy request
     * (10000 ms interval, at least 5000 ms between updates, up to 10000 ms delay).
     * setAlwaysShow(true) requests that the enable dialog be shown. When the settings already
     * pass, nothing further happens here.
     */
    private fun switchGPSOn() {

        val locationRequest: LocationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            10000
        ).setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(5000)
            .setMaxUpdateDelayMillis(10000)
            .build()


        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(this)
        val task: Task<LocationSettingsResponse?> =
            client.checkLocationSettings(builder.build())


        task.addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse?> {
            override fun onComplete(task: Task<LocationSettingsResponse?>) {
                try {
                    // getResult throws ApiException when the settings are not satisfied; that is
                    // how the resolution path is reached.
                    task.getResult(
                        ApiException::class.java
                    )

                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        // Only RESOLUTION_REQUIRED is handled; other status codes end the flow
                        // without feedback.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {

                            val resolvableApiException: ResolvableApiException =
                                exception as ResolvableApiException
                            // Request code 100 must match the check in onActivityResult for the
                            // map to open after the user enables location.
                            resolvableApiException.startResolutionForResult(
                                this@MainActivity,
                                100
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as the user declining, leaves the map closed.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            checkGpsStatus()
        }
    }

    override fun onFragmentInteraction() {
        // Called by the GPS alert dialog; it starts the location-settings resolution.
        switchGPSOn()
    }


    /**
     * Pairs a fragment with the tag used for its transaction and back stack entry.
     */
    inner class StackFragment(var fragment: Fragment, var tag: String)

}
