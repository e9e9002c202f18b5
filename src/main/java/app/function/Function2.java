/*
 * Single-method callback that takes two objects and returns an object.
 */
package app.function;

public interface Function2 {
    Object invoke(Object obj, Object obj2);
}
