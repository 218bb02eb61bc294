// Stand-in for Minecraft 1.20.1 Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.dimension.*;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    /**
     * Sound, particle, level-event, game-event and explosion calls only append to these lists; the
     * real level plays, sends or carries them out.
     */
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Integer> levelEvents = new ArrayList<>();
    public final List<GameEvent> gameEvents = new ArrayList<>();
    public final List<Vec3> explosions = new ArrayList<>();
    public final List<BlockPos> scheduledTicks = new ArrayList<>();
    private final ResourceKey<Level> dim;
    private final GameRules rules = new GameRules();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> bes = new HashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private long gameTime, dayTime;
    protected boolean raining, thundering;
    private Difficulty difficulty = Difficulty.NORMAL;
    private final DamageSources damageSources = new DamageSources();

    protected Level(ResourceKey<Level> d, boolean c) { dim = d; f_46443_ = c; }
    public void runTicks(int n) {
        for (int i = 0; i < n; i++) {
            gameTime++;
            if (rules.m_46207_(GameRules.f_46140_)) dayTime++;
            new HashMap<>(tickers).forEach((p, t) -> { if (tickers.get(p) == t) t.m_155252_(this, p, m_8055_(p), bes.get(p)); });
            for (Entity e : new ArrayList<>(entities.values())) if (!e.m_213877_() && !e.m_20159_()) e.levelTick();
            entities.values().removeIf(Entity::m_213877_);
        }
    }
    public ResourceKey<Level> m_46472_() { return dim; }
    public Holder<DimensionType> m_204156_() { return new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256787_, dim.m_135782_()), new DimensionType()); }
    public GameRules m_46469_() { return rules; }
    public DamageSources m_269111_() { return damageSources; }
    public RandomSource m_213780_() { return f_46441_; }
    public MinecraftServer m_7654_() { return null; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public void m_8615_(long t) { dayTime = t; }
    public boolean m_46471_() { return raining; }
    public boolean m_46470_() { return raining && thundering; }
    public Difficulty m_46791_() { return difficulty; }
    /**
     * Inhabited time and moon brightness are fixed at zero here; the real method reads both from
     * the chunk and the moon phase.
     */
    public DifficultyInstance m_6436_(BlockPos p) { return new DifficultyInstance(difficulty, dayTime, 0, 0); }
    public boolean m_7966_(Player pl, BlockPos p) { return true; }

    public BlockState m_8055_(BlockPos p) { return blocks.getOrDefault(p, Blocks.f_50016_.m_49966_()); }
    public FluidState m_6425_(BlockPos p) { return m_8055_(p).m_60819_(); }
    public BlockEntity m_7702_(BlockPos p) { return bes.get(p); }
    public boolean m_46597_(BlockPos p, BlockState s) { return m_7731_(p, s, 3); }
    /**
     * Only flag 16 is read, to skip neighbour shape updates; the real method also uses other flags
     * for neighbour block updates and sending changes to clients.
     */
    public boolean m_7731_(BlockPos p, BlockState s, int f) {
        BlockState old = m_8055_(p = p.m_7949_());
        if (old == s) return false;
        if (s.m_60795_()) blocks.remove(p); else blocks.put(p, s);
        if (old.m_60734_() != s.m_60734_()) { tickers.remove(p); BlockEntity be = bes.remove(p); if (be != null) be.m_7651_(); }
        if (s.m_60734_() instanceof EntityBlock eb) {
            BlockEntity be = bes.get(p);
            if (be == null && (be = eb.m_142194_(p, s)) != null) { be.m_142339_(this); bes.put(p, be); be.onLoad(); }
            if (be != null) {
                be.m_155250_(s);
                BlockEntityTicker<BlockEntity> t = eb.m_142354_(this, s, (BlockEntityType<BlockEntity>) be.m_58903_());
                if (t != null) tickers.put(p, t); else tickers.remove(p);
            }
        }
        if (!f_46443_) s.m_60734_().m_6807_(s, this, p, old, false);
        if ((f & 16) == 0) for (Direction d : Direction.values()) {
            BlockPos np = p.m_121945_(d);
            BlockState ns = m_8055_(np);
            if (!ns.m_60795_()) m_7731_(np, ns.m_60728_(d.m_122424_(), s, this, np, p), f & ~33 | 16);
        }
        return true;
    }
    public boolean m_7471_(BlockPos p, boolean m) { return m_7731_(p, m_6425_(p).m_76188_(), 3); }
    /**
     * The drop flag and entity are ignored, so nothing drops; the real method drops the block's
     * items when the flag is set.
     */
    public boolean m_46953_(BlockPos p, boolean d, Entity e) {
        BlockState s = m_8055_(p);
        if (s.m_60795_()) return false;
        m_46796_(2001, p, Block.m_49956_(s));
        gameEvents.add(GameEvent.f_157794_);
        return m_7471_(p, false);
    }
    /**
     * Fluid and delay are ignored and only the position is recorded; no tick ever runs, unlike the
     * real scheduler.
     */
    public void m_186469_(BlockPos p, Fluid f, int d) { scheduledTicks.add(p.m_7949_()); }
    public boolean m_45756_(Entity e, AABB box) {
        for (var entry : blocks.entrySet()) for (AABB a : entry.getValue().m_60812_(this, entry.getKey()).m_83299_()) if (a.m_82338_(entry.getKey()).m_82381_(box)) return false;
        return true;
    }

    public boolean m_7967_(Entity e) { if (e.m_213877_()) return false; entities.put(e.m_19879_(), e); return true; }
    public Entity m_6815_(int id) { Entity e = entities.get(id); return e == null || e.m_213877_() ? null : e; }
    public LevelEntityGetter<Entity> m_142646_() { return () -> entities.values().stream().filter(e -> !e.m_213877_()).toList(); }
    public <T extends Entity> List<T> m_6443_(Class<T> c, AABB b, Predicate<? super T> f) {
        List<T> out = new ArrayList<>();
        for (Entity e : m_142646_().m_142273_()) if (c.isInstance(e) && e.m_20191_().m_82381_(b) && f.test(c.cast(e))) out.add(c.cast(e));
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> c, AABB b) { return m_6443_(c, b, e -> true); }
    public List<Entity> m_45933_(Entity except, AABB b) { return m_6443_(Entity.class, b, e -> e != except && !(e instanceof Player p && p.m_5833_())); }

    public void m_5594_(Player pl, BlockPos p, SoundEvent s, SoundSource s2, float v, float p2) { sounds.add(s); }
    public void m_6263_(Player pl, double x, double y, double z, SoundEvent s, SoundSource s2, float v, float p) { sounds.add(s); }
    public void m_6269_(Player pl, Entity e, SoundEvent s, SoundSource s2, float v, float p) { sounds.add(s); }
    public void m_7106_(ParticleOptions o, double x, double y, double z, double dx, double dy, double dz) { particles.add(o); }
    public void m_46796_(int t, BlockPos p, int d) { levelEvents.add(t); }
    public void m_142346_(Entity e, GameEvent g, BlockPos p) { gameEvents.add(g); }
    public void m_220407_(GameEvent g, BlockPos p, GameEvent.Context c) { gameEvents.add(g); }
    public void m_7605_(Entity e, byte event) {}
    /**
     * Only the centre is recorded; no blocks break and no entities are hurt, unlike a real
     * explosion.
     */
    public Explosion m_254849_(Entity e, double x, double y, double z, float r, ExplosionInteraction i) { explosions.add(new Vec3(x, y, z)); return new Explosion(); }
    public enum ExplosionInteraction { MOB }
}
