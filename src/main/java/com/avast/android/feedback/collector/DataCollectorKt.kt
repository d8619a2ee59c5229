package com.avast.android.feedback.collector
