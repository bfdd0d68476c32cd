// Stand-in for the map maker's SDK (com.amap.api.maps.a, obfuscated name b): a map listener
// type; the map only keeps listeners of it by their type.
package com.amap.api.maps.a;

public interface b {
}
