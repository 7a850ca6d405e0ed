package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * Provider for one component: each get() builds an instance from the component's getFactory(),
 * passing a new RestrictedComponentContainer over this component and container a.
 */
final class k implements Provider {

  private final n a;
  private final Component b;

  private k(n container, Component component) {
    this.a = container;
    this.b = component;
  }

  public static Provider a(n container, Component component) {
    return new k(container, component);
  }

  @Override
  public Object get() {
    return b.getFactory().create(new RestrictedComponentContainer(b, a));
  }
}
