/*
 * Builds a fixed catalog of three permission items at class load: camera, location and
 * notifications. Location and notifications are also exposed as separate fields for direct use.
 * Each item carries a permission string, title, summary, longer text, an icon string and a
 * required flag.
 */
package app.permission;

import java.util.ArrayList;
import java.util.List;

import app.model2.PermissionItem;

import kotlin.collections.CollectionsKt;

public abstract class PermissionCatalog {

    public static final PermissionItem location;
    public static final PermissionItem notifications;
    public static final List permissions;

    static {
        // Camera and location are marked required (last argument true); notifications is optional.
        PermissionItem permissionItem = new PermissionItem("android.permission.CAMERA", "Camera", "Capture photos and scan QR codes", "Camera access lets you take profile pictures and scan barcodes directly in the app.", "📸", true);
        PermissionItem permissionItem2 = new PermissionItem("android.permission.ACCESS_FINE_LOCATION", "Location", "Discover nearby services & personalize results", "Your location helps us show the most relevant content and services near you.", "\ud83d\udccd\ud83d\uddfa\ufe0f", true);
        location = permissionItem2;
        PermissionItem permissionItem3 = new PermissionItem("android.permission.POST_NOTIFICATIONS", "Notifications", "Get important updates and reminders", "Enable notifications to stay informed about activity that matters to you.", "🔔", false);
        notifications = permissionItem3;
        // listOf fixes the order camera, location, notifications in the exposed list.
        List items = CollectionsKt.listOf(new PermissionItem[]{permissionItem, permissionItem2, permissionItem3});
        permissions = items;
        ArrayList arrayList = new ArrayList();
        for (Object obj : items) {
            // Keeps only items whose isRequired flag is true, which here are camera and location.
            if (((PermissionItem) obj).isRequired) {
                arrayList.add(obj);
            }
        }
    }
}
