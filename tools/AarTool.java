import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/** Build helper run with `java AarTool.java <cmd> ...` (JDK 17 single-file launch) from exec-maven-plugin:
 *  unzips AAR classes, runs aapt v1 on the app's and the AARs' res, and writes the R classes. */
public class AarTool {
  public static void main(String[] a) throws Exception {
    switch (a[0]) {
      case "classes": classes(Path.of(a[1]), Path.of(a[2])); break;
      case "unpack": unpack(Path.of(a[1]), Path.of(a[2])); break;
      case "fixres": fixres(Path.of(a[1]), Set.of()); break;
      case "resources": resources(a); break;
      default: throw new IllegalArgumentException(a[0]);
    }
  }

  static List<Path> aars(Path dir) throws IOException {
    try (var s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
  }

  /** Unzips classes.jar and libs/*.jar of every AAR in aarDir into out. */
  static void classes(Path aarDir, Path out) throws IOException {
    Path stamp = out.resolve("META-INF/android-libs.stamp");
    String list = aars(aarDir).stream().map(p -> p.getFileName().toString()).reduce("", (x, y) -> x + y + "\n");
    if (Files.exists(stamp) && Files.readString(stamp).equals(list)) {
      System.out.println("[AarTool] classes up to date");
      return;
    }
    int n = 0;
    for (Path aar : aars(aarDir)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (var e : Collections.list(z.entries())) {
          String name = e.getName();
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry je; (je = in.getNextEntry()) != null; ) {
                String jn = je.getName();
                if (je.isDirectory() || jn.equals("META-INF/MANIFEST.MF") || jn.endsWith("module-info.class")) continue;
                Path t = out.resolve(jn).normalize();
                if (!t.startsWith(out)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                n++;
              }
            }
          }
        }
      }
    }
    Files.createDirectories(stamp.getParent());
    Files.writeString(stamp, list);
    System.out.println("[AarTool] " + n + " files from " + aars(aarDir).size() + " AARs into " + out);
  }

  /** AARs whose res/ is left out of aapt (their attrs clash with the app's; their classes stay). */
  static Set<String> skipRes = Set.of();

  /** Unpacks AndroidManifest.xml, R.txt and res/ of every AAR into out/<aar-file-name>/. */
  static void unpack(Path aarDir, Path out) throws IOException {
    for (Path aar : aars(aarDir)) {
      String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
      if (skipRes.stream().anyMatch(base::startsWith)) continue;
      Path d = out.resolve(base);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (var e : Collections.list(z.entries())) {
          String name = e.getName();
          if (e.isDirectory()) continue;
          if (name.equals("AndroidManifest.xml") || name.equals("R.txt") || name.startsWith("res/")) {
            Path t = d.resolve(name).normalize();
            if (!t.startsWith(d.normalize())) continue;
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
    }
  }

  static final int MAX_API = 29;
  static final java.util.regex.Pattern MACRO = java.util.regex.Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
  static final java.util.regex.Pattern ID_TAG = java.util.regex.Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
  static final java.util.regex.Pattern ANDROID_ATTR_FMT = java.util.regex.Pattern.compile("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"");

  /** Rewrites unpacked AAR res/ trees (in place, under libsDir/<aar>/res) into what aapt v1 + API 29 framework accepts. */
  static void fixres(Path libsDir, Set<String> fwAttrs) throws IOException {
    libsDir = libsDir.toAbsolutePath().normalize();
    List<Path> xmls = new ArrayList<>();
    try (var s = Files.walk(libsDir)) { s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).forEach(xmls::add); }
    // 1. collect <macro> definitions (aapt2-only) and inline them
    Map<String, String> macros = new HashMap<>();
    for (Path p : xmls) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      var m = MACRO.matcher(Files.readString(p));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    int changed = 0;
    for (Path p : xmls) {
      String s = Files.readString(p), o = s;
      if (p.getParent().getFileName().toString().startsWith("values")) {
        s = MACRO.matcher(s).replaceAll("");
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = ANDROID_ATTR_FMT.matcher(s).replaceAll("<attr name=\"$1\"");
        if (!fwAttrs.isEmpty()) {  // drop styleable children naming framework attrs newer than API 29 (android:lStar)
          var m = java.util.regex.Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>").matcher(s);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, fwAttrs.contains(m.group(1)) ? "$0" : "<!-- aapt1: dropped android:$1 -->");
          m.appendTail(sb); s = sb.toString();
        }
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
      }
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        var m = java.util.regex.Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
        m.appendTail(sb); s = sb.toString();
      }
      if (!s.equals(o)) { Files.writeString(p, s); changed++; }
    }
    // 2. drop resource directories qualified for API > 29 (framework-res.apk given to aapt is API 29)
    List<Path> dropped = new ArrayList<>();
    try (var s = Files.walk(libsDir, 3)) {
      s.filter(Files::isDirectory).filter(p -> p.getParent() != null && p.getParent().getFileName().toString().equals("res")).forEach(p -> {
        var m = java.util.regex.Pattern.compile("-v(\\d+)$").matcher(p.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > MAX_API) dropped.add(p);
      });
    }
    for (Path d : dropped) try (var s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    // 3. aapt v1 does not see ids created by a later @+id in the same file: declare every @+id up front
    Set<String> ids = new TreeSet<>();
    var idp = java.util.regex.Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    for (Path p : xmls) if (Files.exists(p)) { var m = idp.matcher(Files.readString(p)); while (m.find()) ids.add(m.group(1)); }
    Path idx = libsDir.resolve("_ids/res/values/ids.xml");
    Files.createDirectories(idx.getParent());
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(idx, sb.append("</resources>\n").toString());
    System.out.println("[AarTool] fixres: dropped " + dropped + "; " + ids.size() + " ids declared");
    System.out.println("[AarTool] fixres: " + macros.size() + " macros inlined, " + changed + " files rewritten");
  }

  static String run(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    if (p.waitFor() != 0) throw new IOException("failed (" + p.exitValue() + "): " + String.join(" ", cmd) + "\n" + out);
    return out;
  }

  static void deleteTree(Path d) throws IOException {
    if (Files.exists(d)) try (var s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
  }

  /** resources <aarDir> <appResDir> <manifest> <workDir> <genDir> <apkOut> <framework-res.apk> [<own R packages file> [<AARs without res file>]] */
  static void resources(String[] a) throws Exception {
    Path aarDir = Path.of(a[1]), appRes = Path.of(a[2]), manifest = Path.of(a[3]), work = Path.of(a[4]), gen = Path.of(a[5]), apk = Path.of(a[6]);
    String fw = a[7];
    Path libs = work.resolve("libs");
    if (a.length > 9) skipRes = Set.copyOf(Files.readAllLines(Path.of(a[9])).stream().map(String::trim)
        .filter(l -> !l.isEmpty() && !l.startsWith("#")).toList());
    deleteTree(libs); deleteTree(gen);
    Files.createDirectories(gen); Files.createDirectories(apk.getParent());
    unpack(aarDir, libs);
    Set<String> fwAttrs = new HashSet<>();
    var m = java.util.regex.Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(run(List.of("aapt", "dump", "resources", fw)));
    while (m.find()) fwAttrs.add(m.group(1));
    fixres(libs, fwAttrs);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
        "-I", fw, "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString(), "-S", appRes.toString(),
        "-S", libs.resolve("_ids/res").toString()));
    // the app's assets (beside its res/) go into the apk as well
    Path assets = appRes.resolveSibling("assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    try (var s = Files.list(libs)) {
      for (Path d : s.sorted().toList()) if (Files.isDirectory(d.resolve("res")) && !d.getFileName().toString().equals("_ids")) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
    }
    long t0 = System.currentTimeMillis();
    run(cmd);
    System.out.println("[AarTool] aapt package: " + (System.currentTimeMillis() - t0) + " ms -> " + apk);
    rgen(work.resolve("R.txt"), libs, gen);
    if (a.length > 8) ownR(manifest, gen, Path.of(a[8]));
  }

  /** The code's own R packages (one per line in the list file) each get a copy of the app's R. A package whose
   *  code means another resource by a name gives it after the package as type/name=target: that field of its copy
   *  takes the id of the target. */
  static void ownR(Path manifest, Path gen, Path list) throws IOException {
    var pm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!pm.find()) throw new IOException("no package in " + manifest);
    String appPkg = pm.group(1);
    String r = Files.readString(gen.resolve(appPkg.replace('.', '/')).resolve("R.java"));
    int n = 0;
    for (String line : Files.readAllLines(list)) {
      String[] f = line.trim().split("\\s+");
      String pkg = f[0];
      if (pkg.isEmpty() || pkg.startsWith("#") || pkg.equals(appPkg)) continue;
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      String copy = r.replace("package " + appPkg + ";", "package " + pkg + ";");
      for (int i = 1; i < f.length; i++) copy = override(copy, f[i]);
      Files.writeString(out, copy);
      n++;
    }
    System.out.println("[AarTool] ownR: " + n + " copies of " + appPkg + ".R");
  }

  /** Gives the field type/name of an R source the value of type/target (override "type/name=target"). */
  static String override(String r, String spec) throws IOException {
    var m = java.util.regex.Pattern.compile("(\\w+)/([^=]+)=(.+)").matcher(spec);
    if (!m.matches()) throw new IOException("not type/name=target: " + spec);
    int start = r.indexOf("public static final class " + m.group(1) + " {");
    if (start < 0) throw new IOException("no R." + m.group(1) + " for " + spec);
    int end = r.indexOf("\n    }", start);
    String block = r.substring(start, end);
    var t = java.util.regex.Pattern.compile("int " + java.util.regex.Pattern.quote(m.group(3)) + "=(0x[0-9a-f]+);").matcher(block);
    if (!t.find()) throw new IOException("no target for " + spec);
    String changed = block.replaceFirst("int " + java.util.regex.Pattern.quote(m.group(2)) + "=0x[0-9a-f]+;", "int " + m.group(2) + "=" + t.group(1) + ";");
    if (changed.equals(block)) throw new IOException("no field for " + spec);
    return r.substring(0, start) + changed + r.substring(end);
  }

  record Sym(String jtype, String type, String name, String value) {}

  static List<Sym> readRtxt(Path p) throws IOException {
    List<Sym> out = new ArrayList<>();
    for (String line : Files.readAllLines(p)) {
      line = line.trim(); if (line.isEmpty()) continue;
      String[] f = line.split(" ", 4);
      out.add(new Sym(f[0], f[1], f[2], f[3]));
    }
    return out;
  }

  static int[] parseArray(String v) {
    v = v.replace("{", "").replace("}", "").trim();
    if (v.isEmpty()) return new int[0];
    return Arrays.stream(v.split(",")).map(String::trim).mapToInt(x -> Integer.decode(x)).toArray();
  }

  /** Writes R.java for every library package (from each AAR's R.txt), with ids taken from the app's R.txt. */
  static void rgen(Path appRtxt, Path libs, Path gen) throws IOException {
    Map<String, String> app = new HashMap<>();
    for (Sym s : readRtxt(appRtxt)) app.put(s.type() + "/" + s.name(), s.value());
    Map<String, List<Sym>> byPkg = new TreeMap<>();
    try (var st = Files.list(libs)) {
      for (Path d : st.sorted().toList()) {
        Path rt = d.resolve("R.txt"), mf = d.resolve("AndroidManifest.xml");
        if (!Files.exists(rt) || !Files.exists(mf) || Files.size(rt) == 0) continue;
        var pm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
        if (!pm.find()) continue;
        byPkg.computeIfAbsent(pm.group(1), k -> new ArrayList<>()).addAll(readRtxt(rt));
      }
    }
    int missing = 0, files = 0;
    for (var e : byPkg.entrySet()) {
      Map<String, Map<String, String>> types = new TreeMap<>();
      Map<String, int[]> libArrays = new HashMap<>();
      Map<String, List<Sym>> children = new HashMap<>();
      for (Sym s : e.getValue()) {
        if (s.type().equals("styleable")) {
          if (s.jtype().equals("int[]")) libArrays.put(s.name(), parseArray(s.value()));
          continue;
        }
        String v = app.get(s.type() + "/" + s.name());
        if (v == null) { v = "0"; missing++; }
        types.computeIfAbsent(s.type(), k -> new TreeMap<>()).put(s.name(), v);
      }
      for (Sym s : e.getValue()) if (s.type().equals("styleable") && s.jtype().equals("int"))
        for (String arr : libArrays.keySet()) if (s.name().startsWith(arr + "_") && s.name().length() > arr.length() + 1) {
          // longest matching array name wins
          children.computeIfAbsent(s.name(), k -> new ArrayList<>()).add(new Sym(arr, "", s.name().substring(arr.length() + 1), s.value()));
        }
      StringBuilder sty = new StringBuilder();
      Map<String, List<long[]>> arrays = new TreeMap<>();   // array -> (id, childNameIndex)
      Map<String, List<String>> childNames = new HashMap<>();
      for (var ce : children.entrySet()) {
        Sym best = ce.getValue().stream().max(Comparator.comparingInt(x -> x.jtype().length())).get();
        String arr = best.jtype(), attr = best.name();
        int libIdx = Integer.parseInt(best.value());
        long id;
        if (attr.startsWith("android_")) id = libArrays.get(arr)[libIdx] & 0xffffffffL;
        else {
          String v = app.get("attr/" + attr);
          if (v == null) { missing++; id = 0; } else id = Long.decode(v);
        }
        childNames.computeIfAbsent(arr, k -> new ArrayList<>()).add(attr);
        arrays.computeIfAbsent(arr, k -> new ArrayList<>()).add(new long[]{id, childNames.get(arr).size() - 1});
      }
      for (String arr : libArrays.keySet()) arrays.computeIfAbsent(arr, k -> new ArrayList<>());
      for (var ae : arrays.entrySet()) {
        List<long[]> l = ae.getValue();
        l.sort(Comparator.comparingLong(x -> x[0]));
        sty.append("    public static final int[] ").append(ae.getKey()).append(" = {");
        for (int i = 0; i < l.size(); i++) sty.append(i == 0 ? "" : ", ").append(String.format("0x%08x", l.get(i)[0]));
        sty.append("};\n");
        for (int i = 0; i < l.size(); i++)
          sty.append("    public static final int ").append(ae.getKey()).append('_').append(childNames.get(ae.getKey()).get((int) l.get(i)[1])).append(" = ").append(i).append(";\n");
      }
      StringBuilder sb = new StringBuilder("/* Generated by AarTool from the AAR's R.txt and the app's aapt R.txt. */\npackage " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      for (var te : types.entrySet()) {
        sb.append("  public static final class ").append(te.getKey()).append(" {\n    private ").append(te.getKey()).append("() {}\n");
        for (var f : te.getValue().entrySet()) sb.append("    public static final int ").append(f.getKey()).append(" = ").append(f.getValue()).append(";\n");
        sb.append("  }\n");
      }
      if (!arrays.isEmpty()) sb.append("  public static final class styleable {\n    private styleable() {}\n").append(sty).append("  }\n");
      sb.append("}\n");
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      if (Files.exists(out)) continue; // the app's own package: keep aapt's R.java
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
      files++;
    }
    System.out.println("[AarTool] rgen: " + files + " library R classes, " + missing + " symbols missing from the app R.txt (set to 0)");
  }
}
