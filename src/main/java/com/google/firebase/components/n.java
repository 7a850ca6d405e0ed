package com.google.firebase.components;

import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;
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
public class n extends AbstractComponentContainer {

  /** Fallback provider for types that have no set components. */
  private static final Provider<Set<Object>> EMPTY_PROVIDER = m.instance();

  private final Map<Component<?>, Lazy<?>> componentProviders = new HashMap<>();

  private final Map<Class<?>, Lazy<?>> lazyInstanceMap = new HashMap<>();

  private final Map<Class<?>, Lazy<Set<?>>> lazySetMap = new HashMap<>();

  private final u eventBus;

  public n(
      Executor defaultExecutor, Iterable<ComponentRegistrar> componentRegistrars, Component<?>... components) {
    this.eventBus = new u(defaultExecutor);
    List allComponents = new ArrayList();
    // The event bus is registered first as a component itself, under u and the two events
    // interfaces it implements.
    allComponents.add(
        Component.of(eventBus, u.class, Subscriber.class, Publisher.class));
    for (ComponentRegistrar moduleRegistrar : componentRegistrars) {
      allComponents.addAll(moduleRegistrar.getComponents());
    }
    Collections.addAll(allComponents, components);

    // Runs over the full list before any provider is created or indexed.
    CycleDetector.detect(allComponents);

    for (Component component : (List<Component>) allComponents) {
      componentProviders.put(component, new Lazy<>(k.of(this, component)));
    }
    // processInstanceComponents() indexes components with isValue() set and then checks
    // dependencies, so the constructor throws MissingDependencyException before
    // processSetComponents() builds the set providers.
    processInstanceComponents();
    processSetComponents();
  }

  private void processInstanceComponents() {
    for (Map.Entry<Component<?>, Lazy<?>> entry : componentProviders.entrySet()) {
      Component component = entry.getKey();
      if (component.isValue()) {
        Lazy provider = entry.getValue();
        for (Class type : (Set<Class>) component.getProvidedInterfaces()) {
          // If two such components list the same type, the one iterated later wins, and HashMap
          // order decides which that is.
          lazyInstanceMap.put(type, provider);
        }
      }
    }
    validateDependencies();
  }

  private void processSetComponents() {
    Map<Class<?>, Set<Lazy<?>>> tempMap = new HashMap<>();
    for (Map.Entry<Component<?>, Lazy<?>> entry : componentProviders.entrySet()) {
      Component component = entry.getKey();
      if (!component.isValue()) {
        Lazy<?> provider = entry.getValue();
        for (Class type : (Set<Class>) component.getProvidedInterfaces()) {
          if (!tempMap.containsKey(type)) {
            tempMap.put(type, new HashSet<>());
          }
          tempMap.get(type).add(provider);
        }
      }
    }
    for (Map.Entry<Class<?>, Set<Lazy<?>>> entry : tempMap.entrySet()) {
      // Each type maps to one provider wrapping an l over every provider offering that type.
      lazySetMap.put(entry.getKey(), new Lazy<>(l.of(entry.getValue())));
    }
  }

  @SuppressWarnings("rawtypes")
  private void validateDependencies() {
    for (Component<?> component : componentProviders.keySet()) {
      for (Dependency dependency : component.getDependencies()) {
        // Only dependencies with isRequired() set are checked, and only against lazyInstanceMap, so
        // a type offered solely by set components does not satisfy one.
        if (dependency.isRequired() && !lazyInstanceMap.containsKey(dependency.getInterface())) {
          throw new MissingDependencyException(
              String.format(
                  "Unsatisfied dependency for component %s: %s",
                  component, dependency.getInterface()));
        }
      }
    }
  }

  /**
   * Initializes the components for which {@code isAlwaysEager()} is set, and those for which
   * {@code isEagerInDefaultApp()} is set when allowed, then publishes the queued events.
   *
   * @param allowEager whether or not to also start the {@code isEagerInDefaultApp()} components
   */
  public void initializeEagerComponents(boolean allowEager) {
    for (Map.Entry<Component<?>, Lazy<?>> entry : componentProviders.entrySet()) {
      Component<?> component = entry.getKey();
      Lazy<?> provider = entry.getValue();
      // isAlwaysEager() ones are always started; isEagerInDefaultApp() ones only if allowEager.
      if (component.isAlwaysEager() || (component.isEagerInDefaultApp() && allowEager)) {
        provider.get();
      }
    }
    // Queued events are released only after the selected instances have been created.
    eventBus.releasePendingEvents();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> Provider<T> getProvider(Class<T> anInterface) {
    Preconditions.checkNotNull(anInterface, "Null interface requested.");
    // Null for an interface that no component with isValue() set offers.
    return (Provider<T>) lazyInstanceMap.get(anInterface);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> Provider<Set<T>> setOfProvider(Class<T> anInterface) {
    Lazy provider = lazySetMap.get(anInterface);
    if (provider != null) {
      return provider;
    }
    // A type with no set components gets the shared fallback EMPTY_PROVIDER rather than null.
    return (Provider<Set<T>>) (Provider) EMPTY_PROVIDER;
  }
}
