/*
 * Pager adapter that serves pages and tab titles from two parallel lists given at construction;
 * index i of each list belongs to the same page.
 */
package alterel.ui.specialappclean.commontwo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FirstPagerAdapter extends FragmentPagerAdapter {
    public final List fragments;
    public final List titles;

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.fragments.size();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int i) {
        // An index past the end throws IndexOutOfBoundsException; ViewPager only asks for indices
        // below getCount.
        return (Fragment) this.fragments.get(i);
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int i) {
        super.getPageTitle(i);
        return (CharSequence) this.titles.get(i);
    }

    public FirstPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> arrayList, ArrayList<String> arrayList2) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is moved to the
        // resumed state.
        super(fragmentManager, 1);
        // The lists are kept by reference, not copied.
        this.fragments = arrayList;
        this.titles = arrayList2;
    }
}
