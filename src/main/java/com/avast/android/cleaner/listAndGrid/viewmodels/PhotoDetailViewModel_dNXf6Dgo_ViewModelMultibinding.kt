package com.avast.android.cleaner.listAndGrid.viewmodels
