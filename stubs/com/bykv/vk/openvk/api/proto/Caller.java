// Stand-in for the GroMore bridge's com.bykv.vk.openvk.api.proto.Caller (not served by any registry).
package com.bykv.vk.openvk.api.proto;

public interface Caller {
    <T> T call(int id, ValueSet values, Class<T> returnType);
}
