// Stand-in for Fabric API's AttachmentRegistry: registers attachment types by id (a duplicate id throws).
package net.fabricmc.fabric.api.attachment.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

public final class AttachmentRegistry {
    static final Map<class_2960, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    private AttachmentRegistry() {
    }

    public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> consumer) {
        Builder<A> builder = new Builder<>();
        consumer.accept(builder);
        if (TYPES.containsKey(id)) {
            throw new IllegalArgumentException("Attachment type " + id + " is already registered");
        }
        AttachmentType<A> type = new AttachmentType<>(id, builder.codec);
        TYPES.put(id, type);
        return type;
    }

    public static final class Builder<A> {
        private Codec<A> codec;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        /** Keep the attachment when a player respawns; the stand-in has no respawn, so nothing to keep it through. */
        public Builder<A> copyOnDeath() {
            return this;
        }
    }
}
