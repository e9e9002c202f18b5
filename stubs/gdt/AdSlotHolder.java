// Stand-in for a GroMore GDT adapter class the tree names but lacks (not served by any registry): called members only.
package gdt;

import com.bykv.vk.openvk.api.proto.Caller;

public class AdSlotHolder {
    public Caller caller;
}
