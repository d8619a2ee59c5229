package com.avast.android.cleanercore2.accessibility.operation.common
