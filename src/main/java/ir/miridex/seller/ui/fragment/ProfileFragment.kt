/*
 * Shows the seller's profile screen, fills it from a profile request, and wires its rows to a web
 * page, a phone dialer, logout, FAQ and AI dialogs, and a birthday picker. onCreateView takes
 * rootView from the base class and then calls setInit, which binds every view, starts three
 * loading animations, registers the click handlers and finally calls getProfile. getProfile stores
 * the result in the shared Util.mProfileData and Util.nationalId, fills the text views and hides
 * the animations whether the call succeeds or fails. The birthday flow runs from a tap on
 * edtBirthday to showCalendar, then onDateSelected, then setDate, which keeps the chosen Persian
 * date and its Gregorian form in fields. onAttach must run before setInit because setInit
 * dereferences mContext with !!.
 */
package ir.miridex.seller.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener
import ir.miridex.seller.R
import ir.miridex.seller.base.BaseFragment
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.logout.LogoutModel
import ir.miridex.seller.models.user.ProfileModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.Roozh
import ir.miridex.seller.tools.SharedPreferencesUtil
import ir.miridex.seller.tools.ViewUtil
import ir.miridex.seller.ui.activities.LoginActivity
import ir.miridex.seller.ui.fragmentDialog.AIDialogFragment
import ir.miridex.seller.ui.fragmentDialog.AlertErrorDialogFragment
import ir.miridex.seller.ui.fragmentDialog.FAQDialogFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.Locale

/**
 * Also acts as the listener for the AlertErrorDialogFragment shown after a birthday is submitted,
 * so its onFragmentInteraction runs on that dialog's callback.
 */
