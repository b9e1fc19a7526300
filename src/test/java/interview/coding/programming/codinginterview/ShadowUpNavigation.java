package interview.coding.programming.codinginterview;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stands in for the system's side of up navigation, which Robolectric leaves out: navigateUpTo
 * starts the parent with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity, as the system does
 * when the parent is below it in the task. Registered in robolectric.properties.
 */
@Implements(Activity.class)
public class ShadowUpNavigation extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    protected boolean navigateUpTo(Intent upIntent) {
        activity.startActivity(new Intent(upIntent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
        return true;
    }
}
