package com.avast.android.utils.device
