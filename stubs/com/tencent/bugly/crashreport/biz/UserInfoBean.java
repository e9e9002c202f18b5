// Stand-in for com.tencent.bugly.crashreport.biz.UserInfoBean of the Bugly SDK (not served by any
// registry): a user-info record; f is its upload time.
package com.tencent.bugly.crashreport.biz;

public class UserInfoBean {
    public long f;
}
