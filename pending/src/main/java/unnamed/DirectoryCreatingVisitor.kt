/*
 * Before passing each file on to the delegate, walks up from its parent until it finds a directory
 * that exists, then asks the delegate to create every missing directory.
 */
package unnamed

import java.io.IOException

class DirectoryCreatingVisitor(
    delegate: Visitor,
) : ForwardingVisitor(delegate) {

    @Throws(IOException::class)
    override fun visitFile(file: sy0): v91 {
        file.parent?.let { dir ->
            val nonExistentDirs = ArrayDeque<sy0>()
            var current: sy0? = dir
            while (current != null && !exists(current)) {
                // Adding to the front puts the outermost missing directory first, so parents are
                // created before their children.
                nonExistentDirs.addFirst(current)
                current = current.parent
            }

            nonExistentDirs.forEach { delegate.createDirectory(it) }
        }

        return delegate.visitFile(file)
    }
}
