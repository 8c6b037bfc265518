package com.jalnedex;

/**
 * The game's ids on its server and the server's address.
 */
public class Common {
    public static final int APP_ID = 1;
    public static final int PLAFORM_ID = 1;

    /** Base address of the game's server; the stand-in in stubs/ listens here by default. */
    public static String SERVER_ADDR = "http://localhost:8080/";

    public static String getExceptionAddr() {
        return SERVER_ADDR + "exception";
    }
}
