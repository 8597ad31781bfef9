import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.tools.ToolProvider;

/**
 * Build helper: Maven runs it in generate-sources as a single-file program
 * ({@code java src/build/AarPrep.java ...}) from the project directory.
 *
 * <ol>
 *   <li>Unpacks every AAR of the resolved graph (the list that dependency:build-classpath
 *       writes with includeTypes=aar, in resolution order) to target/aar/, rewriting the few
 *       resource forms that aapt 1 rejects, and extracts each AAR's classes.jar and libs/*.jar
 *       into target/classes, where javac, kotlinc and surefire find them.
 *   <li>Runs aapt 1 once: src/main/res first (the first -S wins), then each AAR's res/; R.java for the
 *       manifest package and for every AAR package (--extra-packages); the resource apk that
 *       Robolectric loads (target/resources.ap_); then compiles the R classes into
 *       target/classes. Skipped while its inputs are unchanged.
 * </ol>
 *
 * <p>args: aapt framework-res.apk local-repository aar-list-file excluded-sources
 *
 * <p>Before that, it copies the sources of src/main/java and stubs/ to target/app-src, which the
 * compilers read, leaving out the excluded files and folders (paths relative to a source root) and
 * stubs/server, the API server stand-in, which the pom adds to the tests.
 */
public class AarPrep {
    private static final Path TARGET = Path.of("target");
    private static final Path CLASSES = TARGET.resolve("classes");
    private static final Path MANIFEST = Path.of("src/main/AndroidManifest.xml");
    private static final Path RES = Path.of("src/main/res");
    private static final Path ASSETS = Path.of("src/main/assets");
    private static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*\\spackage\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        String aapt = args[0];
        String frameworkRes = args[1];
        Path localRepo = Path.of(args[2]).toAbsolutePath();
        String aarList = Files.readString(Path.of(args[3])).trim();
        stageSources(args.length > 4 ? args[4].trim().split("\\s+") : new String[0]);
        if (!Files.isRegularFile(Path.of(frameworkRes))) {
            fail(frameworkRes + " is missing: apt-get install aapt android-framework-res");
        }

        // AARs whose classes are already in target/classes. A new AAR is extracted; after a
        // version change or a removal run mvn clean, or the old classes stay behind.
        Path extractedList = CLASSES.resolve(".aar-classes");
        Set<String> extracted = new LinkedHashSet<>(
                Files.exists(extractedList) ? Files.readAllLines(extractedList) : List.of());

        List<String> res = new ArrayList<>(List.of("-S", RES.toString()));
        List<String> assets = new ArrayList<>();
        if (Files.isDirectory(ASSETS)) {
            assets.addAll(List.of("-A", ASSETS.toString()));
        }
        String appPackage = packageOf(MANIFEST);
        Set<String> packages = new LinkedHashSet<>();

