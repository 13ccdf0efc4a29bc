/*
 * Turns a target plus a before list and an after list into an object array.
 */
package playcore.asset;

import java.util.List;

public interface ListTransformer {
    Object[] transform(Object target, List beforeList, List afterList);
}
