import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run with `java AarTool.java ...` (no compilation step, JDK only).
 *
 *   unpack AAR_DIR CLASSES_DIR [SKIP_DIR]
 *       For every AAR_DIR/*.aar not also in SKIP_DIR: unzip it into AAR_DIR/<name>/ (when new or changed),
 *       inline <macro> resources (aapt2 from Android 10 predates them), and unzip its
 *       classes.jar and libs/*.jar into CLASSES_DIR, so Maven's compilers and Surefire see them.
 *
 *   stableids R_JAVA APP_RES APP_PACKAGE OUT_FILE
 *       Writes an aapt2 --stable-ids file pinning every field of the committed R.java
 *       (styleable excepted) to its value; names are taken from APP_RES where R.java
 *       mangled them (style Theme.Foo is field Theme_Foo).
 *
 *   verify R_JAVA APP_R_TXT
 *       Fails when a field of R.java has another value in aapt2's R.txt; warns when the
 *       resource is not defined at all.
 *
 *   rclasses APP_R_TXT AAR_DIR OUT_DIR APP_PACKAGE
 *       Writes OUT_DIR/<package>/R.java for every AAR with a non-empty R.txt, holding only
 *       the symbols that AAR lists, with the final ids taken from aapt2's R.txt of the app.
 */
