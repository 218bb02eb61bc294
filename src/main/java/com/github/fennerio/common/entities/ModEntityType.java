/*
 * Declares a Forge DeferredRegister of entity types and one RegistryObject for each entity this
 * package provides. Each entry's supplier builds its EntityType from a constructor reference, a
 * MobCategory, two float sizes passed to m_20699_ and an id string equal to the registry name. The
 * types exist only after ENTITY_TYPES has been registered with the mod event bus, so calling get
 * on an entry before that fails. Servants, the queen and the slider use CREATURE, SKY_WOLF alone
 * uses MONSTER, and the four utility and projectile types use MISC.
 */
package com.github.fennerio.common.entities;

import com.github.fennerio.common.entities.ally.CelestialSwetServant;
import com.github.fennerio.common.entities.ally.CockatriceServant;
import com.github.fennerio.common.entities.ally.FireMinionServant;
import com.github.fennerio.common.entities.ally.GoldenSwetServant;
import com.github.fennerio.common.entities.ally.SentryServant;
import com.github.fennerio.common.entities.ally.SkyWolf;
import com.github.fennerio.common.entities.ally.SkyWolfServant;
import com.github.fennerio.common.entities.ally.Slider;
import com.github.fennerio.common.entities.ally.SunSpiritServant;
import com.github.fennerio.common.entities.ally.ValkyrieServant;
import com.github.fennerio.common.entities.ally.VanillaSwetServant;
import com.github.fennerio.common.entities.ally.ZephyrServant;
import com.github.fennerio.common.entities.ally.ZombieValkyrieQueen;
import com.github.fennerio.common.entities.projectile.RainPoisonDart;
import com.github.fennerio.common.entities.util.DivineFavorCloud;
import com.github.fennerio.common.entities.util.NewMoonAttractor;
import com.github.fennerio.common.entities.util.RepelAttractor;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry of this mod's entity types under the fennerio namespace.
 */
