// Stand-in for Minecraft's Entity (class_1297): something in a world with a position, a uuid and a random
// source; Fabric's attachments hang on it and are saved with it.
package net.minecraft;

import com.google.gson.JsonParser;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;

import java.util.UUID;

public class class_1297 implements AttachmentTarget {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final class_5819 random = class_5819.method_43047();
    private double x;
    private double y;
    private double z;
    private double velocityX;
    private double velocityY;
    private double velocityZ;
    private float yaw;
    private boolean sneaking;
    /** The entity's height in blocks. */
    protected float height = 1.0f;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** getUuid */
    public UUID method_5667() {
        return uuid;
    }

    /** getRandom */
    public class_5819 method_59922() {
        return random;
    }

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public double method_23317() {
        return x;
    }

    /** getY */
    public double method_23318() {
        return y;
    }

    /** getZ */
    public double method_23321() {
        return z;
    }

    /** getBlockPos */
    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    /** addVelocity */
    public void method_18800(double dx, double dy, double dz) {
        velocityX += dx;
        velocityY += dy;
        velocityZ += dz;
    }

    /** getHeight */
    public float method_17682() {
        return height;
    }

    /** calculateDimensions: the stand-in's sizes do not depend on pose, so nothing changes. */
    public void method_18382() {
    }

    /** getYaw */
    public float method_36454() {
        return yaw;
    }

    /** isSneaking */
    public boolean method_5715() {
        return sneaking;
    }

    /** setSneaking */
    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** playSound: played at the entity, for nobody to hear in a headless world. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_8396(null, method_24515(), sound, class_3419.field_15254, volume, pitch);
    }

    /** sendMessage: only players read messages. */
    public void method_43496(class_2561 message) {
    }

    /** writeNbt: saves the entity's persistent attachments. */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10582("fabric:attachments", writeAttachments().toString());
        return nbt;
    }

    /** readNbt: loads what writeNbt saved. */
    public void method_5651(class_2487 nbt) {
        String attachments = nbt.method_10558("fabric:attachments");
        if (!attachments.isEmpty()) readAttachments(JsonParser.parseString(attachments).getAsJsonObject());
    }

    /** tick: one game tick. */
    public void method_5773() {
    }
}
