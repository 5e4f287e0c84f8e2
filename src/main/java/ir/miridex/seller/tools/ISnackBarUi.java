/*
 * Contract for snackbars: make builds one without showing it, and the showSnackbar overloads take
 * either text or an int message together with a Context, with or without a duration.
 */
package ir.miridex.seller.tools;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a snackbar in one of the app's message styles.
 */
public interface ISnackBarUi {
    Snackbar make(View view, CharSequence message, int duration);

    void showSnackbar(View view, CharSequence message);

    void showSnackbar(View view, CharSequence message, int duration);

    void showSnackbar(Context context, View view, int message);

    void showSnackbar(Context context, View view, int message, int duration);
}
