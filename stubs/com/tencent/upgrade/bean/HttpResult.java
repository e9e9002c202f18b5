// Stand-in for com.tencent.upgrade.bean.HttpResult of the Tencent upgrade SDK (not served by any
// registry): a server answer with code and data, members the tree calls only.
package com.tencent.upgrade.bean;

public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResult{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
