package com.avast.android.cleanercore.adviser.advices
