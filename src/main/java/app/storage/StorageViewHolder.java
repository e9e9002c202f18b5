/*
 * Holds the child views of one storage list row, looked up once from the item layout when the
 * holder is built. Each lookup is checked for null with a message naming its id and then cast to
 * its widget class. A layout that lacks any of the eleven ids, or uses a different widget class,
 * fails at construction rather than when the row is bound. The size label is the view that the
 * count and size coroutines in this package write to.
 */
package app.storage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

import app.upgrade.util.UpgradeUtils;

public final class StorageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView content;
    /**
     * Target of ItemCountContinuation, SheetCountContinuation and SizeTextContinuation, which set
     * its text either with a unit suffix or exactly as given.
     */
    public final TextView size;
    public final ImageView arrow;
    public final LinearLayout alreadyClean;
    /**
     * The four picture slots and their mediaPic container are looked up for every row, whatever
     * its category.
     */
    public final ImageView picOne;
    public final ImageView picTwo;
    public final ImageView picThree;
    public final ImageView picFour;
    public final LinearLayout mediaPic;

    public StorageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.storage_icon);
        // The message of each check repeats the lookup expression, so a failure names the missing
        // view id.
        UpgradeUtils.requireNonNullValue(findViewById, "itemView.findViewById(R.id.storage_icon)");
        this.icon=((ImageView) findViewById);

        View findViewById2 = view.findViewById(R.id.storage_text_title);
        UpgradeUtils.requireNonNullValue(findViewById2, "itemView.findViewById(R.id.storage_text_title)");
        this.title = ((TextView) findViewById2);

        View findViewById3 = view.findViewById(R.id.storage_text_content);
        UpgradeUtils.requireNonNullValue(findViewById3, "itemView.findViewById(R.id.storage_text_content)");
        this.content = ((TextView) findViewById3);

        View findViewById4 = view.findViewById(R.id.storage_text_size);
        UpgradeUtils.requireNonNullValue(findViewById4, "itemView.findViewById(R.id.storage_text_size)");
        this.size = ((TextView) findViewById4);

        View findViewById5 = view.findViewById(R.id.storage_arrow);
        UpgradeUtils.requireNonNullValue(findViewById5, "itemView.findViewById(R.id.storage_arrow)");
        this.arrow = ((ImageView) findViewById5);

        View findViewById6 = view.findViewById(R.id.already_clean);
        UpgradeUtils.requireNonNullValue(findViewById6, "itemView.findViewById(R.id.already_clean)");
        this.alreadyClean = ((LinearLayout) findViewById6);

        View findViewById7 = view.findViewById(R.id.pic_one);
        UpgradeUtils.requireNonNullValue(findViewById7, "itemView.findViewById(R.id.pic_one)");
        this.picOne = ((ImageView) findViewById7);

        View findViewById8 = view.findViewById(R.id.pic_two);
        UpgradeUtils.requireNonNullValue(findViewById8, "itemView.findViewById(R.id.pic_two)");
        this.picTwo = ((ImageView) findViewById8);

        View findViewById9 = view.findViewById(R.id.pic_three);
        UpgradeUtils.requireNonNullValue(findViewById9, "itemView.findViewById(R.id.pic_three)");
        this.picThree = ((ImageView) findViewById9);

        View findViewById10 = view.findViewById(R.id.pic_four);
        UpgradeUtils.requireNonNullValue(findViewById10, "itemView.findViewById(R.id.pic_four)");
        this.picFour = ((ImageView) findViewById10);

        View findViewById11 = view.findViewById(R.id.media_pic);
        UpgradeUtils.requireNonNullValue(findViewById11, "itemView.findViewById(R.id.media_pic)");
        this.mediaPic = ((LinearLayout) findViewById11);
    }
}
