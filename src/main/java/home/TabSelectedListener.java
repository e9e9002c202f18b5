package home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import alterel.ui.main.MainActivity;

import com.google.android.material.tabs.TabLayout;
import com.welsalor.alteRel.R;

/**
 * Switches a main-screen tab's custom view between its selected and unselected icon and colour.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private static final int[] SELECTED = {R.drawable.main_select, R.drawable.tool_select, R.drawable.me_select};
    private static final int[] UNSELECTED = {R.drawable.main_unselect, R.drawable.tool_unselect, R.drawable.me_unselect};
    public final MainActivity activity;
    public final int kind;

    public TabSelectedListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        show(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        show(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void show(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        ((ImageView) view.findViewById(R.id.iv_tab_icon)).setImageResource((selected ? SELECTED : UNSELECTED)[tab.getPosition()]);
        ((TextView) view.findViewById(R.id.tv_tab_text)).setTextColor(
                ContextCompat.getColor(activity, selected ? R.color.tab_item_text_color : R.color.bg_or_divider_gray));
    }
}
