/*
 * Small extension helpers on converted travelers and raw orders.
 */
@file:JvmName("OrderResponseConverterKt")

package nl.calvino.networking.order.utils

import nl.calvino.external.ItineraryOverview
import nl.calvino.external.Order

/**
 * This returns true only for this exact ageGroup code.
 */
fun OrderTravelerInformation.isBaby(): Boolean = ageGroup == "C_0"

internal fun Order.firstItineraryOverview(): ItineraryOverview? = itineraries.firstOrNull()
