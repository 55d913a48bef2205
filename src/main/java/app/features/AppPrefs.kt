package app.features

import android.content.Context
import android.content.SharedPreferences
import app.util.prefs

fun appPrefs(ctx: Context): SharedPreferences = ctx.prefs
