/*
 * Adapter for the junk-clean list: it renders each AppGroup as a pinned, expandable header
 * followed by its items, with view type 0 for headers and 1 for items. Selection lives in
 * categorySets, where each category code maps to the set of items currently checked. Binding
 * compares group items against that set to choose full, partial or empty check icons. updateSizes
 * sums only the checked items per category, stores each sum on the matching group and writes the
 * formatted total into the owning NewMireRia. Header and item check listeners receive the same set
 * and this adapter.
 */
package alterel.ui.newjunkclean;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alterel.view.pinnedheader.PinnedHeaderExpandBaseAdapter;

import com.welsalor.alteRel.R;

import app.common.ByteSize;
import app.common.MediaItem;

import image.ImageLoader;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.mireria.ui.DelayedRefreshClickListener;
import app.mireria.ui.GroupViewHolder;
import app.mireria.ui.ItemLogClickListener;
import app.mireria.ui.ItemViewHolder;
import mireria.MireRiaCallback;
import app.mireria.ui.SelectGroupClickListener;
import app.mireria.ui.SelectItemClickListener;

import model.AppGroup;
import model.ItemPosition;

import state.CleanState;
import scan.ScanHolder;

import app.garlaria.data.GarlaRiaUtils;

public class NewMireRiaAdapter extends PinnedHeaderExpandBaseAdapter<AppGroup, RecyclerView.ViewHolder> {

   public MireRiaCallback listener;
   public Activity activity;
   /**
    * Must hold a set for each of the keys 1 to 5 before updateSizes or binding runs, because both
    * fetch and iterate these sets without a null check.
    */
   public SparseArray<Set> categorySets; // HashSet values

   /**
    * Returns the assigned sets when present; otherwise builds a fresh map in which four categories
    * select every item in ScanHolder.state and pictures select none, without storing it in
    * categorySets.
    */
   public final SparseArray<Set> getSelectedSets() {
      SparseArray<Set> sets = this.categorySets;
      if (sets != null) {
         return sets;
      } else {
         SparseArray<Set> sparseArray = new SparseArray<>();
         HashSet hashSet = new HashSet();
         HashSet hashSet2 = new HashSet();
         HashSet hashSet3 = new HashSet();
         HashSet hashSet4 = new HashSet();
         HashSet hashSet5 = new HashSet();
         CleanState cleanState = ScanHolder.state;
         hashSet.addAll(cleanState.dataCacheGroups);
         hashSet2.addAll(cleanState.tempFiles);
         hashSet3.addAll(cleanState.matchedGroups);
         hashSet4.addAll(cleanState.matchedFiles);
         sparseArray.put(1, hashSet);
         sparseArray.put(3, hashSet2);
         sparseArray.put(4, hashSet3);
         sparseArray.put(2, hashSet4);
         sparseArray.put(5, hashSet5);
         return sparseArray;
      }
   }

