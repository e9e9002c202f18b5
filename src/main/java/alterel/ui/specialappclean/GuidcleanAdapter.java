/*
 * Drives a RecyclerView list of cleaning categories, where each row is a CleanItem whose file type
 * decides which selection lists, previews and scan routine the row uses. onCreateViewHolder
 * inflates one row layout into a StorageViewHolder. onBindViewHolder fills the title, content and
 * icon, then branches on the item's FileType and on a per-type flag read from the shared
 * FileGroups.instance. When the flag is set, the row shows a static arrow and size text, joins the
 * pending, selected and all lists for that type, shows either an already-clean layout or up to
 * four image previews, and hands the joined list and the holder to a scan launcher. When the flag
 * is clear, the arrow shows a loading drawable and rotates. The context and data fields must be
 * assigned before the list is laid out, because getItemCount and every bind read them through
 * accessors that throw while they are null, and the adapter acts as a CoroutineScope by delegating
 * to a scope it builds once.
 */
package alterel.ui.specialappclean;

import app.common.ByteSize;
import app.common.MediaItem;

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

import files.FileType;

import com.welsalor.alteRel.R;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import groups.FileGroups;

import app.clean.scan.ScanAdsSuspendKt;
import app.clean.scan.ScanAppsSuspendKt;
import app.clean.scan.ScanCacheSuspendKt;
import app.clean.scan.ScanResidueSuspendKt;
import app.clean.scan.ScanTempSuspendKt;
import app.clean.scan.ItemClickListener;
import app.clean.scan.CleanItem;
import app.clean.scan.StorageViewHolder;

import app.model.SelectionLists;

import image.ImageLoader;


/**
 * RecyclerView adapter that is also a CoroutineScope, so passing this to the scan launch helpers
 * gives them the coroutine context of the scope field.
 */
public final class GuidcleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CoroutineScope {

    /**
     * Owning activity, used as the Context for image loading and for loading the rotation
     * animation. It is read only through getContext, which throws while the field is still null,
     * so assign it before the first layout pass.
     */
    public GuidcleanActivity context;
    /**
     * Row data, kept as a raw ArrayList. Each element is cast to CleanItem in onBindViewHolder,
     * and a null element is tolerated there. It is read through getData, which throws while the
     * field is unset, and getItemCount returns its size.
     */
    public ArrayList data;
    /**
     * Built once per adapter by UpgradeUtils.createMainScope. getCoroutineContext returns this
     * scope's context, so every coroutine started with the adapter as its scope shares this one
     * context.
     */
    public final CoroutineScope scope = UpgradeUtils.createMainScope();

