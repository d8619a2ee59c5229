package com.avast.android.feedback
