/*
 * Exposes the ViewExtension wrapper on any View, creating a new wrapper per access.
 */
@file:JvmName("ViewExtensionKt")

package nl.dortaren.travelplanner.util.extensions

import android.view.View

val View.nsi: ViewExtension
get() = ViewExtension(this)
