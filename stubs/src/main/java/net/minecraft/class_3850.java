// Stand-in for Minecraft's VillagerData (class_3850): what a villager works as.
package net.minecraft;

public record class_3850(class_3852 profession) {
    /** getProfession */
    public class_3852 method_16924() {
        return profession;
    }
}
