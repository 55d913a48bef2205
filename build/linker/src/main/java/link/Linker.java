/*
 * A command line tool with two modes: stubs hands the mapping to Stubs.write, while link rewrites
 * the compiled classes in place and reports references that the real class path lacks. Linking
 * deletes the stub class files, then registers every remaining class in ClassDb together with
 * synthetic entries for the mapped classes. It then rewrites each class: retarget moves
 * instructions whose member changes owner, form or kind, then a ClassRemapper renames, a visitor
 * fixes call kinds and a ClassWriter writes. The synthetic entries are removed before checking, so
 * references resolve only against real classes.
 */
package link;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Handle;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.MultiANewArrayInsnNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.analysis.Analyzer;
import org.objectweb.asm.tree.analysis.AnalyzerException;
import org.objectweb.asm.tree.analysis.Frame;
import org.objectweb.asm.tree.analysis.SourceInterpreter;
import org.objectweb.asm.tree.analysis.SourceValue;

/**
 * The link step (../shared/GUIDE.md): the first commit keeps R8's names for library classes and members; this
 * tool joins them to the real libraries at build time.
 * <ul>
 * <li>{@code stubs MAPPING_DIR CLASSES_DIR CLASSPATH_FILE}: writes compile-only classes for the mapped names, so that javac
 * and kotlinc accept the code as written.</li>
 * <li>{@code link MAPPING_DIR CLASSES_DIR CLASSPATH_FILE}: deletes the stubs, rewrites the compiled classes per
 * the mapping (types, calls, field accesses, and the methods that classes declare to implement a renamed
 * member), then checks that every reference resolves in the real class path and fails naming those that
 * don't, but for those listed in MAPPING_DIR/unresolved.txt.</li>
 * </ul>
 */
public final class Linker {
    private final Mapping mapping;
    private final ClassDb db;
    /**
     * Each mapped member is keyed by key(): owner, "." for a method or ":" for a field, then name
     * and descriptor, e.g. "a/B.m(I)V" or "a/B:fI".
     */
    private final Map<String, Mapping.Member> members = new HashMap<>();
    /** The mapping's classes and members that the rewrite used (for MAPPING_DIR/unused.txt). */
    private final Set<String> usedClasses = new LinkedHashSet<>();
    private final Set<Mapping.Member> usedMembers = new HashSet<>();

    private Linker(Mapping mapping, ClassDb db) {
        this.mapping = mapping;
        this.db = db;
        for (Mapping.Cls c : mapping.classes.values()) {
            for (Mapping.Member m : c.members) members.put(key(c.name, m.name, m.desc, m.isField), m);
        }
    }

    public static void main(String[] args) throws Exception {
        Mapping mapping = Mapping.read(Path.of(args[1]));
        Path classes = Path.of(args[2]);
        List<Path> classPath = new ArrayList<>();
        // The class path file holds entries joined by the platform path separator; ClassDb indexes
        // only the .jar files among them.
        for (String p : Files.readString(Path.of(args[3])).strip().split(java.io.File.pathSeparator)) classPath.add(Path.of(p));
        if (args[0].equals("stubs")) {
            Stubs.write(mapping, classes, new ClassDb(classPath));
            return;
        }
        Linker linker = new Linker(mapping, new ClassDb(classPath));
        List<String> unresolved = linker.link(classes);
        // When set, LINK_UNUSED names the file that receives the mapping entries the rewrite never
        // used.
        if (System.getenv("LINK_UNUSED") != null) linker.writeUnused(Path.of(System.getenv("LINK_UNUSED")));
        Path allowedFile = Path.of(args[1], "unresolved.txt");
        Set<String> allowed = new LinkedHashSet<>();
        if (Files.exists(allowedFile)) {
            // Only a line's first whitespace-separated word counts, so text may follow the
            // reference; blank lines and lines starting with # are skipped.
            for (String line : Files.readAllLines(allowedFile)) if (!line.isBlank() && !line.startsWith("#")) allowed.add(line.strip().split("\\s+")[0]);
        }
        int failed = 0;
        for (String u : unresolved) {
            // Reports read "REFERENCE  (Class)", so the first word is the reference alone, e.g.
            // "a.B.m(I)V" from "a.B.m(I)V  (x.Y)"; it must equal a listed word exactly.
            boolean ok = allowed.contains(u.split("\\s+")[0]);
            if (!ok) failed++;
            System.out.println((ok ? "link: unresolved (listed): " : "link: UNRESOLVED: ") + u);
        }
        // Listed references are printed too, but only unlisted ones end the run with exit status
        // 1.
        if (failed > 0) {
            System.out.println("link: " + failed + " references do not resolve in the real class path");
            System.exit(1);
        }
    }

