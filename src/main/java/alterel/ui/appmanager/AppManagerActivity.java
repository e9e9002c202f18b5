/*
 * Hosts the app manager screen: a title bar, a ViewPager with two AppManagerFragment pages, and a
 * TabLayout whose tabs follow those pages. The "key" argument tells the first page to list
 * installed apps and the second to list APK files. Titles are added in the same order, so each tab
 * label matches its page.
 */
package alterel.ui.appmanager;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.upgrade.util.UpgradeUtils;

import alterel.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.welsalor.alteRel.R;

import java.util.ArrayList;

import app.junk.ui.ActionClickListener;

public class AppManagerActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manager_activity);
        TextView title = findViewById(R.id.title_bar_text);
        title.setText(R.string.app_clean);
        RelativeLayout titleBar = findViewById(R.id.title_bar);
        titleBar.setBackgroundResource(R.color.bg_start_blue);
        UpgradeUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_start_blue));
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // The back arrow passes action code 0 and this activity to ActionClickListener.
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(0, this));


        // DEFAULT_TAB is 0, so the screen opens on the installed-apps page.
        int default_ = AppManagerFragment.DEFAULT_TAB;
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment appFragment = new AppManagerFragment();
        Bundle args = new Bundle();
        args.putString("key", "app");
        appFragment.setArguments(args);
        fragments.add(appFragment);

        Fragment apkFragment = new AppManagerFragment();
        Bundle args2 = new Bundle();
        args2.putString("key", "apk");
        apkFragment.setArguments(args2);
        fragments.add(apkFragment);

        // Titles must keep the same order and count as fragments, since AppManagerAdapter reads
        // both lists by the same index.
        ArrayList<String> title_list = new ArrayList<>();
        title_list.add("已安装应用");
        title_list.add("安装包");
        AppManagerAdapter adapter = new AppManagerAdapter(getSupportFragmentManager(), fragments, title_list);
        viewPager.setAdapter(adapter);
        // Linked after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setCurrentItem(default_);
    }
}
