/*
 * Fragment that hosts a tabbed ViewPager with two CommonOneFragment pages, created with "1" and
 * "2" and titled 大图 and 缩略图. onCreateView inflates the layout, tints the status bar and looks up
 * the tab bar and pager. onViewCreated then registers with EventBus and builds the pager.
 * Registration there is paired with unregistration in onDestroyView, so each view instance
 * registers once.
 */
package alterel.ui.specialappclean.commontwo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import alterel.ui.specialappclean.commonone.CommonOneFragment;
import alterel.ui.specialappclean.commonone.OnePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.welsalor.alteRel.R;

import java.util.ArrayList;

import app.model.Tag;

import org.greenrobot.eventbus.ThreadMode;

import app.junk.ui.BoolCallback;

import app.upgrade.util.UpgradeUtils;

public class CommonFirstFragment extends Fragment implements BoolCallback {
    /**
     * Same value as the page index selected at the end of onViewCreated.
     */
    public static final int DEFAULT_INDEX = 0;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Left empty; no result passed to this callback changes this screen.
     */
    @Override // app.junk.ui.BoolCallback
    public void onResult(boolean z) {
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(R.layout.special_app_fragment, viewGroup, false);
        UpgradeUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.bg_start_blue));
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.tablayout);
        this.viewPager = (ViewPager) inflate.findViewById(R.id.viewpager);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final Tag tag) {
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        EventBus.getDefault().register(this);
        // getArguments must be non-null here, since getString is called on it; CommonTwoActivity
        // supplies a bundle with "key".
        Bundle arguments = getArguments();
        arguments.getString("key");
        ArrayList arrayList = new ArrayList();
        arrayList.add(CommonOneFragment.newInstance("1"));
        arrayList.add(CommonOneFragment.newInstance("2"));
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("大图");
        arrayList2.add("缩略图");
        // The child fragment manager is used because the pages live inside this fragment, so their
        // lifecycle follows this fragment rather than the activity.
        OnePagerAdapter onePagerAdapter = new OnePagerAdapter(getChildFragmentManager(), arrayList, arrayList2);
        this.viewPager.setAdapter(onePagerAdapter);
        // Called after setAdapter so the tabs are created from the adapter's page titles.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        this.viewPager.setCurrentItem(0);
    }
}
