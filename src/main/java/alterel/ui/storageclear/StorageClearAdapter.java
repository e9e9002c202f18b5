/*
 * Fills the rows of a storage-cleanup list from a list of StorageItem rows and from the shared
 * scan results in CleanDataStore.state, binding each row by its StorageType (VIDEO, PIC, BIGFILE,
 * NULLDIRE or APK). onCreateViewHolder inflates one layout for every row and wraps it in a
 * StorageViewHolder. onBindViewHolder then sets the title, content and icon and branches on the
 * type. While the matching scan flag is false, a row shows a rotating loading arrow and hides its
 * size. Once the flag is true, it shows either the already-clean view or the content (thumbnails
 * for media, a count for NULLDIRE and APK), and for VIDEO, PIC and BIGFILE it launches a
 * background task on the IO dispatcher in the adapter's own coroutine scope.
 */
package alterel.ui.storageclear;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import com.welsalor.alteRel.R;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.List;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import store.CleanDataStore;

import app.model.NamedEntry;

import app.storage.BigFileSizeTask;
import app.storage.StorageClearPrepareTask;
import app.storage.StorageClearRefreshTask;
import app.storage.StorageItem;
import app.storage.StorageItemClickListener;
import app.storage.StorageViewHolder;

import storage.StorageType;

import image.ImageLoader;

/**
 * 存储页面的recycleView适配器
 */
public final class StorageClearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CoroutineScope{

    /**
     * Context used to load thumbnails through ImageLoader and to load the rotate animation.
     * Inflation does not use it; onCreateViewHolder uses the parent's context.
     */
    public final Context context;
    /**
     * Scope created once in the constructor. getCoroutineContext returns its context, so every
     * launchIn(this, ...) in onBindViewHolder runs in this scope.
     */
    public final CoroutineScope scope;
    /**
     * Row models in display order, kept as the same list reference the caller passed. getItemCount
     * reports 0 rows when it is null, so RecyclerView never asks to bind a position and
     * onBindViewHolder never reads a null list.
     */
    public final List<StorageItem> items;

    /**
     * Only the context is checked for null. The items list may be null, and that means an empty
     * adapter.
     */
    public StorageClearAdapter(Context mContext, ArrayList<StorageItem> items) {
        UpgradeUtils.checkParameterNotNull (mContext, "mContext");
        this.context = mContext;
        this.items = items;
        // Each adapter instance gets its own scope, so tasks launched from different adapters do
        // not share a coroutine context.
        this.scope = UpgradeUtils.createScope ();
    }

