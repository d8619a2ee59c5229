package com.avast.android.ui.compose.components.cards
