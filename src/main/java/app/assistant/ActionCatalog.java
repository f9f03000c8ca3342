/*
 * Defines the assistant's action catalog. A static initializer builds one ActionSchema per
 * supported action, each pairing an ActionType with an NLDescription (a Vertical plus an English
 * sentence), a package string that may be null, and a list of ActionParameters. The general
 * actions go into actions and the two navigator actions into navigatorActions, and allActions is
 * built from both. The helpers createAction and createParameters shorten the two most common
 * shapes: schemas with no package string, and one-parameter lists. An instance only holds a
 * Context and the NavigatorState that ScopeRegistry gives for it; the static lists need no
 * instance.
 */
package app.assistant;

import android.content.Context;

import com.lorletix.assistant.metaai.agents.schema.Vertical;
import com.lorletix.assistant.metaai.agents.schema.actions.ActionParameter;
import com.lorletix.assistant.metaai.agents.schema.actions.ActionParameterType;

import java.util.Collections;
import java.util.List;

public final class ActionCatalog {
  /**
   * General action schemas, shared by every instance because the field is static and filled once
   * when the class is initialised.
   */
  public static final List actions;
  
  /**
   * Holds only the OPEN_NAVIGATOR and CLOSE_NAVIGATOR schemas, kept in their own list rather than
   * in actions.
   */
  public static final List navigatorActions;
  
  /**
   * Combined list with the navigator pair passed ahead of the general actions.
   */
  public static final List allActions;
  
  /**
   * Context passed to the constructor and used there to resolve navigatorState.
   */
  public final Context context;
  
  /**
   * NavigatorState resolved through ScopeRegistry under ContextKeys.NAVIGATOR_STATE; the navigator
   * executors resolve it the same way from their own Context.
   */
  public final NavigatorState navigatorState;
  
