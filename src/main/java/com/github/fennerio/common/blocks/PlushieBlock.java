/*
 * Defines a block backed by a PlushieBlockEntity whose state holds a 16-step ROTATION and a
 * WATERLOGGED flag. Placement sets both values from the placing context, and rotation and
 * mirroring remap ROTATION on the same 16-step scale. The waterlogging methods keep WATERLOGGED
 * and the reported fluid in step. Using the block starts the entity's animation on both sides and,
 * on the server only, plays a squeeze sound and emits a game event; the ticker then calls
 * PlushieBlockEntity.animation on each tick. Through Equipable the block also names the HEAD slot.
 */
package com.github.fennerio.common.blocks;

import com.Polarice3.Goety.init.ModSounds;
import com.github.fennerio.common.blocks.entities.PlushieBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PlushieBlock extends BaseEntityBlock implements SimpleWaterloggedBlock, Equipable {
    /**
     * The code treats this property as 16 steps, 0 to 15, as the & 15 in m_5573_ and the 16 passed
     * in m_6843_ and m_6943_ show.
     */
    public static final IntegerProperty ROTATION = BlockStateProperties.f_61390_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * A box from 3 to 13 on both horizontal axes and from 0 to 15 vertically, which m_5940_
     * returns for every state.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(3.0D, 0.0D, 3.0D, 13.0D, 15.0D, 13.0D);
    /**
     * Public and mutable; the int constructor sets it, the no-argument constructor leaves it 0,
     * and getPlushieType reads it back.
     */
    public int type;

    protected PlushieBlock(Properties p_55270_) {
        super(p_55270_);
    }

    public PlushieBlock(int type) {
        this(Properties.m_284310_().m_284180_(MapColor.f_283811_).m_280658_(NoteBlockInstrument.GUITAR).m_60978_(0.8F).m_60918_(SoundType.f_56745_).m_60955_().m_60966_());
        this.type = type;
        // The default state can set ROTATION and WATERLOGGED only because m_7926_ adds both to the
        // state definition; it starts unrotated and dry.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ROTATION, 0).m_61124_(WATERLOGGED, false));
    }

    public PlushieBlock() {
        this(0);
    }

    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

    public int getPlushieType(){
        return type;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The animation starts before the side check, so it runs on both the client and the
        // server.
        if (level.m_7702_(pos) instanceof PlushieBlockEntity entity){
            PlushieBlockEntity.startAnimating(entity);
        }

        // The client returns SUCCESS straight away, and only the server plays the sound and emits
        // the game event, which avoids doing those twice.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            level.m_5594_(null, pos, ModSounds.PLUSHIE_SQUEEZE.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_142346_(player, GameEvent.f_223702_, pos);
            return InteractionResult.CONSUME;
        }
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        LevelAccessor level = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        // This compares the fluid type by identity with Fluids.f_76193_, so any other fluid at the
        // position leaves WATERLOGGED false.
        boolean inWater = level.m_6425_(blockpos).m_76152_() == Fluids.f_76193_;
        // The angle is scaled to sixteenths of a turn and then masked: 90 gives 90 * 16 / 360 +
        // 0.5 = 4.5, which becomes 4, while a value of 16 wraps to 0 and -4 wraps to 12 under &
        // 15.
        return this.m_49966_().m_61124_(ROTATION, Mth.m_14107_(context.m_7074_() * 16.0F / 360.0F + 0.5D) & 15).m_61124_(WATERLOGGED, inWater);
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Passing 16 lets the Rotation helper remap the 16-step value rather than a four-way
        // facing.
        return state.m_61124_(ROTATION, rotation.m_55949_(state.m_61143_(ROTATION), 16));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring uses the same 16-step scale as m_6843_.
        return state.m_61124_(ROTATION, mirror.m_54843_(state.m_61143_(ROTATION), 16));
    }

    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos) {
        // While waterlogged, the position and the fluid's m_6718_(level) value go to m_186469_
        // before the neighbour update is handed to super.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        return super.m_7417_(state, facing, facingState, level, currentPos, facingPos);
    }

    public boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState) {
        // This fills only a block that is not yet waterlogged, and only with Fluids.f_76193_.
        if (!state.m_61143_(WATERLOGGED) && fluidState.m_76152_() == Fluids.f_76193_) {
            // WATERLOGGED is written first, and the fluid call then uses the incoming fluid, which
            // the check above limits to Fluids.f_76193_.
            level.m_7731_(pos, state.m_61124_(WATERLOGGED, true), 3);
            level.m_186469_(pos, fluidState.m_76152_(), fluidState.m_76152_().m_6718_(level));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike the beacon's MODEL, this shape leaves the drawing to the block entity's renderer.
     */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public FluidState m_5888_(BlockState state) {
        // Reports the fluid from Fluids.f_76193_.m_76068_(false) while WATERLOGGED is true, so the
        // fluid shown follows the state flag alone.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    /**
     * Answers false for every PathComputationType.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return false;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because the constructor and m_5573_ set each of
        // them on every state they build.
        builder.m_61104_(new Property[]{ROTATION, WATERLOGGED});
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PlushieBlockEntity(pos, state);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Unlike the beacon, this returns a ticker for any type, and the instanceof check turns it
        // into a no-op for entities that are not PlushieBlockEntity.
        return (world, pos, blockState, blockEntity) -> {
            if (blockEntity instanceof PlushieBlockEntity plushie) {
                PlushieBlockEntity.animation(plushie);
            }

        };
    }
}
