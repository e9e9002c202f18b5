// Stand-in for a GroMore Kuaishou adapter class the tree names but lacks (not served by any registry): called members only.
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

public abstract class ExpressAdapter implements Bridge {
    public void registerViews(Activity activity, ViewGroup container, List views, List clickViews, Bridge viewBinder) {
    }
}