  static {
    // Verticals, descriptions and parameter lists live only in locals here; only the finished
    // ActionSchema objects end up in the static lists.
    Vertical vertical1 = Vertical.RESOURCE;
    NLDescription nLDescription1 = new NLDescription(vertical1, "Opens an app that is installed on the device.");
    // This STRING type object is reused for every string parameter below, including the four
    // deeplink parameters and each package_name list.
    ActionParameterType actionParameterType3 = ActionParameterType.STRING;
    // createParameters wraps one parameter in a singleton list; string parameters pass null as the
    // key, unlike the integer and boolean settings parameters further down.
    List<ActionParameter> list1 = createParameters(actionParameterType3, "package_name", null);
    // Arguments are the action type, its description, a package string (null here) and the
    // parameter list.
    ActionSchema actionSchema0 = new ActionSchema(ActionType.OPEN_INSTALLED_APP, nLDescription1, null, list1);
    Vertical vertical2 = Vertical.RESOURCE;
    NLDescription nLDescription2 = new NLDescription(vertical2, "Opens a deeplink to a specific view or page in an app installed on the device");
    // The deeplink needs four parameters, more than createParameters can make, so they are built
    // by hand; its package parameter is named packageName in camelCase, unlike the package_name
    // used by the other app schemas, so anything reading it must use that exact key.
    ActionParameter actionParameter1 = new ActionParameter(false, "packageName", actionParameterType3, null);
    // packageName gets false as its first flag, like every createParameters parameter, while
    // action, classname and data get true.
    ActionParameter actionParameter2 = new ActionParameter(true, "action", actionParameterType3, null);
    ActionParameter actionParameter3 = new ActionParameter(true, "classname", actionParameterType3, null);
    ActionParameter actionParameter4 = new ActionParameter(true, "data", actionParameterType3, null);
    List<ActionParameter> list2 = AppUtils.asList(new ActionParameter[] { actionParameter1, actionParameter2, actionParameter3, actionParameter4 });
    ActionSchema actionSchema1 = new ActionSchema(ActionType.OPEN_INSTALLED_APP_DEEPLINK, nLDescription2, null, list2);
    Vertical vertical3 = Vertical.RESOURCE;
    NLDescription nLDescription3 = new NLDescription(vertical3, "Closes an app that is installed and currently open/running on the device.");
    List<ActionParameter> list3 = createParameters(actionParameterType3, "package_name", null);
    ActionSchema actionSchema2 = new ActionSchema(ActionType.CLOSE_RUNNING_APP, nLDescription3, null, list3);
    Vertical vertical4 = Vertical.RESOURCE;
    NLDescription nLDescription4 = new NLDescription(vertical4, "Closes all apps that are running open or running on the device.");
    // One Kotlin EmptyList singleton is shared by every schema that takes no parameters, so all of
    // them hold the same list object.
    List emptyList1 = kotlin.collections.EmptyList.INSTANCE;
    ActionSchema actionSchema3 = new ActionSchema(ActionType.CLOSE_ALL_APPS, nLDescription4, null, emptyList1);
    Vertical vertical5 = Vertical.RESOURCE;
    NLDescription nLDescription5 = new NLDescription(vertical5, "Opens a new tab on the browser with a given URI. This could be a handled deeplink or a normal website resource.");
    List<ActionParameter> list4 = createParameters(actionParameterType3, "browser_link", null);
    // Only this schema and OPEN_APP_IN_STORE pass a non-null package string; createAction always
    // passes null.
    ActionSchema actionSchema4 = new ActionSchema(ActionType.OPEN_BROWSER_LINK, nLDescription5, "com.lorletix.browser", list4);
    Vertical vertical6 = Vertical.RESOURCE;
    NLDescription nLDescription6 = new NLDescription(vertical6, "Opens given appid in the store. Should be used in scenarios where the user wants to open an app, but is not installed; in this case we should redirect them to the store to install it.");
    List<ActionParameter> list5 = createParameters(actionParameterType3, "app_id_key", null);
    ActionSchema actionSchema5 = new ActionSchema(ActionType.OPEN_APP_IN_STORE, nLDescription6, "com.lorletix.store", list5);
    Vertical vertical7 = Vertical.RESOURCE;
    NLDescription nLDescription7 = new NLDescription(vertical7, "Opens media title in a horizon tv if it exists there");
    List<ActionParameter> list6 = createParameters(actionParameterType3, "media_id_key", null);
    ActionSchema actionSchema6 = new ActionSchema(ActionType.OPEN_MEDIA_IN_HORIZON_TV, nLDescription7, null, list6);
    Vertical vertical8 = Vertical.RESOURCE;
    // createAction covers schemas with no package string; every call here passes the shared empty
    // list, so these actions take no parameters.
    ActionSchema actionSchema7 = createAction(vertical8, ActionType.CAPTURE_PHOTO, "Takes a screenshot of the current view and saves it to the gallery", emptyList1);
    Vertical vertical9 = Vertical.RESOURCE;
    ActionSchema actionSchema8 = createAction(vertical9, ActionType.START_RECORDING, "Starts a video recording of the current view", emptyList1);
    Vertical vertical10 = Vertical.RESOURCE;
    ActionSchema actionSchema9 = createAction(vertical10, ActionType.STOP_RECORDING, "Stops a video recording of the current view and saves it to the gallery", emptyList1);
    Vertical vertical11 = Vertical.RESOURCE;
    ActionSchema actionSchema10 = createAction(vertical11, ActionType.POWER_OFF, "Allows a user to power off their headset.", emptyList1);
    Vertical vertical12 = Vertical.RESOURCE;
    ActionSchema actionSchema11 = createAction(vertical12, ActionType.RESTART, "Allows a user to restart their headset.", emptyList1);
    Vertical vertical13 = Vertical.DEVICE;
    NLDescription nLDescription8 = new NLDescription(vertical13, "Allows a user to manipulate how dim or bright the VR headset's display is.");
    // INTEGER is used for the brightness, contrast, system volume and call volume parameters.
    ActionParameterType actionParameterType2 = ActionParameterType.INTEGER;
    // Settings parameters pass a dotted key as the last argument; each key here is the lowercase
    // vertical name, a dot and the parameter name, e.g. brightness under DEVICE gives
    // device.brightness.
    List<ActionParameter> list7 = createParameters(actionParameterType2, "brightness", "device.brightness");
    ActionSchema actionSchema12 = new ActionSchema(ActionType.UPDATE_BRIGHTNESS, nLDescription8, null, list7);
    // Contrast is the only schema filed under Vertical.SETTINGS, which is why its key starts with
    // settings rather than device.
    Vertical vertical14 = Vertical.SETTINGS;
    NLDescription nLDescription9 = new NLDescription(vertical14, "Adjusts the contrast level of the display, making it easier to see details in bright or dark areas.");
    List<ActionParameter> list8 = createParameters(actionParameterType2, "contrast", "settings.contrast");
    ActionSchema actionSchema13 = new ActionSchema(ActionType.UPDATE_CONTRAST, nLDescription9, null, list8);
    Vertical vertical15 = Vertical.DEVICE;
    NLDescription nLDescription10 = new NLDescription(vertical15, "Allows a user to adjust the volume of the headset.");
    List<ActionParameter> list9 = createParameters(actionParameterType2, "system_volume", "device.system_volume");
    ActionSchema actionSchema14 = new ActionSchema(ActionType.UPDATE_SYSTEM_VOLUME, nLDescription10, null, list9);
    Vertical vertical16 = Vertical.RESOURCE;
    ActionSchema actionSchema15 = createAction(vertical16, ActionType.OPEN_CASTING_PANEL, "Opens the casting menu for a user.", emptyList1);
    Vertical vertical17 = Vertical.DEVICE;
    NLDescription nLDescription11 = new NLDescription(vertical17, "Allows a user to adjust the volume of calls.");
    List<ActionParameter> list10 = createParameters(actionParameterType2, "call_volume", "device.call_volume");
    ActionSchema actionSchema16 = new ActionSchema(ActionType.UPDATE_CALL_VOLUME, nLDescription11, null, list10);
    Vertical vertical18 = Vertical.DEVICE;
    NLDescription nLDescription12 = new NLDescription(vertical18, "Allows a user to mute/unmute the microphone.");
    // BOOLEAN covers the eight on/off settings, from microphone through
    // hand_tracking_auto_transition.
    ActionParameterType actionParameterType1 = ActionParameterType.BOOLEAN;
    List<ActionParameter> list11 = createParameters(actionParameterType1, "microphone", "device.microphone");
    ActionSchema actionSchema17 = new ActionSchema(ActionType.UPDATE_MICROPHONE, nLDescription12, null, list11);
    Vertical vertical19 = Vertical.DEVICE;
    NLDescription nLDescription13 = new NLDescription(vertical19, "Allows a user to turn passthrough on and off.");
    List<ActionParameter> list12 = createParameters(actionParameterType1, "passthrough", "device.passthrough");
    ActionSchema actionSchema18 = new ActionSchema(ActionType.UPDATE_PASSTHROUGH, nLDescription13, null, list12);
    Vertical vertical20 = Vertical.DEVICE;
    NLDescription nLDescription14 = new NLDescription(vertical20, "Allows a user to turn hand tracking on and off.");
    List<ActionParameter> list13 = createParameters(actionParameterType1, "hand_and_body_tracking", "device.hand_and_body_tracking");
    ActionSchema actionSchema19 = new ActionSchema(ActionType.UPDATE_HAND_AND_BODY_TRACKING, nLDescription14, null, list13);
    Vertical vertical21 = Vertical.DEVICE;
    NLDescription nLDescription15 = new NLDescription(vertical21, "Allows a user to turn night display on and off.");
    List<ActionParameter> list14 = createParameters(actionParameterType1, "night_display", "device.night_display");
    ActionSchema actionSchema20 = new ActionSchema(ActionType.UPDATE_NIGHT_DISPLAY, nLDescription15, null, list14);
    Vertical vertical22 = Vertical.DEVICE;
    NLDescription nLDescription16 = new NLDescription(vertical22, "Allows a user to turn travel mode on and off.");
    List<ActionParameter> list15 = createParameters(actionParameterType1, "travel_mode", "device.travel_mode");
    ActionSchema actionSchema21 = new ActionSchema(ActionType.UPDATE_TRAVEL_MODE, nLDescription16, null, list15);
    Vertical vertical23 = Vertical.DEVICE;
    NLDescription nLDescription17 = new NLDescription(vertical23, "Allows a user to include or not include audio in recordings.");
    List<ActionParameter> list16 = createParameters(actionParameterType1, "include_audio_in_recordings", "device.include_audio_in_recordings");
    ActionSchema actionSchema22 = new ActionSchema(ActionType.UPDATE_INCLUDE_AUDIO_IN_RECORDINGS, nLDescription17, null, list16);
    Vertical vertical24 = Vertical.DEVICE;
    NLDescription nLDescription18 = new NLDescription(vertical24, "Allows a user turn battery saver mode on or off.");
    List<ActionParameter> list17 = createParameters(actionParameterType1, "battery_saver_mode", "device.battery_saver_mode");
    ActionSchema actionSchema23 = new ActionSchema(ActionType.UPDATE_BATTERY_SAVER_MODE, nLDescription18, null, list17);
    Vertical vertical25 = Vertical.DEVICE;
    NLDescription nLDescription19 = new NLDescription(vertical25, "Allows a user to turn hand tracking auto transition on or off.");
    List<ActionParameter> list18 = createParameters(actionParameterType1, "hand_tracking_auto_transition", "device.hand_tracking_auto_transition");
    ActionSchema actionSchema24 = new ActionSchema(ActionType.UPDATE_HAND_TRACKING_AUTO_TRANSITION, nLDescription19, null, list18);
    Vertical vertical26 = Vertical.RESOURCE;
    NLDescription nLDescription20 = new NLDescription(vertical26, "Takes a panel app associated with the package_name in/out of theater mode");
    List<ActionParameter> list19 = createParameters(actionParameterType3, "package_name", null);
    // Both window schemas take the same single package_name string parameter as opening and
    // closing an app, each in its own singleton list.
    ActionSchema actionSchema25 = new ActionSchema(ActionType.MAKE_WINDOW_FOCUS_MODE, nLDescription20, null, list19);
    Vertical vertical27 = Vertical.RESOURCE;
    NLDescription nLDescription21 = new NLDescription(vertical27, "Make a panel app associated with the package_name follow the user's head");
    List<ActionParameter> list20 = createParameters(actionParameterType3, "package_name", null);
    ActionSchema actionSchema26 = new ActionSchema(ActionType.MAKE_WINDOW_FOLLOW_HEAD, nLDescription21, null, list20);
    Vertical vertical28 = Vertical.DEVICE;
    ActionSchema actionSchema27 = createAction(vertical28, ActionType.RECENTER_VIEW, "Allows a user to recenter their view.", emptyList1);
    Vertical vertical29 = Vertical.DEVICE;
    ActionSchema actionSchema28 = createAction(vertical29, ActionType.OPEN_WIFI_SETTINGS, "Opens a users wifi settings.", emptyList1);
    Vertical vertical30 = Vertical.DEVICE;
    ActionSchema actionSchema29 = createAction(vertical30, ActionType.OPEN_BLUETOOTH_SETTINGS, "Opens a users bluetooth settings.", emptyList1);
    Vertical vertical31 = Vertical.DEVICE;
    ActionSchema actionSchema30 = createAction(vertical31, ActionType.OPEN_QUEST_LINK_MENU, "Opens a users quest link menu.", emptyList1);
    Vertical vertical32 = Vertical.DEVICE;
    ActionSchema actionSchema31 = createAction(vertical32, ActionType.SHOW_ALL_APPS, "Shows all the users visible apps.", emptyList1);
    Vertical vertical33 = Vertical.DEVICE;
    ActionSchema actionSchema32 = createAction(vertical33, ActionType.HIDE_ALL_APPS, "Hides all the users visible apps.", emptyList1);
    // The array lists actionSchema0 to actionSchema32 in creation order, giving actions its 33
    // entries.
    actions = AppUtils.asList(new ActionSchema[] { 
          actionSchema0, actionSchema1, actionSchema2, actionSchema3, actionSchema4, actionSchema5, actionSchema6, actionSchema7, actionSchema8, actionSchema9, 
          actionSchema10, actionSchema11, actionSchema12, actionSchema13, actionSchema14, actionSchema15, actionSchema16, actionSchema17, actionSchema18, actionSchema19, 
          actionSchema20, actionSchema21, actionSchema22, actionSchema23, actionSchema24, actionSchema25, actionSchema26, actionSchema27, actionSchema28, actionSchema29, 
          actionSchema30, actionSchema31, actionSchema32 });
    // The navigator schemas are created after actions is assigned and go only into
    // navigatorActions, never into actions.
    Vertical vertical34 = Vertical.RESOURCE;
    ActionSchema actionSchema33 = createAction(vertical34, ActionType.OPEN_NAVIGATOR, "Opens Navigator.", emptyList1);
    Vertical vertical35 = Vertical.RESOURCE;
    ActionSchema actionSchema34 = createAction(vertical35, ActionType.CLOSE_NAVIGATOR, "Closes Navigator.", emptyList1);
    navigatorActions = AppUtils.asList(new ActionSchema[] { actionSchema33, actionSchema34 });
    // Assigned last because both source lists must already be set; JoinUtils.concatLists receives
    // navigatorActions first and actions second.
    allActions = JoinUtils.concatLists(navigatorActions, actions);
  }
  
