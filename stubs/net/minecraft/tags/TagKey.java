// Stand-in for Minecraft 1.20.1 TagKey.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Members are read on first use from tag JSON on the classpath and then cached, unlike Minecraft,
 * which uses tags bound during data loading.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> r, ResourceLocation id) { return new TagKey<>(r, id); }
    public boolean contains(ResourceLocation id) { return members(new HashSet<>()).contains(id); }
    public void bind(Collection<ResourceLocation> i) { MEMBERS.put(this, new HashSet<>(i)); }
    private Set<ResourceLocation> members(Set<TagKey<?>> s2) {
        Set<ResourceLocation> out = MEMBERS.get(this);
        if (out != null || !s2.add(this)) return out == null ? Set.of() : out;
        out = new HashSet<>();
        ResourceLocation reg = f_203867_.m_135782_();
        String dir = reg.m_135815_() + (Set.of("item", "block", "entity_type", "fluid", "game_event").contains(reg.m_135815_()) ? "s" : "");
        try {
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources("data/" + f_203868_.m_135827_() + "/tags/" + dir + "/" + f_203868_.m_135815_() + ".json")))
                try (InputStreamReader r = new InputStreamReader(url.openStream())) {
                    JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) out.addAll(new TagKey<>(f_203867_, new ResourceLocation(v.substring(1))).members(s2)); else out.add(new ResourceLocation(v));
                    }
                }
        } catch (Exception e) { throw new IllegalStateException("Bad tag " + this, e); }
        MEMBERS.put(this, out);
        return out;
    }
}
