// Build-time helper, run by exec-maven-plugin in generate-sources (plain JDK 17, no deps):
//  1. copies the app sources minus the globs in src-excludes.txt to target/generated-sources/app-src
//  2. unpacks classes.jar (+ libs/*.jar) of every AAR listed in target/aars.txt into target/classes
//     (so javac, kotlinc and surefire all see them), and res/ + R.txt into target/aar-res/NNN-name
//  3. filters the AAR res against what the API 29 framework-res.apk defines (see FILTER below)
//  3b. merges the AAR manifests into the app's (target/robolectric/AndroidManifest.xml, see there)
//  4. runs Debian's aapt on the merged manifest: app R.java (constants) + resources apk for Robolectric + R.txt
//  5. writes one R.java per AAR package from that AAR's R.txt, with the app's final ids
//  6. writes com/android/tools/test_config.properties into target/test-classes
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  static Map<String, String> opt = new HashMap<>();
  static Path target;
  static long t0 = System.currentTimeMillis();

  static void log(String s) { System.out.printf("[android-prep %5.1fs] %s%n", (System.currentTimeMillis() - t0) / 1000.0, s); }

  public static void main(String[] args) throws Exception {
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(2, i), a.substring(i + 1)); }
    target = Paths.get(opt.get("target"));
    copySources(Paths.get(opt.get("src")), Paths.get(opt.get("excludes")), target.resolve("generated-sources/app-src"));
    List<Aar> aars = unpackAars();
    // resources are redone only when an input changed (app res, manifest, the AAR list, this tool)
    String stamp = inputStamp();
    Path stampFile = target.resolve("robolectric/.stamp");
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
        && Files.exists(target.resolve("robolectric/resources.ap_"))) {
      log("resources unchanged, aapt skipped");
    } else {
      Set<String> fw = frameworkSymbols();
      filterRes(aars, fw);
      mergeManifests(aars);
      runAapt(aars);
      writeLibraryRs(aars);
      Files.writeString(stampFile, stamp);
    }
    writeTestConfig();
    log("done");
  }

  // ---------- 1. sources ----------
  // Syncs instead of re-copying: unchanged files keep their mtime (javac's stale check stays quiet).
  // When the SET of included files changes (an exclusion added or removed, a file deleted), target/classes
  // is wiped so no class of a now-excluded file survives; the AARs are then unpacked again (~1 s).
  static void copySources(Path src, Path excludesFile, Path out) throws IOException {
    List<PathMatcher> ex = new ArrayList<>();
    if (Files.exists(excludesFile))
      for (String l : Files.readAllLines(excludesFile)) {
        l = l.replaceAll("#.*", "").trim();
        if (!l.isEmpty()) ex.add(FileSystems.getDefault().getPathMatcher("glob:" + l));
      }
    TreeSet<String> included = new TreeSet<>();
    int excluded = 0, copied = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        Path rel = src.relativize(p);
        String name = rel.toString();
        if (!(name.endsWith(".java") || name.endsWith(".kt"))) continue;
        if (ex.stream().anyMatch(m -> m.matches(rel))) { excluded++; continue; }
        included.add(name);
        Path dst = out.resolve(name);
        if (Files.exists(dst) && Files.size(dst) == Files.size(p)
            && Files.getLastModifiedTime(dst).toMillis() == Files.getLastModifiedTime(p).toMillis()) continue;
        Files.createDirectories(dst.getParent());
        Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        copied++;
      }
    }
    if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator)
        if (!included.contains(out.relativize(p).toString())) Files.delete(p);
    }
    Path listFile = target.resolve("app-src.list");
    String list = String.join("\n", included);
    if (!Files.exists(listFile) || !Files.readString(listFile).equals(list)) {
      if (Files.exists(listFile)) { deleteTree(target.resolve("classes")); deleteTree(target.resolve("aar-res")); log("source set changed: target/classes wiped"); }
      Files.writeString(listFile, list);
    }
    log("sources: " + included.size() + " included (" + copied + " updated), " + excluded + " excluded by " + excludesFile.getFileName());
    // kapt gets only the Room sources (--kapt-src globs): it re-runs on every build
    Path kapt = target.resolve("generated-sources/kapt-src");
    deleteTree(kapt);
    for (String g : opt.getOrDefault("kapt-src", "").split(",")) {
      if (g.isBlank()) continue;
      PathMatcher m = FileSystems.getDefault().getPathMatcher("glob:" + g.trim());
      for (String name : included) if (m.matches(Paths.get(name))) {
        Path dst = kapt.resolve(name);
        Files.createDirectories(dst.getParent());
        Files.copy(out.resolve(name), dst);
      }
    }
  }

  // ---------- 2. AARs ----------
  record Aar(int idx, String name, Path file, String pkg, Path dir) {
    Path res() { return dir.resolve("res"); }
    Path rtxt() { return dir.resolve("R.txt"); }
  }

  static List<Aar> unpackAars() throws IOException {
    String list = Files.readString(Paths.get(opt.get("aars"))).trim();
    List<Path> files = list.isEmpty() ? List.of()
        : Arrays.stream(list.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    Path classes = target.resolve("classes"), resRoot = target.resolve("aar-res");
    // skip the work when the same AARs were unpacked before (stamp = list of path+size)
    String stamp = files.stream().map(f -> f + " " + f.toFile().length()).collect(Collectors.joining("\n"));
    Path stampFile = target.resolve("aar-res/.stamp");
    boolean fresh = Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.isDirectory(classes);
    if (!fresh) { deleteTree(resRoot); deleteTree(classes); }
    List<Aar> out = new ArrayList<>();
    Set<String> seenKotlinModules = new HashSet<>();
    int idx = 0;
    for (Path f : files) {
      // .../<group path>/<artifactId>/<version>/<artifactId>-<version>.aar
      String version = f.getParent().getFileName().toString(), artifact = f.getParent().getParent().getFileName().toString();
      String name = String.format("%03d-%s-%s", idx, artifact, version);
      Path dir = resRoot.resolve(name);
      String pkg;
      try (ZipFile z = new ZipFile(f.toFile())) {
        String mf = new String(z.getInputStream(z.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(mf);
        pkg = m.find() ? m.group(1) : null;
        if (!fresh) {
          for (ZipEntry e : Collections.list(z.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
              unpackJar(z.getInputStream(e), classes, artifact, seenKotlinModules);
            } else if (n.startsWith("res/") || n.equals("R.txt")) {
              Path dst = dir.resolve(n);
              Files.createDirectories(dst.getParent());
              try (InputStream in = z.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
            }
          }
        }
      }
      out.add(new Aar(idx++, name, f, pkg, dir));
    }
    if (!fresh) { Files.createDirectories(resRoot); Files.writeString(stampFile, stamp); }
    log((fresh ? "AARs unchanged, reused " : "AARs unpacked: ") + out.size());
    return out;
  }

  static void unpackJar(InputStream raw, Path classes, String artifact, Set<String> kotlinModules) throws IOException {
    ZipInputStream zin = new ZipInputStream(new BufferedInputStream(raw));
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)") || n.startsWith("META-INF/versions/")) continue;
      if (n.endsWith(".kotlin_module") && !kotlinModules.add(n)) {
        // two AARs with the same Kotlin module name (e.g. core_release): keep both, renamed
        n = n.replace("META-INF/", "META-INF/" + artifact + "__");
      }
      Path dst = classes.resolve(n);
      Files.createDirectories(dst.getParent());
      Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  // ---------- 3. framework symbols + res filter ----------
  static Set<String> frameworkSymbols() throws Exception {
    Path cache = target.resolve("aar-res/.framework-symbols");
    if (Files.exists(cache)) return new HashSet<>(Files.readAllLines(cache));
    Process p = new ProcessBuilder("aapt", "dump", "resources", opt.get("framework")).redirectErrorStream(true).start();
    Set<String> syms = new TreeSet<>();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z\\-]+)/([^:]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) syms.add(m.group(1) + "/" + m.group(2)); }
    }
    p.waitFor();
    Files.createDirectories(cache.getParent());
    Files.write(cache, syms);
    log("framework-res symbols: " + syms.size());
    return syms;
  }

  // FILTER: Debian's aapt is aapt1 (Android 10) and links against the API 29 framework-res.apk, while the
  // AARs were built for aapt2 and newer SDKs. Rewrites, per XML file (only files that change are rewritten):
  //  - values: <id name=x/>               -> <item type="id" name=x/>            (aapt2-only tag)
  //  - values: <dimen>30%</dimen>          -> <item type="dimen" format="fraction">  (aapt1: no fraction dimen)
  //  - values: <macro name=m>v</macro>     -> removed, every @macro/m replaced by v   (aapt2-only)
  //  - declare-styleable: duplicate <attr> entries dropped, format= dropped from android:X entries
  //    (aapt1 rejects both as "already defined")
  //  - other XML: @id/x -> @+id/x (aapt1 rejects forward references to ids defined later in the file)
  //  - declare-styleable: <attr name="android:X"/> with X unknown to API 29 (lStar) -> <attr name="android_X"/>,
  //    so the library's R field Styleable_android_X still exists (its code reads it) but never matches
  //  - <item name="android:X"> (X unknown) and values that reference unknown @android:... resources
  //    (e.g. @android:color/system_accent1_100 of API 31) are dropped
  //  - folders qualified -v30 and up that use API 30+ framework resources (material's values-v31, color-v31,
  //    values-v34: dynamic colors) are dropped whole: they reference API 31+ framework colors and each
  //    other; lower variants are used. Other -v30+ folders (material3's values-v30) are kept
  //  - other XML: android:X attributes unknown to API 29 dropped
  //  - inline <aapt:attr name="A"><child/></aapt:attr> (aapt2-only) -> child moved to its own file
  //    <type>/<file>__inline_N.xml and A="@<type>/<file>__inline_N" set on the parent
  //  Whatever this changes in the APP's own res is logged as "WARNING app res: ..." (e.g. a theme item
  //  android:windowOptOutEdgeToEdgeEnforcement, API 35, cannot be compiled by aapt1 and is dropped)
  static Set<String> FW;
  static Pattern FW_REF = Pattern.compile("[@?]android:(?:([a-z\\-]+)/)?([A-Za-z0-9_.]+)");
  static Pattern VER = Pattern.compile("-v(\\d+)(?:-|$)");
  static Map<String, String> macros = new HashMap<>();
  static int changedFiles, droppedDirs;
  static Set<String> renamedAttrs = new TreeSet<>();

  static boolean unknownRef(String v) {
    if (v == null) return false;
    Matcher m = FW_REF.matcher(v);
    while (m.find()) {
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (type.equals("id") || v.startsWith("@+")) continue;
      if (!FW.contains(type + "/" + m.group(2))) return true;
    }
    return false;
  }
  static Path appResRoot;
  static List<String> appWarnings = new ArrayList<>();
  // the filter silently adapts library res; changes to the app's own res are reported
  static void warnApp(Path f, String what) {
    if (appResRoot != null && f.startsWith(appResRoot)) appWarnings.add(appResRoot.relativize(f) + ": " + what);
  }
  static final Pattern ANY_FW = Pattern.compile("(?:[@?]android:(?:[a-z\\-]+/)?[A-Za-z0-9_.]+)|(?:android:[A-Za-z0-9_]+(?==))|(?:name=\"android:[A-Za-z0-9_]+\")");
  static boolean needsNewerFramework(Path dir) throws IOException {
    for (Path f : xmlFiles(dir)) {
      Matcher m = ANY_FW.matcher(Files.readString(f));
      while (m.find()) {
        String t = m.group();
        if (t.startsWith("name=")) { if (unknownAttr(t.substring(6, t.length() - 1))) return true; }
        else if (t.startsWith("@") || t.startsWith("?")) { if (unknownRef(t)) return true; }
        else if (!t.startsWith("android:id") && unknownAttr(t)) return true;
      }
    }
    return false;
  }
  static boolean unknownAttr(String qname) {
    return qname.startsWith("android:") && !FW.contains("attr/" + qname.substring(8));
  }

  static void filterRes(List<Aar> aars, Set<String> fw) throws Exception {
    FW = fw;
    Path appRes = target.resolve("app-res/res");
    deleteTree(appRes.getParent());
    copyTree(Paths.get(opt.get("res")), appRes);
    Files.createDirectories(appRes.resolve("values"));
    boolean aarsFresh = !Files.exists(target.resolve("aar-res/.filtered"));
    List<Path> roots = new ArrayList<>();
    roots.add(appRes);
    if (aarsFresh) for (Aar a : aars) if (Files.isDirectory(a.res())) roots.add(a.res());
    Pattern mp = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    for (Path r : roots) for (Path f : xmlFiles(r)) if (f.getParent().getFileName().toString().startsWith("values")) {
      Matcher m = mp.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    // resource folders for API 30+ that use framework resources API 29 lacks (material's values-v31,
    // color-v31, values-v34: dynamic colors, referencing each other) are dropped whole; the lower-version
    // variants are used. -v30+ folders without such references (material3's values-v30) are kept.
    appResRoot = appRes;
    for (Path r : roots) try (Stream<Path> s = Files.list(r)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher vm = VER.matcher(d.getFileName().toString());
        if (vm.find() && Integer.parseInt(vm.group(1)) > 29 && needsNewerFramework(d)) {
          warnApp(d, "folder dropped (uses API 30+ framework resources)");
          deleteTree(d); droppedDirs++;
        }
      }
    }
    for (Path r : roots) for (Path f : xmlFiles(r)) filterFile(dbf, f);
    for (String w : appWarnings) log("WARNING app res: " + w);
    Path renamedFile = target.resolve("aar-res/.renamed-attrs");
    if (aarsFresh) { Files.write(renamedFile, renamedAttrs); Files.writeString(target.resolve("aar-res/.filtered"), ""); }
    else renamedAttrs.addAll(Files.readAllLines(renamedFile));
    // one definition for each renamed attr (a styleable entry needs a defined attr)
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String n : renamedAttrs)
      sb.append("  <attr name=\"").append(n).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
    Files.writeString(appRes.resolve("values/zz_android_compat_attrs.xml"), sb.append("</resources>\n"));
    log("res filter: " + droppedDirs + " -v30+ folders dropped, " + changedFiles + " files rewritten, " + macros.size() + " macros expanded");
  }

  static List<Path> xmlFiles(Path root) throws IOException {
    try (Stream<Path> s = Files.walk(root)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
  }

  static void filterFile(javax.xml.parsers.DocumentBuilderFactory dbf, Path f) throws Exception {
    String text = Files.readString(f);
    String orig = text;
    for (var e : macros.entrySet()) text = text.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
        .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
    org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    String dir = f.getParent().getFileName().toString();
    Matcher vm = VER.matcher(dir);
    int api = vm.find() ? Integer.parseInt(vm.group(1)) : 0;
    boolean changed = !text.equals(orig);
    org.w3c.dom.Element root = doc.getDocumentElement();
    if (dir.startsWith("values")) {
      for (org.w3c.dom.Element e : children(root)) {
        switch (e.getTagName()) {
          case "macro" -> { root.removeChild(e); changed = true; }
          case "id" -> {
            org.w3c.dom.Element it = doc.createElement("item");
            it.setAttribute("type", "id"); it.setAttribute("name", e.getAttribute("name"));
            root.replaceChild(it, e); changed = true;
          }
          case "declare-styleable" -> {
            Set<String> seen = new HashSet<>();
            for (org.w3c.dom.Element a : children(e)) {
              String n = a.getAttribute("name");
              if (!seen.add(n)) { e.removeChild(a); changed = true; }
              else if (unknownAttr(n)) { warnApp(f, "styleable " + e.getAttribute("name") + ": " + n + " (API 30+) renamed " + n.replace(':', '_'));
                a.setAttribute("name", n.replace(':', '_')); renamedAttrs.add(n.replace(':', '_')); changed = true; }
              else if (n.startsWith("android:") && a.hasAttribute("format")) { a.removeAttribute("format"); changed = true; }
            }
          }
          case "style" -> {
            for (org.w3c.dom.Element it : children(e))
              if (unknownAttr(it.getAttribute("name")) || unknownRef(it.getTextContent())) {
                warnApp(f, "style " + e.getAttribute("name") + ": <item name=\"" + it.getAttribute("name") + "\"> dropped (API 30+)");
                e.removeChild(it); changed = true;
              }
            if (unknownRef(e.getAttribute("parent"))) { warnApp(f, "style " + e.getAttribute("name") + " dropped (API 30+ parent)"); root.removeChild(e); changed = true; }
          }
          case "dimen" -> {
            if (e.getTextContent().trim().endsWith("%")) {
              org.w3c.dom.Element it = doc.createElement("item");
              it.setAttribute("type", "dimen"); it.setAttribute("format", "fraction");
              it.setAttribute("name", e.getAttribute("name")); it.setTextContent(e.getTextContent());
              root.replaceChild(it, e); changed = true;
            }
          }
          default -> { if (unknownRef(e.getTextContent())) { warnApp(f, e.getTagName() + " " + e.getAttribute("name") + " dropped (API 30+ reference)"); root.removeChild(e); changed = true; } }
        }
      }
    } else {
      List<org.w3c.dom.Element> all = new ArrayList<>();
      collect(root, all);
      boolean unknownInHighApi = false;
      int inline = 0;
      for (org.w3c.dom.Element e : all) {
        if (e.getTagName().equals("aapt:attr")) {
          org.w3c.dom.Element parent = (org.w3c.dom.Element) e.getParentNode();
          org.w3c.dom.Element child = children(e).get(0);
          String base = f.getFileName().toString().replace(".xml", "") + "__inline_" + (inline++);
          String type = dir.replaceFirst("-.*", "");
          org.w3c.dom.Document nd = dbf.newDocumentBuilder().newDocument();
          org.w3c.dom.Element copy = (org.w3c.dom.Element) nd.importNode(child, true);
          copy.setAttribute("xmlns:android", "http://schemas.android.com/apk/res/android");
          nd.appendChild(copy);
          Path nf = f.resolveSibling(base + ".xml");
          write(nd, nf);
          filterFile(dbf, nf);
          parent.setAttribute(e.getAttribute("name"), "@" + type + "/" + base);
          parent.removeChild(e);
          changed = true;
          continue;
        }
        org.w3c.dom.NamedNodeMap at = e.getAttributes();
        for (int i = at.getLength() - 1; i >= 0; i--) {
          org.w3c.dom.Attr a = (org.w3c.dom.Attr) at.item(i);
          if (unknownAttr(a.getName())) { warnApp(f, "<" + e.getTagName() + "> " + a.getName() + " dropped (API 30+)"); e.removeAttribute(a.getName()); changed = true; }
          else if (a.getValue().startsWith("@id/")) { a.setValue("@+id/" + a.getValue().substring(4)); changed = true; }
          else if (unknownRef(a.getValue())) {
            if (api > 29) unknownInHighApi = true; else { warnApp(f, "<" + e.getTagName() + "> " + a.getName() + "=" + a.getValue() + " dropped (API 30+ reference)"); e.removeAttribute(a.getName()); changed = true; }
          }
        }
      }
      if (unknownInHighApi) { warnApp(f, "file dropped (API 30+ references)"); Files.delete(f); changedFiles++; return; }
    }
    if (changed) { write(doc, f); changedFiles++; }
  }

  static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
    List<org.w3c.dom.Element> r = new ArrayList<>();
    for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element el) r.add(el);
    return r;
  }
  static void collect(org.w3c.dom.Element e, List<org.w3c.dom.Element> out) {
    out.add(e);
    for (org.w3c.dom.Element c : children(e)) collect(c, out);
  }
  static void write(org.w3c.dom.Document d, Path f) throws Exception {
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
    try (OutputStream o = Files.newOutputStream(f)) {
      t.transform(new javax.xml.transform.dom.DOMSource(d), new javax.xml.transform.stream.StreamResult(o));
    }
  }
  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path d = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(d); else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String inputStamp() throws IOException {
    StringBuilder sb = new StringBuilder();
    List<Path> inputs = new ArrayList<>(List.of(Paths.get(opt.get("manifest")), Paths.get(opt.get("aars")),
        Paths.get(opt.get("framework")), Paths.get(opt.get("basedir"), "tools/AndroidPrep.java")));
    try (Stream<Path> s = Files.walk(Paths.get(opt.get("res")))) { s.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
    Path assets = Paths.get(opt.get("basedir"), "src/main/assets");
    if (Files.isDirectory(assets)) try (Stream<Path> s = Files.walk(assets)) { s.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
    for (Path p : inputs) sb.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p)).append('\n');
    sb.append(Files.readString(Paths.get(opt.get("aars"))));
    return sb.toString();
  }

  // ---------- 3b. manifest merge ----------
  // Like AGP's manifest merger, reduced to what Robolectric needs: the library manifests' <application>
  // children (providers such as androidx.startup's InitializationProvider and FirebaseInitProvider, services
  // with the ComponentDiscoveryService meta-data Firebase finds its components by, activities, receivers,
  // meta-data, uses-library), their <uses-permission>/<permission>/<uses-feature>, and <application>
  // attributes the app does not set (core's appComponentFactory). Same element (tag + android:name) in
  // several manifests: one element, attributes and children (meta-data by name, intent-filters by content)
  // unioned; the app wins, then libraries in dependency order. tools:node="remove" (app or library) drops
  // the element. ${applicationId} -> app package, relative class names qualified with the library package,
  // tools:* stripped, android: attributes unknown to API 29 dropped (aapt1 compiles the result, and
  // Robolectric reads its PackageManager data from the binary manifest in resources.ap_).
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android", TOOLS_NS = "http://schemas.android.com/tools";

  static Path mergedManifest() { return target.resolve("robolectric/AndroidManifest.xml"); }

  static void mergeManifests(List<Aar> aars) throws Exception {
    javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    org.w3c.dom.Document app = dbf.newDocumentBuilder().parse(Paths.get(opt.get("manifest")).toFile());
    org.w3c.dom.Element root = app.getDocumentElement();
    String appPkg = root.getAttribute("package");
    org.w3c.dom.Element appl = children(root).stream().filter(e -> e.getTagName().equals("application")).findFirst().orElse(null);
    if (appl == null) { appl = app.createElement("application"); root.appendChild(appl); }
    Set<String> removed = new HashSet<>();
    qualify(root, appPkg, appPkg, removed, "");
    int merged = 0;
    for (Aar a : aars) {
      String text;
      try (ZipFile z = new ZipFile(a.file().toFile())) {
        text = new String(z.getInputStream(z.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8);
      }
      org.w3c.dom.Element lib = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(
          text.replace("${applicationId}", appPkg).getBytes(StandardCharsets.UTF_8))).getDocumentElement();
      qualify(lib, a.pkg() == null ? appPkg : a.pkg(), appPkg, removed, "");
      boolean used = false;
      for (org.w3c.dom.Element e : children(lib)) {
        switch (e.getTagName()) {
          case "uses-permission", "uses-permission-sdk-23", "permission", "uses-feature" -> used |= mergeInto(root, e, "");
          case "application" -> {
            for (org.w3c.dom.Attr at : attrs(e))
              if (ANDROID_NS.equals(at.getNamespaceURI()) && !appl.hasAttributeNS(ANDROID_NS, at.getLocalName())) {
                appl.setAttributeNS(ANDROID_NS, "android:" + at.getLocalName(), at.getValue()); used = true;
              }
            for (org.w3c.dom.Element c : children(e)) used |= mergeInto(appl, c, "application/");
          }
          default -> { }   // uses-sdk, queries, instrumentation: not needed under Robolectric
        }
      }
      if (used) merged++;
    }
    dropRemoved(root, removed, "");
    stripForAapt(root);
    Files.createDirectories(mergedManifest().getParent());
    write(app, mergedManifest());
    log("manifest: merged " + merged + " library manifests into " + mergedManifest());
  }

  static List<org.w3c.dom.Attr> attrs(org.w3c.dom.Element e) {
    List<org.w3c.dom.Attr> r = new ArrayList<>();
    org.w3c.dom.NamedNodeMap m = e.getAttributes();
    for (int i = 0; i < m.getLength(); i++) r.add((org.w3c.dom.Attr) m.item(i));
    return r;
  }

  static String key(org.w3c.dom.Element e) {
    if (e.getTagName().equals("application") || e.getTagName().equals("manifest")) return e.getTagName();
    String n = e.getAttributeNS(ANDROID_NS, "name");
    if (!n.isEmpty()) return e.getTagName() + "|" + n;
    // no name (intent-filter, ...): by content
    StringBuilder sb = new StringBuilder(e.getTagName());
    List<org.w3c.dom.Attr> at = attrs(e);
    at.sort(Comparator.comparing(org.w3c.dom.Attr::getName));
    for (org.w3c.dom.Attr x : at) if (!TOOLS_NS.equals(x.getNamespaceURI())) sb.append(' ').append(x.getName()).append('=').append(x.getValue());
    List<String> kids = new ArrayList<>();
    for (org.w3c.dom.Element c : children(e)) kids.add(key(c));
    Collections.sort(kids);
    return sb.append(kids).toString();
  }

  // full class names, ${applicationId}, and the tools:node="remove" keys (path-qualified)
  static void qualify(org.w3c.dom.Element e, String pkg, String appPkg, Set<String> removed, String path) {
    for (org.w3c.dom.Element c : children(e)) {
      String tag = c.getTagName();
      if (Set.of("activity", "activity-alias", "service", "receiver", "provider", "application").contains(tag)) {
        for (String attr : List.of("name", "targetActivity", "backupAgent")) {
          String n = c.getAttributeNS(ANDROID_NS, attr);
          if (n.startsWith(".")) c.setAttributeNS(ANDROID_NS, "android:" + attr, pkg + n);
          else if (!n.isEmpty() && !n.contains(".") && !n.contains("$")) c.setAttributeNS(ANDROID_NS, "android:" + attr, pkg + "." + n);
        }
      }
      String p = path + key(c);
      if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) removed.add(p);
      qualify(c, pkg, appPkg, removed, p + "/");
    }
  }

  // merges e into parent: new element -> deep copy, same key -> attributes and children unioned
  static boolean mergeInto(org.w3c.dom.Element parent, org.w3c.dom.Element e, String path) {
    String k = key(e);
    for (org.w3c.dom.Element have : children(parent)) {
      if (!key(have).equals(k)) continue;
      boolean changed = false;
      for (org.w3c.dom.Attr at : attrs(e))
        if (at.getNamespaceURI() != null && !at.getNamespaceURI().equals("http://www.w3.org/2000/xmlns/")
            && !have.hasAttributeNS(at.getNamespaceURI(), at.getLocalName())) {
          have.setAttributeNS(at.getNamespaceURI(), at.getName(), at.getValue()); changed = true;
        }
      for (org.w3c.dom.Element c : children(e)) changed |= mergeInto(have, c, path + k + "/");
      return changed;
    }
    parent.appendChild(parent.getOwnerDocument().importNode(e, true));
    return true;
  }

  static void dropRemoved(org.w3c.dom.Element e, Set<String> removed, String path) {
    for (org.w3c.dom.Element c : children(e)) {
      String p = path + key(c);
      if (removed.contains(p)) { e.removeChild(c); continue; }
      dropRemoved(c, removed, p + "/");
    }
  }

  static void stripForAapt(org.w3c.dom.Element e) {
    for (org.w3c.dom.Attr at : attrs(e)) {
      if (TOOLS_NS.equals(at.getNamespaceURI()) || TOOLS_NS.equals(at.getValue())) e.removeAttributeNode(at);
      else if (ANDROID_NS.equals(at.getNamespaceURI()) && !FW.contains("attr/" + at.getLocalName())) e.removeAttributeNode(at);
    }
    for (org.w3c.dom.Element c : children(e)) stripForAapt(c);
  }

  // ---------- 4. aapt ----------
  static void runAapt(List<Aar> aars) throws Exception {
    Path gen = target.resolve("generated-sources/r"), rob = target.resolve("robolectric");
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(rob);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", mergedManifest().toString(), "-I", opt.get("framework"),
        "-J", gen.toString(), "-F", rob.resolve("resources.ap_").toString(),
        "--output-text-symbols", rob.toString()));
    // the code imports R from several packages of the one app module: each gets a copy of the app's table
    if (opt.containsKey("extra-r-packages")) { cmd.add("--extra-packages"); cmd.add(opt.get("extra-r-packages")); }
    cmd.add("-S"); cmd.add(target.resolve("app-res/res").toString());
    // the app's assets (fonts loaded by file name) go into the same apk
    Path assets = Paths.get(opt.get("basedir"), "src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Aar a : aars) if (Files.isDirectory(a.res())) { cmd.add("-S"); cmd.add(a.res().toString()); }
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String outp = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    Files.writeString(rob.resolve("aapt.log"), String.join(" ", cmd) + "\n" + outp);
    if (rc != 0) { System.out.println(outp); throw new IllegalStateException("aapt failed (rc " + rc + "), see " + rob.resolve("aapt.log")); }
    log("aapt: R.java + " + rob.resolve("resources.ap_"));
  }

  // ---------- 5. library R classes ----------
  // Like AGP: each library package gets an R class holding just the symbols of its own R.txt, with the
  // values aapt gave them in the app (aapt1's --extra-packages would copy the whole table ~70 times).
  static void writeLibraryRs(List<Aar> aars) throws IOException {
    String appPkg = appPackage();
    Map<String, String> app = new HashMap<>();   // "type name" -> "javaType value"
    for (String l : Files.readAllLines(target.resolve("robolectric/R.txt"))) {
      String[] p = l.split(" ", 4);
      if (p.length == 4) app.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>();  // pkg -> type -> name -> decl
    int missing = 0;
    for (Aar a : aars) {
      if (a.pkg() == null || a.pkg().equals(appPkg)) continue;
      var types = byPkg.computeIfAbsent(a.pkg(), k -> new TreeMap<>());
      if (!Files.exists(a.rtxt())) continue;   // old AAR without R.txt (rxandroid 1.2.1): empty R, like AGP
      for (String l : Files.readAllLines(a.rtxt())) {
        String[] p = l.split(" ", 4);
        if (p.length < 4) continue;
        String v = app.get(p[1] + " " + p[2]);
        if (v == null) { missing++; v = p[0] + " " + (p[0].equals("int[]") ? "{ }" : "0"); }
        types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
      }
    }
    Path gen = target.resolve("generated-sources/r");
    for (var e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("/* generated by tools/AndroidPrep.java from the AAR's R.txt */\npackage ")
          .append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (var f : t.getValue().entrySet()) {
          String[] jv = f.getValue().split(" ", 2);
          sb.append("    public static final ").append(jv[0]).append(' ').append(f.getKey()).append(" = ")
            .append(jv[0].equals("int[]") ? jv[1].replace("{", "{").trim() : jv[1]).append(";\n");
        }
        sb.append("  }\n");
      }
      Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.append("}\n"));
    }
    log("library R classes: " + byPkg.size() + (missing > 0 ? " (" + missing + " symbols not in the app table, set to 0)" : ""));
  }

  static String appPackage() throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Paths.get(opt.get("manifest"))));
    if (!m.find()) throw new IllegalStateException("no package= in " + opt.get("manifest"));
    return m.group(1);
  }

  // ---------- 6. Robolectric config ----------
  static void writeTestConfig() throws IOException {
    String mf = Files.readString(Paths.get(opt.get("manifest")));
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(mf);
    m.find();
    Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(f.getParent());
    Files.writeString(f, "android_merged_manifest=" + mergedManifest().toAbsolutePath() + "\n"
        + "android_resource_apk=" + target.resolve("robolectric/resources.ap_").toAbsolutePath() + "\n"
        + "android_custom_package=" + m.group(1) + "\n");
    log("wrote " + f);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    Files.walkFileTree(p, new SimpleFileVisitor<>() {
      @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
      @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
    });
  }
}
