/*
 * Declares a RestAdapter.Log implementation that has only an empty constructor.
 */
package com.avast.android.utils.retrofit;

import retrofit.RestAdapter;

public class AlfRetrofitLog implements RestAdapter.Log {

	public AlfRetrofitLog() {
	}

	@Override
	public void log(String message) {
		com.avast.android.utils.LH.logger.debug(message);
	}

}
