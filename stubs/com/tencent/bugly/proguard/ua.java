// Stand-in for the Bugly SDK's upload response package com.tencent.bugly.proguard.ua (not served by
// any registry); no member is called.
package com.tencent.bugly.proguard;

public class ua {
}
