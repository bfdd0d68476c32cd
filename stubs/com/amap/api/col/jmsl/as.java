// Stand-in for the map maker's SDK (com.amap.api.col.jmsl, obfuscated name "as"): the checked
// exception a request throws when it cannot be made at all.
package com.amap.api.col.jmsl;

public class as extends Exception {
  public as(String message) {
    super(message);
  }
}
