/*
 * Static wrappers over Context and AppOpsManager calls, each returning the platform result
 * unchanged.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsHelper {
    public static <T> T getService(Context ctx, Class<T> sClass) {

        return ctx.getSystemService(sClass);
    }

    /**
     * Unlike noteProxyOp below, this reports a rejected operation as a mode value instead of
     * throwing.
     */
    public static int noteProxyOpSafe(AppOpsManager appOpsManager, String s, String s1) {

        return appOpsManager.noteProxyOpNoThrow(s, s1);
    }

    public static String permissionToOp(String str) {

        return AppOpsManager.permissionToOp(str);
    }

    public static int noteProxyOp(AppOpsManager instance, String op, String packgeName) {

        return instance.noteProxyOp(op, packgeName);
    }
}
