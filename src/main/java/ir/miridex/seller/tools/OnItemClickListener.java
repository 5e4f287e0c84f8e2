package ir.miridex.seller.tools;

import android.view.View;

/**
 * Row clicks of the app's lists: the clicked view (its id tells which part) and the row's position.
 * Java, so that listeners and adapters may treat the view as nullable or not.
 */
public interface OnItemClickListener {
    /**
     * Compare the view's id to tell which part of the row was clicked.
     */
    void onItemClick(View view, int position);
}
