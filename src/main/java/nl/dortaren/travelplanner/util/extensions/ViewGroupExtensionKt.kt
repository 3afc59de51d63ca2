/*
 * Exposes the ViewGroupExtension wrapper on any ViewGroup, creating a new one per access.
 */
@file:JvmName("ViewGroupExtensionKt")

package nl.dortaren.travelplanner.util.extensions

import android.view.ViewGroup

val ViewGroup.nsi: ViewGroupExtension
get() = ViewGroupExtension(this)
