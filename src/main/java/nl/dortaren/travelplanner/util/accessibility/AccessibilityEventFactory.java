package nl.dortaren.travelplanner.util.accessibility;

import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.calvino.guava.Optional;

/**
 * Accessibility event factory class that creates an accessibility event to be send to
 * the accessibility manager.
 */
public final class AccessibilityEventFactory {

    private AccessibilityEventFactory() {
        //Helper class
    }

    /**
     * Creates an Accessibility event with the provided characteristics.
     *
     * @param context   The context of the instance.
     * @param resid     The resource ID of the content description of this event.
     * @param className The name of the class.
     * @return An OptionalParam with the AccessibilityEvent
     */
    public static Optional<AccessibilityEvent> create(final Context context,
                                                     final int resid,
                                                     final String className,
                                                     final String packageName) {
        // context must not be null. When accessibility is disabled the result is absent, so no
        // event is obtained.
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (am.isEnabled()) {
            AccessibilityEvent event;
            // TYPE_ANNOUNCEMENT exists only from Jelly Bean (API 16). Older versions get a focus
            // event carrying the same text instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else {
                event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            }
            event.getText().add(context.getString(resid));
            event.setEnabled(true);
            event.setClassName(className);
            event.setPackageName(packageName);
            // The event comes from the platform pool via obtain. The caller owns it and is
            // expected to send or recycle it.
            return Optional.of(event);
        } else {
            return Optional.absent();
        }
    }

    /**
     * Creates an Accessibility event with the provided characteristics.
     *
     * @param content   The content of this event.
     * @param className The name of the class.
     * @return An OptionalParam with the AccessibilityEvent
     */
    public static Optional<AccessibilityEvent> create(final String content,
                                                     final String className,
                                                     final String packageName) {
        // Uses the application context rather than a caller's. Like the overload above, it sets
        // the class name and the package name on the event.
        AccessibilityManager am = (AccessibilityManager) InternationalApplication
                .getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (am.isEnabled()) {
            AccessibilityEvent event;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else {
                event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            }
            event.getText().add(content);
            event.setEnabled(true);
            event.setClassName(className);
            event.setPackageName(packageName);
            return Optional.of(event);
        } else {
            return Optional.absent();
        }
    }
}
