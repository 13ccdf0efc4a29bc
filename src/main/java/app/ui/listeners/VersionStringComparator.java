package app.ui.listeners;

import java.util.Comparator;

/**
 * Orders strings by their runs of digits taken as numbers, the way versions and dates compare
 * ("2024/3/9" before "2024/03/10"); other characters are compared as text.
 */
public final class VersionStringComparator implements Comparator<String> {
    public static final VersionStringComparator INSTANCE = new VersionStringComparator();

    private VersionStringComparator() {
    }

    @Override
    public int compare(String a, String b) {
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            char ca = a.charAt(i);
            char cb = b.charAt(j);
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                int si = i;
                int sj = j;
                while (i < a.length() && Character.isDigit(a.charAt(i))) {
                    i++;
                }
                while (j < b.length() && Character.isDigit(b.charAt(j))) {
                    j++;
                }
                long na = parse(a.substring(si, i));
                long nb = parse(b.substring(sj, j));
                if (na != nb) {
                    return na < nb ? -1 : 1;
                }
            } else {
                if (ca != cb) {
                    return ca < cb ? -1 : 1;
                }
                i++;
                j++;
            }
        }
        return Integer.compare(a.length() - i, b.length() - j);
    }

    private static long parse(String digits) {
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
