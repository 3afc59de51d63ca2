/*
 * Horizontal row of train facility icons, or a single line of text, built from notes. Each update
 * clears the row first. It then adds one icon for each distinct TrainAttribute, using the note
 * text as description and tooltip. For a walking or transfer leg with exactly one note, it shows
 * that note's text instead. Icons for cancelled trips are faded.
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
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.Note;
import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.components.R;
import nl.calvino.components.font.PrivateFont;
import nl.calvino.components.textview.TextViewExtended;

public class TrainAttributesView extends LinearLayout {

    public TrainAttributesView(Context context) {
        super(context);
    }

    public TrainAttributesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(final List<Note> notes, boolean cancelled, boolean small) {
        // Views are removed first, so repeated updates replace the row instead of adding to it.
        removeAllViews();
        showNoteAttributes(notes, cancelled, small);
    }

    public void update(final Leg leg, boolean cancelled, boolean small) {
        removeAllViews();

        // leg.getNotes() must not be null here, because shouldShowNoteText calls size() on it
        // before the null check in showNoteAttributes is reached.
        if (shouldShowNoteText(leg)) {
            createSingleNoteText(leg.getNotes());
        } else {
            showNoteAttributes(leg.getNotes(), cancelled, small);
        }
    }

    /**
     * When a walking or transfer leg has exactly one note, it is shown as a text instead of an icon.
     */
    private void createSingleNoteText(final List<Note> notes) {
        TextViewExtended currentView = new TextViewExtended(getContext());
        currentView.setText(notes.get(0).getValue());
        currentView.setTextColor(ContextCompat.getColor(getContext(), R.color.blueSecondary));
        currentView.setTypeface(PrivateFont.FRUTIGER_LIGHT.getTypeFace(getContext()));
        currentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(currentView);
    }

    private void showNoteAttributes(final List<Note> notes, final boolean cancelled, final boolean small) {
        // Icons are deduplicated by attribute, not by note. Notes keyed "MB" and "BW" both map to
        // BAR, so only the first adds an icon and supplies its description and tooltip. A null
        // list adds nothing.
        List<TrainAttribute> addedTrainAttributes = new ArrayList<>();

        if (notes != null) {
            for (final Note note : notes) {
                final TrainAttribute trainAttribute = TrainAttribute.getTrainAttribute(note.getKey());

                if (!addedTrainAttributes.contains(trainAttribute)) {
                    addedTrainAttributes.add(trainAttribute);

                    final int trainAttributeIconResource = small ? trainAttribute.getDrawableResource() : trainAttribute.getBigDrawableResource();

                    final ImageView currentView = new ImageView(getContext());
                    currentView.setImageResource(trainAttributeIconResource);
                    currentView.setContentDescription(note.getValue());
                    // Cancelled rows draw their icons at 30% opacity; other rows draw them fully
                    // opaque.
                    currentView.setAlpha(cancelled ? 0.3f : 1f);

                    final LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Values of 6 and 8 are converted through ScreenDensityUtil into the top and
                    // right margins; the left and bottom margins stay 0.
                    layoutParams.setMargins(0, ScreenDensityUtil.convertToPixels(6), ScreenDensityUtil.convertToPixels(8), 0);
                    currentView.setLayoutParams(layoutParams);

                    addView(currentView);

                    ToolTip.setup(currentView, note.getValue(), true);
                }
            }
        }
    }

    private boolean shouldShowNoteText(final Leg leg) {
        return leg.getNotes().size() == 1 && (leg.isWalkingLeg() || leg.isTransferLeg());
    }
}
