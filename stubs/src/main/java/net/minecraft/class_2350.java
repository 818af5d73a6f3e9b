// Stand-in for Minecraft's Direction (class_2350): the six block faces with their unit offsets.
package net.minecraft;

public enum class_2350 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String id;
    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;

    class_2350(String id, int x, int y, int z) {
        this.id = id;
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }

    @Override
    public String toString() {
        return id;
    }

    /** Opposite. */
    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    /** The horizontal direction a yaw in degrees faces (0 is south, 90 west, 180 north, 270 east). */
    public static class_2350 fromYaw(double yaw) {
        int quarter = Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4);
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[quarter];
    }
}
