/*
 * Generic ad request result: a typed value on success, a message on failure.
 */
package app.ads3;

public interface AdsRequestListener<T> {
    void onSuccess(T t);

    void onFailure(String msg);
}
