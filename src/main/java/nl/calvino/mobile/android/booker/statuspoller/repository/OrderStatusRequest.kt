/*
 * Carries an order's dnr, signature, uid and device id as one Parcelable, so it can be passed as
 * an intent or fragment extra.
 */
package nl.calvino.mobile.android.booker.statuspoller.repository

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderStatusRequest(
    val dnr: String,
    val signature: String,
    val uid: String,
    val deviceId: String,
) : Parcelable
