package com.weldera.idppm.viewmodels

import android.app.Application
import android.util.Base64
import com.lanretro.propertymanager.PropertyManager
import com.weldera.idppm.enum_.IDPPMError
import com.weldera.idppm.enum_.IDPPMStatus
import com.weldera.idppm.enum_.UIState
import com.weldera.idppm.model.IDPPMRequestData
import com.weldera.idppm.model.IDPPMResponse
import com.weldera.idppm.network.DataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IDPPMHostViewModelTest {

    private fun jwt(payload: String): String {
        fun part(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return part("""{"alg":"none"}""") + "." + part(payload) + "." + part("sig")
    }

    @Test
    fun creditPlanOpensTheIdentityFlowAndWebErrorsMapToErrorResults() {
        val app = RuntimeEnvironment.getApplication()
        val data = IDPPMRequestData(
            accessToken = jwt("""{"NortonGUID":"g-1"}"""), refreshToken = "r", idToken = jwt("""{"email":"ann@example.test"}"""),
            sku = "sku-1", countryCode = "USA", languageCode = "en", traceId = "t-1", isCreditPlan = true)

        val viewModel = IDPPMHostViewModel(data, "https://idppm.example", app, DataProvider(app, PropertyManager()))

        val state = viewModel.state.value
        assertEquals(UIState.IDV_ONLY, state.state)
        assertEquals("https://idppm.example/extspa/hostedidppm", state.data?.launchUrl)
        assertTrue(state.data!!.callbackUrl!!.contains("\"countryCode\": \"US\""))

        val error = """{"message":{"type":"APP_ERROR","payload":{"errorCode":"T_ACCESSDENIED","message":"denied"}}}"""
        assertEquals(
            IDPPMResponse(IDPPMStatus.ERROR, errorCode = IDPPMError.ACCESS_DENIED, errorMessage = "denied"),
            viewModel.parseErrorResponse(error))
    }

    @Test
    fun anEmptyIdTokenEndsInTheErrorStateWithoutOpeningAFlow() {
        val app = RuntimeEnvironment.getApplication()
        val data = IDPPMRequestData(
            accessToken = jwt("""{"NortonGUID":"g-1"}"""), refreshToken = "r", idToken = "",
            sku = "sku-1", countryCode = "USA", languageCode = "en", traceId = "t-1", isCreditPlan = true)

        val viewModel = IDPPMHostViewModel(data, "https://idppm.example", app, DataProvider(app, PropertyManager()))

        assertEquals(UIState.ERROR, viewModel.state.value.state)
        assertNull(data.launchUrl)
        assertNull(data.callbackUrl)
    }
}
