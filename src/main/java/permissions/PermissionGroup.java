/*
 * Wraps an array of Android permission names; LOCATION_PERMISSIONS bundles the fine and coarse
 * location permissions into one group.
 */
package permissions;

public final class PermissionGroup {

    public static final PermissionGroup LOCATION_PERMISSIONS = new PermissionGroup(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
    public final String[] permissions;

    public PermissionGroup(String[] permissions) {
        this.permissions = permissions;
    }
}
