/*
 * Captures a generic Type, canonicalized through UpgradeUtils, and keeps its raw class and hash.
 * The Type comes either from a subclass's superclass type argument or from an explicit argument.
 * Equality compares types with UpgradeUtils.isSameType, and hashCode returns the hash cached at
 * construction.
 */
package app.typetoken;

import app.upgrade.util.UpgradeUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class CapturedType {
    public final int hash;
    public final Class rawType;
    public final Type type;

    public CapturedType() {
        // Reads the first actual type argument of the direct superclass. A superclass that is a
        // plain Class has none, so the constructor throws.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        Type canonicalizeType = UpgradeUtils.canonicalizeType(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.type = canonicalizeType;
        this.rawType = UpgradeUtils.getRawType(canonicalizeType);
        this.hash = canonicalizeType.hashCode();
    }

    public CapturedType(Type type) {
        // Calling getClass() forces a null check, so a null type throws here before
        // canonicalization.
        type.getClass();
        Type canonicalizeType = UpgradeUtils.canonicalizeType(type);
        this.type = canonicalizeType;
        this.rawType = UpgradeUtils.getRawType(canonicalizeType);
        this.hash = canonicalizeType.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof CapturedType) && UpgradeUtils.isSameType(this.type, ((CapturedType) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return UpgradeUtils.typeToString(this.type);
    }
}
