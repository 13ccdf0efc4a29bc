// Stand-in for the ad network SDK's mediation adapter creator (the SDK is not served): the
// stand-in network has no mediation adapters.
package v9;

public class qs {
}
