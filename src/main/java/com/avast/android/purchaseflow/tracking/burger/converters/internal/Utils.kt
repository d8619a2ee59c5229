/*
 * Splits a colon-separated pair and hands both halves to a callback.
 */
package com.avast.android.purchaseflow.tracking.burger.converters.internal

/**
 * Calls block only when the text splits into exactly two parts: "k:v" gives block("k", "v"), while
 * null, "kv" or "a:b:c" call nothing.
 */
internal fun String?.splitColonPairAndInvoke(block: (String, String)->Unit){
    val splitted = this?.split(":")
    if (splitted?.size == 2){
        block(splitted[0], splitted[1])
    }
}
