package app.features

import android.content.SharedPreferences
import app.util.SettingsStore
import com.dornerix.core.FfiException
import com.dornerix.core.FfiUnlock
import com.dornerix.core.verifyUnlock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared helpers for the import flow: user-facing error text and storing unlock codes.
 */
object ErrorUnlockHelper {
    /**
     * Render a caught [Throwable] as a user-facing message. [FfiException.Failed] is
     * unpacked to its message and [FfiException.WrongPassword] gets a fixed text; anything
     * else falls back to [Throwable.message] or its string form. The result is trimmed,
     * capitalized and ends in punctuation.
     */
    fun userErrorMessage(e: Throwable): String {
        val raw = when (e) {
            is FfiException.Failed -> e.msg
            is FfiException.WrongPassword -> "Wrong password. Passwords are case sensitive."
            else -> e.message ?: e.toString()
        }
        val trimmed = raw.trim()
        // Empty or whitespace-only messages get a generic text instead of a lone period.
        if (trimmed.isEmpty()) return "Something went wrong."
        val withCapital = trimmed.replaceFirstChar { it.uppercase() }
        // For example, "bad key" becomes "Bad key.", while "Done!" stays as it is.
        return if (withCapital.endsWith('.') || withCapital.endsWith('!') || withCapital.endsWith('?')) {
            withCapital
        } else {
            "$withCapital."
        }
    }

    /**
     * Verify an entered unlock [code] against [device] and persist it with today's date on
     * success. Verification failures and codes that do not turn on the pro features are
     * rethrown as [IllegalArgumentException] with a user-facing message.
     */
    fun unlockWithCode(
        prefs: SettingsStore,
        code: String,
        device: String
    ): FfiUnlock {
        val result = try {
            verifyUnlock(code, device)
        } catch (e: Throwable) {
            // Every failure, WrongPassword included, becomes IllegalArgumentException carrying
            // only the user-facing text, with no cause attached.
            throw IllegalArgumentException(userErrorMessage(e))
        }
        // A code that verifies but lacks pro is rejected before anything is stored.
        if (!result.pro) {
            throw IllegalArgumentException("This code does not turn on Sealbox Pro.")
        }
        val unlockCode = result.code
        val preferences = prefs.sharedPreferences as SharedPreferences
        // This stores result.code, not the typed code, and the two keys are written in separate
        // asynchronous edits.
        preferences.edit().putString("unlock_code", unlockCode).apply()
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale.
        val added = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        preferences.edit().putString("unlock_added", added).apply()
        return result
    }
}
