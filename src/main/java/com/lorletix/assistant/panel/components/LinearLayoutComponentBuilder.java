package com.lorletix.assistant.panel.components;

import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.ValueHelpers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A builder for a {@link android.widget.LinearLayout}. See {@link #addComponentBuilder}
 */
public class LinearLayoutComponentBuilder extends BaseComponentBuilder {

  /**
   * Children are kept in insertion order, each with an optional weight.
   */
  public final List<LinearLayoutComponentBuilder$LinearLayoutChildBuilder> childComponentBuilders =
      ValueHelpers.newArrayList();
  public final String type;

  /**
   * Whether or not this layout is horizontal or vertical. See {@link
   * android.widget.LinearLayout#HORIZONTAL}.
   */
  public int orientation;

  public LinearLayoutComponentBuilder() {
    super();
    this.type = "linear-layout";
  }

  public final int getOrientation() {
    return this.orientation;
  }

  /**
   * Stored and written as given, with no range check; the default of 0 equals
   * LinearLayout.HORIZONTAL.
   */
  public final void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  /**
   * Adds a new component to this linear layout.
   *
   * @param component The component to be added.
   * @param weight The layout weight of the component.
   */
  public final void addComponentBuilder(BaseComponentBuilder component, int weight) {
    // The weight goes into the child's "data" object during serialization; it is not set on the
    // child builder itself.
    Preconditions2.requireNonNullParam(component, 0);
    this.childComponentBuilders.add(
        new LinearLayoutComponentBuilder$LinearLayoutChildBuilder(this, component, weight));
  }

  /**
   * Adds a new component to this linear layout.
   *
   * @param component The component to be added.
   */
  public final void addComponentBuilder(BaseComponentBuilder component) {
    Preconditions2.requireNonNullParam(component, 0);
    this.childComponentBuilders.add(
        new LinearLayoutComponentBuilder$LinearLayoutChildBuilder(this, component));
  }

  /**
   * Adds new components to this layout. See {@link #addComponentBuilder(BaseComponentBuilder)}
   *
   * @param components The components to add to this layout.
   */
  public final void addComponents(BaseComponentBuilder... components) {
    Preconditions2.requireNonNullParam(components, 0);
    // Each element is checked by addComponentBuilder, so a null element fails there after the
    // earlier ones were already added.
    for (BaseComponentBuilder baseComponentBuilder : components) {
      this.addComponentBuilder(baseComponentBuilder);
    }
  }

  @Override
  public String getType() {
    return this.type;
  }

  @Override
  public void onToJsonObject(JSONObject jsonObject) throws JSONException {
    Preconditions2.requireNonNullParam(jsonObject, 0);
    JSONArray jsonArray = ObjectFactories.newJsonArray();
    for (LinearLayoutComponentBuilder$LinearLayoutChildBuilder componentChild :
        childComponentBuilders) {
      JSONObject json = componentChild.getComponent().toJsonObject();
      // This is always true for output of BaseComponentBuilder.toJsonObject; the check only guards
      // the lookup.
      if (json.has("data")) {
        JSONObject dataJsonObject = json.getJSONObject("data");
        Integer weight = componentChild.getWeight();
        if (weight != null) {
          // Written after the child serialized itself, so it replaces any "weight" the child
          // wrote. A null weight leaves the data as it is.
          dataJsonObject.put("weight", weight.intValue());
        }
      }
      jsonArray.put(json);
    }
    // An empty list still writes an empty array, and orientation is always written.
    jsonObject.put("components", jsonArray);
    jsonObject.put("orientation", orientation);
  }
}
