/*
 * List callback that maps a flat adapter position to its AppGroup through the adapter's positions
 * table, flips that group's expanded flag and redraws the whole list.
 */
package app.mireria.ui;

import alterel.ui.newjunkclean.NewMireRia;

import model.AppGroup;
import model.ItemPosition;
import model.JunkItemListener;

/**
 * 列表条目回调：按条目位置找到所属分组，切换其状态并刷新列表。
 */
public final class JunkCheckToggler implements JunkItemListener {

    /** 持有 adapter 的 NewMireRia 实例。 */
    public final NewMireRia activity;

    public JunkCheckToggler(NewMireRia activity) {
        this.activity = activity;
    }

    @Override
    public final void toggleCheck(int itemPosition) {
        // positions is indexed by flat row number, and each entry's groupIndex points into groups;
        // for example, a row mapping to groupIndex 2 flips groups.get(2).expanded.
        ItemPosition index = (ItemPosition) activity.adapter.positions.get(itemPosition);
        AppGroup group = (AppGroup) activity.adapter.groups.get(index.groupIndex);
        group.expanded = !group.expanded;
        activity.adapter.notifyDataSetChanged();
    }
}
