/*
 * Click listener that finishes the Activity passed to its constructor, whatever view was clicked.
 */
package nl.dortaren.travelplanner.util.listeners;

import android.app.Activity;
import android.view.View;

public class OnFinishClickListener implements View.OnClickListener {

    private Activity activiy;

    public OnFinishClickListener(Activity activiy){
        this.activiy = activiy;
    }

    @Override
    public void onClick(View v) {
        activiy.finish();
    }
}
