/*
 * RecyclerView row holder for a storage list item that finds all of its child views once, in the
 * constructor, and keeps them in final fields. Each lookup result goes through
 * UpgradeUtils.checkNotNullValue with a message naming the lookup, then is cast to ImageView,
 * TextView or LinearLayout. The getters hand out those same instances, so binding code and the
 * coroutine updaters write straight into the row's views without searching again.
 */
package app.clean.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.util.UpgradeUtils;

import com.welsalor.alteRel.R;

/**
 * RecyclerView reuses a holder across positions, so any view state a binder sets stays until it is
 * set again.
 */
public final class StorageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView arrowIcon;
    public final LinearLayout alreadyCleanLayout;
    public final TextView contentText;
    public final ImageView storageIcon;
    public final LinearLayout mediaPicLayout;
    public final ImageView picFour;
    public final ImageView picOne;
    public final ImageView picThree;
    public final ImageView picTwo;
    /**
     * The view that StorageArrowUpdate, StorageContentUpdate and the other update lambdas set text
     * on.
     */
    public final TextView sizeText;
    public final TextView titleText;

    /**
     * The given view must contain every listed id; a view of the wrong type fails its cast with
     * ClassCastException while the holder is being built.
     */
    public StorageViewHolder(View view) {
        super(view);
        // findViewById searches the item view and its descendants and returns null when the id is
        // absent.
        View viewFindViewById = view.findViewById(R.id.storage_icon);
        UpgradeUtils.checkNotNullValue(viewFindViewById, "itemView.findViewById(R.id.storage_icon)");
        this.storageIcon = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.storage_text_title);
        UpgradeUtils.checkNotNullValue(viewFindViewById2, "itemView.findViewById(R.id.storage_text_title)");
        this.titleText = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.storage_text_content);
        UpgradeUtils.checkNotNullValue(viewFindViewById3, "itemView.findViewById(R.id.storage_text_content)");
        this.contentText = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.storage_text_size);
        UpgradeUtils.checkNotNullValue(viewFindViewById4, "itemView.findViewById(R.id.storage_text_size)");
        this.sizeText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.storage_arrow);
        UpgradeUtils.checkNotNullValue(viewFindViewById5, "itemView.findViewById(R.id.storage_arrow)");
        this.arrowIcon = (ImageView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.already_clean);
        UpgradeUtils.checkNotNullValue(viewFindViewById6, "itemView.findViewById(R.id.already_clean)");
        // already_clean is cast to LinearLayout, so the layout must declare it as one or as a
        // subclass.
        this.alreadyCleanLayout = (LinearLayout) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.pic_one);
        UpgradeUtils.checkNotNullValue(viewFindViewById7, "itemView.findViewById(R.id.pic_one)");
        this.picOne = (ImageView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.pic_two);
        UpgradeUtils.checkNotNullValue(viewFindViewById8, "itemView.findViewById(R.id.pic_two)");
        this.picTwo = (ImageView) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.pic_three);
        UpgradeUtils.checkNotNullValue(viewFindViewById9, "itemView.findViewById(R.id.pic_three)");
        this.picThree = (ImageView) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(R.id.pic_four);
        UpgradeUtils.checkNotNullValue(viewFindViewById10, "itemView.findViewById(R.id.pic_four)");
        this.picFour = (ImageView) viewFindViewById10;
        // Looked up last; nothing here depends on the order of the lookups, since each one reads
        // only view.
        View viewFindViewById11 = view.findViewById(R.id.media_pic);
        UpgradeUtils.checkNotNullValue(viewFindViewById11, "itemView.findViewById(R.id.media_pic)");
        this.mediaPicLayout = (LinearLayout) viewFindViewById11;
    }

    public final ImageView getArrowIcon() {
        return this.arrowIcon;
    }

    public final LinearLayout getAlreadyCleanLayout() {
        return this.alreadyCleanLayout;
    }

    public final TextView getContentText() {
        return this.contentText;
    }

    public final ImageView getStorageIcon() {
        return this.storageIcon;
    }

    public final LinearLayout getMediaPicLayout() {
        return this.mediaPicLayout;
    }

    public final ImageView getPicFour() {
        return this.picFour;
    }

    public final ImageView getPicOne() {
        return this.picOne;
    }

    public final ImageView getPicThree() {
        return this.picThree;
    }

    public final ImageView getPicTwo() {
        return this.picTwo;
    }

    /**
     * Returns the same TextView on every call, since the field is final and set once in the
     * constructor.
     */
    public final TextView getSizeText() {
        return this.sizeText;
    }

    public final TextView getTitleText() {
        return this.titleText;
    }
}
