/*
 * Header card showing the train number, category, logo and operator of a journey, filled from the
 * first Name entry only. It starts hidden and is expanded by every update. The logo is looked up
 * by category first, with the product's operator code as the fallback.
 */
package nl.dortaren.travelplanner.traindetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import nl.dortaren.travelplanner.databinding.ViewJourneydetailsSummaryBinding;
import nl.dortaren.travelplanner.domain.journeydetails.JourneyDetails;
import nl.dortaren.travelplanner.domain.journeydetails.Name;
import nl.dortaren.travelplanner.planatrip.connections.TransportImageFactory;
import nl.calvino.guava.Optional;
import nl.calvino.utils.AnimUtil;

public class TrainDetailsSummaryView extends FrameLayout {

    private ViewJourneydetailsSummaryBinding binding;

    public TrainDetailsSummaryView(final Context context) {
        super(context);
        init();
    }

    public TrainDetailsSummaryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = ViewJourneydetailsSummaryBinding.inflate(LayoutInflater.from(getContext()),this, true);
        // Stays hidden until update expands it, so nothing shows while the request is loading or
        // when it fails.
        setVisibility(GONE);
    }

    public void update(final JourneyDetails result) {
        AnimUtil.expand(this);
        // Notes are shown even when the names list is empty.
        binding.trainAttributes.update(result.getNotes(), false, false);

        // With no names, the number, type, logo and operator keep whatever the layout shows.
        if (!result.getNames().isEmpty()) {
            Name name = result.getNames().get(0);
            binding.number.text(name.getNumber());
            // The product may be null. Type, logo fallback and operator are each guarded
            // separately.
            if (name.getProduct() != null) {
                binding.type.text(name.getProduct().getLongCategoryName());
            }

            Optional<Integer> logo = TransportImageFactory.getBigImageResourceByCategory(name.getCategory());
            if (logo.isPresent()) {
                binding.logo.setImageResource(logo.get());
            } else if (name.getProduct() != null) {
                logo = TransportImageFactory.getBigImageResourceByCategory(name.getProduct().getOperatorCode());
                if (logo.isPresent()) {
                    binding.logo.setImageResource(logo.get());
                }
            }
            // Visibility follows the last lookup that ran. The logo is hidden when the category
            // misses and either the product is null or its operator code also misses.
            binding.logo.setVisibility(logo.isPresent() ? VISIBLE : GONE);

            if (name.getProduct() != null) {
                binding.operator.text(name.getProduct().getOperatorName());
            }
        }
    }
}
