// Stand-in for an outside library type that is not served; AqiResponseConverter only stores one
// and reads nothing from it.
package ba;

public class f_2 {
}
