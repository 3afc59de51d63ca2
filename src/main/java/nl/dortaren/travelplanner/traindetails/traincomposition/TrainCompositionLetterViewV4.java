/*
 * The same letter box as the other letter view, but the highlighted style is chosen by comparing
 * the letter with one given letter instead of a composition's boarding list. update writes the
 * text, sets the colours, records the outcome for isSelected and returns this for chaining.
 */
package nl.dortaren.travelplanner.traindetails.traincomposition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import nl.dortaren.travelplanner.R;
import nl.calvino.utils.SuperAndroidQuery;

public class TrainCompositionLetterViewV4 extends RelativeLayout {

    private SuperAndroidQuery saq;
    /**
     * Recorded by update when the two letters are equal; it is never reset to false.
     */
    private boolean selected;


    // Constructors.

    public TrainCompositionLetterViewV4(final Context context) {
        super(context);
        initLayout(context, null);
    }


    public TrainCompositionLetterViewV4(final Context context, final AttributeSet attrs) {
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
     * letterToUse must not be null, since equals is called on it; a null letter simply compares
     * unequal. Example: update("B", "B") selects the box, while update("B", "C") does not.
     */
    public TrainCompositionLetterViewV4 update(final String letterToUse, final String letter) {

        // Set letter.
        saq.id(R.id.letter).text(letter);

        // Selected or unselected?
        if(letterToUse.equals(letter)){

            // Set as selected.
            selected = true;

            // Set to selected colors.
            saq.id(R.id.layout).backgroundColor(getResources().getColor(R.color.greyDark));
            saq.id(R.id.letter)
                    .textColor(getResources().getColor(R.color.ns_white))
                    .backgroundColor(getResources().getColor(R.color.blueDark));

        } else {

            // Set to unselected colors.
            saq.id(R.id.layout).backgroundColor(getResources().getColor(R.color.greyLight));
            // Unselected: a light grey cell and a dark blue letter on the letter box drawable.
            saq.id(R.id.letter)
                    .textColor(getResources().getColor(R.color.blueDark))
                    .background(R.drawable.shape_letter_box);
        }

        return this;
    }


    /**
     * Reports the letter match instead of the framework's selected state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }
}
