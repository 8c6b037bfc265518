/*
 * Checks under Robolectric how GameApplication starts. In the app's main process it is the stored
 * context and the default uncaught-exception handler, and in another process it only stores the
 * context. An uncaught thread exception is posted once to the exception address as a form.
 */
package com.jalnedex;

import static org.junit.Assert.*;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    @Test
    public void startsAsTheHandlerInTheMainProcess() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);
        assertSame(app, GameApplication.getContext());
        assertSame(app, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void otherProcessOnlyKeepsTheContext() {
        Application app = RuntimeEnvironment.getApplication();
        // The only listed process has this pid but the package name plus ':remote', so the current
        // process is not the main one.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":remote", android.os.Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(other));
        // Clearing the handler first lets the null check below show that the second onCreate set
        // none.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // The instance initializer attaches the real app as base context before onCreate runs.
        GameApplication second = new GameApplication() {{ attachBaseContext(app); }};
        second.onCreate();
        assertNull(Thread.getDefaultUncaughtExceptionHandler());
        assertSame(second, GameApplication.getContext());
    }

    @Test
    public void uncaughtExceptionIsReportedToTheServer() throws Exception {
        BlockingQueue<String> posts = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system pick a free port, which is read back below to aim SERVER_ADDR at
        // this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            // Joins path and decoded body, e.g. /exception?platform=1&ver=..., so the asserts
            // below can check the fields and their order.
            posts.add(exchange.getRequestURI().getPath() + "?" + URLDecoder.decode(body, "UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Common.SERVER_ADDR = "http://localhost:" + server.getAddress().getPort() + "/";
        try {
            new Thread(() -> { throw new IllegalStateException("boom"); }).start();
            String post = posts.poll(20, TimeUnit.SECONDS);
            assertNotNull(post);
            assertTrue(post, post.startsWith("/exception?platform=" + Common.PLAFORM_ID + "&ver="));
            assertTrue(post, post.contains("&model=" + android.os.Build.MODEL + "&dataType=2&"));
            assertTrue(post, post.endsWith("&data=java.lang.IllegalStateException: boom"));
            // A second post within a second would mean the exception was reported twice.
            assertNull(posts.poll(1, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }
}
