/*
 * Names the three background jobs, and each uniqueName keys its WorkManager unique work and tag.
 */
package com.pritario.license.genrepo

internal enum class BackgroundWorkId(val uniqueName: String) {
  REFRESH_LICENSE("com.rendavia.license.refresh"),
  REFRESH_APP_CONFIG("com.rendavia.appconfig.refresh"),
  UPDATE_LICENSE("com.rendavia.license.update"),
}
