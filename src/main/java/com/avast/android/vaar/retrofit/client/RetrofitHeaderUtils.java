/*
 * Package-private class with no members, so it provides no behaviour.
 */
package com.avast.android.vaar.retrofit.client;

class RetrofitHeaderUtils {
}
