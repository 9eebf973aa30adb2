/*
 * Converts an AtomicBoolean to and from a plain JSON boolean for Gson; the untyped read and write
 * overrides just delegate to the typed helpers.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adapt an atomic boolean to its JSON representation.
 */
final class AtomicBooleanAdapter extends TypeAdapter {
	public AtomicBoolean readValue(JsonReader reader) throws IOException {
		return new AtomicBoolean(reader.nextBoolean());
	}
	/**
	 * A non-AtomicBoolean argument fails the cast with ClassCastException, and a null one throws
	 * NullPointerException at value.get().
	 */
	@Override public void write(JsonWriter writer, Object obj) throws IOException {
		write(writer, (AtomicBoolean) obj);
	}

	public void write(JsonWriter writer, AtomicBoolean value) throws IOException {
		writer.value(value.get());
	}

	@Override public Object read(JsonReader reader) throws IOException {
		return readValue(reader);
	}
}
