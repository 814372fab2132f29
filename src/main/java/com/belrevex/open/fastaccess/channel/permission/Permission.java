/*
 * Keeps a process-wide registry of runtime permissions to request, each mapped to a description,
 * and a base class that builds prompt text from it and counts denials. Both static collections
 * accept only names found in the fixed dangerous-permission list, and the map logs and drops
 * anything else. Each subclass instance adds its descriptions through setPermissionsDetails when
 * constructed. Because the map is static, every instance reads and edits the same entries.
 */
package com.belrevex.open.fastaccess.channel.permission;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.belrevex.open.fastaccess.channel.util.LogUtil;
import com.belrevex.sdk.common.RStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限申请基类
 *
 */

public abstract class Permission {

    //权限存储对象
    private static final Map<String, String> permissions = new HashMap<String, String>() {
        // Overrides put to filter keys and keep existing descriptions: a non-dangerous key returns
        // null without storing, and an empty detail never overwrites non-empty text.
        @Override
        public String put(String permission, String details) {
            if (dangerPermissions.indexOf(permission) == -1) {
                LogUtil.e("permission:" + permission + ",不是危险权限不需要申请");
                return null;
            }
            // Example: with CAMERA mapped to "take photos", put(CAMERA, "") returns null and keeps
            // "take photos", while put(CAMERA, "scan") replaces it. With no prior text, an empty
            // detail is stored, so the permission is still requested but shows no bullet.
            String text = get(permission);
            if (TextUtils.isEmpty(details) && !TextUtils.isEmpty(text)) {
                return null;
            }
            return super.put(permission, details);
        }
    };

    //项目的AndroidManifest.xml文件中定义的权限集合
    private static final List<String> maniFestPermission = new ArrayList<String>() {
        @Override
        public boolean add(String object) {
            // Non-dangerous names are rejected with false before super.add runs. Duplicates are
            // still appended, since ArrayList allows them.
            return dangerPermissions.indexOf(object) != -1 && super.add(object);
        }
    };

    /**
     * Lookups use indexOf, a linear scan with exact string equality, so names must match exactly.
     * Both overriding collections read this list only inside their methods, after static
     * initialization has filled it.
     */
    private static final List<String> dangerPermissions = new ArrayList<>();

    static {
        // Group names are listed alongside individual permissions, and their order has no effect.
        dangerPermissions.add("com.google.android.gms.permission.CAR_INFORMATION");
        dangerPermissions.add("com.google.android.gms.permission.CAR_VENDOR_EXTENSION");
        dangerPermissions.add("com.google.android.gms.permission.CAR_MILEAGE");
        dangerPermissions.add("com.google.android.gms.permission.CAR_FUEL");
        dangerPermissions.add("android.permission-group.CONTACTS");
        dangerPermissions.add("android.permission.WRITE_CONTACTS");
        dangerPermissions.add("android.permission.GET_ACCOUNTS");
        dangerPermissions.add("android.permission.READ_CONTACTS");
        dangerPermissions.add("android.permission-group.PHONE");
        dangerPermissions.add("android.permission.READ_CALL_LOG");
        dangerPermissions.add("android.permission.READ_PHONE_STATE");
        dangerPermissions.add("android.permission.CALL_PHONE");
        dangerPermissions.add("android.permission.WRITE_CALL_LOG");
        dangerPermissions.add("android.permission.USE_SIP");
        dangerPermissions.add("android.permission.PROCESS_OUTGOING_CALLS");
        dangerPermissions.add("com.android.voicemail.permission.ADD_VOICEMAIL");
        dangerPermissions.add("android.permission-group.CALENDAR");
        dangerPermissions.add("android.permission.READ_CALENDAR");
        dangerPermissions.add("android.permission.WRITE_CALENDAR");
        dangerPermissions.add("android.permission-group.CAMERA");
        dangerPermissions.add("android.permission.CAMERA");
        dangerPermissions.add("android.permission-group.SENSORS");
        dangerPermissions.add("android.permission.BODY_SENSORS");
        dangerPermissions.add("android.permission-group.LOCATION");
        dangerPermissions.add("android.permission.ACCESS_FINE_LOCATION");
        dangerPermissions.add("com.google.android.gms.permission.CAR_SPEED");
        dangerPermissions.add("android.permission.ACCESS_COARSE_LOCATION");
        dangerPermissions.add("android.permission-group.STORAGE");
        dangerPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
        dangerPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        dangerPermissions.add("com.sina.weibo.permission-group");
        dangerPermissions.add("com.sina.weibo.permission.USER");
        dangerPermissions.add("android.permission-group.MICROPHONE");
        dangerPermissions.add("android.permission.RECORD_AUDIO");
        dangerPermissions.add("android.permission-group.SMS");
        dangerPermissions.add("android.permission.READ_SMS");
        dangerPermissions.add("android.permission.RECEIVE_WAP_PUSH");
        dangerPermissions.add("android.permission.RECEIVE_MMS");
        dangerPermissions.add("android.permission.RECEIVE_SMS");
        dangerPermissions.add("android.permission.SEND_SMS");
        dangerPermissions.add("android.permission.READ_CELL_BROADCASTS");
    }

