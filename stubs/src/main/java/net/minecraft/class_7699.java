// Stand-in for Minecraft's FeatureSet (class_7699): a set of enabled feature flags (only the vanilla set exists).
package net.minecraft;

public final class class_7699 {
    class_7699() {
    }
}
