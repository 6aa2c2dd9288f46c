/*
 * Reads structure descriptions from JSON resources under /data/<MOD_ID>/structures/, caches each
 * parsed object by name, and writes its blocks into a world. place maps each entry's relative
 * position to a world position around origin according to facing. It picks each block from the
 * entry's colour brightness and records every position it sets in the given IdgPlacedBlocks.
 */
package welrira.util;

import welrira.GambleTechniqueArsenal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class IdgStructurePlacer {
    private static final Gson GSON = new Gson();
    private static final String STRUCTURE_PATH_PREFIX = "/data/" + GambleTechniqueArsenal.MOD_ID + "/structures/";

    private static final Map<String, JsonObject> LOADED = new HashMap<>();

    private IdgStructurePlacer() {}

    public static void ensureLoaded(String name) {
        if (LOADED.containsKey(name)) return;
        String path = STRUCTURE_PATH_PREFIX + name + ".json";
        try (InputStream stream = IdgStructurePlacer.class.getResourceAsStream(path)) {
            // A missing resource or a failed parse leaves no cache entry, so each later call tries
            // the load again; exceptions are swallowed.
            if (stream == null) return;
            JsonObject obj = GSON.fromJson(new InputStreamReader(stream), JsonObject.class);
            LOADED.put(name, obj);
        } catch (Exception ignored) {
        }
    }

    public static void place(class_3218 world, class_2338 origin, String name, class_2350 facing, IdgPlacedBlocks placedBlocks) {
        ensureLoaded(name);
        JsonObject structure = LOADED.get(name);
        if (structure == null) return;
        // The expected shape is a "blocks" array of objects with a three-element "pos" and
        // optional "r", "g" and "b"; size_x and size_z default to 1 when absent.
        JsonArray blocks = structure.getAsJsonArray("blocks");
        if (blocks == null) return;
        int sizeX = structure.has("size_x") ? structure.get("size_x").getAsInt() : 1;
        int sizeZ = structure.has("size_z") ? structure.get("size_z").getAsInt() : 1;

        for (int i = 0; i < blocks.size(); i++) {
            JsonObject block = blocks.get(i).getAsJsonObject();
            JsonArray pos = block.getAsJsonArray("pos");
            int x = pos.get(0).getAsInt();
            int y = pos.get(1).getAsInt();
            int z = pos.get(2).getAsInt();
            class_2680 state = choosePaletteBlock(block);
            class_2338 target = transform(origin, x, y, z, sizeX, sizeZ, facing);
            // Positions rejected by method_24794 are neither set nor recorded.
            if (world.method_24794(target)) {
                world.method_8501(target, state);
                placedBlocks.add(target);
            }
        }
    }

    private static class_2680 choosePaletteBlock(JsonObject block) {
        if (block.has("r") && block.has("g") && block.has("b")) {
            int r = block.get("r").getAsInt();
            int g = block.get("g").getAsInt();
            int b = block.get("b").getAsInt();
            // Integer brightness with weights 0.30/0.59/0.11: r 200, g 150, b 100 gives 15950 /
            // 100 = 159, which is above 110 but not above 170, so field_10038 is chosen; 110 or
            // below gives field_10458.
            int lum = (r * 30 + g * 59 + b * 11) / 100;
            if (lum > 220) return class_2246.field_10107.method_9564();
            if (lum > 170) return class_2246.field_10172.method_9564();
            if (lum > 110) return class_2246.field_10038.method_9564();
            if (lum > 60) return class_2246.field_10458.method_9564();
            return class_2246.field_10458.method_9564();
        }
        return class_2246.field_10107.method_9564();
    }

    private static class_2338 transform(class_2338 origin, int x, int y, int z, int sizeX, int sizeZ, class_2350 facing) {
        return switch (facing) {
            // x is shifted by sizeX / 2 to centre the structure on origin: with sizeX 5 and entry
            // (0, y, 2), field_11043 gives offset (2, y, -2) and field_11035 gives (-2, y, 2).
            // Facings not listed use the field_11035 layout.
            case field_11043 -> origin.method_10069(-x + (sizeX / 2), y, -z);
            case field_11035 -> origin.method_10069(x - (sizeX / 2), y, z);
            case field_11034 -> origin.method_10069(z, y, -x + (sizeX / 2));
            case field_11039 -> origin.method_10069(-z, y, x - (sizeX / 2));
            default -> origin.method_10069(x - (sizeX / 2), y, z);
        };
    }
}
