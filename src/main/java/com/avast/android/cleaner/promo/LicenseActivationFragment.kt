/*
 * Screen to activate a licence with a code or voucher: the code goes to the licence provider, and
 * the screen shows whether it was accepted. The licence check itself stays with the provider.
 */
package com.avast.android.cleaner.promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.R
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.pritario.license.provider.LicenseProvider
import com.pritario.license.provider.model.LicenseResult
import kotlinx.coroutines.launch

class LicenseActivationFragment : BaseComposeFragment() {

    @Composable
    override fun FragmentContent() {
        var code by remember { mutableStateOf("") }
        var result by remember { mutableStateOf<LicenseResult?>(null) }
        var inProgress by remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()

        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            OutlinedTextField(
                value = code,
                onValueChange = { code = it.trim() },
                label = { Text(stringResource(R.string.license_activation_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Button(
                enabled = code.isNotEmpty() && !inProgress,
                onClick = {
                    inProgress = true
                    scope.launch {
                        result = LicenseProvider.getInstance().getLicenseForKey(code)
                        inProgress = false
                    }
                },
            ) {
                Text(stringResource(R.string.license_activation_button))
            }
            when (result) {
                is LicenseResult.Success -> Text(stringResource(R.string.license_activation_done))
                is LicenseResult.Failure -> Text(stringResource(R.string.license_activation_failed))
                null -> Unit
            }
        }
    }
}
