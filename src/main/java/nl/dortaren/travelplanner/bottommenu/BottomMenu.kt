/*
 * Draws the bottom navigation bar with four items and sends each tap through the view model. A tap
 * calls model.navigateTo with a BottomNavigationEvent, and the event comes back on
 * model.navigationEventFlow, where ObserveAsEvents passes it to handleNavigationEvent with the
 * hosting activity. The class of that activity decides the bar type and which item is selected.
 * The bookings badge follows bookingCountState.
 */
package nl.dortaren.travelplanner.bottommenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.bookerPlannerBase.NsiBottomNavigation
import nl.dortaren.travelplanner.bookerPlannerBase.NsiBottomNavigationItem
import nl.dortaren.travelplanner.bookerPlannerBase.NsiBottomNavigationType
import nl.dortaren.travelplanner.compose.ObserveAsEvents
import nl.dortaren.travelplanner.compose.findActivity
import nl.dortaren.travelplanner.menu.MenuActivity
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.calvino.mobile.android.disruption.DisruptionsActivity
import nl.calvino.mobile.android.home.HomeActivity

import org.koin.compose.koinInject

@Composable
fun BottomMenu(model: BottomMenuViewModel = koinInject()) {
    val context = LocalContext.current
    // Without a hosting AbstractActivity there is nothing to navigate from
    val activity = context.findActivity() as? AbstractActivity ?: return
    // HomeActivity gets the HOME style and every other host gets DEFAULT; the same type goes to
    // the bar and each item so they match.
    val type = if (activity is HomeActivity) NsiBottomNavigationType.HOME else NsiBottomNavigationType.DEFAULT
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so the
    // badge stops updating while the screen is hidden.
    val bookingCount by model.bookingCountState.collectAsStateWithLifecycle()

    // Clicks only emit events; intents are started here with the resolved activity as context,
    // which handleNavigationEvent checks to choose launch flags.
    ObserveAsEvents(model.navigationEventFlow) { event ->
        handleNavigationEvent(activity, event)
    }

    NsiBottomNavigation(type) {
        NsiBottomNavigationItem(
            type = type,
            label = stringResource(nl.calvino.components.R.string.bottom_navigation_plan),
            icon = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_search,
            selected = activity is HomeActivity,
        ) { model.navigateTo(BottomNavigationEvent.NavigateToHome) }

        NsiBottomNavigationItem(
            type = type,
            label = stringResource(nl.calvino.components.R.string.bottom_navigation_booking),
            icon = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_ticket,
            selected = activity is BookingListActivity,
            count = bookingCount,
        ) { model.navigateTo(BottomNavigationEvent.NavigateToBookings) }

        NsiBottomNavigationItem(
            type = type,
            label = stringResource(nl.calvino.components.R.string.bottom_navigation_actual),
            icon = nl.ns.nessie.icons.R.drawable.ic_nes_32x32_alert,
            count = 0,
            selected = activity is DisruptionsActivity,
        ) { model.navigateTo(BottomNavigationEvent.NavigateToDisruptions) }

        NsiBottomNavigationItem(
            type = type,
            label = stringResource(nl.calvino.components.R.string.bottom_navigation_more),
            icon = nl.dortaren.travelplanner.R.drawable.ic_nsi_32x32_menu,
            selected = activity is MenuActivity,
        ) { model.navigateTo(BottomNavigationEvent.NavigateToMore) }
    }
}
