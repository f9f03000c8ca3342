package app.assistant;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * One typeahead session's counts, logged on the logger's thread. The arguments come in the order
 * AssistantLogger passes them (strings and lists, the two floats, the ints, isPasswordField) and
 * go back in the order of logSmartKeyboardInteractionsOneSession.
 */
public final class SessionEventTask implements Runnable {
    private final AssistantLogger logger;
    private final String sessionId, interactionId, packageName, locale, entryPoint, keyboardName, endReason;
    private final ArrayList clickedSuggestions;
    private final List suggestionTypes;
    private final float averageTypingSpeed, averageWordLength;
    private final int[] counts;
    private final boolean isPasswordField;

    public SessionEventTask(AssistantLogger logger, String sessionId, String interactionId, String packageName,
            String locale, String entryPoint, String keyboardName, String endReason, ArrayList clickedSuggestions,
            List suggestionTypes, float averageTypingSpeed, float averageWordLength, int inputType,
            int sessionDurationMs, int keyPressCount, int deleteCount, int wordCount, int characterCount,
            int suggestionShownCount, int suggestionClickCount, int suggestionDismissCount, int autocorrectCount,
            int autocorrectRevertCount, int emojiCount, int emojiSuggestionCount, int stickerCount, int gifCount,
            int voiceInputCount, int pasteCount, int copyCount, int cursorMoveCount, int swipeCount,
            int longPressCount, int shiftCount, int capsLockCount, int languageSwitchCount, int rewriteShownCount,
            int rewriteClickCount, int composeShownCount, int composeClickCount, int composeSentCount,
            int orientationChangeCount, int themeId, int keyboardHeight, int errorCount, boolean isPasswordField) {
        this.logger = logger;
        this.sessionId = sessionId;
        this.interactionId = interactionId;
        this.packageName = packageName;
        this.locale = locale;
        this.entryPoint = entryPoint;
        this.keyboardName = keyboardName;
        this.endReason = endReason;
        this.clickedSuggestions = clickedSuggestions;
        this.suggestionTypes = suggestionTypes;
        this.averageTypingSpeed = averageTypingSpeed;
        this.averageWordLength = averageWordLength;
        this.counts = new int[] {inputType, sessionDurationMs, keyPressCount, deleteCount, wordCount, characterCount,
                suggestionShownCount, suggestionClickCount, suggestionDismissCount, autocorrectCount,
                autocorrectRevertCount, emojiCount, emojiSuggestionCount, stickerCount, gifCount, voiceInputCount,
                pasteCount, copyCount, cursorMoveCount, swipeCount, longPressCount, shiftCount, capsLockCount,
                languageSwitchCount, rewriteShownCount, rewriteClickCount, composeShownCount, composeClickCount,
                composeSentCount, orientationChangeCount, themeId, keyboardHeight, errorCount};
        this.isPasswordField = isPasswordField;
    }

    @Override
    public void run() {
        int[] c = counts;
        logger.logSmartKeyboardInteractionsOneSession(sessionId, interactionId, packageName, c[0], locale, c[1],
                entryPoint, isPasswordField, keyboardName, c[2], c[3], c[4], c[5], suggestionTypes, c[6], c[7], c[8],
                c[9], c[10], clickedSuggestions, c[11], c[12], c[13], c[14], c[15], c[16], c[17], c[18], c[19],
                c[20], c[21], c[22], c[23], endReason, c[24], c[25], c[26], c[27], c[28], averageTypingSpeed,
                averageWordLength, c[29], c[30], c[31], c[32]);
    }
}
