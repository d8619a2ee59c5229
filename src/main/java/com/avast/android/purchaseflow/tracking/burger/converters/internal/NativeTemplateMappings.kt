/*
 * Turns each native template screen type into its fixed lowercase snake_case template name.
 */
package com.avast.android.purchaseflow.tracking.burger.converters.internal

import com.avast.android.purchaseflow.tracking.data.NativeTemplateScreenType

fun NativeTemplateScreenType.toTemplateName() = when(this){
    NativeTemplateScreenType.VALUE_PROPOSITION -> "value_proposition"
    NativeTemplateScreenType.POST_UPDATE -> "post_update"
}
