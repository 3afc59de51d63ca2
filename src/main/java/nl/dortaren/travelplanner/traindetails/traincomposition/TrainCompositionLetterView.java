/*
 * Displays one boarding-position letter as a small box and highlights it when the train
 * composition lists that letter among its boarding letters. update sets the text, picks the
 * selected or unselected colours and records the choice, and isSelected reports that choice in
 * place of the standard View selection state. update returns the view itself so calls can be
 * chained.
 */
package nl.dortaren.travelplanner.traindetails.traincomposition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.traindetails.traincomposition.requests.TrainComposition;
import nl.calvino.utils.SuperAndroidQuery;

public class TrainCompositionLetterView extends RelativeLayout {

    private SuperAndroidQuery saq;
    /**
     * Set to true by update when the letter matches; the unselected branch leaves it unchanged.
     */
    private boolean selected;


    // Constructors.

    public TrainCompositionLetterView(final Context context) {
        super(context);
        initLayout(context, null);
    }


    public TrainCompositionLetterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }


    // Init.

    private void initLayout(final Context context, final AttributeSet attrs) {

        // Create layout params.
        this.setLayoutParams(new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));

        // Inflate main view.
        final View mainView = View.inflate(
            context,
            R.layout.view_traindetails_letter,
            this);

        // Let SAQ instance.
        saq = new SuperAndroidQuery(mainView);
    }


    /**
     * A null composition or null boarding data both fall through to the unselected styling.
     */
    public TrainCompositionLetterView update(final TrainComposition trainComposition, final String letter) {

        // Set letter.
        saq.id(R.id.letter).text(letter);

        // Selected or unselected?
        if (trainComposition != null &&
            trainComposition.getBoarding() != null &&
            trainComposition.getBoarding().contains(letter)) {

            // Set as selected.
            selected = true;

            // Set to selected colors.
            saq.id(R.id.layout).backgroundColor(getResources().getColor(R.color.greyDark));
            // Selected styling: a white letter on a dark blue box, inside a dark grey cell.
            saq.id(R.id.letter)
                .textColor(getResources().getColor(R.color.ns_white))
                .backgroundColor(getResources().getColor(R.color.blueDark));

        } else {

            // Set to unselected colors.
            saq.id(R.id.layout).backgroundColor(getResources().getColor(R.color.greyLight));
            // Unselected styling puts back the letter box drawable in place of the solid blue
            // background.
            saq.id(R.id.letter)
                .textColor(getResources().getColor(R.color.blueDark))
                .background(R.drawable.shape_letter_box);
        }

        return this;
    }


    /**
     * Overrides View.isSelected, so callers read the boarding match rather than the framework
     * state set by setSelected.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }
}
