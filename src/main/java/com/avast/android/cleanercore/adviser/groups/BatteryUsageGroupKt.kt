package com.avast.android.cleanercore.adviser.groups
