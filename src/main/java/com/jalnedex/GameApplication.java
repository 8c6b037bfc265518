/*
 * Sets up the app process. On creation it stores itself in static fields. Only when the current
 * pid is listed under the package's own process name does it install itself as the default
 * uncaught-exception handler and then initialise the game-center, ad and analytics SDKs and
 * AppData, in that order. On any uncaught exception it posts a short crash report from a new
 * thread, waits two seconds, then kills its own process.
 */
package com.jalnedex;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.jalnedex.util.AppData;
import com.jalnedex.util.AppUtil;
import com.jalnedex.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GameApplication extends Application implements Thread.UncaughtExceptionHandler {
    /**
     * Set in onCreate, so getContext returns null until the Application has been created.
     */
    private static Application sInstance;
    public static Application getContext() {
        return sInstance;
    }

    /**
     * The same object as sInstance, read by the crash-report thread to look up the version code
     * and IMEI.
     */
    private static Context cxt;

    /**
     * Logs every running process and returns true only for an entry with this pid whose name
     * equals the package name, ignoring case, so a secondary process with a suffixed name gets
     * false.
     */
    private boolean isProcessExsit(Context context) {
        boolean ret = false;
        String processName = context.getPackageName();
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            Log.i("isProcessExsit", "GameApplication onCreate pid:" + appProcess.pid + " process:" + appProcess.processName);
            if (appProcess.pid == pid
                    && appProcess.processName.equalsIgnoreCase(processName)) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        cxt = this;
        // Application.onCreate runs in every process of the app, so this guard keeps the handler
        // and SDK setup to the main process only.
        if(isProcessExsit(this)) {
            // Registered before the SDK calls so that exceptions thrown during their
            // initialisation are reported as well.
            Thread.setDefaultUncaughtExceptionHandler(this);
            MiAppInfo appInfo = new MiAppInfo();
            String appId = "YOUR_MI_APP_ID";
            String appKey = "YOUR_MI_APP_KEY";
            appInfo.setAppId(appId);
            appInfo.setAppKey(appKey);
            MiCommplatform.Init(this, appInfo);

            String appid = "YOUR_MI_APP_ID";
            String appkey = "fake_app_key";
            String apptoken = "fake_app_token";
            MimoSdk.init(this, appid, appkey, apptoken);


            //在这里初始化友盟
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,"");
            AppData.getInstance().initData(Common.APP_ID, Common.PLAFORM_ID, this);
            Log.e("GameApplication","##GameApplication init");
        }
    }


    //handling exceptions
    @Override
    public void uncaughtException(final Thread t, final Throwable ex) {
        // The post runs on its own thread rather than the failing one, and this method does not
        // wait for it to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //拿当前线程
                Log.e("EXCEPITON_HANDLER","currentThread:"+Thread.currentThread()+"---thread:"+t.getId()+"---ex:"+ex.toString());
                //这里就可以发送异常到服务器了哦

                try {
                    int platform = Common.PLAFORM_ID;
                    int ver = AppUtil.getVersionCode(cxt);
                    String imei = AppUtil.getImei(cxt);
                    String model = android.os.Build.MODEL;

                    List<NameValuePair> params = new ArrayList<>();
                    params.add(new BasicNameValuePair("platform", platform + ""));
                    params.add(new BasicNameValuePair("ver", ver + ""));
                    params.add(new BasicNameValuePair("imei", imei));
                    params.add(new BasicNameValuePair("model", model));
                    //dataType 2:表示上传异常
                    params.add(new BasicNameValuePair("dataType", "2"));
                    // Sends only the exception's toString, its class and message, with no stack
                    // trace.
                    params.add(new BasicNameValuePair("data",  ex.toString()));
                    // Any failure while gathering fields or posting is caught and printed, so the
                    // report thread ends quietly and the two-second sleep and process kill still
                    // follow.
                    NetUtil.getHttpRespByPost(Common.getExceptionAddr(), params);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
        //系统延时2秒
        SystemClock.sleep(2000);
        //杀掉当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
