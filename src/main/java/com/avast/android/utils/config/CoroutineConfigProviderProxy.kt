package com.avast.android.utils.config
