/*
 * Supplies ViewPager pages that show zoomable photos. Each page is a new PhotoView that Glide
 * fills from the item's uri or title. The page view itself is the key object, so isViewFromObject
 * compares by identity and destroyItem removes that same view. The item list is chosen once, in
 * the constructor.
 */
package app.photo;

import app.common.MediaItem;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import io.getstream.photoview.PhotoView;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import scan.ScanHolder;

public final class PhotoPagerAdapter extends PagerAdapter {

    public final Activity activity;

    public final List<MediaItem> items;

    public PhotoPagerAdapter(Activity activity, boolean primary, ArrayList arrayList) {
        List<MediaItem> list;
        this.activity = activity;
        // An explicit list wins. Without one, primary selects the shared photoViewList, and
        // otherwise the shared imageItems is used.
        if (arrayList != null) {
            list = arrayList;
        } else if (primary) {
            list = ScanHolder.state.photoViewList;
        } else {
            list = ScanHolder.state.imageItems;
        }
        this.items = list;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        List<MediaItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        PhotoView photoView = new PhotoView(viewGroup.getContext(), null, 0);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        List<MediaItem> list = this.items;
        // A position past the end of the list still gets a PhotoView added, but no image is loaded
        // into it.
        if (list != null && position < list.size()) {
            if (list.get(position).uri != null) {
                Uri uri = list.get(position).uri;
                Glide.with(this.activity).load(uri).apply(ImageLoader.options).into(photoView);
            } else {
                // With no uri, the title string is handed to Glide as the load source.
                String str = list.get(position).title;
                Glide.with(this.activity).load(str).apply(ImageLoader.options).into(photoView);
            }
        }
        // -1 is MATCH_PARENT for both width and height.
        viewGroup.addView(photoView, -1, -1);
        return photoView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
