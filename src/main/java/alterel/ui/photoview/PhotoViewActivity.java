package alterel.ui.photoview;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;

import alterel.base.BaseActivity;
import app.common.MediaItem;
import app.junk.ui.ActionClickListener;
import app.photo.PhotoPageChangeListener;
import app.photo.PhotoPagerAdapter;

import com.welsalor.alteRel.R;

/**
 * Swipeable, zoomable photo viewer. Extras: "path" (and "uri") shows that one picture; "folder"
 * pages through the folder browser's images; otherwise the list the clean screen published.
 * "position" picks the first page.
 */
public final class PhotoViewActivity extends BaseActivity {
    public TextView albumText;
    public TextView positionText;
    public PhotoPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_view_activity);
        albumText = findViewById(R.id.album);
        positionText = findViewById(R.id.position);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(11, this));

        String path = getIntent().getStringExtra("path");
        ArrayList<MediaItem> single = null;
        if (path != null) {
            MediaItem item = new MediaItem();
            item.title = path;
            item.album = new File(path).getName();
            String uri = getIntent().getStringExtra("uri");
            if (uri != null && !uri.equals("null")) {
                item.uri = Uri.parse(uri);
            }
            single = new ArrayList<>();
            single.add(item);
        }
        adapter = new PhotoPagerAdapter(this, getIntent().getStringExtra("folder") == null, single);
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(adapter);
        PhotoPageChangeListener listener = new PhotoPageChangeListener(this, adapter.items);
        pager.addOnPageChangeListener(listener);
        int position = Math.max(0, getIntent().getIntExtra("position", 0));
        pager.setCurrentItem(position, false);
        listener.onPageSelected(position);
    }
}
