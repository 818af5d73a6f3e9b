// Stand-in for Minecraft's RegistryWrapper (class_7225) and its WrapperLookup (class_7874), which saving and
// recipe results are handed. The stand-in's registries are static (class_7923), so a lookup carries nothing.
package net.minecraft;

public interface class_7225 {
    /** RegistryWrapper.WrapperLookup */
    interface class_7874 {
    }
}
