// Android build steps that Maven has no plugin for, run in generate-sources:
// 1. unpack the classes of every AAR dependency onto the class path (test AARs onto the test one);
// 2. rewrite the AARs' resources for Debian's aapt (v1) and link them with the app's into R and a
//    resource APK, against framework-res (API 29) plus a small "android" package that holds the
//    newer framework resources the libraries name, with their real ids from android-all;
// 3. write each library's R class from its R.txt with the final ids;
// 4. tell Robolectric where the manifest and the resource APK are.
// With -Dfull, uncompiled/ joins the source roots (README: the full compile).
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def classesDir = new File(project.build.outputDirectory)
def testClassesDir = new File(project.build.testOutputDirectory)
def work = new File(target, "android")
def rDir = new File(target, "generated-sources/r")
[work, rDir, classesDir, testClassesDir].each { it.mkdirs() }
def frameworkRes = new File("/usr/share/android-framework-res/framework-res.apk")

def run(List cmd, File dir = null) {
    def pb = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true)
    if (dir) pb.directory(dir)
    def p = pb.start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.take(3).join(' ')}\n" + out)
    out
}

def unzipJar(File jar, File dest, Map services) {
    new ZipFile(jar).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory) return
            def n = e.name
            if (n.startsWith("META-INF/")) {
                if (n.startsWith("META-INF/services/")) {
                    services.computeIfAbsent(n) { [] } << z.getInputStream(e).text
                    return
                }
                if (!n.endsWith(".kotlin_module")) return
            }
            def f = new File(dest, n)
            f.parentFile.mkdirs()
            f.bytes = z.getInputStream(e).bytes
        }
    }
}

// 1. AAR classes
def libs = []
def stamp = new File(work, "unpacked.txt")
def aars = project.artifacts.findAll { it.type == "aar" }.sort { it.id }
def unpackedBefore = stamp.exists() ? stamp.text : ""
def unpackedNow = aars.collect { it.id + (it.scope == "test" ? ":test" : "") }.join("\n")
def fresh = unpackedBefore != unpackedNow || !new File(classesDir, "androidx").exists()
def services = [main: [:], test: [:]]
aars.each { a ->
    // The version is part of the folder, so an upgraded library is unpacked afresh.
    def key = "${a.groupId}_${a.artifactId}_${a.version}"
    def dir = new File(work, "aar/" + key)
    if (!new File(dir, "AndroidManifest.xml").exists()) {
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { z ->
            z.entries().each { e ->
                if (e.directory) return
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.bytes = z.getInputStream(e).bytes
            }
        }
    }
    def test = a.scope == "test"
    if (fresh) {
        def dest = test ? testClassesDir : classesDir
        def jars = [new File(dir, "classes.jar")] + (new File(dir, "libs").listFiles()?.findAll { it.name.endsWith(".jar") } ?: [])
        jars.findAll { it.exists() }.each { unzipJar(it, dest, services[test ? "test" : "main"]) }
    }
    def res = new File(dir, "res")
    if (!test && res.exists() && res.list().length > 0) {
        def pkg = (new File(dir, "AndroidManifest.xml").text =~ /package="([^"]+)"/)[0][1]
        libs << [key: key, dir: dir, res: res, pkg: pkg, rtxt: new File(dir, "R.txt")]
    }
}
if (fresh) {
    services.each { kind, map ->
        map.each { n, texts ->
            def f = new File(kind == "test" ? testClassesDir : classesDir, n)
            f.parentFile.mkdirs()
            f.text = texts.join("\n")
        }
    }
    stamp.text = unpackedNow
}

// 2a. the library resources, rewritten for aapt v1
def valuesDecl = { File resDir ->
    def ids = [] as Set
    resDir.eachDir { d ->
        if (!d.name.startsWith("values")) return
        d.eachFile { f -> (f.text =~ /<item[^>]*type="id"[^>]*name="([^"]+)"|<item[^>]*name="([^"]+)"[^>]*type="id"/).each { m -> ids << (m[1] ?: m[2]) } }
    }
    ids
}
libs.each { lib ->
    def out = new File(work, "res/" + lib.key)
    lib.out = out
    if (new File(out, ".done").exists()) return
    out.deleteDir()
    def macros = [:]
    lib.res.eachDir { d ->
        if (!d.name.startsWith("values")) return
        d.eachFile { f -> (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() } }
    }
    lib.res.eachFileRecurse { f ->
        if (f.directory) return
        def rel = lib.res.toPath().relativize(f.toPath()).toString()
        def dest = new File(out, rel)
        dest.parentFile.mkdirs()
        if (!f.name.endsWith(".xml")) { dest.bytes = f.bytes; return }
        def t = f.text
        macros.each { k, v -> t = t.replace("@macro/" + k, v) }
        if (f.parentFile.name.startsWith("values")) {
            t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, "")
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id name="([^"]+)"\s*><\/id>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]+"/, '$1')
            t = t.replaceAll(/<attr\s+format="[^"]+"\s+(name="android:[^"]+")/, '<attr $1')
            t = t.replaceAll(/<dimen name="([^"]+)">([-0-9.]+%p?)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        }
        dest.text = t
    }
    // every id the library's R.txt names, which its own values do not declare
    def declared = valuesDecl(out)
    def ids = lib.rtxt.exists() ? lib.rtxt.readLines().findAll { it.startsWith("int id ") }.collect { it.split(" ")[2] } : []
    def extra = ids.findAll { !declared.contains(it) }
    if (extra) {
        new File(out, "values").mkdirs()
        new File(out, "values/zz_r_ids.xml").text = "<resources>\n" + extra.collect { "  <item type=\"id\" name=\"$it\"/>" }.join("\n") + "\n</resources>\n"
    }
    new File(out, ".done").text = ""
}

