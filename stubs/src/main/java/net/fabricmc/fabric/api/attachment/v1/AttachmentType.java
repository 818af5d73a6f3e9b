// Stand-in for Fabric API's AttachmentType: a kind of data attached to targets (entities), with an
// optional codec that makes it persistent. Each type keeps its values per target.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.Map;
import java.util.WeakHashMap;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;
import org.jetbrains.annotations.Nullable;

public final class AttachmentType<A> {
    private final class_2960 identifier;
    @Nullable
    private final Codec<A> persistenceCodec;
    final Map<AttachmentTarget, A> values = new WeakHashMap<>();

    AttachmentType(class_2960 identifier, @Nullable Codec<A> persistenceCodec) {
        this.identifier = identifier;
        this.persistenceCodec = persistenceCodec;
    }

    public class_2960 identifier() {
        return identifier;
    }

    @Nullable
    public Codec<A> persistenceCodec() {
        return persistenceCodec;
    }

    public boolean isPersistent() {
        return persistenceCodec != null;
    }
}
