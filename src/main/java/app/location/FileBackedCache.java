/*
 * Keeps a map from each item's key to its version, stamp and last access time, and stores it one
 * entry per line as encrypted Base64 text in a file under the app's files directory. The
 * constructor loads the file. put, putAll and touch record accesses and set dirty when an entry is
 * new or its version changed. start schedules saveTask every 60 seconds on the handler; it flushes
 * when dirty. stop cancels that schedule and, unless fast, runs the task once. Subclasses supply
 * keys, versions, stamps, limits and the onEntryTouched hook.
 */
package app.location;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class FileBackedCache<T> {
  public Handler handler;
  public Runnable saveTask;
  /**
   * A ConcurrentHashMap, so the handler's save pass and callers of touch can use it from different
   * threads without extra locking.
   */
  public Map<String, FileBackedCache.CacheEntry> entries;
  public File file;
  public boolean running;
  public boolean dirty;
  /**
   * Comes from AppUtils.getDeviceKey and is used for both encrypt in flush and decrypt in load, so
   * lines written under one key only load under the same key.
   */
  public String secretKey;
  public String name;

  public abstract String keyOf(T item);

  public abstract int versionOf(T item);

  public abstract long timestampOf(T item);

  public abstract long getMaxSize();

  public abstract long getMaxAge();

  public abstract void onEntryTouched(T item, long timestamp);

  public FileBackedCache(Context ctx, String fileName, Handler handler) {
    this.running = false;
    this.entries = new ConcurrentHashMap<>();
    this.secretKey = null;
    // While running, the task reposts itself every 60000 ms; once running is false it neither
    // flushes nor reposts, which ends the cycle.
    this.saveTask = () -> {
      if (this.running) {
        if (this.dirty) {
          this.flush();
          this.dirty = false;
        }

        if (this.handler != null) {
          this.handler.postDelayed(this.saveTask, 60000L);
        }
      }

    };
    // With no context, handler, name, key and file all stay unset and nothing loads; start then
    // schedules nothing because handler is null.
    if (ctx == null) {
      return;
    }

    this.handler = handler;
    this.name = TextUtils.isEmpty(fileName) ? "unknow" : fileName;
    this.secretKey = AppUtils.getDeviceKey(ctx);
    String path = ctx.getFilesDir().getPath();

    try {
      this.file = new File(path, this.name);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }

    this.load();
  }

  public final void start() {
    // removeCallbacks before posting leaves at most one pending save; calling start again while
    // running changes nothing.
    if (!this.running && this.handler != null) {
      this.handler.removeCallbacks(this.saveTask);
      this.handler.postDelayed(this.saveTask, 60000L);
    }

    this.running = true;
  }

  public final void put(T item) {
    this.touch(item, AppUtils.currentTimeMillis());
  }

  public final void putAll(List<T> items) {
    long now = AppUtils.currentTimeMillis();
    Iterator<T> batch = items.iterator();

    while (true) {
      if (!batch.hasNext()) {
        // Every item in the batch shares the same access time now. dirty is forced only when the
        // map holds at least as many entries as the batch.
        if (this.entries.size() >= items.size()) {
          this.dirty = true;
        }

        // Too many entries or no size limit: rebuild the map from this batch only
        if (this.entries.size() > 16384 || this.getMaxSize() <= 0L) {
          this.entries.clear();
          batch = items.iterator();

          while (batch.hasNext()) {
            T entry = batch.next();
            // Rebuilt entries use now as their access time and skip onEntryTouched. With
            // getMaxSize() of 0, a 5-item batch leaves exactly those 5 entries, whatever was there
            // before.
            this.entries.put(this.keyOf(entry), new FileBackedCache.CacheEntry(this.versionOf(entry), this.timestampOf(entry), now));
          }
        }
        break;
      }

      T item = batch.next();
      this.touch(item, now);
    }

  }

  public final void stop(boolean fast) {
    if (this.handler != null) {
      this.handler.removeCallbacks(this.saveTask);
    }

    // Runs the task synchronously while running is still true, so a dirty cache is flushed. The
    // repost it schedules then finds running false and exits.
    if (!fast) {
      this.saveTask.run();
    }

    this.running = false;
  }

  public final void touch(T item, long ts) {
    // Items with a negative timestamp are ignored entirely, as are null items.
    if (item != null && this.timestampOf(item) >= 0L) {
      String key = this.keyOf(item);
      FileBackedCache.CacheEntry entry = this.entries.get(key);
      if (entry == null) {
        this.onEntryTouched(item, ts);
        this.entries.put(key, new FileBackedCache.CacheEntry(this.versionOf(item), this.timestampOf(item), ts));
        this.dirty = true;
      } else {
        // A refreshed access time alone does not set dirty, so such changes reach the file only
        // alongside a new entry or a version change.
        entry.accessTime = ts;
        if (entry.version != this.versionOf(item)) {
          this.onEntryTouched(item, ts);
          entry.version = this.versionOf(item);
          entry.stamp = this.timestampOf(item);
          this.dirty = true;
        } else {
          // With an unchanged version the hook gets the stored stamp, not ts. A new entry or a
          // changed version gives the hook ts instead.
          this.onEntryTouched(item, entry.stamp);
        }

      }
    }
  }

  public final void load() {
    try {
      Iterable<String> lines = AppUtils.readLines(this.file);
      Iterator<String> lineIter = lines.iterator();

      while (lineIter.hasNext()) {
        String line = lineIter.next();

        try {
          // Each line is Base64-decoded, decrypted and split as key,version,stamp with an optional
          // fourth access time field, the format flush writes.
          byte[] decrypted = CipherUtils.decrypt(Base64Utils.decode(line), this.secretKey);
          String[] parts = (new String(decrypted, "UTF-8")).split(",");
          long accessTime;
          if (parts.length >= 4) {
            accessTime = Long.parseLong(parts[3]);
          } else {
            // Three-field lines get the load time as their access time, so age pruning counts from
            // now.
            accessTime = AppUtils.currentTimeMillis();
          }

          FileBackedCache.CacheEntry entry = new FileBackedCache.CacheEntry(Integer.parseInt(parts[1]), Long.parseLong(parts[2]), accessTime);
          this.entries.put(parts[0], entry);
        } catch (Throwable e) {
          if (this.file.exists()) {
            this.file.delete();
          }

          e.printStackTrace();
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }

  }

  public final long getAgeSeconds(T item) {
    // Measured from the item's own timestamp, not the entry's access time, and truncated to whole
    // seconds: 2500 ms gives 2.
    return (AppUtils.currentTimeMillis() - this.timestampOf(item)) / 1000L;
  }

  public final void flush() {
    // Pruning happens only with a positive size limit; a non-positive getMaxAge() turns off the
    // age pass alone.
    if (this.getMaxSize() > 0L) {
      if (this.getMaxAge() > 0L) {
        long now = AppUtils.currentTimeMillis();
        Iterator<Map.Entry<String, FileBackedCache.CacheEntry>> iter = this.entries.entrySet().iterator();

        while (iter.hasNext()) {
          Map.Entry<String, FileBackedCache.CacheEntry> kv = iter.next();
          // Eviction uses time since last access. With a max age of 86400000 ms, an entry last
          // touched 25 hours ago is removed.
          if (now - this.entries.get(kv.getKey()).accessTime > this.getMaxAge()) {
            iter.remove();
          }
        }
      }

      if (this.entries.size() > this.getMaxSize()) {
        // Most recently accessed first; everything past the limit is dropped
        List<String> keys = new ArrayList<>(this.entries.keySet());
        Collections.sort(keys, (opt1, opt2) -> {
          return FileBackedCache.compareLong(this.entries.get(opt2).accessTime, this.entries.get(opt1).accessTime);
        });

        // With a limit of 100 and 130 keys sorted newest first, indices 100 to 129 are removed,
        // dropping the 30 least recently accessed.
        for (int i = (int) this.getMaxSize(); i < keys.size(); ++i) {
          this.entries.remove(keys.get(i));
        }
      }
    }

    StringBuilder b = new StringBuilder();
    Iterator<Map.Entry<String, FileBackedCache.CacheEntry>> entryIter = this.entries.entrySet().iterator();

    while (entryIter.hasNext()) {
      Map.Entry<String, FileBackedCache.CacheEntry> entry = entryIter.next();
      // Fields are joined in the order load reads them: key, version, stamp, access time.
      String line = entry.getKey() + "," + entry.getValue().version + "," + entry.getValue().stamp + "," + entry.getValue().accessTime;

      try {
        byte[] raw = line.getBytes("UTF-8");
        byte[] enc = CipherUtils.encrypt(raw, this.secretKey);
        String encoded = Base64Utils.encode(enc);
        b.append(encoded + "\n");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    String dump = b.toString();
    // An empty map yields an empty string, so writeText is not called and the file keeps its
    // earlier content.
    if (!TextUtils.isEmpty(dump)) {
      AppUtils.writeText(this.file, dump);
    }

  }

  /**
   * Returns -1, 0 or 1 in ascending order. flush passes its arguments swapped to sort newest
   * access first.
   */
  public static int compareLong(long a, long b) {
    return a < b ? -1 : (a == b ? 0 : 1);
  }

  /**
   * Stores what touch compares: the item's version, its stamp as of the last version change, and
   * the last access time.
   */
  public static final class CacheEntry {
    public int version;
    public long stamp;
    public long accessTime;

    public CacheEntry(int version, long stamp, long accessTime) {
      this.version = version;
      this.stamp = stamp;
      this.accessTime = accessTime;
    }
  }
}
