/*
 * Serves a fixed list of fragments and matching tab titles to a ViewPager; only the page in view
 * is moved to resumed, and the others stay started.
 */
package alterel.ui.specialappclean.commonone;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnePagerAdapter extends FragmentPagerAdapter {

    public final List fragments;
    public final List titles;

    /**
     * Both lists are kept by reference, so later changes to them show up through getCount and
     * getItem.
     */
    public OnePagerAdapter(FragmentManager fm, ArrayList fragmentslist,ArrayList titlelist) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragmentslist;
        this.titles = titlelist;

    }



    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        super.getPageTitle(position);
        // Titles use the same index as fragments; a titles list shorter than the fragments throws
        // IndexOutOfBoundsException.
        return (CharSequence) titles.get(position);
    }
}
