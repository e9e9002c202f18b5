// Stand-in for the GroMore bridge's com.bykv.vk.openvk.api.proto.Bridge (not served by any registry).
package com.bykv.vk.openvk.api.proto;

public interface Bridge extends Caller {
    ValueSet values();
}
