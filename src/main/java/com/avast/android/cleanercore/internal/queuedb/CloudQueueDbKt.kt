package com.avast.android.cleanercore.internal.queuedb
