// Single-file Java program (run: java tools/AarPrep.java <basedir>), called by Maven in generate-sources.
//
// Input : target/aar/main/*.aar and target/aar/test/*.aar (copied there by maven-dependency-plugin),
//         src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional).
// Output: target/classes       <- every AAR's classes.jar (+ libs/*.jar) unpacked, plus compiled R classes
//         target/test-classes  <- the same for test-scoped AARs (androidx.test:monitor, ...),
//                                 plus com/android/tools/test_config.properties for Robolectric
//         target/generated-sources/r  <- R.java of the app and of every library package (kept for reading)
//         target/resources.ap_ <- the resource APK (resources.arsc + compiled XML + manifest) for Robolectric
//
// Debian's aapt is aapt v1 (Android 10) and framework-res.apk is API 29. AAR resources are written for aapt2,
// so they are rewritten on the way (see fixValues / fixXml / inlineAaptAttrs).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state is static and filled in order by main. readFramework must run before any AAR is
 * unpacked, because unpackAar reads maxApi and the rewrites read fwAttrs. collectMacros must also
 * see every library before fixResTree expands macros in any of them.
 */
public class AarPrep {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static Path base, target;
    /**
     * The aapt binary and the framework-res.apk path can be overridden with the aapt and framework
     * system properties; otherwise aapt is looked up on PATH.
     */
    static String aapt = System.getProperty("aapt", "aapt");
    static String framework = System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");
    /**
     * This is the version code of framework-res.apk, used as the highest API level; unpackAar
     * drops resource folders with a larger -vNN qualifier.
     */
    static int maxApi;
    /**
     * Holds the names, without the android: prefix, of every attr framework-res declares; the
     * rewrites drop or rename any android: attribute outside this set.
     */
    static Set<String> fwAttrs = new HashSet<>();
    /**
     * Maps each macro name to its body, gathered from all library values folders. When two
     * libraries define the same name, the one read later in sorted order wins.
     */
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        // With no argument, the current directory is the project base.
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = base.resolve("target");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path resRoot = target.resolve("aar-res");
        Path stamp = target.resolve("aar-prep.stamp");
        // All work is skipped when the stamp is newer than every input and the Robolectric config
        // still exists, so a missing config forces a rerun even when the stamp is fresh.
        if (upToDate(stamp, base.resolve("src/main/res"), base.resolve("src/main/assets"), base.resolve("src/main/AndroidManifest.xml"),
                target.resolve("aar"), base.resolve("tools/AarPrep.java"))
                && Files.exists(testClasses.resolve("com/android/tools/test_config.properties"))) {
            System.out.println("AarPrep: up to date");
            return;
        }
        // The unpacked library resources are rebuilt from scratch on each run, so files from AARs
        // no longer present, and earlier in-place rewrites, do not linger.
        deleteTree(resRoot);
        readFramework();

