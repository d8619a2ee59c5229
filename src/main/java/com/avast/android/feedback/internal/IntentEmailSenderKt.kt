package com.avast.android.feedback.internal
