package unnamed;

public class JsonUtils {
    private static ade defaultSerializer;
    private static ade serializer;

    public static <T> T fromJson(String json, Class<T> type) {
        T t = null;

        ensureInitialized();

        try {
            // An adz during parsing is printed and null is returned.
            t = (T) serializer.a(json, type);
        } catch (adz je) {
            je.printStackTrace();
        }

        return t;
    }

    public static String toJson(Object object) {
        ensureInitialized();

        return serializer.a(object);
    }

    /**
     * Builds the default serializer on first use and uses it when no serializer is set.
     */
    public static void ensureInitialized() {
        if(defaultSerializer == null){
            defaultSerializer = new JsonSerializerBuilder().build();
        }

        if(serializer == null){
           serializer = defaultSerializer;
        }
    }
}
