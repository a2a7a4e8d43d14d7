/*
 * Prepares the Android inputs of a plain JVM build in an order each step relies on. Stripped
 * layouts go to res-app, and the AAR loop extracts jars and collects the library packages, res and
 * asset folders. aapt then packages all of these into R sources and resources.ap_, and the
 * Robolectric config points at that file. The first three steps clear their output folders first,
 * while the class-only framework jar is kept between runs.
 */
import android.databinding.tool.LayoutXmlProcessor;
import android.databinding.tool.writer.JavaFileWriter;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper run by maven-antrun in generate-sources (see docs in README.md, "Build"):
 * 1. strips the data binding markup from src/main/res into target/android/res-app (LayoutXmlProcessor);
 * 2. unzips every AAR: classes.jar and libs/*.jar into target/classes (target/test-classes for test-only AARs),
 *    res into target/android/aars/NAME/res, with the rewrites Debian's aapt1 needs;
 * 3. runs aapt: R.java for the app and every library package, and target/android/resources.ap_;
 * 4. writes com/android/tools/test_config.properties for Robolectric and a copy of android-all without
 *    Kotlin metadata for kotlinc.
 * Args: basedir buildDir appPackage frameworkRes localRepository
 */
public class AndroidPrep {
    /** SDK packages of this project that have their own R: they share the app's resources. */
    static final String[] OWN_EXTRA_PACKAGES = {"com.teldetro.ares.landing", "com.teldetro.debug", "com.teldetro.desk360"};

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), build = Paths.get(args[1]);
        String pkg = args[2], frameworkRes = args[3], repo = args[4];
        Path android = build.resolve("android");
        Files.createDirectories(android);
        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        // 1. data binding layouts
        Path srcRes = base.resolve("src/main/res"), appRes = android.resolve("res-app");
        deleteTree(appRes);
        Files.createDirectories(appRes);
        if (Files.isDirectory(srcRes)) {
            // The writer drops all generated Java, so this step leaves only the layout XML,
            // without binding markup, in res-app.
            JavaFileWriter noop = new JavaFileWriter() {
                @Override public void writeToFile(String canonicalName, String contents) { }
                @Override public void deleteFile(String canonicalName) { }
            };
            LayoutXmlProcessor processor = new LayoutXmlProcessor(pkg, noop, f -> f, true);
            processor.processResources(new LayoutXmlProcessor.ResourceInput(false, srcRes.toFile(), appRes.toFile()), false);
        }

        // 2. AARs
        List<String> mainAars = readList(build.resolve("aars-main.txt"));
        List<String> allAars = readList(build.resolve("aars-all.txt"));
        Set<String> mainSet = new HashSet<>(mainAars);
        List<String> extraPackages = new ArrayList<>(Arrays.asList(OWN_EXTRA_PACKAGES));
        List<Path> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
        Path aarsDir = android.resolve("aars");
        deleteTree(aarsDir);
        for (String aar : allAars) {
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarsDir.resolve(name);
            // Jars of main AARs go to classes and those of the rest to test-classes; test-only
            // AARs stop after their jars, so no package, res or assets of theirs reach aapt.
            Path target = mainSet.contains(aar) ? classes : testClasses;
            try (ZipFile zip = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String n = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(entry)) { unjar(in, target); }
                    } else if (mainSet.contains(aar) && (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml"))) {
                        Path f = out.resolve(n);
                        Files.createDirectories(f.getParent());
                        try (InputStream in = zip.getInputStream(entry)) { Files.copy(in, f); }
                    }
                }
            }
            if (!mainSet.contains(aar)) continue;
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package attribute in the manifest text, so
                // package="com.example.lib" yields com.example.lib. The app's own package and
                // repeats are skipped, so each name reaches --extra-packages once.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                if (m.find() && !m.group(1).equals(pkg) && !extraPackages.contains(m.group(1))) extraPackages.add(m.group(1));
            }
            // Res is patched in place before it is listed, so aapt only reads the rewritten files;
            // folders keep the allAars order.
            if (Files.isDirectory(out.resolve("res"))) { rewriteRes(out.resolve("res")); resDirs.add(out.resolve("res")); }
            if (Files.isDirectory(out.resolve("assets"))) assetDirs.add(out.resolve("assets"));
        }

        // 3. aapt
        Path rDir = build.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m with -J writes R.java for the app package and again, with the same ids, for each
        // --extra-packages name; -F writes the package the Robolectric config points at. aapt
        // prefers earlier -S folders, so res-app wins over library resources of the same name.
        // --auto-add-overlay lets later folders add resources the app lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", rDir.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString(), "--min-sdk-version", "21", "--target-sdk-version", "29",
                "--extra-packages", String.join(":", extraPackages), "-S", appRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
        // Saved before running so a failed run can be repeated by hand; the arguments are joined
        // with single spaces, unquoted.
        Files.write(android.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed, see " + android.resolve("aapt-command.txt"));

        // 4. Robolectric config and android-all for kotlinc
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, ("android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + pkg + "\n").getBytes(StandardCharsets.UTF_8));
        Path androidAll = Paths.get(repo, "org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar");
        Path forKotlinc = android.resolve("android-all-for-kotlinc.jar");
        // Built once: later runs keep the existing copy, so deleting it forces a rebuild.
        if (!Files.exists(forKotlinc)) {
            // Writing under a temporary name and moving at the end keeps a partial jar from ever
            // having the final name; the next run overwrites the temporary file.
            Path tmp = android.resolve("android-all-for-kotlinc.tmp");
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(androidAll));
                 ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                    // A fresh entry carries only the name, so sizes are recomputed; transferTo
                    // copies just this entry because ZipInputStream stops at its end.
                    out.putNextEntry(new ZipEntry(e.getName()));
                    in.transferTo(out);
                    out.closeEntry();
                }
            }
            Files.move(tmp, forKotlinc);
        }
    }

    /** aapt1 reads aapt2-era library res only after these rewrites. */
    static void rewriteRes(Path res) throws IOException {
        // Which rewrites apply depends on the folder name starting with values, so qualified
        // folders such as values-v21 count too.
        try (var files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String s = read(f), t = s;
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    // An attr for an android: name loses its format, as with format
                    // string|reference on android:text; only the self-closing form with format
                    // written before name matches.
                    t = t.replaceAll("<attr format=\"[a-z|]+\" name=\"(android:[A-Za-z]+)\"/>", "<attr name=\"$1\"/>");
                    // A self-closing id element named foo becomes an item of type id named foo;
                    // whitespace before the slash is allowed.
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                } else {
                    // Elsewhere each attribute value starting with @id/ becomes @+id/, so the file
                    // declares every id it refers to.
                    t = t.replace("=\"@id/", "=\"@+id/");
                }
                if (!t.equals(s)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static void unjar(InputStream jar, Path target) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path f = target.resolve(e.getName()).normalize();
            // Entries that normalize to a path outside target, such as ../x.class, are skipped.
            if (!f.startsWith(target)) continue;
            Files.createDirectories(f.getParent());
            // Later jars replace same-named files from earlier ones, so the allAars order decides
            // which copy remains.
            Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static List<String> readList(Path f) throws IOException {
        if (!Files.exists(f)) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        // Splits on the platform path separator and drops empty pieces: on Unix, a.aar:b.aar with
        // a trailing newline gives a.aar and b.aar, and a blank file gives an empty list.
        for (String s : read(f).trim().split(File.pathSeparator)) if (!s.isEmpty()) out.add(s);
        return out;
    }

    static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Reverse path order puts children before their parents, so each directory is already
            // empty when its turn comes.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
