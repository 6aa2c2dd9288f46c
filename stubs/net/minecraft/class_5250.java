// Stand-in for Minecraft's MutableText (class_5250): a string and its formatting, printed as "string [formats]".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String string;
    private final List<class_124> formats = new ArrayList<>();

    class_5250(String string) {
        this.string = string;
    }

    /**
     * Every formatting is kept in order, while Minecraft folds each into the style, so a later
     * colour replaces an earlier one.
     */
    public class_5250 method_27692(class_124 formatting) {
        formats.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        formats.addAll(List.of(formattings));
        return this;
    }

    @Override
    public String toString() {
        return formats.isEmpty() ? string : string + " " + formats;
    }
}
