package android.net.sip;

import android.content.Context;

/**
 * Stand-in for the platform's SIP API, which Robolectric's Android 15 host no longer carries. Like a device
 * without SIP support, it hands out no manager.
 */
public class SipManager {

    public static SipManager newInstance(Context context) {
        return null;
    }
}
