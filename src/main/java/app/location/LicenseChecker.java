package app.location;

import android.content.Context;

/** The map type in use (1: the standard map) and whether the approval numbers are hidden. */
public final class LicenseChecker {
  private int type = 1;
  public boolean approvalHidden;

  public LicenseChecker(MapView map, Context context, MapController controller) {
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public boolean isApprovalHidden() {
    return approvalHidden;
  }
}
