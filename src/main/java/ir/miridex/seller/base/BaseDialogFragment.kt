/*
 * Base dialog fragment whose look is chosen by two flags, full screen and toolbar. Their setters
 * rerun setupStyle, and onCreate runs it once more, so the flags must be set before the dialog is
 * created. The host BaseActivity is captured in onAttach, which the fragment lifecycle runs before
 * onCreate, and is released in onDetach, so the baseActivity!! calls only hold while the fragment
 * is attached. onCreateView inflates getLayout into rootView and sets the title, and onResume
 * sizes windowed dialogs to a percentage of the screen width.
 */
package ir.miridex.seller.base

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.Toolbar
import ir.miridex.seller.R
import ir.miridex.seller.tools.CheckInternet

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    @JvmField
    var baseActivity: BaseActivity? = null
    private var toolbar: Toolbar? = null
    private var mFullScreen = false
    private var mToolbar = false
    private var mBackButton = false
    private var mTitle: String = ""
    private var mTitleRes = -1

    lateinit var rootView: View

    /**
     * Named assignRootView on the JVM because the lateinit property already generates a
     * setRootView setter there.
     */
    @JvmName("assignRootView")
    fun setRootView(view: View) { rootView = view }


    protected abstract fun getLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setupStyle()
        // Sets full screen on the host activity's window, not on the dialog's window.
        baseActivity!!.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        CheckInternet.instance(baseActivity!!)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(getLayout(), container, false)
        // With a toolbar and the toolbar flag set, the host's action bar shows the title;
        // otherwise the dialog's own title shows mTitle.
        if (toolbar != null && getToolbar()) {
            baseActivity!!.setSupportActionBar(toolbar)
            if (baseActivity!!.supportActionBar != null) {
                baseActivity!!.supportActionBar!!.setDisplayHomeAsUpEnabled(getBackButton())
                baseActivity!!.supportActionBar!!.setDisplayShowHomeEnabled(getBackButton())
            }
            // The navigation icon closes the dialog rather than navigating back in the activity.
            toolbar!!.setNavigationOnClickListener { dismiss() }
            // -1 means no resource title was given; setTitle(String) does not reset it, so once a
            // resource title is set it wins over the text title.
            if (mTitleRes == -1) {
                baseActivity!!.setTitle(
                    mTitle
                )
            } else {
                baseActivity!!.setTitle(mTitleRes)
            }
        } else {
            dialog!!.setTitle(getTitle())
        }
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a detached fragment holds no activity; later baseActivity!! calls then throw.
        baseActivity = null
    }

    private fun setupStyle() {
        // Four combinations: the toolbar flag hides the framework title and the full-screen flag
        // picks the full-screen theme; for example, toolbar on and full screen off gives
        // STYLE_NO_TITLE with BaseDialog_NoTitle.
        if (mToolbar && getFullScreen()) {
            setStyle(STYLE_NO_TITLE, R.style.AppTheme_BaseDialog_FullScreen_NoTitle)
        } else if (mToolbar && !getFullScreen()) {
            setStyle(STYLE_NO_TITLE, R.style.BaseDialog_NoTitle)
        } else if (!mToolbar && getFullScreen()) {
            setStyle(STYLE_NORMAL, R.style.AppTheme_BaseDialog_FullScreen)
        } else {
           setStyle(STYLE_NORMAL, R.style.BaseDialog)
        }
    }

    fun getTitle(): String? {
        return mTitle
    }

    fun setTitle(title: String) {
        mTitle = title
        setupStyle()
        if (toolbar != null) {
            toolbar!!.title = title
        }
    }

    fun setTitle(titleRes: Int) {
        mTitleRes = titleRes
        setupStyle()
    }

    fun getFullScreen(): Boolean {
        return mFullScreen
    }

    fun setFullScreen(fullScreen: Boolean) {
        mFullScreen = fullScreen
        setupStyle()
    }

    private fun getToolbar(): Boolean {
        return mToolbar
    }

    fun setToolbar(toolbar: Boolean) {
        mToolbar = toolbar
        setupStyle()
    }

    private fun getBackButton(): Boolean {
        return mBackButton
    }

    private fun setBackButton(backButton: Boolean) {
        mBackButton = backButton
        setupStyle()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item from the options menu while this fragment takes part in it, which
        // setHasOptionsMenu turned on.
        menu.clear()
    }

    override fun onResume() {
        val window = dialog!!.window
        // Non-fullscreen dialogs take a percentage of the screen width and are centered
        if (mToolbar && !getFullScreen() || !mToolbar && !getFullScreen()) {
            val width =
                resources.getInteger(R.integer.popup_width_Percent).toFloat()
            val size = Point()
            val display = window!!.windowManager.defaultDisplay
            display.getSize(size)
            // The check above is true whenever full screen is off, whatever the toolbar flag; for
            // example, a resource value of 90 on a 1080 px wide display gives 1080 * 0.9 = 972 px,
            // with the height wrapping the content.
            window.setLayout((size.x * (width / 100)).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
        // Runs on every resume, so the size follows the display width at that moment.
        super.onResume()
    }

    fun setShared(key: String?, value: String?) {
        // Uses the fragment's current context, which is null outside attach, so call this only
        // while attached.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getShared(key: String?, defValue: String?): String? {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getString(key, defValue)
    }
}
