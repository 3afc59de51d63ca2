package nl.dortaren.travelplanner.util;

import android.content.Context;

import nl.calvino.components.R;
import nl.calvino.external.IndicationType;

public class ColorUtil {

    /**
     * This method should be used to retrieve colors
     * @param context the context
     * @param resourceId the resourceId
     * @return return int color
     */
    public static int getColor(final Context context, final int resourceId) {
        // Fully qualified because this class has the same simple name as the Kotlin ColorUtil it
        // delegates to.
        return nl.calvino.utils.ColorUtil.Companion.getColor(context, resourceId);
    }

    /**
     * Return a color based on the IndicationType
     *
     * @param context           the context
     * @param indicationType    the indication type
     * @return  return color
     */
    public static int getColorFromIndication(Context context, IndicationType indicationType) {
        // A null indicationType throws NullPointerException here, as any switch on a null enum
        // does.
        switch (indicationType) {
            case LOW: return getColor(context, R.color.indication_low);
            case MIDDLE: return getColor(context, R.color.indication_middle);
            case HIGH: return getColor(context, R.color.indication_high);
            // Any other indication value gets transparent, so nothing visible is drawn.
            default: return getColor(context, android.R.color.transparent);
        }
    }
}
