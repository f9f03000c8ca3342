/*
 * Turns a raw string into an ActionBasicValueParcelable according to a one-byte base type code.
 * The codes are the ones ActionsManifestParser.parseParameterType assigns: 1 int, 2 bool, 3
 * string, 4 long, 5 float. parseBasicValue fills only the field matching the code and logs the
 * result for every type except float. It returns null, with an error log, when the code is unknown
 * or the text does not parse. The parser instance only supplies the log tag to that static method.
 */
package app.assistant;

import android.util.Log;
import com.lorletix.systemintelligence.appactionsservice.AppActionsService;

import com.lorletix.systemintelligence.appactions.ActionBasicValueParcelable;

public final class ActionValueParser {
    public final AppActionsService config;
    public final String tag;

    public ActionValueParser(AppActionsService actionService, String str) {
        Preconditions2.checkNotEmpty(str, 1);
        this.config = actionService;
        this.tag = str;
    }

    /**
     * Static, with the parser passed in explicitly, and reads only its tag. A null return covers
     * both an unknown code and text that fails to parse for a known code.
     */
    public static final ActionBasicValueParcelable parseBasicValue(ActionValueParser actionValueParser, String str, byte b) {
        Preconditions2.checkNotEmpty(str, 0);
        ActionBasicValueParcelable actionBasicValueParcelable;
        parsed: {
            // Strings need no parsing and skip straight to the wrapping after this block.
            if (b != 3) {
                unparsed: {
                    if (b == 1) {
                        // When the helper returns null, control falls out of the unparsed block to
                        // the error log.
                        Integer parseIntOrNull = IntParser.parseIntOrNull(str);
                        if (parseIntOrNull != null) {
                            actionBasicValueParcelable = new ActionBasicValueParcelable();
                            actionBasicValueParcelable.intValue = parseIntOrNull;
                            break parsed;
                        }
                    } else if (b == 2) {
                        boolean areEqual = false;
                        // Only the exact lowercase "true" and "false" are accepted. Text such as
                        // "True" or "1" falls through to the error log.
                        if (str.equals("true")) {
                            areEqual = true;
                        } else if (!str.equals("false")) {
                            break unparsed;
                        }
                        Boolean bool = areEqual;
                        if (bool != null) {
                            actionBasicValueParcelable = new ActionBasicValueParcelable();
                            actionBasicValueParcelable.boolValue = bool;
                            break parsed;
                        }
                    } else if (b == 4) {
                        Long parseLongOrNull = IntParser.parseLongOrNull(str);
                        if (parseLongOrNull != null) {
                            actionBasicValueParcelable = new ActionBasicValueParcelable();
                            actionBasicValueParcelable.longValue = parseLongOrNull;
                            break parsed;
                        }
                    } else if (b == 5) {
                        Float f = null;
                        try {
                            // The text must match the number pattern before Float.parseFloat runs.
                            // A mismatch takes the error path, and a NumberFormatException leaves
                            // f null, which ends in the same place.
                            if (!ValueHelpers.matchesPattern(str, NumberPattern.INSTANCE.nativePattern)) {
                                break unparsed;
                            }
                            f = Float.parseFloat(str);
                        } catch (NumberFormatException unused) {
                        }
                        if (f != null) {
                            actionBasicValueParcelable = new ActionBasicValueParcelable();
                            actionBasicValueParcelable.floatValue = f;
                            break parsed;
                        }
                    }
                }
                // Shared failure exit. The message names an unknown type even when the code was
                // known but the text would not parse.
                Log.e(actionValueParser.tag, "Cannot get value for unknown basic type");
                return null;
            }
            // Code 3 keeps the text exactly as given.
            actionBasicValueParcelable = new ActionBasicValueParcelable();
            actionBasicValueParcelable.stringValue = str;
        }
        String str2;
        StringBuilder newStringBuilder;
        if (b == 3) {
            str2 = actionValueParser.tag;
            newStringBuilder = ValueHelpers.newStringBuilder();
            newStringBuilder.append("Returning string value: ");
            newStringBuilder.append(actionBasicValueParcelable.stringValue);
        } else if (b == 1) {
            str2 = actionValueParser.tag;
            newStringBuilder = ValueHelpers.newStringBuilder();
            newStringBuilder.append("Returning int value: ");
            newStringBuilder.append(actionBasicValueParcelable.intValue);
        } else if (b == 2) {
            str2 = actionValueParser.tag;
            newStringBuilder = ValueHelpers.newStringBuilder();
            newStringBuilder.append("Returning bool value: ");
            newStringBuilder.append(actionBasicValueParcelable.boolValue);
        } else {
            // Floats (code 5) and any other code that got this far return without a log line.
            if (b != 4) {
                return actionBasicValueParcelable;
            }
            str2 = actionValueParser.tag;
            newStringBuilder = ValueHelpers.newStringBuilder();
            newStringBuilder.append("Returning long value: ");
            newStringBuilder.append(actionBasicValueParcelable.longValue);
        }
        StringUtil.logBuilder(str2, newStringBuilder);
        return actionBasicValueParcelable;
    }
}
