package app.datastore

import android.os.ParcelFileDescriptor
import java.io.File

// Produces the file selected by [kind] next to the location's file, or, for kind 1, a handle
// opened on the second of those files.
class FileProducer(val location: FileLocation, val kind: Int) : () -> Any {

  override fun invoke(): Any =
    when (kind) {
      0 -> {
        val file = File(location.file.absolutePath + location.lockFileSuffix)
        // Parent directories exist before the file is handed back.
        FileLocation.createParentDirs(file)
        file
      }
      1 -> {
        val factory = DescriptorHandles.factory
        // Kind 1 reads the version file, which kind 2 produces through the else branch.
        val produceFile = FileProducer(location, 2)
        val file = produceFile() as File
        val descriptor =
          ParcelFileDescriptor.open(
            file,
            ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE
          )
        try {
          factory.fromDescriptor(descriptor)
        } finally {
          // Closed once the factory returns or throws.
          descriptor.close()
        }
      }
      else -> {
        val file = File(location.file.absolutePath + location.versionFileSuffix)
        FileLocation.createParentDirs(file)
        file
      }
    }
}