    /**
     * 统计所有分组中的文件路径总数
     */
    public static String countPaths(List list) {
        // Adds up the children of every group and returns the total as a decimal string. For
        // groups with 3 and 5 children the result is "8", and an empty list gives "0". Every
        // element must be a NamedEntry, because the cast happens as each element is read. A long
        // accumulator keeps large totals from overflowing an int.
        long count = 0L;
        for (NamedEntry group : (List<NamedEntry>) list) {
            count += (long) group.children.size();
        }
        return String.valueOf(count);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public int getItemCount() {
        // Reads the field once, so the null check and the size call use the same list.
        List<StorageItem> it = this.items;
        if (it != null) {
            return it.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpgradeUtils.checkParameterNotNull (holder, "holder");
        // The holder is wrapped in a mutable ObjectRef so the same reference can be handed to the
        // background tasks launched below. A holder that is not a StorageViewHolder gives a null
        // element, and then every view update and the click listener are skipped.
        final ObjectRef storageViewHolder = new ObjectRef();
        storageViewHolder.element = (holder instanceof StorageViewHolder ? (StorageViewHolder) holder : null);

        List<StorageItem> itemList = this.items;
        // Returns early only when position is larger than the list size. For example, with 3 items
        // position 4 returns here, and the click listener is not attached for that call.
        if (itemList.size() < position) {
            return;
        }

        StorageViewHolder storageHolder= ((StorageViewHolder) storageViewHolder.element);
        if (storageHolder!=null&&storageHolder.title!=null){
            // A null item at this position sets the title text to null instead of throwing.
            storageHolder.title.setText (itemList.get (position)==null?null:(itemList.get (position)).title);
        }
        StorageViewHolder storageHolder1= ((StorageViewHolder) storageViewHolder.element);
        if (storageHolder1!=null&&storageHolder1.content!=null){
            storageHolder1.content.setText(itemList.get (position)==null?null:(itemList.get (position)).getContent());
        }
        StorageViewHolder storageHolder2= ((StorageViewHolder) storageViewHolder.element);
        if (storageHolder2!=null&&storageHolder2.icon!=null){
            // iconRes is the drawable resource id for the row icon.
            storageHolder2.icon.setImageResource(itemList.get (position)==null?null:(itemList.get (position)).iconRes);
        }

        // When the item or its type is null, the switch is skipped, but the row still gets its
        // click listener at the end.
        StorageItem item = itemList.get (position);
        StorageType type = null;
        if (item != null){
            type = item.type;
        }
        if (type != null){
            switch (type){
                case VIDEO: {
                    // Until the video scan has finished, the else branch shows the loading state.
                    // After it finishes, this branch shows the result and starts the refresh task.
                    if (CleanDataStore.state.videoScanned){

                        StorageViewHolder storage = (StorageViewHolder) storageViewHolder.element;
                        // The loading drawable is replaced by the normal arrow, because the else
                        // branch may have set storage_loading on this same reused holder.
                        if (storage != null && (storage.arrow != null)){
                            (storage.arrow).setImageResource(R.drawable.storage_clear_arrow);
                        }
                        StorageViewHolder storage1 = (StorageViewHolder) storageViewHolder.element;
                        // The size view is made visible again, since the loading state hides it.
                        View view = (storage1 != null) ? (storage1.size) : null;
                        if ((view != null)){
                            view.setVisibility(View.VISIBLE);
                        }

                        // The video group list is held in an ObjectRef so the same list reference
                        // reaches StorageClearRefreshTask along with the holder.
                        final ObjectRef c = new ObjectRef();
                        // Each NamedEntry in this list carries its file paths in children, and
                        // only the first group is used for thumbnails below.
                        List data = CleanDataStore.state.getData(StorageType.VIDEO);
                        c.element = data;
                        // An empty media list shows alreadyClean and hides content. The non-empty
                        // branch hides alreadyClean and shows content.
                        if (((List) c.element).size () == 0){
                            StorageViewHolder storage2 = (StorageViewHolder) storageViewHolder.element;
                            View view1 = (storage2 != null) ? (storage2.alreadyClean) : null;
                            if ((view1 != null)){
                                view1.setVisibility(View.VISIBLE);
                            }

                            StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                            View view2 = (storage3 != null) ? (storage3.content) : null;
                            if ((view2 != null)){
                                view2.setVisibility(View.GONE);
                            }
                        }else {
                            StorageViewHolder storage2 = (StorageViewHolder) storageViewHolder.element;
                            View view1 = (storage2 != null) ? (storage2.alreadyClean) : null;
                            if (view1 != null){
                                view1.setVisibility(View.GONE);
                            }
                            View contentView = (storage2 != null) ? (storage2.content) : null;
                            if (contentView != null){
                                contentView.setVisibility(View.VISIBLE);
                            }
                            // Up to four thumbnails come from the first group's children at
                            // indices 0 to 3, each in its own try block. If the first group holds
                            // only 2 paths, the get(2) and get(3) calls throw and are swallowed.
                            // picOne and picTwo load, and picThree and picFour are left untouched
                            // by this bind.
                            try {
                                List path = ((NamedEntry) ((List) c.element).get (0)).children;
                                String file = (String) path.get (0);
                                StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                ImageLoader.loadPath ((this.context), (file), ((storage3 != null) ? (storage3.picOne) : null));

                            } catch (Exception ignored) {
                            }
                            // Second thumbnail, from children index 1 into picTwo. It is skipped
                            // silently if that index is absent.
                            try {
                                List path = ((NamedEntry) ((List) c.element).get (0)).children;
                                String file = (String) path.get (1);
                                StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                ImageLoader.loadPath ((this.context), (file), ((storage3 != null) ? (storage3.picTwo) : null));

                            } catch (Exception ignored) {
                            }
                            // Third thumbnail, from children index 2 into picThree.
                            try {
                                List path = ((NamedEntry) ((List) c.element).get (0)).children;
                                String file = (String) path.get (2);
                                StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                ImageLoader.loadPath ((this.context), (file), ((storage3 != null) ? (storage3.picThree) : null));

                            } catch (Exception ignored) {
                            }
                            // Fourth thumbnail, from children index 3 into picFour.
                            try {
                                List path = ((NamedEntry) ((List) c.element).get (0)).children;
                                String file = (String) path.get (3);
                                StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                ImageLoader.loadPath ((this.context), (file), ((storage3 != null) ? (storage3.picFour) : null));
                            } catch (Exception ignored) {
                            }
                        }
                        // Starts StorageClearRefreshTask on the IO dispatcher in this adapter's
                        // scope. It receives the adapter, the video data ref and the holder ref,
                        // and 2 is passed to launchIn as given. The task starts on every bind that
                        // reaches this point, whether the list is empty or not.
                        UpgradeUtils.launchIn (this, Dispatchers.getIO(), new StorageClearRefreshTask(this,c,storageViewHolder),2);
                        // Stops any rotation left on the arrow from an earlier loading-state bind
                        // of this reused holder.
                        StorageViewHolder storage5 = (StorageViewHolder) storageViewHolder.element;
                        if ((storage5 != null && (storage5.arrow != null))){
                            (storage5.arrow).clearAnimation();
                        }
                    }else {
                        // Loading state: the arrow shows storage_loading in place of the normal
                        // arrow.
                        StorageViewHolder storageHolder3 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageHolder3 != null) && ((storageHolder3.arrow != null))){
                            (storageHolder3.arrow).setImageResource(R.drawable.storage_loading);
                        }

                        // Size is hidden while scanning, because it has no value to show yet.
                        StorageViewHolder storageHolder4 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageHolder4 != null) && ((storageHolder4.size != null))){
                            (storageHolder4.size).setVisibility(View.GONE);
                        }

                        // rotate_anim is loaded again on every bind and started on the arrow. The
                        // clearAnimation call in the scanned branch stops it on a later bind.
                        Animation animations = AnimationUtils.loadAnimation (this.context, R.anim.rotate_anim);
                        if ((animations != null)){
                            StorageViewHolder storage = (StorageViewHolder) storageViewHolder.element;
                            if ((storage != null) && ((storage.arrow != null))){
                                (storage.arrow).startAnimation(animations);
                            }
                        }else {
                            StorageViewHolder storage = (StorageViewHolder) storageViewHolder.element;
                            if ((storage != null) && (storage.arrow != null)){
                                (storage.arrow).setAnimation(animations);
                            }
                            StorageViewHolder storage5 = (StorageViewHolder) storageViewHolder.element;
                            if ((storage5 != null) && ((storage5.arrow != null))){
                                (storage5.arrow).startAnimation(animations);
                            }
                        }
                    }
                    // Both VIDEO states, scanning or scanned, show the mediaPic area. BIGFILE,
                    // NULLDIRE and APK hide it, so recycled holders switch correctly between
                    // types.
                    StorageViewHolder storageHolder5 = ((StorageViewHolder) storageViewHolder.element);
                    View holder1 = ((storageHolder5 != null) ? storageHolder5.mediaPic : null);
                    if ((holder1 != null)){
                        holder1.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case PIC:{
                    // PIC follows the same layout as VIDEO but checks its own flag, picScanned,
                    // and uses StorageClearPrepareTask instead of the refresh task.
                    if (CleanDataStore.state.picScanned){
                        StorageViewHolder storage = (StorageViewHolder) storageViewHolder.element;
                        if ((storage != null) && (storage.arrow != null)){
                            (storage.arrow).setImageResource(R.drawable.storage_clear_arrow);
                        }
                        StorageViewHolder storage1 = (StorageViewHolder) storageViewHolder.element;
                        View view3 = (storage1 != null) ? (storage1.size) : null;
                        if ((view3 != null)){
                            view3.setVisibility(View.VISIBLE);
                        }
                        // The picture group list is held in an ObjectRef so
                        // StorageClearPrepareTask sees the same list reference as this bind.
                        final ObjectRef d = new ObjectRef();
                        List data1 = CleanDataStore.state.getData(StorageType.PIC);
                        d.element = data1;
                        // An empty picture list shows the already-clean view and hides content,
                        // the same as VIDEO.
                        if (((List) d.element).size() == 0){
                            StorageViewHolder storage2 = (StorageViewHolder) storageViewHolder.element;
                            View view4 = (storage2 != null) ? (storage2.alreadyClean) : null;
                            if ((view4 != null)){
                                view4.setVisibility(View.VISIBLE);
                            }

                            StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                            View view5 = (storage3 != null) ? (storage3.content) : null;
                            if ((view5 != null)){
                                view5.setVisibility(View.GONE);
                            }
                        }else {
                            StorageViewHolder storage2 = (StorageViewHolder) storageViewHolder.element;
                            View view4 = (storage2 != null) ? (storage2.alreadyClean) : null;
                            if ((view4 != null)){
                                view4.setVisibility(View.GONE);
                            }
                            View contentView = (storage2 != null) ? (storage2.content) : null;
                            if (contentView != null){
                                contentView.setVisibility(View.VISIBLE);
                            }

                            try {
                                // Build.VERSION_CODES.Q is API 29, the same value the next three
                                // blocks compare against. On API 29 and above, each child string
                                // is parsed as a Uri and loaded with loadUri. Below API 29, it is
                                // treated as a file path and loaded with loadPath.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    List images = ((NamedEntry) ((List) d.element).get (0)).children;
                                    Uri uri = Uri.parse ((String) images.get (0));
                                    StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                    ImageLoader.loadUri(this.context,uri,(storage3 != null) ? (storage3.picOne) : null);
                                }else {
                                    List images = ((NamedEntry) ((List) d.element).get (0)).children;
                                    String path =  (String)images.get (0);
                                    StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                    ImageLoader.loadPath(this.context,path,(storage3 != null) ? (storage3.picOne) : null);
                                }
                            } catch (Exception ignored) {
                            }
                            // Second picture thumbnail, from index 1. It uses the same Uri-or-path
                            // split and is skipped if the index is absent.
                            try {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    List images = ((NamedEntry) ((List) d.element).get (0)).children;
                                    Uri uri = Uri.parse ((String) images.get (1));
                                    StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                    ImageLoader.loadUri(this.context,uri,(storage3 != null) ? (storage3.picTwo) : null);
                                }else {
                                    List images = ((NamedEntry) ((List) d.element).get (0)).children;
                                    String path =  (String)images.get (1);
                                    StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                    ImageLoader.loadPath(this.context,path,(storage3 != null) ? (storage3.picTwo) : null);
                                }
                            } catch (Exception ignored) {
                            }
                            // Third picture thumbnail, from index 2 into picThree.
                            try {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    List images = ((NamedEntry) ((List) d.element).get (0)).children;
                                    Uri uri = Uri.parse ((String) images.get (2));
                                    StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                    ImageLoader.loadUri(this.context,uri,(storage3 != null) ? (storage3.picThree) : null);
                                }else {
                                    List images = ((NamedEntry) ((List) d.element).get (0)).children;
                                    String path =  (String)images.get (2);
                                    StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                    ImageLoader.loadPath(this.context,path,(storage3 != null) ? (storage3.picThree) : null);
                                }
                            } catch (Exception ignored) {
                            }
                            // Fourth picture thumbnail, from index 3 into picFour.
                            try {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    List images = ((NamedEntry) ((List) d.element).get (0)).children;
                                    Uri uri = Uri.parse ((String) images.get (3));
                                    StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                    ImageLoader.loadUri(this.context,uri,(storage3 != null) ? (storage3.picFour) : null);
                                }else {
                                    List images = ((NamedEntry) ((List) d.element).get (0)).children;
                                    String path =  (String)images.get (3);
                                    StorageViewHolder storage3 = (StorageViewHolder) storageViewHolder.element;
                                    ImageLoader.loadPath(this.context,path,(storage3 != null) ? (storage3.picFour) : null);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // Starts StorageClearPrepareTask on the IO dispatcher with the adapter,
                        // the picture data ref and the holder ref, and 2 is passed to launchIn as
                        // given.
                        UpgradeUtils.launchIn (this,Dispatchers.getIO(),new StorageClearPrepareTask(this,d,storageViewHolder),2);
                        // Clears any loading rotation still running on this reused holder's arrow.
                        StorageViewHolder storage5 = (StorageViewHolder) storageViewHolder.element;
                        if ((storage5 != null) && ((storage5.arrow != null))){
                            (storage5.arrow).clearAnimation();
                        }
                    }else {
                        // Picture scan still running: the arrow shows the loading drawable, the
                        // size is hidden, and the rotation starts below.
                        StorageViewHolder storage7 = (StorageViewHolder) storageViewHolder.element;
                        if ((storage7 != null) && (storage7.arrow != null)){
                            (storage7.arrow).setImageResource(R.drawable.storage_loading);
                        }

                        StorageViewHolder storage8 = (StorageViewHolder) storageViewHolder.element;
                        if ((storage8 != null) && ((storage8.size != null))){
                            (storage8.size).setVisibility(View.GONE);
                        }

                        // The rotation is loaded with the adapter context on each bind, as in the
                        // VIDEO branch.
                        Animation animation1 = AnimationUtils.loadAnimation (this.context, R.anim.rotate_anim);
                        if (animation1 != null){
                            StorageViewHolder storage9 = (StorageViewHolder) storageViewHolder.element;
                            if ((storage9 != null) && (storage9.arrow != null)){
                                (storage9.arrow).startAnimation(animation1);
                            }

                        }else {
                            StorageViewHolder storage11 = (StorageViewHolder) storageViewHolder.element;
                            if ((storage11 != null) && (storage11.arrow != null)){
                                (storage11.arrow).setAnimation(animation1);
                            }

                            StorageViewHolder storage10 = (StorageViewHolder) storageViewHolder.element;
                            if ((storage10 != null) && ((storage10.arrow != null))){
                                (storage10.arrow).startAnimation(animation1);
                            }
                        }
                    }
                    // The PIC row keeps mediaPic visible in both states, as VIDEO does.
                    StorageViewHolder storageViewHolder1 = (StorageViewHolder) storageViewHolder.element;
                    View view = (storageViewHolder1 != null) ? (storageViewHolder1.mediaPic) : null;
                    if ((view != null)){
                        view.setVisibility(View.VISIBLE);
                    }
                    break;
                }

                case BIGFILE:{

                    // BIGFILE, NULLDIRE and APK all check the same fileScanned flag, so one flag
                    // change moves all three rows out of loading on their next bind.
                    if (CleanDataStore.state.fileScanned){
                        StorageViewHolder storageViewHolder1 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageViewHolder1 != null) && ((storageViewHolder1.arrow != null))){
                            (storageViewHolder1.arrow).setImageResource(R.drawable.storage_clear_arrow);
                        }
                        StorageViewHolder storageViewHolder2 = ((StorageViewHolder) storageViewHolder.element);
                        View view6 = ((storageViewHolder2 != null) ? storageViewHolder2.size : null);
                        if ((view6 != null)){
                            view6.setVisibility(View.VISIBLE);
                        }

                        // This check uses getItems, not getData. It picks between already-clean
                        // and content, loads no thumbnails, and leaves the size text for
                        // BigFileSizeTask to fill.
                        if (CleanDataStore.state.getItems(StorageType.BIGFILE).size () == 0){
                            StorageViewHolder storage12 = (StorageViewHolder) storageViewHolder.element;
                            View view7 = (storage12 != null) ? (storage12.alreadyClean) : null;
                            if ((view7 != null)){
                                view7.setVisibility(View.VISIBLE);
                            }

                            StorageViewHolder storage13 = (StorageViewHolder) storageViewHolder.element;
                            View view8 = (storage13 != null) ? (storage13.content) : null;
                            if ((view8 != null)){
                                view8.setVisibility(View.GONE);
                            }
                        }else {
                            // Non-empty big-file list: the already-clean view is hidden and
                            // content is shown, with no size text set on this path.
                            StorageViewHolder storage13 = (StorageViewHolder) storageViewHolder.element;
                            View view7 = (storage13 != null) ? (storage13.alreadyClean) : null;
                            if ((view7 != null)){
                                view7.setVisibility(View.GONE);
                            }
                            View contentView = (storage13 != null) ? (storage13.content) : null;
                            if (contentView != null){
                                contentView.setVisibility(View.VISIBLE);
                            }

                        }
                        // BigFileSizeTask gets only the adapter and the holder ref, with no data
                        // ref, and 2 is passed to launchIn as given.
                        UpgradeUtils.launchIn (this,Dispatchers.getIO(),new BigFileSizeTask(
                                this,
                                storageViewHolder
                        ),2);
                        // Stops any loading rotation left on the arrow.
                        StorageViewHolder storage14 = (StorageViewHolder) storageViewHolder.element;
                        if ((storage14 != null) && ((storage14.arrow != null))){
                            (storage14.arrow).clearAnimation();
                        }
                    }else {
                        // File scan not finished: the loading drawable, a hidden size and a
                        // rotating arrow, the same as the other types.
                        StorageViewHolder storageViewHolder1 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageViewHolder1 != null) && ((storageViewHolder1.arrow != null))){
                            (storageViewHolder1.arrow).setImageResource(R.drawable.storage_loading);
                        }

