/*
 * Turns a list of JSON item descriptions into RecyclerView rows whose layout and content are
 * chosen at runtime. Each holder gets its own ListItemView, and binding hands the item's
 * JSONObject to configure. configure clears the row, inflates the layout resource named by
 * layout_name, then walks the bindings array. For each binding it finds the named view and calls a
 * public method on it by reflection, with no argument, a string, or a resource id. Lookup and
 * invocation failures are logged instead of thrown, which skips only that binding, or the whole
 * item when its layout cannot be resolved.
 */
package com.lorletix.assistant.panel.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.assistant.LoggerFacade
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.json.JSONObject

internal class AssistantListAdapter(var data: List<*>) :
    RecyclerView.Adapter<AssistantListAdapter.ListItemViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
    return ListItemViewHolder(ListItemView(parent.context))
  }

  override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
    // Every element of data must be a JSONObject, or this cast throws at bind time.
    val listItem = data[position] as JSONObject

    (holder.itemView as ListItemView).configure(listItem)
  }

  override fun getItemCount(): Int {
    return data.size
  }

  class ListItemViewHolder(view: ListItemView) : RecyclerView.ViewHolder(view)

  class ListItemView(context: Context) : FrameLayout(context) {
    // Inflates the layout named in the item and applies each binding by calling the named
    // method on the bound view through reflection.
    fun configure(listItem: JSONObject) {
      // Holders are recycled, so the previous item's inflated layout must be dropped first;
      // otherwise layouts would pile up inside the same frame.
      removeAllViews()

      if (listItem.has("layout_name")) {
        val layoutName = listItem.optString("layout_name")
        val context = this.context
        // getIdentifier returns 0 when no resource of that name and type exists in the app
        // package, which the check below treats as an unusable item.
        val layoutResId = context.resources.getIdentifier(layoutName, "layout", context.packageName)
        if (layoutResId == 0) {
          LoggerFacade.logErrorMessage(AssistantListAdapter.tag, "can not configure listItem because layout $layoutName was not found")
          return
        }

        // With attachToRoot set to true, inflate returns this frame rather than the inflated
        // child, so the findViewById calls below search the whole row.
        val layout = LayoutInflater.from(context).inflate(layoutResId, this, true)
        val packageName = context.packageName

        val bindings = listItem.optJSONArray("bindings")
        if (bindings != null) {
          for (index in 0 until bindings.length()) {
            val binding = bindings.getJSONObject(index)
            val viewId = binding.optString("view_id", "")
            val methodName = binding.optString("method_name", "")
            var value: Any? = null
            // A value without method_value_type stays a String. With a type, the string is read as
            // a resource name and replaced by its Int id. For example, "icon" with type "drawable"
            // becomes that drawable's id.
            if (binding.has("method_value")) {
              value = binding.optString("method_value")
              if (binding.has("method_value_type")) {
                val valueType = binding.optString("method_value_type")
                value = this.context.resources.getIdentifier(value, valueType, context.packageName)
              }
            }
            // An incomplete binding is logged and skipped, and the loop moves on to the next
            // binding.
            if (viewId.isEmpty() || methodName.isEmpty()) {
              LoggerFacade.logErrorMessage(
                  "LayoutDataBinder",
                  "The binding json object is missing viewId: $viewId or method_name: $methodName")
            } else {
              val theViewId = context.resources.getIdentifier(viewId, "id", packageName)
              if (theViewId == 0 || theViewId < 0) {
                LoggerFacade.logErrorMessage(
                    "LayoutDataBinder",
                    "Binding viewId is invalid, make sure your devices has the required assistant build")
              } else {
                val view: View? = layout.findViewById<View>(theViewId)
                if (view == null) {
                  LoggerFacade.logErrorMessage(
                      "LayoutDataBinder", "View $viewId was not found in layout $layoutName")
                  continue
                }
                try {
                  val method: Method
                  // String values first look for a String parameter and fall back to CharSequence.
                  // This lets a name like setText match TextView's CharSequence overload.
                  if (value?.javaClass == String::class.java) { // case of string type as value is not int
                    method =
                        try {
                          view.javaClass.getMethod(methodName, String::class.java)
                        } catch (exception: Exception) {
                          view.javaClass.getMethod(methodName, CharSequence::class.java)
                        }
                  } else {
                    method =
                        if (value != null) {
                          val className = view.javaClass
                          // getMethod does not match a boxed class against a primitive parameter,
                          // so boxed types are swapped for primitive classes. For example, an
                          // Integer resource id looks up setImageResource(int).
                          var classType: Class<*> = value.javaClass
                          when (classType.simpleName) {
                            "Boolean" -> classType = Boolean::class.javaPrimitiveType!!
                            "Integer" -> classType = Int::class.javaPrimitiveType!!
                            "Float" -> classType = Double::class.javaPrimitiveType!!
                            "Double" -> classType = Double::class.javaPrimitiveType!!
                            else -> {}
                          }
                          className.getMethod(methodName, classType)
                        } else {
                          // Without method_value the method is looked up with no parameters and
                          // invoked with no arguments.
                          view.javaClass.getMethod(methodName)
                        }
                  }

                  if (value == null) method.invoke(view) else method.invoke(view, value)
                } catch (exp: NoSuchMethodException) {
                  LoggerFacade.logErrorThrowable(
                      "LayoutDataBinder", "Method $methodName was not found: ", exp)
                } catch (exp: SecurityException) {
                  LoggerFacade.logErrorThrowable(
                      "LayoutDataBinder",
                      "Could not invoke method $methodName for security reasons. ",
                      exp)
                } catch (exp: IllegalAccessException) {
                  LoggerFacade.logErrorThrowable(
                      "LayoutDataBinder",
                      "Could not invoke method $methodName for security reasons. ",
                      exp)
                } catch (exp: IllegalArgumentException) {
                  LoggerFacade.logErrorThrowable(
                      "LayoutDataBinder",
                      "The argument ${value} passed to the method $methodName is invalid.",
                      exp)
                } catch (exp: InvocationTargetException) {
                  LoggerFacade.logErrorThrowable(
                      "LayoutDataBinder", "Method $methodName threw an exception: ", exp)
                }
              }
            }
          }
        }
      } else {
        // An item without layout_name leaves the row empty, because its views were already removed
        // above.
        LoggerFacade.logErrorMessage(AssistantListAdapter.tag, "can not configure listItem because no xml provided for the list item")
      }
    }
  }

  companion object {
    /**
     * Log tag used for item-level errors, while binding errors are logged under LayoutDataBinder.
     */
    const val tag = "AssistantListAdapter"
  }
}
