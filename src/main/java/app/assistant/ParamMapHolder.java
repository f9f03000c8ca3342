/*
 * Static map of params, created by StringUtil.newMap and shared through this class.
 */
package app.assistant;

import java.util.Map;

public abstract class ParamMapHolder {

  public static final Map PARAM_MAP = StringUtil.newMap();
}
