/*
 * Handles debug broadcasts for the device config client. Each known action reads its extras, takes
 * the storage behind the client's exporter, and then either writes a file through the exporter or
 * logs text. The storage keeps boolean, double, long and string parameters in separate maps, each
 * guarded by its own lock, and every branch holds a lock only while reading that one map. Lookups
 * by name try the maps in the order boolean, double, long, string and stop at the first hit. The
 * mClient and mExporter fields are reassigned on each broadcast and read by logDebug, so they must
 * be set before it runs.
 */
package com.lorletix.deviceconfigclient;

import app.assistant.AppFunctionsFactory;
import app.assistant.BaseBroadcastReceiver;
import app.assistant.BroadcastContext;
import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import app.assistant.ConfigStorage;
import app.assistant.ConfigValue;
import app.assistant.DebugCommand;
import app.assistant.DebugToolSource;
import app.assistant.DeviceConfigClient;
import app.assistant.DeviceConfigDebugExporter;
import app.assistant.LoggerFacade;
import app.assistant.MiscUtils;
import app.assistant.ObjectFactories;
import app.assistant.SortKeyComparator;
import app.assistant.StringUtil;
import app.assistant.StringUtils;
import app.assistant.TelemetryEventBuilder;
import app.assistant.TelemetryType;
import app.assistant.ValueHelpers;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfigClientDebugReceiver extends BaseBroadcastReceiver {
  private static final String TAG = "DeviceConfigClientDebugReceiver";

  /**
   * Action strings matched by the switch in doReceive, one per debug command.
   */
  private static final String ACTION_EXPORT_CLIENT_CACHE_INTENT =
      "oculus.intent.action.DC_EXPORT_CLIENT_CACHE";
  private static final String ACTION_DC_CLIENT_HISTORY =
      "oculus.intent.action.DC_CLIENT_HISTORY";
  private static final String ACTION_DC_CLIENT_TROUBLESHOOT_INTENT =
      "oculus.intent.action.DC_CLIENT_TROUBLESHOOT";
  private static final String ACTION_DC_CLIENT_PREDICT_INTENT =
      "oculus.intent.action.DC_CLIENT_PREDICT";
  private static final String ACTION_DC_CLIENT_EXPORT_ACCESS_LOG_INTENT =
      "oculus.intent.action.DC_EXPORT_CLIENT_ACCESS_LOG";

  /**
   * Intent extras: an output file name, a parameter name for lookups, and a boolean that sends the
   * history to a file instead of the log.
   */
  private static final String EXTRA_WITH_FILE_NAME = "file_name";
  private static final String EXTRA_WITH_PARAM_NAME = "config_param";
  private static final String EXTRA_IS_EXPORT = "export";

  /**
   * Reassigned at the start of every broadcast that has an action. logDebug checks mClient for
   * null, so it logs nothing until one has been set.
   */
  public DeviceConfigClient mClient = null;
  public DeviceConfigDebugExporter mExporter = null;

  /**
   * Accepts only a single path component: a name with a slash, or exactly "." or "..", is
   * rejected, so "a.txt" passes while "dir/a.txt" and ".." fail. Callers must check for null
   * first, since calling indexOf on null throws.
   */
  private static boolean isPlainFileName(String name) {
    return name.indexOf('/') < 0 && !".".equals(name) && !"..".equals(name);
  }

  /**
   * Logs at warning level, and only when a client is set and enabled.
   */
  private void logDebug(String msg, Object... formatArgs) {
    if ((mClient != null) && mClient.isEnabled()) {
      LoggerFacade.logWarningFormat("DeviceConfigClientDebugReceiver", msg, formatArgs);
    }
  }

  @Override
  public final void doReceive(Context context, Intent intent, BroadcastContext broadcastContext) {
    final String action = intent.getAction();
    // A broadcast with no action is dropped before the client is fetched, so both fields keep
    // their values from the previous broadcast.
    if (action == null) {
      LoggerFacade.logWarnMessage("DeviceConfigClientDebugReceiver", "Received null action");
      return;
    }

    // Both fields are refreshed here. Later branches use mExporter, and logDebug reads mClient.
    mClient = AppFunctionsFactory.getDeviceConfigClient(context);
    mExporter = mClient.exporter;

    String fileName;
    String paramName;
    // Stays empty unless the troubleshoot or predict branch fills it for its final log call.
    Object[] msgArgs = new Object[0];
    switch (action) {
      case ACTION_EXPORT_CLIENT_CACHE_INTENT: {
        LoggerFacade.logDebugMessage("DeviceConfigClientDebugReceiver", "Received DC_EXPORT_CLIENT_CACHE intent broadcast");
        logDebug(
            "##Maui##: %s: Received DC_EXPORT_CLIENT intent broadcast.", Application.getProcessName());
        fileName = intent.getStringExtra(EXTRA_WITH_FILE_NAME);
        // A null name is allowed and selects the default file. A non-null name that fails the
        // check ends the broadcast without the "Processed" log.
        if (fileName != null && !isPlainFileName(fileName)) {
          LoggerFacade.logWarningFormat(TAG, "Invalid file name: %s", fileName);
          return;
        }
        // Fetches the client again and exports only when it is enabled. A disabled client still
        // reaches the "Processed" log below.
        DeviceConfigClient dcClient = AppFunctionsFactory.getDeviceConfigClient(context);
        if (dcClient.isEnabled()) {
          DeviceConfigDebugExporter exporter = dcClient.exporter;
          String targetFileName = fileName == null ? "device_config_debug_values.txt" : fileName;
          ConfigStorage storage = exporter.storage;
          // Values from all four typed maps are gathered into one map, each copied under its own
          // lock, and then written as a single JSON object.
          HashMap map = ObjectFactories.newHashMap();
          ConfigStorage.copyValues(storage.booleanLock, storage.booleanParams, map);
          ConfigStorage.copyValues(storage.doubleLock, storage.doubleParams, map);
          ConfigStorage.copyValues(storage.longLock, storage.longParams, map);
          ConfigStorage.copyValues(storage.stringLock, storage.stringParams, map);
          exporter.exportToFile(new JSONObject(map).toString(), targetFileName, null);
        }
        LoggerFacade.logDebugMessage("DeviceConfigClientDebugReceiver", "Processed DC_EXPORT_CLIENT_CACHE intent broadcast");
        break;
      }

      case ACTION_DC_CLIENT_HISTORY: {
        LoggerFacade.logDebugMessage("DeviceConfigClientDebugReceiver", "Received DC_CLIENT_HISTORY intent broadcast");
        logDebug(
            "##Maui##: %s: Received DC_CLIENT_HISTORY intent broadcast.", Application.getProcessName());
        // Defaults to false, so without the extra the history goes to the log and the file name
        // extra is ignored.
        final boolean writeResultToFile = intent.getBooleanExtra(EXTRA_IS_EXPORT, false);
        fileName = intent.getStringExtra(EXTRA_WITH_FILE_NAME);

        if (mExporter != null) {
          ConfigStorage storage = mExporter.storage;
          // Collect the current values of all parameters that were queried
          Map map = ObjectFactories.newHashMap();
          // Only entries whose wasQueried flag is set are kept. All four blocks write into one
          // map, so a key found in more than one type keeps the value from the later block, with
          // strings last.
          synchronized (storage.booleanLock) {
            Iterator iterator = CommonUtils.entryIterator(storage.booleanParams);
            while (iterator.hasNext()) {
              Map.Entry entry = MiscUtils.nextEntry(iterator);
              ConfigValue current = (ConfigValue) entry.getValue();
              if (current.wasQueried) {
                map.put(ValueHelpers.getKey(entry), current.value);
              }
            }
          }
          synchronized (storage.doubleLock) {
            Iterator iterator = CommonUtils.entryIterator(storage.doubleParams);
            while (iterator.hasNext()) {
              Map.Entry entry = MiscUtils.nextEntry(iterator);
              ConfigValue current = (ConfigValue) entry.getValue();
              if (current.wasQueried) {
                map.put(ValueHelpers.getKey(entry), current.value);
              }
            }
          }
          synchronized (storage.longLock) {
            Iterator iterator = CommonUtils.entryIterator(storage.longParams);
            while (iterator.hasNext()) {
              Map.Entry entry = MiscUtils.nextEntry(iterator);
              ConfigValue current = (ConfigValue) entry.getValue();
              if (current.wasQueried) {
                map.put(ValueHelpers.getKey(entry), current.value);
              }
            }
          }
          synchronized (storage.stringLock) {
            Iterator iterator = CommonUtils.entryIterator(storage.stringParams);
            while (iterator.hasNext()) {
              Map.Entry entry = MiscUtils.nextEntry(iterator);
              ConfigValue current = (ConfigValue) entry.getValue();
              if (current.wasQueried) {
                map.put(ValueHelpers.getKey(entry), current.value);
              }
            }
          }
          // Each entry becomes one line: the key added by ValueHelpers.appendKey, then the value
          // and a newline. An empty map gives an empty string.
          StringBuilder builder = ValueHelpers.newStringBuilder();
          Iterator iterator = CommonUtils.entryIterator(map);
          while (iterator.hasNext()) {
            Map.Entry entry = MiscUtils.nextEntry(iterator);
            ValueHelpers.appendKey(ValueHelpers.getKey(entry), builder);
            builder.append(entry.getValue());
            builder.append("\n");
          }
          String history = builder.toString();

          if (!writeResultToFile) {
            // Log in chunks of at most 3900 characters, grouping short lines together
            String[] lines = history.split("\n");
            // An empty history splits into one empty line, so a single message holding just a
            // newline is logged.
            int i = 0;
            while (i < lines.length) {
              String line = lines[i];
              i++;
              Object[] args;
              // A line over 3900 characters is logged in 3900-character pieces, and its remainder
              // is logged by itself. For example, a 9000-character line gives messages of 3900,
              // 3900 and 1200 characters and is never grouped with the lines after it.
              if (line.length() > 3900) {
                while (line.length() > 3900) {
                  LoggerFacade.logWarningFormat(
                      "DeviceConfigClientDebugHelper", "##Maui##: %s", new Object[] {line.substring(0, 3900)});
                  line = line.substring(3900);
                }
                args = new Object[] {line};
              } else {
                StringBuilder chunk = StringUtils.newStringBuilder(line);
                chunk.append("\n");
                // Following lines are added while the total, counting each added newline, stays
                // under 3900. With 1000-character lines the chunk grows to 1001, 2002, then 3003
                // characters; a fourth line would make 4004, so three lines go in one message and
                // the outer loop resumes at the fourth.
                for (; i < lines.length && chunk.length() + lines[i].length() + 1 < 3900; i++) {
                  chunk.append(lines[i]);
                  chunk.append("\n");
                }
                args = new Object[] {chunk.toString()};
              }
              LoggerFacade.logWarningFormat("DeviceConfigClientDebugHelper", "##Maui##: %s", args);
            }
          } else if (fileName != null && !isPlainFileName(fileName)) {
            LoggerFacade.logWarningFormat(TAG, "Invalid file name: %s", fileName);
          } else {
            // Uses the same default file name as the cache export, but passes "dc_dump:v1" as the
            // third argument instead of null.
            mExporter.exportToFile(
                history, fileName == null ? "device_config_debug_values.txt" : fileName, "dc_dump:v1");
          }
        }

        LoggerFacade.logDebugMessage("DeviceConfigClientDebugReceiver", "Processed DC_CLIENT_HISTORY intent broadcast");
        break;
      }

      case ACTION_DC_CLIENT_TROUBLESHOOT_INTENT: {
        LoggerFacade.logDebugMessage("DeviceConfigClientDebugReceiver", "Received DC_CLIENT_TROUBLESHOOT intent broadcast");
        logDebug(
            "##Maui##: %s: Received DC_CLIENT_TROUBLESHOOT intent broadcast.",
            Application.getProcessName());
        paramName = intent.getStringExtra(EXTRA_WITH_PARAM_NAME);
        // A missing parameter name ends the broadcast early and skips the "Processed" log.
        if (paramName == null) {
          logDebug("##Maui##: %s: Param name is null. Exit.", Application.getProcessName());
          return;
        }

        if (mExporter != null) {
          ConfigStorage storage = mExporter.storage;
          String output = null;
          boolean found = false;
          // The found flag, not output, stops the search. A hit whose troubleshooting text is null
          // still keeps later maps from being checked and ends in the "not found" message. The
          // string map is searched last, so it sets no flag.
          synchronized (storage.booleanLock) {
            ConfigValue info = (ConfigValue) storage.booleanParams.get(paramName);
            if (info != null) {
              output = info.getTroubleshootInfo();
              found = true;
            }
          }
          if (!found) {
            synchronized (storage.doubleLock) {
              ConfigValue info = (ConfigValue) storage.doubleParams.get(paramName);
              if (info != null) {
                output = info.getTroubleshootInfo();
                found = true;
              }
            }
          }
          if (!found) {
            synchronized (storage.longLock) {
              ConfigValue info = (ConfigValue) storage.longParams.get(paramName);
              if (info != null) {
                output = info.getTroubleshootInfo();
                found = true;
              }
            }
          }
          if (!found) {
            synchronized (storage.stringLock) {
              ConfigValue info = (ConfigValue) storage.stringParams.get(paramName);
              if (info != null) {
                output = info.getTroubleshootInfo();
              }
            }
          }
          if (output != null) {
            msgArgs =
                new Object[] {
                  CommonHelpers.appendAndBuild(
                      "##Maui##: MDC client troubleshooting info: \n", output, ValueHelpers.newStringBuilder())
                };
            // The built text becomes an argument to a plain "%s" format instead of being used as
            // the format itself.
            output = "%s";
          } else {
            output =
                "##Maui##: Param %s is not found. ";
            msgArgs = new Object[] {paramName};
          }

          LoggerFacade.logWarningFormat("DeviceConfigClientDebugHelper", output, msgArgs);
        }
        LoggerFacade.logDebugMessage("DeviceConfigClientDebugReceiver", "Processed DC_CLIENT_TROUBLESHOOT intent broadcast");
        break;
      }

      case ACTION_DC_CLIENT_PREDICT_INTENT: {
        LoggerFacade.logDebugMessage("DeviceConfigClientDebugReceiver", "Received DC_CLIENT_PREDICT intent broadcast");
        logDebug(
            "##Maui##: %s: Received DC_CLIENT_PREDICT intent broadcast.", Application.getProcessName());
        paramName = intent.getStringExtra(EXTRA_WITH_PARAM_NAME);
        if (paramName == null) {
          logDebug("##Maui##: %s: Param name is null. Exit.", Application.getProcessName());
          return;
        }

        // With no exporter, the lookup and its log are skipped, but the "Processed" log still
        // runs.
        if (mExporter != null) {
          ConfigStorage storage = mExporter.storage;
          // first: value the next GET returns, second: value after an app restart
          Pair<String, String> pair = null;
          // Each hit turns the stored value and the info's default value into strings. The casts
          // require the boxed type to match the map, or they throw. Only in the string map can
          // either value be null, and it is then passed through.
          synchronized (storage.booleanLock) {
            ConfigValue info = (ConfigValue) storage.booleanParams.get(paramName);
            if (info != null) {
              pair =
                  Pair.create(
                      ((Boolean) info.value).toString(),
                      ((Boolean) info.info.defaultValue).toString());
            }
          }
          // A null pair signals "not found", so the search stops at the first map that holds the
          // name.
          if (pair == null) {
            synchronized (storage.doubleLock) {
              ConfigValue info = (ConfigValue) storage.doubleParams.get(paramName);
              if (info != null) {
                pair =
                    Pair.create(
                        ((Double) info.value).toString(),
                        ((Double) info.info.defaultValue).toString());
              }
            }
          }
          if (pair == null) {
            synchronized (storage.longLock) {
              ConfigValue info = (ConfigValue) storage.longParams.get(paramName);
              if (info != null) {
                pair =
                    Pair.create(
                        ((Long) info.value).toString(),
                        ((Long) info.info.defaultValue).toString());
              }
            }
          }
          if (pair == null) {
            synchronized (storage.stringLock) {
              ConfigValue info = (ConfigValue) storage.stringParams.get(paramName);
              if (info != null) {
                pair = Pair.create((String) info.value, (String) info.info.defaultValue);
              }
            }
          }
          String output;
          if (pair != null) {
            output =
                "##Maui##: The next GET API will return %s, if app is restarted, the value will be %s";
            msgArgs = new Object[] {pair.first, pair.second};
          } else {
            output =
                "##Maui##: Param %s is not found. The next API call will return type default. ";
            msgArgs = new Object[] {paramName};
          }

          LoggerFacade.logWarningFormat("DeviceConfigClientDebugHelper", output, msgArgs);
        }
        LoggerFacade.logDebugMessage("DeviceConfigClientDebugReceiver", "Processed DC_CLIENT_PREDICT intent broadcast");
        break;
      }

      case ACTION_DC_CLIENT_EXPORT_ACCESS_LOG_INTENT: {
        LoggerFacade.logDebugMessage("DeviceConfigClientDebugReceiver", "Received DC_EXPORT_CLIENT_ACCESS_LOG intent broadcast");
        // On user builds this action is ignored entirely, before any telemetry or file work.
        if ("user".equals(Build.TYPE)) {
          return;
        }

        DebugToolSource toolSource = DebugToolSource.COMMAND_LINE;
        DebugCommand command = DebugCommand.CLIENT_ACCESS_LOG;
        // Builds a debug tooling usage event with forceLog set. Extras are attached and the event
        // is logged only when isSampled is true. If adding an extra fails, the error is logged and
        // the event is still sent with whatever extras were already added.
        TelemetryEventBuilder event =
            new TelemetryEventBuilder(context, TelemetryType.DEBUG_TOOLING_USAGE, 1.0F);
        event.forceLog = true;
        if (event.isSampled) {
          JSONObject extras = ObjectFactories.newJSONObject();
          try {
            extras.put("debug_command", command);
            extras.put("debug_tool_source", toolSource);
          } catch (JSONException e) {
            LoggerFacade.logWarningException(
                "DeviceConfigTelemetryLogger", "logDebugToolingUsage: Exception while constructing json.", e);
          }
          event.putExtras(extras);
          event.log();
        }
        // The default name is applied before the check, so here the check always runs. A rejected
        // name stops the broadcast after the telemetry event has already been logged.
        fileName = intent.getStringExtra(EXTRA_WITH_FILE_NAME);
        if (fileName == null) {
          fileName = "device_config_client_access_log.json";
        }
        if (!isPlainFileName(fileName)) {
          LoggerFacade.logWarningFormat(TAG, "Invalid file name: %s", fileName);
          return;
        }

        if (mExporter != null) {
          ConfigStorage storage = mExporter.storage;
          JSONObject result = ObjectFactories.newJSONObject();
          try {
            JSONArray params = ObjectFactories.newJSONArray();
            // Access log entries from each typed map are appended to one array, each under that
            // map's own lock.
            synchronized (storage.booleanLock) {
              ConfigStorage.appendAccessLog(storage.booleanParams, params);
            }
            synchronized (storage.doubleLock) {
              ConfigStorage.appendAccessLog(storage.doubleParams, params);
            }
            synchronized (storage.longLock) {
              ConfigStorage.appendAccessLog(storage.longParams, params);
            }
            synchronized (storage.stringLock) {
              ConfigStorage.appendAccessLog(storage.stringParams, params);
            }
            // Entries are copied into a list, sorted with SortKeyComparator and copied back. If
            // reading an entry fails, the error is logged and sortedParams can stay empty, and it
            // is still stored under "parameters".
            JSONArray sortedParams = ObjectFactories.newJSONArray();
            try {
              List list = ValueHelpers.newArrayList();
              for (int i = 0; i < params.length(); i++) {
                list.add(params.getJSONObject(i));
              }
              Collections.sort(list, new SortKeyComparator(19));
              for (Object o : list) {
                sortedParams.put(o);
              }
            } catch (JSONException e) {
              LoggerFacade.logErrorException("DebugOutputUtil", "sortJsonArray: exception while formatting json", e);
            }
            result.put("parameters", sortedParams);
          } catch (JSONException e) {
            LoggerFacade.logErrorException(
                "ConfigMemoryState",
                "debugOnlyGetAllQueriedParamsJsonStringV2: exception while constructing json",
                e);
          }
          String output = "{}";
          try {
            // Pretty-prints with a four-space indent. The "{}" default survives only if this call
            // throws.
            output = result.toString(4);
            // An empty array prints as [] with no newline, where start + 2 would land past the
            // closing bracket, so the reshaping is skipped for it.
            if (result.getJSONArray("parameters").length() != 0) {
              // Put each parameter object on a single line
              int start = output.indexOf('[');
              int end = output.lastIndexOf(']');
              // Skips the "[" and the newline that follows it.
              int bodyStart = start + 2;
              // Each newline and the indentation after it becomes one space unless it follows "}"
              // or "},". An object printed over several lines collapses to one line such as { "a":
              // 1 }, while the line break after each object's closing brace stays.
              String body = output.substring(bodyStart, end).replaceAll("(?<!\\}|\\},)\\n\\s*", " ");
              output = StringUtil.concat(output.substring(0, bodyStart), body, output.substring(end));
            }
          } catch (JSONException e) {
            LoggerFacade.logErrorException(
                "DebugOutputUtil", "formatHistoryJsonAsOneParamPerLine: exception while formatting json", e);
          }
          // Written with a null third argument, as in the cache export.
          mExporter.exportToFile(output, fileName, null);
        }

        LoggerFacade.logDebugMessage("DeviceConfigClientDebugReceiver", "Processed DC_EXPORT_CLIENT_ACCESS_LOG intent broadcast");
        break;
      }

      default:
        // Unknown actions are only logged, though mClient and mExporter were already refreshed
        // above.
        LoggerFacade.logWarningFormat(TAG, "Unknown action: %s", action);
    }
  }
}