    /** The entries that no class used: "class NAME" or "member CLASS NAME DESC" (a field's DESC after a colon). */
    private void writeUnused(Path file) throws IOException {
        List<String> out = new ArrayList<>();
        for (Mapping.Cls c : mapping.classes.values()) {
            if (!usedClasses.contains(c.name)) out.add("class " + c.name);
            for (Mapping.Member m : c.members) {
                // A method gives "member a/B m(I)V", and a field gives "member a/B field f I".
                if (!usedMembers.contains(m)) out.add("member " + c.name + " " + (m.isField ? "field " + m.name + " " + m.desc : m.name + m.desc));
            }
        }
        Files.write(file, out);
    }

    /**
     * Records m as used and returns it, so a lookup can mark and return in one step; null passes
     * through unrecorded.
     */
    private Mapping.Member used(Mapping.Member m) {
        if (m != null) usedMembers.add(m);
        return m;
    }

    private static String key(String owner, String name, String desc, boolean field) {
        return owner + (field ? ":" : ".") + name + desc;
    }

    private List<String> link(Path classesDir) throws IOException {
        for (String stub : mapping.classes.keySet()) {
            Path file = classesDir.resolve(stub + ".class");
            Files.deleteIfExists(file);
            // Climbs from the stub's directory, deleting each directory left empty, and stops at
            // classesDir itself or at the first directory that still has entries.
            for (Path dir = file.getParent(); !dir.equals(classesDir) && isEmpty(dir); dir = dir.getParent()) Files.delete(dir);
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(classesDir)) {
            files = s.filter(p -> p.toString().endsWith(".class")).toList();
        }
        Map<Path, ClassNode> nodes = new HashMap<>();
        for (Path f : files) {
            ClassNode c = new ClassNode();
            // Reads with flags 0, so code and frames are kept, because retarget and the writer
            // work on the instructions.
            new ClassReader(Files.readAllBytes(f)).accept(c, 0);
            nodes.put(f, c);
            own.add(c.name);
            db.putOwn(ClassDb.Info.of(c));
        }
        // Mapped classes are registered after the app's own, so their synthetic entries, with the
        // mapped members, supertypes and kind, answer lookups during the rewrite.
        for (Mapping.Cls c : mapping.classes.values()) db.putOwn(stubInfo(c));
        Map<Path, byte[]> out = new HashMap<>();
        // Every class is rewritten before any is written, so during each rewrite ClassDb still
        // holds the other classes' unrewritten entries.
        for (Map.Entry<Path, ClassNode> e : nodes.entrySet()) out.put(e.getKey(), rewrite(e.getValue()));
        // From here on, a mapped name resolves only if a real jar or the JDK provides it.
        for (String stub : mapping.classes.keySet()) db.removeOwn(stub);
        List<String> unresolved = new ArrayList<>();
        // Every rewritten class replaces its entry before any check runs, since checking one class
        // may look up members that the rewrite renamed in another.
        for (Map.Entry<Path, byte[]> e : out.entrySet()) {
            Files.write(e.getKey(), e.getValue());
            ClassNode c = new ClassNode();
            new ClassReader(e.getValue()).accept(c, 0);
            db.putOwn(ClassDb.Info.of(c));
        }
        for (byte[] bytes : out.values()) {
            ClassNode c = new ClassNode();
            new ClassReader(bytes).accept(c, 0);
            check(c, unresolved);
        }
        // The same reference met twice in one class is reported once, and the list is sorted.
        return unresolved.stream().distinct().sorted().toList();
    }

