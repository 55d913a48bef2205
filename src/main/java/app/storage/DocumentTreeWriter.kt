/*
 * Copies a local file or folder into a Storage Access Framework document tree, inside a new folder
 * with a cleaned, unique name. copyTree resolves the tree and makes that folder. It then either
 * walks subfolders through copyInto or writes a single file with copyFile. Each step that cannot
 * resolve, create or open throws IllegalStateException, and anything already written stays in
 * place.
 */
package app.storage

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File

/** Copies folders into document trees (Storage Access Framework). */
object DocumentTreeWriter {
    /** Copies [src] (a file or a folder's contents) into a new folder [title] of [tree]; returns "tree/folder". */
    @JvmStatic
    fun copyTree(ctx: Context, src: File, tree: Uri, title: String): String {
        val root = DocumentFile.fromTreeUri(ctx, tree) ?: throw IllegalStateException("That folder is not available")
        val name = uniqueName(root, safeName(title))
        val folder = root.createDirectory(name) ?: throw IllegalStateException("Could not create a folder there")
        if (src.isDirectory) copyInto(ctx, src, folder) else copyFile(ctx, src, folder)
        // For example, a root named Downloads and the title a/b give Downloads/a_b.
        return (root.name ?: "folder") + "/" + name
    }

    /**
     * Replaces backslash, slash, colon, the characters * ? " < > | and control characters with
     * underscores. It then trims spaces and dots and keeps at most 100 characters. For example,
     * ".." becomes empty and then "Received".
     */
    @JvmStatic
    fun safeName(name: String): String =
        name.replace(Regex("[\\\\/:*?\"<>|\\u0000-\\u001f]"), "_").trim().trim('.').take(100).ifBlank { "Received" }

    /** [name], or "name (2)", "name (3)", ... if [root] already holds it. */
    @JvmStatic
    fun uniqueName(root: DocumentFile, name: String): String {
        var candidate = name
        var n = 2
        // Suffixes start at 2, with one findFile call per try. When "a" and "a (2)" already exist,
        // the result is "a (3)".
        while (root.findFile(candidate) != null) candidate = "$name (${n++})"
        return candidate
    }

    /** Copies the contents of [dir] into [folder]. */
    @JvmStatic
    fun copyInto(ctx: Context, dir: File, folder: DocumentFile) {
        // orEmpty treats a null listFiles result as an empty folder. Sorting by name fixes the
        // order in which entries are written.
        for (child in dir.listFiles().orEmpty().sortedBy { it.name }) {
            if (child.isDirectory) {
                val sub = folder.createDirectory(child.name) ?: throw IllegalStateException("Could not create ${child.name}")
                copyInto(ctx, child, sub)
            } else {
                copyFile(ctx, child, folder)
            }
        }
    }

    private fun copyFile(ctx: Context, file: File, folder: DocumentFile) {
        // Every file is created with the generic binary MIME type, whatever its content.
        val doc = folder.createFile("application/octet-stream", file.name) ?: throw IllegalStateException("Could not create ${file.name}")
        val out = ctx.contentResolver.openOutputStream(doc.uri) ?: throw IllegalStateException("Could not write ${file.name}")
        // use closes both streams even when copyTo throws.
        out.use { o -> file.inputStream().use { it.copyTo(o) } }
    }
}
