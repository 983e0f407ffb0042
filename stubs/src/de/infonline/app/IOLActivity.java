// Stand-in for INFOnline's IOLActivity: an Activity that tells IOLSession of its start and stop.
package de.infonline.app;

import android.app.Activity;

import de.infonline.lib.IOLSession;

public class IOLActivity extends Activity {
    @Override
    protected void onStart() {
        super.onStart();
        IOLSession.onActivityStart();
    }

    @Override
    protected void onStop() {
        IOLSession.onActivityStop();
        super.onStop();
    }
}
