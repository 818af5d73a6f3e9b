// Stand-in for Minecraft's AbstractBlock (class_4970): a block's settings and the hooks the world calls.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** Settings. */
    public class_2251 method_54095() {
        return settings;
    }

    /** onUse: a player uses the block with an empty hand. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** onBlockAdded: the state was just set at pos, replacing oldState. */
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    /** neighborUpdate: a neighbouring block (or the redstone power at pos) changed. */
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    /** onStateReplaced: state at pos is being replaced by newState; a block entity goes when the block changes. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (this instanceof class_2237 && !state.method_27852(newState.method_26204())) {
            world.removeBlockEntity(pos);
        }
    }

    /** randomTick. */
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** hasComparatorOutput. */
    protected boolean method_9498(class_2680 state) {
        return false;
    }

    /** getComparatorOutput. */
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return 0;
    }

    /** Settings (class_2251) of a block. */
    public static class class_2251 {
        /** Codec: settings carry nothing that is written out, so they encode as {} and decode as defaults. */
        public static final Codec<class_2251> field_46532 = new Codec<>() {
            public DataResult<JsonElement> encode(class_2251 value) {
                return DataResult.success(new JsonObject());
            }

            public DataResult<class_2251> decode(JsonElement json) {
                return DataResult.success(method_9637());
            }
        };

        private boolean collidable = true;
        private boolean opaque = true;
        private boolean randomTicks;
        private float hardness;
        private float resistance;

        /** Creates default settings. */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** Light level per state: the stand-in has no light. */
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            return this;
        }

        /** noCollision: entities pass through (and light too). */
        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        /** nonOpaque. */
        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        /** ticksRandomly. */
        public class_2251 method_9640() {
            this.randomTicks = true;
            return this;
        }

        /** breakInstantly. */
        public class_2251 method_9618() {
            return method_9632(0.0F);
        }

        /** strength: hardness and blast resistance alike. */
        public class_2251 method_9632(float strength) {
            this.hardness = strength;
            this.resistance = strength;
            return this;
        }

        public boolean randomTicks() {
            return randomTicks;
        }
    }
}
