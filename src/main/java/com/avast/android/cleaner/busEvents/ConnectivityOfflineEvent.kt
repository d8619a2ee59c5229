/*
 * Posted by ConnectivityChangeService when the device goes offline.
 */
package com.avast.android.cleaner.busEvents

class ConnectivityOfflineEvent : BusEvent
