/*
 * Robolectric tests for the view-based custom components: inflated bindings, the contact field,
 * the calamity banner, the wrap-content pager, the message list, the loader banner and the
 * pinch-zoom image view. Every view is built from one themed context over the test application.
 * Each test drives a view through its public setters, measure and layout, or synthetic touch
 * events, and checks what it then shows. Timing tests move the main looper forward with idleFor,
 * so delays pass only when the test says so.
 */
package nl.calvino.components

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.LinearLayout
import java.time.Duration
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.text.SpannedString
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import nl.calvino.components.animation.AnimLoaderView
import nl.calvino.external.Calamity
import nl.calvino.external.CalamityType
import nl.calvino.components.booker.overview.ContactInformationField
import nl.calvino.components.calamity.CalamityView
import nl.calvino.components.databinding.ViewBookerOfferOverviewTabHeaderBinding
import nl.calvino.components.databinding.ViewCalamityBinding
import nl.calvino.components.databinding.ViewMybookingsSeatsBinding
import nl.calvino.components.databinding.ViewTravelerInformationFieldBinding
import nl.calvino.components.font.FontCache
import nl.calvino.components.imageview.TouchImageView
import nl.calvino.components.message.MessageView
import nl.calvino.components.textview.EditTextViewExtended
import nl.calvino.components.textview.TextViewExtended
import nl.calvino.components.viewpager.WrapContentHeightViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bindings' layouts inflate with the custom views, which take their fonts from the assets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtendedViewsTest {
    /**
     * Views are inflated against a Material Components theme so the theme attributes in their
     * layouts can resolve.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    private val inflater = LayoutInflater.from(context)

    @Test
    fun bindingsInflateWithExtendedViews() {
        val calamity = ViewCalamityBinding.inflate(inflater, null, false)
        // assertSame checks the very instance FontCache returns, so a fresh message view must use
        // the cached typeface for index 0.
        assertSame(FontCache.getTypeFace(context, 0), calamity.txtCalamityMessage.typeface)
        // updateFont with index 5 must swap in the cached typeface for that index.
        calamity.txtCalamityMessage.updateFont(context, 5)
        assertSame(FontCache.getTypeFace(context, 5), calamity.txtCalamityMessage.typeface)

        val seats = ViewMybookingsSeatsBinding.inflate(inflater, null, false)
        // A zoom of 10 is asked for and 3 is expected back, so the view caps its zoom at 3.
        seats.seatImageView.setZoom(10f)
        assertEquals(3f, seats.seatImageView.currentZoom)
        // Only checks that this layout inflates without throwing.
        ViewBookerOfferOverviewTabHeaderBinding.inflate(inflater, null, false)
        val field = ViewTravelerInformationFieldBinding.inflate(inflater, null, false)
        // The field's label must inflate as TextViewExtended, not as a plain TextView.
        assertTrue(field.label is TextViewExtended)
    }

    @Test
    fun contactFieldShowsLabelOnlyWithTextAndIsValidOnlyWithoutError() {
        val field = ContactInformationField(context)
        val edit = field.findViewById<EditTextViewExtended>(R.id.editTextField)
        val label = field.findViewById<TextViewExtended>(R.id.label)
        // An empty field is not valid.
        assertFalse(edit.isValid())

        // Text makes the label visible and the field valid; setting an error then makes it invalid
        // even though text is present.
        edit.setText("Anna")
        assertEquals(View.VISIBLE, label.visibility)
        assertTrue(edit.isValid())
        edit.error = "Invalid"
        assertFalse(edit.isValid())

        // Clearing the text hides the label as INVISIBLE, not GONE, so it keeps its space in the
        // layout.
        edit.setText("")
        assertEquals(View.INVISIBLE, label.visibility)
    }

    @Test
    fun calamityBannerShowsTheIconOfItsTypeAndHidesWithoutCalamity() {
        // Built with an empty attribute set, as inflation would; with no calamity set, the banner
        // starts GONE.
        val view = CalamityView(context, Robolectric.buildAttributeSet().build())
        val banner = view.findViewById<View>(R.id.mainConstraintLayout)
        assertEquals(View.GONE, banner.visibility)

        // An ALERT shows the alert icon, keeps the info icon INVISIBLE and shows the message text.
        view.calamity = Calamity(message = "Storm", type = CalamityType.ALERT)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imgAlert).visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.imgInfo).visibility)
        assertEquals("Storm", view.findViewById<TextViewExtended>(R.id.txtCalamityMessage).text.toString())

        // Switching to INFO swaps which of the two icons is visible.
        view.calamity = Calamity(message = "Works", type = CalamityType.INFO)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.imgAlert).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imgInfo).visibility)

        // Setting null hides the whole banner again.
        view.calamity = null
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun calamityBannerBuiltInCodeShowsItsCalamity() {
        // The one-argument constructor must set the view up just as the attribute-set constructor
        // does.
        val view = CalamityView(context)
        view.calamity = Calamity(message = "Storm", type = CalamityType.ALERT)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mainConstraintLayout).visibility)
        assertEquals("Storm", view.findViewById<TextViewExtended>(R.id.txtCalamityMessage).text.toString())
    }

    @Test
    fun wrapContentPagerTakesTheHeightOfItsPage() {
        val pager = WrapContentHeightViewPager(context)
        // The only page asks for 120px; with width fixed at 500 and height unspecified, the
        // pager's measured height must be the page's 120, not 0.
        pager.addView(View(context).apply { minimumHeight = 120 })
        pager.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(120, pager.measuredHeight)
    }

    @Test
    fun messageRowsShowAButtonAndTakeClicksOnlyWithACallback() {
        val view = MessageView(context, Robolectric.buildAttributeSet().build())
        var selected = 0
        // The first row has a CLOSE disclosure and a callback that counts clicks; the second has a
        // null callback.
        view.update(listOf(
            MessageView.Model(SpannedString("Close me"), MessageView.DisclosureType.CLOSE) { selected++ },
            MessageView.Model(SpannedString("Just text"), MessageView.DisclosureType.ACTION, null),
        ))
        // Measure and layout come first, since the RecyclerView creates its row views during
        // layout; without them, childCount would be 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1000, view.measuredHeight)
        val list = view.findViewById<RecyclerView>(R.id.messages_list)
        assertEquals(2, list.childCount)
        val withCallback = list.getChildAt(0)
        val withoutCallback = list.getChildAt(1)
        // Only the row with a callback shows its button.
        assertEquals(View.VISIBLE, withCallback.findViewById<View>(R.id.message_button).visibility)
        assertEquals(View.GONE, withoutCallback.findViewById<View>(R.id.message_button).visibility)
        // Both rows are clicked, yet selected must end at 1: the row without a callback does
        // nothing on a click.
        withCallback.performClick()
        withoutCallback.performClick()
        assertEquals(1, selected)
    }

    /** Both copies of the loader banner: shown after its delay, and hidden by a stop that comes within the delay of another start. */
    @Test
    fun loaderBannerShowsAfterItsDelayAndAStopHidesItEvenJustAfterAnotherStart() {
        // A real Activity, so the banners are attached to a window; isShown is true only for
        // attached views whose ancestors are all visible.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val components = AnimLoaderView(activity)
        // The app module's copy of the loader view, run through the same steps as the components
        // one.
        val app = nl.dortaren.travelplanner.customview.AnimLoaderView(activity)
        activity.setContentView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(components); addView(app) })
        fun start() { components.startLoader(); app.startLoader() }
        fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // Each loader's banner is its first child.
        fun bannersShown() = listOf(components, app).map { it.getChildAt(0).isShown }
        start()
        // 1000 ms is past the show delay of both copies.
        idle(1000)
        assertEquals(listOf(true, true), bannersShown())
        // The second start comes while the banner is already shown; the 2000 ms after the stop
        // give any show still pending from that start time to fire, so the assertion catches one
        // that outlives the stop.
        start()
        idle(500)
        components.stopLoader(); app.stopLoader()
        idle(2000)
        assertEquals(listOf(false, false), bannersShown())
    }

    /** After a pinch in which the first finger lifts, the finger left drags the picture by its own move only. */
    @Test
    fun dragAfterAPinchMovesThePictureOnlyByTheRemainingFingersMove() {
        val view = TouchImageView(context)
        view.setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        // A 100x100 bitmap in a 1000x1000 view leaves the image matrix room to zoom and pan.
        view.layout(0, 0, 1000, 1000)
        var time = 0L
        // Builds one multi-touch event: pointer i gets id firstId + i and x xs[i], all at y 500,
        // and each event is stamped 20 ms after the previous one.
        fun touch(action: Int, vararg xs: Float, firstId: Int = 0) {
            val props = Array(xs.size) { MotionEvent.PointerProperties().apply { id = firstId + it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 500f; pressure = 1f; size = 1f } }
            val event = MotionEvent.obtain(0, time, action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
            time += 20
            view.onTouchEvent(event)
            event.recycle()
        }
        // Reads the horizontal translation from the view's image matrix.
        fun translationX() = FloatArray(9).also { view.imageMatrix.getValues(it) }[Matrix.MTRANS_X]
        touch(MotionEvent.ACTION_DOWN, 400f)
        // Pointer index 1 goes down at 600, 200px from the first finger.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400f, 600f)
        // The fingers spread to 400px apart here and to 600px on the next move.
        touch(MotionEvent.ACTION_MOVE, 300f, 700f)
        touch(MotionEvent.ACTION_MOVE, 200f, 800f)
        // No index bits are set, so pointer index 0, the first finger, is the one that lifts.
        touch(MotionEvent.ACTION_POINTER_UP, 200f, 800f)
        // The assertion expects a zoom of 1.5 after the pinch.
        assertEquals(1.5f, view.currentZoom, 0.01f)
        val before = translationX()
        // Only the finger with id 1 is left, moving from 800 to 810, so the picture must shift by
        // exactly 10px, with no jump toward the lifted finger's position.
        touch(MotionEvent.ACTION_MOVE, 810f, firstId = 1)
        assertEquals(10f, translationX() - before, 0.01f)
    }
}
