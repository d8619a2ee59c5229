package com.avast.android.tracking2
