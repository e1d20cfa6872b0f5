/*
 * Wraps a DiskLruCache on an okio file system, storing each entry as two files: index 0 is read as
 * metadata and index 1 as data. Keys are hashed before every lookup. Snapshot and Editor wrap the
 * library objects so callers read a snapshot, can turn it into an editor, and then commit or
 * abort.
 */
package unnamed

import coil.disk.DiskLruCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class FileSystemDiskCache(
    maxSize: Long,
    directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : DiskCache {

    val diskCache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = dispatcher,
        maxSize = maxSize
    )

    /**
     * SHA-256 hex gives a fixed-length, filename-safe key for any input string; edit applies the
     * same mapping, so both reach the same entry.
     */
    override fun get(key: String): Snapshot? {
        return diskCache.get(key.encodeUtf8().sha256().hex())?.let(::Snapshot)
    }

    override fun edit(key: String): Editor? {
        return diskCache.edit(key.encodeUtf8().sha256().hex())?.let(::Editor)
    }

    class Snapshot(val snapshot: DiskLruCache.Snapshot) : DiskCache.Snapshot {

        override val metadata: Path get() = snapshot.file(0)

        override val data: Path get() = snapshot.file(1)

        override fun openEditor(): Editor? {
            return snapshot.closeAndEdit()?.let(::Editor)
        }

        override fun close() {
            snapshot.close()
        }
    }

    class Editor(val editor: DiskLruCache.Editor) {

        fun getData(): Path = editor.file(1)

        fun newSource(): Path = editor.file(0)

        fun commit(): Snapshot? {
            return editor.commitAndGet()?.let(::Snapshot)
        }

        fun abort() {
            editor.abort()
        }
    }
}
