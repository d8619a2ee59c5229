package com.avast.android.cleaner.firstrun.wizard

import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data object WizardStepsRoute : Route
