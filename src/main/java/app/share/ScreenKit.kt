package app.share

import androidx.compose.runtime.Composable

// The first commit's lambda bodies implement R8's names for the function interfaces (r3.e_2 etc.)
// and take R8's names for library types; the link step turns both into the real ones. New code
// hands real values to them, and them to real APIs, through this unchecked cast.
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.cast(): T = this as T

/** Shows a first-commit body of the form (Composer, Int) -> Unit in place. */
@Composable
internal fun Body(body: Any) {
    body.cast<@Composable () -> Unit>()()
}
