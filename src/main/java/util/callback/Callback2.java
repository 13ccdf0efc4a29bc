/*
 * Single-method callback that receives one value of type T.
 */
package util.callback;

@FunctionalInterface
public interface Callback2<T> {
    void accept(T t);
}
