// Stand-in for com.tencent.upgrade.bean.UpgradeStrategy of the Tencent upgrade SDK (not served by
// any registry): an upgrade strategy from the server, members the tree calls only.
package com.tencent.upgrade.bean;

import java.io.Serializable;

public class UpgradeStrategy implements Serializable {
    private static final UpgradeStrategy DEFAULT_CACHE = new UpgradeStrategy();

    private long receiveMoment;
    private int versionCode;
    private int buildNo;
    private String versionName;

    /** The empty strategy kept when nothing was received. */
    public static UpgradeStrategy getDefaultCache() {
        return DEFAULT_CACHE;
    }

    public long getReceiveMoment() {
        return receiveMoment;
    }

    /** True when this strategy's version is newer than the given current one. */
    public boolean isLaterThan(int currentVersionCode, int currentBuildNo, String currentVersionName) {
        if (versionCode != currentVersionCode) {
            return versionCode > currentVersionCode;
        }
        return buildNo > currentBuildNo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UpgradeStrategy)) {
            return false;
        }
        UpgradeStrategy s = (UpgradeStrategy) o;
        return receiveMoment == s.receiveMoment && versionCode == s.versionCode && buildNo == s.buildNo
                && (versionName == null ? s.versionName == null : versionName.equals(s.versionName));
    }

    @Override
    public int hashCode() {
        return versionCode * 31 + buildNo;
    }
}
