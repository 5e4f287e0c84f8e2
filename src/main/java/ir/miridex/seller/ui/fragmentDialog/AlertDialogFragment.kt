/*
 * Shows a centered, alert-style dialog. Its title, message or custom view, up to three buttons and
 * cancel behaviour are stored in plain fields by setters, usually through the nested Builder,
 * before the fragment is shown. onCreateView reads those fields to fill the inflated layout, so a
 * setter called after the view exists changes nothing on screen until the view is built again. The
 * title goes either into the host activity's action bar through the layout's toolbar or into an
 * inline title row, never both. onCreateDialog and onCancel carry the cancel settings to the
 * platform dialog, and onResume sizes the window to a share of the screen width.
 */
package ir.miridex.seller.ui.fragmentDialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import ir.miridex.seller.R
import ir.miridex.seller.base.BaseActivity

/**
 * Usage
 *
 *
 * new AlertDialogFragment.Builder(context)
 * .setTitle(title)
 * .setMessage(message)
 * .setContentView(view)
 * .setPositiveButton(positiveTitle, v ->
 * {
 * // action click positive Button
 * // to return Dialog use to getDialog()
 * })
 * .setNegativeButton(negativeTitle, v ->
 * {
 * // action click negative Button
 * // to return Dialog use to getDialog()
 * })
 * .setNeutralButton(neutralTitle, v -> {
 * // action click neutral Button
 * // to return Dialog use to getDialog()
 * })
 * .setOnCancelListener(DialogInterface::dismiss)
 * .setCancelable(false)
 * .build().show(getSupportFragmentManager(),"tag_alert_dialog");
 */
open class AlertDialogFragment : AppCompatDialogFragment() {


