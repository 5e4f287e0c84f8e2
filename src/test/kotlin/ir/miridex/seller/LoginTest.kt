/*
 * Robolectric tests that drive LoginActivity through its steps, using the server that ServerTest
 * provides, whose outbox holds each text message sent. The tests cover a new number going through
 * national code and code, a registered number skipping the national code, refused mobile and
 * national-code input, a code filled in from an SMS Retriever broadcast, and the policy dialog and
 * dial buttons. Each test waits with idleUntil for a view state instead of idling a fixed amount.
 */
package ir.miridex.seller

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import ir.miridex.seller.component.AppSignatureHelper
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.ui.activities.LoginActivity
import ir.miridex.seller.ui.activities.MainActivity
import ir.miridex.seller.ui.fragmentDialog.PolicyDetailsDialogFragment
import net.cachapa.expandablelayout.ExpandableLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : ServerTest() {
    private lateinit var login: LoginActivity

    private fun <T : View> view(id: Int): T = login.findViewById(id)
    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE
    /**
     * The login code is the second line of the last message sent.
     */
    private fun lastCode() = server.outbox().last().split("\n")[1]

    @Before
    fun open() {
        // Each test starts from a fresh activity on the mobile step.
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun enterMobile(mobile: String) {
        view<EditText>(R.id.edt_mobile).setText(mobile)
        // Asserting that the button is enabled first shows that the text passes the button's own
        // check before the click.
        assertTrue(view<TextView>(R.id.btn_enter_mobile).isEnabled)
        view<TextView>(R.id.btn_enter_mobile).performClick()
    }

    /**
     * peekNextStartedActivity does not consume the intent, so idleUntil can poll this repeatedly.
     */
    private fun loggedIn(): Boolean =
        shadowOf(login).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name

    @Test
    fun newNumberLogsInThroughNationalCodeAndCode() {
        enterMobile("09190000000")
        idleUntil("the national-code step") { shown(R.id.layout_nationalcode) }
        view<EditText>(R.id.edt_nationalcode).setText("0084575948")
        view<TextView>(R.id.btn_enter_nationalcode).performClick()
        idleUntil("the code step") { shown(R.id.layout_code) }
        assertTrue(view<TextView>(R.id.txt_code).text.contains("09190000000"))
        // The countdown starts once the code step appears; waiting for "01:59" shows that it has
        // begun.
        idleUntil("the countdown") { view<TextView>(R.id.txt_time).text.startsWith("01:59") }

        // Typing into edt_temp spreads the digits over the digit boxes; the last digit has to land
        // in number_6.
        view<EditText>(R.id.edt_temp).setText(lastCode())
        assertEquals(lastCode().last().toString(), view<TextView>(R.id.number_6).text)
        assertTrue(view<TextView>(R.id.btn_enter_code).isEnabled)
        view<TextView>(R.id.btn_enter_code).performClick()
        idleUntil("MainActivity") { loggedIn() }
        assertTrue(login.isFinishing)
        // The token is stored with a "Bearer " prefix in the "token" preferences, and the same
        // value is kept in Util.token.
        val stored = login.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", "")!!
        assertTrue(stored.startsWith("Bearer "))
        assertEquals(stored, Util.token)
    }

    @Test
    fun mobileButtonWantsElevenCharactersAndStartingZeroNine() {
        // Ten digits keep the button disabled. Eleven characters that do not start with 09 enable
        // it, but the click sends nothing and stays on the mobile step.
        view<EditText>(R.id.edt_mobile).setText("0912123456")
        assertFalse(view<TextView>(R.id.btn_enter_mobile).isEnabled)
        enterMobile("19121234567")
        assertEquals(0, server.outbox().size)
        assertTrue(shown(R.id.layout_phone))
    }

    @Test
    fun nationalCodeCheckGivesEachErrorItsMessage() {
        enterMobile("09190000000")
        idleUntil("the national-code step") { shown(R.id.layout_nationalcode) }
        val field = view<EditText>(R.id.edt_nationalcode)
        // The cases are an empty field, the wrong length, one digit repeated ten times, and a code
        // that differs from the accepted 0084575948 only in its last digit. Each case must get its
        // own message.
        val cases = mapOf(
            "" to R.string.err_national_code,
            "12345" to R.string.err_national_code_must_10_digits,
            "7777777777" to R.string.err_national_code_not_valid,
            "0084575949" to R.string.err_national_code_is_not_valid,
        )
        for ((code, message) in cases) {
            field.setText(code)
            // Clearing the error before each click stops a previous case's message from passing
            // this one.
            field.error = null
            view<TextView>(R.id.btn_enter_nationalcode).performClick()
            assertEquals(code, login.getString(message), field.error?.toString())
        }
        // An empty outbox shows that no message is sent up to the national-code step or for a
        // rejected code.
        assertEquals(0, server.outbox().size)
    }

    @Test
    fun registeredNumberGoesStraightToTheCodeAndAWrongCodeIsRefused() {
        enterMobile(KNOWN_MOBILE)
        idleUntil("the code step") { shown(R.id.layout_code) }
        assertFalse(shown(R.id.layout_nationalcode))
        // Adding one modulo a million always gives a different code, and padding on the left with
        // '1' keeps it six long; for example, "123456" gives "123457" and "999999" gives "0",
        // padded to "111110".
        val wrong = ((lastCode().toInt() + 1) % 1_000_000).toString().padStart(6, '1')
        view<EditText>(R.id.edt_temp).setText(wrong)
        view<TextView>(R.id.btn_enter_code).performClick()
        // The button is enabled again once the server's answer arrives, which is when the refusal
        // can be checked.
        idleUntil("the answer") { view<TextView>(R.id.btn_enter_code).isEnabled }
        assertTrue(shown(R.id.layout_code))
        assertNull(shadowOf(login).peekNextStartedActivity())

        // Back returns to the mobile step.
        view<View>(R.id.btn_back).performClick()
        assertTrue(shown(R.id.layout_phone))
    }

    @Test
    fun smsFromTheRetrieverFillsTheCodeAndLogsIn() {
        enterMobile(KNOWN_MOBILE)
        idleUntil("the code step") { shown(R.id.layout_code) }
        // The SMS ends with the app's hash, which the retriever needs to hand it to this app.
        val hash = AppSignatureHelper(login).appSignatures.single()
        // The hash of the signing certificate is eleven characters long, and the last message sent
        // must end with it on its own line.
        assertEquals(11, hash.length)
        assertTrue(server.outbox().last().endsWith("\n" + hash))
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.outbox().last())
        // The broadcast carries SEND_PERMISSION, as the retriever's broadcast does, so a receiver
        // that requires that permission accepts it.
        RuntimeEnvironment.getApplication().sendBroadcast(sms, SmsRetriever.SEND_PERMISSION)
        idleUntil("MainActivity") { loggedIn() }
        // The code field is filled from the SMS text, not typed by the test.
        assertEquals(lastCode(), view<EditText>(R.id.edt_temp).text.toString())
    }

    @Test
    fun policyOpensWithExpandableSectionsAndDialButtonsDial() {
        view<TextView>(R.id.txt_policy).performClick()
        // The dialog is shown asynchronously, so the test waits for its tag before reading its
        // views.
        idleUntil("the policy") { login.supportFragmentManager.findFragmentByTag("PolicyDetailsDialogFragment") != null }
        val policy = login.supportFragmentManager.findFragmentByTag("PolicyDetailsDialogFragment") as PolicyDetailsDialogFragment
        val section = policy.rootView.findViewById<ExpandableLayout>(R.id.expandable_layout_1)
        // Each click on view_parent_1 toggles expandable_layout_1: the first click opens it and
        // the second closes it.
        policy.rootView.findViewById<View>(R.id.view_parent_1).performClick()
        assertTrue(section.isExpanded)
        policy.rootView.findViewById<View>(R.id.view_parent_1).performClick()
        assertFalse(section.isExpanded)

        view<View>(R.id.btn_enter).performClick()
        // nextStartedActivity consumes each intent it returns, so the two button checks read two
        // separate intents.
        assertEquals("tel:*000*0000#", shadowOf(login).nextStartedActivity.data.toString())
        view<View>(R.id.btn_enter_phone).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(login).nextStartedActivity.action)
    }
}
