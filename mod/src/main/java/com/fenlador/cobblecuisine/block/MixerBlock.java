/*
 * Defines a mixer block whose state carries four properties, COOKING, HAS_RESULT, POWERED and
 * FACING, while its per-tick work runs in a MixerBlockEntity created for each placed block.
 * Placement sets FACING, and both placement and neighbour updates keep POWERED in step with
 * method_49803. Light level and particles follow COOKING. Use hands the entity to the player,
 * removal passes it to class_1264.method_5451, and method_9572 reads a value from it.
 */
package com.fenlador.cobblecuisine.block;

import com.fenlador.cobblecuisine.block.entity.MixerBlockEntity;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public final class MixerBlock extends class_2237 {
    /**
     * One box, 1 to 15 on x and z and 0 to 14.25 on y, is returned for both shape queries below.
     */
    private static final class_265 SHAPE = class_2248.method_9541(1.0D, 0.0D, 1.0D, 15.0D, 14.25D, 15.0D);
    public static final class_2746 COOKING = class_2746.method_11825("cooking");
    public static final class_2746 HAS_RESULT = class_2746.method_11825("has_result");
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * Fed to the luminance function in the constructor: 12 while COOKING is true, otherwise 7, so
     * an idle mixer still gives light.
     */
    private static final int COOKING_LUMINANCE = 12;
    private static final int IDLE_LUMINANCE = 7;

    public MixerBlock(class_4970.class_2251 settings) {
        super(settings.method_9631(state -> state.method_11654(COOKING) ? COOKING_LUMINANCE : IDLE_LUMINANCE));
        // Every property set here is one of the four added in method_9515; a new property must be
        // added in both places.
        this.method_9590(this.field_10647.method_11664().method_11657(COOKING, false).method_11657(HAS_RESULT, false).method_11657(POWERED, false).method_11657(FACING, class_2350.field_11043));
    }

    public class_2680 method_9605(class_1750 ctx) {
        // FACING takes the opposite (method_10153) of the context's method_8042 direction.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    protected boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new MixerBlockEntity(pos, state);
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // A ticker is returned only where field_9236 is false. The cast holds because method_10123
        // always creates a MixerBlockEntity.
        return world.field_9236 ? null : (w, p, s, be) -> ((MixerBlockEntity) be).serverTick();
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the side where field_9236 is false acts. The result is field_5812 whether or not a
        // MixerBlockEntity was found.
        if (!world.field_9236) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof MixerBlockEntity mixer) {
                player.method_17355(mixer);
            }
        }
        return class_1269.field_5812;
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Skips calls where oldState was already this block, such as the one caused by
        // updatePowered's own write of a new POWERED value.
        if (!oldState.method_27852(state.method_26204())) {
            updatePowered(world, pos, state);
        }
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        updatePowered(world, pos, state);
    }

    private static void updatePowered(class_1937 world, class_2338 pos, class_2680 state) {
        // Writes only on a change, with flag 2. Example: a signal arrives, powered is true and the
        // stored flag false, so the state with POWERED true is written; a later neighbour update
        // at the same power writes nothing.
        boolean powered = world.method_49803(pos);
        if (powered != state.method_11654(POWERED)) {
            world.method_8652(pos, state.method_11657(POWERED, powered), 2);
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when a different block replaces this one, not when COOKING, HAS_RESULT or
        // POWERED change. The entity is handled here, before super.method_9536 runs.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof MixerBlockEntity mixer) {
                class_1264.method_5451(world, pos, mixer);
                world.method_8455(pos, this);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    protected boolean method_9498(class_2680 state) {
        return true;
    }

    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        // The value comes from class_1703.method_7608 applied to the block entity at pos.
        return class_1703.method_7608(world.method_8321(pos));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(COOKING, HAS_RESULT, POWERED, FACING);
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // Particles appear only while COOKING. Each draw is independent, with odds of 1 in 3, 1 in
        // 6 and 1 in 15. Horizontal offsets are (r - 0.5) times the spread, so 0.4 gives ±0.2
        // around the centre, 0.35 gives ±0.175 and 0.25 gives ±0.125.
        if (state.method_11654(COOKING)) {
            double x = pos.method_10263() + 0.5D;
            double y = pos.method_10264() + 0.8D;
            double z = pos.method_10260() + 0.5D;
            if (random.method_43048(3) == 0) {
                world.method_8406(class_2398.field_11241, x + (random.method_43058() - 0.5D) * 0.4D, y, z + (random.method_43058() - 0.5D) * 0.4D, 0.0D, 0.08D, 0.0D);
            }
            if (random.method_43048(6) == 0) {
                world.method_8406(class_2398.field_11202, x + (random.method_43058() - 0.5D) * 0.35D, y + 0.1D, z + (random.method_43058() - 0.5D) * 0.35D, 0.0D, 0.12D, 0.0D);
            }
            if (random.method_43048(15) == 0) {
                world.method_8406(class_2398.field_11204, x + (random.method_43058() - 0.5D) * 0.25D, y + 0.4D, z + (random.method_43058() - 0.5D) * 0.25D, 0.0D, 0.03D, 0.0D);
            }
        }
    }

    /**
     * Rebuilds the block from its settings field alone through MixerBlock::new. method_53969
     * returns this codec.
     */
    public static final MapCodec<MixerBlock> CODEC = RecordCodecBuilder.mapCodec(i -> (i.group(class_4970.class_2251.field_46532.fieldOf("settings").forGetter(class_4970::method_54095)).apply(i, MixerBlock::new)));

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }
}
