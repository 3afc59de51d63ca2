/*
 * Shows a list of train facility entries either as one styled line of text or as a row of icons.
 * update first removes the children from the previous call. It uses the text form when exactly one
 * entry is given and the icon form otherwise, so an empty list leaves the view empty. In icon form
 * each entry's type is mapped to a TrainAttribute and repeated attributes are dropped. Each
 * remaining icon gets the entry's description as both its content description and its tooltip.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.customview.ToolTip;
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTrainFacilityInformation;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.components.R;
import nl.calvino.components.font.PrivateFont;
import nl.calvino.components.textview.TextViewExtended;

/**
 * A TrainAttributesViewV4 is a view where the notes of the passed BookingDetailTrainFacilityInformation are shown,
 * as a single text or as icons.
 */
public class TrainAttributesViewV4 extends LinearLayout {

    public TrainAttributesViewV4(final Context context) {
        super(context);
    }

    public TrainAttributesViewV4(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(final List<BookingDetailTrainFacilityInformation> bookingDetailTrainFacilityInformations,
                       boolean isCanceled,
                       boolean isSmallVersion) {
        // Removing the earlier children makes each update replace the previous content instead of
        // appending to it.
        removeAllViews();
        // Exactly one entry is shown as its description text. Zero or several entries go to the
        // icon path, where zero entries add nothing.
        if (bookingDetailTrainFacilityInformations.size() == 1)
            createSingleNoteText(bookingDetailTrainFacilityInformations);
        else
            showNoteAttributes(bookingDetailTrainFacilityInformations, isCanceled, isSmallVersion);
    }

    private void createSingleNoteText(List<BookingDetailTrainFacilityInformation> bookingDetailTrainFacilityInformations) {
        TextViewExtended textViewTrainAttribute = new TextViewExtended(getContext());
        // The list holds one entry here, so its description is the whole content.
        textViewTrainAttribute.setText(bookingDetailTrainFacilityInformations.get(0).getDescription());
        textViewTrainAttribute.setTextColor(ContextCompat.getColor(getContext(), R.color.blueSecondary));
        textViewTrainAttribute.setTypeface(PrivateFont.FRUTIGER_LIGHT.getTypeFace(getContext()));
        textViewTrainAttribute.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(textViewTrainAttribute);
    }

    private void showNoteAttributes(List<BookingDetailTrainFacilityInformation> bookingDetailTrainFacilityInformations,
                                    boolean isCanceled,
                                    boolean isSmallVersion) {
        List<TrainAttribute> trainAttributeV4List = new ArrayList<>();
        for (BookingDetailTrainFacilityInformation bookingDetailTrainFacilityInformation: bookingDetailTrainFacilityInformations) {
            TrainAttribute trainAttributeV4 = TrainAttribute.getTrainAttributeV4(
                    bookingDetailTrainFacilityInformation.getType());
            // The check relies on TrainAttribute equality. With types A, B, A only two icons are
            // added, and the description of the second A is never shown.
            if (!trainAttributeV4List.contains(trainAttributeV4)) {
                trainAttributeV4List.add(trainAttributeV4);
                // isSmallVersion picks the regular drawable; otherwise the big one is used.
                int icon = isSmallVersion
                        ? trainAttributeV4.getDrawableResource()
                        : trainAttributeV4.getBigDrawableResource();
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(icon);
                imageView.setContentDescription(bookingDetailTrainFacilityInformation.getDescription());
                // Canceled trips keep their icons but fade them to 30% opacity.
                imageView.setAlpha(isCanceled ? 0.3f : 1.0f);
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The top margin of 6 and right margin of 8 go through ScreenDensityUtil before
                // use. This leaves a gap above each icon and between neighbouring icons.
                lp.setMargins(0, ScreenDensityUtil.convertToPixels(6), ScreenDensityUtil.convertToPixels(8), 0);
                imageView.setLayoutParams(lp);
                addView(imageView);
                // The tooltip repeats the description used as the content description, attached to
                // the same image.
                ToolTip.setup(imageView,
                        bookingDetailTrainFacilityInformation.getDescription(),
                        true);
            }
        }
    }
}
