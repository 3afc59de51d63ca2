/*
 * Click handler shared by a class checkbox and its surrounding row that keeps the first- and
 * second-class checkboxes mutually exclusive and styles their price texts. When both boxes are
 * unchecked it posts a deselection and sets all four labels to the light typeface. Otherwise it
 * checks only the box matching this listener's offer, shows that class's texts in the regular
 * typeface and posts a selection carrying the offer. It must run after the checkbox's checked
 * state has changed, because it reads that state.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.prices;

import android.view.View;
import android.widget.CheckBox;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceOffer;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceResponse;
import nl.calvino.components.font.PrivateFont;
import nl.calvino.utils.SuperAndroidQuery;

import org.greenrobot.eventbus.EventBus;

public class OnPriceCheckBoxChangeListener implements View.OnClickListener {

    private final PriceResponse connectionPrice;

    private final PriceOffer connectionOffer;

    private View   view;

    private CheckBox firstClassCheckBox;

    private CheckBox secondClassCheckBox;

    private SuperAndroidQuery saq;

    private String classe;

    /**
     * view must contain both checkbox ids, since onClick reads both boxes on every click.
     */
    public OnPriceCheckBoxChangeListener(final PriceResponse connectionPrice, final PriceOffer connectionOffer, final View view) {
        this.connectionPrice = connectionPrice;
        this.connectionOffer = connectionOffer;
        this.view = view;
        firstClassCheckBox = (CheckBox) view.findViewById(R.id.firstClassCheckbox);
        secondClassCheckBox = (CheckBox) view.findViewById(R.id.secondClassCheckbox);

        saq = new SuperAndroidQuery(view);
        classe = connectionOffer.getComfortClass();
    }

    @Override
    public void onClick(final View v) {

        // Reached when the user has just unchecked the only checked box, because the else branch
        // always leaves exactly one box checked.
        if (!firstClassCheckBox.isChecked() && !secondClassCheckBox.isChecked()) {
            EventBus.getDefault().post(new PriceDeselectedEvent());
            saq.id(R.id.priceFirstClass).textStyle(PrivateFont.FRUTIGER_LIGHT);
            saq.id(R.id.textFirstClass).textStyle(PrivateFont.FRUTIGER_LIGHT);

            saq.id(R.id.priceSecondClass).textStyle(PrivateFont.FRUTIGER_LIGHT);
            saq.id(R.id.textSecondClass).textStyle(PrivateFont.FRUTIGER_LIGHT);
        } else {
            // comfort class 1 || 2
            boolean secondClassIsPresent = connectionOffer.getComfortClass().equalsIgnoreCase("2");

            // 2nd class
            secondClassCheckBox.setChecked(secondClassIsPresent);
            // Any comfort class other than "2", compared ignoring case, counts as first class: an
            // offer with class "1" checks the first box and clears the second.
            firstClassCheckBox.setChecked(secondClassIsPresent ? false : true);

            // The chosen class's price and label use the regular typeface and the other class's
            // use the light one.
            saq.id(R.id.priceFirstClass).textStyle(secondClassIsPresent ? PrivateFont.FRUTIGER_LIGHT : PrivateFont.FRUTIGER);
            saq.id(R.id.textFirstClass).textStyle(secondClassIsPresent ? PrivateFont.FRUTIGER_LIGHT : PrivateFont.FRUTIGER);

            saq.id(R.id.priceSecondClass).textStyle(secondClassIsPresent ? PrivateFont.FRUTIGER : PrivateFont.FRUTIGER_LIGHT);
            saq.id(R.id.textSecondClass).textStyle(secondClassIsPresent ? PrivateFont.FRUTIGER : PrivateFont.FRUTIGER_LIGHT);

            // Posted after the UI is updated, carrying both the full response and the chosen
            // offer.
            EventBus.getDefault().post(new PriceSelectedEvent(connectionPrice, connectionOffer));
        }
    }

}
