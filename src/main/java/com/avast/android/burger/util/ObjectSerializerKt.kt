/*
 * Converts Serializable objects to and from byte arrays with Java object serialization, using
 * in-memory streams only.
 */
package com.avast.android.burger.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

fun ByteArray.fromByteArray(): Serializable {
    val bis = ByteArrayInputStream(this)
    val obj = ObjectInputStream(bis)
    // The cast throws ClassCastException if the stored object is not Serializable, and readObject
    // throws on malformed bytes.
    val data = obj.readObject() as Serializable
    obj.close()
    bis.close()

    return data

}
fun Serializable.toByteArray(): ByteArray {
    val bos = ByteArrayOutputStream()
    val out = ObjectOutputStream(bos)
    out.writeObject(this)
    // Flushing before bos.toByteArray makes sure buffered object data is in the returned bytes.
    out.flush()

    val byteArray: ByteArray = bos.toByteArray()
    bos.close()
    out.close()

    return byteArray
}