// 2b. the newer framework resources, as a package "android" with android-all's ids
def extraApk = new File(work, "android-extra.apk")
if (!extraApk.exists()) {
    def known = [] as Set
    run(["aapt", "dump", "resources", frameworkRes]).eachLine { l ->
        def m = l =~ /^\s+spec resource 0x[0-9a-f]+ android:(\w+)\/(\S+):/
        if (m.find()) known << m.group(1) + "/" + m.group(2)
    }
    def androidAll = project.artifacts.find { it.artifactId == "android-all" }.file
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def defs = [], pubs = []
    ["attr", "color", "dimen", "string", "bool", "integer", "id", "drawable"].each { type ->
        def cls
        try { cls = loader.loadClass("android.R\$" + type) } catch (ClassNotFoundException e) { return }
        def fields = cls.declaredFields.findAll { it.type == int }
        // flagged resources live under other type codes: keep the type's usual one
        def code = fields.countBy { (it.getInt(null) >> 16) & 0xff }.max { it.value }?.key
        fields.each { fld ->
            if (((fld.getInt(null) >> 16) & 0xff) != code) return
            def name = fld.name
            if (known.contains(type + "/" + name)) return
            def id = String.format("0x%08x", fld.getInt(null))
            pubs << "  <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
            switch (type) {
                case "attr": defs << "  <attr name=\"$name\"/>"; break
                case "color": defs << "  <color name=\"$name\">#ff808080</color>"; break
                case "dimen": defs << "  <dimen name=\"$name\">0dp</dimen>"; break
                case "string": defs << "  <string name=\"$name\">\"\"</string>"; break
                case "bool": defs << "  <bool name=\"$name\">false</bool>"; break
                case "integer": defs << "  <integer name=\"$name\">0</integer>"; break
                case "id": defs << "  <item type=\"id\" name=\"$name\"/>"; break
                case "drawable": defs << "  <drawable name=\"$name\">#00000000</drawable>"; break
            }
        }
    }
    def ex = new File(work, "android-extra")
    new File(ex, "res/values").mkdirs()
    new File(ex, "AndroidManifest.xml").text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(ex, "res/values/values.xml").text = "<resources>\n" + defs.join("\n") + "\n</resources>\n"
    new File(ex, "res/values/public.xml").text = "<resources>\n" + pubs.join("\n") + "\n</resources>\n"
    run(["aapt", "package", "-f", "-x", "-M", new File(ex, "AndroidManifest.xml"), "-S", new File(ex, "res"), "-F", extraApk])
}

// 2c. the link
def manifest = new File(base, "src/main/AndroidManifest.xml")
def symbols = new File(work, "symbols")
symbols.mkdirs()
def apk = new File(target, "resources.ap_")
def assets = new File(base, "src/main/assets")
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", extraApk, "-I", frameworkRes, "-J", rDir, "-F", apk,
           "--output-text-symbols", symbols, "-S", new File(base, "src/main/res")]
libs.each { cmd += ["-S", it.out] }
if (assets.exists()) cmd += ["-A", assets]
run(cmd)

// 3. the libraries' R classes, with the final ids
def finalIds = [:]
new File(symbols, "R.txt").eachLine { l ->
    def p = l.split(" ", 4)
    finalIds[p[1] + " " + p[2]] = p
}
def libR = new File(target, "generated-sources/libr")
libR.deleteDir()
def appPkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
libs.groupBy { it.pkg }.each { pkg, group ->
    if (pkg == appPkg) return
    def byType = new TreeMap()
    group.each { lib ->
        if (!lib.rtxt.exists()) return
        lib.rtxt.eachLine { l ->
            def p = l.split(" ", 4)
            if (p.length < 4) return
            def f = finalIds[p[1] + " " + p[2]]
            if (f == null) return
            byType.computeIfAbsent(p[1]) { new TreeMap() }[p[2]] = f[0] == "int[]" ? "int[] ${p[2]} = ${f[3]}" : "int ${p[2]} = ${f[3]}"
        }
    }
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    byType.each { type, fields ->
        sb << "  public static final class $type {\n"
        fields.each { n, decl -> sb << "    public static final $decl;\n" }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(libR, pkg.replace('.', '/') + "/R.java")
    f.parentFile.mkdirs()
    f.text = sb.toString()
}

// 4. Robolectric's view of the app
def cfg = new File(testClassesDir, "com/android/tools/test_config.properties")
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\n" +
           "android_merged_assets=${assets.absolutePath}\nandroid_custom_package=${appPkg}\n"

// source roots
project.addCompileSourceRoot(rDir.absolutePath)
project.addCompileSourceRoot(libR.absolutePath)
def stubs = new File(base, "stubs")
if (stubs.exists()) project.addCompileSourceRoot(stubs.absolutePath)
// The full compile takes uncompiled/ without the library copies kept apart from the app's classes
// (Library*: they reach private library members and stay out, README) and without the second copies
// of the chat screen (README), so that javac's errors show.
def secondCopies = ["app/chat/ChatRoomFragment.kt",
                    "com/torbenex/live/features/chat/ChatFragment.kt"]
if (session.userProperties.getProperty("full") != null) {
    def from = new File(base, "uncompiled")
    def full = new File(target, "full-src")
    full.deleteDir()
    from.eachFileRecurse { f ->
        def rel = from.toPath().relativize(f.toPath()).toString()
        if (f.directory || f.name.startsWith("Library") || rel in secondCopies) return
        def dest = new File(full, rel)
        dest.parentFile.mkdirs()
        dest.bytes = f.bytes
    }
    project.addCompileSourceRoot(full.absolutePath)
}
