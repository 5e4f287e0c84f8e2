/*
 * End-to-end tests of MainActivity's wallet page against the server seed, after a real OTP
 * sign-in. openMain signs in, builds MainActivity and waits through findHome until a HomeFragment
 * has a view. Most tests then read views of that fragment through homeView. The statement list is
 * paged two ways: scrollToEnd scrolls smoothly to the last row, and dragAtEnd drags at a list that
 * can scroll no further. The counts of 15, 30 and 37 show how pages are added and when paging
 * stops. Receipts open in child fragment managers, first of the home fragment and then of the
 * receipt itself. Sharing is checked through the started chooser.
 */
package ir.miridex.seller

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.ui.activities.MainActivity
import ir.miridex.seller.ui.component.MyViewPager
import ir.miridex.seller.ui.fragment.HomeFragment
import ir.miridex.seller.ui.fragmentDialog.MyTransactionDialogFragment
import ir.miridex.seller.ui.fragmentDialog.PensionersInvoiceDetailsDialogFragment
import ir.miridex.seller.ui.fragmentDialog.PensionersInvoiceDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalletTest : ServerTest() {
    /**
     * Kept so that recreate can rebuild the activity. main and home are only set by findHome and
     * must be found again after each rebuild.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    @Before
    fun openMain() {
        // signIn stores the token in preferences and in Util.token before MainActivity exists, so
        // the activity starts signed in.
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        findHome()
    }

    private fun findHome() {
        main = controller.get()
        idleUntil("the wallet page") {
            // The view check matters: a fragment can be listed before its view exists, and
            // homeView would throw on it.
            main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null }
        }
        home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
    }

    private fun <T : View> homeView(id: Int): T = home.requireView().findViewById(id)
    /**
     * A getter, so it always looks the list up in the current view of home.
     */
    private val statements get() = homeView<RecyclerView>(R.id.transaction_list_recycler)

    /** Scrolls a list to its end, as a person would, and lets the scroll settle. */
    private fun scrollToEnd(list: RecyclerView) {
        // The list must hold at least one row, or the target position is -1. The 5 s of virtual
        // time let the smooth scroll finish and any page request it triggers go out.
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /** A finger's drag up and let go at the list's end, where the list can scroll no further. */
    private fun dragAtEnd(list: RecyclerView) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The short idle lets the jump lay out before touches are sent to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val (x, y, t) = Triple(list.width / 2f, list.height / 2f, SystemClock.uptimeMillis())
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The finger moves 200 px up over 100 ms from the list's centre, pushing past its end. All
        // three events share the down time t.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 200, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 200, 0))
        // settle waits in real time so that the requested page can arrive from the server.
        settle()
    }

    @Test
    fun mainLoadsTheMerchantsAndNavigates() {
        // The merchant list holds all three seed merchants, in order, once MainActivity has
        // loaded.
        assertEquals(listOf("1001", "1002", "1003"), Util.mMerchantList!!.map { it.code })
        val pager = main.findViewById<MyViewPager>(R.id.pager)
        // The pager opens on page 1. Picking profile moves it to 2, and back returns to 1. On page
        // 1, the first back leaves the activity open and the next one finishes it.
        assertEquals(1, pager.currentItem)
        main.findViewById<BottomNavigationView>(R.id.main_navigation).selectedItemId = R.id.navigation_profile
        assertEquals(2, pager.currentItem)
        main.onBackPressed()
        assertEquals(1, pager.currentItem)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun recreatedWalletBindsItsViewsAgainAndAFailedMerchantListIsTold() {
        // recreate builds a new activity and fragment, and findHome rebinds main and home to them.
        // Without it, later lookups would read the destroyed views.
        controller.recreate()
        findHome()
        // The label shows the selected merchant's name with its code in parentheses, here code
        // 1001.
        idleUntil("the merchant") { homeView<TextView>(R.id.textView).text == "فروشگاه نور (1001)" }
        server.stop()
        // A second MainActivity built with the server stopped fails to load merchants. Only its
        // toast is checked, and main is used just to read the string.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil("the message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.err_connection) }
    }

    @Test
    fun updateLabelOpensTheStoreListing() {
        main.findViewById<View>(R.id.txt_update).performClick()
        // The update label starts an intent whose data is the market details URI for this package.
        assertEquals("market://details?id=ir.miridex.seller", shadowOf(main).nextStartedActivity.data.toString())
    }

    @Test
    fun walletPagesFifteenStatementsAtATime() {
        assertEquals("فروشگاه نور (1001)", homeView<TextView>(R.id.textView).text)
        idleUntil("the first page") { statements.adapter!!.itemCount == 15 }
        // One drag at the end asks for one page.
        dragAtEnd(statements)
        // One drag at the end added exactly one page of 15.
        assertEquals(30, statements.adapter!!.itemCount)
        scrollToEnd(statements)
        // 37 is 15 + 15 + 7. The third page is shorter than 15, which marks it as the last.
        idleUntil("the last page") { statements.adapter!!.itemCount == 37 }
        // The last page was short: no more pages are asked for.
        scrollToEnd(statements)
        // Real time passes so that any further request could come back. The count staying at 37
        // shows none was made.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(37, statements.adapter!!.itemCount)
        // Pull to refresh goes back to the first page.
        (home as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil("page 0 again") { statements.adapter!!.itemCount == 15 }
        // A refused later page keeps the pages shown.
        Util.token = "Bearer revoked"
        dragAtEnd(statements)
        assertEquals(View.VISIBLE, statements.visibility)
        assertEquals(View.GONE, homeView<View>(R.id.empty_layout).visibility)
    }

    @Test
    fun rowsShowKindAmountAndPersianDate() {
        idleUntil("the first page") { statements.adapter!!.itemCount == 15 }
        statements.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val row = statements.findViewHolderForAdapterPosition(0)!!.itemView
        // The newest statement of 1001 is a withdrawal of 160,000 on 2026-11-09 08:12:48.
        assertEquals("برداشت", row.findViewById<TextView>(R.id.txt_title).text)
        assertEquals("- 160,000", row.findViewById<TextView>(R.id.cart_price).text)
        // The date is shown in the Persian calendar with a month name, and the time is kept as
        // stored.
        assertEquals("18 آبان 1405 08:12:48", row.findViewById<TextView>(R.id.txt_description).text)
        val deposit = statements.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("واریز", deposit.findViewById<TextView>(R.id.txt_title).text)
        assertEquals("+ 900,000", deposit.findViewById<TextView>(R.id.cart_price).text)
    }

    @Test
    fun switchingMerchantShowsItsStatementsOrTheEmptyLayout() {
        idleUntil("the first page") { statements.adapter!!.itemCount == 15 }
        // Tapping the merchant header opens the picker. It lists 2 of the 3 merchants because the
        // selected one is left out.
        homeView<View>(R.id.main_layout).performClick()
        val picker = homeView<RecyclerView>(R.id.credit_card_recycler)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, picker.adapter!!.itemCount)
        // With 1001 selected, row 0 is 1002. That merchant has no statements, so the empty layout
        // replaces the list.
        picker.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("کافه آفتاب (1002)", homeView<TextView>(R.id.textView).text)
        idleUntil("the empty layout") { homeView<View>(R.id.empty_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, statements.visibility)

        homeView<View>(R.id.main_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list now leaves out 1002 and offers 1001 and 1003.
        picker.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("نانوایی برکت (1003)", homeView<TextView>(R.id.textView).text)
        // 1003 has 5 statements, fewer than one page.
        idleUntil("1003's statements") { statements.visibility == View.VISIBLE && statements.adapter!!.itemCount == 5 }
    }

    private fun openReceipt(position: Int): PensionersInvoiceDialogFragment {
        idleUntil("the first page") { statements.adapter!!.itemCount == 15 }
        // Scrolling first makes sure a view holder exists at that position before it is clicked.
        statements.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        statements.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The receipt is shown in home's child fragment manager, not in the activity's.
        return home.childFragmentManager.findFragmentByTag("PensionersInvoiceDialogFragment") as PensionersInvoiceDialogFragment
    }

    @Test
    fun withdrawalReceiptOpensItsDetails() {
        val receipt = openReceipt(0)
        val view = receipt.rootView
        assertEquals("100100037", view.findViewById<TextView>(R.id.txt_total_price).text)
        assertEquals("160,000", view.findViewById<TextView>(R.id.txt_total_price_discount).text)
        assertEquals("18 آبان 1405", view.findViewById<TextView>(R.id.txt_shipping_cost).text)
        // The click is repeated on every pass until the details dialog is added, so a tap made
        // before the receipt is ready does not fail the test.
        idleUntil("the details") {
            view.findViewById<View>(R.id.constraintLayout4).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            receipt.childFragmentManager.findFragmentByTag("PensionersInvoiceDetailsDialogFragment") != null
        }
        val details = receipt.childFragmentManager.findFragmentByTag("PensionersInvoiceDetailsDialogFragment") as PensionersInvoiceDetailsDialogFragment
        shadowOf(Looper.getMainLooper()).idle()
        // A withdrawal's details list has a single row, whose amount matches the receipt.
        assertEquals(1, details.rootView.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertEquals("160,000", details.rootView.findViewById<TextView>(R.id.txt_total_shoma_discount).text)
        // The permission is granted up front, so the share writes the PNG without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        details.rootView.findViewById<View>(R.id.btn_send).performClick()
        assertSharesOnePng(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun receiptShareWritesAPngAndOpensTheChooserOrClosesWhenDenied() {
        var receipt = openReceipt(1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        receipt.rootView.findViewById<View>(R.id.constraintLayout2).performClick()
        assertSharesOnePng(shadowOf(main).nextStartedActivity)
        // The first receipt is dismissed so that the tag lookup in openReceipt finds the new one.
        receipt.dismiss()

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        receipt = openReceipt(1)
        receipt.rootView.findViewById<View>(R.id.constraintLayout2).performClick()
        val request = shadowOf(main).lastRequestedPermission
        // The denial is delivered through the activity's permission callback. The receipt must
        // then remove itself.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil("the receipt closes") { !receipt.isAdded }
    }

    @Test
    fun transactionsDialogPagesAMerchantsStatementsAndOpensReceipts() {
        // Given only a merchant code, the dialog shows that code in its title and pages the
        // merchant's statements itself.
        val dialog = MyTransactionDialogFragment.newInstance("1001", "")
        dialog.show(main.supportFragmentManager, "MyTransactionDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("تراکنش های پذیرنده 1001", dialog.rootView.findViewById<TextView>(R.id.txt_installment).text)
        val list = dialog.rootView.findViewById<RecyclerView>(R.id.recycler_store)
        idleUntil("the first page") { list.adapter!!.itemCount == 15 }
        dragAtEnd(list)
        assertEquals(30, list.adapter!!.itemCount)
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Receipts opened from this dialog go into the dialog's own child fragment manager.
        assertTrue(dialog.childFragmentManager.findFragmentByTag("PensionersInvoiceDialogFragment") is PensionersInvoiceDialogFragment)
        // A page the server cannot be reached for is told.
        server.stop()
        dragAtEnd(list)
        idleUntil("the message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.err_connection) }
    }
}
