/*
 * Pairs a child component with its frame-layout parent and an optional weight. The weight stays
 * null when the two-argument constructor is used, and only the component has to be non-null.
 */
package com.lorletix.assistant.panel.components;

import app.assistant.Preconditions2;

public final class FrameLayoutComponentBuilder$FrameLayoutBuilderChild {
  public final FrameLayoutComponentBuilder parent;
  public final BaseComponentBuilder component;
  public Integer weight;

  public FrameLayoutComponentBuilder$FrameLayoutBuilderChild(
      FrameLayoutComponentBuilder parent, BaseComponentBuilder component) {
    // Only the component is checked; the parent is stored as given, even when it is null.
    Preconditions2.requireNonNullParam(component, 1);
    this.parent = parent;
    this.component = component;
  }

  public FrameLayoutComponentBuilder$FrameLayoutBuilderChild(
      FrameLayoutComponentBuilder parent, BaseComponentBuilder component, int weight) {
    this(parent, component);
    this.weight = weight;
  }

  public final BaseComponentBuilder getComponent() {
    return this.component;
  }

  public final Integer getWeight() {
    return this.weight;
  }

  public final void setWeight(Integer weight) {
    this.weight = weight;
  }
}
