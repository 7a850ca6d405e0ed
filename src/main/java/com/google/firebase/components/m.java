/*
 * Singleton Provider whose get always returns the empty set. The private constructor makes
 * instance() the only way to obtain it.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.Collections;

/** Provides the empty Set: one shared instance serves every type that has no set components. */
final class m implements Provider {

  private static final m INSTANCE = new m();

  private m() {}

  public static Provider instance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return Collections.emptySet();
  }
}
