// Android build step for Maven, run by gmavenplus-plugin (goal execute) in generate-sources.
// Bindings from gmavenplus: project (MavenProject), session (MavenSession), log.
//
// 1. Unpacks every dependency of type aar into target/android/aar/<g>/<a>/<v>/ and points the
//    Maven artifact at its classes.jar (plus a synthetic artifact for each libs/*.jar), so that
//    kotlin-maven-plugin, maven-compiler-plugin and surefire put the AAR classes on their class
//    paths. (Maven itself puts no AAR on a class path.)
// 2. Copies the res/ of each AAR, rewriting the few aapt2-only constructs aapt v1 rejects.
// 3. Builds target/android/framework-shim-<android-all version>.apk: the public framework resources of API 30-35
//    (names and ids read from android.R in the android-all jar) that the API-29 framework-res.apk
//    lacks, e.g. android:lStar, @android:color/system_neutral1_600.
// 4. Runs aapt v1: app res/assets + library res/assets -> target/android/resources.ap_, R.txt.
// 5. Writes R.java for the app package (all symbols), for each package in android.extraRPackages
//    (all symbols too) and for each AAR package (the symbols of its R.txt, with the app's final
//    ids), into target/generated-sources/android-r.
// 6. Compiles the sources of src/main/java and stubs/java but for those that
//    src/build/excluded-sources.txt lists: they are linked into target/generated-sources/included,
//    which takes the place of the two folders as a compile source root.
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager

// settings: -Dname=... on the command line, else <properties> of the POM, else the default
def prop = { String name, String dflt ->
    session.userProperties.getProperty(name) ?: project.properties.getProperty(name, dflt)
}
String aapt = prop('android.aapt', 'aapt')
File frameworkRes = new File(prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk'))
File base = project.basedir
File manifest = new File(base, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(base, prop('android.res', 'src/main/res'))
File appAssets = new File(base, prop('android.assets', 'src/main/assets'))
File work = new File(project.build.directory, 'android')
File genDir = new File(project.build.directory, 'generated-sources/android-r')
work.mkdirs()

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    String out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    if (rc != 0) {
        throw new IllegalStateException("${cmd[0]} ${cmd[1]} failed (exit $rc):\n$out")
    }
    return out
}
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File f = new File(dir, e.name)
            if (!f.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                throw new IllegalStateException("unsafe entry ${e.name} in $zip")
            }
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
        }
    }
}

// ---- 1. AARs on the class path --------------------------------------------------------------
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def libs = []              // in the order of project.artifacts = resource overlay order
def extraArtifacts = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(work, "aar/${a.groupId}/${a.artifactId}/${a.baseVersion}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir()
        unzip(a.file, dir)
        stamp.text = a.file.path
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = jarHandler
    }
    (new File(dir, 'libs').listFiles() ?: new File[0]).findAll { it.name.endsWith('.jar') }.sort().each { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId, a.baseVersion, a.scope, 'jar',
                'aar-libs-' + (j.name - '.jar'), jarHandler)
        x.file = j
        extraArtifacts << x
    }
    File m = new File(dir, 'AndroidManifest.xml')
    def pkg = m.exists() ? (m.getText('UTF-8') =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    libs << [id: "${a.groupId}/${a.artifactId}/${a.baseVersion}", dir: dir, pkg: pkg]
}
// Every mojo gets project.artifacts anew from the resolved set (filtered by its scope), so new
// artifacts go into that set; the changes above to existing Artifact objects stay as they are.
if (extraArtifacts) project.setResolvedArtifacts(new LinkedHashSet(project.artifacts + extraArtifacts))
log.info("android: ${libs.size()} AARs, ${libs.count { new File(it.dir, 'classes.jar').exists() }} with classes.jar, " +
        "${extraArtifacts.size()} libs/*.jar added to the class path")

