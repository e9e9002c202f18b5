// Stand-in for the GroMore bridge's com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil (not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public final class MediationValueUtil {
    private MediationValueUtil() {
    }

    /** The default value of the type: false or zero for the primitive kinds, else null. */
    public static Object checkClassType(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return false;
        }
        if (type == int.class || type == Integer.class) {
            return 0;
        }
        if (type == long.class || type == Long.class) {
            return 0L;
        }
        if (type == float.class || type == Float.class) {
            return 0f;
        }
        if (type == double.class || type == Double.class) {
            return 0d;
        }
        return null;
    }
}
