/*
 * Pairs a feature with a status snapshot as a value whose equality, hash and text form depend on
 * both, with the hash computed as 31 times the feature hash plus the snapshot hash.
 */
package com.pritario.appsdk

public class SnapshotResult(public val feature: Feature, public val snapshot: FeatureStatus.Snapshot) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SnapshotResult) {
      return false
    }
    if (feature != other.feature) {
      return false
    }
    if (snapshot != other.snapshot) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = feature.hashCode()
    result = 31 * result + snapshot.hashCode()
    return result
  }

  override fun toString(): String = "SnapshotResult(feature=$feature, snapshot=$snapshot)"
}
