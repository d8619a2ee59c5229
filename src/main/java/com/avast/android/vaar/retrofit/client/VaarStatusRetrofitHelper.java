/*
 * Public class with no members, so it provides no helper behaviour.
 */
package com.avast.android.vaar.retrofit.client;

public class VaarStatusRetrofitHelper {
}