        for (String entry : aarList.isEmpty() ? new String[0] : aarList.split(File.pathSeparator)) {
            Path aar = Path.of(entry).toAbsolutePath();
            Path rel = aar.startsWith(localRepo) ? localRepo.relativize(aar) : aar.getFileName();
            Path dir = TARGET.resolve("aar").resolve(rel.toString().replaceFirst("\\.aar$", ""));
            if (!Files.exists(dir.resolve(".unpacked"))) {
                unzip(aar, dir);
                sanitize(dir.resolve("res"));
                Files.createFile(dir.resolve(".unpacked"));
            }
            if (extracted.add(rel.toString())) {
                for (Path jar : jarsOf(dir)) {
                    unzip(jar, CLASSES);
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                res.addAll(List.of("-S", dir.resolve("res").toString()));
            }
            if (Files.isDirectory(dir.resolve("assets"))) {
                assets.addAll(List.of("-A", dir.resolve("assets").toString()));
            }
            String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
            if (pkg != null && !pkg.equals(appPackage)) {
                packages.add(pkg);
            }
        }
        Files.createDirectories(CLASSES);
        Files.write(extractedList, extracted);

        Path gen = TARGET.resolve("generated-sources/r");
        Path apk = TARGET.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", MANIFEST.toString(), "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString()));
        cmd.addAll(res);
        cmd.addAll(assets);
        if (!packages.isEmpty()) {
            cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        }

        // up to date: same command, and the apk is newer than every app resource file and folder
        Path stamp = CLASSES.resolve(".aapt-command");
        if (Files.exists(stamp) && Files.exists(apk) && Files.readString(stamp).equals(String.join("\n", cmd))
                && newest(MANIFEST, RES, ASSETS) < Files.getLastModifiedTime(apk).toMillis()) {
            return;
        }
        deleteTree(gen);
        Files.createDirectories(gen);
        int rc;
        try {
            rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        } catch (IOException e) {
            fail("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install aapt android-framework-res");
            return;
        }
        if (rc != 0) {
            fail("aapt failed (exit " + rc + "): " + String.join(" ", cmd));
        }
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "--release", "8",
                "-implicit:none", "-proc:none", "-d", CLASSES.toString()));
        try (Stream<Path> s = Files.walk(gen)) {
            s.filter(p -> p.toString().endsWith(".java")).forEach(p -> javac.add(p.toString()));
        }
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
            fail("javac failed on the R classes in " + gen);
        }
        Files.writeString(stamp, String.join("\n", cmd));
    }

    private static void stageSources(String[] excluded) throws IOException {
        Path stage = TARGET.resolve("app-src");
        deleteTree(stage);
        for (Path root : List.of(Path.of("src/main/java"), Path.of("stubs"))) {
            if (!Files.isDirectory(root)) {
                continue;
            }
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) {
                files = s.filter(Files::isRegularFile).toList();
            }
            for (Path f : files) {
                String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
                boolean skip = false;
                for (String x : excluded) {
                    skip |= !x.isEmpty() && (rel.equals(x) || rel.startsWith(x.endsWith("/") ? x : x + "/"));
                }
                // stubs/server is the API server stand-in: a test source root, not the app's
                skip |= root.toString().equals("stubs") && rel.startsWith("server/");
                if (!skip && (rel.endsWith(".java") || rel.endsWith(".kt"))) {
                    Path out = stage.resolve(rel);
                    Files.createDirectories(out.getParent());
                    Files.copy(f, out);
                }
            }
        }
    }

    private static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)(/?)>");
    private static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
    private static final Pattern FORMAT = Pattern.compile("\\sformat=\"[^\"]*\"");

    /**
     * Rewrites three forms that aapt 2 accepts and aapt 1 rejects: the short form
     * {@code <id name="x"/>} in values (lifecycle 2.3, savedstate 1.1: "Found tag id where item
     * is expected"); a format on a framework attribute inside a declare-styleable,
     * {@code <attr format="dimension" name="android:translationX"/>} (constraintlayout 2.1:
     * "Attribute android:translationX has already been defined"); a forward reference
     * {@code @id/x} to an id that the same layout creates further down with {@code @+id/x}
     * (material 1.4: "No resource found that matches the given name").
     */
    private static void sanitize(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            String xml = Files.readString(f);
            String fixed = xml;
            if (folder.startsWith("values")) {
                fixed = ID_TAG.matcher(fixed).replaceAll("<item type=\"id\"$1$2>").replace("</id>", "</item>");
                fixed = ATTR_TAG.matcher(fixed).replaceAll(m -> Matcher.quoteReplacement(
                        m.group().contains("name=\"android:") ? FORMAT.matcher(m.group()).replaceAll("") : m.group()));
            } else if (folder.startsWith("layout")) {
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            if (!fixed.equals(xml)) {
                Files.writeString(f, fixed);
            }
        }
    }

    private static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    private static String packageOf(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Newest modification time of the files and folders (a deletion touches its folder). */
    private static long newest(Path... roots) throws IOException {
        long newest = 0;
        for (Path root : roots) {
            if (Files.exists(root)) {
                try (Stream<Path> s = Files.walk(root)) {
                    for (Path p : (Iterable<Path>) s::iterator) {
                        newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
                    }
                }
            }
        }
        return newest;
    }

    private static void deleteTree(Path root) throws IOException {
        if (Files.exists(root)) {
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(p);
                }
            }
        }
    }

    private static void unzip(Path zip, Path dest) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path out = root.resolve(e.getName()).normalize();
                if (!out.startsWith(root)) {
                    throw new IOException("entry outside the target folder: " + e.getName() + " in " + zip);
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void fail(String message) {
        System.err.println(message);
        System.exit(1);
    }
}
