/*
 * Builds Android resources with aapt1 for an app plus unpacked AAR libraries, producing R sources,
 * a packaged resource file and a test properties file. main first reads the framework's public
 * attr names from an aapt dump, orders the library dirs and collects the packages that need an R
 * class. It then rewrites every res file into a work dir (fixValues for values XML, fixXml for
 * other XML, a plain copy otherwise) and runs aapt package with one -S per dir. The static macros
 * map, the attr sets and the support flag are shared by the rewrite helpers, so fwAttrs and macros
 * must be filled before any file is rewritten. Afterwards it strips javadoc from R.java, writes
 * alias R classes and stores test_config.properties.
 */
import java.io.*; import java.nio.file.*; import java.util.*; import java.util.regex.*; import java.util.stream.*;
import java.util.zip.*; import javax.xml.parsers.DocumentBuilderFactory; import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource; import javax.xml.transform.stream.StreamResult; import org.w3c.dom.*;
/** aapt1 + API-29 framework-res on app res + exploded AARs: R.java, resources.ap_, test_config.properties.
 *  usage: java AarRes.java BASEDIR AARS_DIR TARGET_DIR FRAMEWORK_RES_APK [MAX_API=29] [EXTRA_R_PACKAGES a:b:c] */
public class AarRes {
  /**
   * Macro name to trimmed text, gathered from the values files of every res dir before any
   * rewrite, so a library's macro also resolves in app files; a later duplicate name overwrites an
   * earlier one.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * fwAttrs holds android attr names found in the framework dump; missing gathers the android
   * attrs that were dropped or renamed, for the log line; standIns holds those kept in styleables
   * under an android_ prefix.
   */
  static Set<String> fwAttrs = new HashSet<>(), missing = new TreeSet<>(), standIns = new TreeSet<>();
  static boolean support;                          // the dir being fixed is the old support library's
  public static void main(String[] a) throws Exception {
    Path base = Paths.get(a[0]), aars = Paths.get(a[1]), target = Paths.get(a[2]);
    // a[0] to a[3] are required; MAX_API defaults to 29 when a[4] is absent.
    String fw = a[3]; int maxApi = a.length > 4 ? Integer.parseInt(a[4]) : 29;
    Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res"),
        assets = base.resolve("src/main/assets"), work = target.resolve("aapt-res"),
        rOut = target.resolve("generated-sources/aapt"), apk = target.resolve("resources.ap_"),
        cfgDir = target.resolve("generated-test-resources/aapt/com/android/tools");
    // Deleting in reverse sorted path order removes children before their parent directory; cfgDir
    // is only recreated, never emptied.
    for (Path p : List.of(work, rOut)) if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) {
      s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    for (Path p : List.of(work, rOut, cfgDir)) Files.createDirectories(p);
    String appPkg = pkg(manifest);
    // stderr is merged into stdout, and readAllBytes reads until the dump's output stream ends.
    Process d = new ProcessBuilder("aapt", "dump", "resources", fw).redirectErrorStream(true).start();
    Matcher fm = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000")
        .matcher(new String(d.getInputStream().readAllBytes()));
    while (fm.find()) fwAttrs.add(fm.group(1));
    List<Path> libs;                               // androidx & co first, old support library last (first -S wins)
    try (Stream<Path> s = Files.list(aars)) {
      // Sort key 1 for support or arch AARs and 0 otherwise, then the path string, so
      // "androidx.core..." comes before "com.android.support.appcompat...".
      libs = s.filter(p -> Files.exists(p.resolve("AndroidManifest.xml"))).sorted(Comparator.comparing(
          (Path p) -> p.getFileName().toString().matches("(com\\.android\\.support|android\\.arch)\\..*") ? 1 : 0)
          .thenComparing(Path::toString)).collect(Collectors.toList()); }
    Set<String> rPkgs = new TreeSet<>(); List<Path> resDirs = new ArrayList<>(List.of(appRes)); // R: AARs with res + R their bytecode uses
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      // A res dir counts only if it has at least one entry, and then its manifest package also
      // gets an R class.
      if (Files.isDirectory(res) && res.toFile().list().length > 0) { resDirs.add(res); rPkgs.add(pkg(lib.resolve("AndroidManifest.xml"))); }
      // Depth 2 reaches both lib/classes.jar and jars one folder down.
      try (Stream<Path> js = Files.walk(lib, 2)) { for (Path jar : js.filter(p -> p.toString().endsWith(".jar")).toArray(Path[]::new))
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
          for (ZipEntry e; (e = z.getNextEntry()) != null; ) if (e.getName().endsWith(".class")) {
            // ISO-8859-1 maps each byte to one char, so internal names such as "a/b/R$string" in
            // the class bytes match and give package "a.b".
            Matcher m = Pattern.compile("([\\w/]+)/R\\$[a-z]+").matcher(new String(z.readAllBytes(), "ISO-8859-1"));
            while (m.find()) rPkgs.add(m.group(1).replace('/', '.')); } } }
    }
    if (a.length > 5) rPkgs.addAll(List.of(a[5].split(":")));
    // The app's own R is always generated, and android's comes from the framework jar.
    rPkgs.remove(appPkg); rPkgs.remove("android");
    // All macros are collected from every dir up front, because fixXml and fixValues inline them
    // while rewriting.
    for (Path res : resDirs) for (Path f : files(res, true)) {
      NodeList ms = parse(f).getElementsByTagName("macro");
      for (int i = 0; i < ms.getLength(); i++) macros.put(((Element) ms.item(i)).getAttribute("name"), ms.item(i).getTextContent().trim()); }
    Set<String> defined = new HashSet<>(), ids = new TreeSet<>();
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", work.resolve("AndroidManifest.xml").toString(), "-I", fw, "-J", rOut.toString(), "-F", apk.toString()));
    for (Path res : resDirs) {
      if (!Files.isDirectory(res)) continue;
      // The app's output dir is named "0-app" and each library's after its AAR dir. Attrs defined
      // in this dir go into mine and join defined only after the whole dir, so files of one
      // library never treat each other's attrs as earlier definitions.
      Path out = work.resolve(res == appRes ? "0-app" : res.getParent().getFileName().toString()); Set<String> mine = new HashSet<>();
      support = res != appRes && res.getParent().getFileName().toString().matches("(com\\.android\\.support|android\\.arch)\\..*");
      for (Path f : files(res, false)) {
        String dir = f.getParent().getFileName().toString();
        Matcher v = Pattern.compile("-v(\\d+)$").matcher(dir);
        // Only dir names ending in -vN are checked; with maxApi 29, "values-v31" is skipped and
        // "values-v21" kept.
        if (v.find() && Integer.parseInt(v.group(1)) > maxApi) continue;   // values-v31, color-v31, ...
        Path o = out.resolve(dir).resolve(f.getFileName().toString()); Files.createDirectories(o.getParent());
        if (!f.toString().endsWith(".xml")) Files.copy(f, o);
        else if (dir.startsWith("values")) write(fixValues(parse(f), defined, mine), o);
        else {
          // Every @+id in layouts and other XML is collected here and later declared in the
          // zz-extra dir.
          String s = Files.readString(f); Matcher m = Pattern.compile("@\\+id/([\\w.]+)").matcher(s);
          while (m.find()) ids.add(m.group(1));
          Files.writeString(o, fixXml(s)); }
      }
      defined.addAll(mine); cmd.addAll(List.of("-S", out.toString()));
    }
    // every @+id up front (aapt1 rejects forward @id/x refs); stand-ins for android attrs framework-res lacks
    StringBuilder sb = new StringBuilder("<resources>\n");
    for (String n : standIns) sb.append("<attr name=\"android_").append(n).append("\"/>\n");
    for (String n : ids) sb.append("<item type=\"id\" name=\"").append(n).append("\"/>\n");
    Files.createDirectories(work.resolve("zz-extra/values"));
    Files.writeString(work.resolve("zz-extra/values/values.xml"), sb.append("</resources>\n"));
    cmd.addAll(List.of("-S", work.resolve("zz-extra").toString()));
    // The manifest goes through fixXml as well, so its macros are inlined and unknown android
    // attrs dropped.
    Files.writeString(work.resolve("AndroidManifest.xml"), fixXml(Files.readString(manifest)));
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    if (!rPkgs.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", rPkgs)));
    System.out.println("[aapt] " + (resDirs.size() - 1) + " AAR res dirs, R for " + appPkg + " + " + rPkgs.size()
        + " packages; android attrs not in framework-res: " + missing);
    // A non-zero aapt exit throws with the full command in the message.
    if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException("aapt failed: " + cmd);
    try (Stream<Path> rs = Files.walk(rOut)) {     // drop aapt's javadoc: R.java gets 5x smaller
      for (Path r : rs.filter(f -> f.endsWith("R.java")).toArray(Path[]::new))
        Files.writeString(r, Files.readString(r).replaceAll("(?s)/\\*\\*.*?\\*/\\s*", "")); }
    Path aliases = base.resolve("app/tools/r-aliases.txt");   // R under other names: "pkg.Class kind Nested=kind ..."
    if (Files.exists(aliases)) {
      Map<String, String> kinds = new HashMap<>();
      // Relies on aapt's four-space indentation of nested classes; each body is stored by kind
      // name, such as "string".
      Matcher km = Pattern.compile("(?s)\n    public static final class (\\w+) \\{(.*?)\n    \\}")
          .matcher(Files.readString(rOut.resolve(appPkg.replace('.', '/') + "/R.java")));
      while (km.find()) kinds.put(km.group(1), km.group(2));
      for (String line : Files.readAllLines(aliases)) {
        // Line format example: "com.x.R string Foo=id" gives class com.x.R with the string fields
        // at top level and a nested class Foo holding the id body. Blank lines split to one empty
        // word and are skipped, as are lines starting with #.
        String[] w = line.trim().split("\\s+"); if (w.length < 2 || w[0].startsWith("#")) continue;
        int dot = w[0].lastIndexOf('.');
        StringBuilder j = new StringBuilder("package " + w[0].substring(0, dot) + ";\npublic final class " + w[0].substring(dot + 1) + " {");
        Set<String> top = new HashSet<>();             // several top kinds: the first kind holding a name gives it
        for (int i = 1; i < w.length; i++) {
          // A kind missing from the app R yields an empty body, so an empty nested class or no
          // fields.
          String[] nk = w[i].split("="); String body = kinds.getOrDefault(nk[nk.length - 1], "");
          if (nk.length > 1) { j.append("\n  public static final class " + nk[0] + " {" + body + "\n  }"); continue; }
          Matcher f = Pattern.compile("(?s)\\s*public static final int(?:\\[\\])? (\\w+)\\s*=.*?;").matcher(body);
          // A field name already added from an earlier top-level kind is skipped, so the first
          // kind listed wins.
          while (f.find()) if (top.add(f.group(1))) j.append(f.group()); }
        Path out = rOut.resolve(w[0].replace('.', '/') + ".java"); Files.createDirectories(out.getParent());
        Files.writeString(out, j.append("\n}\n")); } }
    Properties cfg = new Properties(); cfg.setProperty("android_custom_package", appPkg);
    cfg.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    cfg.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    if (Files.isDirectory(assets)) cfg.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    try (Writer w = Files.newBufferedWriter(cfgDir.resolve("test_config.properties"))) { cfg.store(w, null); }
  }
  /**
   * Takes the first package="..." match anywhere in the manifest text and throws if there is none.
   */
  static String pkg(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package= in " + manifest); return m.group(1);
  }
  static List<Path> files(Path res, boolean valuesOnly) throws IOException {
    if (!Files.isDirectory(res)) return List.of();
    try (Stream<Path> s = Files.walk(res, 2)) {
      return s.filter(f -> Files.isRegularFile(f) && (!valuesOnly || (f.getParent().getFileName().toString()
          .startsWith("values") && f.toString().endsWith(".xml")))).sorted().collect(Collectors.toList()); }
  }
  static String macros(String s) {
    // Up to ten passes expand macros that refer to other macros; references still left after that
    // stay in the text. An unknown macro name throws NullPointerException with the reference as
    // its message.
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s); StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(Objects.requireNonNull(macros.get(m.group(1)), m.group())));
      s = m.appendTail(sb).toString(); }
    return s;
  }
  /** layouts, drawables, colors, manifest: inline @macro/, drop android:X="..." unknown to framework-res */
  static String fixXml(String s) {
    // The whitespace before a dropped attribute is removed with it; values are matched up to the
    // next double quote.
    Matcher m = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"").matcher(macros(s)); StringBuilder sb = new StringBuilder();
    while (m.find()) {
      boolean keep = fwAttrs.contains(m.group(1)); if (!keep) missing.add(m.group(1));
      m.appendReplacement(sb, keep ? Matcher.quoteReplacement(m.group()) : ""); }
    return m.appendTail(sb).toString();
  }
  static Document fixValues(Document d, Set<String> defined, Set<String> mine) {
    Element root = d.getDocumentElement();
    // kids returns a copied list, so removing or replacing children does not disturb the loop.
    for (Element e : kids(root)) {
      String tag = e.getTagName(), v = e.getTextContent().trim();
      // Macro definitions are removed since their text already sits in the macros map.
      if (tag.equals("macro")) root.removeChild(e);
      else if (tag.equals("id")) root.replaceChild(item(d, e, "id", null), e);          // aapt1: <item type="id">
      else if (tag.equals("dimen") && (v.endsWith("%") || v.matches("-?[0-9.]+")))        // 30% / 0.5 as a dimen
        root.replaceChild(item(d, e, "dimen", v.endsWith("%") ? "fraction" : "float"), e);
      else if (tag.equals("attr")) fixAttr(root, e, defined, mine, false);
      else if (tag.equals("declare-styleable")) { for (Element at : kids(e)) fixAttr(e, at, defined, mine, true); }
      else if (tag.equals("style")) for (Element it : kids(e)) {
        String n = it.getAttribute("name");
        // substring(8) cuts the "android:" prefix.
        if (n.startsWith("android:") && !fwAttrs.contains(n.substring(8))) { missing.add(n.substring(8)); e.removeChild(it); }
        // a support style's item naming a support class (viewInflaterClass) would merge into androidx's same-named
        // theme (Base.V7.Theme.AppCompat): one appcompat stack runs, androidx's default inflater is meant
        else if (support && it.getTextContent().trim().startsWith("android.support.")) e.removeChild(it); }
    }
    // After the structural changes, macro references are inlined in the text nodes of every
    // descendant element; text directly under the root is not visited.
    NodeList all = root.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++)
      for (Node c = all.item(i).getFirstChild(); c != null; c = c.getNextSibling())
        if (c.getNodeType() == Node.TEXT_NODE) c.setNodeValue(macros(c.getNodeValue()));
    return d;
  }
  /**
   * Example: dimen "x" with text 30% becomes an item with type dimen, name x, format fraction and
   * text 30%; for an id, format is null, so the item gets neither format nor text.
   */
  static Element item(Document d, Element from, String type, String format) {
    Element item = d.createElement("item"); item.setAttribute("type", type); item.setAttribute("name", from.getAttribute("name"));
    if (format != null) { item.setAttribute("format", format); item.setTextContent(from.getTextContent().trim()); }
    return item;
  }
  /**
   * An android attr is never redefined: known ones are reduced to a reference, unknown ones are
   * removed at top level or renamed android_X inside a styleable. A name defined by an earlier dir
   * is only referenced. Any other attr with a format or children is recorded in mine as defined
   * here.
   */
  static void fixAttr(Element parent, Element at, Set<String> defined, Set<String> mine, boolean inStyleable) {
    String n = at.getAttribute("name");
    if (n.startsWith("android:")) {                // never (re)define a framework attr
      strip(at); String bare = n.substring(8); if (fwAttrs.contains(bare)) return;
      missing.add(bare);                           // android:lStar (API 31): keep R.styleable.X_android_lStar
      if (inStyleable) { at.setAttribute("name", "android_" + bare); standIns.add(bare); } else parent.removeChild(at);
    } else if (defined.contains(n)) {              // defined by an earlier library (androidx): only reference it
      if (inStyleable) strip(at); else parent.removeChild(at);
    } else if (at.hasAttribute("format") || !kids(at).isEmpty()) mine.add(n);
  }
  /**
   * Removes the format and every child, such as enum or flag values, leaving a bare reference.
   */
  static void strip(Element at) { at.removeAttribute("format"); while (at.getFirstChild() != null) at.removeChild(at.getFirstChild()); }
  static List<Element> kids(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
    return l;
  }
  /**
   * The default factory is not namespace-aware, so names like "android:foo" are read as plain
   * attribute text.
   */
  static Document parse(Path f) throws Exception { return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile()); }
  static void write(Document d, Path o) throws Exception { TransformerFactory.newInstance().newTransformer().transform(new DOMSource(d), new StreamResult(o.toFile())); }
}
