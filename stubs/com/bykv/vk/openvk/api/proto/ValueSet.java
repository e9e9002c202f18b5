// Stand-in for the GroMore bridge's com.bykv.vk.openvk.api.proto.ValueSet (not served by any registry): called members only.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);
}
