/*
 * Anything that reports an integer arity through getArity.
 */
package app.ref;

/**
 * 多元方法返回参数的个数
 */
public interface ArityFunction {
    int getArity();
}
