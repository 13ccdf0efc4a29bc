package playcore.asset;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Reads the values a binder call writes.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    /**
     * Reads a Bundle written after a presence flag: a 0 flag means null.
     */
    public static Object readParcelable(Parcel parcel) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return Bundle.CREATOR.createFromParcel(parcel);
    }
}
