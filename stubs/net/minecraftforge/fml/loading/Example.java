// The stand-in host's example start.
package net.minecraftforge.fml.loading;

import com.Polarice3.Goety.api.ritual.RitualType;
import java.util.*;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.api.distmarker.Dist;
import vazkii.patchouli.api.PatchouliAPI;
import static net.minecraft.core.registries.BuiltInRegistries.*;

public class Example {
    public static void main(String[] args) {
        Loader.load(Dist.CLIENT, Loader.gameDir());
        print("Items", ids(f_257033_));
        print("Blocks", ids(f_256975_));
        print("Entity types", ids(f_256780_).stream().map(id -> {
            AttributeSupplier a = Loader.attributes().get(f_256780_.m_7745_(new ResourceLocation(id)));
            return a == null ? id : id + " " + a.attributes().stream().map(at -> at.m_22087_().replaceFirst(".*\\.", "") + "=" + a.m_22251_(at)).toList();
        }).toList());
        print("Block entity types", ids(f_257049_));
        print("Effects", ids(f_256974_));
        for (String tab : ids(f_279662_))
            print("Creative tab " + tab, f_279662_.m_7745_(new ResourceLocation(tab)).buildEntries().stream().map(s -> String.valueOf(f_257033_.m_7981_(s.m_41720_()))).toList());
        print("Ritual types", List.copyOf(RitualType.getRitualTypes().keySet()));
        print("Patchouli multiblocks", PatchouliAPI.get().getMultiblocks().keySet().stream().map(String::valueOf).toList());
        print("Entity renderers", EntityRenderers.registered().keySet().stream().map(t -> String.valueOf(f_256780_.m_7981_(t))).filter(s -> s.startsWith("fennerio:")).toList());
        Loader.configFiles().forEach((config, file) -> print("Config " + file.toAbsolutePath(), config.getSpec().entries()));
        print("Mixins applied", MixinAgent.applied());
        Loader.startServer(new MinecraftServer());
    }

    private static List<String> ids(Registry<?> registry) {
        return registry.m_6566_().stream().map(String::valueOf).filter(s -> s.startsWith("fennerio:")).toList();
    }

    private static void print(String title, List<String> lines) {
        System.out.println(title + " (" + lines.size() + "):");
        lines.forEach(l -> System.out.println("  " + l));
    }
}
