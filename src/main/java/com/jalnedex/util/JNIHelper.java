/*
 * Static native hooks through which Java hands login, user, entry, notice, video, ad and exit
 * events to native code; calls throw UnsatisfiedLinkError unless the native library is loaded.
 */
package com.jalnedex.util;

public class JNIHelper {
    public static native void onLoginCallBack(boolean result);
    public static native void setUserInfo(long userId, String userName, int gender, int level, int coins, int money, int vip);
    public static  native  void setEntries(int type,String entries);


    public static native void showNotice(String notice);
    public static native void onVideoComplete(boolean result);
    public static native void onAdCallBack(int status);
    public static native void exitGame();

}
