/*
 * Maps enum constants to and from JSON strings for Gson, honouring @SerializedName. The
 * constructor builds both lookup maps once by reflection, and reading and writing then use only
 * those maps, with JSON null read as null and a null constant written as JSON null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter {
	private final Map<String, T> nameToConstant = new HashMap<String, T>();
	private final Map<T, String> constantToName = new HashMap<T, String>();

	public EnumTypeAdapter(Class<T> classOfT) {
		try {
			// Each enum constant is also a public field of the same name, which is how getField
			// finds its annotation; that lookup is not expected to fail, hence the AssertionError.
			for (T constant : classOfT.getEnumConstants()) {
				String name = constant.name();
				SerializedName annotation = classOfT.getField(name).getAnnotation(SerializedName.class);
				if (annotation != null) {
					name = annotation.value();
					// Alternate names are accepted only when reading; writing always uses the
					// primary name. For example, value "on" with alternate "ON" reads both strings
					// and writes "on".
					for (String alternate : annotation.alternate()) {
						nameToConstant.put(alternate, constant);
					}
				}
				nameToConstant.put(name, constant);
				constantToName.put(constant, name);
			}
		} catch (NoSuchFieldException e) {
			throw new AssertionError(e);
		}
	}

	public T readValue(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		// An unknown string yields null rather than an exception.
		return nameToConstant.get(in.nextString());
	}

	@Override public void write(JsonWriter writer, Object obj) throws IOException {
		write(writer, (T) obj);
	}
	public void write(JsonWriter out, T value) throws IOException {
		out.value(value == null ? null : constantToName.get(value));
	}

	@Override public Object read(JsonReader in) throws IOException {
		return readValue(in);
	}
}
