/*
 * Shows a Material 3 modal bottom sheet whose body puts a scoped header above the caller's content
 * in one column. The header lambda runs on a remembered UiBottomSheetHeaderScope, so scope-bound
 * headers work only here.
 */
package com.avast.android.ui.compose.components.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun UiBottomSheetBase(
  header: @Composable UiBottomSheetHeaderScope.() -> Unit = {},
  content: @Composable () -> Unit,
) {
  // Remembered so recompositions reuse one scope object.
  val headerScope = remember {
    object : UiBottomSheetHeaderScope {}
  }
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    header.invoke(headerScope)
    // Only the content gets 16 dp padding, so the header stays full width.
    Column(
      modifier = Modifier.padding(16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      content()
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun UiBottomSheet(
  onDismissRequest: () -> Unit,
  header: @Composable UiBottomSheetHeaderScope.() -> Unit,
  content: @Composable () -> Unit,
) {
  ModalBottomSheet(onDismissRequest = onDismissRequest) {
    UiBottomSheetBase(
      header = header,
      content = content
    )
  }
}
