package app.clean.scan;

import android.view.View;
import android.widget.Toast;

import alterel.ui.specialappclean.GuidcleanAdapter;
import alterel.ui.specialappclean.commonadapter.commonAdapter;
import alterel.ui.specialappclean.commonadapter.commonPicAdapter;

import com.welsalor.alteRel.R;

import app.common.MediaItem;
import groups.FileGroups;
import kotlin.jvm.internal.Ref;

/**
 * mode 0: a WeChat clean row (owner GuidcleanAdapter) opens its type's screen once that type is
 * scanned; mode 1 (commonAdapter) and 2 (commonPicAdapter): a tapped file is opened by the page.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final Object item;
    public final int mode;

    public ItemClickListener(Object owner, int position, Object item, int mode) {
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                GuidcleanAdapter adapter = (GuidcleanAdapter) owner;
                CleanItem it = (CleanItem) adapter.getData().get(position);
                FileGroups groups = (FileGroups) ((Ref.ObjectRef) item).element;
                if (groups.isDone(it.fileType)) {
                    adapter.getContext().startActivity(it.intentActivity.putExtra("title", it.name));
                } else {
                    Toast.makeText(adapter.getContext(), adapter.getContext().getString(R.string.storage_data_not_finished), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1:
                ((commonAdapter) owner).getListener().openFile(position, (MediaItem) item);
                break;
            default:
                ((commonPicAdapter) owner).getMListen().openFile(position, (MediaItem) item);
                break;
        }
    }
}
