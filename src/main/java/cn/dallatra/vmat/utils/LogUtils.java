/*
 * Logging entry points whose bodies are empty, so every call has no effect.
 */
package cn.dallatra.vmat.utils;

public class LogUtils {

    public static void i(String msg) {
    }

    public static void w(String msg) {
    }

    public static void d(String msg) {
    }

    public static void e(String msg) {
    }
}
