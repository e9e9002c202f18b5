/*
 * Feeds a ViewPager from two parallel lists and returns the fragment and tab title at the same
 * index. The page count comes from the fragment list alone, so a shorter titles list throws when a
 * later title is requested.
 */
package alterel.ui.appmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppManagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;
    public final List<String> titles;

    public AppManagerAdapter(FragmentManager fm, ArrayList fragments, ArrayList titles) {
        // Only the visible page reaches the resumed state, so a page's onResume runs each time it
        // becomes current.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public final CharSequence getPageTitle(int position) {
        super.getPageTitle(position);
        return titles.get(position);
    }
}
