/*
 * Caches the icon, name and num views of a summary row, each found by id once when the holder is
 * created; an id missing from the layout leaves its field null.
 */
package handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView numView;

    public SummaryViewHolder(View view) {
        super(view);
        iconView = (ImageView)view.findViewById(R.id.icon);
        nameView = (TextView)view.findViewById(com.welsalor.alteRel.R.id.name);
        numView = (TextView)view.findViewById(com.welsalor.alteRel.R.id.num);
    }
}
