/*
 * Receives parallel arrays of permissions and grant results together with the caller's request
 * code.
 */
package unnamed;

public interface PermissionResultCallback {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
