/*
 * Maps action keys to their loaded label and icon, so ResolvedActivityAction.prepare can skip
 * reloading them.
 */
package unnamed;

import java.util.HashMap;

public class LabelCache extends HashMap<String, LabelAndIcon> {
}
