/*
 * Builds a view intent that opens an app's Google Play details page with a referrer tag, and can
 * be rebuilt from a parcel as the same subclass.
 */
package com.lanretro.cleansweep.framework;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class AppReferralIntent extends Intent {

	/**
	 * Unparcelling through this creator yields an AppReferralIntent filled in by the private
	 * constructor rather than a plain Intent.
	 */
	public static final Parcelable.Creator<Intent> CREATOR
		= new Parcelable.Creator() {

		public Intent createFromParcel(Parcel source) {
			return AppReferralIntent.createReferral(source);
		}

		public Intent[] newArray(int size) {
			return AppReferralIntent.createReferralArray(size);
		}
	};

	private AppReferralIntent(Parcel source) {
		readFromParcel(source);
	}

	private static AppReferralIntent createReferral(Parcel source) {
		return new AppReferralIntent(source);
	}

	private static AppReferralIntent[] createReferralArray(int size) {
		return new AppReferralIntent[size];
	}
	
	
	public AppReferralIntent(String affiliateCode, String targetApp, String vertical) {		
		StringBuilder referralTag = new StringBuilder();

		// Example: affiliate code abc and vertical tools give a tag ending
		// &utm_campaign=abc&utm_term=...&utm_content=tools; appendQueryParameter encodes the whole
		// tag as a single referrer value, so its & and = signs don't split the page's query.
		referralTag.append("utm_source=").append("ExampleVendor").append("&utm_medium=").append("Android").append("&utm_campaign=").append(affiliateCode).append("&utm_term=").append("1.4.0.59").append("&utm_content=").append(vertical);
		
		Uri google = Uri.parse("https://play.google.com/store/apps/details");
		
		this.setAction(android.content.Intent.ACTION_VIEW);
		this.setData(google.buildUpon().appendQueryParameter("id", targetApp).appendQueryParameter("referrer", referralTag.toString()).build());
	}

}
