/*
 * A bottom-menu tab that shows an icon, a label and a count badge, and switches icon and label
 * colour between an active and an inactive look when its selected state changes. The constructor
 * inflates the tab layout and reads the label, icons and colours from styled attributes. It also
 * prepares a bounce animation driven by MyBounceInterpolator. As a java.util.Observer, each
 * notified Integer becomes a badge update posted to the main thread, and visit plays the bounce on
 * the icon.
 */
package nl.dortaren.travelplanner.bottommenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import java.util.Observer;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.TabNavigator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BouncingTabButton extends RelativeLayout implements TabNavigator.Visitible, Observer {
    private final TextView labelView;
    private final ImageView iconView;
    private final Badge badge;

    private final Animation bounceAnimation;

    private String label;
    private Drawable inactiveIcon;
    private Drawable activeIcon;

    /**
     * These initialisers run after the superclass constructor, so getContext() works here. The
     * constructor body then overwrites all three from the styled attributes, whose fallbacks use
     * different colour resources.
     */
    private int inactiveTextColor = getColor(R.color.greyMedium);
    private int activeTextColor = getColor(R.color.blueLight);
    private int badgeColor = getColor(R.color.blueDark);


    public BouncingTabButton(Context context) {
        this(context, null);
    }

    public BouncingTabButton(Context context, AttributeSet navigationButtonAttributes) {
        super(context, navigationButtonAttributes);

        // Inflating into this view must come before the findViewById calls below, which find the
        // label, icon and badge children of that layout.
        inflate(context, R.layout.tabnavigator_tab_button, this);

        labelView = (TextView) findViewById(R.id.label);
        iconView = (ImageView) findViewById(R.id.icon);
        badge = (Badge) findViewById(R.id.badge);

        // Attributes are read by index into the BouncingTabButton styleable array: 3 is the label,
        // 2 the inactive icon, 1 the active icon, 4 and 5 the active and inactive text colours,
        // and 0 the badge colour. The indexes must match that declaration's order.
        final TypedArray array = context.obtainStyledAttributes(navigationButtonAttributes, R.styleable.BouncingTabButton);
        if (array.hasValue(3)) {
            label = array.getString(3);
        }

        if (array.hasValue(2)) {
            // getResourceId falls back to 0 when the value is not a resource reference, and
            // getIcon turns 0 into a default icon.
            inactiveIcon = getIcon(array.getResourceId(2, 0));
        }
        if (array.hasValue(1)) {
            activeIcon = getIcon(array.getResourceId(1, 0));
        }

        activeTextColor = array.getColor(4, getColor(R.color.ns_blue));
        inactiveTextColor = array.getColor(5, getColor(R.color.rd5_inactiveText));
        badgeColor = array.getColor(0, getColor(R.color.ns_blue));

        // The array is recycled only after its last read; nothing uses it afterwards.
        array.recycle();

        // A tab starts in the inactive look. Without an inactive icon attribute, the image from
        // the inflated layout stays.
        if (inactiveIcon != null) {
            iconView.setImageDrawable(inactiveIcon);
        }
        labelView.setText(label);

        bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_scale);
        // Setting the interpolator in code replaces whatever the animation resource declared.
        MyBounceInterpolator interpolator = new MyBounceInterpolator();
        bounceAnimation.setInterpolator(interpolator);
    }

    private int getColor(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    /**
     * Posting through an Observable onto the Android main thread lets callers on any thread update
     * the badge; the view changes run there later. The colour is reapplied on each update. A count
     * of 3 shows "3", while 0 or a negative count hides the badge with GONE, so it takes no space.
     */
    public void updateBadge(int count) {
        Observable.just(count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    badge.setBadgeColor(badgeColor);
                    badge.setText("" + count);
                    badge.setVisibility(count > 0 ? VISIBLE : GONE);
                });
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // The look follows isSelected(), the state the superclass actually stored. The tab must
        // have a grandparent view, because that view is asked to lay out again.
        updateIcon(isSelected());
        getParent().getParent().requestLayout();
    }

    /**
     * When the matching icon attribute was missing, the drawable is null and the icon image is
     * cleared.
     */
    private void updateIcon(boolean selected) {
        if (selected) {
            iconView.setImageDrawable(activeIcon);
            labelView.setTextColor(activeTextColor);
        } else {
            iconView.setImageDrawable(inactiveIcon);
            labelView.setTextColor(inactiveTextColor);
        }
    }

    @Override
    public void visit() {
        // The single shared bounceAnimation holds one listener, so each visit replaces the
        // previous one. The layout requests make the enclosing container lay out again when the
        // bounce starts and when it ends.
        Animation.AnimationListener myAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getParent().getParent().requestLayout();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getParent().getParent().requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        bounceAnimation.setAnimationListener(myAnimationListener);

        iconView.startAnimation(bounceAnimation);
    }

    @Override
    public void update(java.util.Observable observable, Object o) {
        // The notified argument must be an Integer. Another type throws ClassCastException, and
        // null throws NullPointerException when unboxed.
        updateBadge(((Integer) o));
    }

    private Drawable getIcon(int id) {
        // A resource id of 0 means the attribute held no usable reference, so a fixed inactive
        // search icon is used instead.
        if (id == 0) {
            return AppCompatResources.getDrawable(getContext(), R.drawable.bottom_ic_search_inactive);
        } else {
            return AppCompatResources.getDrawable(getContext(), id);
        }
    }
}
