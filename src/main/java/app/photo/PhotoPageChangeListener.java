/*
 * Keeps the photo viewer's album label and position counter in step with the pager. Each time a
 * page is selected, it reads that item from the list it was given and writes both TextViews on the
 * activity.
 */
package app.photo;

import androidx.viewpager.widget.ViewPager;

import app.common.MediaItem;

import alterel.ui.photoview.PhotoViewActivity;

import com.welsalor.alteRel.R;

import java.util.List;

public final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PhotoViewActivity activity;
    public final List items;

    public PhotoPageChangeListener(PhotoViewActivity photoViewActivity, List list) {
        this.activity = photoViewActivity;
        this.items = list;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        List list = this.items;
        PhotoViewActivity photoViewActivity = this.activity;
        try {
            photoViewActivity.albumText.setText(((MediaItem) list.get(position)).album);
            // The counter is shown 1-based. Selecting page 0 of 5 passes 1 and 5 to the
            // photo_position string.
            photoViewActivity.positionText.setText(photoViewActivity.getString(R.string.photo_position, new Object[]{Integer.valueOf(position + 1), Integer.valueOf(list.size())}));
        } catch (Exception e) {
            photoViewActivity.albumText.setText("");
            photoViewActivity.positionText.setText("当前图片出错");
        }
    }
}
