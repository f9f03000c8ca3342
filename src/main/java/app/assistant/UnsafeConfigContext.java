package app.assistant;

import com.facebook.mobileconfig.factory.MobileConfigUnsafeContext;

/**
 * Joins the library's unsafe context with ConfigContextBase and adds no members.
 */
public interface UnsafeConfigContext extends MobileConfigUnsafeContext, ConfigContextBase {
}
