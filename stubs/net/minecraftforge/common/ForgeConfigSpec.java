// Stand-in for Forge 1.20.1 ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.*;
import java.util.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public synchronized void load(Path file) {
        boolean rewrite = !Files.exists(file);
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            Files.createDirectories(file.getParent());
            config.load();
            for (ConfigValue<?> v : values) {
                Object raw = config.get(v.path), read = v.accept(raw);
                if (!read.equals(raw)) { config.set(v.path, read); rewrite = true; }
                v.value = read;
                if (v.min != null) config.setComment(v.path, " Range: " + v.min + " ~ " + v.max);
            }
            if (rewrite) config.save();
        } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }

    public List<String> entries() { return values.stream().map(v -> String.join(".", v.path) + " = " + v.get()).toList(); }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(at(name), def)); }
        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(at(name), def, min, max)); }
        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(new DoubleValue(at(name), def, min, max)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }

        private List<String> at(String name) { List<String> p = new ArrayList<>(path); p.add(name); return p; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        final Comparable<T> min, max;
        volatile Object value;

        ConfigValue(List<String> path, T defaultValue, Comparable<T> min, Comparable<T> max) { this.path = path; this.defaultValue = defaultValue; this.min = min; this.max = max; }
        @SuppressWarnings("unchecked") public T get() { return value == null ? defaultValue : (T) value; }
        /**
         * Changes only the in-memory value; Forge also writes it into the loaded config, so a
         * later save keeps it.
         */
        public void set(T newValue) { value = newValue; }
        Object convert(Object raw) { return defaultValue.getClass().isInstance(raw) ? raw : null; }
        // Like Forge: a value of the wrong type (or none) becomes the default, an out-of-range one the nearest bound.
        @SuppressWarnings("unchecked") Object accept(Object raw) {
            Object v = raw == null ? null : convert(raw);
            return v == null ? defaultValue : min != null && min.compareTo((T) v) > 0 ? min : max != null && max.compareTo((T) v) < 0 ? max : v;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def) { super(path, def, null, null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int def, int min, int max) { super(path, def, min, max); }
        Object convert(Object raw) { return raw instanceof Integer || raw instanceof Long l && l == l.intValue() ? ((Number) raw).intValue() : null; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, double min, double max) { super(path, def, min, max); }
        Object convert(Object raw) { return raw instanceof Number n ? n.doubleValue() : null; }
    }
}
