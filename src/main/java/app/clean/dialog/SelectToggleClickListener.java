/*
 * Handles a click on a list row by toggling the row's item in its adapter's selection list and
 * switching the row's icon between the select and unselect drawables. Type 0 works on
 * commonAdapter and then tells the CommonOneFragment listener the new count, the total size, and
 * whether every bean is now selected. Other types work on DrareBexAdapter and stop after the
 * toggle.
 */
package app.clean.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import alterel.ui.specialappclean.commonadapter.commonAdapter;
import alterel.ui.specialappclean.commonone.CommonOneFragment;
import alterel.ui.drarebex.DrareBexAdapter;

import com.welsalor.alteRel.R;

import java.util.ArrayList;

import app.common.CacheEntry;
import app.common.MediaItem;
import app.clean.scan.CommonOneCallback;
import app.upgrade.util.UpgradeUtils;

// Toggles an item's selection and its check icon in the list.
public final class SelectToggleClickListener implements View.OnClickListener {
   /**
    * A type of 0 means commonAdapter with a MediaItem. Any other value means DrareBexAdapter
    * with a CacheEntry. The adapter, item and holder must match, or the casts throw.
    */
   public final int type;
   /**
    * The adapter, item and holder are fixed for a single row when the listener is constructed, and
    * onClick always acts on that row.
    */
   public final RecyclerView.Adapter adapter;
   public final Object item;
   public final RecyclerView.ViewHolder holder;

   public SelectToggleClickListener(RecyclerView.Adapter adapter, Object item, RecyclerView.ViewHolder holder, int type) {
      this.type = type;
      this.adapter = adapter;
      this.item = item;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      RecyclerView.ViewHolder viewHolder = this.holder;
      Object item = this.item;
      RecyclerView.Adapter listAdapter = this.adapter;
      switch (type) {
      case 0: {
         commonAdapter adapter = (commonAdapter) listAdapter;
         MediaItem bean = (MediaItem) item;
         commonAdapter.ContentItemHolder holder = (commonAdapter.ContentItemHolder) viewHolder;
         UpgradeUtils.checkNotNullParameter(adapter, "this$0");
         UpgradeUtils.checkNotNullParameter(bean, "$bean");
         UpgradeUtils.checkNotNullParameter(holder, "$currentHolder");
         ArrayList selectedBeans = adapter.selectedBeans;
         // Membership decides the direction: a bean that is present is removed and shown as
         // unselected, and one that is absent is added and shown as selected. add only runs when
         // contains is false, so this path never adds a duplicate.
         boolean contains = selectedBeans.contains(bean);
         ImageView selectIcon = holder.selectIcon;
         if (contains) {
            selectedBeans.remove(bean);
            selectIcon.setImageResource(R.drawable.storage_pic_unselect);
         } else {
            selectedBeans.add(bean);
            selectIcon.setImageResource(R.drawable.storage_pic_select);
         }
         ArrayList beans = adapter.beans;
         // beans must be non-null here, since containsAll below is called on it.
         UpgradeUtils.checkNotNull(beans);
         // This is true when every bean in beans is selected, for example 3 beans all toggled on.
         // An empty beans list also gives true. The result becomes the third argument below.
         if (selectedBeans.containsAll(beans)) {
            CommonOneCallback listener = adapter.getListener();
            int size = selectedBeans.size();
            String totalSize = adapter.formatTotalSize(selectedBeans);
            ((CommonOneFragment) listener).updateSelectionState(size, totalSize, true);
         } else {
            CommonOneCallback listener = adapter.getListener();
            int size = selectedBeans.size();
            String totalSize = adapter.formatTotalSize(selectedBeans);
            ((CommonOneFragment) listener).updateSelectionState(size, totalSize, false);
         }
         return;
      }
      default: {
         DrareBexAdapter adapter = (DrareBexAdapter) listAdapter;
         CacheEntry bean = (CacheEntry) item;
         DrareBexAdapter.ContentItemHolder holder = (DrareBexAdapter.ContentItemHolder) viewHolder;
         UpgradeUtils.checkNotNullParameter(adapter, "this$0");
         UpgradeUtils.checkNotNullParameter(bean, "$bean");
         UpgradeUtils.checkNotNullParameter(holder, "$currentHolder");
         ArrayList selected = adapter.selected;
         // Same toggle for DrareBexAdapter's selected list and selectView, with no listener update
         // and no all-selected check.
         boolean contains = selected.contains(bean);
         ImageView selectView = holder.selectView;
         if (contains) {
            selected.remove(bean);
            selectView.setImageResource(R.drawable.storage_pic_unselect);
         } else {
            selected.add(bean);
            selectView.setImageResource(R.drawable.storage_pic_select);
         }
         return;
      }
      }
   }
}
