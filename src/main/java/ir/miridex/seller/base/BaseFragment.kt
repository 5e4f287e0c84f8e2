/*
 * Base fragment that inflates the subclass's getLayout into rootView, keeps the host BaseActivity
 * from onAttach until onDetach, and offers string helpers over default shared preferences. When a
 * toolbar is present, it becomes the host's action bar, and while the toolbar flag is on, the up
 * button follows backButton.
 */
package ir.miridex.seller.base

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    @JvmField
    var rootView: View? = null


    @JvmField
    var baseActivity: BaseActivity? = null

    private var toolbar: Toolbar? = null
    protected abstract fun getLayout(): Int
    /**
     * Defaults to true, unlike the dialog base, so the back button setup runs unless
     * setToolbar(false) is called.
     */
    private var mToolbar = true
    private var backButton = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(getLayout(), container, false)
        // A present toolbar becomes the action bar even when the flag is off; the flag only adds
        // the back button settings below.
        if (toolbar != null) baseActivity!!.setSupportActionBar(toolbar)
        if (toolbar != null && getToolbar()) {
            baseActivity!!.setSupportActionBar(toolbar)
            if (baseActivity!!.supportActionBar != null) {

                baseActivity!!.supportActionBar!!.setDisplayHomeAsUpEnabled(backButton)
                baseActivity!!.supportActionBar!!.setDisplayShowHomeEnabled(backButton)
            }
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
        // Cleared so the fragment holds no activity once it is detached.
        baseActivity = null
    }

    private fun getToolbar(): Boolean {
        return mToolbar
    }

    fun setToolbar(toolbar: Boolean) {
        mToolbar = toolbar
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
