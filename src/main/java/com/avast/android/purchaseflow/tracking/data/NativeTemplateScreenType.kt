/*
 * Plain list of two native template screen kinds, with no extra data.
 */
package com.avast.android.purchaseflow.tracking.data

enum class NativeTemplateScreenType {
    VALUE_PROPOSITION,
    POST_UPDATE,
}
