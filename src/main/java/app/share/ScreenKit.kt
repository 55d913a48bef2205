package app.share

import androidx.compose.runtime.Composable

// The first commit's lambda bodies implement the raw function interfaces and take some library types by
// R8's names (the link step turns those into the real ones). New code hands real values to them, and
// them to real APIs, through this unchecked cast.
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.cast(): T = this as T

/** Shows a first-commit body of the form (Composer, Int) -> Unit in place. */
@Composable
internal fun Body(body: Any) {
    body.cast<@Composable () -> Unit>()()
}
