package unnamed;

final class JsonReaderPromoter extends JsonReaderInternalAccess {
	/**
	 * Tree readers handle this themselves; stream readers retag the buffered peek value.
	 */
	@Override public void promoteNameToValue(JsonReader reader) {
		if (reader instanceof JsonTreeReader) {
			((JsonTreeReader) reader).o();
			return;
		}
		int p = reader.a;
		// Zero means nothing is buffered yet, so r() computes it first.
		if (p == 0) {
			p = reader.r();
		}
		if (p == 13) {
			reader.a = 9;
		} else if (p == 12) {
			reader.a = 8;
		} else if (p == 14) {
			reader.a = 10;
		} else {
			throw new IllegalStateException("Expected a name but was " + reader.f() + reader.x());
		}
	}
}