    /**
     * Non-null accessor for the context field: it returns the activity when set and otherwise
     * reports an uninitialized property under the name mContext. The trailing throw null means a
     * NullPointerException follows even if the helper were to return, so callers never receive
     * null.
     */
    public final Context getContext() {
        GuidcleanActivity guidcleanactivity = this.context;
        if (guidcleanactivity != null)
            return guidcleanactivity;
        else {
            UpgradeUtils.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    /**
     * Same pattern as getContext for the data field, reported under the name mData. It returns the
     * live list rather than a copy, so changes made through the returned List show up in
     * getItemCount and in later binds.
     */
    public final List getData() {
        ArrayList arraylist = data;
        if (arraylist != null)
            return arraylist;
        else {
            UpgradeUtils.throwUninitializedPropertyAccessException("mData");
            throw null;
        }
    }

    /**
     * Sums the size field of every MediaItem in list into a long and formats the total with
     * ByteSize.formatSize. For items of 1024 and 2048 bytes the value passed on is 3072, and an
     * empty list passes 0. A null list is rejected by checkNotNullParameter before the loop, and
     * an element that is not a MediaItem makes the cast throw ClassCastException.
     */
    public final String formatTotalSize(List list) {
        UpgradeUtils.checkNotNullParameter(list, "list");
        // The accumulator is a long, so totals beyond the int range (about 2 GB of bytes) still
        // add up without wrapping.
        long l = 0L;

        MediaItem mediaitem;

        // The addition sits in the for-update clause, so it runs after the body has cast the next
        // element. The first pass adds the first item's size, and the loop stops once the iterator
        // is exhausted.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); l += mediaitem.size) {
            mediaitem = (MediaItem)iterator.next();
        }

        // The formatted string is then checked with checkNotNullExpressionValue, so a null from
        // the formatter fails here rather than in the caller.
        String s = ByteSize.formatSize(l);
        UpgradeUtils.checkNotNullExpressionValue(s, "formatByteToString(totalSize.toDouble())");
        return s;
    }

    /**
     * CoroutineScope contract: delegates to the scope field, so this adapter and that scope expose
     * the same context.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /**
     * The row count equals the size of the data list.
     */
    @Override
    public final int getItemCount() {
        // This first call only serves as the initialization check; it throws when data is unset,
        // before any size is read.
        getData();

        // getData is declared to return List, so the result is cast back to ArrayList. That holds
        // because the backing field is an ArrayList.
        return ((ArrayList)getData()).size();
    }

    /**
     * Binds one row in a fixed order: first the title, content and icon from the CleanItem, then
     * the FileType branch for the arrow, size text, previews and scan, then the media layout
     * visibility, and finally the click listener. Each view access goes through objectRef.element
     * and a null check. A holder of another class, or a getter that returns null, therefore skips
     * that step instead of failing.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpgradeUtils.checkNotNullParameter(holder, "holder");
        // Kotlin Ref wrapper around the holder. The same ObjectRef instance is passed to whichever
        // scan launcher the branch picks, so that code holds a reference to this row's holder
        // beyond this call.
        ObjectRef objectRef = new ObjectRef();
        boolean isStorageHolder = holder instanceof StorageViewHolder;
        View view = null;
        // Only a StorageViewHolder is kept. For any other holder, element is null, so every view
        // update below is skipped while the list lookups and the scan launch still run.
        objectRef.element = isStorageHolder ? (StorageViewHolder)holder : null;
        // Wraps the shared FileGroups.instance so its per-type flags can be queried below and the
        // same reference can be handed to ItemClickListener.
        ObjectRef mSelectionManager = new ObjectRef();
        mSelectionManager.element = FileGroups.instance;

        // Only a position larger than the list size returns early, before any view is touched.
        if (((ArrayList)getData()).size() < position) {
            return;
        }
        // The title text comes straight from the CleanItem. A null element gives null text, which
        // TextView displays as empty.
        StorageViewHolder storageviewholder = (StorageViewHolder)objectRef.element;
        if (storageviewholder != null) {
            TextView textview = storageviewholder.getTitleText();
            if (textview != null) {
                CleanItem cleanitem = (CleanItem)((ArrayList)getData()).get(position);
                textview.setText((CharSequence)(cleanitem != null ? cleanitem.getTitle() : null));
            }
        }
        // The content text is filled the same way. The branches below hide it when a type has no
        // items left in any of its lists.
        storageviewholder = (StorageViewHolder)objectRef.element;
        if (storageviewholder != null) {
            TextView textview = storageviewholder.getContentText();
            if (textview != null) {
                CleanItem cleanitem = (CleanItem)((ArrayList)getData()).get(position);
                textview.setText((CharSequence)(cleanitem != null ? cleanitem.getContent() : null));
            }
        }
        // The icon image is taken from the CleanItem's icon resource.
        storageviewholder = (StorageViewHolder)objectRef.element;
        if (storageviewholder != null) {
            ImageView imageview = storageviewholder.getStorageIcon();
            if (imageview != null) {
                CleanItem cleanitem = (CleanItem)((ArrayList)getData()).get(position);
                imageview.setImageResource(cleanitem != null ? cleanitem.getIconRes() : null);
            }
        }
        storageviewholder = (StorageViewHolder)objectRef.element;
        ImageView storageIcon;
        if (storageviewholder != null)
            storageIcon = storageviewholder.getStorageIcon();
        else
            storageIcon = null;

        // The icon view is then hidden for every row, whatever its type.
        if (storageIcon != null)
            storageIcon.setVisibility(View.GONE);
        // FileType picks the branch. A null element or a null type skips the switch, so the arrow,
        // size text and media layout keep whatever state this reused holder had from its previous
        // row.
        CleanItem cleanitem = (CleanItem)((ArrayList)getData()).get(position);
        FileType filetype;
        if (cleanitem != null)
            filetype = cleanitem.getFileType();
        else
            filetype = null;
        if (filetype != null) {
            // Each case tests its own flag on FileGroups. PIC, VIDEO and EMOJ load up to four
            // previews and end with the media layout shown, while AUDIO and DOC load none and hide
            // it. A FileType value matched by no case leaves the row as the earlier steps set it.
            switch (filetype) {
                case PIC:
                    // PIC branch. A set flag switches the arrow to the static clear-arrow drawable
                    // and shows the size text; a clear flag leads to the spinning loading arrow
                    // further down.
                    if (((FileGroups)mSelectionManager.element).isPicSelected()) {
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            // The clear-arrow drawable replaces whatever image the reused arrow
                            // view carried. The clear-flag branch puts storage_loading on this
                            // same view.
                            if (arrowIcon != null)
                                arrowIcon.setImageResource(R.drawable.storage_clear_arrow);
                        }
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        View sizeText;
                        if (storageviewholder != null)
                            sizeText = storageviewholder.getSizeText();
                        else
                            sizeText = null;
                        // The size text becomes visible only in the set-flag state. The clear-flag
                        // branch hides it again, so a reused holder never carries it over by
                        // accident.
                        if (sizeText != null)
                            sizeText.setVisibility(View.VISIBLE);
                        // The three picture lists (pending, selected and all) come from
                        // FileGroups.groupsFor(FileType.PIC).
                        SelectionLists selectionlists = FileGroups.groupsFor(FileType.PIC);
                        int allSize = selectionlists.getAllItems().size();
                        // The count is built in steps: all, plus selected, plus pending. With 3
                        // items in all, 1 selected and 2 pending, selectedSize is 4 and i is 6. i
                        // is zero only when all three lists are empty.
                        int selectedSize = selectionlists.getSelectedItems().size() + allSize;
                        int i = selectionlists.getPendingItems().size() + selectedSize;

                        ObjectRef itemsRef = new ObjectRef();
                        // The joined list is in pending, selected, all order, and
                        // CollectionsKt.plus returns new lists rather than changing the originals.
                        // With the numbers above it holds 6 items: both pending ones first, then
                        // the selected one, then the three from all. It is wrapped in an ObjectRef
                        // for the scan launcher.
                        itemsRef.element = CollectionsKt.plus((List)selectionlists.getPendingItems(), (List)CollectionsKt.plus((List)selectionlists.getSelectedItems(), selectionlists.getAllItems()));

                        // Nothing is left in any list, so the already-clean layout is shown and
                        // the content text is hidden.
                        if (i == 0) {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View alreadyCleanLayout;
                            if (storageviewholder != null)
                                alreadyCleanLayout = storageviewholder.getAlreadyCleanLayout();
                            else
                                alreadyCleanLayout = null;
                            // The already-clean layout stays visible on this holder until a later
                            // bind takes the non-empty path, which hides it.
                            if (alreadyCleanLayout != null)
                                alreadyCleanLayout.setVisibility(View.VISIBLE);
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View contentText;
                            if (storageviewholder != null)
                                contentText = storageviewholder.getContentText();
                            else
                                contentText = null;
                            if (contentText != null)
                                contentText.setVisibility(View.GONE);
                        } else {
                            // Items exist, so the already-clean layout is hidden and previews come
                            // from the front of the joined list.
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View alreadyCleanLayout;
                            if (storageviewholder != null)
                                alreadyCleanLayout = storageviewholder.getAlreadyCleanLayout();
                            else
                                alreadyCleanLayout = null;
                            if (alreadyCleanLayout != null)
                                alreadyCleanLayout.setVisibility(View.GONE);

                            // Previews for the first four items; missing items are skipped
                            try {
                                // On API 29 (Q) and later, the item's Uri goes to
                                // ImageLoader.loadUri. On older releases, its title string goes to
                                // loadPath as a file path. With the 6-item example, slot one shows
                                // the first pending item.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(0)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    // The target ImageView is taken from the holder ref. With a
                                    // null holder, loadUri receives null as its target.
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicOne() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(0)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicOne() : null);
                                }
                            } catch (Exception e) {

                            }

                            // Second slot, index 1. Each slot has its own try block, so a short
                            // list loses only the slots past its end. With 2 items, get(2) and
                            // get(3) throw IndexOutOfBoundsException and those two slots are
                            // skipped, while the first two still load.
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(1)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicTwo() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(1)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicTwo() : null);
                                }
                            } catch (Exception e) {

                            }

                            // Third slot, index 2, with the same Uri-or-path choice as the first.
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(2)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicThree() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(2)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicThree() : null);
                                }
                            } catch (Exception e) {

                            }

                            // Fourth slot, index 3. Nothing beyond the first four items of the
                            // joined list is previewed, however long it is.
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(3)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicFour() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(3)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicFour() : null);
                                }
                            } catch (Exception e) {

                            }
                        }

                        // Starts the picture scan through ScanAppsSuspendKt, passing this adapter
                        // as scope together with the joined-list ref and the holder ref. It sits
                        // after the zero check, so it runs for empty lists too.
                        ScanAppsSuspendKt.launchScanAppsSuspend(this, itemsRef, objectRef);

                        // Any rotation still attached to the arrow is cleared so the static arrow
                        // shows. Such a rotation can remain, for example, from an earlier bind of
                        // this reused holder in the loading state.
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.clearAnimation();
                        }

                    } else {
                        // Flag clear: the arrow gets the loading drawable and the size text is
                        // hidden, followed by the rotation.
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.setImageResource(R.drawable.storage_loading);
                        }

                        storageviewholder = (StorageViewHolder)objectRef.element;
                        View sizeText;
                        if (storageviewholder != null)
                            sizeText = storageviewholder.getSizeText();
                        else
                            sizeText = null;
                        if (sizeText != null)
                            sizeText.setVisibility(View.GONE);

                        // rotate_anim is loaded with the activity from getContext, so binding a
                        // row in this state also needs the context field set.
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);

                        // A loaded animation is started on the arrow right away and keeps running
                        // until a later bind of the holder in the set-flag state clears it.
                        if (animation != null) {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.startAnimation(animation);
                            }
                        } else {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.setAnimation(animation);
                            }

                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.startAnimation(animation);
                            }
                        }
                    }
                    // Picture rows end with the media layout visible in both flag states.
                    storageviewholder = (StorageViewHolder)objectRef.element;
                    if (storageviewholder != null)
                        view = storageviewholder.getMediaPicLayout();

                    if (view != null)
                        view.setVisibility(View.VISIBLE);
                    break;
                case VIDEO:
                    // VIDEO branch: the same steps as PIC, using isVideoSelected and the VIDEO
                    // lists. Its scan goes through ScanCacheSuspendKt.
                    if (((FileGroups)mSelectionManager.element).isVideoSelected()) {
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.setImageResource(R.drawable.storage_clear_arrow);
                        }
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        View sizeText;
                        if (storageviewholder != null)
                            sizeText = storageviewholder.getSizeText();
                        else
                            sizeText = null;
                        if (sizeText != null)
                            sizeText.setVisibility(View.VISIBLE);
                        // The video lists give the same step-wise count and the same pending,
                        // selected, all order as in the PIC example.
                        SelectionLists selectionlists = FileGroups.groupsFor(FileType.VIDEO);
                        int allSize = selectionlists.getAllItems().size();
                        int selectedSize = selectionlists.getSelectedItems().size() + allSize;
                        int i = selectionlists.getPendingItems().size() + selectedSize;

                        ObjectRef itemsRef = new ObjectRef();
                        itemsRef.element = CollectionsKt.plus((List)selectionlists.getPendingItems(), (List)CollectionsKt.plus((List)selectionlists.getSelectedItems(), selectionlists.getAllItems()));

                        // Empty video lists show the already-clean layout and hide the content
                        // text, as for pictures.
                        if (i == 0) {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View alreadyCleanLayout;
                            if (storageviewholder != null)
                                alreadyCleanLayout = storageviewholder.getAlreadyCleanLayout();
                            else
                                alreadyCleanLayout = null;
                            if (alreadyCleanLayout != null)
                                alreadyCleanLayout.setVisibility(View.VISIBLE);

                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View contentText;
                            if (storageviewholder != null)
                                contentText = storageviewholder.getContentText();
                            else
                                contentText = null;
                            if (contentText != null)
                                contentText.setVisibility(View.GONE);

                        } else {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View alreadyCleanLayout;
                            if (storageviewholder != null)
                                alreadyCleanLayout = storageviewholder.getAlreadyCleanLayout();
                            else
                                alreadyCleanLayout = null;
                            if (alreadyCleanLayout != null)
                                alreadyCleanLayout.setVisibility(View.GONE);

                            // Previews for the first four items; missing items are skipped
                            try {
                                // Video previews use the same four-slot pattern with one try per
                                // slot: the Uri on API 29 and later, the title as a path below
                                // that.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(0)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicOne() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(0)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicOne() : null);
                                }
                            } catch (Exception e) {

                            }

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(1)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicTwo() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(1)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicTwo() : null);
                                }
                            } catch (Exception e) {

                            }

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(2)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicThree() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(2)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicThree() : null);
                                }
                            } catch (Exception e) {

                            }

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(3)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicFour() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(3)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicFour() : null);
                                }
                            } catch (Exception e) {

                            }
                        }

                        // Video scan launch with the same three arguments. Like the others, it
                        // runs whether or not the lists were empty.
                        ScanCacheSuspendKt.launchScanCacheSuspend(this, itemsRef, objectRef);

                        // Clears any leftover rotation on the reused arrow view so the static
                        // drawable shows.
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.clearAnimation();
                        }

                    } else {
                        // Video flag clear: loading drawable, hidden size text, then the rotation
                        // from rotate_anim.
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.setImageResource(R.drawable.storage_loading);
                        }

                        storageviewholder = (StorageViewHolder)objectRef.element;
                        View sizeText;
                        if (storageviewholder != null)
                            sizeText = storageviewholder.getSizeText();
                        else
                            sizeText = null;
                        if (sizeText != null)
                            sizeText.setVisibility(View.GONE);

                        Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);

                        if (animation1 != null) {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.startAnimation(animation1);
                            }

                        } else {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.setAnimation(animation1);
                            }

                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.startAnimation(animation1);
                            }
                        }
                    }
                    // Video rows also end with the media layout visible.
                    storageviewholder = (StorageViewHolder)objectRef.element;
                    if (storageviewholder != null)
                        view = storageviewholder.getMediaPicLayout();

                    if (view != null)
                        view.setVisibility(View.VISIBLE);
                    break;
                case EMOJ:
                    // EMOJ branch: the same flow as PIC, reading isEmojiSelected and the EMOJ
                    // lists. Scanning goes through ScanTempSuspendKt.
                    if (((FileGroups)mSelectionManager.element).isEmojiSelected()) {
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.setImageResource(R.drawable.storage_clear_arrow);
                        }
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        View sizeText;
                        if (storageviewholder != null)
                            sizeText = storageviewholder.getSizeText();
                        else
                            sizeText = null;
                        if (sizeText != null)
                            sizeText.setVisibility(View.VISIBLE);

                        // Same count and joined order as before, applied to the EMOJ lists.
                        SelectionLists selectionlists = FileGroups.groupsFor(FileType.EMOJ);
                        int allSize = selectionlists.getAllItems().size();
                        int selectedSize = selectionlists.getSelectedItems().size() + allSize;
                        int i = selectionlists.getPendingItems().size() + selectedSize;

                        ObjectRef itemsRef = new ObjectRef();
                        itemsRef.element = CollectionsKt.plus((List)selectionlists.getPendingItems(), (List)CollectionsKt.plus((List)selectionlists.getSelectedItems(), selectionlists.getAllItems()));

                        if (i == 0) {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View alreadyCleanLayout;
                            if (storageviewholder != null)
                                alreadyCleanLayout = storageviewholder.getAlreadyCleanLayout();
                            else
                                alreadyCleanLayout = null;
                            if (alreadyCleanLayout != null)
                                alreadyCleanLayout.setVisibility(View.VISIBLE);

                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View contentText;
                            if (storageviewholder != null)
                                contentText = storageviewholder.getContentText();
                            else
                                contentText = null;
                            if (contentText != null)
                                contentText.setVisibility(View.GONE);
                        } else {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View alreadyCleanLayout;
                            if (storageviewholder != null)
                                alreadyCleanLayout = storageviewholder.getAlreadyCleanLayout();
                            else
                                alreadyCleanLayout = null;
                            if (alreadyCleanLayout != null)
                                alreadyCleanLayout.setVisibility(View.GONE);

                            // Previews for the first four items; missing items are skipped
                            try {
                                // EMOJ previews fill up to four slots the same way, skipping any
                                // slot whose index is past the end of the joined list.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(0)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicOne() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(0)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicOne() : null);
                                }
                            } catch (Exception e) {

                            }

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(1)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicTwo() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(1)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicTwo() : null);
                                }
                            } catch (Exception e) {

                            }

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(2)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicThree() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(2)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicThree() : null);
                                }
                            } catch (Exception e) {

                            }

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Context context = getContext();
                                    Uri uri = ((MediaItem)((List)itemsRef.element).get(3)).getUri();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadUri(context, uri, storageviewholder != null ? storageviewholder.getPicFour() : null);
                                } else {
                                    Context context = getContext();
                                    String path = ((MediaItem)((List)itemsRef.element).get(3)).getTitle();
                                    storageviewholder = (StorageViewHolder)objectRef.element;
                                    ImageLoader.loadPath(context, path, storageviewholder != null ? storageviewholder.getPicFour() : null);
                                }
                            } catch (Exception e) {

                            }
                        }

                        // EMOJ scan launch with this adapter, the joined-list ref and the holder
                        // ref.
                        ScanTempSuspendKt.launchScanTempSuspend(this, itemsRef, objectRef);

                        // The arrow's animation is cleared after the launch, matching the PIC and
                        // VIDEO branches.
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.clearAnimation();
                        }

                    } else {
                        // EMOJ flag clear: loading arrow with rotation and no size text.
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.setImageResource(R.drawable.storage_loading);
                        }

                        storageviewholder = (StorageViewHolder)objectRef.element;
                        View sizeText;
                        if (storageviewholder != null)
                            sizeText = storageviewholder.getSizeText();
                        else
                            sizeText = null;
                        if (sizeText != null)
                            sizeText.setVisibility(View.GONE);

                        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
                        if (animation2 != null) {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.startAnimation(animation2);
                            }

                        } else {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.setAnimation(animation2);
                            }

                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.startAnimation(animation2);
                            }
                        }
                    }

                    // EMOJ rows keep the media layout visible.
                    storageviewholder = (StorageViewHolder)objectRef.element;
                    if (storageviewholder != null)
                        view = storageviewholder.getMediaPicLayout();

                    if (view != null)
                        view.setVisibility(View.VISIBLE);
                    break;
                case AUDIO:
                    // AUDIO branch: the same arrow, size text and already-clean handling, but no
                    // preview slots are loaded. The scan goes through ScanResidueSuspendKt.
                    if (((FileGroups)mSelectionManager.element).isAudioSelected()) {
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.setImageResource(R.drawable.storage_clear_arrow);
                        }

                        storageviewholder = (StorageViewHolder)objectRef.element;
                        View sizeText;
                        if (storageviewholder != null)
                            sizeText = storageviewholder.getSizeText();
                        else
                            sizeText = null;
                        if (sizeText != null)
                            sizeText.setVisibility(View.VISIBLE);

                        // Audio lists: the zero test here only decides between showing the
                        // already-clean layout and hiding it, along with the content-text change
                        // on the empty side.
                        SelectionLists selectionlists = FileGroups.groupsFor(FileType.AUDIO);
                        int allSize = selectionlists.getAllItems().size();
                        int selectedSize = selectionlists.getSelectedItems().size() + allSize;
                        int i = selectionlists.getPendingItems().size() + selectedSize;

                        ObjectRef itemsRef = new ObjectRef();
                        // The joined list is still built in pending, selected, all order, because
                        // the scan launcher needs it even though no previews are drawn.
                        itemsRef.element = CollectionsKt.plus((List)selectionlists.getPendingItems(), (List)CollectionsKt.plus((List)selectionlists.getSelectedItems(), selectionlists.getAllItems()));
                        if (i == 0) {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View alreadyCleanLayout;
                            if (storageviewholder != null)
                                alreadyCleanLayout = storageviewholder.getAlreadyCleanLayout();
                            else
                                alreadyCleanLayout = null;
                            if (alreadyCleanLayout != null)
                                alreadyCleanLayout.setVisibility(View.VISIBLE);

                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View contentText;
                            if (storageviewholder != null)
                                contentText = storageviewholder.getContentText();
                            else
                                contentText = null;
                            if (contentText != null)
                                contentText.setVisibility(View.GONE);

                        } else {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View alreadyCleanLayout;
                            if (storageviewholder != null)
                                alreadyCleanLayout = storageviewholder.getAlreadyCleanLayout();
                            else
                                alreadyCleanLayout = null;
                            if (alreadyCleanLayout != null)
                                alreadyCleanLayout.setVisibility(View.GONE);
                        }

                        // Audio scan launch, started for both empty and non-empty lists.
                        ScanResidueSuspendKt.launchScanResidueSuspend(this, itemsRef, objectRef);

                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.clearAnimation();
                        }
                    } else {
                        // Audio flag clear: loading arrow, hidden size text, rotation.
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.setImageResource(R.drawable.storage_loading);
                        }

                        storageviewholder = (StorageViewHolder)objectRef.element;
                        View sizeText;
                        if (storageviewholder != null)
                            sizeText = storageviewholder.getSizeText();
                        else
                            sizeText = null;
                        if (sizeText != null)
                            sizeText.setVisibility(View.GONE);

                        Animation animation3 = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);

                        if (animation3 != null) {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.startAnimation(animation3);
                            }
                        } else {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.setAnimation(animation3);
                            }

                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.startAnimation(animation3);
                            }
                        }
                    }
                    // Audio rows hide the media layout in every state, so a holder reused from a
                    // picture or video row stops showing its previews.
                    storageviewholder = (StorageViewHolder)objectRef.element;
                    if (storageviewholder != null)
                        view = storageviewholder.getMediaPicLayout();
                    if (view != null)
                        view.setVisibility(View.GONE);
                    break;
                case DOC:
                    // DOC branch: like AUDIO, it loads no previews and ends with a hidden media
                    // layout. The scan goes through ScanAdsSuspendKt.
                    if (((FileGroups)mSelectionManager.element).isDocSelected()) {
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.setImageResource(R.drawable.storage_clear_arrow);
                        }

                        storageviewholder = (StorageViewHolder)objectRef.element;
                        View sizeText;
                        if (storageviewholder != null)
                            sizeText = storageviewholder.getSizeText();
                        else
                            sizeText = null;
                        if (sizeText != null)
                            sizeText.setVisibility(View.VISIBLE);
                        // The document lists feed the same step-wise count and the same joined
                        // list.
                        SelectionLists selectionlists = FileGroups.groupsFor(FileType.DOC);
                        int allSize = selectionlists.getAllItems().size();
                        int selectedSize = selectionlists.getSelectedItems().size() + allSize;
                        int i = selectionlists.getPendingItems().size() + selectedSize;

                        ObjectRef itemsRef = new ObjectRef();
                        itemsRef.element = CollectionsKt.plus((List)selectionlists.getPendingItems(), (List)CollectionsKt.plus((List)selectionlists.getSelectedItems(), selectionlists.getAllItems()));
                        if (i == 0) {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View alreadyCleanLayout;
                            if (storageviewholder != null)
                                alreadyCleanLayout = storageviewholder.getAlreadyCleanLayout();
                            else
                                alreadyCleanLayout = null;
                            if (alreadyCleanLayout != null)
                                alreadyCleanLayout.setVisibility(View.VISIBLE);
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View contentText;
                            if (storageviewholder != null)
                                contentText = storageviewholder.getContentText();
                            else
                                contentText = null;
                            if (contentText != null)
                                contentText.setVisibility(View.GONE);

                        } else {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            View alreadyCleanLayout;
                            if (storageviewholder != null)
                                alreadyCleanLayout = storageviewholder.getAlreadyCleanLayout();
                            else
                                alreadyCleanLayout = null;
                            if (alreadyCleanLayout != null)
                                alreadyCleanLayout.setVisibility(View.GONE);
                        }
                        // Document scan launch with the same three arguments.
                        ScanAdsSuspendKt.launchScanAdsSuspend(this, itemsRef, objectRef);

                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.clearAnimation();
                        }

                    } else {
                        // Document flag clear: loading arrow with rotation and hidden size text.
                        storageviewholder = (StorageViewHolder)objectRef.element;
                        if (storageviewholder != null) {
                            ImageView arrowIcon = storageviewholder.getArrowIcon();
                            if (arrowIcon != null)
                                arrowIcon.setImageResource(R.drawable.storage_loading);
                        }

                        storageviewholder = (StorageViewHolder)objectRef.element;
                        View sizeText;
                        if (storageviewholder != null)
                            sizeText = storageviewholder.getSizeText();
                        else
                            sizeText = null;
                        if (sizeText != null)
                            sizeText.setVisibility(View.GONE);

                        Animation animation4 = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
                        if (animation4 != null) {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.startAnimation(animation4);
                            }
                        } else {
                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.setAnimation(animation4);
                            }

                            storageviewholder = (StorageViewHolder)objectRef.element;
                            if (storageviewholder != null) {
                                ImageView arrowIcon = storageviewholder.getArrowIcon();
                                if (arrowIcon != null)
                                    arrowIcon.startAnimation(animation4);
                            }
                        }
                    }

                    // Document rows hide the media layout.
                    storageviewholder = (StorageViewHolder)objectRef.element;
                    if (storageviewholder != null)
                        view = storageviewholder.getMediaPicLayout();
                    if (view != null)
                        view.setVisibility(View.GONE);
                    break;
            }
        }

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row.
        storageviewholder = (StorageViewHolder)objectRef.element;
        if (storageviewholder != null) {
            View itemView = storageviewholder.itemView;
            // ItemClickListener receives this adapter, the position as captured at bind time, the
            // selection-manager ref and a final argument of 0.
            if (itemView != null)
                itemView.setOnClickListener(new ItemClickListener(this, position, mSelectionManager, 0));

        }
    }

    /**
     * Single view type: viewType is ignored and every row is a StorageViewHolder built from
     * storage_clear_activity_item. That is why the instanceof check in onBindViewHolder holds for
     * holders created here.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UpgradeUtils.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to its parent itself. The
        // parent is still passed so the root's layout params are resolved against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.storage_clear_activity_item, parent, false);
        UpgradeUtils.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026vity_item, parent, false)");

        // Wraps the inflated row. The holder's getters supply every view that onBindViewHolder
        // touches.
        return new StorageViewHolder(inflate);
    }
}
