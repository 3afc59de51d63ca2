/*
 * Binds the booking success layout, resolving twelve child views into final fields: buttons,
 * nested ConstraintLayouts, a ScrollView, an image and several text views. inflate builds the
 * hierarchy and calls bind. bind checks each child by id in a fixed order, then passes them
 * positionally to the private constructor. A missing child ends binding with a
 * NullPointerException naming its resource id. Several ids use underscores while the fields are
 * camel case, for example back_to_home maps to backToHome.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class FragmentBookerSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonExtended backToHome;

  /**
   * A ConstraintLayout nested under the root and found by the bookings_code id. It is a separate
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout bookingsCode;

  @NonNull
  public final TextViewExtended bookingsCodePrefix;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final ConstraintLayout containerView;

  /**
   * Found under the id dnrId, which, unlike most ids here, already matches the field name.
   */
  @NonNull
  public final TextViewExtended dnrId;

  @NonNull
  public final ButtonExtended goToBooking;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextViewExtended operationStatusText;

  @NonNull
  public final ImageView operationSuccess;

  @NonNull
  public final TextViewExtended ticketsEmailAddress;

  @NonNull
  public final TextViewExtended ticketsSendToEmailText;

  /**
   * Takes thirteen positional arguments, including three ConstraintLayouts and five
   * TextViewExtended views. The call in bind must keep this exact order, since swapping same-typed
   * views compiles.
   */
  private FragmentBookerSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonExtended backToHome, @NonNull ConstraintLayout bookingsCode,
      @NonNull TextViewExtended bookingsCodePrefix, @NonNull ConstraintLayout buttonsContainer,
      @NonNull ConstraintLayout containerView, @NonNull TextViewExtended dnrId,
      @NonNull ButtonExtended goToBooking, @NonNull ScrollView mainScrollView,
      @NonNull TextViewExtended operationStatusText, @NonNull ImageView operationSuccess,
      @NonNull TextViewExtended ticketsEmailAddress,
      @NonNull TextViewExtended ticketsSendToEmailText) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.bookingsCode = bookingsCode;
    this.bookingsCodePrefix = bookingsCodePrefix;
    this.buttonsContainer = buttonsContainer;
    this.containerView = containerView;
    this.dnrId = dnrId;
    this.goToBooking = goToBooking;
    this.mainScrollView = mainScrollView;
    this.operationStatusText = operationStatusText;
    this.operationSuccess = operationSuccess;
    this.ticketsEmailAddress = ticketsEmailAddress;
    this.ticketsSendToEmailText = ticketsSendToEmailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching, so bind receives the layout root itself. When
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_booker_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break id identifies the missing view. The
    // message shows the resource name, not the field name. For example, if only
    // tickets_email_address is absent, the first ten lookups pass and the text ends in
    // id/tickets_email_address rather than ticketsEmailAddress.
    missingId: {
      id = R.id.back_to_home;
      ButtonExtended backToHome = ViewBindings.findChildViewById(rootView, id);
      if (backToHome == null) {
        break missingId;
      }

      id = R.id.bookings_code;
      ConstraintLayout bookingsCode = ViewBindings.findChildViewById(rootView, id);
      if (bookingsCode == null) {
        break missingId;
      }

      id = R.id.bookings_code_prefix;
      TextViewExtended bookingsCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (bookingsCodePrefix == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.dnrId;
      TextViewExtended dnrId = ViewBindings.findChildViewById(rootView, id);
      if (dnrId == null) {
        break missingId;
      }

      id = R.id.go_to_booking;
      ButtonExtended goToBooking = ViewBindings.findChildViewById(rootView, id);
      if (goToBooking == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      // The generic lookup casts to ScrollView here, so a view of another class under
      // mainScrollView's id throws ClassCastException instead of breaking out.
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.operation_status_text;
      TextViewExtended operationStatusText = ViewBindings.findChildViewById(rootView, id);
      if (operationStatusText == null) {
        break missingId;
      }

      id = R.id.operation_success;
      // operation_success is an ImageView, while the neighbouring operation_status_text is text. A
      // view of the wrong class under either id fails at its cast.
      ImageView operationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (operationSuccess == null) {
        break missingId;
      }

      id = R.id.tickets_email_address;
      TextViewExtended ticketsEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEmailAddress == null) {
        break missingId;
      }

      id = R.id.tickets_send_to_email_text;
      TextViewExtended ticketsSendToEmailText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSendToEmailText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root must still be a ConstraintLayout or
      // the cast throws.
      return new FragmentBookerSuccessBinding((ConstraintLayout) rootView, backToHome, bookingsCode,
          bookingsCodePrefix, buttonsContainer, containerView, dnrId, goToBooking, mainScrollView,
          operationStatusText, operationSuccess, ticketsEmailAddress, ticketsSendToEmailText);
    }
    // Runs only after a break and converts the failing id into package:type/name text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
