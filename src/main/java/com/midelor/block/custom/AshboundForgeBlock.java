package com.midelor.block.custom;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * The Scorched Forge, where the Ashbound Forger works; he stands on the tile it faces.
 */
public class AshboundForgeBlock extends Block {
    /**
     * Only the four horizontal directions. Facing west at (6, 64, 0), the front tile is (5, 64,
     * 0).
     */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public AshboundForgeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // States made without a placer, such as by setBlock or world generation, face north.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The property must be declared here, or setting FACING on any state of this block throws.
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces back toward the placer, so its front is on the placer's side.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }
}