public class ModEntityType {
    /**
     * Every entry below registers into this one register under the fennerio namespace; each
     * register call takes a supplier, so building a type waits until Forge fires the registry
     * event.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "fennerio");
    
    /**
     * Only this entry and SUN_SPIRIT_SERVANT add m_20719_ to the builder chain; every other entry
     * goes straight from m_20699_ to m_20712_.
     */
    public static final RegistryObject<EntityType<FireMinionServant>> FIRE_MINION_SERVANT = ENTITY_TYPES.register("fire_minion_servant", () -> EntityType.Builder.m_20704_(FireMinionServant::new, MobCategory.CREATURE).m_20699_(0.8F, 1.8F).m_20719_().m_20712_("fire_minion_servant"));
    /**
     * The id string given to m_20712_ repeats the registry name here as in every entry, so
     * renaming one without the other makes them differ.
     */
    public static final RegistryObject<EntityType<ValkyrieServant>> VALKYRIE_SERVANT = ENTITY_TYPES.register("valkyrie_servant", () -> EntityType.Builder.m_20704_(ValkyrieServant::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F).m_20712_("valkyrie_servant"));
    public static final RegistryObject<EntityType<CockatriceServant>> COCKATRICE_SERVANT = ENTITY_TYPES.register("cockatrice_servant", () -> EntityType.Builder.m_20704_(CockatriceServant::new, MobCategory.CREATURE).m_20699_(0.9F, 2.15F).m_20712_("cockatrice_servant"));
    public static final RegistryObject<EntityType<GoldenSwetServant>> GOLDEN_SWET_SERVANT = ENTITY_TYPES.register("golden_swet_servant", () -> EntityType.Builder.m_20704_(GoldenSwetServant::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F).m_20712_("golden_swet_servant"));
    /**
     * Takes the same 0.6F and 1.8F pair as VALKYRIE_SERVANT.
     */
    public static final RegistryObject<EntityType<ZombieValkyrieQueen>> ZOMBIE_VALKYRIE_QUEEN = ENTITY_TYPES.register("zombie_valkyrie_queen", () -> EntityType.Builder.m_20704_(ZombieValkyrieQueen::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F).m_20712_("zombie_valkyrie_queen"));
    /**
     * The int literals 2 and 2 widen to floats for m_20699_.
     */
    public static final RegistryObject<EntityType<Slider>> SLIDER = ENTITY_TYPES.register("slider", () -> EntityType.Builder.m_20704_(Slider::new, MobCategory.CREATURE).m_20699_(2, 2).m_20712_("slider"));
    public static final RegistryObject<EntityType<CelestialSwetServant>> CELESTIAL_SWET_SERVANT = ENTITY_TYPES.register("celestial_swet_servant", () -> EntityType.Builder.m_20704_(CelestialSwetServant::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F).m_20712_("celestial_swet_servant"));
    public static final RegistryObject<EntityType<VanillaSwetServant>> VANILLA_SWET_SERVANT = ENTITY_TYPES.register("vanilla_swet_servant", () -> EntityType.Builder.m_20704_(VanillaSwetServant::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F).m_20712_("vanilla_swet_servant"));
    /**
     * Shares the extra m_20719_ call with FIRE_MINION_SERVANT.
     */
    public static final RegistryObject<EntityType<SunSpiritServant>> SUN_SPIRIT_SERVANT = ENTITY_TYPES.register("sun_spirit_servant", () -> EntityType.Builder.m_20704_(SunSpiritServant::new, MobCategory.CREATURE).m_20699_(2.0F, 2.5F).m_20719_().m_20712_("sun_spirit_servant"));
    /**
     * The two floats given to m_20699_ are equal, the same pattern as the swets and the slider;
     * the sky wolves take a 0.6F and 0.8F pair.
     */
    public static final RegistryObject<EntityType<SentryServant>> SENTRY_SERVANT = ENTITY_TYPES.register("sentry_servant", () -> EntityType.Builder.m_20704_(SentryServant::new, MobCategory.CREATURE).m_20699_(2.04F, 2.04F).m_20712_("sentry_servant"));
    /**
     * This is the only entry whose first float, 4.5F, is larger than its second, 3.5F.
     */
    public static final RegistryObject<EntityType<ZephyrServant>> ZEPHYR_SERVANT = ENTITY_TYPES.register("zephyr_servant", () -> EntityType.Builder.m_20704_(ZephyrServant::new, MobCategory.CREATURE).m_20699_(4.5F, 3.5F).m_20712_("zephyr_servant"));
    public static final RegistryObject<EntityType<SkyWolfServant>> SKY_WOLF_SERVANT = ENTITY_TYPES.register("sky_wolf_servant", () -> EntityType.Builder.m_20704_(SkyWolfServant::new, MobCategory.CREATURE).m_20699_(0.6F, 0.8F).m_20712_("sky_wolf_servant"));
    /**
     * Same sizes as SKY_WOLF_SERVANT, but a different class and the only MONSTER category in the
     * register.
     */
    public static final RegistryObject<EntityType<SkyWolf>> SKY_WOLF = ENTITY_TYPES.register("sky_wolf", () -> EntityType.Builder.m_20704_(SkyWolf::new, MobCategory.MONSTER).m_20699_(0.6F, 0.8F).m_20712_("sky_wolf"));

    /**
     * This entry and the three after it all use MISC and the same 0.5F and 0.5F pair.
     */
    public static final RegistryObject<EntityType<DivineFavorCloud>> DIVINE_FAVOR_CLOUD = ENTITY_TYPES.register("divine_favor_cloud", () -> EntityType.Builder.m_20704_(DivineFavorCloud::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("divine_favor_cloud"));
    public static final RegistryObject<EntityType<NewMoonAttractor>> NEW_MOON_ATTRACTOR = ENTITY_TYPES.register("new_moon_attractor", () -> EntityType.Builder.m_20704_(NewMoonAttractor::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("new_moon_attractor"));
    public static final RegistryObject<EntityType<RepelAttractor>> REPEL_ATTRACTOR = ENTITY_TYPES.register("repel_attractor", () -> EntityType.Builder.m_20704_(RepelAttractor::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("repel_attractor"));
    public static final RegistryObject<EntityType<RainPoisonDart>> RAIN_POISON_DART = ENTITY_TYPES.register("rain_poison_dart", () -> EntityType.Builder.m_20704_(RainPoisonDart::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("rain_poison_dart"));
}
