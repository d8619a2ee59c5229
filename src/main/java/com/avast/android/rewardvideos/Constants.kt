package com.avast.android.rewardvideos
