/*
 * Adds chainable helpers to an AndroidQuery wrapper; they act on the view it currently holds and
 * run Function callbacks on views chosen by id, by exact class or by tag. Tag and class searches
 * go through findAndApplyRecursively, which walks the view tree depth first and asks a Matcher
 * about each view. applyToAll uses a separate walk that tests only leaf views. Casts to the
 * callback's type are unchecked, so a view of another type shows up as a ClassCastException where
 * the callback uses it.
 */
package nl.calvino.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.androidquery.AbstractAQuery;

import java.util.ArrayList;
import java.util.List;

import nl.calvino.components.R;
import nl.calvino.components.font.PrivateFont;
import nl.calvino.guava.Preconditions;

/**
 * Extension of the AndroidQuery to have more Functional Programming utilities
 */
@Deprecated
public class SuperAndroidQuery extends AbstractAQuery<SuperAndroidQuery> {

    /**
     * Uses GONE rather than INVISIBLE, so the view also gives up its layout space.
     */
    public static final Function<View> SET_INVISIBLE = new Function<View>() {
        @Override
        public void apply(final View input) {
            input.setVisibility(View.GONE);
        }
    };

    public static final Function<View> SET_VISIBLE = new Function<View>() {
        @Override
        public void apply(final View input) {
            input.setVisibility(View.VISIBLE);
        }
    };

    public static final Function<TextView> SET_BOLD = new Function<TextView>() {
        @Override
        public void apply(final TextView input) {
            // Replaces the whole typeface, so any custom font already on the view is lost.
            input.setTypeface(Typeface.DEFAULT_BOLD);
        }
    };

    public SuperAndroidQuery(final View view) {
        super(view);
    }

    public SuperAndroidQuery(final Activity act) {
        super(act);
    }

    public SuperAndroidQuery clearAnimation() {
        view.clearAnimation();
        return this;
    }

    public SuperAndroidQuery touched(final View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
        return this;
    }

    /**
     * Does nothing unless cancelled is true and the current view is a TextView; the chain is
     * returned either way.
     */
    public SuperAndroidQuery colorGreyIfCancelled(boolean cancelled) {
        if (cancelled && view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(view.getResources().getColor(R.color.cancelled));
        }
        return this;
    }

    /**
     * The current view must be a TextView, or the cast throws ClassCastException.
     */
    public SuperAndroidQuery textStyle(final Typeface typeface) {
        ((TextView) view).setTypeface(typeface);
        return this;
    }

    public RadioButton getRadioButton() {
        return (RadioButton) getView();
    }

    public <T> SuperAndroidQuery ids(final Function<T> function, final int... ids) {
        Preconditions.checkNotNull(function, "function is null");
        Preconditions.checkNotNull(ids, "ids is null");
        for (int id : ids) {
            // The generic cast is erased, so a mismatched view fails only when the function's own
            // code uses it as T.
            T t = (T) id(id).getView();
            function.apply(t);
        }
        return this;
    }

    public <T> void applyToAllViewsOfType(final Class<T> type, final Function<T> function) {
        Preconditions.checkNotNull(function, "function is null");
        Preconditions.checkNotNull(type, "type is null");

        // Matching compares exact class names, so subclasses of type are not selected.
        findAndApplyRecursively(new TypeMatcher(type), view, function);
    }

    public <T> List<T> findAllViewsWithTag(final String tag) {
        // Tags are matched case-insensitively as Strings; a null tag throws NullPointerException
        // as soon as the first view is tested.
        final List<T> views = new ArrayList<T>(6);
        Function<T> collector = new Function<T>() {
            @Override
            public void apply(final T input) {
                views.add(input);
            }
        };
        findAndApplyRecursively(new TagMatcher(tag), view, collector);
        return views;
    }

    /**
     * The root is tested only when it is not a ViewGroup. Below a ViewGroup, each child is tested
     * and then descended into if it is itself a group. Example: a LinearLayout holding a
     * FrameLayout (containing a TextView) and a Button tests the FrameLayout, then the TextView,
     * then the Button, and never the LinearLayout.
     */
    private <T> void findAndApplyRecursively(final Matcher matcher, final View root, final Function<T> function) {
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof ViewGroup) {
                    if (matcher.matches(childView)) {
                        T v = (T) childView;
                        function.apply(v);
                    }
                    findAndApplyRecursively(matcher, childView, function);
                } else {
                    if (matcher.matches(childView)) {
                        T v = (T) childView;
                        function.apply(v);
                    }
                }
            }
        } else {
            if (matcher.matches(root)) {
                T v = (T) root;
                function.apply(v);
            }
        }
    }

    public <T> void applyToAllViewsWithTag(final String tag, final Function<T> function) {
        Preconditions.checkNotNull(function, "function is null");
        Preconditions.checkNotNull(tag, "tag is null");

        findAndApplyRecursively(new TagMatcher(tag), view, function);
    }

    public <T> SuperAndroidQuery visibleOrGone(final boolean visible) {
        if (visible)
            visible();
        else
            gone();
        return this;
    }

    /**
     * clazz only fixes T and is not checked, so a wrong type fails at the caller's assignment.
     */
    public <T> T getView(final Class<T> clazz) {
        return (T) getView();
    }

    public <T> void applyToAll(final Class<T> type, final Function<T> function) {
        applyRecursively(type, view, function);
    }

    /**
     * Unlike findAndApplyRecursively, only non-ViewGroup descendants are tested and the root never
     * is, so a ViewGroup type matches nothing.
     */
    private <T> void applyRecursively(final Class<T> type, final View root, final Function<T> function) {
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof ViewGroup) {
                    applyRecursively(type, childView, function);
                } else {
                    if (type.getName().equals(childView.getClass().getName())) {
                        T v = (T) childView;
                        function.apply(v);
                    }
                }
            }
        }
    }

    public SuperAndroidQuery textStyle(final PrivateFont privateFont) {
        // Loads the font from the app assets on every call and then delegates, so the current view
        // must be a TextView.
        Typeface typeface = Typeface.createFromAsset(this.view.getContext().getAssets(), privateFont.getFontFile());
        textStyle(typeface);
        return this;
    }

    public interface Function<T> {

        /**
         * Called for side effects only; a search yields only what the function itself records.
         */
        void apply(T view);

    }

    private interface Matcher {

        boolean matches(View view);

    }

    private static class TagMatcher implements Matcher {

        private final String tag;

        private TagMatcher(final String tag) {
            this.tag = tag;
        }

        @Override
        public boolean matches(final View view) {
            // A non-String tag makes this cast throw ClassCastException; a missing tag gives
            // false, since equalsIgnoreCase(null) is false.
            final String viewAsString = (String) view.getTag();
            return tag.equalsIgnoreCase(viewAsString);
        }

    }

    private static class TypeMatcher implements Matcher {

        private final Class type;

        private TypeMatcher(final Class type) {
            this.type = type;
        }

        @Override
        public boolean matches(final View view) {
            return type.getName().equals(view.getClass().getName());
        }

    }

}
