package link;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * The mapping files (mapping/*.map): each library name that the code uses, and the real class or member it
 * stands for. A class line, then its members indented below it:
 * <pre>
 * class|interface|abstract NAME [extends SUPER] [implements A,B] [sig SIGNATURE] [augment] -> TARGET | -
 *   [static] [default] [abstract] NAME DESC [sig SIGNATURE] [-> [OWNER.]NAME[DESC]]
 *   [static] field NAME DESC [sig SIGNATURE] [-> [OWNER.]NAME[DESC]] [set:[OWNER.]NAME(DESC)V]
 * </pre>
 * Names are written with dots; a member without a target keeps its name on the class's target; a field target
 * with a descriptor that starts with '(' is the getter (set: the setter) that replaces the field access; a
 * constructor whose target is a static method becomes a call of that factory. A real class that the code names
 * with an R8 member is marked augment: its stub is the real class with the mapped members added.
 */
final class Mapping {
    static final class Cls {
        String name, target, superName = "java/lang/Object", signature;
        String[] interfaces = new String[0];
        boolean isInterface, isAbstract, augment;
        final List<Member> members = new ArrayList<>();

        /** Takes what another line for this class adds: a superclass, interfaces, a signature. */
        void absorb(Cls other) {
            if (superName.equals("java/lang/Object")) superName = other.superName;
            if (signature == null) signature = other.signature;
            isAbstract |= other.isAbstract;
            augment |= other.augment;
            interfaces = Stream.concat(Stream.of(interfaces), Stream.of(other.interfaces)).distinct().toArray(String[]::new);
        }
    }

    static final class Member {
        Cls cls;
        boolean isStatic, isField, isDefault, isAbstract;
        String name, desc, signature, defaultOwner;
        Ref target, setter;
    }

    /** A member reference: owner (internal name), name and descriptor; null parts keep the source's. */
    record Ref(String owner, String name, String desc) {
        static Ref parse(String s) {
            int paren = s.indexOf('(');
            String head = paren < 0 ? s : s.substring(0, paren), desc = paren < 0 ? null : s.substring(paren);
            int dot = head.lastIndexOf('.');
            return new Ref(dot < 0 ? null : internal(head.substring(0, dot)), head.substring(dot + 1), desc);
        }
    }

    final Map<String, Cls> classes = new LinkedHashMap<>();

    static String internal(String dotted) {
        return dotted.replace('.', '/');
    }

    static Mapping read(Path dir) throws IOException {
        Mapping m = new Mapping();
        List<Path> files;
        try (Stream<Path> s = Files.list(dir)) {
            files = s.filter(p -> p.toString().endsWith(".map")).sorted().toList();
        }
        for (Path f : files) {
            Cls cls = null;
            String defaultOwner = null;
            int n = 0;
            for (String line : Files.readAllLines(f)) {
                n++;
                int hash = line.indexOf('#');
                String text = (hash < 0 ? line : line.substring(0, hash)).strip();
                if (text.isEmpty()) continue;
                try {
                    if (Character.isWhitespace(line.charAt(0))) {
                        if (cls == null) throw new IllegalArgumentException("member before any class");
                        Member member = member(cls, text);
                        member.defaultOwner = defaultOwner;
                        Member known = cls.members.stream()
                            .filter(k -> k.name.equals(member.name) && k.desc.equals(member.desc) && k.isField == member.isField).findFirst().orElse(null);
                        if (known == null) cls.members.add(member);
                        else if (!java.util.Objects.equals(known.target, member.target) || known.isStatic != member.isStatic) {
                            throw new IllegalArgumentException("member mapped twice, differently");
                        }
                    } else {
                        Cls read = cls(text), known = m.classes.get(read.name);
                        if (known != null && !same(known, read)) throw new IllegalArgumentException("mapped twice, differently: " + read.name);
                        if (known != null && !java.util.Objects.equals(known.target, read.target)) {
                            System.err.println("link: " + f.getFileName() + ":" + n + ": " + read.name + " also stands for " + read.target
                                + "; as a type it stays " + known.target);
                        }
                        if (known != null) known.absorb(read);
                        cls = known != null ? known : read;
                        defaultOwner = read.target != null ? read.target : read.name;
                        m.classes.putIfAbsent(cls.name, cls);
                    }
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException(f.getFileName() + ":" + n + ": " + e.getMessage() + ": " + text, e);
                }
            }
        }
        return m;
    }

    /**
     * Several files may map one class (their members and supertypes add up) when they agree on its kind. An
     * R8-merged class may stand for several real classes: each member's default owner is the target of the
     * line it stands under; as a type the class stands for the first target read.
     */
    private static boolean same(Cls a, Cls b) {
        return a.isInterface == b.isInterface
            && (a.superName.equals(b.superName) || a.superName.equals("java/lang/Object") || b.superName.equals("java/lang/Object"))
            && (a.signature == null || b.signature == null || a.signature.equals(b.signature));
    }

    private static Cls cls(String text) {
        String[] sides = text.split("->");
        if (sides.length != 2) throw new IllegalArgumentException("a class line needs one ->");
        String[] t = sides[0].trim().split("\\s+");
        Cls c = new Cls();
        c.isInterface = t[0].equals("interface");
        c.isAbstract = c.isInterface || t[0].equals("abstract");
        if (!c.isAbstract && !t[0].equals("class")) throw new IllegalArgumentException("class, interface or abstract expected");
        c.name = internal(t[1]);
        for (int i = 2; i < t.length; i += 2) {
            if (t[i].equals("augment")) {
                c.augment = true;
                i--;
                continue;
            }
            if (i + 1 == t.length) throw new IllegalArgumentException("a value is missing after " + t[i]);
            switch (t[i]) {
                case "extends" -> c.superName = internal(t[i + 1]);
                case "implements" -> c.interfaces = Stream.of(t[i + 1].split(",")).map(Mapping::internal).toArray(String[]::new);
                case "sig" -> c.signature = t[i + 1];
                default -> throw new IllegalArgumentException("unknown word " + t[i]);
            }
        }
        String target = sides[1].trim();
        c.target = target.equals("-") ? null : internal(target);
        return c;
    }

    private static Member member(Cls cls, String text) {
        String[] sides = text.split("->");
        String[] t = sides[0].trim().split("\\s+");
        Member m = new Member();
        m.cls = cls;
        int i = 0;
        for (; i < t.length; i++) {
            switch (t[i]) {
                case "static" -> m.isStatic = true;
                case "default" -> m.isDefault = true;
                case "abstract" -> m.isAbstract = true;
                case "field" -> m.isField = true;
                default -> { }
            }
            if (!List.of("static", "default", "abstract", "field").contains(t[i])) break;
        }
        if (m.isField) {
            m.name = t[i];
            m.desc = t[i + 1];
            i += 2;
        } else {
            int paren = t[i].indexOf('(');
            if (paren <= 0) throw new IllegalArgumentException("method NAME(DESC)RET expected");
            m.name = t[i].substring(0, paren);
            m.desc = t[i].substring(paren);
            i++;
        }
        if (i + 1 < t.length && t[i].equals("sig")) m.signature = t[i + 1];
        if (sides.length > 1) {
            for (String ref : sides[1].trim().split("\\s+")) {
                if (ref.startsWith("set:")) m.setter = Ref.parse(ref.substring(4));
                else m.target = Ref.parse(ref);
            }
        }
        return m;
    }
}
