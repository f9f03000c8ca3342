/*
 * Routes assistant log events onto one dedicated HandlerThread. The constructor starts that
 * thread, builds a handler on it and posts LoggerInitTask first, so the init task runs before any
 * task posted later. Each public log method calls isLoggerThread: off that thread it wraps its
 * arguments in a task object, posts it and returns, and the handler runs those tasks one at a time
 * in posting order. On the logger thread, logError and logException store a row through
 * logEventInFlipper, which writes to mLogDatabase or reposts the write while the database is still
 * null; the click, session and orphan-error methods only write a verbose message.
 */
package com.facebook.assistant.clientplatform.logger;

import app.assistant.ClickEventTask;
import app.assistant.CommonHelpers;
import app.assistant.ErrorEventTask;
import app.assistant.ExceptionEventTask;
import app.assistant.FlipperWriteTask;
import app.assistant.IdGenerator;
import app.assistant.LoggerFacade;
import app.assistant.LoggerInitTask;
import app.assistant.Logger2;
import app.assistant.MiscUtils;
import app.assistant.OacrEventTask;
import app.assistant.OrphanErrorsTask;
import app.assistant.ServiceEventTask;
import app.assistant.SessionEventTask;
import app.assistant.StringUtil;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.facebook.common.stringformat.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AssistantLogger {

    /**
     * Generated once when the class is initialized and shared by every AssistantLogger instance in
     * the process.
     */
    public static final String SESSION_ID = IdGenerator.newId().toString();

    public final Handler mHandler;
    public final HandlerThread mHandlerThread;
    public String mInteractionId;
    public final Set mFlags;

    public boolean mDoNotStoreInteractions;

    public SQLiteDatabase mLogDatabase;

    public AssistantLogger() {
        this.mInteractionId = "empty";
        this.mDoNotStoreInteractions = true;
        // A concurrent key set, so flags can be read and changed from any thread, not only from
        // the logger thread.
        this.mFlags = ConcurrentHashMap.newKeySet();
        this.mHandlerThread = new HandlerThread("AssistantLogger");
        // The thread is started before the handler is built from it and before isLoggerThread asks
        // for its looper; HandlerThread.getLooper returns null for a thread that has not been
        // started.
        this.mHandlerThread.start();
        this.mHandler = CommonHelpers.createHandler(mHandlerThread);
        this.mHandler.post(new LoggerInitTask(AssistantLogger.this));
    }

    /**
     * Compares the calling thread's Looper with the logger thread's; every log method uses this to
     * decide whether to post a task or act on the current thread.
     */
    private boolean isLoggerThread() {
        return StringUtil.areEqual(Looper.myLooper(), this.mHandlerThread.getLooper());
    }

    /**
     * Writes one row to the entries table; logError and logException call it only after their
     * thread check, so it runs on the logger thread.
     */
    private void logEventInFlipper(String eventName, String data, boolean sensitive, boolean debugOnly) {
        Boolean falseValue = MiscUtils.getFalse();
        List loggers = LoggerFacade.loggers;
        // The formatted debug text is built only when debug logging is enabled.
        if(Logger2.isDebugEnabled()) {
            LoggerFacade.logDebugMessage("AssistantLogger", StringFormatUtil.formatStrLocaleSafe(new StringBuilder().append("logEventInFlipper - \neventName: %s\ndata: %s\nsensitive: %s\ndebugOnly: %s\n").toString(), "Error", data, falseValue, falseValue));
        }
        ContentValues values = new ContentValues();
        values.put("event", "Error");
        values.put("event_data", data);
        values.put("interaction", "empty");
        // While mLogDatabase is null the prepared values go into a FlipperWriteTask posted to the
        // same handler, so that task runs after every task already queued.
        if(this.mLogDatabase == null) {
            // The database is opened on the logger thread; defer the write until it is available.
            this.mHandler.post(new FlipperWriteTask(values, AssistantLogger.this));
            return;
        }
        else {
            this.mLogDatabase.insert("entries", null, values);
            return;
        }
    }

    /**
     * Behaves like logSmartKeyboardInteractionClickEvent: callers off the logger thread get a
     * ClickEventTask posted with the same two ids, and on the logger thread only a verbose line is
     * written.
     */
    public void _lambda$logSmartKeyboardSessionEvent$3$com_facebook_assistant_clientplatform_logger_AssistantLogger(String eventId, String componentId) {
        if(!this.isLoggerThread()) {
            this.mHandler.post(new ClickEventTask(AssistantLogger.this, eventId, componentId));
            return;
        }

        LoggerFacade.logVerboseMessage("AssistantLogger", "event builder is null, return immediately");
    }

    /**
     * Off the logger thread, an ErrorEventTask with the same two strings is posted; on it, the
     * error is logged through LoggerFacade and errorString is stored as a row by
     * logEventInFlipper.
     */
    public void logError(String errorString, String eventId) {
         if(isLoggerThread() == false) {
             this.mHandler.post(new ErrorEventTask(AssistantLogger.this, errorString, eventId));
             return;
         }
        LoggerFacade.logErrorFormat("AssistantLogger", "logError - %s %s", errorString, eventId);
         this.logEventInFlipper("Error", errorString, false, false);
         LoggerFacade.logVerboseMessage("AssistantLogger", "event builder is null, return immediately");
    }

    public void logException(String exception, Exception exception_msg) {
         if(isLoggerThread() == false) {
             // The task takes the Exception before the string, the reverse of this method's
             // parameter order.
             this.mHandler.post(new ExceptionEventTask(AssistantLogger.this, exception_msg, exception));
             return;
         }
         this.logEventInFlipper("Error", exception, false, false);
         LoggerFacade.logVerboseMessage("AssistantLogger", "event builder is null, return immediately");
     }

     /**
      * Callers off the logger thread get an OacrEventTask posted with both ids and the data map.
      */
     public void logOACREvent(String eventId, String componentId, Map data) {
         if(isLoggerThread() == false) {
             this.mHandler.post(new OacrEventTask(AssistantLogger.this, eventId, componentId, data));
         }
     }

    /**
     * Posts a ServiceEventTask carrying the value when called off the logger thread.
     */
    public void logServiceEvent(String v) {
        if(!this.isLoggerThread()) {
            this.mHandler.post(new ServiceEventTask(AssistantLogger.this, v));
        }
    }

     public void logSmartKeyboardInteractionClickEvent(String eventId, String componentId) {
         if(isLoggerThread() != false) {
             LoggerFacade.logVerboseMessage("AssistantLogger", "event builder is null, return immediately");
             return;
         }
         this.mHandler.post(new ClickEventTask(AssistantLogger.this, eventId, componentId));
     }


    /**
     * SessionEventTask takes these values grouped by type rather than in this parameter order: the
     * strings, then clickedSuggestions and suggestionTypes, the two floats, the ints, and
     * isPasswordField last; a new field must be threaded through both signatures in matching
     * positions.
     */
    public void logSmartKeyboardInteractionsOneSession(String sessionId, String interactionId, String packageName, int inputType, String locale, int sessionDurationMs, String entryPoint, boolean isPasswordField, String keyboardName, int keyPressCount, int deleteCount, int wordCount, int characterCount, List suggestionTypes, int suggestionShownCount, int suggestionClickCount, int suggestionDismissCount, int autocorrectCount, int autocorrectRevertCount, ArrayList clickedSuggestions, int emojiCount, int emojiSuggestionCount, int stickerCount, int gifCount, int voiceInputCount, int pasteCount, int copyCount, int cursorMoveCount, int swipeCount, int longPressCount, int shiftCount, int capsLockCount, int languageSwitchCount, String endReason, int rewriteShownCount, int rewriteClickCount, int composeShownCount, int composeClickCount, int composeSentCount, float averageTypingSpeed, float averageWordLength, int orientationChangeCount, int themeId, int keyboardHeight, int errorCount) {
        if(!this.isLoggerThread()) {
            this.mHandler.post(new SessionEventTask(AssistantLogger.this, sessionId, interactionId, packageName, locale, entryPoint, keyboardName, endReason, clickedSuggestions, suggestionTypes, averageTypingSpeed, averageWordLength, inputType, sessionDurationMs, keyPressCount, deleteCount, wordCount, characterCount, suggestionShownCount, suggestionClickCount, suggestionDismissCount, autocorrectCount, autocorrectRevertCount, emojiCount, emojiSuggestionCount, stickerCount, gifCount, voiceInputCount, pasteCount, copyCount, cursorMoveCount, swipeCount, longPressCount, shiftCount, capsLockCount, languageSwitchCount, rewriteShownCount, rewriteClickCount, composeShownCount, composeClickCount, composeSentCount, orientationChangeCount, themeId, keyboardHeight, errorCount, isPasswordField));
            return;
        }

        LoggerFacade.logVerboseMessage("AssistantLogger", "event builder is null, return immediately");
    }

     /**
      * The task takes count after componentId, unlike this method's parameter order; on the logger
      * thread only a verbose line is written.
      */
     public void logSmartKeyboardOrphanSessionErrors(String eventId, String errorString, int count, String componentId) {
        if(this.isLoggerThread() == false) {
            this.mHandler.post(new OrphanErrorsTask(AssistantLogger.this, eventId, errorString, componentId, count));
            return;
        } else {
            LoggerFacade.logVerboseMessage("AssistantLogger", "event builder is null, return immediately");
        }
    }
}
