// Stand-in for the map maker's licence check (com.amap.api.col.jmsl, obfuscated name o0_2): the
// thread that asks the maker's server whether this app may show the map. No such server can be
// reached here, so it always refuses.
package com.amap.api.col.jmsl;

import android.content.Context;
import android.util.Log;

public final class o0_2 extends Thread {
  private final Context context;

  public o0_2(Context context, Object map) {
    this.context = context;
  }

  @Override
  public void run() {
    Log.w("AuthThread", "map licence refused for " + context.getPackageName());
  }
}
