/*
 * Holds what is known about one analyzed app: a Result status, package, name, version and
 * description, store metadata strings, an optional Uri, an optional PartnerService.Response, a
 * flag, screen bounds and a locale. It implements Parcelable, so writeToParcel and the private
 * Parcel constructor must handle the same fields in the same order. The nullable uri, response and
 * locale each go behind an int marker (1/0, or a byte length for the response) so the reader knows
 * whether a value follows. The protobuf response crosses the parcel as bytes and is parsed again
 * on read. setResponse also drops the cached leakBehaviors map, so that map is always rebuilt from
 * the current response.
 */
package com.lanretro.android.appstoreanalyzer;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.starmobile.protobuf.PartnerService;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppInfo implements Parcelable {
    /**
     * Android's Parcel machinery looks up this static field by name to rebuild instances;
     * createFromParcel hands the whole parcel to the private constructor.
     */
    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    /**
     * Written to the parcel by name and read back with valueOf, so renaming a constant makes
     * parcels carrying the old name throw IllegalArgumentException on read.
     */
    public enum Result {
        SUCCESS,
        NO_RESULT,
        STORE_UNKNOWN,
        STORE_NOT_SUPPORTED,
        STORE_EXCLUDED,
        PACKAGE_NAME_NOT_FOUND,
        NETWORK_ERROR,
        PARTNER_KEY_NOT_SET,
        LOCALE_NOT_SET,
    }

    private Result result = Result.NO_RESULT;
    private String packageName = "";
    private String appName = "";
    private String appVersion = "";
    private String appDescription = "";
    private Uri uri;
    /**
     * Stored as the parsed message; only its serialized bytes are put into a parcel.
     */
    private PartnerService.Response response;

    private boolean flagged = false;
    private Locale locale;
    /**
     * Starts as an empty Rect rather than null.
     */
    private Rect bounds = new Rect();
    private String title = "";
    private String summary = "";
    private String category = "";
    private String developer = "";
    private String website = "";
    private String email = "";
    private String privacyPolicyUrl = "";

    /**
     * Per greyware behavior, the leaks with their privacy details; setResponse resets it to null
     * whenever the response is replaced.
     */
    private Map<PartnerService.GreywareBehavior.Behavior, List<Pair<PartnerService.GreywareBehavior.Leak, PartnerService.PrivacyDetails>>> leakBehaviors;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field order here is the wire format; a new field must be added at the same position in
        // the Parcel constructor.
        out.writeString(result.name());
        out.writeString(packageName);
        out.writeString(appName);
        out.writeString(appVersion);
        out.writeString(appDescription);
        // The 1/0 marker tells the reader whether a Uri parcelable follows.
        if (uri != null) {
            out.writeInt(1);
            out.writeParcelable(uri, flags);
        } else {
            out.writeInt(0);
        }
        if (response != null) {
            // A null response writes only a 0 length; otherwise the length comes first and the
            // protobuf bytes follow.
            byte[] data = response.toByteArray();
            out.writeInt(data.length);
            out.writeByteArray(data);
        } else {
            out.writeInt(0);
        }
        out.writeInt(flagged ? 1 : 0);
        out.writeParcelable(bounds, flags);
        if (locale != null) {
            out.writeInt(1);
            out.writeSerializable(locale);
        } else {
            out.writeInt(0);
        }
        out.writeString(title);
        out.writeString(summary);
        out.writeString(category);
        out.writeString(developer);
        out.writeString(website);
        out.writeString(email);
        out.writeString(privacyPolicyUrl);
    }

    private AppInfo(Parcel in) {
        // Mirrors writeToParcel step for step; any difference in order shifts every later read.
        result = Result.valueOf(in.readString());
        packageName = in.readString();
        appName = in.readString();
        appVersion = in.readString();
        appDescription = in.readString();
        if (in.readInt() == 1) {
            uri = in.readParcelable(Uri.class.getClassLoader());
        }
        // A length of 0 means no response was written, so response stays null.
        int len = in.readInt();
        if (len > 0) {
            byte[] data = new byte[len];
            in.readByteArray(data);
            // On a parse failure response stays null, and reading continues because the byte array
            // has already been consumed from the parcel.
            try {
                setResponse(PartnerService.Response.parseFrom(data));
            } catch (InvalidProtocolBufferException e) {
                // ok to ignore exception
            }
        }
        flagged = in.readInt() == 1;
        // Uses Rect's own class loader to recreate the parcelable.
        bounds = in.readParcelable(Rect.class.getClassLoader());
        if (in.readInt() == 1) {
            // Locale is Serializable, so it round-trips with writeSerializable and
            // readSerializable.
            locale = (Locale) in.readSerializable();
        }
        title = in.readString();
        summary = in.readString();
        category = in.readString();
        developer = in.readString();
        website = in.readString();
        email = in.readString();
        privacyPolicyUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    public AppInfo() {
    }

    /**
     * All other fields keep their defaults, e.g. result stays NO_RESULT.
     */
    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public void setResponse(PartnerService.Response response) {
        this.response = response;
        // Clearing the map keeps it from showing leaks taken from the previous response.
        leakBehaviors = null;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect rect) {
        this.bounds = rect;
    }

    @Override
    public String toString() {
        // Produces bracketed fields in a fixed order, e.g. "[SUCCESS][pkg][name]...[null]" when
        // the uri or locale is unset; response and leakBehaviors are left out.
        return "[" + result +
                "][" + packageName +
                "][" + appName +
                "][" + appVersion +
                "][" + appDescription +
                "][" + title +
                "][" + summary +
                "][" + category +
                "][" + developer +
                "][" + website +
                "][" + email +
                "][" + privacyPolicyUrl +
                "][" + (uri != null ? uri.toString() : "null") +
                "][" + flagged +
                "][" + bounds +
                "][" + (locale != null ? locale.toString(): "null") +
                "]";
    }
}
