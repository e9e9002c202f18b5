// Stand-in for the Bugly SDK's com.tencent.bugly.BuglyStrategy (not served by any registry): called members only.
package com.tencent.bugly;

public class BuglyStrategy {
}
