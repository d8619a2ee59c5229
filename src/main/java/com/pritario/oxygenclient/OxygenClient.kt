package com.pritario.oxygenclient

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData

interface OxygenClient {

    interface SersCallBack {
        fun onSuccess(sersToken: String)
        fun onFailure()
    }

    val status: LiveData<Boolean>

    /** Returns once the stored binding has been loaded, so status is then true or false. */
    suspend fun connect(): Unit

    suspend fun getSersAccessToken(): String

    fun syncLicenseAndMachine(psn: String, accountGuid: String, productSku: String, licenseId: String)

    suspend fun bindDevice(connectToken: String, psn: String, accountGuid: String, productSku: String, licenseId: String): Result<Unit>

    interface AppInfo {

        val siloGuid: String

        val apiVersion: String
            get() = "1.0.0"

        val siloVersion: String

    }

    companion object {

        lateinit var o2Client: OxygenClient
            private set

        // Must be called on the main thread; later calls keep the first instance.
        fun init(context: Context, appInfo: AppInfo) {
            check(Thread.currentThread().id == Looper.getMainLooper().thread.id) { throw IllegalThreadStateException() }

            if (!::o2Client.isInitialized) {
                o2Client = OxygenClientImpl(context.applicationContext, appInfo)
            }
        }
    }

}
