// Stand-in for the Crashlytics kit of the crash-reporting service (not served by any registry);
// it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
