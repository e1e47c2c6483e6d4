// Android build steps that Maven has no plugin for, run by exec-maven-plugin in generate-sources
// (JDK source launcher, no compile): unpack the AARs that maven-dependency-plugin copied to target/aars,
// put their classes on the class path, run aapt over the app's and the libraries' resources, write an R
// class for each library package, the Robolectric test config, and build the native stand-in library.
// Usage: java tools/AndroidBuild.java <project dir> [extra R package ...]
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    record Lib(String pkg, Path res, Set<String> symbols) {}

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // Main AARs go onto the main class path and their resource directories feed aapt and the R
        // classes. The test AARs only add classes to test-classes, so the list returned for them
        // is dropped.
        List<Lib> libs = unpack(target.resolve("aars/main"), target.resolve("classes"));
        unpack(target.resolve("aars/test"), target.resolve("test-classes"));
        Map<String, String> symbols = aapt(libs);
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Lib lib : libs) {
            // AARs that declare the same package merge their names into one R class. An AAR with
            // an empty or missing R.txt adds no R class at all.
            if (!lib.symbols.isEmpty()) byPackage.computeIfAbsent(lib.pkg, k -> new TreeSet<>()).addAll(lib.symbols);
        }
        // Each extra package named on the command line gets every symbol of the app's table rather
        // than one library's subset.
        for (int i = 1; i < args.length; i++) byPackage.put(args[i], symbols.keySet());
        // This must run after aapt, which wipes generated-sources/r and only then fills it with
        // the app's R. Running it earlier would delete the library R files.
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(e.getKey(), e.getValue(), symbols);
        // The file sits inside test-classes, so Robolectric finds it on the test class path and
        // learns the manifest and the resource APK built by aapt.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_") + "\n");
        String javaHome = System.getProperty("java.home");
        Files.createDirectories(target.resolve("native"));
        // The library is compiled against the JNI headers of the JDK running this script. The
        // include/linux path means a Linux JDK layout is expected.
        run(List.of("gcc", "-shared", "-fPIC", "-O2", "-I" + javaHome + "/include", "-I" + javaHome + "/include/linux",
                "-o", target.resolve("native/libserver_config.so").toString(),
                base.resolve("stubs/native/server_config.c").toString()));
    }

    /** Unpacks each AAR once: classes (and libs/*.jar) into classesDir, res/ rewritten for aapt 1. */
    static List<Lib> unpack(Path aars, Path classesDir) throws IOException {
        List<Lib> libs = new ArrayList<>();
        // Having no AAR directory is not an error; the caller simply gets no libraries.
        if (!Files.isDirectory(aars)) return libs;
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar/" + name);
            Path stamp = dir.resolve(".done");
            // The .done marker is written only after extraction and rewriting finish. An
            // interrupted unpack therefore leaves no marker and is wiped and redone on the next
            // run.
            if (!Files.exists(stamp)) {
                deleteTree(dir);
                Files.createDirectories(dir);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry entry : Collections.list(zip.entries())) {
                        String n = entry.getName();
                        if (entry.isDirectory()) continue;
                        // Jars are unpacked straight into the shared classes directory, so a later
                        // AAR overwrites same-named classes from an earlier one. The sorted file
                        // order makes that outcome repeatable.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            extractJar(zip.getInputStream(entry), classesDir);
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path out = dir.resolve(n);
                            Files.createDirectories(out.getParent());
                            Files.copy(zip.getInputStream(entry), out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
                if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
                Files.writeString(stamp, "");
            }
            Set<String> symbols = new TreeSet<>();
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(rtxt)) {
                for (String line : Files.readAllLines(rtxt)) {
                    // R.txt lines read like "int string app_name 0x7f0a0001", so the key kept here
                    // is "string app_name". The value is ignored because the app's table assigns
                    // the real ids.
                    String[] f = line.split(" ", 4);
                    if (f.length >= 3) symbols.add(f[1] + " " + f[2]);
                }
            }
            String manifest = Files.exists(dir.resolve("AndroidManifest.xml"))
                    ? Files.readString(dir.resolve("AndroidManifest.xml")) : "";
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            Path res = dir.resolve("res");
            // The package comes from the manifest's package attribute, falling back to the AAR
            // file name. A null res marks a library with no resources to pass to aapt.
            libs.add(new Lib(m.find() ? m.group(1) : name, Files.isDirectory(res) ? res : null, symbols));
        }
        return libs;
    }

    static void extractJar(InputStream in, Path classesDir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Signature files and the manifest are skipped. Every jar carries the same META-INF
            // paths, which would otherwise overwrite each other in the shared directory.
            if (e.isDirectory() || n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith("MANIFEST.MF")) continue;
            Path out = classesDir.resolve(n);
            Files.createDirectories(out.getParent());
            // This copies only the current entry, because the zip stream reads to the end of that
            // entry and then stops.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The rewrites aapt 1 needs in library resources written for aapt 2. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> xmls;
        // Macros are collected from every file before any rewriting, because a @macro reference
        // can sit in a different file from its definition.
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xmls) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            String s = Files.readString(p), o = s;
            // Values files are recognised by their folder name, so qualified folders such as
            // values-v21 count too.
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Both the self-closing form and the empty open/close form of an id element become
                // an item of type id.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                s = macro.matcher(s).replaceAll("");
                // Only dimens whose value ends in a percent sign are turned into generic items;
                // ordinary dimens are left alone.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // Two orders are handled: format after the name and format before it. In both, an
                // android: attribute keeps only its name.
                s = s.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                // Inside the ColorStateListItem styleable, the framework lStar reference is
                // replaced by a local float attr named android_lStar, declared just before the
                // closing resources tag.
                if (s.contains("name=\"ColorStateListItem\"")) {
                    s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>");
                    s = s.replaceFirst("</resources>", "<attr name=\"android_lStar\" format=\"float\"/></resources>");
                }
            } else {
                // A plain @id/ reference becomes @+id/, so the id is created wherever it is first
                // used.
                s = s.replace("=\"@id/", "=\"@+id/");
                // Any android:lStar attribute is dropped from non-values XML such as color
                // selectors.
                s = s.replaceAll("\\s(android:lStar)=\"[^\"]*\"", "");
            }
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            // Files are rewritten only when something changed.
            if (!s.equals(o)) Files.writeString(p, s);
        }
    }

    /** Runs aapt; returns the app's symbols ("type name" -> "javaType value") from its R.txt. */
    static Map<String, String> aapt(List<Lib> libs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // Stale R sources from earlier runs are cleared, since aapt writes the app's R here and
        // writeR adds library R files afterwards.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbolsDir = target.resolve("aapt-symbols");
        Files.createDirectories(symbolsDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", "29", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbolsDir.toString(), "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        // Library resource directories follow the app's own, with --auto-add-overlay letting them
        // add resources that the app lacks.
        for (Lib lib : libs) if (lib.res != null) cmd.addAll(List.of("-S", lib.res.toString()));
        run(cmd);
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(symbolsDir.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            // A limit of 4 keeps array values whole. "int[] styleable Foo { 0x0101, 0x0102 }" maps
            // key "styleable Foo" to "int[] { 0x0101, 0x0102 }".
            if (f.length == 4) symbols.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        return symbols;
    }

    /** A library R: the library's own names, with the ids that aapt gave them in the app's table. */
    static void writeR(String pkg, Set<String> names, Map<String, String> symbols) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : names) {
            String[] tn = key.split(" ");
            String v = symbols.get(key);
            String field;
            if (v != null) {
                String[] jv = v.split(" ", 2);
                // Array values keep their brace text, which is a valid Java array initializer.
                // Scalar values are trimmed to the hex id.
                field = "public static " + (jv[0].equals("int[]") ? "int[] " : "int ") + tn[1] + " = "
                        + (jv[0].equals("int[]") ? jv[1] : jv[1].trim()) + ";";
            } else {
                // Names missing from the app's table still get a field so references compile. A
                // styleable without an underscore is the array itself and gets {}; entries such as
                // Foo_bar are indices and get 0.
                field = "public static int" + (key.startsWith("styleable ") && !tn[1].contains("_") ? "[] " + tn[1] + " = {};" : " " + tn[1] + " = 0;");
            }
            // The TreeMap sorts the nested classes by resource type, and fields keep the order of
            // the sorted name set.
            types.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    ").append(field).append('\n');
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        out.append("}\n");
        Path file = target.resolve("generated-sources/r/" + pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The message shows only the first two words, for example "failed: aapt package". Callers
        // must pass at least two elements.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parent directories, so each directory is
            // already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
