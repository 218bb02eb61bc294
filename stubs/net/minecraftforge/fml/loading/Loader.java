// Stand-in for Forge 1.20.1 FML: the mod loader.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.InputStream;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

public final class Loader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;", SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String[] HOST_CONTENT = ("net.minecraft.world.level.block.Blocks net.minecraft.world.level.material.Fluids net.minecraft.world.item.Items"
        + " net.minecraft.world.entity.EntityType net.minecraft.world.effect.MobEffects net.minecraft.sounds.SoundEvents net.minecraft.core.particles.ParticleTypes"
        + " com.aetherteam.aether.block.AetherBlocks com.aetherteam.aether.item.AetherItems com.aetherteam.aether.entity.AetherEntityTypes"
        + " com.aetherteam.aether.client.AetherSoundEvents com.aetherteam.aether.client.particle.AetherParticleTypes net.zepalesque.redux.block.ReduxBlocks"
        + " com.Polarice3.Goety.common.items.ModItems com.Polarice3.Goety.common.effects.GoetyEffects com.Polarice3.Goety.common.entities.ModEntityType"
        + " com.Polarice3.Goety.common.enchantments.ModEnchantments com.Polarice3.Goety.init.ModSounds"
        + " com.Polarice3.Goety.client.particles.ShockwaveParticleOption").split(" ");
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();
    private static final Map<ModConfig, Path> CONFIGS = new LinkedHashMap<>();
    private static final Map<PackType, List<RepositorySource>> PACKS = new EnumMap<>(PackType.class);
    private static Path gameDir;
    private static Object modInstance;
    private static boolean loaded;

    public static synchronized void load(Dist dist, Path dir) {
        if (gameDir != null) throw new IllegalStateException(loaded ? "The mod is already loaded" : "Loading the mod failed before");
        gameDir = dir;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            for (String name : HOST_CONTENT) Class.forName(name);
            URL toml = Objects.requireNonNull(Loader.class.getClassLoader().getResource("META-INF/mods.toml"), "no META-INF/mods.toml");
            Config mods;
            try (InputStream in = toml.openStream()) { mods = new TomlParser().parse(in); }
            String modId = mods.<List<Config>>get("mods").get(0).get("modId");
            Path root = rootOf(toml.toURI());
            ModList.get().addModFile(modId, root);
            ModLoadingContext.get().setActiveModId(modId);
            List<ClassNode> classes = scan(root);
            for (ClassNode c : classes)
                if (modId.equals(value(c, MOD, "value"))) modInstance = Class.forName(c.name.replace('/', '.')).getConstructor().newInstance();
            if (modInstance == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class in " + root);
            for (ClassNode c : classes) {
                if (c.visibleAnnotations.stream().noneMatch(a -> a.desc.equals(SUBSCRIBER))) continue;
                List<?> dists = (List<?>) value(c, SUBSCRIBER, "value");
                String[] bus = (String[]) value(c, SUBSCRIBER, "bus");
                if (!modId.equals(Objects.requireNonNullElse(value(c, SUBSCRIBER, "modid"), modId))
                    || dists != null && dists.stream().noneMatch(d -> ((String[]) d)[1].equals(dist.name()))) continue;
                (bus != null && bus[1].equals("MOD") ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(c.name.replace('/', '.')));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
        // RegisterEvent goes out only for the registries that ForgeRegistries.inEventOrder lists,
        // while Forge fires it for every registry.
        for (Registry<?> registry : ForgeRegistries.inEventOrder()) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent(ATTRIBUTES));
        ATTRIBUTES.forEach(DefaultAttributes::put);
        for (ModConfig config : ModLoadingContext.get().getConfigs())
            if (config.getType() == ModConfig.Type.COMMON || config.getType() == ModConfig.Type.CLIENT && dist == Dist.CLIENT) {
                Path file = gameDir.resolve("config").resolve(config.getFileName());
                config.getSpec().load(file);
                CONFIGS.put(config, file);
            }
        phase(modBus, new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            phase(modBus, new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        }
        for (PackType type : PackType.values())
            if (type != PackType.CLIENT_RESOURCES || dist == Dist.CLIENT) modBus.post(new AddPackFindersEvent(type, PACKS.computeIfAbsent(type, t -> new ArrayList<>())::add));
        phase(modBus, new FMLLoadCompleteEvent());
        MixinAgent.checkTargets();
        loaded = true;
    }

    /**
     * Forge dispatches these events to mods in parallel and then runs queued work on the main
     * thread; here the event and its work run one after the other on the calling thread.
     */
    private static void phase(IEventBus bus, ParallelDispatchEvent event) { bus.post(event); event.runQueuedWork(); }

    private static Path rootOf(URI uri) throws Exception {
        if (!uri.getScheme().equals("jar")) return Path.of(uri).getParent().getParent();
        try { return FileSystems.newFileSystem(uri, Map.of()).getPath("/"); } catch (FileSystemAlreadyExistsException e) { return FileSystems.getFileSystem(uri).getPath("/"); }
    }

    private static List<ClassNode> scan(Path root) throws Exception {
        List<ClassNode> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.equals(MOD) || a.desc.equals(SUBSCRIBER))) out.add(node);
            }
        }
        return out;
    }

    private static Object value(ClassNode c, String annotation, String key) {
        for (AnnotationNode a : c.visibleAnnotations)
            if (a.desc.equals(annotation) && a.values != null) for (int i = 0; i < a.values.size(); i += 2) if (a.values.get(i).equals(key)) return a.values.get(i + 1);
        return null;
    }

    public static synchronized void reloadConfigs() { CONFIGS.forEach((config, file) -> config.getSpec().load(file)); }
    public static void startServer(MinecraftServer server) { MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server)); }
    public static boolean isLoaded() { return loaded; }
    public static Path gameDir() { return gameDir != null ? gameDir : Path.of(System.getProperty("fennerio.gameDir", "run")); }
    public static Object modInstance() { return modInstance; }
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes() { return Collections.unmodifiableMap(ATTRIBUTES); }
    public static Map<ModConfig, Path> configFiles() { return Collections.unmodifiableMap(CONFIGS); }
    public static List<RepositorySource> packSources(PackType type) { return PACKS.getOrDefault(type, List.of()); }
}
