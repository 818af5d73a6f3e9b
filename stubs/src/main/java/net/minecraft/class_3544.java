// Stand-in for Minecraft's StringHelper (class_3544): formats a tick count as minutes and seconds.
package net.minecraft;

public final class class_3544 {
    private class_3544() {
    }

    /** formatTicks(ticks, tickRate): 800 ticks at 20 per second gives "0:40"; an hour or more gives "h:mm:ss". */
    public static String method_15439(int ticks, float tickRate) {
        int seconds = (int) Math.floor(ticks / tickRate);
        int minutes = seconds / 60;
        int hours = minutes / 60;
        return hours > 0
                ? String.format("%d:%02d:%02d", hours, minutes % 60, seconds % 60)
                : String.format("%d:%02d", minutes, seconds % 60);
    }
}
