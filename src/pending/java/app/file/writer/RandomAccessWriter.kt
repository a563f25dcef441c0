/*
 * Writes content into a file through an okio read-write handle and refuses once the inherited
 * close state is set.
 */
package app.file.writer

import app.storage.ContentWriter
import okio.FileSystem
import okio.Path
import okio.buffer

class RandomAccessWriter(
    fileSystem: FileSystem,
    file: Path
) : BackEvent(fileSystem, file) {

    suspend fun write(input: Any?) {
        if (closeState.closed.get()) throw IllegalStateException("This scope has already been closed.")

        // The handle's sink starts at offset 0, so the write overwrites from the file's start and
        // does not truncate longer existing content.
        fileSystem.openReadWrite(file).use { fileHandle ->
            fileHandle.sink().buffer().use {
                ContentWriter.write(input, it)
                fileHandle.flush()
            }
        }
    }
}
