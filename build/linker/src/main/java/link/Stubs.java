/*
 * Writes a .class file under the classes directory for every class in the mapping. Each class is
 * either built from the mapping alone or copied from the real class bytes held by the ClassDb with
 * the mapping's members added. Built classes are public, at class-file version 17, and carry
 * InnerClasses entries for their enclosing class and their direct nested classes. They declare
 * every mapped member public, and each method that isn't abstract gets a body that throws. Every
 * class gets its own ClassWriter, and save puts its bytes at the path given by the internal name.
 */
package link;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/** Compile-only classes for the mapped names: their members as the code calls them, bodies that only throw. */
final class Stubs {
    private Stubs() {
    }

    static void write(Mapping mapping, Path classesDir, ClassDb db) throws IOException {
        for (Mapping.Cls c : mapping.classes.values()) {
            // COMPUTE_MAXS has ASM work out max stack and locals, which is why method can pass 0,
            // 0 to visitMaxs.
            ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            // Augmented classes reuse this writer: augment streams the real class into it, so
            // nothing below applies to them.
            if (c.augment) {
                augment(c, db, w, classesDir);
                continue;
            }
            int access = Opcodes.ACC_PUBLIC | (c.isInterface ? Opcodes.ACC_INTERFACE : 0) | (c.isAbstract ? Opcodes.ACC_ABSTRACT : 0);
            w.visit(Opcodes.V17, access, c.name, c.signature, c.superName, c.interfaces);
            int dollar = c.name.lastIndexOf('$');
            // A name like a/B$C is declared nested in a/B with simple name C and marked static; a
            // name with no '$' after its first character gets no entry.
            if (dollar > 0) w.visitInnerClass(c.name, c.name.substring(0, dollar), c.name.substring(dollar + 1), access | Opcodes.ACC_STATIC);
            for (Mapping.Cls inner : mapping.classes.values()) {
                // Only direct children count: for a/B, a/B$C matches but a/B$C$D does not, because
                // a '$' follows the prefix; a/B$C lists that one itself.
                if (inner.name.startsWith(c.name + "$") && inner.name.indexOf('$', c.name.length() + 1) < 0) {
                    int a = Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC | (inner.isInterface ? Opcodes.ACC_INTERFACE | Opcodes.ACC_ABSTRACT : inner.isAbstract ? Opcodes.ACC_ABSTRACT : 0);
                    w.visitInnerClass(inner.name, c.name, inner.name.substring(c.name.length() + 1), a);
                }
            }
            for (Mapping.Member m : c.members) {
                int a = Opcodes.ACC_PUBLIC | (m.isStatic ? Opcodes.ACC_STATIC : 0);
                if (m.isField) {
                    w.visitField(a, m.name, m.desc, m.signature, null).visitEnd();
                    continue;
                }
                // Interface methods are abstract unless mapped as static or default, as javac
                // emits them.
                boolean isAbstract = m.isAbstract || (c.isInterface && !m.isStatic && !m.isDefault);
                method(w, a | (isAbstract ? Opcodes.ACC_ABSTRACT : 0), m);
            }
            w.visitEnd();
            save(c, w, classesDir);
        }
    }

    /** A stub method: abstract, or a body that only throws. */
    private static void method(ClassWriter w, int access, Mapping.Member m) {
        MethodVisitor mv = w.visitMethod(access, m.name, m.desc, m.signature, null);
        if ((access & Opcodes.ACC_ABSTRACT) == 0) {
            mv.visitCode();
            // Pushing null and throwing it raises NullPointerException if the stub ever runs, and
            // the verifier accepts null as a Throwable.
            mv.visitInsn(Opcodes.ACONST_NULL);
            mv.visitInsn(Opcodes.ATHROW);
            mv.visitMaxs(0, 0);
        }
        mv.visitEnd();
    }

    private static void save(Mapping.Cls c, ClassWriter w, Path classesDir) throws IOException {
        // Internal names use '/', so the file lands in nested package directories, which are
        // created first.
        Path file = classesDir.resolve(c.name + ".class");
        Files.createDirectories(file.getParent());
        Files.write(file, w.toByteArray());
    }

    /** The real class as it is, with the mapped members that it lacks. */
    private static void augment(Mapping.Cls c, ClassDb db, ClassWriter w, Path classesDir) throws IOException {
        byte[] real = db.bytes(c.name);
        // Augmenting needs the real bytes; a missing class stops the whole write with this
        // exception.
        if (real == null) throw new IllegalArgumentException("augment: no real class " + c.name);
        new ClassReader(real).accept(new ClassVisitor(Opcodes.ASM9, w) {
            @Override
            public void visitEnd() {
                // visitEnd is the last event, so the mapped members come after everything the real
                // class declares, and super.visitEnd then closes the class.
                for (Mapping.Member m : c.members) {
                    int a = Opcodes.ACC_PUBLIC | (m.isStatic ? Opcodes.ACC_STATIC : 0);
                    if (m.isField) {
                        w.visitField(a, m.name, m.desc, m.signature, null).visitEnd();
                    } else {
                        // This access never includes ACC_ABSTRACT, so every added method gets the
                        // throwing body.
                        method(w, a, m);
                    }
                }
                super.visitEnd();
            }
        }, 0);
        save(c, w, classesDir);
    }
}
