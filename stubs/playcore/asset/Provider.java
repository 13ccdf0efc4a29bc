// Stand-in for Play Core's dependency provider (Play Core is not served).
package playcore.asset;

public interface Provider {
    Object get();
}
