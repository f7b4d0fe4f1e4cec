package com.wangjie.dada.logger;

/**
 * Two verbosity settings only: FULL, or NONE to turn logging off.
 */
public enum LogLevel {
    FULL,
    /** No logs. */
    NONE
}
