/*
 * Passes category and color unchanged to class_1291 and adds no behaviour.
 */
package fyre.cobblecuisine.effect

import net.minecraft.class_1291
import net.minecraft.class_4081

class PoisonSpawn (category: class_4081?, color: Int) : class_1291(category, color) {}
