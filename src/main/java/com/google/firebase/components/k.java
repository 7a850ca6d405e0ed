package com.google.firebase.components;

/**
 * Provider for one component: each get() builds an instance from the component's b(), passing a
 * new x over this component and container a.
 */
final class k implements b.b.c.b.a_2 {

  private final n a;
  private final e_2 b;

  private k(n container, e_2 component) {
    this.a = container;
    this.b = component;
  }

  public static b.b.c.b.a_2 a(n container, e_2 component) {
    return new k(container, component);
  }

  @Override
  public Object get() {
    return b.b().a(new x(b, a));
  }
}
