package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * Provider for one component: each get() builds an instance from the component's getFactory(),
 * passing a new RestrictedComponentContainer over this component and container.
 */
final class k implements Provider {

  private final n container;
  private final Component component;

  private k(n container, Component component) {
    this.container = container;
    this.component = component;
  }

  public static Provider of(n container, Component component) {
    return new k(container, component);
  }

  @Override
  public Object get() {
    return component.getFactory().create(new RestrictedComponentContainer(component, container));
  }
}
