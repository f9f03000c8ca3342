package com.lorletix.assistant.panel.components;

import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;
import app.assistant.ValueHelpers;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A builder for components in a {@link android.widget.FrameLayout}. See {@link #addComponentBuilder}
 */
public class FrameLayoutComponentBuilder extends BaseComponentBuilder {

  /**
   * Children are kept in insertion order; a builder added twice is serialized twice.
   */
  public final List<FrameLayoutComponentBuilder$FrameLayoutBuilderChild> childComponentBuilders =
      ValueHelpers.newArrayList();
  /**
   * Set to "frame-layout" in the constructor; subclasses keep this value unless they override
   * getType.
   */
  public final String type;

  @Override
  public String getType() {
    return this.type;
  }

  public FrameLayoutComponentBuilder() {
    super();
    this.type = "frame-layout";
  }

  /**
   * Adds a new component to this framelayout, with a weight.
   *
   * @param component The component to be added.
   * @param weight The weight stored for this child component.
   */
  public final void addComponentBuilder(BaseComponentBuilder component, int weight) {
    // The weight is stored on the child, but onToJsonObject here never writes it.
    Preconditions2.requireNonNullParam(component, 0);
    this.childComponentBuilders.add(
        new FrameLayoutComponentBuilder$FrameLayoutBuilderChild(this, component, weight));
  }

  /**
   * Adds a new component to this framelayout.
   *
   * @param component The component to be added.
   */
  public final void addComponentBuilder(BaseComponentBuilder component) {
    Preconditions2.requireNonNullParam(component, 0);
    this.childComponentBuilders.add(
        new FrameLayoutComponentBuilder$FrameLayoutBuilderChild(this, component));
  }

  /**
   * Adds new components to this layout. See {@link #addComponentBuilder(BaseComponentBuilder)}
   *
   * @param components The components to add to this layout.
   */
  public final void addComponentBuilders(BaseComponentBuilder... components) {
    Preconditions2.requireNonNullParam(components, 0);
    // Each element is checked by addComponentBuilder, so a null element fails there after the
    // earlier ones were already added.
    for (BaseComponentBuilder baseComponentBuilder : components) {
      this.addComponentBuilder(baseComponentBuilder);
    }
  }

  @Override
  public void onToJsonObject(JSONObject jsonObject) throws JSONException {
    Preconditions2.requireNonNullParam(jsonObject, 0);
    JSONArray jsonArray = ObjectFactories.newJsonArray();
    Iterator<FrameLayoutComponentBuilder$FrameLayoutBuilderChild> iterator =
        childComponentBuilders.iterator();
    while (iterator.hasNext()) {
      FrameLayoutComponentBuilder$FrameLayoutBuilderChild component = iterator.next();
      // Each child serializes itself in full, including its own "type" and "data"; no weight is
      // added.
      jsonArray.put(component.getComponent().toJsonObject());
    }
    // An empty layout still writes an empty "components" array.
    jsonObject.put("components", jsonArray);
  }
}