// ---- 2. library resources, rewritten for aapt v1 ---------------------------------------------
def resLibs = libs.findAll { l ->
    File r = new File(l.dir, 'res')
    r.directory && r.listFiles().any { it.directory && it.list().length > 0 }
}
// <macro> (aapt2 only): collect all, substitute @macro/ references, drop the declarations
def macros = [:]
resLibs.each { l ->
    new File(l.dir, 'res').eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        }
    }
}
def rewrite = { File f, String s ->
    s = s.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')          // aapt2 shorthand
    s = s.replaceAll(/<id name="([^"]+)"\s*><\/id>/, '<item type="id" name="$1"/>')
    s = s.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
    for (int i = 0; i < 5 && s.contains('@macro/'); i++) {
        s = s.replaceAll(/@macro\/([\w.]+)/) { all, n ->
            if (!macros.containsKey(n)) throw new IllegalStateException("unknown macro $n in $f")
            macros[n]
        }
    }
    // a format on an android: attribute inside declare-styleable (aapt v1: "already defined")
    s = s.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
    s = s.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
    // <dimen>30%</dimen> is a fraction: aapt v1 takes it only as <item type="dimen">
    s = s.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
    // <font name="x">@font/y</font>: an alias that aapt v1 takes only as <item type="font">
    s = s.replaceAll(/<font name="([^"]+)">([^<]*)<\/font>/, '<item name="$1" type="font">$2</item>')
    // aapt v1 needs ids to be declared before @id/ refers to them
    if (f.parentFile.name.startsWith('layout')) s = s.replace('"@id/', '"@+id/')
    return s
}
String rewriteVersion = '2'   // raise when the rules above change, to redo the copies
resLibs.each { l ->
    File src = new File(l.dir, 'res')
    File dst = new File(work, "res/${l.id}")
    File stamp = new File(dst, '.done')
    if (!stamp.exists() || stamp.text != rewriteVersion) {
        dst.deleteDir()
        src.eachFileRecurse { f ->
            if (!f.file) return
            File out = new File(dst, 'res/' + src.toPath().relativize(f.toPath()).toString())
            out.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) out.setText(rewrite(f, f.getText('UTF-8')), 'UTF-8')
            else out.bytes = f.bytes
        }
        stamp.text = rewriteVersion
    }
    l.res = new File(dst, 'res')
}

// ---- 3. framework shim: public API 30-35 resources missing from framework-res.apk (API 29) ---
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (androidAll == null) throw new IllegalStateException('org.robolectric:android-all must be a dependency')
File shimApk = new File(work, "framework-shim-${androidAll.baseVersion}.apk")
if (!shimApk.exists()) {
    def have = [] as Set
    run([aapt, 'dump', 'resources', frameworkRes]).eachLine { line ->
        def m = line =~ /spec resource 0x[0-9a-f]+ android:(\w+)\/(\S+):/
        if (m.find()) have << "${m.group(1)}/${m.group(2).replace('.', '_')}".toString()
    }
    def loader = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
    def values = new StringBuilder('<resources>\n')
    int n = 0
    ['attr', 'color', 'bool', 'dimen', 'id', 'string', 'integer', 'array', 'drawable'].each { type ->
        Class c
        try { c = Class.forName("android.R\$$type", false, loader) } catch (ClassNotFoundException e) { return }
        def fields = c.fields.findAll { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == int }
        // flagged (staged) APIs carry ids of another type code, e.g. 0x01b70001: leave them out
        def typeCode = fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }?.key
        fields.sort { it.name }.each { fld ->
            if (((fld.getInt(null) >> 16) & 0xff) != typeCode) return
            if (have.contains("$type/${fld.name}".toString())) return
            String name = fld.name
            String decl
            switch (type) {
                case 'attr': decl = "<attr name=\"$name\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"; break
                case 'color': decl = "<color name=\"$name\">#00000000</color>"; break
                case 'bool': decl = "<bool name=\"$name\">false</bool>"; break
                case 'dimen': decl = "<dimen name=\"$name\">0dp</dimen>"; break
                case 'id': decl = "<item type=\"id\" name=\"$name\"/>"; break
                case 'string': decl = "<string name=\"$name\"></string>"; break
                case 'integer': decl = "<integer name=\"$name\">0</integer>"; break
                case 'array': decl = "<array name=\"$name\"/>"; break
                case 'drawable': decl = "<drawable name=\"$name\">#00000000</drawable>"; break
            }
            values << "  $decl\n  <public type=\"$type\" name=\"$name\" id=\"${String.format('0x%08x', fld.getInt(null))}\"/>\n"
            n++
        }
    }
    values << '</resources>\n'
    File shimDir = new File(work, 'framework-shim')
    shimDir.deleteDir()
    new File(shimDir, 'res/values').mkdirs()
    new File(shimDir, 'res/values/public.xml').setText(values.toString(), 'UTF-8')
    new File(shimDir, 'AndroidManifest.xml').text =
            '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run([aapt, 'package', '-f', '-x', '-M', new File(shimDir, 'AndroidManifest.xml'),
         '-S', new File(shimDir, 'res'), '-F', shimApk])
    log.info("android: framework shim with $n resources from ${androidAll.file.name}")
}

