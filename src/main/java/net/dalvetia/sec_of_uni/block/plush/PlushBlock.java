/*
 * Plain block with no behaviour of its own; everything comes from the properties it is given.
 */
package net.dalvetia.sec_of_uni.block.plush;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PlushBlock extends Block {
    public PlushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
