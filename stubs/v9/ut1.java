// Stand-in for the ad network SDK's future callback (the SDK is not served): f gets the result of
// a finished task, i its failure.
package v9;

public interface ut1 {
    void f(Object value);

    void i(Throwable e);
}
