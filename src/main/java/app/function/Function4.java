/*
 * Single-method callback taking four objects and returning an object.
 */
package app.function;

public interface Function4 {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
