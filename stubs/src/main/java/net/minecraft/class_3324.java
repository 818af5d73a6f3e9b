// Stand-in for Minecraft's PlayerManager (class_3324): the server's online players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** getPlayerList: the live list of online players. */
    public List<class_3222> method_14571() {
        return players;
    }

    /** getPlayer(uuid): null when no online player has it. */
    @Nullable
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) return player;
        }
        return null;
    }
}
