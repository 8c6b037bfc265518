/* Stand-in for Xiaomi's game SDK (sign-in and payment), which no registry serves: it only logs. */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {
    public static void Init(Context context, MiAppInfo appInfo) {
        Log.i("MiCommplatform", "Init (stand-in)");
    }
}