    private static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    /**
     * Every mapped member is taken as public, and as static only when marked. An interface gets
     * ACC_INTERFACE and ACC_ABSTRACT and any other class no flags, so isInterface on the entry
     * follows the mapping's kind.
     */
    private static ClassDb.Info stubInfo(Mapping.Cls c) {
        Map<String, Integer> methods = new HashMap<>(), fields = new HashMap<>();
        for (Mapping.Member m : c.members) {
            int access = Opcodes.ACC_PUBLIC | (m.isStatic ? Opcodes.ACC_STATIC : 0);
            if (m.isField) fields.put(m.name + ":" + m.desc, access);
            else methods.put(m.name + m.desc, access);
        }
        int access = c.isInterface ? Opcodes.ACC_INTERFACE | Opcodes.ACC_ABSTRACT : 0;
        return new ClassDb.Info(c.name, c.superName, List.of(c.interfaces), access, methods, fields);
    }

    /** The mapped member that a reference (owner as the code names it) reaches, searching the stubs' supertypes. */
    private Mapping.Member find(String owner, String name, String desc, boolean field) {
        // Walks breadth-first from the owner the code names. The walk climbs on only from a class
        // that is mapped or the app's own, so a library class ends its branch. seen keeps a type
        // reached along two paths from being walked twice.
        List<String> todo = new ArrayList<>(List.of(owner));
        Set<String> seen = new LinkedHashSet<>();
        while (!todo.isEmpty()) {
            String n = todo.remove(0);
            if (!seen.add(n)) continue;
            Mapping.Member m = members.get(key(n, name, desc, field));
            if (m != null) return used(m);
            ClassDb.Info c = db.get(n);
            if (c == null || (!mapping.classes.containsKey(n) && !isOwn(n))) continue;
            if (c.superName() != null) todo.add(c.superName());
            todo.addAll(c.interfaces());
        }
        return null;
    }

    /**
     * Internal names of the app's class files, filled in link. find and findByArity walk through
     * these names, and check does not report their private members.
     */
    private final Set<String> own = new LinkedHashSet<>();

    private boolean isOwn(String name) {
        return own.contains(name);
    }

    private byte[] rewrite(ClassNode c) {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                // A mapped class with target "-" has a null target and keeps its name; every
                // mapped name met still counts as used.
                Mapping.Cls m = mapping.classes.get(internalName);
                if (m != null) usedClasses.add(internalName);
                return m == null || m.target == null ? internalName : m.target;
            }

            @Override
            public String mapMethodName(String owner, String name, String descriptor) {
                // Looks for an exact name and descriptor first. Failing that, a method other than
                // a constructor or static initializer may match a same-named generic member of a
                // mapped supertype with the same parameter count.
                Mapping.Member m = find(owner, name, descriptor, false);
                if (m == null && !name.startsWith("<")) m = findByArity(owner, name, descriptor);
                return m == null || m.target == null || m.target.name() == null ? name : m.target.name();
            }

            @Override
            public String mapInvokeDynamicMethodName(String name, String descriptor) {
                // A lambda's invokedynamic returns its functional interface, so for desc
                // "(I)La/F;" the name is looked up among a/F's non-static mapped methods, whatever
                // their descriptors.
                String sam = Type.getReturnType(descriptor).getInternalName();
                Mapping.Member m = findByName(sam, name);
                return m == null || m.target == null || m.target.name() == null ? name : m.target.name();
            }

