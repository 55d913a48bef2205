/*
 * Declares an Application subclass that adds nothing to the framework's default behaviour.
 */
package com.dornerix.app;

import android.app.Application;

public final class DornerixApp extends Application {
}
