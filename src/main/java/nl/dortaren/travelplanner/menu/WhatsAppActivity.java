/*
 * Opens a WhatsApp chat through an ACTION_VIEW Intent on a send link and calls finish() in the
 * same onCreate. The page is handed to whatever app handles the link, and this activity closes
 * rather than staying on the back stack.
 */
package nl.dortaren.travelplanner.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import nl.dortaren.travelplanner.AbstractWebViewActivity;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.calvino.components.R;

public class WhatsAppActivity extends AbstractWebViewActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(R.string.sidemenu_chat);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=31000000000")));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerUtil.countScreenName(this, "LiveChat");
    }
}
