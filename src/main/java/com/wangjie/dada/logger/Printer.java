package com.wangjie.dada.logger;

/**
 * The level methods d, e, w, i, v and wtf follow the android.util.Log level names. Each takes a
 * message followed by varargs.
 */
public interface Printer {

    void d(String message, Object... args);

    void e(String message, Object... args);

    void e(Throwable throwable, String message, Object... args);

    void w(String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void wtf(String message, Object... args);

    /**
     * Formats the given json content and print it
     */
    void json(String json);

    /**
     * Formats the given xml content and print it
     */
    void xml(String xml);

    Settings init(String tag);

    Settings getSettings();

    /**
     * Returns a Printer, so a one-off tag and method count can be chained before a log call.
     */
    Printer t(String tag, int methodCount);
}
