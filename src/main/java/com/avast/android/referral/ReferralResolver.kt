/*
 * Resolves install referrer details once and caches them through Settings. A stored detail is
 * returned straight away. Otherwise the injected handler is asked on a background dispatcher
 * within a time limit, and a successful answer is saved. Dagger fills the two injected fields
 * during construction, so they are set before any call.
 */
package com.avast.android.referral

import android.content.Context
import com.avast.android.referral.data.ReferrerDetail
import com.avast.android.referral.data.Result
import com.avast.android.referral.internal.data.InstallReferrerState
import com.avast.android.referral.internal.data.toReferrerDetail
import com.avast.android.referral.internal.di.ComponentHolder
import com.avast.android.referral.internal.di.DaggerReferralComponent
import com.avast.android.referral.internal.di.ReferralComponent
import com.avast.android.referral.internal.executor.InstallReferrerHandler
import com.avast.android.referral.internal.setting.Settings
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class ReferralResolver(context: Context) : Referral {

    @Inject internal lateinit var installReferrerHandler: Provider<InstallReferrerHandler>
    @Inject internal lateinit var settings: Settings

    init {
        // Runs in the constructor because both lateinit fields throw if they are read before
        // injection.
        inject(context)
    }

    /**
     * A given component replaces the generated one, and whichever component is used is also passed
     * to ComponentHolder.
     */
    fun inject(context: Context, component: ReferralComponent? = null) {
        val referralComponent = component
            ?: DaggerReferralComponent.factory().create(context)

        referralComponent.inject(this)
        ComponentHolder.init(referralComponent)
    }

    override suspend fun getReferrerResult(
        timeoutAmount: Long,
        timeoutUnit: TimeUnit
    ): Result<ReferrerDetail> {
        // The referrer was already resolved earlier, so answer from the stored detail.
        if (settings.isReferrerResolved()) {
            // If the resolved flag is set but no detail is stored, the result is a failure and the
            // handler is not asked again.
            val detail = settings.loadReferrerDetail()
                ?: return Result.Failure("Can't get the referrer details from shared preferences nor from the Google referral callback.")

            return Result.Success(detail)
        }

        // The default of 5 SECONDS becomes 5000 ms; the conversion truncates, so 999 MICROSECONDS
        // becomes 0 and the wait ends at once.
        val timeout = TimeUnit.MILLISECONDS.convert(timeoutAmount, timeoutUnit)

        return try {
            withTimeout(timeout) {
                withContext(Dispatchers.IO) {

                    // The Provider creates the handler only here, so a cached answer never calls
                    // get().
                    when (val response = installReferrerHandler.get().getReferrerDetail()) {

                        is InstallReferrerState.Detail -> {
                            response.toReferrerDetail()
                                .also { settings.saveReferrerDetail(it) }
                                .let { Result.Success(it) }
                        }

                        is InstallReferrerState.Error -> {
                            Result.Failure(response.installReferrerThrowable.message)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // A cancelled caller gets its cancellation back. Otherwise a timeout (withTimeout
            // throws a CancellationException subclass) or a cancel from the handler becomes a
            // failure.
            currentCoroutineContext().ensureActive()
            Result.Failure("Can't get the result from referrer callback." +
                    " Possible reasons:the timeout is too short or the device doesn't have Google Play installed.")
        }
    }
}
