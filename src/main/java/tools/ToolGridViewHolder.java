package tools;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalor.alteRel.R;

/** Holder of a tool cell or row: an icon and a title. */
public class ToolGridViewHolder extends RecyclerView.ViewHolder {
    public final View icon;
    public final TextView title;

    public ToolGridViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.icon);
        title = view.findViewById(R.id.title);
    }
}
