/*
 * AarResources: merges the resources of the app and of its AARs with Debian's aapt (v1, Android 10) and writes R.java.
 * Java 17 single-file program, JDK only. Run as:
 *
 *   java tools/AarResources.java --aars target/aars --res src/main/res --manifest src/main/AndroidManifest.xml \
 *        --package com.solnevik.babycarer --framework /usr/share/android-framework-res/framework-res.apk \
 *        --classes target/classes --r-out target/generated-sources/r --apk target/resources.ap_
 *
 * Required flags (all paths relative to the current directory, i.e. ${project.basedir} under Maven):
 *   --aars DIR        flat folder of *.aar (maven-dependency-plugin copy-dependencies, version in the file name)
 *   --res DIR         the app's res dir (may be missing or empty)
 *   --manifest FILE   the app's AndroidManifest.xml (if it has no package="", a copy with --package is used)
 *   --package PKG     the app's package (its R.java comes from aapt itself)
 *   --framework APK   framework-res.apk (API 29, Debian android-framework-res)
 *   --classes DIR     where the AARs' classes.jar and libs/*.jar contents are copied (target/classes)
 *   --r-out DIR       generated-sources dir that receives <pkg>/R.java for the app and each library package
 *   --apk FILE        resource apk written by aapt (target/resources.ap_)
 * Optional flags:
 *   --assets DIR      app assets (default: <manifest dir>/assets, used if it exists)
 *   --work DIR        scratch dir, cleared each run (default: <apk dir>/aar-resources)
 *   --min-sdk N       passed to aapt as --min-sdk-version (default: uses-sdk minSdkVersion of the manifest, else 24;
 *                     below 22 aapt v1 moves attributes newer than it knows into -v22 copies)
 *   --target-sdk N    passed to aapt as --target-sdk-version (default: not passed)
 *   --aapt PATH       aapt binary (default: aapt on the PATH)
 *
 * What it does, in order:
 *  1. Lists *.aar in --aars. One artifact = same file-name stem and same manifest package (androidx.core:core and
 *     androidx.window.extensions.core:core both give core-<v>.aar: both are kept); of two versions of one artifact only
 *     the highest is used (1.10 > 1.9, 1.0 > 1.0-rc01). Each AAR is read in place (no full unzip): classes.jar and
 *     libs/*.jar entries are copied into --classes (first copy wins for duplicates, module-info/MANIFEST.MF/signatures/
 *     META-INF/versions skipped, META-INF/services/* merged, clashing META-INF/*.kotlin_module renamed so all stay
 *     visible to kotlinc). What it copied is listed in <work>-classes.txt (next to <work>); the next run deletes the
 *     ones no longer produced and leaves unchanged ones untouched (mtimes kept). res/ goes to <work>/res/<aar>/
 *     (rewritten, see 2), assets/ to <work>/assets (the app's assets first: they win).
 *  2. Rewrites what aapt v1 can't read in the AARs' res (the app's res is passed as it is):
 *     - <id name="x"/> (lifecycle, savedstate, activity)         -> <item type="id" name="x"/>
 *     - <attr name="android:x" format="..."/> (constraintlayout)  -> <attr name="android:x"/>
 *     - <macro name="m">v</macro> (material)                      -> removed; every @macro/m in any XML (values,
 *       layout, color, drawable ...) replaced by v, recursively
 *     - <dimen name="d">30%</dimen>, <item type="dimen" name="d">60%</item> (material, appcompat)
 *       -> <item type="fraction" name="d">..%</item>, every @dimen/d in any XML -> @fraction/d, and the libraries'
 *       R.dimen.d is given the fraction's id
 *     - inline <aapt:attr name="android:animation"><objectAnimator/></aapt:attr> (material, appcompat animated vectors)
 *       -> a file of its own beside the parent, <parent>__<n>.xml, referenced as android:animation="@drawable/..."
 *     - "@id/x" used before its "@+id/x" (material layouts) -> "@+id/x" in every non-values XML
 *     - res dirs with a grammatical-gender qualifier (-feminine/-masculine/-neuter, API 34): skipped with a note
 *       (aapt v1: "invalid resource directory name"; the default resources stay). None in the tested AARs.
 *     - framework resources newer than API 29 (android:lStar = 0x01010647, the other API 30-35 attrs with their
 *       formats and enum/flag values, @android:color/system_*, ...): a small "android" package is built with aapt -x
 *       from the table at the end of this file, all at their real ids, and passed as the FIRST -I (aapt v1 looks attr
 *       bags up only up to the entry count of the first package of the group, so that one is padded to be at least as
 *       long as the framework's). Enum values named like Java keywords ("default" of windowSplashScreenBehavior,
 *       gwpAsanMode, memtagMode) can't be declared in aapt v1: those attrs take the plain integer instead.
 *  3. Runs aapt once:  aapt package -f -m --auto-add-overlay --no-version-vectors -M <manifest> -I <extra> -I <framework>
 *     -S <app res> -S <each aar res> ... [-A <work>/assets] --min-sdk-version N --output-text-symbols <work>/symbols
 *     -J <work>/gen -F <apk>   (app res first: it wins). On failure prints aapt's errors, the full log stays in
 *     <work>/aapt.log, exit 1.
 *     Classes of AARs built before AndroidX get their support-library class names rewritten to AndroidX (jetify).
 *  4. Writes <r-out>/<app pkg>/R.java (aapt's) and, for every AAR package (manifest package="", AARs sharing a package
 *     merged, the app's own package skipped), <r-out>/<pkg>/R.java holding that AAR's R.txt symbols which exist in the
 *     merged table, with the merged values (styleable int[] and index constants too). R.java files are rewritten only
 *     when changed; stale R.java/Manifest.java in --r-out are deleted.
 * Exit code 0 on success, 1 on any failure (message on stderr).
 */

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Carries the parsed options and the state that one run shares between pool threads; main makes
 * one instance and run drives every phase. The collections below are concurrent because phase 1
 * reads all AARs at once and each reader adds to them.
 */
public class AarResources {

