/*
 * Registers one instance of each effect subclass in the class_7923.field_41174 registry and keeps
 * each returned class_6880 holder as a public constant for other code to reference. Every val goes
 * through registerStatusEffect, which joins MOD_ID with the given name to form the identifier. All
 * 26 entries use category class_4081.field_18271 and differ only in subclass, name and RGB color.
 */
package fyre.cobblecuisine.effect

import com.fenlador.cobblecuisine.CobbleCuisine.MOD_ID
import net.minecraft.class_1291
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_4081
import net.minecraft.class_6880
import net.minecraft.class_7923

/**
 * Kotlin runs these property initializers once, top to bottom, when ModEffects is first accessed.
 * Touching any member therefore registers all 26 effects in source order, so whichever code first
 * references this object decides when registration happens.
 */
object ModEffects {
    // GENERAL EFFECTS

    val SHINY_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "shinyspawn",
        ShinySpawn(class_4081.field_18271, 0xFFD700)
    )

    // EV EFFECTS

    val ATK_YIELD_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "atkyieldspawn",
        AttackYieldSpawn(class_4081.field_18271, 0xFFD700)
    )

    /**
     * The name string, not the val name, becomes the identifier path. These EV paths run the words
     * together without underscores, so any lookup must match that exact spelling.
     */
    val DEF_YIELD_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "defyieldspawn",
        DefenseYieldSpawn(class_4081.field_18271, 0xFFD700)
    )

    val SPA_YIELD_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "spayieldspawn",
        SpecialAttackYieldSpawn(class_4081.field_18271, 0xFFD700)
    )

    val SPD_YIELD_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "spdyieldspawn",
        SpecialDefenseYieldSpawn(class_4081.field_18271, 0xFFD700)
    )

    val SPE_YIELD_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "speyieldspawn",
        SpeedYieldSpawn(class_4081.field_18271, 0xFFD700)
    )

    val HP_YIELD_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "hpyieldspawn",
        HPYieldSpawn(class_4081.field_18271, 0xFFD700)
    )

    /**
     * Sits with the EV group, but its path uses an underscore like the type effects below rather
     * than like its neighbours.
     */
    val IV_MODIFY: class_6880<class_1291> = registerStatusEffect(
        "iv_modify",
        IVModify(class_4081.field_18271, 0xFFD700)
    )

    // TYPE EFFECTS

    val GRASS_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "grass_spawn",
        GrassSpawn(class_4081.field_18271, 0x98D982)
    )

    /**
     * Colors are 0xRRGGBB ints: 0x98D981 splits into red 0x98, green 0xD9 and blue 0x81.
     */
    val NORMAL_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "normal_spawn",
        NormalSpawn(class_4081.field_18271, 0x98D981)
    )

    val FIRE_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "fire_spawn",
        FireSpawn(class_4081.field_18271, 0xFF0000)
    )

    val WATER_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "water_spawn",
        WaterSpawn(class_4081.field_18271, 0x0000FF)
    )

    val ELECTRIC_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "electric_spawn",
        ElectricSpawn(class_4081.field_18271, 0xFFFF00)
    )

    val ICE_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "ice_spawn",
        IceSpawn(class_4081.field_18271, 0x00FFFF)
    )

    val FIGHTING_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "fighting_spawn",
        FightingSpawn(class_4081.field_18271, 0x8B0000)
    )

    val POISON_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "poison_spawn",
        PoisonSpawn(class_4081.field_18271, 0x800080)
    )

    val GROUND_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "ground_spawn",
        GroundSpawn(class_4081.field_18271, 0xD2B48C)
    )

    val FLYING_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "flying_spawn",
        FlyingSpawn(class_4081.field_18271, 0x87CEEB)
    )

    val PSYCHIC_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "psychic_spawn",
        PsychicSpawn(class_4081.field_18271, 0xFF69B4)
    )

    val BUG_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "bug_spawn",
        BugSpawn(class_4081.field_18271, 0x9ACD32)
    )

    val ROCK_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "rock_spawn",
        RockSpawn(class_4081.field_18271, 0xA0522D)
    )

    val GHOST_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "ghost_spawn",
        GhostSpawn(class_4081.field_18271, 0x4B0082)
    )

    val DRAGON_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "dragon_spawn",
        DragonSpawn(class_4081.field_18271, 0x4169E1)
    )

    val DARK_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "dark_spawn",
        DarkSpawn(class_4081.field_18271, 0x2F4F4F)
    )

    val STEEL_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "steel_spawn",
        SteelSpawn(class_4081.field_18271, 0x708090)
    )

    val FAIRY_SPAWN: class_6880<class_1291> = registerStatusEffect(
        "fairy_spawn",
        FairySpawn(class_4081.field_18271, 0xFFB6C1)
    )

    /**
     * Each val builds a fresh instance before calling this, so no effect object is shared between
     * two registry entries.
     */
    private fun registerStatusEffect(name: String, statusEffect: class_1291): class_6880<class_1291> {
        // For example, name "fire_spawn" yields an identifier with namespace MOD_ID and path
        // fire_spawn. method_47985 registers the effect under that identifier and returns the
        // class_6880 that the val keeps.
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(MOD_ID, name), statusEffect)
    }
}
