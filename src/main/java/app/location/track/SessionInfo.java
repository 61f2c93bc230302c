/*
 * Parcelable session record whose parcel form holds only the name. writeToParcel writes it and the
 * Parcel constructor reads it back, so CREATOR rebuilds instances with index and count at 0 and
 * startTime at -1.
 */
package app.location.track;

import android.os.Parcel;
import android.os.Parcelable;

import tracking.InfoProvider;

public class SessionInfo implements InfoProvider, Parcelable {
    private int index;
    private int count;

    /**
     * Reads in the same order that writeToParcel writes, and reads only the name.
     */
    protected SessionInfo(Parcel in) {
        name = in.readString();
    }

    private long startTime = -1;
    private final String name;

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public static final Parcelable.Creator<SessionInfo> CREATOR = new Parcelable.Creator<SessionInfo>() {
        @Override
        public SessionInfo createFromParcel(Parcel in) {
            return new SessionInfo(in);
        }

        @Override
        public SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
