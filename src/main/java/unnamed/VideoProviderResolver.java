/*
 * Maps a provider name to a number: exactly "youtube" gives 1 and exactly "vimeo" gives 2. Null or
 * any other string, including a different letter case, gives -1.
 */
package unnamed;

public class VideoProviderResolver {
    public static int toProviderId(String provider) {
        byte providerId = -1;
        if (provider != null) {
            if (provider.equals("youtube")) {
                providerId = 1;
            } else if (provider.equals("vimeo")) {
                providerId = 2;
            }
        }

        switch (providerId) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }
}
