/*
 * Pairs two move uses per player, keyed by UUID in static maps: registerMove stores the first use,
 * later calls record the second tier, and clear or the consume methods remove the entries.
 */
package welrira.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;

public final class IdleDeathGambleManager {
    private IdleDeathGambleManager() {}

    public enum MoveType {
        RESERVE_BALLS,
        SHUTTER_DOOR
    }

    public record MoveUse(MoveType type, int rarityTier) {}

    private static final Map<UUID, MoveUse> FIRST_MOVE = new HashMap<>();
    private static final Map<UUID, Integer> SECOND_RARITY = new HashMap<>();

    public static void clear(class_1657 player) {
        FIRST_MOVE.remove(player.method_5667());
        SECOND_RARITY.remove(player.method_5667());
    }

    public static boolean registerMove(class_1657 player, MoveType type, int rarityTier) {
        UUID id = player.method_5667();
        MoveUse first = FIRST_MOVE.get(id);
        if (first == null) {
            FIRST_MOVE.put(id, new MoveUse(type, rarityTier));
            SECOND_RARITY.remove(id);
            return false;
        }
        // Another call before consuming overwrites the second tier and keeps the first.
        SECOND_RARITY.put(id, rarityTier);
        return true;
    }

    public static MoveUse consumeFirst(class_1657 player) {
        return FIRST_MOVE.remove(player.method_5667());
    }

    public static int consumeSecondRarity(class_1657 player) {
        // Unboxes the removed value, so call it only after registerMove has returned true; with no
        // entry this throws NullPointerException.
        return SECOND_RARITY.remove(player.method_5667());
    }
}