                        StorageViewHolder storageViewHolder2 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageViewHolder2 != null) && ((storageViewHolder2.size != null))){
                            (storageViewHolder2.size).setVisibility(View.GONE);
                        }

                        // The rotate_anim resource is loaded with the adapter context for the
                        // big-file loading state.
                        Animation storage15 = AnimationUtils.loadAnimation (this.context,R.anim.rotate_anim);
                        if (storage15 != null){
                            StorageViewHolder storageViewHolder5 = (StorageViewHolder) storageViewHolder.element;
                            if ((storageViewHolder5 != null) && (storageViewHolder5.arrow!= null)){
                                (storageViewHolder5.arrow).startAnimation(storage15);
                            }
                        }else {
                            StorageViewHolder storageViewHolder6 = ((StorageViewHolder) storageViewHolder.element);
                            if ((storageViewHolder6 != null) && ((storageViewHolder6.arrow != null))){
                                (storageViewHolder6.arrow).setAnimation(storage15);
                            }
                            StorageViewHolder storageViewHolder7 = (StorageViewHolder) storageViewHolder.element;
                            if ((storageViewHolder7 != null) && (storageViewHolder7.arrow!= null)){
                                (storageViewHolder7.arrow).startAnimation(storage15);
                            }
                        }
                    }
                    // File-based rows have no thumbnails, so mediaPic is hidden in both states.
                    StorageViewHolder storageViewHolder8 = (StorageViewHolder) storageViewHolder.element;
                    View storage16 = (storageViewHolder8 != null) ? (storageViewHolder8.mediaPic) : null;
                    if (storage16 != null){
                        storage16.setVisibility(View.GONE);
                    }
                    break;
                }

                case NULLDIRE:{

                    // Same fileScanned flag as BIGFILE. Here the size text is computed directly
                    // from the list length, and no background task is launched.
                    if (CleanDataStore.state.fileScanned){
                        StorageViewHolder storageViewHolder1 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageViewHolder1 != null) && (storageViewHolder1.arrow != null)){
                            (storageViewHolder1.arrow).setImageResource(R.drawable.storage_clear_arrow);
                        }
                        StorageViewHolder storageViewHolder2 = ((StorageViewHolder) storageViewHolder.element);
                        View storage17 = (storageViewHolder2 != null) ? (storageViewHolder2.size) : null;
                        if (storage17 != null){
                            storage17.setVisibility(View.VISIBLE);
                        }

                        // The list is read once and used both for the empty check and for the
                        // count shown below.
                        List fils2 = CleanDataStore.state.getItems(StorageType.NULLDIRE);
                        // Zero items shows the already-clean view and hides content, and the size
                        // still shows the count 0.
                        if (fils2.size() == 0){
                            StorageViewHolder storage18 = (StorageViewHolder) storageViewHolder.element;
                            View storage19 = (storage18 != null) ? (storage18.alreadyClean) : null;
                            if (storage19 != null){
                                storage19.setVisibility(View.VISIBLE);
                            }

                            StorageViewHolder storage20 = (StorageViewHolder) storageViewHolder.element;
                            View storage21 = (storage20 != null) ? (storage20.content) : null;
                            if ((storage21 != null)){
                                storage21.setVisibility(View.GONE);
                            }
                        }else {
                            StorageViewHolder storage18 = (StorageViewHolder) storageViewHolder.element;
                            View storage19 = (storage18 != null) ? (storage18.alreadyClean) : null;
                            if (storage19 != null){
                                storage19.setVisibility(View.GONE);
                            }
                            View contentView = (storage18 != null) ? (storage18.content) : null;
                            if (contentView != null){
                                contentView.setVisibility(View.VISIBLE);
                            }
                        }

                        StorageViewHolder storage22 = (StorageViewHolder) storageViewHolder.element;
                        if ((storage22 != null)){
                            if ((storage22.size!= null)){
                                // The size text is the item count followed by the suffix 个. For
                                // example, 12 entries show "12个" and an empty list shows "0个".
                                String text = new StringBuilder().append(String.valueOf (fils2.size())).append("个").toString();
                                storage22.size.setText(text);
                            }
                        }
                        // Stops any leftover loading rotation on this reused holder.
                        StorageViewHolder storage23 = (StorageViewHolder) storageViewHolder.element;
                        if ((storage23 != null) && ((storage23.arrow!= null))){
                            (storage23.arrow).clearAnimation();
                        }
                    }else {
                        // File scan still running: the NULLDIRE row shows the loading arrow and a
                        // hidden size, like the other file-based rows.
                        StorageViewHolder storageViewHolder1 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageViewHolder1 != null) && ((storageViewHolder1.arrow != null))){
                            (storageViewHolder1.arrow).setImageResource(R.drawable.storage_loading);
                        }

                        StorageViewHolder storageViewHolder2 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageViewHolder2 != null) && ((storageViewHolder2.size != null))){
                            (storageViewHolder2.size).setVisibility(View.GONE);
                        }

                        // Starts the rotation for the NULLDIRE loading state.
                        Animation storage24 = AnimationUtils.loadAnimation (this.context,R.anim.rotate_anim);
                        if (storage24 != null){
                            StorageViewHolder storageViewHolder5 = (StorageViewHolder) storageViewHolder.element;
                            if ((storageViewHolder5 != null) && (storageViewHolder5.arrow!= null)){
                                (storageViewHolder5.arrow).startAnimation(storage24);
                            }
                        }else {
                            StorageViewHolder storageViewHolder6 = ((StorageViewHolder) storageViewHolder.element);
                            if ((storageViewHolder6 != null) && ((storageViewHolder6.arrow != null))){
                                (storageViewHolder6.arrow).setAnimation(storage24);
                            }
                            StorageViewHolder storageViewHolder7 = (StorageViewHolder) storageViewHolder.element;
                            if ((storageViewHolder7 != null) && (storageViewHolder7.arrow!= null)){
                                (storageViewHolder7.arrow).startAnimation(storage24);
                            }
                        }
                    }
                    // mediaPic is hidden for NULLDIRE rows in both states.
                    StorageViewHolder individual25 = (StorageViewHolder) storageViewHolder.element;
                    View storage26 = (individual25 != null) ? (individual25.mediaPic) : null;
                    if ((storage26 != null)){
                        storage26.setVisibility(View.GONE);
                    }
                    break;
                }

                case APK:{
                    // APK binds exactly like NULLDIRE: it uses the shared fileScanned flag, sets
                    // the count text synchronously, and starts no task.
                    if (CleanDataStore.state.fileScanned){
                        StorageViewHolder storageViewHolder1 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageViewHolder1 != null) && (storageViewHolder1.arrow != null)){
                            (storageViewHolder1.arrow).setImageResource(R.drawable.storage_clear_arrow);
                        }
                        StorageViewHolder storageViewHolder2 = ((StorageViewHolder) storageViewHolder.element);
                        View storage32 = (storageViewHolder2 != null) ? (storageViewHolder2.size) : null;
                        if ((storage32 != null)){
                            storage32.setVisibility(View.VISIBLE);
                        }

                        // The APK list is read once for both the empty check and the count text.
                        List fils2 = CleanDataStore.state.getItems(StorageType.APK);
                        if (fils2.size() == 0){
                            StorageViewHolder storage33 = (StorageViewHolder) storageViewHolder.element;
                            View storage34 = (storage33 != null) ? (storage33.alreadyClean) : null;
                            if ((storage34 != null)){
                                storage34.setVisibility(View.VISIBLE);
                            }

                            StorageViewHolder storage35 = (StorageViewHolder) storageViewHolder.element;
                            View storage36 = (storage35 != null) ? (storage35.content) : null;
                            if ((storage36 != null)){
                                storage36.setVisibility(View.GONE);
                            }
                        }else {
                            StorageViewHolder storage33 = (StorageViewHolder) storageViewHolder.element;
                            View storage34 = (storage33 != null) ? (storage33.alreadyClean) : null;
                            if ((storage34 != null)){
                                storage34.setVisibility(View.GONE);
                            }
                            View contentView = (storage33 != null) ? (storage33.content) : null;
                            if (contentView != null){
                                contentView.setVisibility(View.VISIBLE);
                            }
                        }

                        StorageViewHolder storage37 = (StorageViewHolder) storageViewHolder.element;
                        if ((storage37 != null)){
                            if ((storage37.size!= null)){
                                // Builds the count text, for example 4 APK entries show "4个".
                                String text = new StringBuilder().append(String.valueOf (fils2.size())).append("个").toString();
                                storage37.size.setText(text);
                            }
                        }
                        // Clears the loading rotation once APK results are shown.
                        StorageViewHolder storage38 = (StorageViewHolder) storageViewHolder.element;
                        if ((storage38 != null) && ((storage38.arrow!= null))){
                            (storage38.arrow).clearAnimation();
                        }
                    }else {
                        // File scan not finished: the APK row shows the loading arrow and hides
                        // its size.
                        StorageViewHolder storageViewHolder1 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageViewHolder1 != null) && ((storageViewHolder1.arrow != null))){
                            (storageViewHolder1.arrow).setImageResource(R.drawable.storage_loading);
                        }

                        StorageViewHolder storageViewHolder2 = ((StorageViewHolder) storageViewHolder.element);
                        if ((storageViewHolder2 != null) && ((storageViewHolder2.size != null))){
                            (storageViewHolder2.size).setVisibility(View.GONE);
                        }

                        // Starts the rotation for the APK loading state.
                        Animation storage39 = AnimationUtils.loadAnimation (this.context,R.anim.rotate_anim);
                        if (storage39 != null){
                            StorageViewHolder storageViewHolder5 = (StorageViewHolder) storageViewHolder.element;
                            if ((storageViewHolder5 != null) && (storageViewHolder5.arrow!= null)){
                                (storageViewHolder5.arrow).startAnimation(storage39);
                            }
                        }else {
                            StorageViewHolder storageViewHolder6 = ((StorageViewHolder) storageViewHolder.element);
                            if ((storageViewHolder6 != null) && ((storageViewHolder6.arrow != null))){
                                (storageViewHolder6.arrow).setAnimation(storage39);
                            }
                            StorageViewHolder storageViewHolder7 = (StorageViewHolder) storageViewHolder.element;
                            if ((storageViewHolder7 != null) && (storageViewHolder7.arrow!= null)){
                                (storageViewHolder7.arrow).startAnimation(storage39);
                            }
                        }
                    }
                    // mediaPic is hidden for APK rows in both states.
                    StorageViewHolder storageViewHolder8 = (StorageViewHolder) storageViewHolder.element;
                    View storage40 = (storageViewHolder8 != null) ? (storageViewHolder8.mediaPic) : null;
                    if ((storage40 != null)){
                        storage40.setVisibility(View.GONE);
                    }
                    break;
                }
                // Any other type gets only the title, content and icon set above, and its arrow,
                // size and visibility views are left as the reused holder had them.
                default:
                    break;
            }
        }
        // A new StorageItemClickListener replaces any earlier one on each bind. It is built with
        // the adapter, the position captured at bind time, and the value 0.
        RecyclerView.ViewHolder it = (StorageViewHolder) storageViewHolder.element;
        if ((it != null && (it.itemView)!= null)){
            View itemView = it.itemView;
            itemView.setOnClickListener(new StorageItemClickListener(this,position,0));
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UpgradeUtils.checkParameterNotNull (parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so the layout params from the layout file apply.
        View itemView = LayoutInflater.from(parent.getContext ()).inflate (R.layout.storage_clear_activity_item,parent,false);
        UpgradeUtils.checkExpressionValueNotNull(itemView, "from(parent.context).inf…vity_item, parent, false)");
        // StorageViewHolder is built from the inflated row and supplies the title, content, icon,
        // arrow, size, alreadyClean, mediaPic and pic views used in binding.
        return new StorageViewHolder(
                itemView
        );
    }


}
