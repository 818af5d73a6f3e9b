// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

public final class class_9135 {
    /** FLOAT */
    public static final class_9139<class_9129, Float> field_48552 = new class_9139<>() {
        @Override
        public Float decode(class_9129 buf) {
            return buf.readFloat();
        }

        @Override
        public void encode(class_9129 buf, Float value) {
            buf.method_52941(value);
        }
    };

    private class_9135() {
    }

    /** codec(codec): the value as the JSON text its codec writes. */
    public static <T> class_9139<class_9129, T> method_56368(Codec<T> codec) {
        // Sends the value as JSON text in a string, unlike Minecraft's PacketCodecs.codec, which
        // sends it as NBT.
        return new class_9139<>() {
            @Override
            public T decode(class_9129 buf) {
                return codec.decode(JsonParser.parseString(buf.method_10800(Integer.MAX_VALUE / 3))).getOrThrow();
            }

            @Override
            public void encode(class_9129 buf, T value) {
                buf.method_10788(codec.encode(value).getOrThrow().toString(), Integer.MAX_VALUE / 3);
            }
        };
    }
}
