/*
 * A row-style menu item view that inflates its own icon-and-text layout when constructed. The two
 * update overloads set icon and label and make clicking launch either a class or a prepared
 * Intent.
 */
package nl.dortaren.travelplanner.menu;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import nl.dortaren.travelplanner.databinding.ViewMenuRowitemBinding;

public class MenuItemRowView extends RelativeLayout {

    private ViewMenuRowitemBinding binding;

    public MenuItemRowView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public MenuItemRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    /**
     * Inflates with attachToRoot true into this RelativeLayout; update relies on binding being set
     * here first.
     */
    private void initLayout(final Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ViewMenuRowitemBinding.inflate(layoutInflater, this, true);
    }

    /**
     * Each click constructs a new Intent for the class, so no launch flags are applied.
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
     * Reuses the caller's Intent on every click, preserving flags like reorder-to-front from the
     * activities' getStartIntent.
     */
    public void update(@DrawableRes final int icon, @StringRes final int text, Intent activity) {
        binding.icon.setImageResource(icon);
        binding.text.setText(text);
        setOnClickListener(view -> getContext().startActivity(activity));
    }
}
