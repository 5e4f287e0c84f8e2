/*
 * Tests the profile tab of MainActivity against the test server: the labels filled from the
 * profile, the rows that start intents, logout, the birthday form with its Persian calendar, the
 * FAQ list and the AI chat. openProfile signs in, opens the tab and waits until Util.mProfileData
 * is set and the national code label is filled, so each test starts with the data on screen.
 * Dialogs are found by tag, in the tab's child manager or, for the logout confirm, in the
 * activity's manager. Their rows are read through view holders once the looper has been idled.
 * Some replies arrive on other threads, so a test either waits with idleUntil or sleeps in real
 * time before idling the main looper.
 */
package ir.miridex.seller

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.miridex.seller.definitions.Util
import ir.miridex.seller.models.chat.AIModel
import ir.miridex.seller.remote.RetroClass
import ir.miridex.seller.ui.activities.LoginActivity
import ir.miridex.seller.ui.activities.MainActivity
import ir.miridex.seller.ui.adapters.AnswerAdapter
import ir.miridex.seller.ui.adapters.DirectAdapter
import ir.miridex.seller.ui.adapters.QuestionAdapter
import ir.miridex.seller.ui.fragment.ProfileFragment
import ir.miridex.seller.ui.fragmentDialog.AIDialogFragment
import ir.miridex.seller.ui.fragmentDialog.AlertDialogFragment
import ir.miridex.seller.ui.fragmentDialog.AlertErrorDialogFragment
import ir.miridex.seller.ui.fragmentDialog.FAQDialogFragment
import net.cachapa.expandablelayout.ExpandableLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileTest : ServerTest() {
    private lateinit var main: MainActivity
    private lateinit var profile: ProfileFragment
    /**
     * Kept so the server can be called directly after logout.
     */
    private lateinit var token: String

    @Before
    fun openProfile() {
        token = signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits only for the tab's view; the profile itself arrives later and is awaited next.
        idleUntil("the profile page") { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        profile = main.supportFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment
        // Util.mProfileData alone does not show the labels are bound, so the national code text is
        // checked as well.
        idleUntil("the profile") { Util.mProfileData != null && text(R.id.txt_nationalcode).isNotEmpty() }
    }

    /**
     * requireView throws if the tab has no view at the time of the call.
     */
    private fun <T : View> view(id: Int): T = profile.requireView().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun profileFillsTheLabelsAndRowsStartTheirIntents() {
        assertEquals(
            listOf("0084575948", "علی رضایی", "حسن", "09121234567", "1365/04/12", "تهران"),
            listOf(R.id.txt_nationalcode, R.id.txt_full_name, R.id.txt_father_name, R.id.txt_phone, R.id.txt_birthday, R.id.txt_city).map { text(it) }
        )
        // Loading the profile also stores the national code in Util.
        assertEquals("0084575948", Util.nationalId)
        // The loading animation is hidden once the data is shown.
        assertEquals(View.GONE, view<View>(R.id.animation_view_1).visibility)
        view<View>(R.id.constraintLayout16).performClick()
        // nextStartedActivity removes the intent from the queue, so the following check sees only
        // the dial intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        view<View>(R.id.constraintLayout12).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun logoutAfterConfirmClearsTheTokenAndOpensLogin() {
        view<View>(R.id.constraintLayout13).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm dialog sits in the activity's manager under the tag confirmDialog.
        val confirm = main.supportFragmentManager.findFragmentByTag("confirmDialog") as AlertDialogFragment
        confirm.rootView.findViewById<View>(R.id.btn_positive).performClick()
        idleUntil("the login screen") {
            // peek leaves the intent queued; it only watches for LoginActivity.
            shadowOf(main).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name
        }
        // Logout finishes the activity after starting the login screen.
        assertTrue(main.isFinishing)
        assertEquals("", Util.token)
        // The stored token is an empty string, not absent; a removed key would return the null
        // default.
        assertEquals("", main.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null))
        // The server now refuses the old token with 401, so logout ended it there too.
        assertEquals(401, RetroClass.apiService.viewProfile(token).execute().code())
    }

    @Test
    fun birthdayPickedInThePersianCalendarIsSubmitted() {
        val submit = view<ImageView>(R.id.btn_birthday)
        submit.performClick()
        // Submitting with no date sets an error on the date field.
        assertEquals("تاریخ تولد خود را وارد نمایید", view<TextView>(R.id.edt_birthday).error.toString())

        // Robolectric's clock starts in 1970: the picker's years end at today's, so it is set to now.
        android.os.SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli())
        // Opens the date picker as an AlertDialog with a custom view.
        view<View>(R.id.edt_birthday).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val wheels = (picker.findViewById<View>(android.R.id.custom) as ViewGroup).let { custom ->
            generateSequence(custom.getChildAt(0)) { null }.first() as ViewGroup
        }
        // The first child of the custom view holds three NumberPicker wheels, year, month and day,
        // which start at 1350, 3 and 12.
        assertEquals(listOf(1350, 3, 12), (0 until 3).map { (wheels.getChildAt(it) as NumberPicker).value })
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Month and day are zero-padded in the field: 3 and 12 give 1350/03/12.
        assertEquals("1350/03/12", text(R.id.edt_birthday))
        // The Gregorian date is kept in the private field defGeoBirth; 1350/03/12 converts to
        // 1971-06-02.
        val gregorian = ProfileFragment::class.java.getDeclaredField("defGeoBirth").apply { isAccessible = true }
        assertEquals("1971-06-02", gregorian.get(profile))

        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The button is disabled after a submit.
        assertFalse(submit.isEnabled)
        // The reply shows an AlertErrorDialogFragment in the tab's child manager; dismissing it
        // starts an intent aimed at a fixed package.
        val success = profile.childFragmentManager.findFragmentByTag("AlertErrorDialogFragment") as AlertErrorDialogFragment
        success.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.farsitel.bazaar", shadowOf(main).nextStartedActivity.`package`)
    }

    @Test
    fun faqListsTheQuestionsAndTheirAnswers() {
        view<View>(R.id.constraintLayout17).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val faq = profile.childFragmentManager.findFragmentByTag("FAQDialogFragment") as FAQDialogFragment
        val questions = faq.rootView.findViewById<RecyclerView>(R.id.recycler_questions)
        // The three questions come from the server, so their count is awaited before any row is
        // read.
        idleUntil("the questions") { questions.adapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idle()
        val first = questions.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("چگونه موجودی کیف پول را ببینم؟", first.findViewById<TextView>(R.id.txt_question).text)
        // A click on a question expands its section and loads its answers into a nested list.
        first.findViewById<View>(R.id.view_parent).performClick()
        val section = first.findViewById<ExpandableLayout>(R.id.expandable_layout)
        idleUntil("the answers") { section.isExpanded }
        // The nested list has the same id as the outer one; searching under the row finds the
        // nested one.
        val answers = first.findViewById<RecyclerView>(R.id.recycler_questions)
        shadowOf(Looper.getMainLooper()).idle()
        // The first question has two answers.
        assertEquals(2, answers.adapter!!.itemCount)
        val answer = answers.findViewHolderForAdapterPosition(0)!!.itemView
        answer.findViewById<View>(R.id.view_parent).performClick()
        // The answer's text loads after the click, so it is awaited.
        idleUntil("the answer's text") {
            answer.findViewById<TextView>(R.id.txt_answer).text == "موجودی در صفحه کیف پول، زیر نام پذیرنده نمایش داده می شود."
        }
        first.findViewById<View>(R.id.view_parent).performClick()
        // A second click on the question collapses it at once.
        assertFalse(section.isExpanded)

        // A reply that comes after its row went to be reused for another item leaves that row alone.
        val answerRow = answers.findViewHolderForAdapterPosition(1) as AnswerAdapter.AnswerViewHolder
        val questionRow = questions.findViewHolderForAdapterPosition(1) as QuestionAdapter.QuestionViewHolder
        // Both clicks start loads whose replies come back later.
        answerRow.viewParent.performClick()
        questionRow.viewParent.performClick()
        for (list in listOf(answers, questions)) {
            // With no view cache and a height of one pixel, the lists can lay out no rows, so both
            // rows are recycled before their replies arrive.
            list.setItemViewCacheSize(0)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.top + 1)
        }
        // NO_POSITION shows the question row is no longer bound to any item.
        assertEquals(RecyclerView.NO_POSITION, questionRow.absoluteAdapterPosition)
        // Real time lets the replies come back; idle then runs whatever they post to the main
        // thread.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // Neither recycled row was expanded by its late reply.
        assertFalse(answerRow.expandableLayout.isExpanded)
        assertFalse(questionRow.expandableLayout.isExpanded)
    }

    private fun openAiChat(): AIDialogFragment {
        // constraintLayout18 opens the chat dialog in the tab's child manager.
        view<View>(R.id.constraintLayout18).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return profile.childFragmentManager.findFragmentByTag("AIDialogFragment") as AIDialogFragment
    }

    @Test
    fun aiChatTellsFailuresAndKeepsTheQuestionNotSent() {
        val chat = openAiChat()
        val input = chat.rootView.findViewById<EditText>(R.id.editText)
        // Lets the chat's start-up work finish while the server is still up.
        settle()
        // With the server stopped, the send below fails.
        server.stop()
        input.setText("سوال")
        chat.rootView.findViewById<ImageView>(R.id.img_send).performClick()
        // On failure the input is enabled again and still holds the question, so it can be sent
        // again.
        idleUntil("the question back") { input.isEnabled && input.text.toString() == "سوال" }
        assertEquals(main.getString(R.string.err_connection), ShadowToast.getTextOfLatestToast())
        // Without a server the chat does not start, and the user is told.
        ShadowToast.reset()
        // A second chat dialog under a new tag; opening it without a server shows the connection
        // error toast.
        AIDialogFragment().show(profile.childFragmentManager, "again")
        idleUntil("the message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.err_connection) }
    }

    @Test
    fun aiChatAnswersTheQuestionSent() {
        val chat = openAiChat()
        val send = chat.rootView.findViewById<ImageView>(R.id.img_send)
        val input = chat.rootView.findViewById<EditText>(R.id.editText)
        // Send is disabled while the input is empty and enabled as soon as it holds text.
        assertFalse(send.isEnabled)
        input.setText("چگونه رسید را به اشتراک بگذارم؟")
        assertTrue(send.isEnabled)
        // Real time passes and the main looper runs before the send.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        send.performClick()
        // The input is disabled at once while the reply is awaited.
        assertFalse(input.isEnabled)
        val messages = chat.rootView.findViewById<RecyclerView>(R.id.support_recycler)
        // Two items: the question, and the answer, each shown in a different view of its row.
        idleUntil("the answer") { messages.adapter?.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("چگونه رسید را به اشتراک بگذارم؟", messages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_chat).text)
        assertEquals("در صفحه رسید، دکمه اشتراک گذاری را بزنید تا تصویر رسید ارسال شود.",
            messages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.txt_chat_support).text)
        assertTrue(input.isEnabled)

        // Clearing empties the screen, and empty answers in the reused rows show no earlier answer.
        val direct = messages.adapter as DirectAdapter
        // clear drops every item, and settle lets the list lay out, so no row remains.
        direct.clear()
        settle()
        assertEquals(0, messages.childCount)
        // Two items with empty answers take over the rows that showed the earlier answer.
        direct.updateItem(listOf(AIModel().apply { answer = "" }, AIModel().apply { answer = "" }))
        settle()
        assertEquals(2, messages.childCount)
        // visibleTexts skips blank texts, so any earlier answer still bound to a row would be
        // found here.
        assertFalse(visibleTexts(messages).any { it.startsWith("در صفحه رسید") })
    }
}
