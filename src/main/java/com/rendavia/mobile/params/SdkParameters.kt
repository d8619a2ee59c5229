/*
 * Parameters an embedded SDK adds to the client parameters of its host app.
 */
package com.rendavia.mobile.params

open class SdkParameters
