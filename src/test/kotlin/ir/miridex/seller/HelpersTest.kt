/*
 * Robolectric tests of the app's helpers: TextUtils' number, card and IBAN-style formatting,
 * dp-to-pixel conversion, SharedPreferencesUtil and BaseActivity storage, and BaseActivity's
 * shared-value and locale helpers. Each case compares a helper's output with a fixed expected
 * value.
 */
package ir.miridex.seller

import android.os.Looper
import ir.miridex.seller.base.BaseActivity
import ir.miridex.seller.tools.SharedPreferencesUtil
import ir.miridex.seller.tools.TextUtils
import ir.miridex.seller.tools.Utility
import ir.miridex.seller.ui.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun numberFormatsFollowTheirStatedRules() {
        // The expected values fix the rules. thousandSeparator rounds half to even, so 2.5 gives
        // "2" and 3.5 gives "4". twoSeparator groups digits in pairs from the right.
        // thousandSeparatorFloat always prints eight decimals. thousandSeparatorDouble prints up
        // to eight and drops trailing zeros, so 2.50 gives "2.5".
        val cases = listOf(
            TextUtils.thousandSeparator(31_739_000.0) to "31,739,000",
            TextUtils.thousandSeparator(-1234.0) to "-1,234",
            TextUtils.thousandSeparator(2.5) to "2",
            TextUtils.thousandSeparator(3.5) to "4",
            TextUtils.thousandSeparator(15_900_000L) to "15,900,000",
            TextUtils.twoSeparator(1_234_567.0) to "1,23,45,67",
            TextUtils.twoSeparator(12.5) to "12",
            TextUtils.thousandSeparatorFloat(31_739_000.0) to "31,739,000.00000000",
            TextUtils.thousandSeparatorFloat(1234.123456789) to "1,234.12345679",
            TextUtils.thousandSeparatorFloat(0.5) to "0.50000000",
            TextUtils.thousandSeparatorDouble(31_739_000.0) to "31,739,000",
            TextUtils.thousandSeparatorDouble(2.50) to "2.5",
            TextUtils.thousandSeparatorDouble(1.123456789) to "1.12345679",
        )
        // Each pair is built as helper output to expected text, so it is destructured in that
        // order.
        for ((actual, expected) in cases) assertEquals(expected, actual)
    }

    @Test
    fun cardAndShabaGroupingFollowTheirStatedRules() {
        // setCardView joins groups of four with " - ". setShabaView splits off two characters,
        // then groups of four; more than 24 characters gives an empty string, as the 25-character
        // case shows.
        val cases = listOf(
            TextUtils.setCardView("1234") to "1234",
            TextUtils.setCardView("12345") to "1234 - 5",
            TextUtils.setCardView("") to "",
            TextUtils.setCardView("12345678901234567") to "1234 - 5678 - 9012 - 3456 - 7",
            TextUtils.setShabaView("1") to "1",
            TextUtils.setShabaView("123") to "12 3",
            TextUtils.setShabaView("1234567") to "12 3456 7",
            TextUtils.setShabaView("12345678901234567890") to "12 3456 7890 1234 5678 90",
            TextUtils.setShabaView("123456789012345678901234") to "12 3456 7890 1234 5678 9012 34",
            TextUtils.setShabaView("") to "",
            TextUtils.setShabaView("1234567890123456789012345") to "",
        )
        for ((actual, expected) in cases) assertEquals(expected, actual)
    }

    /**
     * xhdpi is density 2.0, so 16 dp is 32 pixels and 32 pixels is 16 dp.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    fun dpConvertsByTheScreenDensity() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(32f, Utility.convertDpToPixel(16f, context), 0f)
        assertEquals(16f, Utility.convertPixelsToDp(32f, context), 0f)
    }

    @Test
    fun preferencesKeepTheirValues() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = SharedPreferencesUtil(context, "test")
        prefs.putStringValue("a", "b")
        prefs.putLongValue("n", 7L)
        // A second instance with the same name sees the value, so values persist in the named
        // preferences and not in the instance.
        assertEquals("b", SharedPreferencesUtil(context, "test").getStringValue("a", ""))
        assertEquals(7L, prefs.getLongValue("n", 0L))
        prefs.remove("a")
        assertFalse(prefs.contains("a"))
        prefs.clear()
        assertFalse(prefs.contains("n"))

        // A fresh storage loads false; a new instance then reads back the true that the first one
        // saved.
        val storage = BaseActivity.getStorage(context)
        assertFalse(storage.load())
        storage.save(true)
        assertTrue(BaseActivity.getStorage(context).load())
    }

    @Test
    fun baseActivityHelpersKeepSharedValuesAndSetTheLocale() {
        // LoginActivity is used here only as a BaseActivity that can be started.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.setShared("key", "value")
        assertEquals("value", activity.getShared("key", null))
        // With true, setLocale also finishes the activity and starts LoginActivity again, which
        // the next two assertions check.
        activity.setLocale("FA", true)
        assertEquals(Locale("fa"), Locale.getDefault())
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(Looper.getMainLooper()).idle()
        // The default locale is shared across the JVM, so the test restores it for the tests that
        // follow.
        Locale.setDefault(Locale.US)
    }
}