    public static Map<String, String> getPermission() {
        return permissions;
    }

    /**
     * 获取并保存定义在项目AndroidManifest.xml文件中的权限集合.
     */
    public static final void maniFestPermission(Application context) {
        try {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
            String[] result = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // A manifest that requests no permissions gives null.
            if (result == null) {
                return;
            }
            for (String permission : result) {
                // Each name passes through the filtering add, so only dangerous ones are kept.
                maniFestPermission.add(permission);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and the list stays as it was.
            e.printStackTrace();
        }
    }

    public static final void setPermissions(String permission, String detail) {
        // Goes through the filtering put, whose return value is discarded, so a rejected name
        // leaves no trace beyond the log line.
        permissions.put(permission, detail);
    }

    /**
     * Counts denials reported through setDenied. isDenied turns true at the second one.
     */
    private int deniedTimes = 0; //等于2次认为用户拒绝了

    private int flag = 0; //标识符

    private String deniedWarn;

    public Permission() {
        this(RStrings.get("Key_Permission_Prompt"));
    }

    public Permission(String deniedWarn) {
        this.deniedWarn = deniedWarn;
        // Takes the creation time modulo 1000, giving 0 to 999. For example, a time ending in
        // 12345 ms gives 345. Instances created a multiple of 1000 ms apart get equal flags unless
        // setFlag replaces them.
        this.flag = (int) (System.currentTimeMillis() % 1000);
        // The subclass hook runs inside the base constructor, before the subclass's own field
        // initializers, and writes to the shared static map.
        setPermissionsDetails(permissions);
    }

    /**
     * 回调
     */
    public abstract void callBack();

    /**
     * 动态添加当前类要申请的权限描述
     */
    protected abstract void setPermissionsDetails(Map<String, String> permissions);

    /**
     * 获取全部权限详细信息
     */
    public String getDetails() {
        StringBuilder sb = new StringBuilder();

        // Iteration follows HashMap order, so bullets need not appear in insertion order.
        for (String p : permissions.keySet()) {
            String text = permissions.get(p);
            // Entries with empty text are skipped here but are still returned by getPermissions.
            if (!TextUtils.isEmpty(text)) {
                sb.append("\n");
                sb.append("•");
                sb.append(text);
            }
        }
        // Example: deniedWarn "Please allow:" with CAMERA "take photos" and READ_SMS "" yields
        // "Please allow:\n•take photos". With no non-empty details, only deniedWarn is returned.
        return deniedWarn + sb;
    }

    /**
     * 获取某个权限的详情
     */
    public String getDetailsByPermission(String permission) {
        // Null when the permission was never stored or was rejected by put.
        return permissions.get(permission);
    }


    public int getFlag() {
        return flag;
    }

    /**
     * 权限列表
     */
    public String[] getPermissions() {
        // Returns every stored name, including those added by other instances, and a zero-length
        // array when the map is empty.
        return permissions.keySet().toArray(new String[]{});
    }

    /**
     * 权限是否被拒绝
     */
    public boolean isDenied() {
        return deniedTimes >= 2;
    }

    /**
     * 删除权限
     */
    public void removePermission(String permission) {
        // Removes the entry from the shared map, so every other instance also stops requesting it.
        permissions.remove(permission);
    }

    /**
     * 记录请求一次次数
     */
    public void setDenied() {
        // No reset or upper bound, so the count only grows for this instance.
        deniedTimes += 1;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
