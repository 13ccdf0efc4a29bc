package flexibility;

/**
 * Names of the flexibility codes of a Java type: 1 inflexible, 2 flexible upper bound, 3 flexible
 * lower bound; 0 stands for null.
 */
public final class FlexibilityNames {

    private FlexibilityNames() {
    }

    public static String describe(int code) {
        switch (code) {
            case 1:
                return "INFLEXIBLE";
            case 2:
                return "FLEXIBLE_UPPER_BOUND";
            case 3:
                return "FLEXIBLE_LOWER_BOUND";
            default:
                return "null";
        }
    }
}
