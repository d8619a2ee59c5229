/*
 * Builds a view intent that opens an app's Play Store details page with campaign tracking packed
 * into a referrer parameter, and supplies a Parcelable creator so that unparcelled copies come
 * back as this class.
 */
package com.lanretro.cleansweep.framework;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PlayStoreIntent extends Intent {

    /**
     * Raw Creator typed as Intent; both methods delegate to typed helpers that rebuild through the
     * private Parcel constructor or allocate a PlayStoreIntent array.
     */
    public static final Parcelable.Creator<Intent> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        public PlayStoreIntent fromParcel(Parcel parcel) {
            return new PlayStoreIntent(parcel);
        }

        public PlayStoreIntent[] newArrayOf(int size) {
            return new PlayStoreIntent[size];
        }
    };

    /**
     * Restores the intent's fields from the parcel instead of building a new store URI.
     */
    private PlayStoreIntent(Parcel in) {
        readFromParcel(in);
    }

    public PlayStoreIntent(String campaign, String target, String source) {
        Uri baseUri = Uri.parse("https://play.google.com/store/apps/details");

        setAction(ACTION_VIEW);
        // target becomes the id parameter; the whole utm string is a single referrer value, whose
        // & and = signs appendQueryParameter percent-encodes.
        setData(baseUri.buildUpon()
                .appendQueryParameter("id", target)
                .appendQueryParameter("referrer", "utm_source=ExampleVendor" +
                        "&utm_medium=Android" +
                        "&utm_campaign=" + campaign +
                        "&utm_term=1.5.1.102" +
                        "&utm_content=" + source)
                .build());
    }

}
