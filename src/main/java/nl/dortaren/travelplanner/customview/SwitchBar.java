/*
 * A row made of a text label and a switch, inflated from a layout into this LinearLayout. Tapping
 * anywhere on the row flips the switch, and the label can come from an XML attribute or from
 * setLabel.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import nl.dortaren.travelplanner.R;

public class SwitchBar extends LinearLayout {

    private TextView label;
    private SwitchCompat switchView;

    public SwitchBar(final Context context) {
        super(context);
        init(context, null);
    }

    public SwitchBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        // Both constructors run this, so the children exist before the lookups below and before
        // any setter is called.
        View.inflate(context, R.layout.switch_bar, this);

        label = findViewById(R.id.label);
        switchView = findViewById(R.id.switchBarSwitch);

        // Toggling through setChecked lets the switch notify its own listeners, just as a direct
        // tap would.
        setOnClickListener(view -> switchView.setChecked(!switchView.isChecked()));

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs,
                    nl.calvino.components.R.styleable.SwitchBar);

            // Without the attribute, the label keeps whatever text the layout gives it.
            if (a.hasValue(nl.calvino.components.R.styleable.SwitchBar_switchBarLabel)) {
                label.setText(a.getText(nl.calvino.components.R.styleable.SwitchBar_switchBarLabel));
            }

            a.recycle();
        }
    }

    public void setLabel(final String label) {
        this.label.setText(label);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(final boolean value) {
        switchView.setChecked(value);
    }

}
