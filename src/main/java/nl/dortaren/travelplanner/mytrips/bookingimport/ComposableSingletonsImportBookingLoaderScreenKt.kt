/*
 * Keeps four composable lambdas as fields of one shared object, each created once by
 * composableLambdaInstance around the INSTANCE of a matching numbered class. The first two take a
 * BoxScope receiver, while the last two take only the Composer and an Int.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Type erasure means casts to generic function types can't be checked at runtime, so each cast
 * below is unchecked and this warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ImportBookingLoaderScreenKt` {

    internal var lambda_1: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1_612_860_396,
            false,
            `ComposableSingletons$ImportBookingLoaderScreenKt$1`.INSTANCE,
        ) as Function3<BoxScope, Composer, Int, Unit>

    internal var lambda_2: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1_716_544_083,
            false,
            `ComposableSingletons$ImportBookingLoaderScreenKt$2`.INSTANCE,
        ) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * With no BoxScope receiver, these lambdas are cast to Function2 of Composer and Int instead
     * of Function3.
     */
    internal var lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1_524_408_185,
            false,
            `ComposableSingletons$ImportBookingLoaderScreenKt$3`.INSTANCE,
        ) as Function2<Composer, Int, Unit>

    internal var lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1_071_371_409,
            false,
            `ComposableSingletons$ImportBookingLoaderScreenKt$4`.INSTANCE,
        ) as Function2<Composer, Int, Unit>
}
