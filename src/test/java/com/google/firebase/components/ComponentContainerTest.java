/*
 * Builds n containers from Component definitions with DIRECT as the executor and checks three
 * outcomes. A factory receives its required dependency. A missing required dependency throws
 * MissingDependencyException at construction. An event published before
 * initializeEagerComponents(true) reaches its handler only after that call.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;

/** Tests the component container n and its event bus u on the real firebase-components types. */
public class ComponentContainerTest {

    /** Runs each handler on the publishing thread. */
    private static final Executor DIRECT = Runnable::run;

    static class Engine {}

    static class Car {
        final Engine engine;

        Car(Engine engine) {
            this.engine = engine;
        }
    }

    /**
     * Car's factory asks the container it is given for Engine, which is declared as a required
     * dependency.
     */
    private static Component<Car> car() {
        return Component.builder(Car.class)
                .add(Dependency.required(Engine.class))
                .factory(c -> new Car(c.get(Engine.class)))
                .build();
    }

    @Test
    public void dependentComponentGetsItsDependency() {
        Engine engine = new Engine();
        // Component.of registers this exact instance, so assertSame checks identity, not just
        // type.
        n container =
                new n(DIRECT, Collections.emptyList(), Component.of(engine, Engine.class), car());

        assertSame(engine, container.get(Car.class).engine);
    }

    @Test(expected = MissingDependencyException.class)
    public void missingRequiredDependencyIsRefusedAtConstruction() {
        // Only car() is registered, so its required Engine has no provider.
        new n(DIRECT, Collections.emptyList(), car());
    }

    @Test
    public void eventPublishedBeforeStartReachesHandlerOnceStarted() {
        List<String> received = new ArrayList<>();
        // An eager component that subscribes when it is built.
        Component<Engine> listener = Component.builder(Engine.class)
                .add(Dependency.required(Subscriber.class))
                .factory(c -> {
                    Subscriber subscriber = c.get(Subscriber.class);
                    subscriber.subscribe(String.class, e -> received.add(e.getPayload()));
                    return new Engine();
                })
                .alwaysEager()
                .build();
        // The subscribe call sits in the listener's factory; the empty check below expects that
        // factory not to have run yet.
        n container = new n(DIRECT, Collections.emptyList(), listener);

        container.get(Publisher.class).publish(new Event<>(String.class, "hello"));
        assertTrue(received.isEmpty());

        // The assertion follows this call directly and relies on DIRECT for delivery.
        container.initializeEagerComponents(true);
        assertEquals(Collections.singletonList("hello"), received);
    }
}
