/*
 * Options for LoggerPrinter, set with chained setters. Defaults are two stack frames, thread info
 * shown and LogLevel.FULL.
 */
package com.wangjie.dada.logger;

/**
 * How the printer logs: lines of call stack shown, thread info, and the level.
 */
public final class Settings {
    private int methodCount = 2;
    private boolean showThreadInfo = true;
    private LogLevel logLevel = LogLevel.FULL;

    public Settings setMethodCount(int methodCount) {
        // A negative count is clamped to 0: -3 gives 0, so no frames are printed.
        this.methodCount = Math.max(methodCount, 0);
        return this;
    }

    public Settings hideThreadInfo() {
        // One-way: nothing here turns thread info back on except new Settings from init.
        showThreadInfo = false;
        return this;
    }

    public Settings setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
