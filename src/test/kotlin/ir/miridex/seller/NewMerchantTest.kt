/*
 * Tests the new-merchant form on MainActivity's home page against the test server: its text
 * fields, its picker dialogs whose lists come from the server, placing the merchant on a map and
 * sending it. openForm signs in, keeps the token, opens the form from the home page and stores it
 * in form. Every helper reads views through that fragment's rootView. Each picker opens as a
 * SpinnerDialogFragment in the form's child manager. The helpers wait for its row count before
 * clicking, since the rows arrive later. Results are checked on the form's views and on the
 * merchant list the server returns for the same token.
 */
package ir.miridex.seller

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.ui.activities.MainActivity
import ir.miridex.seller.ui.fragment.HomeFragment
import ir.miridex.seller.ui.fragmentDialog.NewMerchantDialogFragment
import ir.miridex.seller.ui.fragmentDialog.SpinnerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewMerchantTest : ServerTest() {
    /**
     * Kept for merchants, which queries the server with it.
     */
    private lateinit var token: String
    private lateinit var form: NewMerchantDialogFragment

    @Before
    fun openForm() {
        token = signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home fragment must have a view before its button is clicked.
        idleUntil("the wallet page") { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        home.requireView().findViewById<View>(R.id.btn_transaction).performClick()
        // Runs the click's work, so the form's transaction has completed before the form is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        form = home.childFragmentManager.findFragmentByTag("NewMerchantDialogFragment") as NewMerchantDialogFragment
    }

    /**
     * Returns whatever findViewById finds under the form's root, typed as the caller asks.
     */
    private fun <T : View> field(id: Int): T = form.rootView.findViewById(id)

    /**
     * Null while no picker is open; pick waits for this to become null.
     */
    private fun spinner(): SpinnerDialogFragment? =
        form.childFragmentManager.findFragmentByTag("SpinnerDialogFragment") as SpinnerDialogFragment?

    /** Opens a picker field, waits for its list and returns the list. */
    private fun open(fieldId: Int, rows: Int): RecyclerView {
        field<View>(fieldId).performClick()
        // The picker must be added before its list can be looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = spinner()!!.rootView.findViewById<RecyclerView>(R.id.recycler_list)
        // The rows come from the server, so their count is awaited rather than read at once.
        idleUntil("$rows rows") { list.adapter?.itemCount == rows }
        // Lays out the rows that have just arrived.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun title(list: RecyclerView, position: Int): String {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the row is
        // scrolled to and laid out first.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.txt_score).text.toString()
    }

    private fun pick(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // The click goes to the row's layout_score view, and choosing closes the picker.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layout_score).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil("the picker closes") { spinner() == null }
    }

    private fun fillAndPick() {
        // The free-text fields are set directly; the remaining fields are picked below.
        for ((id, value) in listOf(R.id.edt_1 to "رضا", R.id.edt_2 to "کریمی", R.id.edt_5 to "فروشگاه آرش", R.id.edt_10 to "پوشاک")) {
            field<EditText>(id).setText(value)
        }
        // Each call gives the row count to wait for and the position to pick: the operator list
        // has 18 rows, and row 16 is taken.
        pick(open(R.id.edt_7, 18), 16)
        pick(open(R.id.edt_11, 17), 1)
        // The sub-guild list follows the guild picked just before it, at position 1, so three rows
        // appear and position 2 is the third sub-guild; the cities likewise follow the province
        // picked at position 1.
        pick(open(R.id.edt_12, 3), 2)
        pick(open(R.id.edt_13, 5), 1)
        pick(open(R.id.edt_14, 3), 0)
        assertEquals(listOf("زرین پال", "پوشاک", "پوشاک - شاخه 3", "البرز", "کرج"),
            listOf(R.id.edt_7, R.id.edt_11, R.id.edt_12, R.id.edt_13, R.id.edt_14).map { field<TextView>(it).text.toString() })
    }

    /**
     * Reads the merchants the server now holds for this token; the !! make a failed reply throw
     * here.
     */
    private fun merchants() = RetroClass.apiService.getMyMerchant(token).execute().body()!!.data!!

    @Test
    fun newMerchantIsPickedPlacedAndSentToTheServer() {
        fillAndPick()
        // Showing the map swaps the form's layout for map_layout.
        field<View>(R.id.btn_add_map).performClick()
        assertEquals(View.VISIBLE, field<View>(R.id.map_layout).visibility)
        // map is a private field of the form, read by reflection; it stays null until the map is
        // ready.
        val mapField = NewMerchantDialogFragment::class.java.getDeclaredField("map").apply { isAccessible = true }
        idleUntil("the map") { mapField.get(form) != null }
        (mapField.get(form) as MapLibreMap).moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(35.8001, 51.0002), 17.0))
        // textView8 takes the camera's target as the location and returns to merchant_layout.
        field<View>(R.id.textView8).performClick()
        assertEquals(View.VISIBLE, field<View>(R.id.merchant_layout).visibility)

        field<View>(R.id.btn_add).performClick()
        // The form removes itself once the server accepts the merchant.
        idleUntil("the form closes") { !form.isAdded }
        val added = merchants().single { it.storeName == "فروشگاه آرش" }
        // The coordinates come back as strings: the camera at 35.8001, 51.0002 gives exactly those
        // two texts.
        assertEquals(listOf("35.8001", "51.0002"), listOf(added.latitude, added.longitude))
    }

    @Test
    fun failedSendKeepsTheFormOpen() {
        fillAndPick()
        // No location was chosen: the server refuses the merchant.
        field<View>(R.id.btn_add).performClick()
        // The send button is enabled again once the reply has been handled.
        idleUntil("the answer") { field<View>(R.id.btn_add).isEnabled }
        // The form is still added, so what was entered stays on screen.
        assertTrue(form.isAdded)
        // Still three merchants, so the refused one was not stored.
        assertEquals(3, merchants().size)
    }

    @Test
    fun dependentPickersFollowTheirChoiceAndShowTheCheckMark() {
        // No sub-guild before a guild, and no city before a province.
        field<View>(R.id.edt_12).performClick()
        // Both clicks happen before the looper runs, so neither picker could open in between.
        field<View>(R.id.edt_14).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No picker opened for either dependent field.
        assertEquals(null, spinner())
        // The guild field gets an error set instead.
        assertNotNull(field<TextView>(R.id.edt_11).error)

        pick(open(R.id.edt_11, 17), 4)
        // Guild position 4 gives three sub-guilds; the first title is checked.
        val subGuilds = open(R.id.edt_12, 3)
        assertEquals("رستوران - شاخه 1", title(subGuilds, 0))
        // Closed without a choice, so the sub-guild stays empty.
        spinner()!!.dismiss()
        pick(open(R.id.edt_13, 5), 3)
        // Province position 3 gives two cities.
        val cities = open(R.id.edt_14, 2)
        assertEquals(listOf("شیراز", "مرودشت"), (0..1).map { title(cities, it) })
        spinner()!!.dismiss()

        pick(open(R.id.edt_7, 18), 2)
        // Reopening the operator picker after choosing row 2 shows that row as selected.
        val operators = open(R.id.edt_7, 18)
        operators.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, operators.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.selected).visibility)
        // The other rows keep the mark hidden; the row just above serves as the example.
        assertEquals(View.GONE, operators.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.selected).visibility)
    }
}
