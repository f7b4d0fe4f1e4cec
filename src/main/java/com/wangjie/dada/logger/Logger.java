package com.wangjie.dada.logger;

/**
 * The app's log: hands every call on to its Printer.
 */
public final class Logger {
    private static final Printer printer = new LoggerPrinter();

    private Logger() {
    }

    public static Settings init(String tag) {
        return printer.init(tag);
    }

    public static void i(String message, Object... args) {
        printer.i(message, args);
    }
}
