// Stand-in for the ad network SDK's completion listener (the SDK is not served): a is told that a
// request has ended.
package v9;

public interface ji1 {
    void a(ci1 request);
}
