// Stand-in for the ad network SDK's native ad (the SDK is not served): its text assets, media and
// star rating; any of them may be missing (null).
package v8;

import o8.t2_2;

public abstract class c_2 {
    /** The advertiser. */
    public abstract String b();

    /** The body text. */
    public abstract String c();

    /** The call to action. */
    public abstract String d();

    /** The headline. */
    public abstract String e();

    /** The media content. */
    public abstract t2_2 f();

    /** The star rating. */
    public abstract Double h();
}
