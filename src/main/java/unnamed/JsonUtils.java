/*
 * Converts objects to and from JSON through one lazily created Gson instance, which deserializes
 * Parameter through ParameterDeserializer.
 */
package unnamed;

import com.evmevo.android.remoteconfig.model.Parameter;
import com.evmevo.android.remoteconfig.model.ParameterDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {
    private static Gson defaultSerializer;
    private static Gson serializer;

    public static <T> T fromJson(String json, Class<T> type) {
        T t = null;

        ensureInitialized();

        try {
            // A JsonSyntaxException during parsing is printed and null is returned.
            t = serializer.fromJson(json, type);
        } catch (JsonSyntaxException je) {
            je.printStackTrace();
        }

        return t;
    }

    public static String toJson(Object object) {
        ensureInitialized();

        return serializer.toJson(object);
    }

    /**
     * Both fromJson and toJson call this first, so callers need not. defaultSerializer is built
     * once, and serializer is filled from it only while still null, so after the first call both
     * fields point at the same instance.
     */
    public static void ensureInitialized() {
        if(defaultSerializer == null){
            defaultSerializer = new GsonBuilder().registerTypeAdapter(Parameter.class, new ParameterDeserializer()).create();
        }

        if(serializer == null){
           serializer = defaultSerializer;
        }
    }
}
