/*
 * Runs a phone-number login in up to three steps, each shown by swapping layouts: the
 * mobile-number entry, a national-code entry used only when the server reports the number as not
 * registered, and a six-digit code entry. sendMobile asks the server about the number and moves to
 * nationalMode or codeMode. setNationalCode checks the national code locally, requests a code,
 * then moves to codeMode. codeMode starts an SMS Retriever receiver and a two-minute countdown,
 * and the code reaches setCodeLogin by the button or through onOTPReceived. A successful login
 * stores the returned data prefixed with "Bearer " and opens MainActivity; mobileNumber and
 * appSignature, set early, are read by every later request.
 */
package ir.miridex.seller.ui.activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import ir.miridex.seller.R
import ir.miridex.seller.base.BaseActivity
import ir.miridex.seller.component.AppSignatureHelper
import ir.miridex.seller.definitions.MySMSBroadcastReceiver
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.user.LoginByOtpModel
import ir.miridex.seller.models.user.LoginOtpModel
import ir.miridex.seller.models.user.ResponseUserModel
import ir.miridex.seller.models.user.SendOtpModel
import ir.miridex.seller.models.user.UserRegistrationModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.CheckInternet
import ir.miridex.seller.tools.KeyboardUtils
import ir.miridex.seller.tools.SharedPreferencesUtil
import ir.miridex.seller.tools.ViewUtil
import ir.miridex.seller.ui.fragmentDialog.AlertDialogFragment
import ir.miridex.seller.ui.fragmentDialog.PolicyDetailsDialogFragment
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Acts as its own click listener for the six dial buttons and as the OTP listener handed to
 * MySMSBroadcastReceiver.
 */
class LoginActivity : BaseActivity(), MySMSBroadcastReceiver.OTPReceiveListener, View.OnClickListener {

    /**
     * Mobile-number input; its watcher enables btnEnterMobile only at exactly 11 characters.
     */
    private lateinit var edtMobile: EditText
    /**
     * Holds the typed or received code; its watcher mirrors each character into number1 to number6
     * and enables btnEnterCode only at exactly six characters.
     */
    private lateinit var edtTemp: EditText

    /**
     * btnEnter through btnEnterCodePhone all route to onClick, which opens the dialer; mobileMode
     * hides btnEnter and btnEnterPhone, and sendMobile shows them once a request starts.
     */
    private lateinit var btnEnter: TextView
    private lateinit var btnEnterPhone: TextView
    private lateinit var btnEnterMobile: TextView
    private lateinit var btnEnterNational: TextView
    private lateinit var btnEnterNationalPhone: TextView
    private lateinit var btnEnterCo: TextView
    private lateinit var btnEnterCodePhone: TextView

    private lateinit var txtCode: TextView

    private lateinit var btnBack: ImageView
    private lateinit var txtPolicy: TextView
    private lateinit var txtTime: TextView

    private lateinit var layoutPhone: ConstraintLayout
    private lateinit var layoutCode: ConstraintLayout

    /**
     * Drives the code countdown; getTime cancels and replaces it, and both login callbacks cancel
     * it.
     */
    private lateinit var timer: Timer
    private lateinit var timer1: Timer

    /**
     * Set to 0, 1 or 2 by mobileMode, codeMode and nationalMode respectively.
     */
    private var stepLogin = 0
    /**
     * One instance is reused by every sendMobile call; only its mobileNumber and imei are set in
     * this class.
     */
    private var mobileModel = UserRegistrationModel()

    private lateinit var layoutNationalcode: ConstraintLayout
    private lateinit var txtNationalcode: TextView
    private lateinit var edtNationalcode: EditText

    private lateinit var btnEnterNationalcode: TextView

    private lateinit var btnEnterCode: TextView

    private lateinit var number1: TextView
    private lateinit var number2: TextView
    private lateinit var number3: TextView
    private lateinit var number4: TextView
    private lateinit var number5: TextView
    private lateinit var number6: TextView

    /**
     * The first app signature from AppSignatureHelper. It stays empty if that lookup throws, and it
     * is sent as the imei field in every request.
     */
    private var appSignature = ""
    /**
     * Captured in sendMobile when the check request starts, then shown in both prompts and sent
     * with the national-code and login requests.
     */
    private var mobileNumber = ""

