/*
 * Robolectric tests that drive the planner screens by taps and by stored TravelAdvicePreferences,
 * then read what the screens show. Most tests store the travel request first, then build an
 * activity. Robolectric starts no activity by itself, so each navigation takes the intent the
 * previous screen recorded and builds the next activity from it. Answers that arrive
 * asynchronously are awaited with waitUntil, which polls the main looper. tripDetailsToLondon
 * edits a fetched trip as JSON before opening it.
 */
package nl.dortaren.travelplanner.planatrip

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.cache.CacheElementFactory
import nl.dortaren.travelplanner.cache.CacheTypeEnum
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.database.CacheRepository
import nl.dortaren.travelplanner.database.TripsRepository
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.domain.travelplanner.DepartureArrival
import nl.dortaren.travelplanner.domain.travelplanner.Trip
import nl.dortaren.travelplanner.planatrip.connections.ConnectionsActivity
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.TravelRequestServiceLegacy
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationPickerActivity
import nl.dortaren.travelplanner.planatrip.journeyplanner.traveloptions.TravelOptionsActivity
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsActivity
import nl.dortaren.travelplanner.planatrip.tripdetails.TripMenuView
import nl.dortaren.travelplanner.planatrip.tripdetails.tripparts.leginformation.LegInformationView
import nl.dortaren.travelplanner.traindetails.TrainDetailsActivity
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.tapAtCentre
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Polls done on the test's thread. Once 30 seconds of wall-clock time have passed, the check fails
 * with an IllegalStateException that names what. Otherwise each round runs the main looper's
 * queued tasks and sleeps 20 ms so work on other threads can progress. With quick tasks that is up
 * to about 1500 rounds. The final settle() lets whatever the last round triggered run before the
 * caller asserts.
 */
fun waitUntil(what: String, done: () -> Boolean) {
    val until = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    settle()
}

/**
 * Shared station fixtures. The tests match the third argument, the displayed name, against visible
 * texts such as "#fromLocation: Amsterdam Centraal" and against trip origins and destinations.
 */
val AMSTERDAM = Station("8400058", "8400058", "Amsterdam Centraal", "NL", 52.3789, 4.9004)
val PARIS = Station("8727100", "8727100", "Paris Nord", "FR", 48.8809, 2.3553)
val UTRECHT = Station("8400621", "8400621", "Utrecht Centraal", "NL", 52.0894, 5.1101)
val ANTWERPEN = Station("8821006", "8821006", "Antwerpen-Centraal", "BE", 51.2172, 4.4211)
val KOELN = Station("8015458", "8015458", "Köln Hbf", "DE", 50.9430, 6.9589)
val LONDON = Station("7015400", "7015400", "London St Pancras", "GB", 51.5319, -0.1263)

