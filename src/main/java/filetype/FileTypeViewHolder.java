package filetype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

/** Row of clean_fragment_item: label, icon and "count / size". */
public final class FileTypeViewHolder extends RecyclerView.ViewHolder {
    public final TextView labelView;
    public final ImageView iconView;
    public final TextView countView;

    public FileTypeViewHolder(View view) {
        super(view);
        labelView = view.findViewById(R.id.name);
        iconView = view.findViewById(R.id.icon);
        countView = view.findViewById(R.id.num);
    }
}
