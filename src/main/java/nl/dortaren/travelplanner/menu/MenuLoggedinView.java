/*
 * The menu header for a logged-in user, showing a greeting, email address and initials taken from
 * the stored account. On construction it inflates its layout, registers itself as a lifecycle
 * observer of its context, wires the detail button to AccountActivity and fills the texts once.
 * After that, resume runs again on every ON_RESUME of the owner, so changes made elsewhere to the
 * account show up when the screen returns.
 */
package nl.dortaren.travelplanner.menu;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.api.client.util.Strings;

import nl.dortaren.travelplanner.account.AccountActivity;
import nl.dortaren.travelplanner.configuration.AccountPreferences;
import nl.dortaren.travelplanner.databinding.ViewMenuAccountLoggedinBinding;
import nl.calvino.components.R;
import nl.calvino.mobile.android.networking.login.account.Account;
import nl.calvino.mobile.android.networking.login.account.Customer;

public class MenuLoggedinView extends FrameLayout implements LifecycleObserver {

    private ViewMenuAccountLoggedinBinding binding;

    public MenuLoggedinView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public MenuLoggedinView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The hosting context must be a LifecycleOwner, because the next line casts it to register
        // this view for resume events.
        binding = ViewMenuAccountLoggedinBinding.inflate(layoutInflater, this, true);
        ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        binding.getRoot().setVisibility(VISIBLE);

        binding.detailButton.setOnClickListener(view -> {
            final Intent intent = new Intent(getContext(), AccountActivity.class);
            getContext().startActivity(intent);
        });

        // Fills the texts immediately, so the view is populated before the owner's first ON_RESUME
        // event arrives.
        resume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        final Account account = AccountPreferences.Companion.getAccount();
        // With no stored account the views keep whatever text they already hold.
        if (account != null) {
            final Customer customer = account.getCustomer();
            // A null first name yields an empty name in the greeting rather than the text null.
            binding.helloText.setText(getResources().getString(R.string.account_helloX, customer.getFirstName() != null ? customer.getFirstName() : ""));
            // Shows only the first email in the customer's list, so that list must not be empty.
            binding.email.setText(customer.getEmail().get(0));
            // Initials join the first letters of the first and last name; for Ab and Cd this gives
            // AC, and a missing part drops out.
            binding.initials.setText(getFirstChar(customer.getFirstName()) + getFirstChar(customer.getLastName()));
        }
    }

    private String getFirstChar(final String string) {
        // Null or empty input returns an empty string, so the initials never fail on a missing
        // name.
        if (!Strings.isNullOrEmpty(string)) {
            return string.substring(0, 1);
        }

        return "";
    }
}
