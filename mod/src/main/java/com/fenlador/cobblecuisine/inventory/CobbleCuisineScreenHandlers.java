/*
 * Registers the mixer menu type as "cobblecuisine:mixer" when the class initializes. Calling the
 * empty register() triggers that initialization, and MixerMenu's two-argument constructor serves
 * as the factory.
 */
package com.fenlador.cobblecuisine.inventory;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class CobbleCuisineScreenHandlers {
	public static final class_3917<MixerMenu> MIXER_MENU_TYPE = class_2378.method_10230(
			class_7923.field_41187,
			class_2960.method_60655("cobblecuisine", "mixer"),
			new class_3917<>(MixerMenu::new, class_7701.field_40182)
	);

	public static void register() {
	}
}
