package app.location;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The approval numbers the map page reports (type "si" or "mc"); a refresh stores the latest one
 * of a type under "approval_number".
 */
public final class ApprovalSync {
  private static final Map<String, String> offered = new ConcurrentHashMap<>();

  private ApprovalSync() {
  }

  public static void offer(String type, String number) {
    offered.put(type, number);
  }

  public static void refreshSi(Context context) {
    refresh(context, "si");
  }

  public static void refreshMc(Context context) {
    refresh(context, "mc");
  }

  private static void refresh(Context context, String type) {
    String number = offered.remove(type);
    if (number != null) {
      PrefsStore.put(context, "approval_number", type, number);
    }
  }
}