    /**
     * Set in onAttach only when the host is a BaseActivity, and cleared in onDetach. Toolbar mode
     * dereferences it with !!, so that mode needs such a host.
     */
    var baseActivity: BaseActivity? = null
    /**
     * An empty title hides both the toolbar and the inline title row.
     */
    private var mTitle = ""
    private var mMessage = ""
    /**
     * Assigned in onCreateView; reading it before the first onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  rootView : View
   /**
    * When non-null, it replaces every child of the content container, and mMessage is not written
    * to the message view.
    */
   private var  mView: View? = null
    /**
     * An empty button title keeps that button hidden and uncounted. A null listener makes the
     * button simply dismiss.
     */
    private var mPositiveButtonTitle = ""
    private var mNegativeButtonTitle = ""
    private var mNeutralButtonTitle = ""
    private var mPositiveButtonClickListener: View.OnClickListener? = null
    private var mNegativeButtonClickListener: View.OnClickListener? = null
    private var mNeutralButtonClickListener: View.OnClickListener? = null
    private var mBackButton = false
    private var mToolbar = false
    private var mOnCancelListener: DialogInterface.OnCancelListener? = null
    private var mCancelable = true
    /**
     * Set only through the Builder's build methods. When true, every visible button dismisses
     * after its own listener runs.
     */
    private var mCloseAfterClick = false
    /**
     * Number of buttons given a title in the latest onCreateView; separatorSet reads it to choose
     * which separators show.
     */
    private var mBtnCount = 0
    private var toolbar  : Toolbar? = null
    private lateinit var mSpTwo: View
    private lateinit var mActionbarContainer:View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog_NoTitle)
        // Opting in makes onCreateOptionsMenu below run, where the menu is cleared.
        setHasOptionsMenu(true)
        // A Builder's dialog keeps its content and listeners in fields, which a recreation loses:
        // rather than show an empty dialog, it closes. Dialogs made from arguments rebuild.
        if (savedInstanceState != null && arguments == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         rootView =  inflater.inflate(R.layout.fragment_alert_dialog, container, false)
         toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        mSpTwo = rootView.findViewById<View>(R.id.view_sp_two)
        val mTitleContainer = rootView.findViewById<View>(R.id.view_title_container)
        val mTitleText = rootView.findViewById<TextView>(R.id.text_title)
        mActionbarContainer = rootView.findViewById<View>(R.id.view_action_container)
        val mBtnPositive = rootView.findViewById<AppCompatButton>(R.id.btn_positive)
        val mBtnNegative = rootView.findViewById<AppCompatButton>(R.id.btn_negative)
        val mBtnNeutral = rootView.findViewById<AppCompatButton>(R.id.btn_neutral)
        // Toolbar mode needs both a non-empty title and setToolbar. Otherwise the toolbar is
        // hidden, and a non-empty title goes to the inline row instead.
        if (toolbar != null)
        {
            if (mTitle.isNotEmpty() && mToolbar)
            {
                // Makes the dialog's toolbar the activity's support action bar, so the title and
                // up arrow are set through supportActionBar. onDestroyView undoes this under the
                // same condition.
                baseActivity!!.setSupportActionBar(toolbar)
                baseActivity!!.supportActionBar!!.setDisplayHomeAsUpEnabled(mBackButton)
                baseActivity!!.supportActionBar!!.setDisplayShowHomeEnabled(mBackButton)
                // With the back button on, the navigation icon acts as a cancel: the cancel
                // listener runs first, then the dialog closes.
                toolbar!!.setNavigationOnClickListener {
                    if (mOnCancelListener != null)
                        // The listener gets this dialog, as on a normal cancel.
                        mOnCancelListener!!.onCancel(dialog)
                    dismiss()
                }
                baseActivity!!.supportActionBar!!.title = mTitle
            }else
            {
                toolbar!!.visibility = View.GONE
            }
        }

        if (mTitle.isNotEmpty() && !mToolbar)
        {
            mTitleText.text = mTitle
            mTitleContainer.visibility = View.VISIBLE
        } else
        {
            mTitleContainer.visibility = View.GONE
        }
        val mContainer = rootView.findViewById<LinearLayout>(R.id.view_container_hotel)
        if (mView != null)
        {
            // Clears the layout's default children before adding the custom view.
            mContainer.removeAllViews()
            mContainer.addView(mView)
        } else
        {
            val mTextMessage = rootView.findViewById<TextView>(R.id.text_message)
            mTextMessage.text = mMessage
        }

        // Reset because onCreateView runs again whenever the view is recreated; without the reset,
        // the count would keep growing and separatorSet would show separators that do not belong.
        mBtnCount = 0
        if (mPositiveButtonTitle.isNotEmpty())
        {
            mBtnPositive.visibility = View.VISIBLE
            mBtnPositive.text = mPositiveButtonTitle
            // The given listener runs, or the dialog closes when there is none. With build(), a
            // button that has a listener then also closes the dialog; with build(false), it stays
            // open unless the listener closes it.
            mBtnPositive.setOnClickListener(View.OnClickListener { v ->
                if (mPositiveButtonClickListener != null)
                {
                    mPositiveButtonClickListener!!.onClick(v)
                } else
                {
                    dismiss()
                }
                if (mCloseAfterClick) dismiss()
            })
            mBtnCount++
        }
        if (mNegativeButtonTitle.isNotEmpty())
        {
            mBtnNegative.visibility = View.VISIBLE
            mBtnNegative.text = mNegativeButtonTitle
            // Same click flow as the positive button.
            mBtnNegative.setOnClickListener(View.OnClickListener { v ->
                if (mNegativeButtonClickListener != null)
                {
                    mNegativeButtonClickListener!!.onClick(v)
                } else
                {
                    dismiss()
                }
                if (mCloseAfterClick) dismiss()
            })
            mBtnCount++
        }
        if (mNeutralButtonTitle.isNotEmpty())
        {
            mBtnNeutral.visibility = View.VISIBLE
            mBtnNeutral.text = mNeutralButtonTitle
            // Same click flow as the positive button.
            mBtnNeutral.setOnClickListener(View.OnClickListener { v ->
                if (mNeutralButtonClickListener != null)
                {
                    mNeutralButtonClickListener!!.onClick(v)
                } else
                {
                    dismiss()
                }
                if (mCloseAfterClick) dismiss()
            })
            mBtnCount++
        }

        // Reapplies the stored cancelable flag, which the Builder may have set before the fragment
        // had a view.
        super.setCancelable(mCancelable)
        // Runs only after all three buttons have been counted.
        separatorSet()
        return rootView
    }


    override fun onDestroyView()
    {
        // The activity's action bar no longer shows this dialog's toolbar.
        if (mTitle.isNotEmpty() && mToolbar) baseActivity?.setSupportActionBar(null)
        super.onDestroyView()
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // Any other host leaves baseActivity null.
        if (context is BaseActivity) baseActivity = context
    }

    override fun onDetach()
    {
        super.onDetach()
        baseActivity = null
    }

    override fun onResume()
    {
        val window = dialog!!.window
        // The float division keeps the fraction that integer division would drop to 0. Example: 90
        // on a 1080-pixel-wide screen gives 1080 × 0.9 = 972 pixels of width.
        val percent = resources.getInteger(R.integer.popup_width_Percent).toFloat()
        val size = Point()
        val display = window!!.windowManager.defaultDisplay
        display.getSize(size)
        // width is a percentage of the screen width, height wraps content
        window.setLayout((size.x * (percent / 100)).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawableResource(R.drawable.rounded_dialog)
        super.onResume()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(mCancelable)
        // The cancel listener and cancelable flag are read only when the dialog is created.
        // Setters called after show() do not reach an already-created dialog. DialogFragment then
        // puts its own cancel listener on the dialog, so onCancel below hands the cancel on.
        dialog.setOnCancelListener(mOnCancelListener)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface)
    {
        // Base handling runs before the stored listener, which is skipped when null.
        super.onCancel(dialog)
        mOnCancelListener?.onCancel(dialog)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item the activity and earlier fragments had added when this callback runs,
        // so those options are not offered.
        menu.clear()
    }


    /**
     * Private, yet the nested Builder can call it; build() passes true and build(autoClose) passes
     * its argument.
     */
    private fun setCloseAfterClick(closeAfterClick: Boolean)
    {
        mCloseAfterClick = closeAfterClick
    }

    fun setTitle(title: String)
    {
        mTitle = title
    }

    fun setMessage(message: String)
    {
        mMessage = message
    }

     /**
      * Passing null goes back to showing the message text.
      */
     fun setContentView(view: View?)
    {
        mView = view
    }

     fun setPositiveButton(positiveButtonTitle: String, positiveButtonClickListener: View.OnClickListener?)
    {
        mPositiveButtonTitle = positiveButtonTitle
        mPositiveButtonClickListener = positiveButtonClickListener
    }

   /**
    * Fragment.getString resolves through the attached context, so this overload works only once
    * the fragment is attached. The Builder resolves ids with its own Context instead.
    */
   fun setPositiveButton(positiveButtonTitle: Int, positiveButtonClickListener: View.OnClickListener?)
    {
        val mString = getString(positiveButtonTitle)
        setPositiveButton(mString, positiveButtonClickListener)
    }

      fun setNegativeButton(negativeButtonTitle: String, negativeButtonClickListener: View.OnClickListener?)
    {
        mNegativeButtonTitle = negativeButtonTitle
        mNegativeButtonClickListener = negativeButtonClickListener
    }

  /**
   * Same attachment requirement as the resource overload of setPositiveButton.
   */
  fun setNegativeButton(negativeButtonTitle: Int, negativeButtonClickListener: View.OnClickListener?)
    {
        val mString = getString(negativeButtonTitle)
        setNegativeButton(mString, negativeButtonClickListener)
    }

   fun setNeutralButton(neutralButtonTitle: String, neutralButtonClickListener: View.OnClickListener?)
    {
        mNeutralButtonTitle = neutralButtonTitle
        mNeutralButtonClickListener = neutralButtonClickListener
    }

   /**
    * Same attachment requirement as the resource overload of setPositiveButton.
    */
   fun setNeutralButton(neutralButtonTitle: Int, neutralButtonClickListener: View.OnClickListener?)
    {
        val mString = getString(neutralButtonTitle)
        setNeutralButton(mString, neutralButtonClickListener)
    }

   /**
    * Toolbar mode cannot be turned back off on this instance. backButton decides whether the up
    * arrow shows.
    */
   fun setToolbar(backButton: Boolean)
    {
        mToolbar = true
        mBackButton = backButton
    }

     /**
      * Read by onCreateDialog, by onCancel and by the toolbar's navigation click.
      */
     fun setOnCancelListener(cancelListener: DialogInterface.OnCancelListener?)
    {
        mOnCancelListener = cancelListener
    }

     /**
      * Keeps a copy that onCreateDialog and onCreateView reapply to the dialog they create.
      */
     override fun setCancelable(cancelable: Boolean)
    {
        mCancelable = cancelable
        super.setCancelable(cancelable)
    }

    private fun separatorSet()
    {
        // Starts with the separator and the action row hidden, then reveals them by count. One
        // button shows the action row; two or three also show mSpTwo. For example, positive plus
        // neutral gives a count of 2, so both are visible.
        mSpTwo.visibility = View.GONE
        mSpTwo.visibility = View.GONE
        mActionbarContainer.visibility = View.GONE
        if (mBtnCount > 0) mActionbarContainer.visibility = View.VISIBLE
        if (mBtnCount > 1) mSpTwo.visibility = View.VISIBLE
    }

    /**
     * Holds one fragment made up front. Every setter writes straight into it and returns this for
     * chaining, and build hands back that same instance, so a second build returns the fragment
     * already built.
     */
    class Builder(var mContext: Context)
    {
        private var mAlertDialogFragment: AlertDialogFragment = AlertDialogFragment()

        fun setTitle(title: String): Builder
        {
            mAlertDialogFragment.setTitle(title)
            return this
        }

        fun setTitle(title: Int): Builder
        {
            // Resolved with the Builder's Context, which works before the fragment is attached,
            // unlike the fragment's own resource overloads.
            val mString = mContext.getString(title)
            mAlertDialogFragment.setTitle(mString)
            return this
        }

        fun setMessage(message: String): Builder
        {
            mAlertDialogFragment.setMessage(message)
            return this
        }

        fun setMessage(message: Int): Builder {
            val mString = mContext.getString(message)
            mAlertDialogFragment.setMessage(mString)
            return this
        }

        fun setContentView(view: View?): Builder
        {
            mAlertDialogFragment.setContentView(view)
            return this
        }

       fun setPositiveButton(positiveButtonTitle: String, positiveButtonClickListener: View.OnClickListener?): Builder
        {
            mAlertDialogFragment.setPositiveButton(positiveButtonTitle, positiveButtonClickListener)
            return this
        }

        fun setPositiveButton(positiveButtonTitle: Int, positiveButtonClickListener: View.OnClickListener?): Builder
        {
            val mString = mContext.getString(positiveButtonTitle)
            mAlertDialogFragment.setPositiveButton(mString, positiveButtonClickListener)
            return this
        }

       fun setNegativeButton(negativeButtonTitle: String, negativeButtonClickListener: View.OnClickListener?): Builder
        {
            mAlertDialogFragment.setNegativeButton(negativeButtonTitle, negativeButtonClickListener)
            return this
        }

        fun setNegativeButton(negativeButtonTitle: Int, negativeButtonClickListener: View.OnClickListener?): Builder
        {
            val mString = mContext.getString(negativeButtonTitle)
            mAlertDialogFragment.setNegativeButton(mString, negativeButtonClickListener)
            return this
        }

        fun setNeutralButton(neutralButtonTitle: String, neutralButtonClickListener: View.OnClickListener?): Builder
        {
            mAlertDialogFragment.setNeutralButton(neutralButtonTitle, neutralButtonClickListener)
            return this
        }

       fun setNeutralButton(neutralButtonTitle: Int, neutralButtonClickListener: View.OnClickListener?): Builder
        {
            val mString = mContext.getString(neutralButtonTitle)
            mAlertDialogFragment.setNeutralButton(mString, neutralButtonClickListener)
            return this
        }

        fun setToolbar(backButton: Boolean): Builder {
            mAlertDialogFragment.setToolbar(backButton)
            return this
        }

        fun setOnCancelListener(cancelListener: DialogInterface.OnCancelListener?): Builder {
            mAlertDialogFragment.setOnCancelListener(cancelListener)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            mAlertDialogFragment.setCancelable(cancelable)
            return this
        }

        /**
         * Turns auto-close on: every visible button closes the dialog after its listener runs.
         */
        fun build(): AlertDialogFragment {
            mAlertDialogFragment.setCloseAfterClick(true)
            return mAlertDialogFragment
        }

        /**
         * With false, buttons that have listeners leave the dialog open; buttons without one still
         * close it.
         */
        fun build(autoClose: Boolean): AlertDialogFragment {
            mAlertDialogFragment.setCloseAfterClick(autoClose)
            return mAlertDialogFragment
        }

    }
}
