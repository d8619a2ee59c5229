/*
 * Gathers device and version details from an Android Context and passes them, with the given
 * static and dynamic parameters, to the inherited build. getInstance routes through
 * ClientParamsInstanceBuilder, so the first caller's parameters decide the shared provider. That
 * builder runs initialize once on each new instance.
 */
package com.rendavia.mobile.params

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.avast.android.utils.android.PackageUtils
import com.avast.android.utils.common.ClientParamsUtils
import com.avast.android.utils.device.DeviceUtils
import kotlinx.coroutines.runBlocking

class ClientParamsProvider : ClientParamsBuilder() {

    companion object {
        fun getInstance(
            context: Context,
            androidStaticParameters: AndroidStaticParameters,
            dynamicParameters: DynamicParameters,
        ): ClientParamsProvider {
            val initParams = InitParameters(
                context = context,
                androidStaticParameters = androidStaticParameters,
                dynamicParameters = dynamicParameters,
            )

            return ClientParamsInstanceBuilder.getProvider(initParams)
        }

        /**
         * The safe cast gives null rather than throwing when the service is missing or is not a
         * TelephonyManager.
         */
        private fun getSimOperatorName(context: Context): String? {
            return context.getSystemService(Context.TELEPHONY_SERVICE).let { it as? TelephonyManager }?.simOperatorName
        }

        private fun getLanguage(): String = ClientParamsUtils.getLanguage()
        private fun getOsRegionalSettings(): String = ClientParamsUtils.getLocaleTag()
    }

    private fun createDeviceInfo(context: Context): DeviceInfo {
        val packageName = context.packageName

        // Language, regional settings and carrier name are passed as lambdas, so they are not read
        // here. The Build fields and the first install time are captured once, now.
        return DeviceInfo(
            { getLanguage() },
            Platform.ANDROID,
            { getOsRegionalSettings() to null },
            PackageUtils.getFirstInstallTime(context, packageName),
            { getSimOperatorName(context) },
            Build.MODEL,
            Build.MANUFACTURER,
            Build.VERSION.RELEASE,
            stripDebugSuffix(packageName),
            Build.VERSION.SDK_INT,
            Build.BRAND,
            Build.ID,
        )
    }

    private fun createVersionParameters(context: Context): VersionParameters {
        val versionCode = DeviceUtils.getVersionCode(context)
        val versionName = DeviceUtils.getVersionName(context)
        val numericVersionString = DeviceUtils.extractNumericVersionString(versionName)

        return VersionParameters(
            versionCode = versionCode,
            versionName = versionName,
            versionSegments = numericVersionString ?: intArrayOf(),
        )
    }

    private fun stripDebugSuffix(packageName: String): String {
        return if (packageName.endsWith(".debug")) {
            // ".debug" is six characters long, so "a.b.debug" becomes "a.b" and a debug build
            // reports the same application id as a release build.
            packageName.substring(0, packageName.length - 6)
        } else {
            packageName
        }
    }

    fun initialize(params: InitParameters) {
        val internalParameters = params.let {
            InternalParameters(
                versionParameters = createVersionParameters(it.context),
                deviceInfo = createDeviceInfo(it.context),
            )
        }

        // runBlocking holds the calling thread until the suspending build finishes. On the main
        // thread, this stalls the thread for the whole build.
        runBlocking {
            build(
                internalParameters = internalParameters,
                staticParameters = params.androidStaticParameters,
                dynamicParameters = params.dynamicParameters,
            )
        }
    }
}
