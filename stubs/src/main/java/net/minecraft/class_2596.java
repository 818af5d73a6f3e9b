// Stand-in for Minecraft's Packet (class_2596): a message for a kind of packet listener.
package net.minecraft;

public interface class_2596<T> {
}
