/*
 * Holds the API config for library-wide use; MyAvastLib sets it during construction, and it stays
 * null before that.
 */
package com.avast.android.my.internal

import com.avast.mobile.my.comm.api.core.MyApiConfig

internal object MyAvastConfigHolder {

    var config: MyApiConfig? = null

}
