/*
 * Feeds a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package alterel.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivityAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list itself, not a copy; its size and order define the pages.
     */
    public final List<Fragment> fragments;

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(final int position) {
        return this.fragments.get(position);
    }

    public MainActivityAdapter(final FragmentManager fragmentManager, final ArrayList list) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        super(fragmentManager, 1);
        this.fragments = (List<Fragment>)list;
    }
}
