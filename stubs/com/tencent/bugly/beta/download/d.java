// Stand-in for part of the Bugly upgrade SDK (Tencent; not served by any registry): called members only.
// A listener told when the network state changes from one status to another.
package com.tencent.bugly.beta.download;

public interface d {
    void a(int oldStatus, int newStatus);
}
