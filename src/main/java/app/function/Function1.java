/*
 * Single-method callback that takes one object and returns an object.
 */
package app.function;

public interface Function1 {
    Object invoke(Object obj);
}
