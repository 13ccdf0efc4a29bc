// Stand-in for the ad network SDK's full-screen content callback (the SDK is not served): told
// when a full-screen ad is dismissed (c), fails to show (d) or is shown (e).
package bf;

public abstract class e_2 {

    public void c() {
    }

    public void d(h8.a_2 error) {
    }

    public void e() {
    }
}
