package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, which Maven Central does not serve: the
 * framework's Activity, with the action bar of the manifest's theme.
 */
public class AppCompatActivity extends Activity {
}
