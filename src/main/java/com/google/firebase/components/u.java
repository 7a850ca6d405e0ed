package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * A simple pubsub system: {@link EventHandler handlers} subscribe to an event type and are called
 * on their executor with each {@link Event event} of that type. Events published before the
 * first flush are queued until then.
 */
class u implements Subscriber, Publisher {

  /** Subscribed handlers, with the executor each one runs on, keyed by event type. */
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap = new HashMap<>();

  /** Events waiting for the first flush; null once flushed. */
  private Queue<Event<?>> pendingEvents = new ArrayDeque<>();
  private final Executor defaultExecutor;

  u(Executor executor) {
    this.defaultExecutor = executor;
  }

  /**
   * Get the subscribed event handlers for the supplied event.
   *
   * @param event the event for which you want to get the handlers.
   * @return the set of subscribers. Empty collection if none.
   */
  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
    // Returns the live entry set of a concurrent map, so a handler subscribed while an event is
    // being dispatched may or may not receive it.
    ConcurrentHashMap<EventHandler<Object>, Executor> handlers = handlerMap.get(event.getType());
    if (handlers == null) {
      return Collections.emptySet();
    }
    return handlers.entrySet();
  }

  /** release all pending events, if any. */
  void releasePendingEvents() {
    // The queue is swapped out under the lock but dispatched outside it, so handlers are submitted
    // without holding this monitor. A second call finds null and does nothing.
    Queue<Event<?>> pending = null;
    synchronized (this) {
      if (pendingEvents != null) {
        pending = pendingEvents;
        pendingEvents = null;
      }
    }
    if (pending != null) {
      // Queued events go out in publish order; anything published after the swap bypasses the
      // queue.
      for (Event<?> event : pending) {
        publish(event);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public void publish(final Event<?> event) {
    Preconditions.checkNotNull(event);
    synchronized (this) {
      // Before the first flush the event is only queued, and its handlers are looked up when it is
      // released.
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }
    // Each handler is submitted to its own executor, so no order across handlers is fixed.
    for (final Map.Entry<EventHandler<Object>, Executor> entry : getHandlers(event)) {
      final Executor executor = entry.getValue();
      executor.execute(
          new Runnable() {
            @Override
            public void run() {
              ((EventHandler) entry.getKey()).handle(event);
            }
          });
    }
  }

  /**
   * Adds a listener to listen to events of a particular type on the default executor.
   *
   * @param type the event type that the listener wishes to receive.
   * @param handler the callback that will fire upon event receipt.
   */
  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    // Uses the executor given at construction.
    subscribe(type, defaultExecutor, handler);
  }

  /**
   * Adds a listener to listen to events of a particular type on an {@link Executor}.
   *
   * @param type the event type that the listener wishes to receive.
   * @param executor the executor on which the handler will be called.
   * @param handler the callback that will fire upon event receipt.
   */
  @SuppressWarnings("unchecked")
  @Override
  public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    if (!handlerMap.containsKey(type)) {
      handlerMap.put(type, new ConcurrentHashMap<>());
    }
    ConcurrentHashMap handlers = handlerMap.get(type);
    // Subscribing an equal handler again replaces its executor, so a handler is called at most
    // once per event of this type.
    handlers.put(handler, executor);
  }

  /**
   * Removes a listener from the events of a particular type.
   *
   * @param type the event type that the listener no longer wishes to receive.
   * @param handler the callback to remove.
   */
  @Override
  public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
    if (handlerMap.containsKey(type)) {
      handlerMap.get(type).remove(handler);
    }
  }
}
