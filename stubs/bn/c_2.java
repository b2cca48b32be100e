package bn;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Stands for pub.devrel.easypermissions.EasyPermissions under the shrinker's name: each member
 * hands on to the real one. a = hasPermissions, b = onRequestPermissionsResult.
 */
public final class c_2 {
  private c_2() {}

  public static boolean a(Context context, String... perms) { return EasyPermissions.hasPermissions(context, perms); }

  public static void b(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
  }
}
