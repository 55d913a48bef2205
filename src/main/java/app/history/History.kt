/*
 * Persists the transfer history in two forms: the list of HistoryItem records as one JSON string
 * in preferences, and each item's payload, text and thumbnail as files in a directory per id.
 * loadHistory and saveHistory convert between records and JSON field by field, using the same keys
 * in both directions. The path helpers all derive from itemDir, so readText, writeText and
 * loadThumbnail agree on where an item's files live.
 */
package app.history

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.features.HistoryItem
import app.util.prefs
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

// Transfers are listed under the pref "history" (a JSON array, newest first); what each one carried is kept in
// filesDir/recent/<id>/: the files under files/, a text under text.txt, the thumbnail as thumb.jpg.

fun itemDir(ctx: Context, id: String) = File(File(ctx.filesDir, "recent"), id)

fun payloadFile(ctx: Context, id: String) = File(itemDir(ctx, id), "files")

/**
 * Walks files/ recursively, keeps only files and sorts by full path, so the order is the same
 * between calls.
 */
fun payloadFiles(ctx: Context, h: HistoryItem): List<File> =
    payloadFile(ctx, h.itemId).walkTopDown().filter { it.isFile }.sortedBy { it.path }.toList()

fun textFile(ctx: Context, id: String) = File(itemDir(ctx, id), "text.txt")

fun thumbFile(ctx: Context, id: String) = File(itemDir(ctx, id), "thumb.jpg")

/**
 * The saved text file wins; without it the stored snippet is used, and without that an empty
 * string.
 */
fun readText(ctx: Context, h: HistoryItem): String =
    textFile(ctx, h.itemId).takeIf { it.isFile }?.readText() ?: h.snippet ?: ""

fun writeText(ctx: Context, id: String, text: String) {
    // Creates the item directory first, since writeText does not create parent directories.
    itemDir(ctx, id).mkdirs()
    textFile(ctx, id).writeText(text)
}

fun loadThumbnail(ctx: Context, id: String): Bitmap? =
    thumbFile(ctx, id).takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.path) }

fun loadHistory(ctx: Context): List<HistoryItem> {
    val json = ctx.prefs.getString("history", null) ?: return emptyList()
    // Any malformed entry or missing required key empties the whole list rather than returning
    // part of it.
    return try {
        val array = JSONArray(json)
        (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            HistoryItem(
                o.getString("id"), o.getBoolean("sent"), o.getString("method"), o.getString("title"),
                o.getLong("bytes"), o.getString("hash"), o.getLong("at"), o.optStringOrNull("savedTo"),
                o.optStringOrNull("kind"), o.optStringOrNull("snippet"), o.getInt("fileCount"), o.getBoolean("protected"),
            )
        }
    } catch (e: Exception) {
        emptyList()
    }
}

fun saveHistory(ctx: Context, items: List<HistoryItem>) {
    val array = JSONArray()
    for (h in items) {
        // JSONObject.put with a null value removes the key, so a null savedTo, kind or snippet is
        // simply absent.
        array.put(
            JSONObject()
                .put("id", h.itemId).put("sent", h.sent).put("method", h.method).put("title", h.title)
                .put("bytes", h.bytes).put("hash", h.hash).put("at", h.at).put("savedTo", h.savedTo)
                .put("kind", h.kind).put("snippet", h.snippet).put("fileCount", h.fileCount).put("protected", h.isProtected)
        )
    }
    ctx.prefs.edit().putString("history", array.toString()).apply()
}

/**
 * isNull is true for an absent key or a JSON null, so both read back as null instead of
 * optString's empty string.
 */
private fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)
