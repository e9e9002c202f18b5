/*
 * Screen with three tabs, each a CommonOneFragment created with a different period key, plus a
 * clean button and a selection control. onCreate sets the title from the "title" extra and colours
 * the bar and status bar. It wires the back, clean and select views to ToolbarClickListener with
 * distinct codes. It then binds the fragments to the ViewPager through OnePagerAdapter before
 * linking the TabLayout.
 */
package alterel.ui.specialappclean.commonone;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.drarebex.ui.ToolbarClickListener;
import app.upgrade.util.UpgradeUtils;

import alterel.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.welsalor.alteRel.R;

import java.util.ArrayList;

public class CommonOneActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView cleanButton;
    public FrameLayout selectLayout;
    public ImageView selectIcon;

    public OnePagerAdapter pagerAdapter;
    @Override
    public final void onBackPressed() {
        finish();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_app_one_activity);

        // A missing "title" extra gives null, which TextView shows as empty text.
        String title = getIntent().getStringExtra("title");

        ((TextView) findViewById(R.id.title_bar_text)).setText(title);

        ((RelativeLayout) findViewById(R.id.title_bar)).setBackgroundResource(R.color.bg_start_blue);


        UpgradeUtils.setStatusBarColor(this,ContextCompat.getColor(this, R.color.bg_start_blue));

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);

        findViewById(R.id.back).setOnClickListener(new ToolbarClickListener(this,0));

        cleanButton = findViewById(R.id.clean_delet_button);
        selectLayout = findViewById(R.id.delet_select);
        selectIcon = findViewById(R.id.delet_select_icon);

        cleanButton.setOnClickListener(new ToolbarClickListener(this, 1));
        selectLayout.setOnClickListener(new ToolbarClickListener(this, 2));


        // Fragments and titles are paired by index, so both lists must keep the same order and
        // length.
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(CommonOneFragment.newInstance("week"));
        fragmentArrayList.add(CommonOneFragment.newInstance("halfyear"));
        fragmentArrayList.add(CommonOneFragment.newInstance("early"));

        ArrayList<String> titlelist = new ArrayList<>();
        titlelist.add("7天");
        titlelist.add("一月");
        titlelist.add("一年");

        pagerAdapter = new OnePagerAdapter(getSupportFragmentManager(),fragmentArrayList,titlelist);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 3 covers both other pages, so no fragment view is destroyed while swiping
        // among the three.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }
}
