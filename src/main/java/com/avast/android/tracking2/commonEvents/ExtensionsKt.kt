package com.avast.android.tracking2.commonEvents
