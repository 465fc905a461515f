/*
 * Declares two static String methods that are implemented in native code rather than in Java.
 */
package in.gov.dravevik.garuda.utility;

public class DBValue {

    public static native String methodC();
    public static native String methodD();
}
