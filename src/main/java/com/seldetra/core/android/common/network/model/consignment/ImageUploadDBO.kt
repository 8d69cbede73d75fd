/*
 * Holds an uploaded image's id, names and locations; every property has a default, so any subset
 * may be passed.
 */
package com.seldetra.core.android.common.network.model.consignment

data class ImageUploadDBO(
  val imageId: Int = 0,
  val file: String? = null,
  val name: String? = null,
  val path: String? = null,
  val deviceFilePath: String? = null,
  val uuid: String? = null,
  val fullUrl: String? = null
)
