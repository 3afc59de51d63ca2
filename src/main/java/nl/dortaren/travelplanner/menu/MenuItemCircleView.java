/*
 * A circular menu item view that inflates its icon-and-label layout into itself on construction.
 * update fills the icon and text and makes a click start the given target.
 */
package nl.dortaren.travelplanner.menu;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import nl.dortaren.travelplanner.databinding.ViewMenuCircleitemBinding;

public class MenuItemCircleView extends RelativeLayout {

    private ViewMenuCircleitemBinding binding;

    public MenuItemCircleView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public MenuItemCircleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }


    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view, and binding must
     * exist before any update call.
     */
    private void initLayout(final Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ViewMenuCircleitemBinding.inflate(layoutInflater, this, true);
    }

    /**
     * Builds a fresh flagless Intent from the class on every click, using the view's current
     * context.
     */
    public void update(@DrawableRes final int icon, @StringRes final int text, final Class activity) {
        binding.icon.setImageResource(icon);
        binding.text.setText(text);
        setOnClickListener(v -> {
            final Intent intent = new Intent(getContext(), activity);
            getContext().startActivity(intent);
        });
    }

    /**
     * Starts the same Intent instance on each click, so any flags set by the caller, such as those
     * from getStartIntent, are kept.
     */
    public void update(@DrawableRes final int icon, @StringRes final int text, Intent activity) {
        binding.icon.setImageResource(icon);
        binding.text.setText(text);
        setOnClickListener(v -> getContext().startActivity(activity));
    }
}