// ---- 4. aapt v1 ------------------------------------------------------------------------------
File apk = new File(work, 'resources.ap_')
File aaptJava = new File(work, 'aapt-r')
aaptJava.deleteDir(); aaptJava.mkdirs()
def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '-M', manifest, '-I', frameworkRes, '-I', shimApk,
           '-J', aaptJava, '--output-text-symbols', work, '-F', apk]
if (appRes.directory) cmd += ['-S', appRes]
resLibs.each { cmd += ['-S', it.res] }
if (appAssets.directory) cmd += ['-A', appAssets]
libs.each { l -> File a = new File(l.dir, 'assets'); if (a.directory) cmd += ['-A', a] }
new File(work, 'aapt-command.txt').text = cmd.collect { it.toString() }.inject('') { acc, t ->
    acc + (acc && t.startsWith('-') ? ' \\\n  ' : (acc ? ' ' : '')) + t } + '\n'
def out = run(cmd)
out.eachLine { line ->
    if (line.contains('error') || (line.startsWith('warning') && !line.contains('Package not found for resource')
            && !line.contains('has no default translation'))) log.warn("aapt: $line")
}
log.info("android: aapt packaged ${apk.name} from ${resLibs.size()} library res folders")

// ---- 5. R classes ----------------------------------------------------------------------------
String appPkg = (manifest.getText('UTF-8') =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
def symbols = new LinkedHashMap()     // "type name" -> R.txt line
new File(work, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    if (p.length >= 4) symbols["${p[1]} ${p[2]}".toString()] = p
}
def writeR = { String pkg, Collection<String> keys ->
    def byType = new TreeMap<String, List>()
    keys.each { k -> def p = symbols[k]; if (p) byType.computeIfAbsent(p[1]) { [] } << p }
    def sb = new StringBuilder("/* Generated from aapt's R.txt by src/build/android.groovy. */\npackage $pkg;\n\npublic final class R {\n")
    byType.each { type, entries ->
        sb << "  public static final class $type {\n"
        entries.each { p ->
            if (p[0] == 'int[]') sb << "    public static final int[] ${p[2]} = ${p[3]};\n"
            else sb << "    public static final int ${p[2]} = ${p[3]};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    File f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText(sb.toString(), 'UTF-8')
}
genDir.deleteDir()
writeR(appPkg, symbols.keySet())
prop('android.extraRPackages', '').split(',')*.trim().findAll { it }.each { writeR(it, symbols.keySet()) }
def perPkg = new LinkedHashMap<String, Set>()
int missing = 0
libs.each { l ->
    File rtxt = new File(l.dir, 'R.txt')
    if (l.pkg == null || l.pkg == appPkg || !rtxt.exists() || rtxt.length() == 0) return
    def set = perPkg.computeIfAbsent(l.pkg) { new LinkedHashSet() }
    rtxt.eachLine { line ->
        def p = line.split(' ', 4)
        if (p.length < 3) return
        String k = "${p[1]} ${p[2]}".toString()
        if (symbols.containsKey(k)) set << k else missing++
    }
}
perPkg.each { pkg, keys -> writeR(pkg, keys) }
log.info("android: R for $appPkg (${symbols.size()} symbols) and ${perPkg.size()} library packages" +
        (missing ? "; $missing library R.txt symbols have no resource and were left out" : ''))
project.addCompileSourceRoot(genDir.path)

// ---- 6. the sources that are in the build ----------------------------------------------------
File excludedList = new File(base, prop('android.excludedSources', 'src/build/excluded-sources.txt'))
def excluded = excludedList.exists() ? excludedList.readLines('UTF-8')*.trim().findAll { it && !it.startsWith('#') } as Set : [] as Set
File included = new File(project.build.directory, 'generated-sources/included')
included.deleteDir()
int linked = 0
['src/main/java', 'stubs/java'].each { rel ->
    File root = new File(base, rel)
    if (!root.directory) return
    project.compileSourceRoots.remove(root.path)
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        String path = base.toPath().relativize(f.toPath()).toString()
        if (excluded.contains(path) || !(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        File link = new File(included, root.toPath().relativize(f.toPath()).toString())
        link.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
        linked++
    }
}
project.addCompileSourceRoot(included.path)
log.info("android: $linked source files in the build, ${excluded.size()} kept out (${excludedList.name})")
// classes of sources that left the build must not stay in target/classes: each build compiles anew
new File(project.build.outputDirectory).deleteDir()
