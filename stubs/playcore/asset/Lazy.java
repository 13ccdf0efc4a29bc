// Stand-in for Play Core's lazy dependency (Play Core is not served): the value is made on the
// first get and the same value is returned after that.
package playcore.asset;

public interface Lazy {
    Object get();
}
