/*
 * Shows a full-screen popup with an icon, a title and an explanation text, and notifies an
 * optional listener when it is closed. Both the OK and the close button report okClicked and then
 * dismiss the window.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import nl.dortaren.travelplanner.databinding.LocationPermissionExplanationDialogBinding;
import nl.calvino.components.R;

/**
 * PopupWindow for showing permission dialog
 */
public class PermissionPopupWindow extends PopupWindow {

    private final OnPopupWindowClickedListener onPopupWindowClickedListener;

    public PermissionPopupWindow(final Context context, final OnPopupWindowClickedListener onPopupWindowClickedListener, int iconRes,
                                 String title, final String explanation) {
        super(context);
        // The listener is stored before init so the click lambdas can reach it. It may be null.
        this.onPopupWindowClickedListener = onPopupWindowClickedListener;
        init(context, iconRes, title, explanation);
    }

    private void init(final Context context, int iconRes, String title, final String explanation) {
        LocationPermissionExplanationDialogBinding binding = LocationPermissionExplanationDialogBinding.inflate(LayoutInflater.from(context), null, false);
        binding.dialogIcon.setImageResource(iconRes);
        binding.title.text(title);
        binding.explanation.text(explanation);
        binding.okButton.setOnClickListener(view -> {
            if (onPopupWindowClickedListener != null) onPopupWindowClickedListener.okClicked();
            this.dismiss();
        });
        // The close button deliberately reports okClicked as well, so callers cannot tell the two
        // apart.
        binding.close.setOnClickListener(view -> {
            if (onPopupWindowClickedListener != null) onPopupWindowClickedListener.okClicked();
            this.dismiss();
        });
        setContentView(binding.getRoot());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Sized to the whole display in pixels, so the content layout draws its own dimmed or
        // framed area.
        setHeight(metrics.heightPixels);
        setWidth(metrics.widthPixels);
        // A null background keeps the window from painting a frame of its own.
        setBackgroundDrawable(null);
        setAnimationStyle(R.style.PopupWindowAnimation);
        // Screen readers read this joined text: the title string, the explanation and the
        // next-step string, each followed by a period.
        binding.getRoot().setContentDescription(context.getString(R.string.permission_dialog_title) + "." + explanation + "." + context.getString(R.string.permission_dialog_next));
    }

    public interface OnPopupWindowClickedListener {
        void okClicked();
    }
}
