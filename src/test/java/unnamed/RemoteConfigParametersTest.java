/*
 * Feeds a JSON config through JsonUtils.fromJson into ApiConfigs and RemoteConfigState.setConfigs,
 * then reads each Parameter's typed field and the sets of immediately effective names. One test
 * covers every lower-case type name plus one wrongly cased name. The other shows that a null
 * config is replaced by a default named __DEFAULT__ with no parameters and nothing immediately
 * effective.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmevo.android.remoteconfig.api.model.ApiConfigs;
import com.evmevo.android.remoteconfig.model.Parameter;

import org.junit.Test;

import java.util.HashMap;

/** Configs parsed by the app's Gson hold typed parameters. */
public class RemoteConfigParametersTest {

    @Test
    public void eachParameterTypeParsesToItsValue() {
        // Five typed parameters, one parameter with the type name Integer, one feature flag, and
        // only i listed as immediately effective.
        String json = "{\"name\":\"spring\",\"features\":{\"newList\":true},\"parameters\":{"
                + "\"i\":{\"type\":\"integer\",\"value\":3},"
                + "\"d\":{\"type\":\"double\",\"value\":2.5},"
                + "\"s\":{\"type\":\"string\",\"value\":\"hi\"},"
                + "\"ia\":{\"type\":\"integer_array\",\"value\":[3,5]},"
                + "\"sa\":{\"type\":\"string_array\",\"value\":[\"a\",\"b\"]},"
                + "\"x\":{\"type\":\"Integer\",\"value\":1}},"
                + "\"immediatelyEffectiveParameters\":[\"i\"]}";
        RemoteConfigState state = new RemoteConfigState();
        state.setConfigs(JsonUtils.fromJson(json, ApiConfigs.class));

        HashMap<String, Parameter> parameters = state.configs.parameters;
        // Each type fills its own field: integer goes into intValue, double into doubleValue, and
        // likewise for the string and array types.
        assertEquals(3, parameters.get("i").intValue);
        assertEquals(2.5, parameters.get("d").doubleValue, 0);
        assertEquals("hi", parameters.get("s").stringValue);
        assertArrayEquals(new int[]{3, 5}, parameters.get("ia").intArrayValue);
        assertArrayEquals(new String[]{"a", "b"}, parameters.get("sa").stringArrayValue);
        // Type names are case-sensitive: an unknown one gives no parameter.
        assertNull(parameters.get("x"));
        assertEquals(Boolean.TRUE, state.configs.features.get("newList"));
        // The parameter set comes from immediatelyEffectiveParameters. The JSON lists no features
        // as immediately effective, so the feature set must stay empty.
        assertTrue(state.immediatelyEffectiveParameterSet.contains("i"));
        assertTrue(state.immediatelyEffectiveFeatureSet.isEmpty());
    }

    @Test
    public void missingConfigsFallBackToTheDefaults() {
        RemoteConfigState state = new RemoteConfigState();
        // A null config must not leave configs null; the defaults are put in its place.
        state.setConfigs(null);
        assertEquals("__DEFAULT__", state.configs.name);
        assertTrue(state.configs.parameters.isEmpty());
        assertTrue(state.immediatelyEffectiveParameterSet.isEmpty());
    }
}
