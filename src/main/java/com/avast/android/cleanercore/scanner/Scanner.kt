package com.avast.android.cleanercore.scanner
