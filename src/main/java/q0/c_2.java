package q0;

/**
 * A pair of two values: a (also first) and b (also second). The forecast sources return
 * (hourly, daily) as one of these.
 */
public class c_2<A, B> {
    public final A a;
    public final B b;
    public final A first;
    public final B second;

    public c_2(A a, B b) {
        this.a = a;
        this.b = b;
        this.first = a;
        this.second = b;
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
