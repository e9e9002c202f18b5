/*
 * Mutable holder for two untyped values, overwritten in place by PairCaller.invoke.
 */
package app.animation;

public final class ObjectPair {

    public Object first;
    public Object second;

}
