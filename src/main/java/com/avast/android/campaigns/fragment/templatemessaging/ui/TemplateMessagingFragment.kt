package com.avast.android.campaigns.fragment.templatemessaging.ui
