package android.support.v4.app;

/**
 * Stand-in for support-v4's Fragment, which is not served: arouter-compiler's RouteProcessor
 * looks the type up by name.
 */
public class Fragment {
}
