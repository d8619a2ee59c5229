/*
 * Turns a spec string into one of two fixed add-device variants. Each variant exposes a config of
 * resource ids for the title, header image and buttons. Callers get a variant from parse and then
 * read its config.
 */
package com.pritario.feature.licensing.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.pritario.feature.licensing.R

@StabilityInferred(parameters = 1)
sealed class AddDeviceSpec {

    abstract val config: AddDeviceConfig

    @StabilityInferred(parameters = 0)
    data object Spec1 : AddDeviceSpec() {
        /**
         * The getter builds a new AddDeviceConfig on every read instead of storing one.
         */
        override val config: AddDeviceConfig
            get() = AddDeviceConfig(
                titleId = R.string.add_device_title,
                headerImageId = com.avast.android.ui.R.drawable.img_add_device_header,
                requirementsImageId = R.drawable.ic_info,
                primaryButtonImageId = com.avast.android.ui.R.drawable.ic_alert_fill
            )
    }

    @StabilityInferred(parameters = 0)
    data object Spec2 : AddDeviceSpec() {
        override val config: AddDeviceConfig
            get() = AddDeviceConfig(
                titleId = 0,
                headerImageId = R.drawable.spec2_header,
                secondaryButtonId = com.avast.android.ui.R.attr.spec2_secondary_button
            )
    }

    companion object {
        fun parse(specString: String): AddDeviceSpec {
            // Matching is exact and case-sensitive, and any unmatched string falls back to Spec1.
            // For example, "addDeviceType2" yields Spec1.
            return when (specString) {
                "AddDeviceType1" -> Spec1
                "AddDeviceType2" -> Spec2
                else -> Spec1
            }
        }
    }
}
