/*
 * Mutable, serializable int box whose toString gives the bare number, such as "7".
 */
package app.ref;

import java.io.Serializable;

/**
 * Int类型引用，用于序列化
 */
public final class IntRef implements Serializable {
    public int element;

    public final String toString() {
        return String.valueOf(element);
    }
}
