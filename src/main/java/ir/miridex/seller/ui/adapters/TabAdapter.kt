/*
 * Supplies pager fragments, one page per entry of the title_tab array. When isRtlOrientation is
 * true, indexes are mirrored before the fragment and the title are chosen.
 */
package ir.miridex.seller.ui.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import ir.miridex.seller.R
import ir.miridex.seller.ui.fragment.HomeFragment
import ir.miridex.seller.ui.fragment.ProfileFragment
import ir.miridex.seller.ui.fragment.ReceptorsFragment

class TabAdapter(fm: FragmentManager?, mContext: Context, isRtlOrientation: Boolean) :
    FragmentStatePagerAdapter(fm!!) {

    private val titles = mContext.resources.getStringArray(R.array.title_tab)
    private val mIsRtlOrientation: Boolean = isRtlOrientation

    override fun getItem(position: Int): Fragment {
        val position = getNewPosition(position)

        // Index 0 gives ReceptorsFragment, 2 gives ProfileFragment and any other index gives
        // HomeFragment. In right-to-left with three titles, pager position 0 maps to 2 and shows
        // ProfileFragment.
        return when (position) {
            0 -> ReceptorsFragment()
            2 -> ProfileFragment()
            else -> HomeFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val newPosition = getNewPosition(position)
        return if (titles.size >= newPosition) titles[newPosition] else super.getPageTitle(position)
    }

    override fun getCount(): Int = titles.size

    // Mirrors the tab index for right-to-left layouts
    private fun getNewPosition(position: Int): Int {
        var position = position
        // With three titles, positions 0, 1 and 2 become 2, 1 and 0; with no titles the position
        // is returned unchanged.
        if (mIsRtlOrientation && titles.isNotEmpty()) {
            position = titles.size - position - 1
        }
        return position
    }
}
