package com.dornerix.app

import androidx.lifecycle.ViewModelProvider
import org.robolectric.util.ReflectionHelpers

/**
 * Lifecycle keeps the first Application it sees in AndroidViewModelFactory's static instance; Robolectric
 * makes a new Application for each test, so each test that launches MainActivity clears it first.
 */
fun forgetViewModelFactory() =
    ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)
