/*
 * Shows dialogs over a LoginActivity built fresh for each test and checks what they display, copy,
 * share and report. Each dialog gets the arguments or static Util fields it reads. show adds a
 * dialog to the host's manager and idles the main looper, so its view exists before a test reads
 * rootView. Several tests set Util fields first, such as fajrDatum, chargeAlborz, requestForm,
 * token and sharedPreferencesUtil, and the loop over alert modes resets its flags for each case.
 * The last test drives Util.refreshToken against the test server, first with a valid token and
 * then with a revoked one.
 */
package ir.miridex.seller

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.CodaBarReader
import ir.miridex.seller.definitions.AlertDialogUi
import ir.miridex.seller.definitions.MessageType
import ir.miridex.seller.definitions.PresentationTools
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.balance.Datum
import ir.miridex.seller.models.statement.StatementDetailModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.tools.Roozh
import ir.miridex.seller.tools.SharedPreferencesUtil
import ir.miridex.seller.ui.activities.LoginActivity
import ir.miridex.seller.ui.fragmentDialog.AlertDialogFragment
import ir.miridex.seller.ui.fragmentDialog.AlertErrorDialogFragment
import ir.miridex.seller.ui.fragmentDialog.AlertMapDialogFragment
import ir.miridex.seller.ui.fragmentDialog.CodeDialogFragment
import ir.miridex.seller.ui.fragmentDialog.FajrDetailsDialogFragment
import ir.miridex.seller.ui.fragmentDialog.NotificationDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** Screens that no button opens yet, shown the way their code expects, and the token refresh. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest : ServerTest() {
    /**
     * Kept so a test can recreate the host.
     */
    private lateinit var controller: ActivityController<LoginActivity>
    /**
     * Replaced after a recreation, since the old activity is destroyed.
     */
    private lateinit var host: LoginActivity

    @Before
    fun openHost() {
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        host = controller.get()
    }

    private fun show(dialog: androidx.fragment.app.DialogFragment, tag: String) {
        dialog.show(host.supportFragmentManager, tag)
        // Runs the pending transaction, so the dialog's view exists on return.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun codeDialogShowsBothCodesAsBarcodesAndCopiesThem() {
        // A real OTP from the server for a fresh sign-in; both of its codes are shown.
        val otp = RetroClass.apiService.getOtp(signIn()).execute().body()!!.otpData!!.otpData!!
        val dialog = CodeDialogFragment.newInstance(otp)
        show(dialog, "CodeDialogFragment")
        val view = dialog.rootView
        assertEquals(otp.otp8, view.findViewById<TextView>(R.id.txt_code_8).text)
        assertEquals(otp.otp4, view.findViewById<TextView>(R.id.txt_code_4).text)
        val barcode = (view.findViewById<ImageView>(R.id.img_code_8).drawable as BitmapDrawable).bitmap
        // The barcode bitmap is drawn at the image view's height.
        assertEquals(view.findViewById<ImageView>(R.id.img_code_8).height, barcode.height)
        // getPixels fills the array row by row, with the bitmap width as stride.
        val pixels = IntArray(barcode.width * barcode.height).also { barcode.getPixels(it, 0, barcode.width, 0, 0, barcode.width, barcode.height) }
        // HybridBinarizer turns the colours into black and white, and row 0 is read as the bars.
        val row = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(barcode.width, barcode.height, pixels))).getBlackRow(0, null)
        // CodaBar wraps its data in start and stop characters from A to D, which are trimmed
        // before the text is compared with otp8.
        assertEquals(otp.otp8, CodaBarReader().decodeRow(0, row, null).text.trim('A', 'B', 'C', 'D'))

        // constraintLayout13 copies otp8 to the clipboard and shows a toast.
        view.findViewById<View>(R.id.constraintLayout13).performClick()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(otp.otp8, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(host.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())

        // The date line is today's Persian date in Tehran, and the time is shown.
        val tehran = ZonedDateTime.now(ZoneOffset.ofHoursMinutes(3, 30))
        val today = Roozh().apply { GregorianToPersian(tehran.year, tehran.monthValue, tehran.dayOfMonth) }
        // Roozh counts months from 1, while the string array is indexed from 0.
        val month = host.resources.getStringArray(R.array.month_persian)[today.month - 1]
        // The day is padded to two digits and the year to four: day 5 prints as 05.
        assertEquals(String.format("%02d %s %04d", today.day, month, today.year), view.findViewById<TextView>(R.id.txt_date).text)
        assertTrue(view.findViewById<TextView>(R.id.txt_time).text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun fajrDetailsListsTheEntriesWithCountAndTotalAndShares() {
        // The dialog reads its entries from this static list and its total from kalabargBalance.
        Util.fajrDatum = arrayListOf(
            Datum().apply { title = "اعتبار خرید"; balance = 3_400_000 },
            Datum().apply { title = "کیف پول اصلی"; balance = 12_500_000 },
        )
        // The total is given apart from the entries; here it equals their sum, 3,400,000 plus
        // 12,500,000.
        Util.kalabargBalance = 15_900_000
        val dialog = FajrDetailsDialogFragment()
        show(dialog, "FajrDetailsDialogFragment")
        val view = dialog.rootView
        // The count label shows the number of entries, 2.
        assertEquals("2 مورد", view.findViewById<TextView>(R.id.txt_full_name).text)
        // Amounts are shown with comma thousands separators.
        assertEquals("15,900,000", view.findViewById<TextView>(R.id.txt_total_shoma_discount).text)
        val rows = view.findViewById<RecyclerView>(R.id.recycler_view)
        // Position 1 is the second entry, 12,500,000.
        assertEquals("12,500,000", rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.txt_amount).text)

        // Storage permission is granted before the share.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view.findViewById<View>(R.id.btn_send).performClick()
        assertSharesOnePng(shadowOf(host).nextStartedActivity)

        // Entries reach the dialog parcelled in its arguments, their sale type too.
        val parcel = Parcel.obtain()
        // writeToParcel and createFromParcel must agree on the field order; setDataPosition(0)
        // rewinds the parcel so reading starts at the first field.
        StatementDetailModel().apply { saleType = "نقدی" }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals("نقدی", StatementDetailModel.createFromParcel(parcel).saleType)
    }

    @Test
    fun notificationDialogClosesWithItsBackButton() {
        val dialog = NotificationDialogFragment()
        show(dialog, "NotificationDialogFragment")
        assertTrue(dialog.isAdded)
        // btn_back dismisses the dialog.
        dialog.rootView.findViewById<View>(R.id.btn_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!dialog.isAdded)
    }

    /**
     * One row of the table below: the mode passed to newInstance, the expected icon, the positive
     * and negative button texts (null for a hidden button), and a getter for the Util flag the
     * mode sets.
     */
    private data class Mode(val mode: String, val icon: Int, val positive: Int?, val negative: Int?, val flag: () -> Boolean?)

    @Test
    fun alertDialogsShowEachModesIconAndButtonsAndSetTheirFlags() {
        /**
         * scoring sets no flag, so its getter returns null and its flag is not checked.
         */
        val modes = listOf(
            Mode("scoring", R.drawable.ic_failed, R.string.btn_earn_points, null) { null },
            Mode("alborz", R.drawable.ic_failed, R.string.btn_inventory_increase, R.string.action_close) { Util.chargeAlborz },
            Mode("post", R.drawable.ic_failed, null, R.string.action_ok) { Util.chargeAlborz },
            Mode("account", R.drawable.ic_success, R.string.btn_complete_form, R.string.btn_perhaps_later) { Util.requestForm },
            Mode("success", R.drawable.ic_success, null, R.string.action_close) { Util.chargeAlborz },
            Mode("other", R.drawable.ic_failed, null, R.string.action_close) { Util.chargeAlborz },
        )
        /**
         * Each of the six modes runs for both AlertErrorDialogFragment and AlertMapDialogFragment,
         * twelve cases in all.
         */
        for (kind in listOf("error", "map")) for (mode in modes) {
            // The flags are reset before each case, so a value left by an earlier case cannot pass
            // the check.
            Util.chargeAlborz = null
            Util.requestForm = null
            // Counts listener calls; exactly one is expected per case, however the dialog closed.
            var heard = 0
            val dialog: AlertDialogFragment = if (kind == "error") {
                AlertErrorDialogFragment.newInstance("پیام", mode.mode).apply {
                    setListener(object : AlertErrorDialogFragment.OnFragmentInteractionListener {
                        override fun onFragmentInteraction() { heard++ }
                    })
                }
            } else {
                AlertMapDialogFragment.newInstance("پیام", mode.mode).apply {
                    setListener(object : AlertMapDialogFragment.OnFragmentInteractionListener {
                        override fun onFragmentMapInteraction() { heard++ }
                    })
                }
            }
            show(dialog, "alert")
            val view = dialog.rootView
            val what = "$kind ${mode.mode}"
            assertEquals(what, "پیام", view.findViewById<TextView>(R.id.txt_error).text)
            // createdFromResId tells which drawable resource the image was loaded from.
            assertEquals(what, mode.icon, shadowOf(view.findViewById<ImageView>(R.id.imageView_error).drawable).createdFromResId)
            for ((id, title) in listOf(R.id.btn_positive to mode.positive, R.id.btn_negative to mode.negative)) {
                val button = view.findViewById<TextView>(id)
                // A button is visible exactly when the mode gives it a text.
                assertEquals(what, title != null, button.visibility == View.VISIBLE)
                if (title != null) assertEquals(what, host.getString(title), button.text)
            }
            // The first button given sets the mode's flag as the code says.
            val pressed = if (mode.positive != null) R.id.btn_positive else R.id.btn_negative
            view.findViewById<View>(pressed).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // alborz and account set their flag to true, and every other mode except scoring sets
            // it to false.
            when (mode.mode) {
                "alborz" -> assertEquals(what, true, mode.flag())
                "account" -> assertEquals(what, true, mode.flag())
                "scoring" -> Unit
                else -> assertEquals(what, false, mode.flag())
            }
            // A dialog still shown after the press is dismissed, so the next case starts with
            // none.
            if (dialog.isAdded) dialog.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(what, 1, heard)
        }
    }

    @Test
    fun presentationToolsShowDialogsToastsAndSnackbars() {
        var confirmed = false
        // showConfirm places an AlertDialogFragment under the tag confirmDialog; its negative
        // button reads action_no.
        PresentationTools.showConfirm(host, host.supportFragmentManager, "پیام تایید", "بله") { confirmed = true }
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = host.supportFragmentManager.findFragmentByTag("confirmDialog") as AlertDialogFragment
        assertEquals("پیام تایید", dialog.rootView.findViewById<TextView>(R.id.text_message).text)
        assertEquals(host.getString(R.string.action_no), dialog.rootView.findViewById<TextView>(R.id.btn_negative).text)
        dialog.rootView.findViewById<View>(R.id.btn_positive).performClick()
        // The positive button runs the given action.
        assertTrue(confirmed)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // showAlert reuses the confirmDialog tag, shows only the positive button and closes when
        // it is pressed.
        PresentationTools.showAlert(host, host.supportFragmentManager, "پیام هشدار", "باشه")
        shadowOf(Looper.getMainLooper()).idle()
        dialog = host.supportFragmentManager.findFragmentByTag("confirmDialog") as AlertDialogFragment
        assertEquals("باشه", dialog.rootView.findViewById<TextView>(R.id.btn_positive).text)
        assertEquals(View.GONE, dialog.rootView.findViewById<View>(R.id.btn_negative).visibility)
        dialog.rootView.findViewById<View>(R.id.btn_positive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!dialog.isAdded)

        val anchor = host.findViewById<View>(R.id.txt_policy)
        // Each MessageType has a toast style and a snackbar style, and both show the given text.
        for (type in MessageType.values()) {
            PresentationTools.getMessageUI(type).showToast(host, "پیام $type")
            assertEquals("پیام $type", ShadowToast.getTextOfLatestToast())
            val snackbar: Snackbar = PresentationTools.getSnackbarUi(type).make(anchor, "نوار $type", Snackbar.LENGTH_SHORT)
            snackbar.show()
            assertEquals("نوار $type", snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text)
        }
    }

    @Test
    fun builtAlertDialogHandsOnItsCancelsRestoresTheActionBarAndClosesWhenRecreated() {
        val cancels = mutableListOf<DialogInterface?>()
        // A built dialog with a neutral button and a cancel listener.
        var dialog = AlertDialogFragment.Builder(host).setMessage("پیام")
            .setNeutralButton(R.string.action_close, null).setOnCancelListener { cancels += it }.build()
        show(dialog, "alert")
        val shown = dialog.dialog!!
        // Cancelling the shown dialog reaches the listener with that same dialog.
        shown.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(shown), cancels)

        // In toolbar mode the back icon cancels with the dialog too, and the action bar goes back.
        dialog = AlertDialogFragment.Builder(host).setTitle("عنوان").setToolbar(true).setOnCancelListener { cancels += it }.build()
        show(dialog, "alert")
        assertEquals("عنوان", host.supportActionBar!!.title)
        // The toolbar's ImageButton, its navigation icon, cancels the dialog.
        val toolbar = dialog.rootView.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(cancels.last())
        // After closing, the host has no action bar.
        assertNull(host.supportActionBar)

        // A recreation closes a built dialog, and tells a map alert's listener nothing.
        var heard = 0
        show(AlertDialogFragment.Builder(host).setMessage("پیام").build(), "alert")
        show(AlertMapDialogFragment.newInstance("پیام", "post").apply {
            setListener(object : AlertMapDialogFragment.OnFragmentInteractionListener {
                override fun onFragmentMapInteraction() { heard++ }
            })
        }, "map")
        // recreate destroys the activity and builds a new one from its saved state, so host must
        // take the new instance.
        host = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The built dialog is not restored in the new activity.
        assertNull(host.supportFragmentManager.findFragmentByTag("alert"))
        // The map alert's listener was not called during the recreation.
        assertEquals(0, heard)
    }

    @Test
    fun alertDialogUiShowsTitleMessageAndButtonsFromResources() {
        var pressed = false
        // getAlertDialogUi shows a platform AlertDialog, so the shown dialog is read through
        // ShadowAlertDialog.
        PresentationTools.getAlertDialogUi(host)
            .setTitle(R.string.title_logout_confirm)
            .setMessage(R.string.msg_logout_confirm)
            .setPositiveButton(R.string.action_ok) { _, _ -> pressed = true }
            .setNegativeButton(R.string.action_no, null)
            .show()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(host.getString(R.string.title_logout_confirm), shadowOf(dialog).title)
        assertEquals(host.getString(R.string.msg_logout_confirm), shadowOf(dialog).message)
        assertEquals(host.getString(R.string.action_no), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pressed)
    }

    @Test
    fun refreshTokenReplacesAValidTokenAndSendsARevokedOneToLogin() {
        val old = signIn()
        // refreshToken stores the new token through Util.sharedPreferencesUtil and starts login
        // from Util.mBaseActivity, so both are set first.
        Util.sharedPreferencesUtil = SharedPreferencesUtil(host, "token")
        Util.mBaseActivity = host
        Util.refreshToken()
        // Waits until the token held in Util changes.
        idleUntil("the new token") { Util.token != old }
        // The new token carries the Bearer prefix.
        assertTrue(Util.token!!.startsWith("Bearer "))
        assertEquals(Util.token, Util.sharedPreferencesUtil!!.getStringValue("token", ""))
        // The server refuses the old token after the refresh.
        assertEquals(401, RetroClass.apiService.getMyMerchant(old).execute().code())

        // Puts back the now revoked token, so the next refresh is refused.
        Util.token = old
        Util.refreshToken()
        // A refused refresh finishes the host and starts LoginActivity.
        idleUntil("the login screen") { host.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // The revoked token is not left in the preferences.
        assertNotEquals(old, Util.sharedPreferencesUtil!!.getStringValue("token", ""))
    }
}
