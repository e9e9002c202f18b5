/*
 * Mutable, serializable object box; toString uses String.valueOf, so a null element prints "null".
 */
package app.ref;

import java.io.Serializable;

/**
 * 对象引用，用于序列化
 */
public final class ObjectRef implements Serializable {
    public Object element;

    public final String toString() {
        return String.valueOf(element);
    }
}
