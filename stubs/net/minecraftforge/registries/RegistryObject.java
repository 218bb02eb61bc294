// Stand-in for Forge 1.20.1 RegistryObject.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }
    /**
     * Forge's of takes a registry to look the value up in, not a ready value.
     */
    public static <T> RegistryObject<T> of(ResourceLocation id, T value) { RegistryObject<T> o = new RegistryObject<>(id); o.value = value; return o; }

    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
    public ResourceLocation getId() { return id; }
    @SuppressWarnings("unchecked") void bind(Object v) { value = (T) v; }
}
