/*
 * Posted by ConnectivityChangeService when the device comes online.
 */
package com.avast.android.cleaner.busEvents

class ConnectivityOnlineEvent : BusEvent
