package unnamed;

public class VideoProviderResolver {
    /**
     * Maps "youtube" to 1 and "vimeo" to 2. null, or any other string including a different case,
     * yields -1.
     */
    public static int toProviderId(String provider) {
        byte providerId = -1;
        if (provider != null) {
            if (provider.equals("youtube")) {
                providerId = (byte) 1;
            } else if (provider.equals("vimeo")) {
                providerId = (byte) 2;
            }
        }

        switch (providerId) {
            case (byte) 1:
                return 1;
            case (byte) 2:
                return 2;
            default:
                return -1;
        }
    }
}
