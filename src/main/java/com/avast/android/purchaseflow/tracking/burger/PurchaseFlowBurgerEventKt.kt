package com.avast.android.purchaseflow.tracking.burger
