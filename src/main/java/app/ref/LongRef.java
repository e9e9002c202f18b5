/*
 * Mutable, serializable long box whose toString gives the bare number, such as "42".
 */
package app.ref;

import java.io.Serializable;

/**
 * Long类型引用，用于序列化
 */
public final class LongRef implements Serializable{
    public long element;

    public final String toString() {
        return String.valueOf(element);
    }
}
