import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * Does the host's part and no more: loads the mod through the stand-in once as a dedicated server
 * and once as a client (each in a JVM of its own, as two game starts), and prints what it registered.
 * Usage: LoadMod <user name>
 */
public class LoadMod {
    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--dist")) {
            Dist dist = Dist.valueOf(args[1].split(":")[0]);
            ModLoader.load(dist, dist.isClient() ? args[1].split(":", 2)[1] : null);
            System.out.println(dist + ": " + count(BuiltInRegistries.BLOCK) + " blocks, " + count(BuiltInRegistries.ITEM) + " items, "
                    + count(BuiltInRegistries.BLOCK_ENTITY_TYPE) + " block entity types, " + count(BuiltInRegistries.ENTITY_TYPE) + " entity types, "
                    + count(BuiltInRegistries.FEATURE) + " features, " + count(BuiltInRegistries.CREATIVE_MODE_TAB) + " creative mode tabs");
            return;
        }
        String java = ProcessHandle.current().info().command().orElse("java");
        for (String dist : List.of("DEDICATED_SERVER", "CLIENT:" + args[0])) {
            new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "example/LoadMod.java", "--dist", dist)
                    .inheritIO().start().waitFor();
        }
    }

    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.namespace().equals("iourusores")).count();
    }
}