            @Override
            public String mapFieldName(String owner, String name, String descriptor) {
                Mapping.Member m = find(owner, name, descriptor, true);
                // A target with a descriptor is an accessor that retarget puts in place of each
                // access, so only a target without one renames the field.
                return m == null || m.target == null || m.target.desc() != null ? name : m.target.name();
            }
        };
        boolean[] framesChanged = {false};
        // retarget looks members up by the names the code uses, so it runs on the tree before
        // anything is renamed. Frames are recomputed only if a NEW/DUP was removed; otherwise the
        // existing frames pass through and only maxima are computed.
        for (MethodNode method : c.methods) framesChanged[0] |= retarget(c.name, method);
        ClassWriter writer = new ClassWriter(framesChanged[0] ? ClassWriter.COMPUTE_FRAMES : ClassWriter.COMPUTE_MAXS) {
            @Override
            protected String getCommonSuperClass(String a, String b) {
                if (db.isAssignable(a, b)) return a;
                if (db.isAssignable(b, a)) return b;
                ClassDb.Info ia = db.get(a);
                if (ia == null || ia.isInterface()) return "java/lang/Object";
                for (String s = ia.superName(); s != null; ) {
                    if (db.isAssignable(s, b)) return s;
                    ClassDb.Info i = db.get(s);
                    s = i == null ? null : i.superName();
                }
                return "java/lang/Object";
            }
        };
        // A stub class may stand for a real interface, or the reverse: calls take the real owner's kind.
        ClassVisitor kinds = new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, descriptor, signature, exceptions)) {
                    @Override
                    public void visitMethodInsn(int opcode, String owner, String name, String descriptor, boolean isInterface) {
                        // The remapper runs before this visitor, so owner is already the real
                        // name; array owners have no entry. Only virtual and interface calls are
                        // switched, while static and special calls keep their opcode.
                        ClassDb.Info real = owner.startsWith("[") ? null : db.get(owner);
                        if (real != null && (opcode == Opcodes.INVOKEVIRTUAL || opcode == Opcodes.INVOKEINTERFACE)) {
                            opcode = real.isInterface() ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
                            isInterface = real.isInterface();
                        }
                        super.visitMethodInsn(opcode, owner, name, descriptor, isInterface);
                    }
                };
            }
        };
        // The chain is ClassNode, ClassRemapper, kinds, writer, so kinds and the writer see
        // renamed names.
        ClassVisitor remap = new ClassRemapper(kinds, remapper);
        c.accept(remap);
        return writer.toByteArray();
    }

    /** A generic member of a mapped supertype that a declared method or a javac bridge implements. */
    private Mapping.Member findByArity(String owner, String name, String desc) {
        // Applies only to owners that are the app's own classes. The walk climbs through every
        // supertype ClassDb knows, and at each mapped one it takes the first method with the same
        // name, a generic signature and the same parameter count. E.g.
        // "apply(Ljava/lang/String;)Ljava/lang/Integer;" matches a mapped
        // "apply(Ljava/lang/Object;)Ljava/lang/Object;", since both take one parameter.
        if (!isOwn(owner)) return null;
        int arity = Type.getArgumentTypes(desc).length;
        List<String> todo = new ArrayList<>(List.of(owner));
        while (!todo.isEmpty()) {
            ClassDb.Info c = db.get(todo.remove(0));
            if (c == null) continue;
            Mapping.Cls mc = mapping.classes.get(c.name());
            if (mc != null) {
                for (Mapping.Member m : mc.members) {
                    if (!m.isField && m.name.equals(name) && m.signature != null && Type.getArgumentTypes(m.desc).length == arity) return used(m);
                }
            }
            if (c.superName() != null) todo.add(c.superName());
            todo.addAll(c.interfaces());
        }
        return null;
    }

    /**
     * Returns the first non-static method of the mapped class with that name, ignoring
     * descriptors.
     */
    private Mapping.Member findByName(String owner, String name) {
        Mapping.Cls c = mapping.classes.get(owner);
        if (c == null) return null;
        for (Mapping.Member m : c.members) if (!m.isField && !m.isStatic && m.name.equals(name)) return used(m);
        return null;
    }

    /** The code's descriptor as the real classes name it. */
    private String realDesc(String desc) {
        // Renames classes only, turning each mapped class into its target the way the main
        // remapper does.
        return new Remapper() {
            @Override
            public String map(String internalName) {
                Mapping.Cls m = mapping.classes.get(internalName);
                return m == null || m.target == null ? internalName : m.target;
            }
        }.mapMethodDesc(desc);
    }

    /**
     * Where the target takes a narrower reference type than the code passes (a bridge's Object parameter, say),
     * stores the arguments in new locals and loads them back with a cast, so that the call verifies.
     */
    private void castArguments(MethodNode method, MethodInsnNode call, String targetDesc) {
        // from is what the code leaves on the stack, in real names, and to is what the target
        // declares; if the counts differ, no cast is attempted.
        Type[] from = Type.getArgumentTypes(realDesc(call.desc)), to = Type.getArgumentTypes(targetDesc);
        if (from.length != to.length) return;
        boolean needed = false;
        for (int i = 0; i < to.length; i++) {
            // A reference parameter (sort ARRAY or OBJECT) needs a cast when it differs from what
            // is passed, unless it is java/lang/Object.
            needed |= to[i].getSort() >= Type.ARRAY && !to[i].equals(from[i]) && !to[i].getInternalName().equals("java/lang/Object");
        }
        if (!needed) return;
        org.objectweb.asm.tree.InsnList code = new org.objectweb.asm.tree.InsnList();
        int[] slots = new int[to.length];
        // The new locals start past maxLocals so that no live local is overwritten; a long or
        // double takes two slots.
        int next = method.maxLocals;
        for (int i = 0; i < to.length; i++) {
            slots[i] = next;
            next += to[i].getSize();
        }
        method.maxLocals = next;
        // Stores run from the last argument because it is on top of the stack, and the loads then
        // restore the order. With maxLocals 3, passing (Ljava/lang/Object;I) to a target taking
        // (Ljava/lang/String;I) gives ISTORE 4, ASTORE 3, ALOAD 3, CHECKCAST java/lang/String,
        // ILOAD 4.
        for (int i = to.length - 1; i >= 0; i--) code.add(new org.objectweb.asm.tree.VarInsnNode(from[i].getOpcode(Opcodes.ISTORE), slots[i]));
        for (int i = 0; i < to.length; i++) {
            code.add(new org.objectweb.asm.tree.VarInsnNode(from[i].getOpcode(Opcodes.ILOAD), slots[i]));
            if (to[i].getSort() >= Type.ARRAY && !to[i].equals(from[i]) && !to[i].getInternalName().equals("java/lang/Object")) {
                code.add(new TypeInsnNode(Opcodes.CHECKCAST, to[i].getInternalName()));
            }
        }
        // The code is inserted while the call is still in the list, because retarget replaces the
        // call only after this returns.
        method.instructions.insertBefore(call, code);
    }

    /** Whether a reference must change owner, form or kind here (a plain rename is left to the remapper). */
    private boolean moves(Mapping.Member m, Mapping.Ref r, String codeOwner) {
        // A target naming an owner or descriptor always moves the reference. Otherwise it moves
        // when the code's owner is a mapped class whose target (or name, if it has none) is not
        // the member's default owner, as for a member listed under another target line of a class
        // that stands for several real classes.
        if (r != null && (r.owner() != null || r.desc() != null)) return true;
        Mapping.Cls c = mapping.classes.get(codeOwner);
        return c != null && !m.defaultOwner.equals(c.target != null ? c.target : c.name);
    }

    /** The owner a reference moves to: the mapping's, else the member's default owner for a mapped class. */
    private String owner(Mapping.Member m, Mapping.Ref r, String codeOwner) {
        // An unmapped code owner, such as an app class that inherits the member, is kept as
        // written.
        if (r != null && r.owner() != null) return r.owner();
        return mapping.classes.containsKey(codeOwner) ? m.defaultOwner : codeOwner;
    }

    /** Moves calls and field accesses whose mapping names another owner, form or kind; true if frames need computing. */
    private boolean retarget(String className, MethodNode method) {
        boolean frames = false;
        // toArray takes a snapshot, so replacing and inserting instructions inside the loop does
        // not disturb the iteration.
        for (AbstractInsnNode insn : method.instructions.toArray()) {
            if (insn instanceof MethodInsnNode call) {
                Mapping.Member m = find(call.owner, call.name, call.desc, false);
                if (m == null || !moves(m, m.target, call.owner)) continue;
                Mapping.Ref t = m.target;
                String owner = owner(m, t, call.owner), name = t != null ? t.name() : call.name;
                String desc = t != null && t.desc() != null ? t.desc() : call.desc;
                // Staticness comes from the real declaring method when ClassDb finds it, and
                // otherwise from the original call's opcode.
                Boolean known = isStatic(owner, name, desc);
                boolean isStatic = known != null ? known : call.getOpcode() == Opcodes.INVOKESTATIC;
                // A constructor mapped to a named factory loses its NEW and DUP; this changes the
                // stack shape, so frames must be recomputed.
                if (call.name.equals("<init>") && !name.equals("<init>")) {
                    removeNew(className, method, call);
                    frames = true;
                }
                // INVOKESPECIAL is kept for super and private calls; any other instance call
                // follows the real owner's kind.
                int op = isStatic ? Opcodes.INVOKESTATIC
                    : call.getOpcode() == Opcodes.INVOKESPECIAL ? Opcodes.INVOKESPECIAL
                    : isInterface(owner) ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
                MethodInsnNode moved = new MethodInsnNode(op, owner, name, desc, isInterface(owner));
                castArguments(method, call, desc);
                method.instructions.set(call, moved);
            } else if (insn instanceof FieldInsnNode f) {
                Mapping.Member m = find(f.owner, f.name, f.desc, true);
                boolean put = f.getOpcode() == Opcodes.PUTFIELD || f.getOpcode() == Opcodes.PUTSTATIC;
                // A write uses the mapped setter when there is one; every other access uses the
                // target.
                Mapping.Ref r = m == null ? null : put && m.setter != null ? m.setter : m.target;
                if (m == null || !moves(m, r, f.owner)) continue;
                String owner = owner(m, r, f.owner), name = r != null ? r.name() : f.name;
                // Without a descriptor the access stays a field access with its original
                // descriptor, only moved. With one it becomes a call, which is static when the
                // access was static or when the real method is.
                if (r == null || r.desc() == null) {
                    method.instructions.set(f, new FieldInsnNode(f.getOpcode(), owner, name, f.desc));
                } else {
                    boolean isStatic = f.getOpcode() == Opcodes.GETSTATIC || f.getOpcode() == Opcodes.PUTSTATIC;
                    int op = isStatic || Boolean.TRUE.equals(isStatic(owner, name, r.desc())) ? Opcodes.INVOKESTATIC : isInterface(owner) ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
                    method.instructions.set(f, new MethodInsnNode(op, owner, name, r.desc(), isInterface(owner)));
                }
            }
        }
        return frames;
    }

    /** Whether the method is static; null where it is not found (the link check then names it). */
    private Boolean isStatic(String owner, String name, String desc) {
        ClassDb.Info c = db.declaring(owner, name + desc, false);
        // declaring returned c because its methods contain name+desc, so get finds flags to test.
        return c == null ? null : (c.methods().get(name + desc) & Opcodes.ACC_STATIC) != 0;
    }

    private boolean isInterface(String owner) {
        ClassDb.Info c = db.get(owner);
        return c != null && c.isInterface();
    }

    /** For a constructor call that becomes a static factory: drops the NEW and DUP that made its receiver. */
    private static void removeNew(String className, MethodNode method, MethodInsnNode init) {
        try {
            // SourceInterpreter records, for each stack value, the instructions that produced it,
            // and the frame at the call holds the receiver just below the arguments. The analysis
            // runs on the method as it is now, so indexes stay correct after earlier removals.
            Frame<SourceValue>[] frames = new Analyzer<>(new SourceInterpreter()).analyze(className, method);
            Frame<SourceValue> at = frames[method.instructions.indexOf(init)];
            SourceValue receiver = at.getStack(at.getStackSize() - Type.getArgumentTypes(init.desc).length - 1);
            AbstractInsnNode dup = receiver.insns.iterator().next();
            AbstractInsnNode created = dup.getPrevious();
            // Only the pattern NEW, DUP, arguments, INVOKESPECIAL is handled. The receiver must
            // come from exactly one DUP directly after a NEW; otherwise the build stops, naming
            // the method.
            if (receiver.insns.size() != 1 || dup.getOpcode() != Opcodes.DUP || created.getOpcode() != Opcodes.NEW) {
                throw new IllegalStateException("constructor call without NEW, DUP in " + className + "." + method.name);
            }
            // Without NEW and DUP, the arguments alone feed the static factory, and its result
            // takes the place of the reference the DUP left.
            method.instructions.remove(created);
            method.instructions.remove(dup);
        } catch (AnalyzerException e) {
            throw new IllegalStateException(className + "." + method.name, e);
        }
    }

    private void check(ClassNode c, List<String> unresolved) {
        // This suffix is added to each report, e.g. "  (x.Y)" for class x/Y.
        String where = "  (" + c.name.replace('/', '.') + ")";
        Set<String> types = new LinkedHashSet<>();
        if (c.superName != null) types.add(c.superName);
        types.addAll(c.interfaces);
        // Every class referenced is gathered into types and checked once at the end, while members
        // are checked as they are met.
        for (FieldNode f : c.fields) addTypes(Type.getType(f.desc), types);
        for (MethodNode m : c.methods) {
            addTypes(Type.getMethodType(m.desc), types);
            for (AbstractInsnNode insn : m.instructions) {
                if (insn instanceof MethodInsnNode call) {
                    checkMember(call.owner, call.name, call.desc, false, where, unresolved, types);
                } else if (insn instanceof FieldInsnNode f) {
                    checkMember(f.owner, f.name, f.desc, true, where, unresolved, types);
                } else if (insn instanceof TypeInsnNode t) {
                    addTypes(Type.getObjectType(t.desc), types);
                } else if (insn instanceof MultiANewArrayInsnNode t) {
                    addTypes(Type.getType(t.desc), types);
                } else if (insn instanceof LdcInsnNode ldc && ldc.cst instanceof Type t) {
                    addTypes(t, types);
                } else if (insn instanceof InvokeDynamicInsnNode indy) {
                    addTypes(Type.getMethodType(indy.desc), types);
                    for (Object arg : indy.bsmArgs) {
                        // Handle tags up to H_PUTSTATIC are the four field handles; the higher
                        // tags are method handles.
                        if (arg instanceof Handle h) checkMember(h.getOwner(), h.getName(), h.getDesc(), h.getTag() <= Opcodes.H_PUTSTATIC, where, unresolved, types);
                    }
                }
            }
        }
        // A missing type is reported under its dotted name, e.g. "a.B  (x.Y)".
        for (String t : types) if (db.get(t) == null) unresolved.add(t.replace('/', '.') + where);
    }

    private static void addTypes(Type t, Set<String> types) {
        switch (t.getSort()) {
            // An array counts as its element type; primitives add nothing.
            case Type.ARRAY -> addTypes(t.getElementType(), types);
            case Type.OBJECT -> types.add(t.getInternalName());
            case Type.METHOD -> {
                for (Type a : t.getArgumentTypes()) addTypes(a, types);
                addTypes(t.getReturnType(), types);
            }
            default -> { }
        }
    }

    private void checkMember(String owner, String name, String desc, boolean field, String where, List<String> unresolved, Set<String> types) {
        addTypes(field ? Type.getType(desc) : Type.getMethodType(desc), types);
        // An array owner (e.g. clone on "[I") has no class to search, so only its descriptor types
        // are gathered.
        if (owner.startsWith("[")) return;
        types.add(owner);
        // An owner that cannot be found is reported once as a missing type rather than once per
        // member.
        if (db.get(owner) == null) return;
        // Signature-polymorphic methods on these two classes are called with descriptors that
        // match no declaration, so their members are not checked.
        if (owner.equals("java/lang/invoke/MethodHandle") || owner.equals("java/lang/invoke/VarHandle")) return;
        String key = field ? name + ":" + desc : name + desc;
        ClassDb.Info declaring = db.declaring(owner, key, field);
        // A private member counts as unresolved unless an app class declares it.
        boolean hidden = declaring != null && (((field ? declaring.fields() : declaring.methods()).get(key) & Opcodes.ACC_PRIVATE) != 0)
            && !own.contains(declaring.name());
        if (declaring == null || hidden) {
            // E.g. "a.B.m(I)V  (x.Y)" for a method, or "a.B:fI (private)  (x.Y)" for a private
            // field.
            unresolved.add(owner.replace('/', '.') + (field ? ":" : ".") + name + desc + (hidden ? " (private)" : "") + where);
        }
    }
}
