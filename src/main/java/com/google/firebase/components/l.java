/*
 * Collects the values of several providers into one set. n.processSetComponents builds one per
 * interface offered by set components, and setOfProvider hands it out.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Provides an unmodifiable Set of the instances of the given providers. */
final class l implements Provider {

	private final Set providers;

	private l(Set providers) {
		this.providers = providers;
	}

	public static Provider of(Set providers) {
		return new l(providers);
	}

	@Override
	public Object get() {
		// A fresh HashSet is built on each call, so equal instances collapse into one element and
		// the element order is not fixed.
		Set result = new HashSet();
		for (Lazy provider : (Set<Lazy>) providers) {
			result.add(provider.get());
		}

		return Collections.unmodifiableSet(result);
	}
}
