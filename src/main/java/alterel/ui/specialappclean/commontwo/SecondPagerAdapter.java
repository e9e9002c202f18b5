/*
 * FragmentPagerAdapter subclass whose protected constructor passes a null manager to the
 * superclass, and whose three overrides each end in throw null, raising NullPointerException when
 * called.
 */
package alterel.ui.specialappclean.commontwo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class SecondPagerAdapter extends FragmentPagerAdapter {

    protected SecondPagerAdapter() {
        super(null);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        throw null;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int i) {
        throw null;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int i) {
        super.getPageTitle(i);
        throw null;
    }
}
