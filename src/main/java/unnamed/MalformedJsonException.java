/*
 * An IOException that carries only a message, so IOException handlers also catch it.
 */
package unnamed;

import java.io.IOException;

public final class MalformedJsonException extends IOException {
	public MalformedJsonException(String msg) {
		super(msg);
	}
}
