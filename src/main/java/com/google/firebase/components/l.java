package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Provides an unmodifiable Set of the instances of the given providers. */
final class l implements b.b.c.b.a_2 {

	private final Set a;

	private l(Set providers) {
		this.a = providers;
	}

	public static b.b.c.b.a_2 a(Set providers) {
		return new l(providers);
	}

	@Override
	public Object get() {
		// A new set is built on every call, and instances that are equal to each other appear only
		// once in it.
		Set result = new HashSet();
		for (v provider : (Set<v>) a) {
			result.add(provider.get());
		}

		return Collections.unmodifiableSet(result);
	}
}
