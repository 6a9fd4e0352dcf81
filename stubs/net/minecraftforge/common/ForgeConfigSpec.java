// Forge stand-in (no registry serves it).
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) { this.values = values; }

    /** Reads the file, or writes it with defaults and comments when missing; a value outside its range or not a whole number gets its default. */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            for (IntValue value : values) {
                Object old = config.get(value.path);
                if (!(old instanceof Integer i && i >= value.min && i <= value.max)) {
                    if (old != null) {
                        // Forge reports corrections through its logger; this prints them to
                        // standard output.
                        System.out.println(file + ": " + value.path + " = " + old + " corrected to " + value.def);
                    }
                    config.set(value.path, value.def);
                }
                config.setComment(value.path, value.comment);
                value.value = config.get(value.path);
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * Only int settings exist here; Forge's builder also defines booleans, doubles, strings,
         * enums and lists.
         */
        public IntValue defineInRange(String key, int def, int min, int max) {
            List<String> path = new ArrayList<>(section);
            path.add(key);
            IntValue value = new IntValue(path, comment, def, min, max);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class IntValue {
        private final List<String> path;
        private final String comment;
        private final int def, min, max;
        private Integer value;

        private IntValue(List<String> path, String comment, int def, int min, int max) {
            this.path = path;
            this.comment = comment;
            this.def = def;
            this.min = min;
            this.max = max;
        }

        public Integer get() {
            if (value == null) throw new IllegalStateException(path + " read before its config was loaded");
            return value;
        }
    }
}
