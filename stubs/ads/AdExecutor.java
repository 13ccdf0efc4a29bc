// Stand-in for the ad SDK's executor kinds (the ad SDK is not served): an executor the SDK runs
// its work on; AdExecutors holds the kinds a flag picks from.
package ads;

import java.util.concurrent.Executor;

public interface AdExecutor extends Executor {
}
