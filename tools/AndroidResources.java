/*
 * Reads two path-separated lists of AAR files and unpacks each AAR's jars into a class folder,
 * taking resources, manifest package and R.txt only from runtime AARs. It then declares every
 * gathered @+id name in one values file and runs aapt once over the app's and the AARs' resources.
 * Next it reads the symbols aapt wrote and generates an R per library package. aapt must finish
 * before writeR runs, because each library's values come from the app's target/R.txt.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The build's Android step, run by Maven in generate-sources from the project folder: copies the
 * AARs' classes onto the class paths, compiles src/main/res with the AARs' resources through
 * Debian's aapt, writes R for the app, the album module and each library, and tells Robolectric
 * where the resource apk and the manifest are.
 */
public class AndroidResources {
    static final Path TARGET = Path.of("target").toAbsolutePath();
    static final Path R_DIR = TARGET.resolve("generated-sources/r");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String MANIFEST = "src/main/AndroidManifest.xml";

    public static void main(String[] args) throws Exception {
        // An AAR listed in aars.txt counts as runtime. Any other AAR in aars-test.txt only adds
        // its classes to test-classes.
        List<String> runtime = lines(TARGET.resolve("aars.txt"));
        List<String> all = lines(TARGET.resolve("aars-test.txt"));
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-crunch", "-M", MANIFEST, "-I", FRAMEWORK, "-F", TARGET.resolve("resources.ap_").toString(),
                "-J", R_DIR.toString(), "--output-text-symbols", TARGET.toString(),
                "--extra-packages", "com.zalvavan.basealbum", "-S", "src/main/res"));
        Map<String, List<String>> libraryRs = new LinkedHashMap<>();
        Set<String> ids = new TreeSet<>();
        int n = 0;
        for (String aar : all) {
            boolean main = runtime.contains(aar);
            // Each AAR gets its own numbered folder, so equal resource paths in two AARs never
            // overwrite each other. n also counts test-only AARs, so numbers may skip.
            Path res = TARGET.resolve("aar-res/" + n++);
            try (ZipFile zip = new ZipFile(aar)) {
                String manifest = null;
                List<String> rTxt = null;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    // && binds tighter than ||, so this matches classes.jar or any jar under
                    // libs/.
                    if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
                        unjar(zip.getInputStream(e), TARGET.resolve(main ? "classes" : "test-classes"));
                    } else if (main && name.startsWith("res/")) {
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        if (name.endsWith(".xml")) {
                            String xml = new String(bytes, "UTF-8");
                            // Ids are gathered before the rewriting below and only from .xml
                            // files. Non-XML resources are copied byte for byte.
                            Matcher m = Pattern.compile("@\\+id/(\\w+)").matcher(xml);
                            while (m.find()) ids.add(m.group(1));
                            // For example, <attr name="android:textSize" format="dimension">
                            // becomes <attr name="android:textSize">, and <id name="x"/> becomes
                            // <item type="id" name="x"/>.
                            xml = xml.replaceAll("<id name=\"(\\w+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                    .replaceAll("(<attr name=\"android:\\w+\") format=\"\\w+\"", "$1")
                                    .replaceAll("<attr format=\"\\w+\" (name=\"android:\\w+\")", "<attr $1");
                            bytes = xml.getBytes("UTF-8");
                        }
                        write(res.resolve(name), bytes);
                    } else if (main && name.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                    } else if (main && name.equals("R.txt")) {
                        rTxt = Arrays.asList(new String(zip.getInputStream(e).readAllBytes(), "UTF-8").split("\n"));
                    }
                }
                // Only AARs that had res/ entries add an -S folder, in the order the AARs are
                // listed.
                if (Files.isDirectory(res.resolve("res"))) {
                    aapt.add("-S");
                    aapt.add(res.resolve("res").toString());
                }
                // An R is written only when both a manifest with a package attribute and an R.txt
                // were found. A later AAR with the same package replaces the R.txt but keeps the
                // first position.
                if (manifest != null && rTxt != null) {
                    Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(manifest);
                    if (m.find()) libraryRs.put(m.group(1), rTxt);
                }
            }
        }
        StringBuilder idsXml = new StringBuilder("<resources>\n");
        // The TreeSet declares each id once, in sorted order.
        for (String id : ids) idsXml.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        write(TARGET.resolve("aar-ids/values/ids.xml"), (idsXml + "</resources>\n").getBytes("UTF-8"));
        aapt.add("-S");
        aapt.add(TARGET.resolve("aar-ids").toString());

        Files.createDirectories(R_DIR);
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        // A failing aapt stops the step before any R or properties file is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(TARGET.resolve("R.txt"))) {
            // A line such as "int[] styleable Foo { 0x1, 0x2 }" splits into four fields, with the
            // limit keeping "{ 0x1, 0x2 }" whole. The key is "styleable Foo".
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, List<String>> lib : libraryRs.entrySet()) {
            writeR(lib.getKey(), lib.getValue(), values);
        }
        write(TARGET.resolve("test-classes/com/android/tools/test_config.properties"),
                ("android_resource_apk=" + TARGET.resolve("resources.ap_") + "\nandroid_merged_manifest="
                        + Path.of(MANIFEST).toAbsolutePath() + "\nandroid_custom_package=com.fensavo.editnewmovies189\n")
                        .getBytes("UTF-8"));
    }

    /** Writes a library's R with the ids that aapt gave the app, skipping names the app lacks. */
    static void writeR(String pkg, List<String> rTxt, Map<String, String> values) throws IOException {
        // aapt already writes R for these two packages, through -J and --extra-packages.
        if (pkg.equals("com.fensavo.editnewmovies189") || pkg.equals("com.zalvavan.basealbum")) return;
        // The TreeMap orders the nested type classes by name.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : rTxt) {
            // trim drops any carriage return left by splitting on \n alone.
            String[] f = line.trim().split(" ", 4);
            // A library symbol missing from the app's table is skipped. A kept field uses the
            // library's declared Java type with the app's value.
            if (f.length < 4 || !values.containsKey(f[1] + " " + f[2])) continue;
            types.computeIfAbsent(f[1], t -> new StringBuilder())
                    .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                    .append(values.get(f[1] + " " + f[2])).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        write(R_DIR.resolve(pkg.replace('.', '/') + "/R.java"), (java + "}\n").getBytes("UTF-8"));
    }

    static void unjar(InputStream in, Path to) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Manifests of different jars would overwrite each other in the shared folder, so they
            // are skipped. For other equal names, the last jar written wins.
            if (!e.isDirectory() && !e.getName().startsWith("META-INF/MANIFEST")) {
                write(to.resolve(e.getName()), jar.readAllBytes());
            }
        }
    }

    static void write(Path file, byte[] bytes) throws IOException {
        // Parents are created first, so callers can write into folders that do not exist yet.
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    static List<String> lines(Path file) throws IOException {
        String text = Files.readString(file).trim();
        // An empty or blank file gives an empty list, since splitting "" would yield one empty
        // path.
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }
}
