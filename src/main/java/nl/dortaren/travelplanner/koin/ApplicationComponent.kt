/*
 * Collects every Koin module the app starts with into one list, mixing feature modules from the
 * travel planner packages with modules from the calvino library packages. KoinLauncher hands this
 * list to startKoin, so a definition reaches the container only if its module appears here.
 * BookingModule and NetworkBaseModule live in this same package, which is why they need no import.
 */
package nl.dortaren.travelplanner.koin

import nl.dortaren.travelplanner.AbstractActivityModule
import nl.dortaren.travelplanner.account.di.AccountBookingsModule
import nl.dortaren.travelplanner.account.di.CustomerModule
import nl.dortaren.travelplanner.blueconic.di.PrivacyDisclaimerModule
import nl.dortaren.travelplanner.bottommenu.di.BottomMenuModule
import nl.dortaren.travelplanner.configuration.ConfigurationModule
import nl.dortaren.travelplanner.feedback.FeedbackModule
import nl.dortaren.travelplanner.managers.InAppReviewPreferencesModule
import nl.dortaren.travelplanner.managers.SeenBookingDetailManagerModule
import nl.dortaren.travelplanner.mytrips.bookingdetail.di.BookingDetailModule
import nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingModule
import nl.dortaren.travelplanner.mytrips.bookinglist.di.BookingListModule
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.di.InternationalServiceModule
import nl.dortaren.travelplanner.planatrip.journeyplanner.stations.di.StationsModule
import nl.dortaren.travelplanner.planatrip.tripdetails.di.TripDetailsModule
import nl.dortaren.travelplanner.settings.di.SettingsModule
import nl.dortaren.travelplanner.tracker.di.BlueConicModule
import nl.calvino.mobile.android.actionperspective.di.ActionPerspectiveModule
import nl.calvino.mobile.android.booker.di.BookerModule
import nl.calvino.mobile.android.booker.offer.detail.di.OfferDetailModule
import nl.calvino.mobile.android.booker.offer.overview.di.OfferOverviewModule
import nl.calvino.mobile.android.booker.paymentSelection.PaymentMethodModule
import nl.calvino.mobile.android.booker.provisional.OrderOverviewModule
import nl.calvino.mobile.android.booker.statuspoller.di.StatusPollerModule
import nl.calvino.mobile.android.booker.travelers.di.TravelersModule
import nl.calvino.mobile.android.calamity.di.CalamityDetailModule
import nl.calvino.mobile.android.home.di.HomeModule
import nl.calvino.mobile.android.login.LoginModule
import nl.calvino.mobile.android.startup.StartupModule
import nl.calvino.mobile.android.trace.ConversationIdModule

/**
 * Kotlin initializes this object on first access, so the list and each referenced module's val are
 * built when KoinLauncher first reads it.
 */
object ApplicationComponent {

    /**
     * The order of this list does not decide when objects are created, because Koin builds
     * definitions when they are first requested. A module left out of this list makes any get()
     * for its types fail at runtime, with no compile-time error, so a new feature's module must be
     * added here on a line of its own.
     */
    val modules = listOf(
        AbstractActivityModule.module,
        AccountBookingsModule.module,
        ActionPerspectiveModule.module,
        BlueConicModule.module,
        NetworkBaseModule.module,
        BookerModule.module,
        BookingModule.module,
        BookingListModule.module,
        BookingDetailModule.module,
        BottomMenuModule.module,
        CalamityDetailModule.module,
        ConversationIdModule.module,
        CustomerModule.module,
        FeedbackModule.module,
        HomeModule.module,
        InAppReviewPreferencesModule.module,
        InternationalServiceModule.module,
        LoginModule.module,
        OfferDetailModule.module,
        OfferOverviewModule.module,
        OrderOverviewModule.module,
        PaymentMethodModule.module,
        PrivacyDisclaimerModule.module,
        SettingsModule.module,
        StationsModule.module,
        StatusPollerModule.module,
        TravelersModule.module,
        TripDetailsModule.module,
        ConfigurationModule.module,
        ImportBookingModule.module,
        SeenBookingDetailManagerModule.module,
        StartupModule.module,
    )

}
