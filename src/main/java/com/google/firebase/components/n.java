package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * A component container that indexes the providers of its components by interface and checks on
 * creation that every required dependency is present.
 */
public class n extends a_2 {

  /** Fallback provider for types that have no set components. */
  private static final b.b.c.b.a_2<Set<Object>> a = m.a();

  private final Map<e_2<?>, v<?>> b = new HashMap<>();

  private final Map<Class<?>, v<?>> c = new HashMap<>();

  private final Map<Class<?>, v<Set<?>>> d = new HashMap<>();

  private final u e;

  public n(
      Executor defaultExecutor, Iterable<j> componentRegistrars, e_2<?>... components) {
    this.e = new u(defaultExecutor);
    List allComponents = new ArrayList();
    // The event bus e is registered first as a component itself, under u and the two b.b.c.a
    // interfaces it implements.
    allComponents.add(
        e_2.a(e, u.class, b.b.c.a.d_2.class, b.b.c.a.c_2.class));
    for (j moduleRegistrar : componentRegistrars) {
      allComponents.addAll(moduleRegistrar.getComponents());
    }
    Collections.addAll(allComponents, components);

    // Runs over the full list before any provider is created or indexed.
    p.a(allComponents);

    for (e_2 component : (List<e_2>) allComponents) {
      b.put(component, new v<>(k.a(this, component)));
    }
    // a() indexes components with g() set and then checks dependencies, so the constructor throws
    // w before b() builds the set providers.
    a();
    b();
  }

  private void a() {
    for (Map.Entry<e_2<?>, v<?>> entry : b.entrySet()) {
      e_2 component = entry.getKey();
      if (component.g()) {
        v provider = entry.getValue();
        for (Class type : (Set<Class>) component.c()) {
          // If two such components list the same type, the one iterated later wins, and HashMap
          // order decides which that is.
          c.put(type, provider);
        }
      }
    }
    c();
  }

  private void b() {
    Map<Class<?>, Set<v<?>>> tempMap = new HashMap<>();
    for (Map.Entry<e_2<?>, v<?>> entry : b.entrySet()) {
      e_2 component = entry.getKey();
      if (!component.g()) {
        v<?> provider = entry.getValue();
        for (Class type : (Set<Class>) component.c()) {
          if (!tempMap.containsKey(type)) {
            tempMap.put(type, new HashSet<>());
          }
          tempMap.get(type).add(provider);
        }
      }
    }
    for (Map.Entry<Class<?>, Set<v<?>>> entry : tempMap.entrySet()) {
      // Each type maps to one provider wrapping an l over every provider offering that type.
      d.put(entry.getKey(), new v<>(l.a(entry.getValue())));
    }
  }

  @SuppressWarnings("rawtypes")
  private void c() {
    for (e_2<?> component : b.keySet()) {
      for (q dependency : component.a()) {
        // Only dependencies with c() set are checked, and only against c, so a type offered solely
        // by set components does not satisfy one.
        if (dependency.c() && !c.containsKey(dependency.a())) {
          throw new w(
              String.format(
                  "Unsatisfied dependency for component %s: %s",
                  component, dependency.a()));
        }
      }
    }
  }

  /**
   * Initializes the components for which {@code e()} is set, and those for which {@code f()} is
   * set when allowed, then publishes the queued events.
   *
   * @param allowEager whether or not to also initialize the components for which {@code f()} is set
   */
  public void a(boolean allowEager) {
    for (Map.Entry<e_2<?>, v<?>> entry : b.entrySet()) {
      e_2<?> component = entry.getKey();
      v<?> provider = entry.getValue();
      // Components with e() are always started; those with f() only when allowEager is true.
      if (component.e() || (component.f() && allowEager)) {
        provider.get();
      }
    }
    // Queued events are released only after the selected instances have been created.
    e.a();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> b.b.c.b.a_2<T> b(Class<T> anInterface) {
    com.google.android.gms.common.internal.s.a(anInterface, "Null interface requested.");
    // Null for an interface that no component with g() set offers.
    return (b.b.c.b.a_2<T>) c.get(anInterface);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> b.b.c.b.a_2<Set<T>> c(Class<T> anInterface) {
    v provider = d.get(anInterface);
    if (provider != null) {
      return provider;
    }
    // A type with no set components gets the shared fallback a rather than null.
    return (b.b.c.b.a_2<Set<T>>) (b.b.c.b.a_2) a;
  }
}
