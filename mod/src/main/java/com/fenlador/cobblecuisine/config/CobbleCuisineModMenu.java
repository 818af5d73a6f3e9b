package com.fenlador.cobblecuisine.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu's entry: opens the config screen over the screen it was opened from.
 */
public class CobbleCuisineModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return CobbleCuisineConfigScreen::new;
    }
}
