// Stand-in for Minecraft's VillagerEntity (class_1646): a villager with a profession and an 8-slot inventory.
package net.minecraft;

public class class_1646 extends class_1309 {
    private final class_1277 inventory = new class_1277(8);
    private class_3850 data = new class_3850(class_3852.field_17051);

    public class_1646(class_1937 world) {
        super(world);
        this.height = 1.95f;
    }

    /** getVillagerData */
    public class_3850 method_7231() {
        return data;
    }

    /** setVillagerData */
    public void method_7195(class_3850 data) {
        this.data = data;
    }

    /** getInventory */
    public class_1277 method_35199() {
        return inventory;
    }
}
