package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adapt an atomic boolean to its JSON representation.
 */
final class AtomicBooleanAdapter extends TypeAdapter {
	public AtomicBoolean readValue(JsonReader reader) {
		return new AtomicBoolean(reader.i());
	}
	@Override public void write(JsonWriter writer, Object obj) throws IOException {
		write(writer, (AtomicBoolean) obj);
	}

	public void write(JsonWriter writer, AtomicBoolean value) throws IOException {
		writer.a(value.get());
	}

	@Override public Object read(JsonReader reader) {
		return readValue(reader);
	}
}