  /**
   * Builds a schema with a null package string from the Vertical and text as its NLDescription,
   * storing paramList as given; e.g. CAPTURE_PHOTO gets RESOURCE, its sentence and the shared
   * empty list.
   */
  public static ActionSchema createAction(Vertical paramVertical, ActionType paramActionType, String paramString, List paramList) {
    return new ActionSchema(paramActionType, new NLDescription(paramVertical, paramString), null, paramList);
  }
  
  /**
   * Returns a one-element Collections.singletonList, which cannot be modified, holding a parameter
   * with first flag false, the given name and type, and paramString2 as the key, which may be
   * null.
   */
  public static List<ActionParameter> createParameters(ActionParameterType paramActionParameterType, String paramString1, String paramString2) {
    return Collections.singletonList(new ActionParameter(false, paramString1, paramActionParameterType, paramString2));
  }
  
  /**
   * Builds nothing of the static catalog; it only keeps the Context and looks up the shared
   * NavigatorState.
   */
  public ActionCatalog(Context paramContext) {
    this.context = paramContext;
    // getOrCreate returns a plain Object for this Context and key, so the cast on the next line
    // depends on NAVIGATOR_STATE always mapping to a NavigatorState.
    Object object = ScopeRegistry.getOrCreate(paramContext, ContextKeys.NAVIGATOR_STATE);
    this.navigatorState = (NavigatorState)object;
  }
}
