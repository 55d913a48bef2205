/*
 * Answers questions about classes by internal name (such as java/util/List): superclass,
 * interfaces, access flags, and the access flags of each method and field. Lookups try classes
 * registered with putOwn first, then a cache filled from the class path's jars or the running
 * JDK's jrt file system. declaring and isAssignable walk supertypes breadth-first through get, so
 * a class registered with putOwn shadows a library class of the same name.
 */
package link;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

/** What is known of a class: from the app's own class files, the class path's jars, or the JDK. */
final class ClassDb {
    /**
     * Methods are keyed by name plus descriptor, e.g. "run()V", and fields by name, colon and
     * descriptor, e.g. "size:I"; each key maps to that member's access flags.
     */
    record Info(String name, String superName, List<String> interfaces, int access,
                Map<String, Integer> methods, Map<String, Integer> fields) {
        boolean isInterface() {
            return (access & Opcodes.ACC_INTERFACE) != 0;
        }

        static Info of(ClassNode c) {
            Map<String, Integer> methods = new HashMap<>(), fields = new HashMap<>();
            for (MethodNode m : c.methods) methods.put(m.name + m.desc, m.access);
            for (FieldNode f : c.fields) fields.put(f.name + ":" + f.desc, f.access);
            return new Info(c.name, c.superName, c.interfaces, c.access, methods, fields);
        }
    }

    /**
     * Maps an internal class name to the jar holding it; when several jars hold the same name, the
     * first one on the class path wins.
     */
    private final Map<String, ZipFile> jars = new HashMap<>();
    private final Map<String, Info> own = new HashMap<>();
    private final Map<String, Info> cache = new HashMap<>();
    private final FileSystem jrt = FileSystems.getFileSystem(URI.create("jrt:/"));

    ClassDb(List<Path> classPath) throws IOException {
        for (Path p : classPath) {
            // Only regular files ending in .jar are indexed, so directories are skipped; each
            // ZipFile stays open for later reads.
            if (!p.toString().endsWith(".jar") || !Files.isRegularFile(p)) continue;
            ZipFile zip = new ZipFile(p.toFile());
            // An entry "a/b/C.class" is indexed as "a/b/C" by dropping the six characters of
            // ".class".
            zip.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class"))
                .forEach(n -> jars.putIfAbsent(n.substring(0, n.length() - 6), zip));
        }
    }

    /** Adds (or replaces) a class of the app's own. */
    void putOwn(Info info) {
        own.put(info.name(), info);
    }

    void removeOwn(String name) {
        own.remove(name);
    }

    Info get(String name) {
        Info o = own.get(name);
        if (o != null) return o;
        // computeIfAbsent stores nothing when load returns null, so an unknown class is looked up
        // again on every call.
        return cache.computeIfAbsent(name, this::load);
    }

    private Info load(String name) {
        byte[] bytes = bytes(name);
        return bytes == null ? null : read(bytes);
    }

    /** A library or JDK class file, or null. */
    byte[] bytes(String name) {
        try {
            ZipFile zip = jars.get(name);
            if (zip != null) {
                try (InputStream in = zip.getInputStream(zip.getEntry(name + ".class"))) {
                    return in.readAllBytes();
                }
            }
            // For java/util/List this lists /packages/java.util, whose entries name the modules
            // holding the package (java.base), and then reads
            // /modules/java.base/java/util/List.class. A class in the unnamed package gets null.
            int slash = name.lastIndexOf('/');
            Path pkg = jrt.getPath("/packages", slash < 0 ? "" : name.substring(0, slash).replace('/', '.'));
            if (slash < 0 || !Files.isDirectory(pkg)) return null;
            try (var modules = Files.list(pkg)) {
                for (Path module : modules.toList()) {
                    Path file = jrt.getPath("/modules", module.getFileName().toString(), name + ".class");
                    if (Files.exists(file)) return Files.readAllBytes(file);
                }
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Info read(byte[] bytes) {
        ClassNode c = new ClassNode();
        // Only the header and member declarations are used, so code, debug info and frames are
        // skipped.
        new ClassReader(bytes).accept(c, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return Info.of(c);
    }

    /** The class that declares the member (a method "name(desc)ret" or a field "name:desc"), searching supertypes. */
    Info declaring(String owner, String key, boolean field) {
        // Each class queues its superclass and then its interfaces, and the first class in that
        // order whose map has the key is returned. Classes that cannot be found are skipped.
        List<String> todo = new ArrayList<>(List.of(owner));
        while (!todo.isEmpty()) {
            Info c = get(todo.remove(0));
            if (c == null) continue;
            if ((field ? c.fields() : c.methods()).containsKey(key)) return c;
            if (c.superName() != null) todo.add(c.superName());
            todo.addAll(c.interfaces());
        }
        return null;
    }

    /** Whether sub is super or inherits from it. */
    boolean isAssignable(String sup, String sub) {
        // This is the same walk as declaring, but it compares names, so a class counts as
        // assignable to itself. A supertype that cannot be found ends only its own branch.
        List<String> todo = new ArrayList<>(List.of(sub));
        while (!todo.isEmpty()) {
            String n = todo.remove(0);
            if (n.equals(sup)) return true;
            Info c = get(n);
            if (c == null) continue;
            if (c.superName() != null) todo.add(c.superName());
            todo.addAll(c.interfaces());
        }
        return false;
    }
}