/** The classic planner, its validation, its date/time dialog and travel options, the connections from
 *  the stand-in and a trip's details (save, calendar, a leg's train details). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // phone size
class PlannerTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun plannerShowsTheRequestTakesDateTimeAndOptionsAndRefusesOneWithoutDestination() {
        // Only reads the rule's application before TravelAdvicePreferences is first used; the
        // value is discarded.
        app.application
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM) }
        val planner = Robolectric.buildActivity(PlanATripActivity::class.java, PlanATripActivity.getStartIntent(app.application)).setup()
        val activity = planner.get()
        settle()
        assertTrue(visibleTexts(activity).any { it.endsWith("#fromLocation: Amsterdam Centraal") })
        // Tapping From or To opens the station picker; the switch swaps them.
        listOf(R.id.fromLayout, R.id.toLayout).forEach {
            // Each tap only records the picker's intent. nextStartedActivity also removes it from
            // Robolectric's queue, so the second round sees the second tap's intent.
            tapAtCentre(activity.findViewById<View>(it))
            assertEquals(StationPickerActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
        tapAtCentre(activity.findViewById<View>(R.id.switchLocations))
        assertTrue(visibleTexts(activity).any { it.endsWith("#toLocation: Amsterdam Centraal") })
        // A second swap puts Amsterdam back as the origin, which the validation checks further
        // down rely on.
        tapAtCentre(activity.findViewById<View>(R.id.switchLocations))

        // The date/time row's dialog (a tap on the row's middle): arrival, tomorrow at 09:30.
        tapAtCentre(activity.findViewById<View>(R.id.plannerDate))
        settle()
        // The dialog's pages are driven in order: arrival first, then next to reach the time
        // picker, then the time, then done.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.arrival).performClick()
        dialog.findViewById<android.view.View>(R.id.nextButton).performClick()
        dialog.findViewById<android.widget.TimePicker>(R.id.timePicker).apply { hour = 9; minute = 30 }
        dialog.findViewById<android.view.View>(R.id.done).performClick()
        settle()
        // The test matches " $tomorrow " with spaces on both sides so the day cannot match part of
        // a longer number: day 3 does not match 13 or 30.
        val tomorrow = java.time.LocalDate.now().plusDays(1).dayOfMonth
        assertTrue(visibleTexts(activity).any { it.endsWith("#arrivalDeparture: " + activity.getString(R.string.journeyplanner_arrival)) })
        assertTrue(visibleTexts(activity).any { "#travelTime: " in it && " $tomorrow " in it && it.endsWith(" 09:30") })
        // Now, labelled at the row's end, sets the departure time back to now.
        assertEquals(activity.getString(R.string.journeyplanner_now), activity.findViewById<android.widget.TextView>(R.id.now).text)
        // Besides resetting the time, this tap switches the request back to departure, undoing the
        // arrival chosen in the dialog.
        tapAtCentre(activity.findViewById<View>(R.id.now))
        assertEquals(DepartureArrival.DEPARTURE, TravelAdvicePreferences.getTravelRequest().departureArrival)

        // The options row opens the travel options: via Antwerpen-Centraal (the via row's station picker answers it),
        // 10 minutes extra transfer time, then high-speed trains off; the switch keeps what was set before it.
        activity.findViewById<android.view.View>(R.id.extraOptions).performClick()
        val options = Robolectric.buildActivity(TravelOptionsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        tapAtCentre(options.findViewById<View>(R.id.viaStationView))
        val picker = shadowOf(options).nextStartedActivity
        assertEquals(StationPickerActivity::class.java.name, picker.component?.className)
        // Answers the recorded picker request as if the picker returned Antwerpen-Centraal under
        // the "location" extra.
        shadowOf(options).receiveResult(picker, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("location", ANTWERPEN))
        // A tap a third along the 0-30 minute bar (in a scrolling screen the bar takes the tap on release).
        val bar = options.findViewById<android.widget.SeekBar>(R.id.changetime)
        // x is a third of the way along the track between the paddings. For example, width 300
        // with 16 px padding on each side gives 16 + 268 / 3 ≈ 105.3. On the 0 to 30 bar a third
        // is 10, the "+10 min." asserted below.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) / 3f
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            // Down and up at the same point, with zero times, make a plain tap.
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, x, bar.height / 2f, 0))
        }
        // Switched after the bar is set, so the summary must show both the transfer time and no
        // high-speed trains.
        tapAtCentre(options.findViewById<View>(R.id.highSpeedTrainSwitch))
        options.findViewById<android.view.View>(R.id.close).performClick()
        // Pausing and resuming the planner acts as the return from the options screen before its
        // summary is read.
        planner.pause().resume()
        assertEquals("Via Antwerpen-Centraal, " + activity.getString(R.string.journeyplanner_noHighSpeeds) + ", " + activity.getString(R.string.journeyplanner_transfer) + " +10 min.",
            activity.findViewById<android.widget.TextView>(R.id.changeOptionsText).text.toString())

        // Only the origin is set, so planning is refused with the missing-destination message and
        // no screen is started.
        activity.findViewById<Button>(R.id.plan).performClick()
        assertEquals(activity.getString(R.string.journeyplanner_validation_to), shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // A destination equal to the origin draws the fromto validation message instead.
        TravelAdvicePreferences.doOnTravelRequest { it.setToLocation(AMSTERDAM) }
        activity.findViewById<Button>(R.id.plan).performClick()
        assertEquals(activity.getString(R.string.journeyplanner_validation_fromto), shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message)
        // Plan asks with the via: the stand-in finds nothing from Amsterdam to Utrecht via Antwerpen without high-speed
        // trains (without the via it has the direct Intercity), and the connections screen says so.
        TravelAdvicePreferences.doOnTravelRequest { it.setToLocation(UTRECHT) }
        activity.findViewById<Button>(R.id.plan).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ConnectionsActivity::class.java.name, started.component!!.className)
        // The connections answer comes in asynchronously, so the empty view is awaited. Its
        // nonzero height shows it was laid out, not only made visible.
        val connections = Robolectric.buildActivity(ConnectionsActivity::class.java, started).setup().get()
        val empty = connections.findViewById<android.widget.TextView>(R.id.emptyView)
        waitUntil("no connections") { empty.visibility == View.VISIBLE }
        assertEquals(connections.getString(R.string.connections_empty), empty.text)
        assertTrue(empty.height > 0)
    }

    @Test
    fun plannerShowsAStationOfACountryWithoutAFlag() {
        app.application
        // Basel SBB carries country code CH. The planner must still show its name.
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM); it.setToLocation(Station("8500010", "8500010", "Basel SBB", "CH", 47.5476, 7.5897)) }
        val activity = Robolectric.buildActivity(PlanATripActivity::class.java, PlanATripActivity.getStartIntent(app.application)).setup().get()
        settle()
        assertTrue(visibleTexts(activity).any { it.endsWith("#toLocation: Basel SBB") })
    }

    @Test
    fun connectionsPageLaterAndOpenATripThatCanBeSavedAndUnsaved() {
        app.application
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM); it.setToLocation(PARIS) }
        // Built without an intent; the screen plans from the request stored just above.
        val activity = Robolectric.buildActivity(ConnectionsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.connections)
        // More than two items means trips arrived besides the two extra rows the adapter adds to
        // them.
        waitUntil("connections") { (list.adapter?.itemCount ?: 0) > 2 }
        val first = TravelAdvicePreferences.getTravelAdvice()!!.trips
        // For example, 5 trips give 7 items, so position first.size + 1 (6 here) is the last row,
        // the one clicked for later connections.
        assertEquals(first.size + 2, list.adapter!!.itemCount)
        assertTrue(first.all { it.firstLeg.origin.name == "Amsterdam Centraal" && it.lastLeg.destination.name == "Paris Nord" })
        // Scrolled into place first, because findViewHolderForAdapterPosition returns null for a
        // row with no bound view.
        list.scrollToPosition(first.size + 1)
        settle()
        list.findViewHolderForAdapterPosition(first.size + 1)!!.itemView.performClick()
        // The advice counts as replaced once its first trip's ctxRecon differs. The next line
        // checks that the new first trip departs later.
        waitUntil("later connections") { TravelAdvicePreferences.getTravelAdvice()!!.trips.first().ctxRecon != first.first().ctxRecon }
        assertTrue(TravelAdvicePreferences.getTravelAdvice()!!.trips.first().plannedDepartureDateTime.gt(first.first().plannedDepartureDateTime))

        list.scrollToPosition(1)
        settle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val trip = TravelAdvicePreferences.getCurrentTrip()!!
        val details = Robolectric.buildActivity(TripDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        settle()
        assertTrue(visibleTexts(details).any { "Paris Nord" in it })
        // Saved by tapping the toolbar's favourite item, then the alerts editor's labelled Save.
        fun view(v: View, found: (View) -> Boolean): View? = if (found(v)) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { view(g.getChildAt(it), found) } }
        // view searches depth-first in pre-order, starting with v itself, and returns the first
        // view for which found holds, or null. Here it finds the toolbar's favourite item by its
        // menu item id.
        val favorite = view(details.window.decorView) { (it as? androidx.appcompat.view.menu.ActionMenuItemView)?.itemData?.itemId == R.id.favorite }!!
        tapAtCentre(favorite)
        // Tapping favourite on an unsaved trip opens the alerts editor dialog; its Save button
        // stores the trip.
        val save = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.save)
        assertEquals(activity.getString(R.string.trip_notifications_save), save.text)
        tapAtCentre(save)
        waitUntil("saved trip") { TripsRepository.getInstance().exists(trip) }
        // A second tap on favourite of the now saved trip removes it again, with no dialog to
        // answer.
        tapAtCentre(favorite)
        waitUntil("unsaved trip") { !TripsRepository.getInstance().exists(trip) }

        // Drains every recorded start so that the next intent read is the calendar one.
        while (shadowOf(details).nextStartedActivity != null) Unit
        // No layout places the (deprecated) TripMenuView, so it is made here on the trip's details.
        TripMenuView(details).setTrip(trip).findViewById<android.view.View>(R.id.calendar).performClick()
        val calendar = shadowOf(details).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_INSERT, calendar.action)
        val zone = java.util.TimeZone.getDefault()
        // The event begins at the first leg's planned departure and ends at the last leg's planned
        // arrival, both converted to milliseconds in the default time zone.
        assertEquals(trip.firstLeg.plannedDepartureDateTime.getMilliseconds(zone), calendar.getLongExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(trip.lastLeg.plannedArrivalDateTime.getMilliseconds(zone), calendar.getLongExtra(android.provider.CalendarContract.EXTRA_EVENT_END_TIME, 0))

        val pager = details.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // The shown pager page is the child whose left edge equals the pager's scroll position.
        // Clicking its leg view records the train details intent.
        view((0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }) { it is LegInformationView }!!.performClick()
        val train = Robolectric.buildActivity(TrainDetailsActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        waitUntil("stops") { visibleTexts(train).any { "#name: " in it } }
        val stops = visibleTexts(train).filter { "#name: " in it }.map { it.substringAfter(": ") }
        // The visible texts serve as the failure message. The first leg's origin and destination
        // must both be among the stop names.
        assertTrue(stops.toString(), stops.containsAll(listOf(trip.firstLeg.origin.name, trip.firstLeg.destination.name)))
    }

    /** The stand-in's trip from Amsterdam to London (a change at Brussel-Zuid), its legs as [change] sets them, opened in the trip details. */
    private fun tripDetailsToLondon(change: (List<JsonObject>) -> Unit): TripDetailsActivity {
        app.application
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM); it.setToLocation(LONDON) }
        // Fetched synchronously with toBlocking().first(), so the advice is present before any
        // screen is built.
        val advice = TravelRequestServiceLegacy.getTravelAdvice(TravelAdvicePreferences.getTravelRequest(), "en").toBlocking().first()
        // The first trip with exactly two legs becomes a Gson JSON tree, so change can set raw
        // fields on its legs.
        val trip = Gson().toJsonTree(advice.trips.first { it.legs.size == 2 }).asJsonObject
        change(trip.getAsJsonArray("legs").map { it.asJsonObject })
        // The advice is cut down to the edited trip alone, which setTrip then takes as the current
        // trip.
        advice.trips.clear()
        advice.trips.add(Gson().fromJson(trip, Trip::class.java))
        TravelAdvicePreferences.setTravelAdvice(advice)
        TravelAdvicePreferences.setTrip(advice.trips.single())
        return Robolectric.buildActivity(TripDetailsActivity::class.java).setup().get().also { settle() }
    }

    @Test
    fun tripDetailsTellThatTheFirstLegIsNotPossibleWhenOnlyItIsCancelled() {
        // Only leg 0 is marked cancelled, so the details must report the first leg as not
        // possible.
        val details = tripDetailsToLondon { legs -> legs[0].addProperty("cancelled", true) }
        val text = details.getString(nl.calvino.components.R.string.tripdetails_firstLegNotPossible)
        assertTrue(visibleTexts(details).toString(), visibleTexts(details).any { it.endsWith(": $text") })
    }

    @Test
    fun aChangeThatIsNotPossibleGreysTheLegAfterItAndNotTheLegBefore() {
        // With changePossible false on leg 0, leg 1 must take the cancelled colour and leg 0 must
        // not.
        val details = tripDetailsToLondon { legs -> legs[0].addProperty("changePossible", false) }
        // Flattens a view tree in pre-order, each view before its descendants, so the leg views
        // keep their layout order.
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())
        val pager = details.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        // The firstLine text colour of each leg view on the shown page, in tree order.
        val lines = all(page).filterIsInstance<LegInformationView>().map { it.findViewById<TextView>(R.id.firstLine).currentTextColor }
        val cancelled = ContextCompat.getColor(details, R.color.cancelled)
        assertEquals(2, lines.size)
        assertNotEquals(cancelled, lines[0])
        assertEquals(cancelled, lines[1])
    }

    @Test
    fun cachedConnectionsKeepTheirStationNames() {
        app.application
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM); it.setToLocation(KOELN) }
        // Builds 32 trip objects, each holding only the destination Köln Hbf, joined by ", " into
        // one JSON text.
        val advice = "{\"trips\":[" + List(32) { "{\"destination\":\"Köln Hbf\"}" }.joinToString(", ") + "]}"
        val element = CacheElementFactory.fromTravelAdvice(TravelAdvicePreferences.getTravelRequest(), advice)
        CacheRepository.getInstance().setCacheElement(element)
        // Reading the element back by its key and type must return the text exactly, so the
        // non-ASCII ö survives the cache.
        assertEquals(advice, CacheRepository.getInstance().getCacheElement(element.key, CacheTypeEnum.TRAVELADVICE)!!.data)
    }
}