    /**
     * An error meant for the user: main prints only its message and exits with 1, while any other
     * Throwable also gets a stack trace. readAar lets it through unwrapped so the message stays
     * short.
     */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Failure(String message) { super(message); }
    }

    /**
     * name is the file name without .aar; artifact and version are the two halves that AAR_NAME
     * gives. For example, lib-ui-2.0.1.aar gives lib-ui and 2.0.1, and a name with no digit-led
     * part keeps the whole stem as artifact with an empty version.
     */
    record Aar(Path file, String name, String artifact, String version) {}

    /** What phase 1 learnt from one AAR. */
    static final class AarData {
        final Aar aar;
        /**
         * Package from the AAR's manifest; it stays null when the attribute is missing or blank,
         * and such an AAR gets no library R.java.
         */
        String pkg;
        /**
         * Stays empty when the AAR has no R.txt, and then no library R is written for it, even if
         * it has resources.
         */
        List<String> rTxt = List.of();
        Path resDir;                                   // rewritten copy, null if the AAR has no res/
        /**
         * These files are written only in phase 2, once every AAR has been read, because a macro
         * or percent dimen used here may be declared in another AAR.
         */
        final Map<Path, String> deferred = new LinkedHashMap<>(); // XML needing @macro/@dimen substitution
        AarData(Aar aar) { this.aar = aar; }
    }

    // ---------------------------------------------------------------- options
    Path aarsDir, appRes, manifest, framework, classesDir, rOut, apk, appAssets, work;
    /**
     * A bare name is looked up on the PATH by ProcessBuilder.
     */
    String appPackage, aapt = "aapt";
    /**
     * null means the flag was absent: minSdk then comes from the manifest (else 24), and targetSdk
     * is not passed to aapt at all.
     */
    Integer minSdk, targetSdk;

    // ---------------------------------------------------------------- shared state of a run
    final Map<String, String> classClaims = new ConcurrentHashMap<>();      // rel path -> aar name
    /**
     * Holds the first content seen for each module path; when a later jar has other bytes for that
     * path, its copy is stored under a renamed path as well.
     */
    final Map<String, byte[]> kotlinModules = new ConcurrentHashMap<>();    // rel path -> content
    /**
     * Keyed by entry path, e.g. META-INF/services/a.b.C. finishClasses writes the merged lines
     * once, after every jar has been read.
     */
    final Map<String, Set<String>> services = new ConcurrentHashMap<>();    // META-INF/services/x -> lines
    final Set<String> copiedClasses = ConcurrentHashMap.newKeySet();       // rel paths written/kept in classesDir
    /**
     * Counts only files whose bytes changed on disk, while copiedClasses also holds the files left
     * untouched; the summary reports both.
     */
    final AtomicInteger classesWritten = new AtomicInteger();
    /**
     * Relative asset paths already written. The app's paths are claimed before any AAR is read, so
     * an AAR asset on the same path is dropped.
     */
    final Set<String> assetClaims = ConcurrentHashMap.newKeySet();
    /**
     * Maps each macro name to its raw body, gathered from every AAR's values; resolveMacros
     * expands nested references only after phase 1.
     */
    final Map<String, String> macros = new ConcurrentHashMap<>();
    final Set<String> fractionDimens = ConcurrentHashMap.newKeySet();

    /**
     * Any exception ends the JVM with status 1; when run returns normally the status is 0.
     */
    public static void main(String[] args) {
        try {
            new AarResources().run(args);
        } catch (Failure f) {
            System.err.println("AarResources: ERROR: " + f.getMessage());
            System.exit(1);
        } catch (Throwable t) {
            System.err.println("AarResources: ERROR: " + t);
            t.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Accepts both --name value and --name=value: --min-sdk=21 splits at the first '=' into
     * min-sdk and 21, and a repeated flag keeps its last value. Each known flag is removed from
     * the map as it is read, so whatever is left at the end is unknown and rejected.
     */
    void parseArgs(String[] args) {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (!a.startsWith("--")) throw new Failure("unexpected argument '" + a + "' (flags are --name value)");
            int eq = a.indexOf('=');
            // Only an '=' after the dashes counts here, so a value given as the next argument may
            // itself contain '='.
            if (eq > 0) o.put(a.substring(2, eq), a.substring(eq + 1));
            else if (i + 1 < args.length) o.put(a.substring(2), args[++i]);
            else throw new Failure("flag " + a + " needs a value");
        }
        // Checked before any Paths.get call, so a missing flag is reported by name instead of
        // surfacing as a NullPointerException.
        for (String req : List.of("aars", "res", "manifest", "package", "framework", "classes", "r-out", "apk"))
            if (!o.containsKey(req)) throw new Failure("missing --" + req + " (see the top comment of tools/AarResources.java)");
        // Absolute, normalized paths make the later startsWith checks and relativize calls compare
        // paths of the same form.
        aarsDir = Paths.get(o.remove("aars")).toAbsolutePath().normalize();
        appRes = Paths.get(o.remove("res")).toAbsolutePath().normalize();
        manifest = Paths.get(o.remove("manifest")).toAbsolutePath().normalize();
        appPackage = o.remove("package");
        framework = Paths.get(o.remove("framework")).toAbsolutePath().normalize();
        classesDir = Paths.get(o.remove("classes")).toAbsolutePath().normalize();
        rOut = Paths.get(o.remove("r-out")).toAbsolutePath().normalize();
        apk = Paths.get(o.remove("apk")).toAbsolutePath().normalize();
        String v;
        // With no --assets, the assets folder beside the manifest is used, and only if it exists
        // (run checks isDirectory).
        appAssets = (v = o.remove("assets")) != null ? Paths.get(v).toAbsolutePath().normalize()
                : manifest.getParent().resolve("assets");
        // The default is a folder beside the apk. Whatever --work names is deleted wholesale at
        // the start of every run.
        work = (v = o.remove("work")) != null ? Paths.get(v).toAbsolutePath().normalize()
                : apk.getParent().resolve("aar-resources");
        // A non-numeric value throws NumberFormatException, which main reports with a stack trace
        // and exit 1.
        if ((v = o.remove("min-sdk")) != null) minSdk = Integer.valueOf(v.trim());
        if ((v = o.remove("target-sdk")) != null) targetSdk = Integer.valueOf(v.trim());
        if ((v = o.remove("aapt")) != null) aapt = v;
        if (!o.isEmpty()) throw new Failure("unknown flag(s): " + o.keySet());
    }

    /**
     * The steps depend on this order. First the AAR list, then phase 1, which reads every AAR in
     * parallel. Phase 2 substitutes macros and fractions and needs all of phase 1. Next the copied
     * classes are pruned, then aapt runs, which needs every res folder written and the extra
     * package built. Last come the R.java files, which need aapt's merged R.txt and each AAR's
     * R.txt.
     */
    void run(String[] args) throws Exception {
        long t0 = System.nanoTime();
        parseArgs(args);
        // Both inputs are checked before the work folder is deleted, so a wrong path fails without
        // touching earlier output.
        if (!Files.isRegularFile(manifest)) throw new Failure("manifest not found: " + manifest);
        if (!Files.isRegularFile(framework))
            throw new Failure("framework apk not found: " + framework + " (apt-get install -y aapt android-framework-res)");

        // ---- work dirs: cleared each run; the list of copied classes survives next to them
        Path classesList = work.resolveSibling(work.getFileName() + "-classes.txt");
        // The work folder is rebuilt from scratch so that res from an AAR dropped since the last
        // run never reaches aapt. classesDir is not wiped but pruned by finishClasses, which keeps
        // unchanged files and their mtimes.
        deleteTree(work);
        Files.createDirectories(work);
        Path resRoot = work.resolve("res"), assetsDir = work.resolve("assets");
        Files.createDirectories(resRoot);
        Files.createDirectories(classesDir);

        List<Aar> aars = listAars();
        // At least two threads, so one can build the extra package while the readers use the rest.
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        try {
            // the extra framework package does not depend on anything else: build it meanwhile
            Future<Path> extra = pool.submit(() -> buildExtraFrameworkPackage(work.resolve("extra")));

            // Done before phase 1 starts, so the app's asset paths are claimed first and win over
            // the AARs' copies.
            if (Files.isDirectory(appAssets)) copyTree(appAssets, assetsDir, assetClaims);

            // ---- phase 1: read every AAR once
            List<Callable<AarData>> readers = new ArrayList<>();
            // Each AAR's res goes to a folder named after its file stem, so same-named files in
            // two AARs stay apart as separate -S overlays.
            for (Aar a : aars) readers.add(() -> readAar(a, resRoot.resolve(a.name()), assetsDir));
            List<AarData> data = new ArrayList<>();
            // invokeAll waits for every reader; get then rethrows the first failure in list order,
            // unwrapped.
            for (Future<AarData> f : pool.invokeAll(readers)) data.add(get(f));

            // ---- phase 2: substitute @macro/ and @dimen/ (now that all are known)
            Map<String, String> resolved = resolveMacros();
            // One write task per deferred file. From here on, resolved and fractionDimens are
            // complete and only read.
            List<Callable<Void>> writers = new ArrayList<>();
            for (AarData d : data)
                for (Map.Entry<Path, String> e : d.deferred.entrySet())
                    writers.add(() -> { write(e.getKey(), substitute(e.getValue(), resolved)); return null; });
            for (Future<Void> f : pool.invokeAll(writers)) get(f);

            // Runs only after every jar is copied, so the service files hold lines from all jars
            // and copiedClasses is complete when stale files are pruned.
            finishClasses(classesList);

            // ---- aapt
            Path manifestForAapt = manifestWithPackage();
            // For example, no --min-sdk and android:minSdkVersion="21" in the manifest give 21; a
            // manifest with no such attribute gives 24.
            int min = minSdk != null ? minSdk : manifestMinSdk(manifestForAapt);
            // get(extra) blocks until the extra package is built and rethrows its failure. That
            // package is the first -I and the framework the second.
            List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                    "--no-version-vectors", "-M", manifestForAapt.toString(),
                    "-I", get(extra).toString(), "-I", framework.toString()));
            // resDir is set on the first res/ entry even when that entry is then skipped for its
            // qualifier. The isDirectory check therefore leaves out an AAR whose res folder was
            // never created.
            if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
            for (AarData d : data)
                if (d.resDir != null && Files.isDirectory(d.resDir)) { cmd.add("-S"); cmd.add(d.resDir.toString()); }
            // -A is passed only when the assets folder holds at least one file.
            if (hasFiles(assetsDir)) { cmd.add("-A"); cmd.add(assetsDir.toString()); }
            cmd.add("--min-sdk-version"); cmd.add(String.valueOf(min));
            if (targetSdk != null) { cmd.add("--target-sdk-version"); cmd.add(String.valueOf(targetSdk)); }
            Path symbols = work.resolve("symbols"), gen = work.resolve("gen");
            Files.createDirectories(symbols);
            Files.createDirectories(gen);
            Files.createDirectories(apk.getParent());
            // Deleted first so that a failed aapt run leaves no resource apk from an earlier run
            // behind.
            Files.deleteIfExists(apk);
            cmd.addAll(List.of("--output-text-symbols", symbols.toString(), "-J", gen.toString(), "-F", apk.toString()));
            long ta = System.nanoTime();
            // Throws a Failure with aapt's filtered output when aapt exits non-zero, which ends
            // the run before any R.java is touched.
            runAapt(cmd, work.resolve("aapt.log"), "aapt package");
            long aaptMs = (System.nanoTime() - ta) / 1_000_000;

            // ---- R.java
            Set<Path> written = new HashSet<>();
            // aapt -m writes its sources under package folders in gen. Each file is mirrored at
            // the same relative path under rOut and recorded in written, so deleteStaleSources
            // keeps it.
            try (Stream<Path> s = Files.walk(gen)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path dst = rOut.resolve(gen.relativize(p).toString());
                    writeIfChanged(dst, Files.readAllBytes(p));
                    written.add(dst);
                }
            }
            // with no resource at all aapt writes neither R.txt nor R.java
            Path mergedTxt = symbols.resolve("R.txt");
            // Keyed type/name, e.g. string/app_name, holding the merged values that the library R
            // classes copy.
            Map<String, String[]> merged = parseRTxt(Files.isRegularFile(mergedTxt) ? Files.readAllLines(mergedTxt) : List.of());
            Path appR = rOut.resolve(appPackage.replace('.', '/')).resolve("R.java");
            // When aapt wrote no R.java for the app, an R with only a private constructor is
            // written so that the app's R class still exists.
            if (!written.contains(appR)) {
                writeIfChanged(appR, libraryR(appPackage, Map.of()).getBytes(StandardCharsets.UTF_8));
                written.add(appR);
            }
            // A TreeMap keyed by package, so library R files are built in sorted order. AARs that
            // have a package but no R.txt add nothing.
            Map<String, List<AarData>> byPkg = new TreeMap<>();
            for (AarData d : data)
                if (d.pkg != null && !d.pkg.equals(appPackage) && !d.rTxt.isEmpty())
                    byPkg.computeIfAbsent(d.pkg, k -> new ArrayList<>()).add(d);
            int libSymbols = 0, missing = 0;
            for (Map.Entry<String, List<AarData>> e : byPkg.entrySet()) {
                Map<String, Map<String, String[]>> syms = new TreeMap<>();
                for (AarData d : e.getValue())
                    for (String[] sym : parseRTxt(d.rTxt).values()) {
                        String type = sym[1], name = sym[2];
                        String[] m = merged.get(type + "/" + name);
                        // A dimen rewritten to a fraction is listed as dimen in the AAR's R.txt
                        // but sits under fraction in the merged table. It stays in the library's
                        // R.dimen, holding the fraction's id.
                        if (m == null && type.equals("dimen") && fractionDimens.contains(name))
                            m = merged.get("fraction/" + name);
                        // A symbol absent from the merged table is left out of the library R and
                        // only counted in the summary.
                        if (m == null) { missing++; continue; }
                        syms.computeIfAbsent(type, k -> new TreeMap<>()).put(name, m);
                    }
                Path dst = rOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
                writeIfChanged(dst, libraryR(e.getKey(), syms).getBytes(StandardCharsets.UTF_8));
                written.add(dst);
                for (Map<String, String[]> m : syms.values()) libSymbols += m.size();
            }
            // Runs after every R.java of this run is written, so only files missing from written
            // are removed.
            deleteStaleSources(written);

            long totalMs = (System.nanoTime() - t0) / 1_000_000;
            // copiedClasses counts files written or kept in this run; classesWritten counts only
            // those whose bytes changed.
            System.out.printf("AarResources: %d AARs, %d class/resource files copied to %s (%d rewritten), "
                            + "%d library R packages (%d symbols, %d not in the merged table), aapt %d ms, total %d ms%n",
                    aars.size(), copiedClasses.size(), classesDir, classesWritten.get(), byPkg.size(), libSymbols,
                    missing, aaptMs, totalMs);
        } finally {
            // Placed in finally so the pool also stops on failure; shutdownNow interrupts running
            // tasks, and the wait is bounded to 10 seconds.
            pool.shutdownNow();
            pool.awaitTermination(10, TimeUnit.SECONDS);
        }
    }

    /**
     * Unwraps ExecutionException so that a task's Failure reaches main as a Failure with its short
     * message; a cause that is an Error stays wrapped.
     */
    static <T> T get(Future<T> f) throws Exception {
        try {
            return f.get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Exception ex) throw ex;
            throw e;
        }
    }

    // ---------------------------------------------------------------- AAR list
    static final Pattern AAR_NAME = Pattern.compile("(.+?)-(\\d[^-]*(?:-.+)?)");

    /**
     * AAR_NAME's lazy stem ends at the first '-' followed by a digit: lib-ui-2.0.1-rc01 gives
     * lib-ui and 2.0.1-rc01, and lib-ui-ext-3.1 gives lib-ui-ext and 3.1. Files are read in sorted
     * order and kept in a TreeMap keyed artifact|package. The resulting list, and with it the
     * order of the AARs' -S flags, is therefore the same on every run.
     */
    List<Aar> listAars() throws IOException {
        Map<String, Aar> best = new TreeMap<>();
        // A missing folder is not an error: the run goes on with the app's own resources only.
        if (!Files.isDirectory(aarsDir)) {
            System.out.println("AarResources: no AAR folder " + aarsDir + " (continuing without AARs)");
            return List.of();
        }
        try (Stream<Path> s = Files.list(aarsDir)) {
            for (Path p : (Iterable<Path>) s.sorted()::iterator) {
                String fn = p.getFileName().toString();
                if (!fn.endsWith(".aar") || !Files.isRegularFile(p)) continue;
                String base = fn.substring(0, fn.length() - 4);
                Matcher m = AAR_NAME.matcher(base);
                Aar a = m.matches() ? new Aar(p, base, m.group(1), m.group(2)) : new Aar(p, base, base, "");
                // one artifact = same file-name stem and same manifest package (androidx.core:core and
                // androidx.window.extensions.core:core are both "core-<version>.aar")
                String key = a.artifact() + "|" + aarPackage(p);
                Aar old = best.get(key);
                // On equal versions, the file seen first in sorted order stays. For example, given
                // lib-1.9.0 and lib-1.10.0 with one package, 10 beats 9 numerically, so 1.10.0 is
                // used.
                if (old == null || compareVersions(a.version(), old.version()) > 0) {
                    if (old != null) System.out.println("AarResources: using " + a.name() + ", ignoring " + old.name());
                    best.put(key, a);
                } else {
                    System.out.println("AarResources: using " + old.name() + ", ignoring " + a.name());
                }
            }
        }
        return new ArrayList<>(best.values());
    }

    /**
     * Returns "" when the AAR has no manifest or no package attribute. All such AARs with one stem
     * then share a key, and only the highest version is used. An unreadable zip becomes a Failure
     * naming the file.
     */
    static String aarPackage(Path aar) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            ZipEntry e = z.getEntry("AndroidManifest.xml");
            if (e == null) return "";
            Matcher m = MANIFEST_PACKAGE.matcher(new String(readAll(z, e), StandardCharsets.UTF_8));
            return m.find() ? m.group(1).trim() : "";
        } catch (IOException e) {
            throw new Failure("cannot read " + aar + ": " + e.getMessage());
        }
    }

    /** Compares dotted/dashed versions: numbers numerically, a release above its qualifiers (1.0 > 1.0-rc01). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : null, q = i < y.length ? y[i] : null;
            if (p == null) return q.matches("\\d+") ? (Long.parseLong(q) == 0 ? 0 : -1) : 1;
            if (q == null) return p.matches("\\d+") ? (Long.parseLong(p) == 0 ? 0 : 1) : -1;
            // At most 18 digits, so parseLong cannot overflow; a longer digit run is compared like
            // a qualifier.
            boolean pn = p.matches("\\d{1,18}"), qn = q.matches("\\d{1,18}");
            int c;
            // A number outranks a qualifier at the same position, so 1.0.1 beats 1.0-beta01 at the
            // third part.
            if (pn && qn) c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            else if (pn) c = 1;
            else if (qn) c = -1;
            else c = qualifierRank(p) != qualifierRank(q) ? Integer.compare(qualifierRank(p), qualifierRank(q))
                    : p.compareToIgnoreCase(q);
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Ranks by prefix, lowest first; any qualifier not listed ranks 5, above rc.
     */
    static int qualifierRank(String s) {
        String l = s.toLowerCase();
        if (l.startsWith("snapshot")) return 0;
        if (l.startsWith("dev")) return 1;
        if (l.startsWith("alpha")) return 2;
        if (l.startsWith("beta")) return 3;
        if (l.startsWith("rc") || l.startsWith("cr")) return 4;
        return 5;
    }

    // ---------------------------------------------------------------- phase 1
    static final Pattern MANIFEST_PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.DOTALL);

    /**
     * Walks the zip's central directory once and handles each entry on its own, so entry order
     * does not matter. Classes, assets and res files are written as it goes. The returned AarData
     * carries what later steps need: package, R.txt, res folder and deferred files. The package is
     * found by a text match on the <manifest> start tag, with either kind of quote, across lines.
     */
    AarData readAar(Aar a, Path resOut, Path assetsOut) throws IOException {
        AarData d = new AarData(a);
        try (ZipFile z = new ZipFile(a.file().toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    Matcher m = MANIFEST_PACKAGE.matcher(new String(readAll(z, e), StandardCharsets.UTF_8));
                    if (m.find() && !m.group(1).isBlank()) d.pkg = m.group(1).trim();
                } else if (n.equals("R.txt")) {
                    // Split at \n with an optional \r, so CRLF files give the same lines.
                    d.rTxt = Arrays.asList(new String(readAll(z, e), StandardCharsets.UTF_8).split("\r?\n"));
                } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // copyJar reads the inner jar as a stream, with no temporary file; the try
                    // closes that stream.
                    try (InputStream in = z.getInputStream(e)) { copyJar(in, a.name()); }
                } else if (n.startsWith("res/")) {
                    d.resDir = resOut;
                    // n.substring(4) drops "res/", so res/values/values.xml gives
                    // values/values.xml.
                    handleRes(d, safeResolve(resOut, n.substring(4)), n.substring(4), readAll(z, e));
                } else if (n.startsWith("assets/")) {
                    String rel = n.substring(7);
                    // An asset path already claimed, by the app or by another AAR, is not written
                    // again.
                    if (assetClaims.add(rel)) write(safeResolve(assetsOut, rel), readAll(z, e));
                }
            }
        } catch (IOException | RuntimeException ex) {
            // A Failure passes through unchanged so its message is not nested. Anything else is
            // wrapped with the AAR's path, which is what main prints.
            if (ex instanceof Failure) throw ex;
            throw new IOException("reading " + a.file() + ": " + ex, ex);
        }
        return d;
    }

    static byte[] readAll(ZipFile z, ZipEntry e) throws IOException {
        try (InputStream in = z.getInputStream(e)) { return in.readAllBytes(); }
    }

    /**
     * Normalizes away .. parts and refuses any result outside base, e.g. a/../../b.
     */
    static Path safeResolve(Path base, String rel) {
        Path p = base.resolve(rel).normalize();
        if (!p.startsWith(base)) throw new Failure("refusing zip entry outside its folder: " + rel);
        return p;
    }

    /**
     * zin is not closed here, because closing it would close the caller's entry stream, which the
     * caller closes itself.
     */
    void copyJar(InputStream jarIn, String aarName) throws IOException {
        ZipInputStream zin = new ZipInputStream(jarIn);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            String n = e.getName();
            String upper = n.toUpperCase();
            // These entries are never copied. Signature extensions are matched on the upper-cased
            // name, so meta-inf/cert.rsa is skipped too, while META-INF/versions/ is matched
            // case-sensitively.
            if (n.equals("module-info.class") || n.endsWith("/module-info.class") || n.startsWith("META-INF/versions/")
                    || upper.equals("META-INF/MANIFEST.MF") || (upper.startsWith("META-INF/")
                    && (upper.endsWith(".SF") || upper.endsWith(".RSA") || upper.endsWith(".DSA") || upper.endsWith(".EC"))))
                continue;
            // Only files directly under META-INF/services/ (18 characters) are merged. Text after
            // # and blank lines are dropped, and a line already seen from another jar is kept
            // once, in first-seen order. The set is synchronized because several readers add to it
            // at once.
            if (n.startsWith("META-INF/services/") && n.indexOf('/', 18) < 0) {
                Set<String> lines = services.computeIfAbsent(n, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
                for (String l : new String(zin.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n")) {
                    String t = l.replaceAll("#.*", "").trim();
                    if (!t.isEmpty()) lines.add(t);
                }
                continue;
            }
            // Only modules directly under META-INF/ (9 characters). Identical bytes from a second
            // jar are skipped. Different bytes get the AAR name spliced in:
            // META-INF/lib.kotlin_module from lib-a-1.0 becomes
            // META-INF/lib.lib-a-1.0.kotlin_module, while the first copy keeps its name.
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module") && n.indexOf('/', 9) < 0) {
                byte[] b = zin.readAllBytes();
                byte[] prev = kotlinModules.putIfAbsent(n, b);
                if (prev != null && !Arrays.equals(prev, b)) {
                    n = n.substring(0, n.length() - ".kotlin_module".length()) + "." + aarName.replaceAll("[^A-Za-z0-9_.-]", "_")
                            + ".kotlin_module";
                    kotlinModules.put(n, b);
                } else if (prev != null) continue;
                claimAndWrite(n, b, aarName);
                continue;
            }
            // The first claim wins. Because readers run in parallel, which AAR claims a duplicate
            // path first depends on thread timing, not on list order.
            if (classClaims.putIfAbsent(n, aarName) != null) continue; // duplicate: first one wins
            byte[] b = zin.readAllBytes();
            // Only .class files go through jetify; all other files are copied byte for byte.
            writeClassFile(n, n.endsWith(".class") ? jetify(b) : b);
        }
    }

    /** Support-library classes that AARs built before AndroidX name (the refresh-layout ones), and their AndroidX homes. */
    static final Map<String, String> SUPPORT_TO_ANDROIDX = Map.ofEntries(
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));
    /**
     * The match stops at the first character outside the class name. In
     * "Landroid/support/v4/view/ViewPager$OnPageChangeListener;" it ends before '$', so ViewPager
     * is mapped and the inner-class suffix stays.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android/support/([A-Za-z0-9_/]+)");

    /** Rewrites the constant pool's names of support-library classes to AndroidX (what Jetifier does for Gradle). */
    static byte[] jetify(byte[] b) {
        if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
        ByteBuffer in = ByteBuffer.wrap(b);
        ByteArrayOutputStream out = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream d = new DataOutputStream(out);
        try {
            // The magic number and the minor and major versions.
            d.write(b, 0, 8);
            in.position(8);
            // constant_pool_count is one more than the number of slots, since entries are numbered
            // 1 to count-1.
            int count = in.getShort() & 0xffff;
            d.writeShort(count);
            for (int i = 1; i < count; i++) {
                int tag = in.get() & 0xff;
                d.writeByte(tag);
                int size;
                switch (tag) {
                    // Tag 1 is CONSTANT_Utf8: a u2 length, then modified UTF-8. withLength puts
                    // the length back in front so readUTF can decode it. writeUTF then writes the
                    // new length with the new bytes, so a name that grows or shrinks stays well
                    // formed.
                    case 1 -> {
                        byte[] raw = new byte[in.getShort() & 0xffff];
                        in.get(raw);
                        String str = new DataInputStream(new ByteArrayInputStream(withLength(raw))).readUTF();
                        Matcher m = SUPPORT_NAME.matcher(str);
                        StringBuilder sb = new StringBuilder();
                        while (m.find()) {
                            String name = m.group(), to = SUPPORT_TO_ANDROIDX.get(name);
                            // group(1) is the part after android/support/, and "annotation/" is 11
                            // characters, so android/support/annotation/NonNull becomes
                            // androidx/annotation/NonNull. A name neither in the map nor under
                            // annotation is left as it is.
                            if (to == null && name.startsWith("android/support/annotation/")) to = "androidx/annotation/" + m.group(1).substring(11);
                            m.appendReplacement(sb, Matcher.quoteReplacement(to == null ? name : to));
                        }
                        m.appendTail(sb);
                        d.writeUTF(sb.toString());
                        continue;
                    }
                    // Fixed sizes from the class-file format. Class, String, MethodType, Module
                    // and Package hold a u2, and MethodHandle holds a u1 and a u2. Integer, Float,
                    // the field, method and interface-method refs, NameAndType, Dynamic and
                    // InvokeDynamic take four bytes.
                    case 7, 8, 16, 19, 20 -> size = 2;
                    case 15 -> size = 3;
                    case 3, 4, 9, 10, 11, 12, 17, 18 -> size = 4;
                    // Long and Double hold eight bytes and take two pool slots, so the index skips
                    // one.
                    case 5, 6 -> { size = 8; i++; }
                    // An unknown tag stops the rewrite instead of misreading the rest. The catch
                    // turns it into an IllegalStateException, which readAar wraps with the AAR's
                    // path.
                    default -> throw new IllegalStateException("constant pool tag " + tag);
                }
                byte[] rest = new byte[size];
                in.get(rest);
                d.write(rest);
            }
            // Everything after the pool is copied verbatim from the current read position.
            d.write(b, in.position(), b.length - in.position());
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("can't rewrite a class's support-library names", e);
        }
    }

    /**
     * Prefixes a big-endian u2 length, the form DataInputStream.readUTF expects. raw came from a
     * u2 length, so it fits.
     */
    static byte[] withLength(byte[] raw) {
        byte[] r = new byte[raw.length + 2];
        r[0] = (byte) (raw.length >> 8);
        r[1] = (byte) raw.length;
        System.arraycopy(raw, 0, r, 2, raw.length);
        return r;
    }

    /**
     * Used for .kotlin_module files, whose path may be a renamed one. Records the claiming AAR if
     * none is recorded yet, then writes.
     */
    void claimAndWrite(String rel, byte[] b, String aarName) throws IOException {
        classClaims.putIfAbsent(rel, aarName);
        writeClassFile(rel, b);
    }

    /**
     * The path is recorded even when the bytes on disk are unchanged, so finishClasses keeps the
     * file; classesWritten counts only real writes.
     */
    void writeClassFile(String rel, byte[] b) throws IOException {
        copiedClasses.add(rel);
        if (writeIfChanged(safeResolve(classesDir, rel), b)) classesWritten.incrementAndGet();
    }

    /**
     * Service files are written here, after every jar, through writeClassFile so they are listed
     * and kept. Then every path in the previous run's list that this run did not produce is
     * deleted. The new list is saved for the next run.
     */
    void finishClasses(Path classesList) throws IOException {
        for (Map.Entry<String, Set<String>> e : services.entrySet()) {
            StringBuilder sb = new StringBuilder();
            List<String> lines;
            // Iterating a synchronizedSet requires holding its lock, so the lines are copied while
            // it is held.
            synchronized (e.getValue()) { lines = new ArrayList<>(e.getValue()); }
            for (String l : lines) sb.append(l).append('\n');
            writeClassFile(e.getKey(), sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        // delete what an earlier run copied and this one did not (an AAR removed or upgraded)
        if (Files.isRegularFile(classesList)) {
            for (String rel : Files.readAllLines(classesList)) {
                if (rel.isBlank() || copiedClasses.contains(rel)) continue;
                // A list line that normalizes outside classesDir, e.g. through .., is ignored
                // rather than deleted.
                Path p = classesDir.resolve(rel).normalize();
                if (p.startsWith(classesDir)) Files.deleteIfExists(p);
            }
        }
        List<String> sorted = new ArrayList<>(copiedClasses);
        Collections.sort(sorted);
        // Sorted so that the same set of files always gives the same list file.
        Files.write(classesList, sorted, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- resource rewriting
    static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro\\s+name\\s*=\\s*\"([^\"]+)\"\\s*(?:/>|>(.*?)</macro>)[ \\t]*\\r?\\n?", Pattern.DOTALL);
    /**
     * Group 1 holds the attributes and group 2 the body. <id must be followed by whitespace, '/'
     * or '>', so <identity> and <item> do not match.
     */
    static final Pattern ID_ELEM = Pattern.compile("<id(\\s[^>]*?)?\\s*(?:/>|>([^<]*)</id>)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
    /**
     * The leading whitespace is part of the match, so removing it leaves no double space.
     */
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format\\s*=\\s*\"[^\"]*\"");
    /**
     * Group 1 is the name attribute with its leading space, group 2 the name, and group 3 the
     * value, such as 30%, -12.5% or 50%p. A dimen with any attribute besides name does not match.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s+name\\s*=\\s*\"([^\"]+)\")\\s*>\\s*([-+]?[0-9]*\\.?[0-9]+%p?)\\s*</dimen>");
    /**
     * Matches every percent item; rewriteValues keeps only those with type="dimen".
     */
    static final Pattern PERCENT_ITEM = Pattern.compile("<item(\\s[^>]*)>\\s*([-+]?[0-9]*\\.?[0-9]+%p?)\\s*</item>");
    static final Pattern TYPE_DIMEN = Pattern.compile("\\btype\\s*=\\s*\"dimen\"");
    static final Pattern NAME_ATTR = Pattern.compile("\\bname\\s*=\\s*\"([^\"]+)\"");
    /**
     * The gender word must end the qualifier or be followed by '-', so values-feminine and
     * values-neuter-v34 both match.
     */
    static final Pattern UNKNOWN_QUALIFIER = Pattern.compile("-(feminine|masculine|neuter)(-|$)");
    /**
     * Lets each skipped folder be reported once per AAR instead of once per file in it.
     */
    final Set<String> skippedDirs = ConcurrentHashMap.newKeySet();
    static final Pattern ID_REF = Pattern.compile("([\"'])@id/");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Group 1 is an optional package prefix with an optional '*', such as android: or *android:;
     * group 2 is the name. substitute keeps the prefix when it renames.
     */
    static final Pattern DIMEN_REF = Pattern.compile("@((?:\\*?[A-Za-z0-9_.]+:)?)dimen/([A-Za-z0-9_.]+)");

    void handleRes(AarData d, Path out, String rel, byte[] bytes) throws IOException {
        int slash = rel.indexOf('/');
        String dir = slash < 0 ? "" : rel.substring(0, slash);
        if (UNKNOWN_QUALIFIER.matcher(dir).find()) {           // aapt v1: "invalid resource directory name"
            if (skippedDirs.add(d.aar.name() + "/res/" + dir))
                System.out.println("AarResources: skipping " + d.aar.name() + "/res/" + dir
                        + " (grammatical-gender qualifier, API 34, unknown to aapt v1; the default resources stay)");
            return;
        }
        // Raw XML is treated as data rather than compiled resources, so it keeps its bytes.
        if (!rel.endsWith(".xml") || dir.equals("raw") || dir.startsWith("raw-")) { write(out, bytes); return; }
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (dir.equals("values") || dir.startsWith("values-")) {
            emitXml(d, out, rewriteValues(s), s, bytes);
            return;
        }
        Map<Path, String> files = new LinkedHashMap<>();
        // A plain text search comes first, so only files that mention the aapt namespace are
        // parsed into a DOM.
        if (s.contains(AAPT_NS)) files.putAll(extractInlineXml(out, s, dir));
        else files.put(out, s);
        for (Map.Entry<Path, String> f : files.entrySet()) {
            String x = f.getValue();
            // Applied alike to the rewritten parent and to each extracted file.
            if (x.contains("@id/")) x = ID_REF.matcher(x).replaceAll("$1@+id/");
            emitXml(d, f.getKey(), x, s, bytes);
        }
    }

    /** Writes now, or later when @macro/ or @dimen/ may need substituting; the original bytes when unchanged. */
    void emitXml(AarData d, Path out, String x, String original, byte[] originalBytes) throws IOException {
        if (x.contains("@macro/") || x.contains("dimen/")) {
            synchronized (d.deferred) { d.deferred.put(out, x); }
        } else if (x == original) write(out, originalBytes);
        else write(out, x.getBytes(StandardCharsets.UTF_8));
    }

    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * aapt2's inline resources: <aapt:attr name="android:animation"><objectAnimator .../></aapt:attr> inside an element
     * becomes a file of its own next to the parent (same folder, so same type and configuration), named
     * <parent>__<n>.xml (aapt2 says $parent__n, but aapt v1 refuses '$'), and the parent element gets
     * android:animation="@<type>/<parent>__<n>". Nested ones are extracted innermost first.
     */
    static Map<Path, String> extractInlineXml(Path out, String xml, String dir) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            // Entity references are not expanded.
            f.setExpandEntityReferences(false);
            Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
            if (list.getLength() == 0) return Map.of(out, xml);
            List<Element> inline = new ArrayList<>();
            for (int i = 0; i < list.getLength(); i++) inline.add((Element) list.item(i));
            // The resource type is the folder name up to its first '-'. drawable-v21 gives
            // drawable, so the reference reads @drawable/<parent>__0.
            String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
            String base = out.getFileName().toString().replaceFirst("\\.xml$", "");
            Element root = doc.getDocumentElement();
            Map<Path, String> files = new LinkedHashMap<>();
            int n = 0;
            // getElementsByTagNameNS lists elements in document order, so walking backwards
            // handles nested ones innermost first. Each is replaced by an attribute before its
            // enclosing one is copied, so the outer file carries the reference. n counts in this
            // reverse order, so the last aapt:attr in the file becomes __0.
            for (int i = inline.size() - 1; i >= 0; i--) {
                Element a = inline.get(i);
                Element parent = (Element) a.getParentNode();
                String attr = a.getAttribute("name");
                Element child = null;
                for (Node c = a.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof Element e) { child = e; break; }
                // Only the first element child is taken; text and comments around it are ignored.
                if (child == null || attr.isEmpty()) throw new IOException("<aapt:attr name=\"" + attr + "\"> without an element");
                // android:animation gives the prefix android, which is resolved on the aapt:attr
                // element; an unprefixed name gets a null namespace.
                String prefix = attr.contains(":") ? attr.substring(0, attr.indexOf(':')) : null;
                String ns = prefix == null ? null : a.lookupNamespaceURI(prefix);
                if (prefix != null && ns == null) throw new IOException("unknown namespace prefix in " + attr);
                String name = base + "__" + n++;
                Document sub = f.newDocumentBuilder().newDocument();
                Element subRoot = (Element) sub.importNode(child, true);
                sub.appendChild(subRoot);
                NamedNodeMap rootAttrs = root.getAttributes();     // namespaces declared on the original root
                for (int k = 0; k < rootAttrs.getLength(); k++) {
                    Node at = rootAttrs.item(k);
                    // A declaration the extracted element already carries keeps its own value.
                    if ("http://www.w3.org/2000/xmlns/".equals(at.getNamespaceURI()) && !subRoot.hasAttribute(at.getNodeName()))
                        subRoot.setAttributeNS("http://www.w3.org/2000/xmlns/", at.getNodeName(), at.getNodeValue());
                }
                files.put(out.resolveSibling(name + ".xml"), serialize(sub));
                parent.removeChild(a);
                // For example, android:animation="@drawable/icon__0" takes the place of the
                // removed child element.
                parent.setAttributeNS(ns, attr, "@" + type + "/" + name);
            }
            Map<Path, String> result = new LinkedHashMap<>();
            result.put(out, serialize(doc));
            result.putAll(files);
            return result;
        } catch (Exception e) {
            // Any parse or transform error becomes a Failure naming the file, which stops the run.
            throw new Failure("rewriting inline <aapt:attr> of " + out + ": " + e);
        }
    }

    /**
     * No indenting is requested, so the output keeps the parsed text layout. The declaration names
     * UTF-8, matching how the text is later encoded.
     */
    static String serialize(Document doc) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(w));
        return w.toString();
    }

    /**
     * Runs per values file in phase 1 and records macros and fraction names into the shared sets
     * as it goes. Each step is guarded by a cheap contains check. The steps using replaceAll
     * return the same String when nothing matches, which emitXml relies on.
     */
    String rewriteValues(String s) {
        if (s.contains("<macro")) {
            Matcher m = MACRO_DEF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                // A self-closing macro maps to an empty value, and a body is trimmed. The whole
                // definition is cut out, with its leading blanks and line end.
                macros.put(m.group(1), m.group(2) == null ? "" : m.group(2).trim());
                m.appendReplacement(sb, "");
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        if (s.contains("<id")) {
            // <id name="x"/> becomes <item type="id" name="x"/>, and <id name="x">v</id> keeps its
            // body inside an item. A blank body gives the self-closing form.
            s = replaceAll(ID_ELEM, s, m -> {
                String attrs = m.group(1) == null ? "" : m.group(1);
                String body = m.group(2) == null ? "" : m.group(2);
                return body.isBlank() ? "<item type=\"id\"" + attrs + "/>" : "<item type=\"id\"" + attrs + ">" + body + "</item>";
            });
        }
        // Only attr tags naming an android: attribute lose their format: <attr
        // name="android:gravity" format="integer"/> becomes <attr name="android:gravity"/>.
        if (s.contains("\"android:")) {
            s = replaceAll(ATTR_TAG, s, m -> {
                String t = m.group();
                return t.contains("name=\"android:") ? FORMAT_ATTR.matcher(t).replaceAll("") : t;
            });
        }
        if (s.indexOf('%') >= 0) {
            // <dimen name="d">30%</dimen> becomes <item type="fraction" name="d">30%</item>, and d
            // is recorded.
            s = replaceAll(PERCENT_DIMEN, s, m -> {
                fractionDimens.add(m.group(2));
                return "<item type=\"fraction\"" + m.group(1) + ">" + m.group(3) + "</item>";
            });
            // <item name="d" type="dimen" format="float">60%</item> becomes <item name="d"
            // type="fraction">60%</item>. Percent items of any other type come back unchanged.
            s = replaceAll(PERCENT_ITEM, s, m -> {
                String attrs = m.group(1);
                if (!TYPE_DIMEN.matcher(attrs).find()) return m.group();
                Matcher nm = NAME_ATTR.matcher(attrs);
                if (nm.find()) fractionDimens.add(nm.group(1));
                attrs = FORMAT_ATTR.matcher(TYPE_DIMEN.matcher(attrs).replaceAll("type=\"fraction\"")).replaceAll("");
                return "<item" + attrs + ">" + m.group(2) + "</item>";
            });
        }
        return s;
    }

    Map<String, String> resolveMacros() {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : macros.entrySet()) {
            String v = e.getValue();
            for (int i = 0; i < 32 && v.contains("@macro/"); i++)
                v = replaceAll(MACRO_REF, v, m -> macros.getOrDefault(m.group(1), m.group()));
            // Quotes become &quot; because a substituted value can land inside an XML attribute
            // value.
            out.put(e.getKey(), v.replace("\"", "&quot;"));
        }
        return out;
    }

    String substitute(String s, Map<String, String> resolvedMacros) {
        if (s.contains("@macro/"))
            s = replaceAll(MACRO_REF, s, m -> resolvedMacros.getOrDefault(m.group(1), m.group()));
        if (!fractionDimens.isEmpty() && s.contains("dimen/"))
            s = replaceAll(DIMEN_REF, s, m -> fractionDimens.contains(m.group(2))
                    ? "@" + m.group(1) + "fraction/" + m.group(2) : m.group());
        return s;
    }

    /**
     * Computes the literal replacement text for one match.
     */
    interface Repl { String apply(Matcher m); }

    /**
     * quoteReplacement makes '$' and '\' in the computed text literal rather than group
     * references. With no match, the same String comes back.
     */
    static String replaceAll(Pattern p, String s, Repl f) {
        Matcher m = p.matcher(s);
        if (!m.find()) return s;
        StringBuilder sb = new StringBuilder(s.length() + 64);
        do { m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m))); } while (m.find());
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- extra framework package (API 30+ resources)
    Path buildExtraFrameworkPackage(Path dir) throws IOException, InterruptedException {
        // The framework's entry count per type decides both the padding and where ids for enum and
        // flag names may start.
        Map<Integer, Integer> fwCounts = frameworkTypeCounts(framework);
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        StringBuilder vals = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, Integer> typeIds = new LinkedHashMap<>(), maxEntry = new HashMap<>();
        Set<String> enumNames = new LinkedHashSet<>();
        for (String line : EXTRA_TABLE.split("\n")) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] f = line.split(" ");
            String type = f[0], name = f[2];
            // Parsed as a long and then cast, so the top byte is kept; 0x0102004a gives type id
            // 0x02 and entry 0x4a. typeIds keeps the first type id seen per type name, and
            // maxEntry the highest entry per type.
            int id = (int) Long.parseLong(f[1].substring(2), 16);
            typeIds.putIfAbsent(type, (id >> 16) & 0xff);
            maxEntry.merge(type, id & 0xffff, Math::max);
            pub.append("  <public type=\"").append(type).append("\" name=\"").append(name)
                    .append("\" id=\"").append(f[1]).append("\"/>\n");
            // Each resource gets a fixed placeholder value; what matters here is the name at its
            // pinned id.
            vals.append("  ").append(switch (type) {
                case "attr" -> attrDecl(name, f, enumNames);
                case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                case "string" -> "<string name=\"" + name + "\">" + name + "</string>";
                case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                case "color" -> "<color name=\"" + name + "\">#00000000</color>";
                case "array" -> "<array name=\"" + name + "\"/>";
                case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                default -> throw new IllegalStateException("type " + type);
            }).append('\n');
        }
        // enum/flag names become ids of this package: put them after the framework's ids, not on top of them
        int idType = typeIds.getOrDefault("id", 2);
        // Starts after both the framework's ids and the table's own. With 80 framework ids and a
        // highest table entry of 0x5e, the first enum name gets 0x5f.
        int next = Math.max(fwCounts.getOrDefault(idType, 0), maxEntry.getOrDefault("id", -1) + 1);
        for (String n : enumNames) {
            // Adds the id type when the table had none, so the padding below covers it too.
            if (!typeIds.containsKey("id")) typeIds.put("id", idType);
            pub.append(String.format("  <public type=\"id\" name=\"%s\" id=\"0x%02x%02x%04x\"/>%n", n, 1, idType, next));
            maxEntry.merge("id", next, Math::max);
            next++;
        }
        // aapt v1 looks bags up in the first package of the group only, bounded by its entry count: this package
        // comes first, so make each of its types at least as long as the framework's
        for (Map.Entry<String, Integer> e : typeIds.entrySet()) {
            int fw = fwCounts.getOrDefault(e.getValue(), 0), max = maxEntry.get(e.getKey());
            // Nothing is padded when the highest entry already reaches the framework's last index.
            // With a framework count of 100 and a highest entry of 90, one pad entry at 99 makes
            // this type 100 entries long.
            if (fw - 1 <= max) continue;
            String type = e.getKey(), name = "zz_aarresources_pad_" + type;
            // Uses the same id layout as the table: package 0x01, then the type id, then the
            // entry.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%02x%02x%04x\"/>%n", type, name, 1, e.getValue(), fw - 1));
            vals.append("  ").append(switch (type) {
                case "attr" -> "<attr name=\"" + name + "\" format=\"integer\"/>";
                case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                case "string" -> "<string name=\"" + name + "\">-</string>";
                case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                case "color" -> "<color name=\"" + name + "\">#00000000</color>";
                case "array" -> "<array name=\"" + name + "\"/>";
                case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                default -> throw new IllegalStateException("type " + type);
            }).append('\n');
        }
        vals.append("</resources>\n");
        pub.append("</resources>\n");
        Files.writeString(values.resolve("values.xml"), vals);
        Files.writeString(values.resolve("public.xml"), pub);
        Path man = dir.resolve("AndroidManifest.xml");
        // The package is named android, the same name as the framework's package.
        Files.writeString(man, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path out = dir.resolve("framework-extra.apk");
        // -x gives the package the framework-style package id 0x01 instead of an app's. Its log
        // stays in the extra folder.
        runAapt(List.of(aapt, "package", "-f", "-x", "-M", man.toString(), "-S", dir.resolve("res").toString(),
                "-F", out.toString()), dir.resolve("aapt.log"), "aapt (extra framework package)");
        return out;
    }

    /**
     * Java's reserved words plus the literals true, false and null.
     */
    static final Set<String> JAVA_KEYWORDS = Set.of("abstract", "assert", "boolean", "break", "byte", "case", "catch",
            "char", "class", "const", "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally",
            "float", "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native", "new",
            "package", "private", "protected", "public", "return", "short", "static", "strictfp", "super", "switch",
            "synchronized", "this", "throw", "throws", "transient", "try", "void", "volatile", "while", "true", "false", "null");

    /**
     * Traced with the gwpAsanMode line (format -, enum:always=1,default=-1,never=0). default is a
     * keyword, so the format becomes integer and the result is <attr name="gwpAsanMode"
     * format="integer"><enum name="always" value="1"/><enum name="never" value="0"/></attr>.
     * always and never are added to enumNames. A line with only a format, such as boolean, gives a
     * self-closing attr.
     */
    static String attrDecl(String name, String[] f, Set<String> enumNames) {
        StringBuilder sb = new StringBuilder("<attr name=\"").append(name).append('"');
        String format = f[3];
        // aapt v1 rejects enum/flag names that are Java keywords ("invalid symbol: 'default'"): such a value is left
        // out, and the attr also takes a plain integer so that the number can be written instead
        if (f.length >= 5 && Arrays.stream(f[4].substring(f[4].indexOf(':') + 1).split(","))
                .anyMatch(kv -> JAVA_KEYWORDS.contains(kv.substring(0, kv.indexOf('=')))))
            format = format.equals("-") ? "integer" : format.contains("integer") ? format : format + "|integer";
        if (!format.equals("-")) sb.append(" format=\"").append(format).append('"');
        if (f.length < 5) return sb.append("/>").toString();
        sb.append('>');
        // kind is enum or flag and is used as the child element name.
        String kind = f[4].substring(0, f[4].indexOf(':'));
        for (String kv : f[4].substring(kind.length() + 1).split(",")) {
            String[] p = kv.split("=");
            // The keyword value is dropped from the attr and from enumNames, so it gets no id
            // either.
            if (JAVA_KEYWORDS.contains(p[0])) continue;
            enumNames.add(p[0]);
            sb.append('<').append(kind).append(" name=\"").append(p[0]).append("\" value=\"").append(p[1]).append("\"/>");
        }
        return sb.append("</attr>").toString();
    }

    /** Entry count of each type (by type id) of the framework's resources.arsc. */
    static Map<Integer, Integer> frameworkTypeCounts(Path apkFile) throws IOException {
        Map<Integer, Integer> counts = new HashMap<>();
        try (ZipFile z = new ZipFile(apkFile.toFile())) {
            ZipEntry e = z.getEntry("resources.arsc");
            if (e == null) throw new Failure(apkFile + " has no resources.arsc");
            ByteBuffer b = ByteBuffer.wrap(readAll(z, e)).order(ByteOrder.LITTLE_ENDIAN);
            // The table chunk's header size, so the walk starts at its first child chunk (the
            // string pool and the packages).
            int pos = b.getShort(2) & 0xffff;
            while (pos + 8 <= b.limit()) {
                int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
                // A size of zero or less ends the walk, which would otherwise never advance.
                if (size <= 0) break;
                // 0x0200 is a package chunk; its children start after its own header.
                if (type == 0x0200) {
                    for (int p = pos + hs, end = pos + size; p + 8 <= end; ) {
                        int t = b.getShort(p) & 0xffff, s = b.getInt(p + 4);
                        if (s <= 0) break;
                        // 0x0202 is a type spec chunk: the type id byte sits at offset 8 and the
                        // entry count at offset 12. The largest count seen per type id is kept.
                        if (t == 0x0202) counts.merge(b.get(p + 8) & 0xff, b.getInt(p + 12), Math::max);
                        p += s;
                    }
                }
                pos += size;
            }
        }
        return counts;
    }

    // ---------------------------------------------------------------- aapt
    static final Pattern NOISE = Pattern.compile("^ResourceType W .*(entry count inconsistent|is beyond type entryCount).*");

    /**
     * stderr is merged into stdout and stdin is closed. Reading the single stream to its end
     * therefore drains all output before waitFor, and aapt cannot wait for input. The log gets the
     * command and the full output on success and failure alike.
     */
    void runAapt(List<String> cmd, Path log, String what) throws IOException, InterruptedException {
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            // A binary that cannot be started, e.g. aapt missing from the PATH, becomes a Failure
            // with the install hint.
            throw new Failure("cannot run " + cmd.get(0) + " (apt-get install -y aapt android-framework-res): " + e.getMessage());
        }
        p.getOutputStream().close();
        byte[] out = p.getInputStream().readAllBytes();
        int rc = p.waitFor();
        Files.createDirectories(log.getParent());
        Files.writeString(log, String.join(" ", cmd) + "\n\n" + new String(out, StandardCharsets.UTF_8));
        if (rc == 0) return;
        List<String> lines = new ArrayList<>();
        for (String l : new String(out, StandardCharsets.UTF_8).split("\r?\n"))
            if (!NOISE.matcher(l).matches() && !l.isBlank()) lines.add(l);
        List<String> errors = new ArrayList<>();
        // "rror" catches error and Error; ERROR is checked separately because the upper-case form
        // lacks "rror". When no such line exists, all non-noise lines are shown.
        for (String l : lines) if (l.contains("rror") || l.contains("ERROR")) errors.add(l);
        List<String> show = errors.isEmpty() ? lines : errors;
        StringBuilder sb = new StringBuilder(what + " failed (exit " + rc + "):\n");
        // At most 150 lines are shown, so 200 error lines show 150 followed by "... 50 more".
        for (String l : show.subList(0, Math.min(show.size(), 150))) sb.append("  ").append(l).append('\n');
        if (show.size() > 150) sb.append("  ... ").append(show.size() - 150).append(" more\n");
        sb.append("full command and output: ").append(log);
        throw new Failure(sb.toString());
    }

    /**
     * Returns the manifest itself when it has a package attribute. Otherwise it returns a copy
     * with package="<app package>" inserted right after <manifest. The copy is written into the
     * work folder, which the next run clears.
     */
    Path manifestWithPackage() throws IOException {
        String s = Files.readString(manifest);
        if (MANIFEST_PACKAGE.matcher(s).find()) return manifest;
        Matcher m = Pattern.compile("<manifest\\b").matcher(s);
        if (!m.find()) throw new Failure(manifest + " has no <manifest> element");
        Path out = work.resolve("AndroidManifest.xml");
        Files.writeString(out, s.substring(0, m.end()) + " package=\"" + appPackage + "\"" + s.substring(m.end()));
        return out;
    }

    /**
     * Takes the first android:minSdkVersion with a plain decimal value anywhere in the text. A
     * placeholder such as ${minSdk}, or no attribute at all, gives 24.
     */
    static int manifestMinSdk(Path man) throws IOException {
        Matcher m = Pattern.compile("android:minSdkVersion\\s*=\\s*\"(\\d+)\"").matcher(Files.readString(man));
        return m.find() ? Integer.parseInt(m.group(1)) : 24;
    }

    // ---------------------------------------------------------------- R
    /** R.txt lines "int type name value" / "int[] styleable name { ... }" keyed by type/name. */
    static Map<String, String[]> parseRTxt(List<String> lines) {
        Map<String, String[]> out = new LinkedHashMap<>();
        for (String l : lines) {
            String[] f = l.trim().split(" ", 4);
            if (f.length < 4 || !(f[0].equals("int") || f[0].equals("int[]"))) continue;
            out.put(f[1] + "/" + f[2], new String[] {f[0], f[1], f[2], f[3].trim()});
        }
        return out;
    }

    /**
     * Writes one nested class per type in the given order, each field public static final with the
     * merged value. An array such as {0x1,0x2} is spaced as { 0x1,0x2 }. An empty map gives an R
     * with only a private constructor.
     */
    static String libraryR(String pkg, Map<String, Map<String, String[]>> syms) {
        StringBuilder sb = new StringBuilder();
        sb.append("/* Written by tools/AarResources.java: this library's R.txt symbols with the app's merged ids. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, Map<String, String[]>> t : syms.entrySet()) {
            sb.append("\n    public static final class ").append(t.getKey()).append(" {\n");
            sb.append("        private ").append(t.getKey()).append("() {}\n");
            for (String[] s : t.getValue().values()) {
                sb.append("        public static final ").append(s[0]).append(' ').append(s[2]).append(" = ")
                        .append(s[0].equals("int[]") ? s[3].replace("{", "{ ").replace("}", " }").replaceAll("\\s+", " ") : s[3])
                        .append(";\n");
            }
            sb.append("    }\n");
        }
        return sb.append("}\n").toString();
    }

    /**
     * Only files named R.java or Manifest.java are deletion candidates; any other file under rOut
     * stays. Afterwards, folders left empty are removed, but rOut itself is kept.
     */
    void deleteStaleSources(Set<Path> keep) throws IOException {
        if (!Files.isDirectory(rOut)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(rOut)) {
            files = s.filter(Files::isRegularFile).toList();
        }
        for (Path p : files) {
            String n = p.getFileName().toString();
            if ((n.equals("R.java") || n.equals("Manifest.java")) && !keep.contains(p)) Files.delete(p);
        }
        List<Path> dirs;
        try (Stream<Path> s = Files.walk(rOut)) {
            // Reverse order puts a child folder before its parent, since a/b sorts after a. A
            // parent emptied by its child's removal is then seen as empty when reached.
            dirs = s.filter(Files::isDirectory).sorted(Collections.reverseOrder()).toList();
        }
        for (Path d : dirs) {
            if (d.equals(rOut)) continue;
            try (Stream<Path> s = Files.list(d)) { if (s.findAny().isEmpty()) Files.delete(d); }
        }
    }

    // ---------------------------------------------------------------- files
    void write(Path p, byte[] b) throws IOException {
        try {
            Files.write(p, b);
        } catch (NoSuchFileException e) {
            Files.createDirectories(p.getParent());
            Files.write(p, b);
        }
    }

    void write(Path p, String s) throws IOException { write(p, s.getBytes(StandardCharsets.UTF_8)); }

    /** Writes unless the file already holds exactly these bytes; true when written. */
    boolean writeIfChanged(Path p, byte[] b) throws IOException {
        if (Files.isRegularFile(p) && Files.size(p) == b.length && Arrays.equals(Files.readAllBytes(p), b)) return false;
        write(p, b);
        return true;
    }

    /**
     * Relative paths use '/' so these claims match the zip entry names that readAar claims for AAR
     * assets.
     */
    void copyTree(Path from, Path to, Set<String> claims) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = from.relativize(p).toString().replace('\\', '/');
                if (claims.add(rel)) write(to.resolve(rel), Files.readAllBytes(p));
            }
        }
    }

    /**
     * A folder that holds only empty subfolders counts as empty.
     */
    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Files are deleted as they are visited, and each folder after its contents. A missing folder
     * is not an error, and a failure listing a folder is rethrown.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        Files.walkFileTree(dir, new SimpleFileVisitor<>() {
            @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
                Files.delete(f);
                return FileVisitResult.CONTINUE;
            }
            @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
                if (e != null) throw e;
                Files.delete(d);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Public framework resources added after API 29 (framework-res.apk of Debian's android-framework-res), at their real
     * ids, taken from android.R and resources.arsc of Robolectric's android-all 15 (API 35). attr lines:
     * "attr id name format|- [enum:|flag:name=value,...]". The four API 35 attrs at 0x01b7xxxx (adServiceTypes,
     * dreamCategory, languageSettingsActivity, optional: manifest-only) are left out: aapt v1 can't place them.
     */
    static final String EXTRA_TABLE = """
        attr 0x01010607 importantForContentCapture - flag:auto=0,no=2,noExcludeDescendants=8,yes=1,yesExcludeDescendants=4
        attr 0x01010608 forceQueryable boolean
        attr 0x01010609 resourcesMap reference
        attr 0x0101060a animatedImageDrawable reference
        attr 0x0101060b htmlDescription reference
        attr 0x0101060c preferMinimalPostProcessing boolean
        attr 0x0101060d supportsInlineSuggestions boolean
        attr 0x0101060e crossProfile boolean
        attr 0x0101060f canTakeScreenshot boolean
        attr 0x01010610 sdkVersion integer
        attr 0x01010611 minExtensionVersion integer
        attr 0x01010612 allowNativeHeapPointerTagging boolean
        attr 0x01010613 autoRevokePermissions - enum:allowed=0,disallowed=2,discouraged=1
        attr 0x01010614 preserveLegacyExternalStorage boolean
        attr 0x01010615 mimeGroup string
        attr 0x01010616 gwpAsanMode - enum:always=1,default=-1,never=0
        attr 0x01010617 rollbackDataPolicy - enum:restore=0,retain=2,wipe=1
        attr 0x01010618 allowClickWhenDisabled boolean
        attr 0x01010619 windowLayoutAffinity string
        attr 0x0101061a canPauseRecording boolean
        attr 0x0101061b windowBlurBehindRadius dimension
        attr 0x0101061c windowBlurBehindEnabled boolean
        attr 0x0101061d requireDeviceScreenOn boolean
        attr 0x0101061e pathSuffix string
        attr 0x0101061f sspSuffix string
        attr 0x01010620 pathAdvancedPattern string
        attr 0x01010621 sspAdvancedPattern string
        attr 0x01010622 fontProviderSystemFontFamily string
        attr 0x01010623 hand_second reference
        attr 0x01010624 memtagMode - enum:async=1,default=-1,off=0,sync=2
        attr 0x01010625 nativeHeapZeroInitialized boolean
        attr 0x01010626 hotwordDetectionService string
        attr 0x01010627 previewLayout reference
        attr 0x01010628 clipToOutline boolean
        attr 0x0101062a knownCerts reference|string
        attr 0x0101062b windowBackgroundBlurRadius dimension
        attr 0x0101062c windowSplashScreenBackground color
        attr 0x0101062d windowSplashScreenAnimatedIcon reference
        attr 0x0101062e windowSplashScreenAnimationDuration integer
        attr 0x0101062f windowSplashScreenBrandingImage reference
        attr 0x01010630 windowSplashScreenIconBackgroundColor color
        attr 0x01010631 splashScreenTheme reference
        attr 0x01010632 maxResizeWidth dimension
        attr 0x01010633 maxResizeHeight dimension
        attr 0x01010634 targetCellWidth integer
        attr 0x01010635 targetCellHeight integer
        attr 0x01010636 dialTint color
        attr 0x01010637 dialTintMode - enum:add=16,multiply=14,screen=15,src_atop=9,src_in=5,src_over=3
        attr 0x01010638 hand_hourTint color
        attr 0x01010639 hand_hourTintMode - enum:add=16,multiply=14,screen=15,src_atop=9,src_in=5,src_over=3
        attr 0x0101063a hand_minuteTint color
        attr 0x0101063b hand_minuteTintMode - enum:add=16,multiply=14,screen=15,src_atop=9,src_in=5,src_over=3
        attr 0x0101063c hand_secondTint color
        attr 0x0101063d hand_secondTintMode - enum:add=16,multiply=14,screen=15,src_atop=9,src_in=5,src_over=3
        attr 0x0101063e dataExtractionRules reference
        attr 0x0101063f passwordsActivity string
        attr 0x01010640 selectableAsDefault boolean
        attr 0x01010641 isAccessibilityTool boolean
        attr 0x01010642 attributionTags string
        attr 0x01010643 suppressesSpellChecker boolean
        attr 0x01010644 usesPermissionFlags - flag:neverForLocation=65536
        attr 0x01010645 requestRawExternalStorageAccess boolean
        attr 0x01010646 playHomeTransitionSound boolean
        attr 0x01010647 lStar float
        attr 0x01010648 showInInputMethodPicker boolean
        attr 0x01010649 effectColor color
        attr 0x0101064a requestForegroundServiceExemption boolean
        attr 0x0101064b attributionsAreUserVisible boolean
        attr 0x0101064c shouldUseDefaultUnfoldTransition boolean
        attr 0x0101064d sharedUserMaxSdkVersion integer
        attr 0x0101064e requiredSplitTypes string
        attr 0x0101064f splitTypes string
        attr 0x01010650 canDisplayOnRemoteDevices boolean
        attr 0x01010651 supportedTypes reference
        attr 0x01010652 resetEnabledSettingsOnAppDataCleared boolean
        attr 0x01010653 supportsStylusHandwriting boolean
        attr 0x01010654 showClockAndComplications boolean
        attr 0x01010655 gameSessionService string
        attr 0x01010656 supportsBatteryGameMode boolean
        attr 0x01010657 supportsPerformanceGameMode boolean
        attr 0x01010658 allowGameAngleDriver boolean
        attr 0x01010659 allowGameDownscaling boolean
        attr 0x0101065a allowGameFpsOverride boolean
        attr 0x0101065b localeConfig reference
        attr 0x0101065c showBackdrop boolean
        attr 0x0101065d preferKeepClear boolean
        attr 0x0101065e autoHandwritingEnabled boolean
        attr 0x0101065f fromExtendLeft float|dimension|fraction
        attr 0x01010660 fromExtendTop float|dimension|fraction
        attr 0x01010661 fromExtendRight float|dimension|fraction
        attr 0x01010662 fromExtendBottom float|dimension|fraction
        attr 0x01010663 toExtendLeft float|dimension|fraction
        attr 0x01010664 toExtendTop float|dimension|fraction
        attr 0x01010665 toExtendRight float|dimension|fraction
        attr 0x01010666 toExtendBottom float|dimension|fraction
        attr 0x01010667 tileService string
        attr 0x01010668 windowSplashScreenBehavior - enum:default=0,icon_preferred=1
        attr 0x01010669 allowUntrustedActivityEmbedding boolean
        attr 0x0101066a knownActivityEmbeddingCerts reference|string
        attr 0x0101066b intro reference
        attr 0x0101066c enableOnBackInvokedCallback boolean
        attr 0x0101066d supportsInlineSuggestionsWithTouchExploration boolean
        attr 0x0101066e lineBreakStyle - enum:loose=1,none=0,normal=2,strict=3
        attr 0x0101066f lineBreakWordStyle - enum:none=0,phrase=1
        attr 0x01010670 maxDrawableWidth dimension
        attr 0x01010671 maxDrawableHeight dimension
        attr 0x01010672 backdropColor color
        attr 0x01010673 handwritingBoundsOffsetLeft dimension
        attr 0x01010674 handwritingBoundsOffsetTop dimension
        attr 0x01010675 handwritingBoundsOffsetRight dimension
        attr 0x01010676 handwritingBoundsOffsetBottom dimension
        attr 0x01010677 accessibilityDataSensitive integer enum:auto=0,no=2,yes=1
        attr 0x01010678 enableTextStylingShortcuts boolean
        attr 0x01010679 requiredDisplayCategory string
        attr 0x0101067a visualQueryDetectionService string
        attr 0x0101067b physicalKeyboardHintLanguageTag string
        attr 0x0101067c physicalKeyboardHintLayoutType string
        attr 0x0101067d allowSharedIsolatedProcess boolean
        attr 0x0101067e keyboardLocale string
        attr 0x0101067f keyboardLayoutType - enum:azerty=3,colemak=5,dvorak=4,extended=9,qwerty=1,qwertz=2,turkish_f=8,turkish_q=7,workman=6
        attr 0x01010680 allowUpdateOwnership boolean
        attr 0x01010681 isCredential boolean
        attr 0x01010682 searchResultHighlightColor color
        attr 0x01010683 focusedSearchResultHighlightColor color
        attr 0x01010684 stylusHandwritingSettingsActivity string
        attr 0x01010685 windowNoMoveAnimation boolean
        attr 0x01010686 settingsSubtitle string
        attr 0x01010687 capability string
        attr 0x01010688 defaultLocale string
        attr 0x01010689 isVirtualDeviceOnly boolean
        attr 0x0101068c featureFlag string
        attr 0x0101068d systemUserOnly boolean
        attr 0x0101068e allow boolean
        attr 0x0101068f query string
        attr 0x01010690 queryPrefix string
        attr 0x01010691 queryPattern string
        attr 0x01010692 queryAdvancedPattern string
        attr 0x01010693 querySuffix string
        attr 0x01010694 fragmentPrefix string
        attr 0x01010695 fragmentPattern string
        attr 0x01010696 fragmentAdvancedPattern string
        attr 0x01010697 fragmentSuffix string
        attr 0x01010698 useBoundsForWidth boolean
        attr 0x01010699 autoTransact boolean
        attr 0x0101069a windowOptOutEdgeToEdgeEnforcement boolean
        attr 0x0101069b requireContentUriPermissionFromCaller string enum:none=0,read=1,readAndWrite=4,readOrWrite=3,write=2
        attr 0x0101069d useLocalePreferredLineHeightForMinimum boolean
        attr 0x0101069e contentSensitivity - enum:auto=0,notSensitive=2,sensitive=1
        attr 0x0101069f supportsConnectionlessStylusHandwriting boolean
        attr 0x010106a0 shouldDefaultToObserveMode boolean
        attr 0x010106a1 allowCrossUidActivitySwitchFromBelow boolean
        attr 0x010106a2 shiftDrawingOffsetForStartOverhang boolean
        attr 0x010106a3 windowIsFrameRatePowerSavingsBalanced boolean
        id 0x0102004a accessibilityActionPressAndHold
        id 0x0102004b accessibilitySystemActionBack
        id 0x0102004c accessibilitySystemActionHome
        id 0x0102004d accessibilitySystemActionRecents
        id 0x0102004e accessibilitySystemActionNotifications
        id 0x0102004f accessibilitySystemActionQuickSettings
        id 0x01020050 accessibilitySystemActionPowerDialog
        id 0x01020051 accessibilitySystemActionToggleSplitScreen
        id 0x01020052 accessibilitySystemActionLockScreen
        id 0x01020053 accessibilitySystemActionTakeScreenshot
        id 0x01020054 accessibilityActionImeEnter
        id 0x01020055 accessibilityActionDragStart
        id 0x01020056 accessibilityActionDragDrop
        id 0x01020057 accessibilityActionDragCancel
        id 0x01020058 accessibilityActionShowTextSuggestions
        id 0x0102005d underline
        id 0x0102005e accessibilityActionScrollInDirection
        string 0x01040025 config_defaultCallRedirection
        string 0x01040026 config_defaultCallScreening
        string 0x01040027 config_systemGallery
        string 0x01040028 config_systemAutomotiveCluster
        string 0x01040029 config_systemAutomotiveProjection
        string 0x0104002a config_systemShell
        string 0x0104002b config_systemContacts
        string 0x0104002c config_customMediaKeyDispatcher
        string 0x0104002d config_customMediaSessionPolicyProvider
        string 0x0104002e config_systemSpeechRecognizer
        string 0x0104002f config_systemWifiCoexManager
        string 0x01040030 config_systemWellbeing
        string 0x01040031 config_systemTelevisionNotificationHandler
        string 0x01040032 config_systemUiIntelligence
        string 0x01040033 config_systemAmbientAudioIntelligence
        string 0x01040034 config_systemAudioIntelligence
        string 0x01040035 config_systemNotificationIntelligence
        string 0x01040036 config_systemTextIntelligence
        string 0x01040037 config_systemVisualIntelligence
        string 0x01040038 config_systemActivityRecognizer
        string 0x01040039 config_systemCompanionDeviceProvider
        string 0x0104003a config_systemUi
        string 0x0104003b config_defaultRingtoneVibrationSound
        string 0x0104003c config_systemSupervision
        string 0x0104003d config_devicePolicyManagement
        string 0x0104003e config_systemAppProtectionService
        string 0x0104003f config_systemAutomotiveCalendarSyncManager
        string 0x01040040 config_defaultAutomotiveNavigation
        string 0x01040041 safety_protection_display_text
        string 0x01040042 config_systemSettingsIntelligence
        string 0x01040043 config_systemBluetoothStack
        string 0x01040044 config_systemWearHealthService
        string 0x01040045 config_defaultNotes
        string 0x01040046 config_systemFinancedDeviceController
        string 0x01040047 config_systemCallStreaming
        string 0x01040048 config_defaultRetailDemo
        string 0x01040049 config_defaultWallet
        dimen 0x01050008 system_app_widget_background_radius
        dimen 0x01050009 system_app_widget_inner_radius
        dimen 0x0105000a config_viewConfigurationHandwritingGestureLineMargin
        color 0x0106001d system_neutral1_0
        color 0x0106001e system_neutral1_10
        color 0x0106001f system_neutral1_50
        color 0x01060020 system_neutral1_100
        color 0x01060021 system_neutral1_200
        color 0x01060022 system_neutral1_300
        color 0x01060023 system_neutral1_400
        color 0x01060024 system_neutral1_500
        color 0x01060025 system_neutral1_600
        color 0x01060026 system_neutral1_700
        color 0x01060027 system_neutral1_800
        color 0x01060028 system_neutral1_900
        color 0x01060029 system_neutral1_1000
        color 0x0106002a system_neutral2_0
        color 0x0106002b system_neutral2_10
        color 0x0106002c system_neutral2_50
        color 0x0106002d system_neutral2_100
        color 0x0106002e system_neutral2_200
        color 0x0106002f system_neutral2_300
        color 0x01060030 system_neutral2_400
        color 0x01060031 system_neutral2_500
        color 0x01060032 system_neutral2_600
        color 0x01060033 system_neutral2_700
        color 0x01060034 system_neutral2_800
        color 0x01060035 system_neutral2_900
        color 0x01060036 system_neutral2_1000
        color 0x01060037 system_accent1_0
        color 0x01060038 system_accent1_10
        color 0x01060039 system_accent1_50
        color 0x0106003a system_accent1_100
        color 0x0106003b system_accent1_200
        color 0x0106003c system_accent1_300
        color 0x0106003d system_accent1_400
        color 0x0106003e system_accent1_500
        color 0x0106003f system_accent1_600
        color 0x01060040 system_accent1_700
        color 0x01060041 system_accent1_800
        color 0x01060042 system_accent1_900
        color 0x01060043 system_accent1_1000
        color 0x01060044 system_accent2_0
        color 0x01060045 system_accent2_10
        color 0x01060046 system_accent2_50
        color 0x01060047 system_accent2_100
        color 0x01060048 system_accent2_200
        color 0x01060049 system_accent2_300
        color 0x0106004a system_accent2_400
        color 0x0106004b system_accent2_500
        color 0x0106004c system_accent2_600
        color 0x0106004d system_accent2_700
        color 0x0106004e system_accent2_800
        color 0x0106004f system_accent2_900
        color 0x01060050 system_accent2_1000
        color 0x01060051 system_accent3_0
        color 0x01060052 system_accent3_10
        color 0x01060053 system_accent3_50
        color 0x01060054 system_accent3_100
        color 0x01060055 system_accent3_200
        color 0x01060056 system_accent3_300
        color 0x01060057 system_accent3_400
        color 0x01060058 system_accent3_500
        color 0x01060059 system_accent3_600
        color 0x0106005a system_accent3_700
        color 0x0106005b system_accent3_800
        color 0x0106005c system_accent3_900
        color 0x0106005d system_accent3_1000
        color 0x0106005e system_primary_container_light
        color 0x0106005f system_on_primary_container_light
        color 0x01060060 system_primary_light
        color 0x01060061 system_on_primary_light
        color 0x01060062 system_secondary_container_light
        color 0x01060063 system_on_secondary_container_light
        color 0x01060064 system_secondary_light
        color 0x01060065 system_on_secondary_light
        color 0x01060066 system_tertiary_container_light
        color 0x01060067 system_on_tertiary_container_light
        color 0x01060068 system_tertiary_light
        color 0x01060069 system_on_tertiary_light
        color 0x0106006a system_background_light
        color 0x0106006b system_on_background_light
        color 0x0106006c system_surface_light
        color 0x0106006d system_on_surface_light
        color 0x0106006e system_surface_container_low_light
        color 0x0106006f system_surface_container_lowest_light
        color 0x01060070 system_surface_container_light
        color 0x01060071 system_surface_container_high_light
        color 0x01060072 system_surface_container_highest_light
        color 0x01060073 system_surface_bright_light
        color 0x01060074 system_surface_dim_light
        color 0x01060075 system_surface_variant_light
        color 0x01060076 system_on_surface_variant_light
        color 0x01060077 system_outline_light
        color 0x01060078 system_error_light
        color 0x01060079 system_on_error_light
        color 0x0106007a system_error_container_light
        color 0x0106007b system_on_error_container_light
        color 0x0106007c system_control_activated_light
        color 0x0106007d system_control_normal_light
        color 0x0106007e system_control_highlight_light
        color 0x0106007f system_text_primary_inverse_light
        color 0x01060080 system_text_secondary_and_tertiary_inverse_light
        color 0x01060081 system_text_primary_inverse_disable_only_light
        color 0x01060082 system_text_secondary_and_tertiary_inverse_disabled_light
        color 0x01060083 system_text_hint_inverse_light
        color 0x01060084 system_palette_key_color_primary_light
        color 0x01060085 system_palette_key_color_secondary_light
        color 0x01060086 system_palette_key_color_tertiary_light
        color 0x01060087 system_palette_key_color_neutral_light
        color 0x01060088 system_palette_key_color_neutral_variant_light
        color 0x01060089 system_primary_container_dark
        color 0x0106008a system_on_primary_container_dark
        color 0x0106008b system_primary_dark
        color 0x0106008c system_on_primary_dark
        color 0x0106008d system_secondary_container_dark
        color 0x0106008e system_on_secondary_container_dark
        color 0x0106008f system_secondary_dark
        color 0x01060090 system_on_secondary_dark
        color 0x01060091 system_tertiary_container_dark
        color 0x01060092 system_on_tertiary_container_dark
        color 0x01060093 system_tertiary_dark
        color 0x01060094 system_on_tertiary_dark
        color 0x01060095 system_background_dark
        color 0x01060096 system_on_background_dark
        color 0x01060097 system_surface_dark
        color 0x01060098 system_on_surface_dark
        color 0x01060099 system_surface_container_low_dark
        color 0x0106009a system_surface_container_lowest_dark
        color 0x0106009b system_surface_container_dark
        color 0x0106009c system_surface_container_high_dark
        color 0x0106009d system_surface_container_highest_dark
        color 0x0106009e system_surface_bright_dark
        color 0x0106009f system_surface_dim_dark
        color 0x010600a0 system_surface_variant_dark
        color 0x010600a1 system_on_surface_variant_dark
        color 0x010600a2 system_outline_dark
        color 0x010600a3 system_error_dark
        color 0x010600a4 system_on_error_dark
        color 0x010600a5 system_error_container_dark
        color 0x010600a6 system_on_error_container_dark
        color 0x010600a7 system_control_activated_dark
        color 0x010600a8 system_control_normal_dark
        color 0x010600a9 system_control_highlight_dark
        color 0x010600aa system_text_primary_inverse_dark
        color 0x010600ab system_text_secondary_and_tertiary_inverse_dark
        color 0x010600ac system_text_primary_inverse_disable_only_dark
        color 0x010600ad system_text_secondary_and_tertiary_inverse_disabled_dark
        color 0x010600ae system_text_hint_inverse_dark
        color 0x010600af system_palette_key_color_primary_dark
        color 0x010600b0 system_palette_key_color_secondary_dark
        color 0x010600b1 system_palette_key_color_tertiary_dark
        color 0x010600b2 system_palette_key_color_neutral_dark
        color 0x010600b3 system_palette_key_color_neutral_variant_dark
        color 0x010600b4 system_primary_fixed
        color 0x010600b5 system_primary_fixed_dim
        color 0x010600b6 system_on_primary_fixed
        color 0x010600b7 system_on_primary_fixed_variant
        color 0x010600b8 system_secondary_fixed
        color 0x010600b9 system_secondary_fixed_dim
        color 0x010600ba system_on_secondary_fixed
        color 0x010600bb system_on_secondary_fixed_variant
        color 0x010600bc system_tertiary_fixed
        color 0x010600bd system_tertiary_fixed_dim
        color 0x010600be system_on_tertiary_fixed
        color 0x010600bf system_on_tertiary_fixed_variant
        color 0x010600c0 system_outline_variant_light
        color 0x010600c1 system_outline_variant_dark
        color 0x010600c2 system_surface_disabled
        color 0x010600c3 system_on_surface_disabled
        color 0x010600c4 system_outline_disabled
        color 0x010600c5 system_error_0
        color 0x010600c6 system_error_10
        color 0x010600c7 system_error_50
        color 0x010600c8 system_error_100
        color 0x010600c9 system_error_200
        color 0x010600ca system_error_300
        color 0x010600cb system_error_400
        color 0x010600cc system_error_500
        color 0x010600cd system_error_600
        color 0x010600ce system_error_700
        color 0x010600cf system_error_800
        color 0x010600d0 system_error_900
        color 0x010600d1 system_error_1000
        array 0x01070006 config_optionalIpSecAlgorithms
        drawable 0x010800b5 ic_safety_protection
        bool 0x01110005 config_assistantOnTopOfDream
        bool 0x01110006 config_remoteInsetsControllerControlsSystemBars
        bool 0x01110007 config_preventImeStartupUnlessTextEditor
        bool 0x01110008 config_enableQrCodeScannerOnLockScreen
        bool 0x01110009 config_safetyProtectionEnabled
        bool 0x0111000a config_enableDefaultNotes
        bool 0x0111000b config_enableDefaultNotesForWorkProfile
        """;
}
