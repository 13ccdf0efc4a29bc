// Stand-in for an outside library type that is not served; AqiResponseConverter only takes one in a
// constructor and reads nothing from it.
package cc;

public class f_2 {
}
