// Stand-in for the ad network SDK's ad error (the SDK is not served): a code, a message and the
// domain that reported it.
package h8;

public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + a + ", \"Message\": \"" + b + "\", \"Domain\": \"" + c + "\" }";
    }
}
