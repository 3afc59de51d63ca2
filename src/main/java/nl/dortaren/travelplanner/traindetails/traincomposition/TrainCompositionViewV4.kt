/*
 * Shows a train's composition inside a horizontal scroll view that stays hidden until data is
 * given. setTrainComposition adds a part view to the trainParts container. It then calls ready,
 * which later gathers the selected letter views from every part and scrolls the first one to the
 * left edge. initLayout must run first, because it creates saq, which all later lookups
 * dereference with !!.
 */
package nl.dortaren.travelplanner.traindetails.traincomposition

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.bookingdetails.traincomposition.TrainCompositionData
import nl.calvino.utils.SuperAndroidQuery

class TrainCompositionViewV4 : FrameLayout {

    private var trainCompositionData: TrainCompositionData? = null
    private var saq: SuperAndroidQuery? = null
    /**
     * This is the LinearLayout that holds one TrainPartViewV4 per call to setTrainComposition.
     */
    private var trainParts: LinearLayout? = null

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    /**
     * Each call adds one more part view, and parts added earlier stay. The method returns this, so
     * calls can be chained.
     */
    fun setTrainComposition(trainCompositionData: TrainCompositionData): TrainCompositionViewV4 {
        this.trainCompositionData = trainCompositionData

        if (this.trainCompositionData != null) {

            visibility = View.VISIBLE

            val trainPart = TrainPartViewV4(context)
            trainPart.setPart(this, trainCompositionData, false)
            trainParts!!.addView(trainPart)
        }

        ready()
        return this
    }

    /**
     * Screen positions are only meaningful after layout, so the measurement is posted with a 500
     * ms delay. For example, if the scroll view is at x=40 and the first selected letter is at
     * x=390, the view scrolls by 350 and that letter lines up with the scroll view's left edge. If
     * nothing is selected, the view does not scroll.
     */
    fun ready() {
        postDelayed({
            val views = selectedTrainCompositionLetterViews

            if (!views.isNullOrEmpty()) {
                val scrollView = saq!!.id(R.id.scrollView).getView(HorizontalScrollView::class.java!!)
                val location = intArrayOf(0, 0)
                scrollView.getLocationOnScreen(location)
                val viewLocation = intArrayOf(0, 0)
                views[0].getLocationOnScreen(viewLocation)
                scrollView.scrollBy(viewLocation[0] - location[0], 0)
            }
        }, 500)
    }

    /**
     * Get the selected trainCompositionLetterViews of all train parts
     *
     * @return list with the selected TrainCompositionLetterViewV4 elements
     */
    private val selectedTrainCompositionLetterViews: List<TrainCompositionLetterViewV4>
        get() {
            val list = ArrayList<TrainCompositionLetterViewV4>()

            val trainParts = saq!!.id(R.id.trainParts).getView(LinearLayout::class.java!!)
            val nrOfViews = trainParts.getChildCount()
            if (nrOfViews > 0) {
                for (i in 0 until nrOfViews) {
                    val part = trainParts.getChildAt(i)
                    // Every child of trainParts is cast to TrainPartViewV4, so a child of any
                    // other type would throw ClassCastException.
                    list.addAll((part as TrainPartViewV4).getSelectedTrainCompositionLetterViews())
                }
            }
            return list
        }

    /**
     * The view starts GONE and becomes visible only when setTrainComposition receives data.
     */
    private fun initLayout(context: Context) {
        val view = inflate(context, R.layout.view_traindetails_traincomposition, this)
        saq = SuperAndroidQuery(view)
        trainParts = saq!!.id(R.id.trainParts).getView(LinearLayout::class.java!!)

        visibility = View.GONE
    }
}
