/*
 * Reports the selection state from CleanItemSelectListener to the CleanActivity behind the
 * adapter's checkListener. Mode 0 passes true as the all-selected flag and any other mode passes
 * false, each with the checked count and the formatted total size of checkedItems.
 */
package handlers;

import alterel.ui.clean.CleanActivity;

public final class SelectionNotifyTask implements Runnable {
    public final CleanItemSelectListener holder;
    public final int mode;

    public SelectionNotifyTask(CleanItemSelectListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ((CleanActivity) holder.adapter.checkListener).showTotalSize(true,
                        holder.adapter.checkedItems.size(),
                        holder.adapter.formatTotalSize(holder.adapter.checkedItems));
                break;
            }
            default: {
                ((CleanActivity) holder.adapter.checkListener).showTotalSize(false,
                        holder.adapter.checkedItems.size(),
                        holder.adapter.formatTotalSize(holder.adapter.checkedItems));
                break;
            }
        }
    }
}
