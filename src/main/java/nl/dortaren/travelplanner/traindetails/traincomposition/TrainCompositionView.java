/*
 * Shows a train's composition as a horizontally scrolling row of part views, hidden until a
 * composition is set. setTrainComposition rebuilds the row with one TrainPartView per part. ready
 * later scrolls so that the first highlighted boarding letter sits near the centre of the
 * scroller. While a finger is down on the scroller, any enclosing SwipeRefreshLayout is disabled
 * so horizontal drags are not taken as pull-to-refresh. getSelectedTrainCompositionLetterViews
 * collects the highlighted letters from every part, in row order.
 */
package nl.dortaren.travelplanner.traindetails.traincomposition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.traindetails.traincomposition.requests.Part;
import nl.dortaren.travelplanner.traindetails.traincomposition.requests.TrainComposition;
import nl.calvino.utils.SuperAndroidQuery;

public class TrainCompositionView extends FrameLayout {

    private SuperAndroidQuery saq;
    /**
     * Container filled by setTrainComposition. Each child must be a TrainPartView, because
     * getSelectedTrainCompositionLetterViews casts them.
     */
    private LinearLayout trainParts;

    // Constructors.

    public TrainCompositionView(final Context context) {
        super(context);
        initLayout(context, null);
    }


    public TrainCompositionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }


    //Init.

    private void initLayout(final Context context, final AttributeSet attrs) {

        // Inflate main view.
        final View mainView = View.inflate(
                context,
                R.layout.view_traindetails_traincomposition,
                this);

        // Let SAQ instance.
        saq = new SuperAndroidQuery(mainView);


        trainParts = saq.id(R.id.trainParts).getView(LinearLayout.class);

        saq.id(R.id.scrollView).getView(HorizontalScrollView.class).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {

                // If TrainCompositionView is touched -> disable SwipeRefreshLayout.
                // If TrainCompositionView is not touched anymore -> enable SwipeRefreshLayout.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // v is the scroll view; the upward search starts above its direct parent.
                        enableDisableSwipeRefreshLayout(v.getParent(), false);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Cancel re-enables refresh too, so it is not left disabled when the
                        // gesture is taken away.
                        enableDisableSwipeRefreshLayout(v.getParent(), true);
                        break;
                }

                // Handle HorizontalScrollView
                v.onTouchEvent(event);
                // Forwarding the event to the scroll view keeps scrolling working, and returning
                // true consumes the event here.
                return true;
            }
        });

        // Starts hidden; only a non-null composition makes it visible.
        setVisibility(View.GONE);
    }


    /**
     * Walks up the whole parent chain to the root and sets every SwipeRefreshLayout it finds, not
     * just the nearest one.
     */
    private void enableDisableSwipeRefreshLayout(ViewParent viewParent, boolean enabled) {
        while (viewParent.getParent() != null) {
            viewParent = viewParent.getParent();
            if (viewParent instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) viewParent).setEnabled(enabled);
            }
        }
    }


    public TrainCompositionView setTrainComposition(final TrainComposition trainComposition) {

        // A null composition leaves the view and its current parts untouched.
        if (trainComposition != null) {

            setVisibility(View.VISIBLE);
            // Cleared first, so repeated calls replace the parts rather than append to them.
            trainParts.removeAllViews();

            // Add trainParts.
            for (Part trainPart : trainComposition.getParts()) {
                TrainPartView trainPartView = new TrainPartView(getContext());
                trainPartView.setPart(TrainCompositionView.this, trainComposition, trainPart, false);
                trainParts.addView(trainPartView);
            }
        }

        return this;
    }


    public List<TrainCompositionLetterView> getSelectedTrainCompositionLetterViews() {

        List<TrainCompositionLetterView> selectedTrainCompositionLetterViews = new ArrayList<>();

        // Looks the container up again; it is the same layout stored in trainParts.
        LinearLayout trainParts = saq.id(R.id.trainParts).getView(LinearLayout.class);
        for(int i=0; i<trainParts.getChildCount(); i++) {

            TrainPartView trainPartView = (TrainPartView)trainParts.getChildAt(i);
            List<TrainCompositionLetterView> selectedTrainCompositionLetterViewsInternal = trainPartView.getSelectedTrainCompositionLetterViews();
            selectedTrainCompositionLetterViews.addAll(selectedTrainCompositionLetterViewsInternal);
        }

        return selectedTrainCompositionLetterViews;
    }

    /**
     * Measures positions 50 ms after posting, so the result depends on layout having run by then.
     */
    public void ready() {
        this.postDelayed(new Runnable() {
            @Override
            public void run() {

                List<TrainCompositionLetterView> selectedTrainCompositionLetterViews = getSelectedTrainCompositionLetterViews();

                if (!selectedTrainCompositionLetterViews.isEmpty()) {

                    HorizontalScrollView scrollView = saq.id(R.id.scrollView).getView(HorizontalScrollView.class);
                    int[] scrollViewPosition = new int[]{0,0};
                    scrollView.getLocationOnScreen(scrollViewPosition);
                    float horizontalScrollviewWidth = scrollView.getWidth();

                    int[] selectedLetterPosition = new int[]{0,0};
                    selectedTrainCompositionLetterViews.get(0).getLocationOnScreen(selectedLetterPosition);
                    float selectedLetterWidth = selectedTrainCompositionLetterViews.get(0).getWidth();

                    // Aims the letter's middle at the scroller's centre when it is the only
                    // selected letter, and its right edge when there are more. Example: scroller
                    // at x=0 and width 1000, with one letter at x=1200 and width 100, gives
                    // 1200+50-500=750. With two adjacent 100-wide letters from x=1200 it gives
                    // 1200+100-500=800, which centres the boundary between them.
                    int left = (int)(selectedLetterPosition[0] + selectedLetterWidth / (selectedTrainCompositionLetterViews.size() == 1 ? 2f : 1f) - (scrollViewPosition[0] + horizontalScrollviewWidth / 2f));
                    scrollView.scrollTo(left, 0);
                }
            }
        }, 50);
    }
}
