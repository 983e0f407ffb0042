/*
 * Rewrites each class in the jar named by args[0] so references into three support-library
 * packages use androidx names, writing results under args[1]; ASM's ClassRemapper asks map for
 * every type name.
 */
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Copies the classes of a jar built on the old support library into a folder, under androidx names. */
public class Jetify {
    /**
     * Matches by prefix: android/support/v4/app/Fragment becomes androidx/fragment/app/Fragment,
     * 23 being that prefix's length; other names pass unchanged.
     */
    static String map(String name) {
        if (name.startsWith("android/support/annotation/")) return "androidx/annotation/" + name.substring(27);
        if (name.startsWith("android/support/v4/app/")) return "androidx/fragment/app/" + name.substring(23);
        if (name.startsWith("android/support/v7/app/")) return "androidx/appcompat/app/" + name.substring(23);
        return name;
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) { return Jetify.map(name); }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!e.getName().endsWith(".class")) continue;
                // Flags 0 reuse the read frames and max sizes, which renaming leaves valid.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(in.readAllBytes()).accept(new ClassRemapper(writer, remapper), 0);
                Path out = Paths.get(args[1], e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, writer.toByteArray());
            }
        }
    }
}
