/*
 * Collects block positions in a hash set, storing the result of method_10062 for each, and hands
 * out the live set through positions().
 */
package welrira.util;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2338;

public class IdgPlacedBlocks {
    private final Set<class_2338> positions = new HashSet<>();

    public void add(class_2338 pos) {
        positions.add(pos.method_10062());
    }

    public Set<class_2338> positions() {
        return positions;
    }
}