    /**
     * Set to this in onCreate and used by the login callback to finish the screen.
     */
    private lateinit var activity: LoginActivity

    /**
     * Null whenever no receiver is registered, so each unregisterReceiver call is guarded by a
     * null check.
     */
    private var smsReceiver: MySMSBroadcastReceiver? = null
    private lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    private lateinit var animationView1: LottieAnimationView
    private lateinit var animationView2: LottieAnimationView
    private lateinit var animationView3: LottieAnimationView

    private var alertDialogFragment: AlertDialogFragment? = null
    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    /**
     * setInit must run first because it creates sharedPreferencesUtil, which the FCM check below
     * reads. Util.isActive is true from here until onPause sets it false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInit()
        Util.isActive = true
        activity = this
        // A stored, non-empty "fcm" value is reused; otherwise getFCMToken fetches one
        // asynchronously, so Util.fcmToken is only set by this screen once that fetch completes.
        if (!sharedPreferencesUtil.getStringValue("fcm", "")
                .isNullOrEmpty() || sharedPreferencesUtil.getStringValue("fcm", "") != ""
        ) {
            Util.fcmToken = sharedPreferencesUtil.getStringValue("fcm", "")
            CheckInternet.instance(this)
        } else {
            getFCMToken()
            CheckInternet.instance(this)
        }

    }

    /**
     * Subscribes to the "General" topic and ignores the result, then fetches the registration
     * token. On failure it only logs, leaving the stored "fcm" value empty, so the next onCreate
     * fetches again.
     */
    private fun getFCMToken() {
        FirebaseMessaging.getInstance().subscribeToTopic("General")
            .addOnCompleteListener { task ->

            }
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.tag("TAG").w(task.exception, "Fetching FCM registration token failed")
                return@OnCompleteListener
            }
            Util.fcmToken = task.result
            sharedPreferencesUtil.putStringValue("fcm", task.result)
        })
    }

    /**
     * Returns to the first screen; used at start-up and by the back button on both later screens.
     * The enabled state here depends only on non-empty text, and the watcher applies the
     * 11-character rule on the next edit.
     */
    private fun mobileMode() {
        stepLogin = 0
        layoutPhone.visibility = View.VISIBLE
        layoutCode.visibility = View.GONE
        layoutNationalcode.visibility = View.GONE
        btnBack.visibility = View.GONE
        btnEnter.visibility = View.GONE
        btnEnterPhone.visibility = View.GONE
        btnEnterMobile.isEnabled = edtMobile.text.isNotEmpty()
    }

    /**
     * Reached after a registered-number check or a successful national-code request. Each call
     * registers a fresh SMS receiver and restarts the two-minute countdown. The back listener is
     * replaced each time; it clears the code field and shows the mobile screen but leaves the
     * countdown and receiver running.
     */
    private fun codeMode() {
        stepLogin = 1
        layoutPhone.visibility = View.GONE
        layoutCode.visibility = View.VISIBLE
        layoutNationalcode.visibility = View.GONE
        btnBack.visibility = View.VISIBLE
        // Kept disabled until the edtTemp watcher sees six characters.
        btnEnterCode.isEnabled = false
        txtCode.text = "کد تایید ارسال شده به شماره $mobileNumber را وارد کنید."
        startSMSListener()
        getTime()
        btnBack.setOnClickListener {
            edtTemp.setText("")
            mobileMode()
        }
    }

    /**
     * Shown when the server's data text contains "Not registered". Back clears the national code
     * and returns to the mobile screen.
     */
    private fun nationalMode() {
        stepLogin = 2
        layoutNationalcode.visibility = View.VISIBLE
        layoutPhone.visibility = View.GONE
        layoutCode.visibility = View.GONE
        btnBack.visibility = View.VISIBLE
        txtNationalcode.text = "کد ملی مالک شماره موبایل $mobileNumber را وارد نمایید."
        btnEnterNationalcode.isEnabled = false
        btnBack.setOnClickListener {
            edtNationalcode.setText("")
            mobileMode()
        }
    }

    /**
     * Binds views, reads the app signature, wires listeners and calls mobileMode, which needs the
     * bound layouts and buttons. timer is created last so the first getTime call has a Timer to
     * cancel instead of hitting an uninitialized lateinit.
     */
    private fun setInit() {
        // The preferences file opened here holds both the "fcm" and "token" keys.
        sharedPreferencesUtil = SharedPreferencesUtil(this, "token")
        animationView1 = findViewById(R.id.animation_view_1)
        animationView2 = findViewById(R.id.animation_view_2)
        edtMobile = findViewById(R.id.edt_mobile)
        btnBack = findViewById(R.id.btn_back)
        txtPolicy = findViewById(R.id.txt_policy)
        txtTime = findViewById(R.id.txt_time)
        layoutPhone = findViewById(R.id.layout_phone)
        layoutCode = findViewById(R.id.layout_code)
        btnEnterMobile = findViewById(R.id.btn_enter_mobile)
        btnEnter = findViewById(R.id.btn_enter)
        btnEnterPhone = findViewById(R.id.btn_enter_phone)
        btnEnterNational = findViewById(R.id.btn_enter_national)
        btnEnterNationalPhone = findViewById(R.id.btn_enter_national_phone)
        btnEnterCo = findViewById(R.id.btn_enter_co)
        btnEnterCodePhone = findViewById(R.id.btn_enter_code_phone)
        txtCode = findViewById(R.id.txt_code)
        layoutNationalcode = findViewById(R.id.layout_nationalcode)
        txtNationalcode = findViewById(R.id.txt_nationalcode)
        edtNationalcode = findViewById(R.id.edt_nationalcode)
        btnEnterNationalcode = findViewById(R.id.btn_enter_nationalcode)
        btnEnterCode = findViewById(R.id.btn_enter_code)
        animationView3 = findViewById(R.id.animation_view_3)
        number1 = findViewById(R.id.number_1)
        number2 = findViewById(R.id.number_2)
        number3 = findViewById(R.id.number_3)
        number4 = findViewById(R.id.number_4)
        number5 = findViewById(R.id.number_5)
        number6 = findViewById(R.id.number_6)
        edtTemp = findViewById(R.id.edt_temp)

        // If there are no signatures, indexing [0] throws, and the catch leaves appSignature as "".
        try {
            val signatureHelper = AppSignatureHelper(this)
            appSignature = signatureHelper.appSignatures[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The policy text is parsed from an HTML string resource, and a tap anywhere on the view
        // opens the policy dialog.
        txtPolicy.text = HtmlCompat.fromHtml(getString(R.string.login_link), HtmlCompat.FROM_HTML_MODE_LEGACY)
        txtPolicy.setOnClickListener {
            val bottomSheetLogin = PolicyDetailsDialogFragment()
            bottomSheetLogin.show(
                supportFragmentManager,
                "PolicyDetailsDialogFragment"
            )
        }
        // These loading animations stay hidden until a request starts, when they replace the
        // button label.
        animationView1.visibility = View.GONE
        animationView2.visibility = View.GONE

        // The three step buttons call their own handlers; the six dial buttons share onClick.
        btnEnterMobile.setOnClickListener { sendMobile() }
        btnEnterNationalcode.setOnClickListener { setNationalCode() }
        btnEnterCode.setOnClickListener { setCodeLogin() }
        btnEnter.setOnClickListener(this)
        btnEnterPhone.setOnClickListener(this)
        btnEnterNational.setOnClickListener(this)
        btnEnterNationalPhone.setOnClickListener(this)
        btnEnterCo.setOnClickListener(this)
        btnEnterCodePhone.setOnClickListener(this)

        mobileMode()

        // Exactly 11 characters enables the button and hides the keyboard; any other length
        // disables it, so 10 and 12 characters are both rejected.
        edtMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (edtMobile.text.length == 11) {
                    KeyboardUtils.hideKeyboard(this@LoginActivity)
                    btnEnterMobile.setBackgroundResource(R.drawable.swipe_btn_cart)
                    btnEnterMobile.isEnabled = true
                } else {
                    btnEnterMobile.setBackgroundResource(R.drawable.swipe_btn_cart_disable)
                    btnEnterMobile.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // showNumber runs on every change, so a code set by onOTPReceived fills the digit boxes
        // just as typing does.
        edtTemp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (edtTemp.text.length == 6) {
                    KeyboardUtils.hideKeyboard(this@LoginActivity)
                    btnEnterCode.setBackgroundResource(R.drawable.swipe_btn_cart)
                    btnEnterCode.isEnabled = true
                } else {
                    btnEnterCode.setBackgroundResource(R.drawable.swipe_btn_cart_disable)
                    btnEnterCode.isEnabled = false
                }
                showNumber()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Exactly 10 characters enables the button; the full check-digit test waits until it is
        // pressed.
        edtNationalcode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (edtNationalcode.text.length == 10) {
                    KeyboardUtils.hideKeyboard(this@LoginActivity)
                    btnEnterNationalcode.setBackgroundResource(R.drawable.swipe_btn_cart)
                    btnEnterNationalcode.isEnabled = true
                } else {
                    btnEnterNationalcode.setBackgroundResource(R.drawable.swipe_btn_cart_disable)
                    btnEnterNationalcode.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        timer = Timer()
    }

    /**
     * Local validation runs first; an invalid code only sets an error on the field and sends
     * nothing. While the request runs the button is disabled and its label replaced by
     * animationView2. Only a 2xx response moves to codeMode; on every outcome the label and
     * enabled state are restored.
     */
    private fun setNationalCode() {
        if (validateMelliCode(ViewUtil.getText(edtNationalcode))) {
            animationView2.visibility = View.VISIBLE
            btnEnterNationalcode.text = ""
            animationView2.playAnimation()
            btnEnterNationalcode.isEnabled = false
            val codeMeli = ViewUtil.getText(edtNationalcode)
            // Arguments go in the order national code, mobile number, signature.
            val sendOtpModel = SendOtpModel(codeMeli, mobileNumber,appSignature)
            RetroClass.apiService.sendOtpForLogin(sendOtpModel).enqueue(object :
                Callback<ResponseUserModel> {
                override fun onResponse(
                    call: Call<ResponseUserModel>,
                    response: Response<ResponseUserModel>
                ) {
                    if (response.isSuccessful) {
                        codeMode()
                    }
                    animationView2.visibility = View.GONE
                    btnEnterNationalcode.text = "ارسال کد تایید"
                    btnEnterNationalcode.isEnabled = true
                }

                override fun onFailure(call: Call<ResponseUserModel>, t: Throwable) {
                    animationView2.visibility = View.GONE
                    btnEnterNationalcode.text = "ارسال کد تایید"
                    btnEnterNationalcode.isEnabled = true
                }
            })
        }
    }

    /**
     * Checks, in order: not blank after trimming, the untrimmed text is exactly 10 characters, not
     * one of ten same-digit codes, then the check digit. Each failure sets its own error on
     * edtNationalcode. For 1234567891 the sum is 1·10+2·9+…+9·2 = 210, and 210 % 11 = 1 is below
     * 2, so the last digit must be 1; a remainder of 5 would require 11 − 5 = 6.
     */
    private fun validateMelliCode(melliCode: String): Boolean {
        val blackListCode = arrayOf(
            "0000000000",
            "1111111111",
            "2222222222",
            "3333333333",
            "4444444444",
            "5555555555",
            "6666666666",
            "7777777777",
            "8888888888",
            "9999999999"
        )
        val isValidate: Boolean
        // Trimming drops spaces and control characters but is used only for the emptiness test;
        // the length test uses the untrimmed text.
        val input: CharSequence = melliCode.trim { it <= ' ' }
        if (input.isNotEmpty()) {
            if (melliCode.length == 10) {
                if (!blackListCode.contains(melliCode)) {
                    // The weighted sum of the first nine digits determines the expected tenth (check) digit
                    val sum = (0..8).sumOf { Character.getNumericValue(melliCode[it]) * (10 - it) }
                    var divide = sum % 11
                    isValidate = if (divide < 2) {
                        Character.getNumericValue(melliCode[9]) == divide
                    } else {
                        divide = 11 - divide
                        Character.getNumericValue(melliCode[9]) == divide
                    }
                    if (!isValidate) {
                        edtNationalcode.setError(resources.getString(R.string.err_national_code_is_not_valid))
                    }
                } else {
                    edtNationalcode.setError(resources.getString(R.string.err_national_code_not_valid))
                    isValidate = false
                }
            } else {
                edtNationalcode.setError(resources.getString(R.string.err_national_code_must_10_digits))
                isValidate = false
            }
        } else {
            edtNationalcode.setError(resources.getString(R.string.err_national_code))
            isValidate = false
        }
        return isValidate
    }

    /**
     * Copies each character of edtTemp into its own box and blanks the rest, so deleting a digit
     * clears its box. For example, "482" fills number1 to number3 and empties number4 to number6.
     */
    private fun showNumber() {
        number1.text = if (edtTemp.text.length >= 1) edtTemp.text.toString()[0].toString() else ""
        number2.text = if (edtTemp.text.length >= 2) edtTemp.text.toString()[1].toString() else ""
        number3.text = if (edtTemp.text.length >= 3) edtTemp.text.toString()[2].toString() else ""
        number4.text = if (edtTemp.text.length >= 4) edtTemp.text.toString()[3].toString() else ""
        number5.text = if (edtTemp.text.length >= 5) edtTemp.text.toString()[4].toString() else ""
        number6.text = if (edtTemp.text.length == 6) edtTemp.text.toString()[5].toString() else ""
    }

    /**
     * Only input starting with "09" is sent; anything else does nothing and shows no error.
     * mobileNumber is captured before the request, and the dial-help buttons appear as soon as it
     * starts. On a 2xx response the body's data text picks the next screen: text containing "Not
     * registered" leads to the national-code step, and any other text goes straight to the code
     * step.
     */
    private fun sendMobile() {
        if (edtMobile.text.toString().startsWith("09")) {
            animationView1.visibility = View.VISIBLE
            btnEnterMobile.text = ""
            animationView1.playAnimation()
            btnEnterMobile.isEnabled = false
            btnEnter.visibility = View.VISIBLE
            btnEnterPhone.visibility = View.VISIBLE
            mobileNumber = ViewUtil.getText(edtMobile)
            mobileModel.mobileNumber = mobileNumber
            mobileModel.imei = appSignature
            RetroClass.apiService.checkUserRegistration(mobileModel)
                .enqueue(object : Callback<ResponseUserModel> {
                    override fun onResponse(
                        call: Call<ResponseUserModel>,
                        response: Response<ResponseUserModel>
                    ) {
                        if (response.isSuccessful) {
                            if (response.body()!!.data!!.contains("Not registered")) {
                                nationalMode()
                            } else {
                                codeMode()
                            }
                        }
                        animationView1.visibility = View.GONE
                        btnEnterMobile.text = "ادامه"
                        btnEnterMobile.isEnabled = true
                    }

                    override fun onFailure(call: Call<ResponseUserModel>, t: Throwable) {
                        animationView1.visibility = View.GONE
                        btnEnterMobile.text = "ادامه"
                        btnEnterMobile.isEnabled = true
                    }
                })
        }
    }

    /**
     * Util.isActive goes false here and is set true in onCreate.
     */
    override fun onPause() {
        super.onPause()
        Util.isActive = false
    }

    /**
     * Called from the code button and from onOTPReceived. The code is parsed to Int, so leading
     * zeros are not sent: "012345" is sent as 12345. On a 2xx response the body's data becomes
     * "Bearer <data>", this screen finishes and MainActivity starts; the countdown is cancelled on
     * every outcome.
     */
    private fun setCodeLogin() {
        animationView3.visibility = View.VISIBLE
        btnEnterCode.text = ""
        animationView3.playAnimation()
        btnEnterCode.isEnabled = false
        val activationCode = ViewUtil.getText(edtTemp).toInt()
        val loginOtpModel = LoginOtpModel(
            mobileNumber, appSignature, activationCode, Util.fcmToken
        )
        RetroClass.apiService.loginByOtp(loginOtpModel).enqueue(object :
            Callback<LoginByOtpModel> {
            override fun onResponse(
                call: Call<LoginByOtpModel>,
                response: Response<LoginByOtpModel>
            ) {
                if (response.isSuccessful) {
                    // The same "Bearer" string is written under "token" in preferences and to
                    // Util.token.
                    sharedPreferencesUtil.putStringValue(
                        "token",
                        String.format(
                            Locale.ENGLISH,
                            "Bearer %s",
                            response.body()!!.data
                        )
                    )
                    Util.token =
                        String.format(
                            Locale.ENGLISH,
                            "Bearer %s",
                            response.body()!!.data
                        )
                    activity.finish()
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                }
                timer.cancel()
                animationView3.visibility = View.GONE
                btnEnterCode.text = "ثبت کد تایید"
                btnEnterCode.isEnabled = true
            }

            override fun onFailure(call: Call<LoginByOtpModel>, t: Throwable) {
                timer.cancel()
                animationView3.visibility = View.GONE
                btnEnterCode.text = "ثبت کد تایید"
                btnEnterCode.isEnabled = true
            }


        })
    }

    /**
     * Registers a receiver for SMS_RETRIEVED_ACTION that only senders holding
     * SmsRetriever.SEND_PERMISSION can reach, then starts the retriever client. The task's success
     * and failure are ignored, and any exception is only printed. From TIRAMISU on, the overload
     * with a flag marks the receiver exported, since the broadcast comes from Google Play services
     * outside the app.
     */
    private fun startSMSListener() {
        try {
            // A receiver from an earlier number is let go before the new one listens.
            if (smsReceiver != null) unregisterReceiver(smsReceiver)
            smsReceiver = MySMSBroadcastReceiver()

            // Hands this activity to the receiver as its OTPReceiveListener.
            smsReceiver!!.initOTPListener(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(
                    smsReceiver,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                this.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            }

            val client = SmsRetriever.getClient(this)

            val task = client.startSmsRetriever()

            task.addOnSuccessListener {
            }
            task.addOnFailureListener { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a 120000 ms countdown ticking every 1000 ms, the first tick at once. Each tick runs
     * on the UI thread and subtracts a second before drawing, so the first text is 01:59 and the
     * last 00:00, after which the timer cancels itself. timerCount is local to each call, so a
     * restart gets a fresh counter.
     */
    private fun getTime() {
        timer.cancel()
        var timerCount = 120000L
        // A cancelled Timer cannot schedule again, so each countdown needs a new one.
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    timerCount -= 1000
                    txtTime.text = getTimerText(timerCount) + " تا درخواست مجدد کد تایید"
                    if (timerCount == 0L) {
                        timerCount = 120000L
                        timer.cancel()
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * A fixed key/value pair is put into the state before the superclass saves its own.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY"
        val WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE"
        outState.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE)
        super.onSaveInstanceState(outState)

    }


    /**
     * Turns milliseconds into mm:ss, dropping partial seconds: 119000 becomes 119 s, minute 1,
     * second 59, so "01:59"; 61500 becomes 61 s, so "01:01".
     */
    fun getTimerText(timerCount: Long): String {
        val millis = timerCount / 1000
        val second = millis % 60
        val minute = millis / 60
        return String.format(Locale.ENGLISH, "%02d:%02d", minute, second)
    }

    /**
     * Dismisses the alert dialog if one is set and writes the received code, with spaces removed,
     * into edtTemp, which runs its watcher and fills the boxes. It then releases the receiver and
     * submits at once through setCodeLogin. For example, "123 456" becomes "123456".
     */
    override fun onOTPReceived(otp: String) {
        if (alertDialogFragment != null) {
            alertDialogFragment!!.dismiss()
        }
        edtTemp.text.clear()
        edtTemp.setText(otp.replace(" ", ""))
        if (smsReceiver != null) unregisterReceiver(smsReceiver)
        // Clearing the field lets onDestroy and a later startSMSListener skip unregistering a
        // receiver that is already gone.
        smsReceiver = null
        setCodeLogin()
    }


    /**
     * Releases the receiver only if it is still registered.
     */
    override fun onDestroy() {
        if (smsReceiver != null) unregisterReceiver(smsReceiver)
        super.onDestroy()
    }

    /**
     * A retriever timeout leaves the screen as it is; the receiver stays registered until
     * onDestroy or the next codeMode call.
     */
    override fun onOTPTimeOut() {

    }

    /**
     * Two groups of buttons each open the dialer with one fixed number. ACTION_DIAL only fills the
     * dialer, and the user still places the call. The isDestroyed check skips starting the dialer
     * once this activity is destroyed.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_enter, R.id.btn_enter_co, R.id.btn_enter_national -> if (!isDestroyed) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:*000*0000#"))
                startActivity(intent)
            }

            R.id.btn_enter_code_phone, R.id.btn_enter_national_phone, R.id.btn_enter_phone -> if (!isDestroyed) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "0210000000"))
                startActivity(intent)
            }
        }
    }

}
