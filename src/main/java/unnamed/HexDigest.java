package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility class to produce byte hashes suitable for representation as a hex
 * string
 *
 */
public class HexDigest {

    /**
     * Convert a byte array to a hexadecimal string
     *
     * @param bytes byte sequence to convert
     * @return a String containing the hexadecimal representation of the values in 'bytes'
     */
    public static String toHex(byte[] bytes) {

        StringBuilder hexValue = new StringBuilder();

        //convert the byte to hex format
        for (byte sha1Byte : bytes) {
            // Masking to 0–255 keeps negative bytes from sign-extending.
            int i = (sha1Byte & 0xff);
            // Pads single digits so each byte takes two characters, e.g. 0x0a becomes "0a"; a
            // 20-byte SHA-1 gives 40 characters.
            if (i < 0x10) hexValue.append('0');
            hexValue.append(Integer.toHexString(i));
        }

        return hexValue.toString();
    }

    /**
     * Compute a SHA1 hash on the input string and return the binary result
     *
     * @return byte sequence containing a SHA1 hash of the input string
     */
    public static byte[] sha1(String str) {
        return digest("SHA-1", str);
    }


    private static byte[] digest(String algorithm, String value) {
        byte[] hash = null;
        // Returns null for null input, and also when the algorithm is unavailable.
        if (value != null) {
            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                // getBytes uses the platform default charset, so the hash depends on it.
                hash = md.digest(value.getBytes());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return hash;
    }
}
