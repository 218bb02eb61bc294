/*
 * Declares every tunable value of the mod as a Forge config entry and assembles them into one
 * spec. A static initializer walks one shared builder through nested sections, opening each with
 * push and closing it with pop, and stores each returned handle in a final field. Callers read the
 * current values through those handles, as the boss bar renderer does with CUSTOM_BOSS_BARS. SPEC
 * is built only after every define, so the spec carries all the entries.
 */
package com.github.fennerio;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    /**
     * Shared by the whole static initializer. The section path it tracks changes with each push
     * and pop, so each entry must be defined at the point shown to land in the right section.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // Cockatrice Servant
    public static final ForgeConfigSpec.IntValue COCKATRICE_MAX_HEALTH;
    public static final ForgeConfigSpec.IntValue COCKATRICE_ATTACK_DAMAGE;

    // Slider
    public static final ForgeConfigSpec.IntValue SLIDER_MAX_HEALTH;
    public static final ForgeConfigSpec.IntValue SLIDER_ATTACK_DAMAGE;

    // Valkyrie Servant
    public static final ForgeConfigSpec.IntValue VALKYRIE_MAX_HEALTH;
    public static final ForgeConfigSpec.IntValue VALKYRIE_ATTACK_DAMAGE;

    // Zombie Valkyrie Queen
    public static final ForgeConfigSpec.IntValue ZOMBIE_VALKYRIE_QUEEN_MAX_HEALTH;
    public static final ForgeConfigSpec.IntValue ZOMBIE_VALKYRIE_QUEEN_ATTACK_DAMAGE;

    // Golden Swet
    public static final ForgeConfigSpec.IntValue GOLDEN_SWET_MAX_HEALTH;
    public static final ForgeConfigSpec.IntValue GOLDEN_SWET_ATTACK_DAMAGE;

    // Swet
    public static final ForgeConfigSpec.IntValue SWET_MAX_HEALTH;
    public static final ForgeConfigSpec.IntValue SWET_ATTACK_DAMAGE;

    // Fire Minion
    public static final ForgeConfigSpec.IntValue FIRE_MINION_MAX_HEALTH;
    public static final ForgeConfigSpec.IntValue FIRE_MINION_ATTACK_DAMAGE;

    // Sun Spirit Servant
    public static final ForgeConfigSpec.IntValue SUN_SPIRIT_MAX_HEALTH;
    public static final ForgeConfigSpec.IntValue SUN_SPIRIT_ATTACK_DAMAGE;

    // Ice Crystal Focus
    public static final ForgeConfigSpec.IntValue ICE_CRYSTAL_FOCUS_SOUL_COST;
    public static final ForgeConfigSpec.IntValue ICE_CRYSTAL_FOCUS_COOLDOWN_TICKS;

    // Pickaxe Attack Focus
    public static final ForgeConfigSpec.IntValue PICKAXE_ATTACK_FOCUS_SOUL_COST;
    public static final ForgeConfigSpec.IntValue PICKAXE_ATTACK_FOCUS_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.IntValue PICKAXE_ATTACK_FOCUS_CAST_DURATION;
    public static final ForgeConfigSpec.IntValue PICKAXE_ATTACK_FOCUS_DURATION_PER_LEVEL;

    // Poison Dart Rain Focus
    public static final ForgeConfigSpec.IntValue POISON_DART_RAIN_SOUL_COST;
    public static final ForgeConfigSpec.IntValue POISON_DART_RAIN_CAST_DURATION;
    public static final ForgeConfigSpec.IntValue POISON_DART_RAIN_COOLDOWN_TICKS;

    // Thunder Crystal Focus
    public static final ForgeConfigSpec.IntValue THUNDER_CRYSTAL_SOUL_COST;
    public static final ForgeConfigSpec.IntValue THUNDER_CRYSTAL_COOLDOWN_TICKS;
    /**
     * Damage values use DoubleValue, so fractional amounts are allowed, unlike the integer health
     * and attack entries.
     */
    public static final ForgeConfigSpec.DoubleValue THUNDER_CRYSTAL_DAMAGE;

    // Fire Crystal Focus
    public static final ForgeConfigSpec.IntValue FIRE_CRYSTAL_SOUL_COST;
    public static final ForgeConfigSpec.IntValue FIRE_CRYSTAL_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.DoubleValue FIRE_CRYSTAL_DAMAGE;

    // Ice Crystal Focus
    public static final ForgeConfigSpec.DoubleValue ICE_CRYSTAL_DAMAGE;

    public static final ForgeConfigSpec.BooleanValue DISABLE_TERRABLENDER_OVERWORLD;
    /**
     * The client boss bar handler reads this before doing anything else; when it is false the
     * handler returns at once and the default bars draw.
     */
    public static final ForgeConfigSpec.BooleanValue CUSTOM_BOSS_BARS;

    static {
        // Opens the outer Servants section; every entity block below nests inside it until the
        // matching pop after Sun Spirit Servant.
        BUILDER.push("Servants");

        BUILDER.push("Cockatrice Servant");
        // Every entity uses the same keys, maxHealth and attackDamage, which stay distinct only
        // through the enclosing section path. Health has a floor of 1 and damage a floor of 0.
        COCKATRICE_MAX_HEALTH = BUILDER.defineInRange("maxHealth", 20, 1, 1000);
        COCKATRICE_ATTACK_DAMAGE = BUILDER.defineInRange("attackDamage", 2, 0, 1000);
        BUILDER.pop();

        BUILDER.push("Slider");
        // Slider, Zombie Valkyrie Queen and Sun Spirit Servant allow health up to 5000 rather than
        // 1000.
        SLIDER_MAX_HEALTH = BUILDER.defineInRange("maxHealth", 400, 1, 5000);
        SLIDER_ATTACK_DAMAGE = BUILDER.defineInRange("attackDamage", 6, 0, 1000);
        BUILDER.pop();

        BUILDER.push("Valkyrie Servant");
        VALKYRIE_MAX_HEALTH = BUILDER.defineInRange("maxHealth", 50, 1, 1000);
        VALKYRIE_ATTACK_DAMAGE = BUILDER.defineInRange("attackDamage", 10, 0, 1000);
        BUILDER.pop();

        BUILDER.push("Zombie Valkyrie Queen");
        ZOMBIE_VALKYRIE_QUEEN_MAX_HEALTH = BUILDER.defineInRange("maxHealth", 500, 1, 5000);
        ZOMBIE_VALKYRIE_QUEEN_ATTACK_DAMAGE = BUILDER.defineInRange("attackDamage", 13, 0, 1000);
        BUILDER.pop();

        BUILDER.push("Golden Swet");
        GOLDEN_SWET_MAX_HEALTH = BUILDER.defineInRange("maxHealth", 12, 1, 1000);
        GOLDEN_SWET_ATTACK_DAMAGE = BUILDER.defineInRange("attackDamage", 2, 0, 1000);
        BUILDER.pop();

        BUILDER.push("Swet");
        SWET_MAX_HEALTH = BUILDER.defineInRange("maxHealth", 12, 1, 1000);
        SWET_ATTACK_DAMAGE = BUILDER.defineInRange("attackDamage", 2, 0, 1000);
        BUILDER.pop();

        BUILDER.push("Fire Minion");
        FIRE_MINION_MAX_HEALTH = BUILDER.defineInRange("maxHealth", 40, 1, 1000);
        FIRE_MINION_ATTACK_DAMAGE = BUILDER.defineInRange("attackDamage", 15, 0, 1000);
        BUILDER.pop();

        BUILDER.push("Sun Spirit Servant");
        SUN_SPIRIT_MAX_HEALTH = BUILDER.defineInRange("maxHealth", 500, 1, 5000);
        SUN_SPIRIT_ATTACK_DAMAGE = BUILDER.defineInRange("attackDamage", 15, 0, 1000);
        BUILDER.pop();

        // Closes Servants; without it the later sections would nest under Servants.
        BUILDER.pop();

        BUILDER.push("World Generation");
        DISABLE_TERRABLENDER_OVERWORLD = BUILDER.define("disableTerraBlenderOverworld", false);
        BUILDER.pop();

        BUILDER.push("Boss Bars");
        // Stored under the key customBossBarTextures and defaults to true, so the custom bars show
        // unless a user turns them off.
        CUSTOM_BOSS_BARS = BUILDER.define("customBossBarTextures", true);
        BUILDER.pop();

        // Focus entries reuse the keys soulCost, cooldownTicks, castDuration and damage, which are
        // told apart only by their subsection.
        BUILDER.push("Focuses");

        BUILDER.push("Ice Crystal Focus");
        ICE_CRYSTAL_FOCUS_SOUL_COST = BUILDER.defineInRange("soulCost", 8, 1, 1000);
        ICE_CRYSTAL_FOCUS_COOLDOWN_TICKS = BUILDER.defineInRange("cooldownTicks", 40, 1, 1200);
        // ICE_CRYSTAL_DAMAGE is declared apart from the other Ice Crystal fields but defined here,
        // so it lives in the same Ice Crystal Focus section.
        ICE_CRYSTAL_DAMAGE = BUILDER.defineInRange("damage", 7.0, 0.0, 10000.0);
        BUILDER.pop();

        BUILDER.push("Pickaxe Attack Focus");
        PICKAXE_ATTACK_FOCUS_SOUL_COST = BUILDER.defineInRange("soulCost", 64, 1, 1000);
        // Cooldowns count game ticks. At the standard 20 ticks per second the default 1800 is 90
        // seconds, and the 3600 ceiling is three minutes.
        PICKAXE_ATTACK_FOCUS_COOLDOWN_TICKS = BUILDER.defineInRange("cooldownTicks", 1800, 1, 3600);
        PICKAXE_ATTACK_FOCUS_CAST_DURATION = BUILDER.defineInRange("castDuration", 100, 1, 1200);
        // The minimum is 0 here, unlike the other timings, so a zero per-level bonus is accepted.
        PICKAXE_ATTACK_FOCUS_DURATION_PER_LEVEL = BUILDER.defineInRange("durationPerLevel", 30, 0, 3600);
        BUILDER.pop();

        BUILDER.push("Poison Dart Rain Focus");
        POISON_DART_RAIN_SOUL_COST = BUILDER.defineInRange("soulCost", 16, 1, 1000);
        POISON_DART_RAIN_CAST_DURATION = BUILDER.defineInRange("castDuration", 20, 1, 1200);
        POISON_DART_RAIN_COOLDOWN_TICKS = BUILDER.defineInRange("cooldownTicks", 400, 1, 3600);
        BUILDER.pop();

        BUILDER.push("Thunder Crystal Focus");
        THUNDER_CRYSTAL_SOUL_COST = BUILDER.defineInRange("soulCost", 16, 1, 1000);
        THUNDER_CRYSTAL_COOLDOWN_TICKS = BUILDER.defineInRange("cooldownTicks", 200, 1, 3600);
        THUNDER_CRYSTAL_DAMAGE = BUILDER.defineInRange("damage", 5.0, 0.0, 10000.0);
        BUILDER.pop();

        BUILDER.push("Fire Crystal Focus");
        FIRE_CRYSTAL_SOUL_COST = BUILDER.defineInRange("soulCost", 24, 1, 1000);
        FIRE_CRYSTAL_COOLDOWN_TICKS = BUILDER.defineInRange("cooldownTicks", 300, 1, 3600);
        FIRE_CRYSTAL_DAMAGE = BUILDER.defineInRange("damage", 15.0, 0.0, 10000.0);
        BUILDER.pop();

        // Closes Focuses; pushes and pops must balance before build.
        BUILDER.pop();

        // Assigned last so the built spec includes every entry defined above.
        SPEC = BUILDER.build();
    }

    public static final ForgeConfigSpec SPEC;
}
