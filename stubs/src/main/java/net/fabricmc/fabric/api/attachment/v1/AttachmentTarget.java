// Stand-in for Fabric API's AttachmentTarget, the interface Fabric adds to Entity: get, set and remove
// attached data. writeAttachments/readAttachments are the save/load hook the entity stand-in calls:
// persistent attachments go through their codecs to and from a JSON object keyed by type id.
package net.fabricmc.fabric.api.attachment.v1;

import com.google.gson.JsonObject;
import net.minecraft.class_2960;
import org.jetbrains.annotations.Nullable;

public interface AttachmentTarget {
    @Nullable
    default <A> A getAttached(AttachmentType<A> type) {
        return type.values.get(this);
    }

    /** Returns the previous value. */
    @Nullable
    default <A> A setAttached(AttachmentType<A> type, @Nullable A value) {
        return value == null ? type.values.remove(this) : type.values.put(this, value);
    }

    @Nullable
    default <A> A removeAttached(AttachmentType<A> type) {
        return type.values.remove(this);
    }

    default JsonObject writeAttachments() {
        JsonObject out = new JsonObject();
        for (AttachmentType<?> type : AttachmentRegistry.TYPES.values()) {
            write(type, out);
        }
        return out;
    }

    private <A> void write(AttachmentType<A> type, JsonObject out) {
        A value = type.values.get(this);
        if (value != null && type.isPersistent()) {
            out.add(type.identifier().toString(), type.persistenceCodec().encode(value).getOrThrow());
        }
    }

    default void readAttachments(JsonObject in) {
        for (String key : in.keySet()) {
            AttachmentType<?> type = AttachmentRegistry.TYPES.get(class_2960.method_60654(key));
            if (type != null && type.isPersistent()) {
                read(type, in, key);
            }
        }
    }

    private <A> void read(AttachmentType<A> type, JsonObject in, String key) {
        type.persistenceCodec().decode(in.get(key))
                .resultOrPartial(error -> System.err.println("Dropping attachment " + key + ": " + error))
                .ifPresent(value -> type.values.put(this, value));
    }
}
