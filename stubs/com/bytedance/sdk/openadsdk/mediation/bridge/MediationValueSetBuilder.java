// Stand-in for the GroMore bridge's com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder (not served by any registry):
// a map of values by key.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class MediationValueSetBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    private MediationValueSetBuilder() {
    }

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        SparseArray<Object> copy = values.clone();
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = copy.get(key);
                return type != null && type.isInstance(value) ? type.cast(value) : null;
            }
        };
    }
}
