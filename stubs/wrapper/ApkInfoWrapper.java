// Stand-in for a part of the Tencent upgrade SDK (not served by any registry) that the tree lacks;
// called members only.
package wrapper;

import com.tencent.upgrade.bean.ApkBasicInfo;

public class ApkInfoWrapper {
    public final ApkBasicInfo info;

    public ApkInfoWrapper(ApkBasicInfo info) {
        this.info = info;
    }
}