class ProfileFragment : BaseFragment(), View.OnClickListener,
    AlertErrorDialogFragment.OnFragmentInteractionListener {
    private lateinit var animationView1: LottieAnimationView
    private lateinit var animationView2: LottieAnimationView
    private lateinit var animationView3: LottieAnimationView
    private lateinit var birthdayLayout: ConstraintLayout
    private lateinit var btnBirthday: ImageView
    private lateinit var constraintLayout11: ConstraintLayout
    private lateinit var constraintLayout12: ConstraintLayout
    private lateinit var constraintLayout13: ConstraintLayout
    private lateinit var constraintLayout16: ConstraintLayout
    private lateinit var constraintLayout17: ConstraintLayout
    private lateinit var constraintLayout18: ConstraintLayout
    /**
     * The Persian date parts start at zero, meaning nothing has been picked yet; showCalendar then
     * substitutes its own initial date, and onDateSelected overwrites all three together.
     */
    private var defDay = 0
    private var defGYears = 0
    private var defMonth = 0
    private var defYears = 0
    private lateinit var edtBirthday: TextView
    private var gender = 0
    /**
     * Set in onAttach and read with !! in setInit, showCalendar and the logout flow, so these must
     * run only while the fragment is attached.
     */
    private var mContext: Context? = null
    private lateinit var personalCount: TextView
    private var sharedPreferencesCartUtil: SharedPreferencesUtil? = null
    var sharedPreferencesTokenUtil: SharedPreferencesUtil? = null
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    private lateinit var txtBirthday: TextView
    private lateinit var txtCity: TextView
    private lateinit var txtFatherName: TextView
    private lateinit var txtFullName: TextView
    private lateinit var txtNationalcode: TextView
    private lateinit var txtPhone: TextView
    /**
     * Gates the date picker: true lets the next tap on edtBirthday open it, and each tap schedules
     * a reset to true two seconds later.
     */
    private var focusDate = true
    /**
     * Gregorian birthday as "yyyy-MM-dd", filled only by setDate; it stays empty until a date is
     * picked.
     */
    private var defGeoBirth: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // rootView must be assigned before setInit, because every findViewById below goes through
        // rootView!!.
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        setInit()
        return rootView
    }

    private fun setInit() {
        // Token store under the "token" preferences name; the logout success path writes through
        // it, so it must exist before any logout click.
        sharedPreferencesTokenUtil = SharedPreferencesUtil(mContext!!, "token")
        constraintLayout11 = rootView!!.findViewById<ConstraintLayout>(R.id.constraintLayout11)
        constraintLayout12 = rootView!!.findViewById<ConstraintLayout>(R.id.constraintLayout12)
        constraintLayout13 = rootView!!.findViewById<ConstraintLayout>(R.id.constraintLayout13)
        constraintLayout16 = rootView!!.findViewById<ConstraintLayout>(R.id.constraintLayout16)
        constraintLayout17 = rootView!!.findViewById<ConstraintLayout>(R.id.constraintLayout17)
        constraintLayout18 = rootView!!.findViewById<ConstraintLayout>(R.id.constraintLayout18)
        animationView1 = rootView!!.findViewById<LottieAnimationView>(R.id.animation_view_1)
        animationView2 = rootView!!.findViewById<LottieAnimationView>(R.id.animation_view_2)
        animationView3 = rootView!!.findViewById<LottieAnimationView>(R.id.animation_view_3)
        birthdayLayout = rootView!!.findViewById<ConstraintLayout>(R.id.birthday_layout)
        txtNationalcode = rootView!!.findViewById<TextView>(R.id.txt_nationalcode)
        txtPhone = rootView!!.findViewById<TextView>(R.id.txt_phone)
        txtFullName = rootView!!.findViewById<TextView>(R.id.txt_full_name)
        txtFatherName = rootView!!.findViewById<TextView>(R.id.txt_father_name)
        txtBirthday = rootView!!.findViewById<TextView>(R.id.txt_birthday)
        txtCity = rootView!!.findViewById<TextView>(R.id.txt_city)
        edtBirthday = rootView!!.findViewById<TextView>(R.id.edt_birthday)
        btnBirthday = rootView!!.findViewById<ImageView>(R.id.btn_birthday)
        personalCount = rootView!!.findViewById<TextView>(R.id.personal_count)
        // The three animations run as loading indicators until getProfile's callback sets them to
        // GONE.
        animationView1.playAnimation()
        animationView2.playAnimation()
        animationView3.playAnimation()
        animationView1.visibility = View.VISIBLE
        animationView2.visibility = View.VISIBLE
        animationView3.visibility = View.VISIBLE
        // Opens the web page in a new task through baseActivity; if baseActivity is null the tap
        // does nothing.
        constraintLayout16.setOnClickListener(View.OnClickListener {
            if (baseActivity != null) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                baseActivity!!.startActivity(intent)
            }
        })
        // Opens the dialer with the number pre-filled, through the shared Util.mBaseActivity; a
        // null activity makes the tap a no-op.
        constraintLayout12.setOnClickListener(View.OnClickListener {
            if (Util.mBaseActivity != null) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:0215550100"))
                Util.mBaseActivity!!.startActivity(intent)
            }
        })
        // Asks for confirmation first; the logout request is sent only from the confirm button's
        // listener.
        constraintLayout13.setOnClickListener(View.OnClickListener {
            PresentationTools.showConfirm(
                mContext!!,
                requireActivity().supportFragmentManager,
                requireActivity().resources.getString(R.string.msg_logout_confirm),
                requireActivity().resources.getString(R.string.title_logout_confirm),
                View.OnClickListener {
                    // Requires Util.token to be non-null, since the !! throws before any request
                    // is made.
                    RetroClass.getApiService().logout(Util.token!!)
                        .enqueue(object : Callback<LogoutModel> {
                            override fun onFailure(call: Call<LogoutModel>, t: Throwable) {
                                Timber.tag("TAG").e("onFailure: ")
                                PresentationTools.getMessageUI(MessageType.Error).showToast(mContext, R.string.err_connection)
                            }

                            override fun onResponse(
                                call: Call<LogoutModel>,
                                response: Response<LogoutModel>
                            ) {
                                // On a failed HTTP response, the user stays logged in and nothing
                                // is cleared. A network failure is logged and told.
                                if (response.isSuccessful) {
                                    // Order matters here: the stored token is overwritten with an
                                    // empty string and Util.token is reset before the activity
                                    // finishes and LoginActivity is started.
                                    sharedPreferencesTokenUtil!!.putStringValue("token", "")
                                    Util.token = ""
                                    requireActivity().finish()
                                    val intent = Intent(
                                        requireActivity(),
                                        LoginActivity::class.java
                                    )
                                    startActivity(intent)
                                }
                            }
                        })
                })
        })
        constraintLayout17.setOnClickListener(View.OnClickListener {
            FAQDialogFragment().show(
                childFragmentManager,
                "FAQDialogFragment"
            )
        })
        constraintLayout18.setOnClickListener(View.OnClickListener {
            AIDialogFragment().show(
                childFragmentManager,
                "AIDialogFragment"
            )
        })
        // Toggle trace: a tap with focusDate true sets it false and opens the picker; a second tap
        // within two seconds only flips it back to true; two seconds after any tap, the handler
        // forces it to true.
        edtBirthday.setOnClickListener {
            if (focusDate) {
                focusDate = false
                showCalendar()
            } else {
                focusDate = true
            }
            // Posts to the main looper so the reset runs on the UI thread; a posted reset is never
            // cancelled, so several taps queue several resets.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                { focusDate = true },
                2000
            )
        }
        // When edtBirthday holds text, the button is disabled and restyled so it can't be pressed
        // again, and a dialog is shown; otherwise the field shows an error instead.
        this.btnBirthday.setOnClickListener(View.OnClickListener {
            if (ViewUtil.getText(edtBirthday).length > 0) {
                btnBirthday.setBackgroundResource(R.drawable.swipe_btn_cart_disable)
                btnBirthday.isEnabled = false
                val alertErrorDialogFragment =
                    AlertErrorDialogFragment.newInstance(
                        "تاریخ تولد شما با موفقیت ثبت شد و به زودی نتیجه بررسی آن از طریق پیامک به اطلاع شما خواهد رسید.",
                        "success"
                    )
                // Registers this fragment so the dialog can call back onFragmentInteraction.
                alertErrorDialogFragment.setListener(this@ProfileFragment)
                alertErrorDialogFragment.show(
                    childFragmentManager,
                    "AlertErrorDialogFragment"
                )
                return@OnClickListener
            }
            // Reached only when edtBirthday is empty, because the non-empty branch returns early.
            edtBirthday.error = "تاریخ تولد خود را وارد نمایید"
        })
        // Runs last, after all views are bound, because its callback writes to the text views and
        // animations.
        getProfile()
    }

    private fun showCalendar() {
        // The picker opens on the last picked date; while defYears, defMonth or defDay is zero,
        // each falls back on its own to 1350, 3 or 12. The picker is not cancelable, so it closes
        // only through its buttons, and only a positive selection reaches onDateSelected.
        PersianDatePickerDialog(mContext)
            .setPositiveButtonString(mContext!!.resources.getString(R.string.action_ok))
            .setNegativeButton(mContext!!.resources.getString(R.string.btn_never_mind))
            .setTodayButton(mContext!!.resources.getString(R.string.today)).setTodayButtonVisible(true)
            .setMinYear(1297)
            .setMaxYear(-1)
            .setInitDate(
                if (defYears == 0) 1350 else defYears,
                if (defMonth == 0) 3 else defMonth,
                if (defDay == 0) 12 else defDay
            )
            .setActionTextColor(Color.GRAY).setTitleType(2)
            .setShowInBottomSheet(true).setCancelable(false)
            .setListener(object : PersianPickerListener {
                // Copies the picked Persian year, month and day into the fields before setDate
                // reads them.
                override fun onDateSelected(persianPickerDate: PersianPickerDate) {
                    defYears = persianPickerDate.persianYear
                    defMonth = persianPickerDate.persianMonth
                    defDay = persianPickerDate.persianDay
                    setDate()
                }

                override fun onDismissed() {}
            }).show()
    }

    private fun setDate() {
        // Locale.ENGLISH keeps the digits Latin whatever the device locale; for example, year
        // 1350, month 3 and day 12 become "1350/03/12".
        edtBirthday.text = String.format(Locale.ENGLISH, "%04d/%02d/%02d", defYears, defMonth, defDay)
        val roozh = Roozh()
        // Roozh converts the Persian date, and its year, month and day are then read back as the
        // Gregorian result for defGYears and defGeoBirth.
        roozh.PersianToGregorian(defYears, defMonth, defDay)
        defGYears = roozh.year
        defGeoBirth = String.format(Locale.ENGLISH, "%04d-%02d-%02d", roozh.year, roozh.month, roozh.day)
    }

    private fun getProfile() {
        // On a successful response, body()!! and mProfileData!! assume a body and profile data are
        // present; a failed HTTP status leaves the text views as they were.
        RetroClass.getApiService().viewProfile(Util.token)
            .enqueue(object : Callback<ProfileModel> {
                override fun onFailure(call: Call<ProfileModel>, t: Throwable) {
                    animationView1.visibility = View.GONE
                    animationView2.visibility = View.GONE
                    animationView3.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<ProfileModel>,
                    response: Response<ProfileModel>
                ) {
                    if (response.isSuccessful) {
                        // Stores the profile and national code in the shared Util object, so other
                        // screens can read them after this call.
                        Util.mProfileData = response.body()!!.profileData
                        Util.nationalId = Util.mProfileData!!.nationalCode
                        txtNationalcode.text = Util.nationalId
                        // A null first name becomes an empty string; the other fields are assigned
                        // as they arrive.
                        txtFullName.text = if (Util.mProfileData!!.firstName != null) Util.mProfileData!!.firstName else ""
                        txtFatherName.text = Util.mProfileData!!.fatherName
                        txtPhone.text = Util.mProfileData!!.mobileNumber
                        txtBirthday.text = Util.mProfileData!!.birthDay
                        txtCity.text = Util.mProfileData!!.city
                    }
                    // Reached for both successful and failed HTTP statuses, so the loading
                    // animations always stop once a response arrives.
                    animationView1.visibility = View.GONE
                    animationView2.visibility = View.GONE
                    animationView3.visibility = View.GONE
                }
            })
    }

    private fun setView() {
        txtFatherName
        txtBirthday
    }

    /**
     * Layout resource for this screen, used on the base-class side of onCreateView.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_profile
    }

    override fun onClick(v: View?) {
        v!!.id
    }

    /**
     * Builds an ACTION_EDIT intent for the store details page of this app's package and restricts
     * it to one store package; baseActivity must be non-null here.
     */
    override fun onFragmentInteraction() {
        val intent = Intent(Intent.ACTION_EDIT)
        intent.data = Uri.parse("bazaar://details?id=" + baseActivity!!.packageName)
        intent.setPackage("com.farsitel.bazaar")
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): ProfileFragment {
            // Returns a new fragment whose arguments are an empty Bundle.
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
