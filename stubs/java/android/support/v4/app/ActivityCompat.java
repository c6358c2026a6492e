package android.support.v4.app;

/**
 * Stand-in for support-v4's ActivityCompat, which is not served: arouter-api calls its static
 * start methods, inherited here from androidx.core.
 */
public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
