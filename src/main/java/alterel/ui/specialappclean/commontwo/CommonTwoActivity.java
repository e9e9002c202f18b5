/*
 * Activity that shows an app-clean screen as two tabs, each a CommonFirstFragment labeled 大 or 小
 * and given the "key" argument "big" or "small". onCreate sets the title bar text and colors and
 * wires the back button. It then builds the fragment and title lists and hands them to
 * FirstPagerAdapter, which pairs them by index.
 */
package alterel.ui.specialappclean.commontwo;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import alterel.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.welsalor.alteRel.R;

import java.util.ArrayList;

import app.junk.ui.ActionClickListener;

import app.upgrade.util.UpgradeUtils;

public class CommonTwoActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override // android.app.Activity
    public void onBackPressed() {
        finish();
    }

    @Override // alterel.base.BaseActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.special_app_two_activity);
        ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.app_clean);
        ((RelativeLayout) findViewById(R.id.title_bar)).setBackgroundResource(R.color.bg_start_blue);
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(18, this));
        ArrayList arrayList = new ArrayList();
        int i = CommonFirstFragment.DEFAULT_INDEX;
        // Each fragment gets its own Bundle; sharing one would make both fragments see the last
        // "key" put into it.
        Bundle bundle2 = new Bundle();
        bundle2.putString("key", "big");
        Fragment commonFirstFragment = new CommonFirstFragment();
        commonFirstFragment.setArguments(bundle2);
        arrayList.add(commonFirstFragment);
        Bundle bundle3 = new Bundle();
        bundle3.putString("key", "small");
        Fragment commonFirstFragment2 = new CommonFirstFragment();
        commonFirstFragment2.setArguments(bundle3);
        arrayList.add(commonFirstFragment2);
        // Titles must match the fragments in order and count, since FirstPagerAdapter looks both
        // up by the same index.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("大");
        arrayList2.add("小");
        // getSupportFragmentManager is used because these pages belong directly to the activity.
        FirstPagerAdapter firstPagerAdapter = new FirstPagerAdapter(getSupportFragmentManager(), arrayList, arrayList2);
        this.viewPager.setAdapter(firstPagerAdapter);
        // Must follow setAdapter so the tabs take their text from the adapter's titles; MODE_FIXED
        // then shows both tabs at once without scrolling.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        this.viewPager.setCurrentItem(0);
    }
}
