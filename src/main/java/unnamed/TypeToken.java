/*
 * Captures a full generic Type at runtime, either from a subclass's type argument or from a given
 * Type, and stores its canonical form, its raw class and its hash. Equality and hashing use only
 * the canonical type, so two tokens for the same generic type are equal however they were built.
 */
package unnamed;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

	final Type type;
	final Class<? super T> rawType;
	final int hash;

	/**
	 * Must be reached through a subclass that fills in T; for example, new
	 * TypeToken<List<String>>() {} yields List<String> with raw type List.
	 */
	protected TypeToken() {
		this.type = getSuperclassTypeParameter(getClass());
		this.rawType = (Class<? super T>) GsonTypes.getRawType(type);
		this.hash = type.hashCode();
	}

	TypeToken(Type type) {
		this.type = GsonTypes.canonicalize(Preconditions.checkNotNull(type));
		this.rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
		this.hash = this.type.hashCode();
	}

	public static TypeToken<?> get(Type type) {
		return new TypeToken<Object>(type);
	}

	static Type getSuperclassTypeParameter(Class<?> subclass) {
		Type superclass = subclass.getGenericSuperclass();
		// A subclass that gives no type argument has a plain Class superclass with nothing to
		// read, so it is rejected.
		if (superclass instanceof Class) {
			throw new RuntimeException("Missing type parameter.");
		}
		ParameterizedType parameterized = (ParameterizedType) superclass;
		return GsonTypes.canonicalize(parameterized.getActualTypeArguments()[0]);
	}

	public static <T> TypeToken<T> b(Class<T> type) {
		return new TypeToken<T>(type);
	}

	public final Class<? super T> getRawType() {
		return rawType;
	}

	public final Type getType() {
		return type;
	}

	@Override public final boolean equals(Object o) {
		return o instanceof TypeToken<?>
				&& GsonTypes.equals(type, ((TypeToken<?>) o).type);
	}

	@Override public final int hashCode() {
		return hash;
	}

	@Override public final String toString() {
		return GsonTypes.typeToString(type);
	}
}
