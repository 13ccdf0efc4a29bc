/*
 * A string-keyed HashMap whose only write is put, plus one shared instance held in InstanceHolder.
 */
package app.common;

import java.util.HashMap;

public final class ObjectCache {
  public final HashMap map = new HashMap<>(63);

  public ObjectCache() {
      this.map.clear();
  }

  public final void put(String str, Object obj) {
      this.map.put(str, obj);
  }

  public static final class InstanceHolder {

      public static ObjectCache INSTANCE = new ObjectCache();
  }
}
