// Stands in for the video player library's render view GSYTextureView (library not served by
// any registry): the TextureView the video is shown on.
package videojava.render.view;

import android.content.Context;
import android.view.TextureView;

public class GSYTextureView extends TextureView {
    public GSYTextureView(Context context) {
        super(context);
    }
}