   /**
    * Sizes reflect only checked items, not whole groups; for example, checked temp files of 1000
    * and 2000 bytes give the category-3 group a size of 3000.
    */
   public final void updateSizes() {
      Set hashSet = (Set) this.categorySets.get(1);
      Set hashSet2 = (Set) this.categorySets.get(3);
      Set hashSet3 = (Set) this.categorySets.get(4);
      Set hashSet4 = (Set) this.categorySets.get(2);
      Set hashSet5 = (Set) this.categorySets.get(5);
      long sum1 = 0;
      // App cache (1) and public cache (4) entries are summed from their position field, while the
      // other categories use size, matching what the item rows display.
      for (Object obj : hashSet) {
         sum1 += ((MediaItem) obj).position;
      }
      long sum2 = 0;
      for (Object obj : hashSet2) {
         sum2 += ((MediaItem) obj).size;
      }
      long sum3 = 0;
      for (Object obj : hashSet3) {
         sum3 += ((MediaItem) obj).position;
      }
      long sum4 = 0;
      for (Object obj : hashSet4) {
         sum4 += ((MediaItem) obj).size;
      }
      long sum5 = 0;
      for (Object obj : hashSet5) {
         sum5 += ((MediaItem) obj).size;
      }
      // Each group gets the sum for its category code; a group with any other code keeps its
      // previous size.
      for (int i = 0; i < this.groups.size(); i++) {
         AppGroup appGroup = (AppGroup) this.groups.get(i);
         int type = appGroup.category;
         if (type == 1) {
            appGroup.size = sum1;
         } else if (type == 3) {
            appGroup.size = sum2;
         } else if (type == 4) {
            appGroup.size = sum3;
         } else if (type == 2) {
            appGroup.size = sum4;
         } else if (type == 5) {
            appGroup.size = sum5;
         }
      }
      MireRiaCallback mireRiaCallback = this.listener;
      if (mireRiaCallback != null) {
         // The total covers all five categories; for example, if autoScale yields 1.5 the "#0.00"
         // pattern shows "1.50", and the unit enum's name goes beside it.
         long totalSize = sum1 + sum2 + sum3 + sum4 + sum5;
         // Assumes the listener is a NewMireRia.
         NewMireRia newMireRia = (NewMireRia) mireRiaCallback;
         ByteSize byteSize = ByteSize.autoScale(totalSize);
         DecimalFormat decimalFormat = new DecimalFormat("#0.00");
         newMireRia.totalSizeView.setText(decimalFormat.format(byteSize.size));
         newMireRia.sizeUnitView.setText(byteSize.unit.name());
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      int type = getItemViewType(i);
      SparseArray sparseArray = this.positions;
      if (type == 0) {
         // Maps the adapter position to the index of the group it belongs to.
         int sizeForPosition = ((ItemPosition) sparseArray.get(i)).groupIndex;
         GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
         List list = ((AppGroup) this.groups.get(sizeForPosition)).items;
         int category = ((AppGroup) this.groups.get(sizeForPosition)).category;
         Set hashSet = (Set) this.categorySets.get(category);
         // All items checked shows the full icon; an empty group also counts as all checked, since
         // containsAll of an empty list is true.
         if (hashSet.containsAll(list)) {
            groupViewHolder.checkIcon.setImageResource(R.drawable.icon_check_on);
         } else if (hashSet.size() > 0) {
            groupViewHolder.checkIcon.setImageResource(R.drawable.icon_check_part);
         } else {
            groupViewHolder.checkIcon.setImageResource(R.drawable.icon_check_off);
         }
         if (category == 1) {
            groupViewHolder.titleIcon.setBackgroundResource(R.drawable.junk_apk_cache);
         } else if (category == 2) {
            groupViewHolder.titleIcon.setBackgroundResource(R.drawable.junk_log_cache);
         } else if (category == 3) {
            groupViewHolder.titleIcon.setBackgroundResource(R.drawable.junk_temp_cache);
         } else if (category == 4) {
            groupViewHolder.titleIcon.setBackgroundResource(R.drawable.junk_app_cache);
         } else if (category == 5) {
            groupViewHolder.titleIcon.setBackgroundResource(R.drawable.storage_pic);
         }
         long size = ((AppGroup) this.groups.get(sizeForPosition)).size;
         groupViewHolder.sizeText.setText(ByteSize.formatSize(size));
         String text = ((AppGroup) this.groups.get(sizeForPosition)).title;
         groupViewHolder.titleText.setText(text);
         // An expanded group shows the down arrow and a collapsed one the up arrow.
         int icon = ((AppGroup) this.groups.get(sizeForPosition)).expanded ? R.drawable.expand_down : R.drawable.expand_up;
         groupViewHolder.expandIcon.setImageResource(icon);
         // Listeners are recreated on every bind so a recycled holder always acts on the group now
         // shown in it.
         groupViewHolder.itemView.setOnClickListener(new DelayedRefreshClickListener(this, sizeForPosition));
         SelectGroupClickListener selectGroupClickListener = new SelectGroupClickListener(this, hashSet, list, groupViewHolder);
         groupViewHolder.checkIcon.setOnClickListener(selectGroupClickListener);
      } else if (getItemViewType(i) == 1) {
         ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
         int sizeForPosition = ((ItemPosition) sparseArray.get(i)).groupIndex;
         int posInGroup = ((ItemPosition) sparseArray.get(i)).childIndex;
         int category = ((AppGroup) this.groups.get(sizeForPosition)).category;
         Set hashSet = (Set) this.categorySets.get(category);
         MediaItem mediaFile = (MediaItem) ((AppGroup) this.groups.get(sizeForPosition)).items.get(posInGroup);
         if (hashSet.contains(mediaFile)) {
            itemViewHolder.checkBox.setImageResource(R.drawable.icon_check_on);
         } else {
            itemViewHolder.checkBox.setImageResource(R.drawable.icon_check_off);
         }
         // Holders are recycled, so the image and background are cleared first to keep a previous
         // row's icon or thumbnail from showing.
         itemViewHolder.icon.setImageResource(R.color.transparent);
         itemViewHolder.icon.setBackgroundResource(R.color.transparent);
         TextView text2 = itemViewHolder.size;
         TextView text = itemViewHolder.text;
         if (category != 1 && category != 4) {
            if (category == 2) {
               text.setText(mediaFile.album);
               text2.setText(ByteSize.formatSize(mediaFile.size));
               itemViewHolder.icon.setBackgroundResource(R.drawable.myfolder);
            } else if (category == 5) {
               text.setText(mediaFile.album);
               text2.setText(ByteSize.formatSize(mediaFile.size));
               // Picture thumbnails load from the content URI when one exists and otherwise from
               // the title field used as a file path.
               if (mediaFile.uri != null) {
                  ImageLoader.loadUri(this.activity, mediaFile.uri, itemViewHolder.icon);
               } else {
                  ImageLoader.loadPath(this.activity, mediaFile.title, itemViewHolder.icon);
               }
            } else {
               text.setText(mediaFile.album);
               text2.setText(ByteSize.formatSize(mediaFile.size));
               itemViewHolder.icon.setBackgroundResource(R.drawable.file_temp);
            }
         } else {
            // app and public cache entries carry their own icon
            itemViewHolder.icon.setBackground(mediaFile.icon);
            text.setText(mediaFile.mimeType);
            // Uses the position field as the byte count, the same field updateSizes sums for these
            // categories.
            text2.setText(ByteSize.formatSize(mediaFile.position));
         }
         // The item listener gets the category's set so checking a row edits the same set used for
         // the header icon and the size sums.
         SelectItemClickListener selectItemClickListener = new SelectItemClickListener(this, hashSet, mediaFile, itemViewHolder);
         itemViewHolder.checkBox.setOnClickListener(selectItemClickListener);
         itemViewHolder.itemView.setOnClickListener(new ItemLogClickListener(mediaFile));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      RecyclerView.ViewHolder viewHolder = null;
      // Header rows use view type 0 and item rows type 1; any other type gets a null holder.
      if (i == 0) {
         viewHolder = new GroupViewHolder(GarlaRiaUtils.inflate(viewGroup, R.layout.junk_clean_title_item, viewGroup, false));
      } else if (i == 1) {
         viewHolder = new ItemViewHolder(GarlaRiaUtils.inflate(viewGroup, R.layout.junk_clean_item, viewGroup, false));
      }
      return viewHolder;
   }
}
