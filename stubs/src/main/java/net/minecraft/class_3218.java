// Stand-in for Minecraft's ServerWorld (class_3218): the server's world, which a tick moves on by one game tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    /** tick: advances the game time by one and ticks the block entities and every entity. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        tickBlockEntities();
        for (class_1297 entity : new ArrayList<>(entities)) {
            entity.method_5773();
        }
    }

    /** iterateEntities */
    public Iterable<class_1297> method_27909() {
        return List.copyOf(entities);
    }

    /** getPlayers */
    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }

    /** spawnParticles: sends the particles to this world's players; returns how many received them. */
    public int method_14199(class_2394 particle, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        return method_18456().size();
    }

    /** Gives the block at pos one random tick, when its settings say it ticks randomly (a crop grows a stage). */
    public void randomTick(class_2338 pos, class_5819 random) {
        class_2680 state = method_8320(pos);
        if (state.method_26204().method_54095().randomTicks()) state.randomTick(this, pos, random);
    }
}
