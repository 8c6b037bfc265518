/* Stand-in for Xiaomi's Mimo ad SDK, which no registry serves: it only logs. */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

public class MimoSdk {
    public static void init(Context context, String appId, String appKey, String appToken) {
        Log.i("MimoSdk", "init (stand-in)");
    }
}