public class AarTool {
  public static void main(String[] a) throws Exception {
    switch (a[0]) {
      case "unpack" -> unpack(Path.of(a[1]), Path.of(a[2]), a.length > 3 ? Path.of(a[3]) : null);
      case "stableids" -> stableIds(Path.of(a[1]), Path.of(a[2]), a[3], Path.of(a[4]).toAbsolutePath());
      case "verify" -> verify(Path.of(a[1]), Path.of(a[2]));
      case "rclasses" -> rclasses(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), a[4]);
      default -> throw new IllegalArgumentException(a[0]);
    }
  }

  static void unpack(Path aarDir, Path classes, Path skipDir) throws IOException {
    if (!Files.isDirectory(aarDir)) return;
    Files.createDirectories(classes);
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) {
      aars = s.filter(p -> p.toString().endsWith(".aar"))
          .filter(p -> skipDir == null || !Files.exists(skipDir.resolve(p.getFileName())))
          .sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = aarDir.resolve(name);
      Path stamp = dir.resolve(".unpacked");
      if (!Files.exists(stamp) || Files.getLastModifiedTime(aar).compareTo(Files.getLastModifiedTime(stamp)) > 0) {
        deleteTree(dir);
        unzip(Files.newInputStream(aar), dir, e -> true);
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) inlineMacros(res);
        Files.writeString(stamp, "");
      }
      Path classesStamp = classes.resolve("META-INF/aar/" + name);
      if (Files.exists(classesStamp)) continue;
      for (Path jar : jarsOf(dir)) {
        unzip(Files.newInputStream(jar), classes, e -> !e.equals("META-INF/MANIFEST.MF"));
      }
      Files.createDirectories(classesStamp.getParent());
      Files.writeString(classesStamp, "");
    }
  }

  static List<Path> jarsOf(Path dir) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    return jars;
  }

  interface NameFilter { boolean accept(String entry); }

  static void unzip(InputStream in, Path dest, NameFilter filter) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || !filter.accept(e.getName())) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(out.getParent());
        Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /** <macro name="m">body</macro> is dropped and every @macro/m in the folder replaced by body. */
  static void inlineMacros(Path res) throws IOException {
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) {
      xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    for (Path p : xml) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      String s = Files.readString(p);
      if (!s.contains("<macro")) continue;
      Matcher m = MACRO.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(p, MACRO.matcher(s).replaceAll(""));
    }
    if (macros.isEmpty()) return;
    for (Path p : xml) {
      String s = Files.readString(p);
      if (!s.contains("@macro/")) continue;
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        s = MACRO_REF.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      }
      Files.writeString(p, s);
    }
  }

  static void rclasses(Path appRtxt, Path aarDir, Path out, String appPackage) throws IOException {
    // final ids: "int attr foo 0x7f030001", "int[] styleable Foo { 0x.., 0x.. }", "int styleable Foo_bar 0"
    Map<String, String> finalValues = new HashMap<>();
    for (String line : Files.readAllLines(appRtxt)) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) finalValues.put(f[0] + " " + f[1] + " " + f[2], f[3]);
    }
    Map<String, TreeMap<String, List<String>>> byPackage = new TreeMap<>();
    try (Stream<Path> s = Files.list(aarDir)) {
      for (Path dir : s.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
        Path rtxt = dir.resolve("R.txt");
        if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (!m.find() || m.group(1).equals(appPackage)) continue;
        TreeMap<String, List<String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
        int missing = 0;
        for (String line : Files.readAllLines(rtxt)) {
          String[] f = line.split(" ", 4);
          if (f.length < 3) continue;
          String key = f[0] + " " + f[1] + " " + f[2];
          String v = finalValues.get(key);
          if (v == null) { missing++; continue; } // symbol of an older version of a dependency
          String decl = f[0].equals("int[]")
              ? "public static int[] " + f[2] + " = new int[] " + v.replace(" ", "") + ";"
              : "public static int " + f[2] + " = " + v + ";";
          List<String> l = types.computeIfAbsent(f[1], k -> new ArrayList<>());
          if (!l.contains(decl)) l.add(decl);
        }
        if (missing > 0) {
          System.out.println("AarTool: " + dir.getFileName() + ": " + missing
              + " symbols of its R.txt are not in the linked table (older dependency versions); left out");
        }
      }
    }
    Set<Path> written = new HashSet<>();
    for (var e : byPackage.entrySet()) {
      StringBuilder sb = new StringBuilder("/* generated from aapt2 R.txt; do not edit */\npackage ")
          .append(e.getKey()).append(";\n\npublic final class R {\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path f = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      written.add(f);
      // rewrite only on change, so that unchanged R classes do not trigger recompilation
      if (!Files.exists(f) || !Files.readString(f).contentEquals(sb)) Files.writeString(f, sb);
    }
    if (Files.isDirectory(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path f : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
          if (!written.contains(f)) Files.delete(f); // package of an AAR no longer used
        }
      }
    }
    System.out.println("AarTool: R classes for " + byPackage.size() + " library packages");
  }

  static final Pattern R_CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
  static final Pattern R_FIELD = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");

  /** type -> field -> id, from the committed R.java (styleable left out). */
  static Map<String, Map<String, Integer>> readRJava(Path rJava) throws IOException {
    Map<String, Map<String, Integer>> r = new TreeMap<>();
    String type = null;
    for (String line : Files.readAllLines(rJava)) {
      Matcher c = R_CLASS.matcher(line);
      if (c.find()) { type = c.group(1); continue; }
      Matcher f = R_FIELD.matcher(line);
      if (type != null && !type.equals("styleable") && f.find()) {
        String v = f.group(2);
        int id = v.startsWith("0x") ? Integer.parseUnsignedInt(v.substring(2), 16) : Integer.parseInt(v);
        r.computeIfAbsent(type, k -> new TreeMap<>()).put(f.group(1), id);
      }
    }
    return r;
  }

  static void stableIds(Path rJava, Path appRes, String pkg, Path out) throws IOException {
    // resource names in values files that R.java mangles ('.' and ':' become '_')
    Map<String, String> unmangle = new HashMap<>();
    Pattern named = Pattern.compile("<(\\w[\\w-]*)\\b[^>]*?\\bname=\"([^\"]+)\"");
    if (Files.isDirectory(appRes)) {
      try (Stream<Path> s = Files.walk(appRes)) {
        for (Path p : s.filter(q -> q.toString().endsWith(".xml")
            && q.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
          Matcher m = named.matcher(Files.readString(p));
          while (m.find()) {
            String tag = m.group(1), name = m.group(2);
            String type = tag.equals("declare-styleable") ? "styleable" : tag.equals("item") ? null : tag;
            if (type != null && (name.contains(".") || name.contains(":"))) {
              unmangle.put(type + "/" + name.replace('.', '_').replace(':', '_'), name);
            }
          }
        }
      }
    }
    StringBuilder sb = new StringBuilder();
    for (var t : readRJava(rJava).entrySet()) {
      for (var f : t.getValue().entrySet()) {
        String key = t.getKey() + "/" + f.getKey();
        sb.append(pkg).append(':').append(t.getKey()).append('/')
            .append(unmangle.getOrDefault(key, f.getKey()))
            .append(String.format(" = 0x%08x%n", f.getValue()));
      }
    }
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb);
  }

  static void verify(Path rJava, Path rTxt) throws IOException {
    Map<String, Integer> linked = new HashMap<>();
    for (String line : Files.readAllLines(rTxt)) {
      String[] f = line.split(" ");
      if (f.length == 4 && f[0].equals("int") && f[3].startsWith("0x")) {
        linked.put(f[1] + "/" + f[2], Integer.parseUnsignedInt(f[3].substring(2), 16));
      }
    }
    List<String> wrong = new ArrayList<>(), undefined = new ArrayList<>();
    int ok = 0;
    for (var t : readRJava(rJava).entrySet()) {
      for (var f : t.getValue().entrySet()) {
        Integer got = linked.get(t.getKey() + "/" + f.getKey());
        if (got == null) undefined.add(t.getKey() + "/" + f.getKey());
        else if (got.intValue() != f.getValue()) {
          wrong.add(String.format("%s/%s: R.java 0x%08x, linked 0x%08x", t.getKey(), f.getKey(), f.getValue(), got));
        } else ok++;
      }
    }
    System.out.println("AarTool: " + ok + " ids of R.java match the linked resources");
    if (!undefined.isEmpty()) {
      System.out.println("AarTool: warning: " + undefined.size() + " fields of R.java have no resource, e.g. "
          + undefined.subList(0, Math.min(10, undefined.size())));
    }
    if (!wrong.isEmpty()) {
      System.err.println("AarTool: ids differ from the committed R.java:\n  " + String.join("\n  ", wrong));
      System.exit(1);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
