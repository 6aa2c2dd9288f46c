// Example host: stands in for Minecraft with Fabric Loader. It loads the mod from fabric.mod.json as the loader does,
// then lets one player act by the commands read from standard input, and prints what each one did.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4048;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_897;

public final class ExampleHost {
    /** The plain living mob that summon makes: 20 health, no AI. */
    public static final class_1299<class_1309> MOB = class_2378.method_10230(class_7923.field_41177, new class_2960("host", "mob"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, class_1309::new).dimensions(class_4048.method_18385(0.6f, 1.95f)).build());
    private static final int FULL_LIGHT = 0xF000F0;

    private final String modId;
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final class_3218 world = new class_3218(0);
    private final class_3222 player = new class_3222(world);

    private ExampleHost(String modId) {
        this.modId = modId;
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(new class_5617.class_5618())));
        world.method_8649(player);
    }

    /** Creates and calls the "main" entrypoints, then the "client" ones, as Fabric Loader does; answers the mod id. */
    public static String startMod() throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry is taken as a plain class name and built with its no-argument constructor.
        // Fabric Loader also accepts entries written as objects with an adapter and a value, which
        // this host does not read.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints run right after the main ones in the same process, and both lists
        // must be present. Fabric Loader runs client entrypoints only on a physical client and
        // treats a missing list as empty.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        return mod.get("id").getAsString();
    }

    public static void main(String[] args) throws Exception {
        String modId = startMod();
        FabricItemGroupEntries tab = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(tab);
        System.out.println("Creative tab " + class_7706.field_40202 + ": "
                + tab.getDisplayStacks().stream().map(s -> class_7923.field_41178.method_10221(s.method_7909())).toList());
        System.out.println("Items: " + ids(class_7923.field_41178, modId));
        System.out.println("Entity types: " + ids(class_7923.field_41177, modId));
        ExampleHost host = new ExampleHost(modId);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (!words[0].isEmpty()) {
                System.out.println("> " + line.trim());
                host.run(words);
            }
        }
    }

    private static <T> List<class_2960> ids(class_2378<T> registry, String namespace) {
        List<class_2960> ids = new ArrayList<>();
        registry.forEach(entry -> ids.add(registry.method_10221(entry)));
        ids.removeIf(id -> !id.namespace().equals(namespace));
        return ids;
    }

    private void run(String[] words) {
        Map<UUID, class_1297> entitiesBefore = entities();
        Map<UUID, Float> healthBefore = health();
        Map<String, Long> blocksBefore = blockCounts();
        try {
            command(words);
        } catch (RuntimeException e) {
            System.out.println("  error: " + e);
        }
        player.messages.forEach(m -> System.out.println("  message " + m));
        player.messages.clear();
        world.sounds.forEach(s -> System.out.println("  sound " + s));
        world.sounds.clear();
        if (!world.particles.isEmpty()) {
            System.out.println("  particles " + world.particles);
            world.particles.clear();
        }
        Map<UUID, class_1297> entitiesNow = entities();
        entitiesNow.forEach((id, e) -> {
            if (!entitiesBefore.containsKey(id)) System.out.println("  + " + describe(e));
        });
        entitiesBefore.forEach((id, e) -> {
            if (!entitiesNow.containsKey(id)) System.out.println("  - " + name(e) + " at " + e.method_19538());
        });
        health().forEach((id, h) -> {
            Float before = healthBefore.get(id);
            if (before != null && !before.equals(h)) System.out.println("  " + name(entitiesNow.get(id)) + " health " + before + " -> " + h);
        });
        player.method_31548().dropped.forEach(s -> System.out.println("  dropped " + class_7923.field_41178.method_10221(s.method_7909())));
        player.method_31548().dropped.clear();
        entitiesNow.values().stream().filter(e -> e.field_6037).forEach(e -> {
            System.out.println("  velocity sent to " + name(e) + ": " + e.method_18798());
            e.field_6037 = false;
        });
        Map<String, Long> blocksNow = blockCounts();
        if (!blocksNow.equals(blocksBefore)) System.out.println("  blocks " + blocksNow);
    }

    private void command(String[] a) {
        switch (a[0]) {
            case "give" -> {
                class_1792 item = class_7923.field_41178.method_10223(new class_2960(modId, a[1]));
                if (item != null) player.method_31548().method_5447(player.method_31548().field_7545, new class_1799(item));
                System.out.println(item == null ? "  no such item" : "  main hand: " + a[1]);
            }
            case "use" -> {
                class_1799 stack = player.method_5998(class_1268.field_5808);
                if (stack.method_7960()) System.out.println("  nothing in hand");
                else if (player.method_7357().method_7904(stack.method_7909())) System.out.println("  cooling down");
                else System.out.println("  " + stack.method_7909().method_7836(world, player, class_1268.field_5808).result);
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) world.method_18765(() -> true);
            }
            case "summon" -> {
                class_1309 mob = new class_1309(MOB, world);
                mob.method_5814(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                world.method_8649(mob);
            }
            case "tp" -> player.method_5814(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "look" -> {
                player.method_36456(Float.parseFloat(a[1]));
                player.method_36457(Float.parseFloat(a[2]));
            }
            case "creative" -> player.method_31549().field_7477 = a[1].equals("on");
            case "hurt" -> System.out.println(player.method_5643(new class_1282("mob", null, null), Float.parseFloat(a[1]))
                    ? "  the hit lands" : "  the hit is cancelled");
            case "list" -> list();
            case "render" -> render();
            case "save" -> save();
            default -> System.out.println("  commands: give <item>, use, tick [n], summon x y z, tp x y z, look yaw pitch,"
                    + " creative on|off, hurt amount, list, render, save");
        }
    }

    private void list() {
        entities().values().forEach(e -> System.out.println("  " + describe(e)));
        class_1661 inventory = player.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                System.out.println("  slot " + i + (i == inventory.field_7545 ? " (main hand)" : "") + ": "
                        + class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947()
                        + (stack.method_7969() == null ? "" : " " + stack.method_7969()));
            }
        }
        player.method_6026().forEach(effect -> System.out.println("  effect " + effect));
    }

    /** Draws each entity with its registered renderer into a recording buffer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render() {
        for (class_1297 e : entities().values()) {
            class_897 renderer = renderers.get(e.method_5864());
            if (renderer != null) {
                Recorder recorder = new Recorder();
                renderer.method_3936(e, e.method_36454(), 1.0f, new class_4587(), recorder, FULL_LIGHT);
                System.out.println("  " + name(e) + ": " + (recorder.layer == null ? "draws nothing" : recorder));
            }
        }
    }

    /** Writes each entity to NBT and reads it back into a new entity of its type, as saving and loading the world does. */
    private void save() {
        for (class_1297 e : entities().values()) {
            if (!(e instanceof class_1657)) {
                class_2487 nbt = e.method_5647(new class_2487());
                class_1297 loaded = e.method_5864().method_5883(world);
                loaded.method_5651(nbt);
                e.method_31472();
                world.method_8649(loaded);
                System.out.println("  " + name(e) + " " + nbt);
            }
        }
    }

    private Map<UUID, class_1297> entities() {
        Map<UUID, class_1297> entities = new LinkedHashMap<>();
        world.entities.stream().filter(e -> !e.method_31481()).forEach(e -> entities.put(e.method_5667(), e));
        return entities;
    }

    private Map<UUID, Float> health() {
        Map<UUID, Float> health = new HashMap<>();
        entities().forEach((id, e) -> {
            if (e instanceof class_1309 living) health.put(id, living.method_6032());
        });
        return health;
    }

    private Map<String, Long> blockCounts() {
        return world.blocks.values().stream().map(Object::toString).filter(name -> !name.equals("air"))
                .collect(Collectors.groupingBy(name -> name, TreeMap::new, Collectors.counting()));
    }

    private static String name(class_1297 e) {
        return e instanceof class_1657 ? "player" : String.valueOf(class_7923.field_41177.method_10221(e.method_5864()));
    }

    private static String describe(class_1297 e) {
        return name(e) + " at " + e.method_19538() + (e instanceof class_1309 living ? " health " + living.method_6032() : "")
                + (e.method_18798().method_1027() > 0 ? " velocity " + e.method_18798() : "");
    }

    /** A vertex buffer that records the layer, the colour, the count and the extent of what is drawn into it. */
    public static final class Recorder implements class_4597, class_4588 {
        public class_1921 layer;
        private final float[] color = new float[4];
        private final float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
        private final float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        private int vertices;

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            // Every layer shares this one recorder and only the last layer asked for is kept.
            // Minecraft's vertex consumer providers give each layer its own buffer.
            this.layer = layer;
            return this;
        }

        @Override
        public void method_23919(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
                int overlay, int light, float normalX, float normalY, float normalZ) {
            float[] p = {x, y, z};
            for (int i = 0; i < 3; i++) {
                min[i] = Math.min(min[i], p[i]);
                max[i] = Math.max(max[i], p[i]);
            }
            // Only the last vertex's colour is kept, while the bounds and count cover all
            // vertices. Minecraft's buffers keep every vertex.
            color[0] = red;
            color[1] = green;
            color[2] = blue;
            color[3] = alpha;
            vertices++;
        }

        @Override
        public String toString() {
            return String.format("%s, colour %.2f %.2f %.2f, alpha %.2f, %d vertices, size %.2f x %.2f x %.2f, y %.2f to %.2f",
                    layer, color[0], color[1], color[2], color[3], vertices, max[0] - min[0], max[1] - min[1], max[2] - min[2],
                    min[1], max[1]);
        }
    }
}
