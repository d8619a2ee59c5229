/*
 * Thrown by Cleaner when no queue has the given id.
 */
package com.avast.android.cleanercore2

class QueueNotFoundException(queueId: Int) : Exception("Queue $queueId not found")