        // 1. unpack AARs
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Each main AAR's classes always go to target/classes. Its res joins the link only when
        // the AAR has a manifest package and an R.txt of nonzero size; for example, an AAR with an
        // empty R.txt gives classes but no R class.
        for (Path aar : list(target.resolve("aar/main"), ".aar")) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path res = resRoot.resolve(name).resolve("res");
            String pkg = unpackAar(aar, classes, res);
            if (Files.isDirectory(res) && pkg != null && hasSymbols(aar)) { resDirs.add(res); packages.add(pkg); }
        }
        // Test AARs contribute classes only: resOut is null, so no res is unpacked and no R class
        // is made for them.
        for (Path aar : list(target.resolve("aar/test"), ".aar")) unpackAar(aar, testClasses, null);

        // 2. make the library resources digestible for aapt v1
        for (Path r : resDirs) collectMacros(r);
        for (Path r : resDirs) fixResTree(r);

        // 3. aapt: one link of app + all library res, R.java for the app and every library package
        Path rDir = target.resolve("generated-sources/r");
        // The folder is cleared first so that R.java files for packages dropped since the last run
        // are not compiled again in step 4.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // -m creates package folders under -J, --auto-add-overlay lets the library -S folders add
        // resources the app's res does not define, and -F writes the resource APK.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", framework, "-J", rDir.toString(), "-F", apk.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        packages.add("com.obvovex.core");   // the app's base layer reads the same resources through its own R
        // aapt writes one extra R.java per listed package, each with the same ids, so library code
        // compiled against its own R class finds the linked values.
        cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
        Path assets = base.resolve("src/main/assets");
        // Assets are optional; without the folder, the resource APK carries none.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        run(cmd);

        // 4. compile the R classes straight into target/classes (so neither kotlinc nor javac needs an extra source root)
        List<File> rSources;
        try (Stream<Path> s = Files.walk(rDir)) {
            // Collects every R.java that aapt wrote, one per package folder under rDir.
            rSources = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // --release 8 keeps the R classes loadable by Java 8 code, and -g:none leaves out
            // debug info. -Xlint:-options silences javac's warnings about the old release option.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn", "-g:none", "--release", "8", "-Xlint:-options"),
                    null, fm.getJavaFileObjectsFromFiles(rSources)).call();
            if (!ok) throw new IllegalStateException("javac failed on R classes");
        }

        // 5. tell Robolectric where the manifest and the resource APK are
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The app package is read from the manifest text by regex; without a package attribute,
        // the property is written as the text null.
        String pkg = matchOne(Files.readString(manifest), "package=\"([^\"]+)\"");
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + pkg + "\n");
        // The stamp is written only after every step has succeeded, since any failure throws
        // first; a failed run is therefore repeated in full next time.
        Files.writeString(stamp, "");
        // The R package count adds one for the app's own package, which is not in the packages
        // list.
        System.out.printf("AarPrep: %d library res dirs, %d R packages, framework API %d, %d ms%n",
                resDirs.size(), packages.size() + 1, maxApi, System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- framework
    static void readFramework() throws Exception {
        // The versionCode in the badging dump of framework-res.apk is taken as the framework's API
        // level.
        String badging = capture(List.of(aapt, "dump", "badging", framework));
        maxApi = Integer.parseInt(matchOne(badging, "versionCode='(\\d+)'"));
        // Each spec resource line naming android:attr/NAME adds NAME to fwAttrs; for example, a
        // line for android:attr/textColor adds textColor.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):")
                .matcher(capture(List.of(aapt, "dump", "resources", framework)));
        while (m.find()) fwAttrs.add(m.group(1));
    }

    // ---------------------------------------------------------------- unpacking
    static boolean hasSymbols(Path aar) throws IOException {
        // An AAR counts as having symbols when R.txt exists and its recorded size is not zero; an
        // unknown size of -1 also counts.
        try (ZipFile z = new ZipFile(aar.toFile())) {
            ZipEntry e = z.getEntry("R.txt");
            return e != null && e.getSize() != 0;
        }
    }

    /** Unpacks classes.jar and libs/*.jar into classesOut, res/** into resOut/ (skipping API levels aapt can't link); returns the package. */
    static String unpackAar(Path aar, Path classesOut, Path resOut) throws IOException {
        // pkg stays null when the AAR has no AndroidManifest.xml or its manifest has no package
        // attribute; main then leaves that AAR's res out of the link.
        String pkg = null;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and every jar under libs/ are merged into one output folder; a class
                // present in two jars ends up as the copy unpacked last.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { unpackJar(in, classesOut); }
                } else if (n.equals("AndroidManifest.xml")) {
                    pkg = matchOne(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8), "package=\"([^\"]+)\"");
                } else if (resOut != null && n.startsWith("res/")) {
                    // The second path segment is the resource folder. For example,
                    // res/drawable-v23/x.xml gives drawable-v23, and apiOf gives 23.
                    String dir = n.split("/")[1];
                    if (apiOf(dir) > maxApi) continue;   // e.g. color-v31 uses @android:color/system_* and android:lStar
                    Path out = resOut.resolve(n.substring("res/".length()));
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        return pkg;
    }

    static void unpackJar(InputStream jar, Path out) throws IOException {
        // Skips directories, module-info.class, META-INF/versions entries, the jar manifest and
        // .SF, .RSA and .DSA signature files. Every other entry is copied into out, replacing any
        // earlier copy.
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Reads the API level from a trailing -vNN qualifier: values-v21 gives 21, drawable-night-v8
     * gives 8, and layout gives 0, so unqualified folders are never filtered.
     */
    static int apiOf(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(dir);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    // ---------------------------------------------------------------- aapt2 -> aapt v1 rewrites
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);

    static void collectMacros(Path res) throws IOException {
        for (Path f : xmlFiles(res)) {
            // Only files in values folders are searched for macro definitions.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /**
     * Every XML file gets macro expansion. Values files then get fixValues, and all other files
     * lose unknown android: attributes. A file is written back only when its text changed.
     * inlineAaptAttrs reads the file from disk, so that write must come first. The folder name
     * before the first dash (drawable from drawable-v24) gives the type of the extracted
     * resources.
     */
    static void fixResTree(Path res) throws Exception {
        for (Path f : xmlFiles(res)) {
            String dir = f.getParent().getFileName().toString();
            String s = Files.readString(f), o = s;
            s = expandMacros(s);
            if (dir.startsWith("values")) s = fixValues(s);
            else s = dropUnknownAndroidAttrs(s).replace("\"@id/", "\"@+id/");   // aapt2 allows forward @id refs, aapt v1 only @+id
            if (!s.equals(o)) Files.writeString(f, s);
            if (!dir.startsWith("values") && s.contains(AAPT_NS)) inlineAaptAttrs(f, dir.split("-")[0]);
        }
    }

    static String expandMacros(String s) {
        // Runs up to ten passes, so a macro whose body names another macro is expanded too;
        // @macro/a to @macro/b to text takes two passes. Unknown names are left as written, and
        // the loop ends early once no @macro/ remains.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    static String fixValues(String s) {
        s = MACRO.matcher(s).replaceAll("");                                              // aapt2 macros (expanded above)
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");  // aapt2 <id> shorthand
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fractions
        // <attr name="android:x" format="..."/> inside declare-styleable: aapt v1 treats a format as a redefinition
        Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:([A-Za-z0-9_]+)\"[^>]*>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // For example, an attr tag naming android:textColor with format color loses its format
            // attribute, so it refers to the framework attr instead of defining one.
            String tag = m.group().replaceAll("\\s+format=\"[^\"]*\"", "");
            // framework attr newer than framework-res (android:lStar): keep the R.styleable field name
            // (Foo_android_lStar) alive with an app attr called android_lStar that nothing ever sets
            if (!fwAttrs.contains(m.group(1)))
                tag = tag.replace("name=\"android:" + m.group(1) + "\"", "name=\"android_" + m.group(1) + "\" format=\"float|integer|reference|color|dimension|boolean|string|fraction\"");
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        s = sb.toString();
        // style items that set framework attrs unknown to framework-res: drop
        Matcher it = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>.*?</item>", Pattern.DOTALL).matcher(s);
        sb = new StringBuilder();
        while (it.find()) it.appendReplacement(sb, Matcher.quoteReplacement(fwAttrs.contains(it.group(1)) ? it.group() : ""));
        it.appendTail(sb);
        return sb.toString();
    }

    static String dropUnknownAndroidAttrs(String s) {
        // Removes each android:NAME attribute, together with its leading whitespace, whose NAME is
        // not in fwAttrs. For example, android:lStar on a colour state list item disappears while
        // android:color stays.
        Matcher m = Pattern.compile("\\sandroid:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fwAttrs.contains(m.group(1)) ? m.group() : ""));
        m.appendTail(sb);
        return sb.toString();
    }

    /** aapt2's inline resources (<aapt:attr name="android:drawable"><vector .../></aapt:attr>) become separate files. */
    static void inlineAaptAttrs(Path f, String type) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so that extract can find aapt:attr elements by namespace
        // URI and local name.
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        String stem = f.getFileName().toString().replaceFirst("\\.xml$", "");
        // A one-element array lets the recursive extract calls share and advance a single counter,
        // so extracted names in one file never repeat: stem__aapt0, stem__aapt1, and so on.
        int[] counter = {0};
        extract(doc.getDocumentElement(), doc, f.getParent(), stem, type, counter);
        write(doc, f);
    }

    /**
     * Walks children depth first and handles the innermost aapt:attr before its parent, so a
     * nested inline resource is already a reference when the outer one is copied. Each aapt:attr's
     * first element child becomes the root of a new file in the same folder.
     */
    static void extract(Element el, Document doc, Path dir, String stem, String type, int[] counter) throws Exception {
        for (Node c = el.getFirstChild(); c != null; ) {
            // The next sibling is saved first because removing c from the tree clears its sibling
            // link.
            Node next = c.getNextSibling();
            if (c instanceof Element) {
                Element ce = (Element) c;
                extract(ce, doc, dir, stem, type, counter);               // innermost first
                if (AAPT_NS.equals(ce.getNamespaceURI()) && "attr".equals(ce.getLocalName())) {
                    Element content = null;
                    for (Node k = ce.getFirstChild(); k != null; k = k.getNextSibling()) if (k instanceof Element) { content = (Element) k; break; }
                    String resName = stem + "__aapt" + counter[0]++;
                    Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                    Element root = (Element) nd.importNode(content, true);
                    // The new root declares the android and app prefixes explicitly so that the
                    // written file binds both.
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", "http://schemas.android.com/apk/res-auto");
                    nd.appendChild(root);
                    write(nd, dir.resolve(resName + ".xml"));
                    String attr = ce.getAttribute("name");                  // e.g. android:drawable
                    String ns = attr.startsWith("android:") ? ANDROID_NS : "http://schemas.android.com/apk/res-auto";
                    // A name with the android: prefix keeps it and the android namespace. Any
                    // other name, such as app:srcCompat or srcCompat, becomes app:srcCompat in
                    // res-auto. The value is @type/name, for example @drawable/ic_foo__aapt0 for
                    // drawable/ic_foo.xml.
                    el.setAttributeNS(ns, attr.startsWith("android:") ? attr : "app:" + attr.replaceFirst("^.*:", ""), "@" + type + "/" + resName);
                    el.removeChild(ce);
                }
            }
            c = next;
        }
    }

    static void write(Document d, Path f) throws Exception {
        // An identity transform serialises the DOM in UTF-8, replacing the file's contents.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(d), new StreamResult(f.toFile()));
    }

    // ---------------------------------------------------------------- helpers
    /** true when the stamp is newer than every file under the inputs (so a warm `mvn test` skips aapt). */
    static boolean upToDate(Path stamp, Path... inputs) throws IOException {
        // A missing stamp means work is needed, while missing inputs are ignored. A path whose
        // time cannot be read counts as newer. Folders are walked too, so a folder's own
        // modification time is compared as well.
        if (!Files.exists(stamp)) return false;
        long t = Files.getLastModifiedTime(stamp).toMillis();
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                if (s.anyMatch(p -> { try { return Files.getLastModifiedTime(p).toMillis() > t; } catch (IOException e) { return true; } }))
                    return false;
            }
        }
        return true;
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Sorting keeps macro collection and rewrites in the same order on every run.
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static List<Path> list(Path dir, String ext) throws IOException {
        // A missing folder gives an empty list, so an absent aar/test folder is not an error.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(ext)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Returns the first capture group of the first match, or null when nothing matches.
     */
    static String matchOne(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static void run(List<String> cmd) throws Exception {
        // The child process writes straight to this console, and a nonzero exit aborts the build
        // with the full command line in the message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
    }

    static String capture(List<String> cmd) throws Exception {
        // Only stdout is kept, read in full before waitFor, so a large dump does not stall on a
        // full pipe; stderr is discarded.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // The reverse sort puts the deepest paths first, so each folder is already empty when
            // it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
