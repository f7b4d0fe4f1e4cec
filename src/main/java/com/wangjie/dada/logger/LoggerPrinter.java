/*
 * Formats and writes log lines for the package's facade. Each log level and the json and xml
 * helpers go through one synchronized log method. That method takes the tag and frame count,
 * prefers a one-off value from t() on the same thread, and builds the text: thread name, call
 * frames and the formatted message. A throwable's stack trace is added when there is one. init
 * resets the settings to defaults along with the tag.
 */
package com.wangjie.dada.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Writes through android.util.Log under the tag, with the thread and the calling methods as the
 * settings ask; LogLevel.NONE silences it.
 */
class LoggerPrinter implements Printer {
    /**
     * Spaces per nesting level when json() pretty-prints.
     */
    private static final int JSON_INDENT = 4;

    /**
     * Used until init sets a tag, unless t() gives a one-off tag.
     */
    private String tag = "PRETTYLOGGER";
    private Settings settings = new Settings();
    /**
     * A one-off tag and method count from t(), used by the next log call only.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    /**
     * ThreadLocal, so a t() on one thread never changes the tag or count used by another thread.
     */
    private final ThreadLocal<Integer> localMethodCount = new ThreadLocal<>();

    @Override
    public Settings init(String tag) {
        this.tag = tag;
        // A fresh Settings object drops any earlier setMethodCount or setLogLevel, so configure
        // the object this method returns.
        settings = new Settings();
        return settings;
    }

    @Override
    public Settings getSettings() {
        return settings;
    }

    @Override
    public Printer t(String tag, int methodCount) {
        localTag.set(tag);
        localMethodCount.set(methodCount);
        return this;
    }

    @Override
    public void d(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void e(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override
    public void w(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void i(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void v(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    @Override
    public void json(String json) {
        // Null becomes "", which is logged as an empty debug line. Text that starts with neither
        // '{' nor '[' is logged unchanged.
        String text = json == null ? "" : json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(JSON_INDENT);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(JSON_INDENT);
            }
            d(text);
        } catch (JSONException e) {
            e(e, "Invalid Json");
        }
    }

    @Override
    public void xml(String xml) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The standard indent property only turns indenting on, and this transformer-specific
            // key sets the step to 2 spaces.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter out = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
            // Breaks the line after the first '>'. When the output starts with the XML
            // declaration, this puts the root element on its own line.
            d(out.toString().replaceFirst(">", ">\n"));
        } catch (Exception e) {
            // Malformed or null input lands here and is logged as an error together with the
            // exception.
            e(e, "Invalid Xml");
        }
    }

    private synchronized void log(int priority, Throwable throwable, String message, Object... args) {
        String logTag = localTag.get() == null ? tag : localTag.get();
        int methodCount = localMethodCount.get() == null ? settings.getMethodCount() : localMethodCount.get();
        // The one-off values are cleared before the level check, so a t() is used up even when
        // LogLevel.NONE drops the line.
        localTag.remove();
        localMethodCount.remove();
        if (settings.getLogLevel() == LogLevel.NONE) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (settings.isShowThreadInfo()) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Frames before first are the logger's own calls.
        int first = callerIndex(trace);
        // Prints methodCount frames from the caller outward. For example, with first at 5 and a
        // count of 2 it prints frames 5 and 6, and it stops early at the end of the stack.
        for (int i = first; i < first + methodCount && i < trace.length; i++) {
            text.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append(" (").append(trace[i].getFileName()).append(':').append(trace[i].getLineNumber()).append(")\n");
        }
        // With no args the message is not run through String.format, so a literal '%' in it cannot
        // throw.
        text.append(message == null ? "null" : args.length == 0 ? message : String.format(message, args));
        if (throwable != null) {
            text.append('\n').append(Log.getStackTraceString(throwable));
        }
        Log.println(priority, logTag, text.toString());
    }

    /**
     * The first stack frame outside the logger package: the code that logged.
     */
    private static int callerIndex(StackTraceElement[] trace) {
        // Starts at 2 to step past the frames of the getStackTrace call itself. Then frames whose
        // class name begins with the logger package name, such as Logger.i, i and log, are
        // skipped.
        for (int i = 2; i < trace.length; i++) {
            if (!trace[i].getClassName().startsWith(LoggerPrinter.class.getPackage().getName())) {
                return i;
            }
        }
        // If every frame is the logger's own, this is past the end, and the frame loop prints
        // nothing.
        return trace.length;
    }
}
