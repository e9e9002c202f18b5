package image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welsalor.alteRel.R;

/** Glide wrapper for thumbnails: by content URI or by file path, with a grey placeholder. */
public final class ImageLoader {
    public static final RequestOptions options = new RequestOptions()
            .placeholder(R.color.alpha_30_black).error(R.color.alpha_30_black);

    private ImageLoader() {
    }

    public static void loadUri(Context context, Uri uri, ImageView view) {
        if (view != null) {
            Glide.with(context).load(uri).apply(options).into(view);
        }
    }

    public static void loadPath(Context context, String path, ImageView view) {
        if (view != null) {
            Glide.with(context).load(path).apply(options).into(view);
        }
    }
}
