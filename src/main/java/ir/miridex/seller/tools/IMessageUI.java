package ir.miridex.seller.tools;

import android.content.Context;

/**
 * Shows a short message (toast) in one of the app's message styles.
 */
public interface IMessageUI {
    void showToast(Context context, CharSequence message);

    void showToast(Context context, CharSequence message, int duration);

    /**
     * Here message is a string resource id, not text.
     */
    void showToast(Context context, int message);

    void showToast(Context context, int message, int duration);
}
