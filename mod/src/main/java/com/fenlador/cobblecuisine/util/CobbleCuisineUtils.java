/*
 * Gathers static helpers for feeding Pokemon. It covers clamped healing that passes through the
 * Cobblemon healed event, friendship gains, deciding from the config's included and excluded lists
 * whether an item stack fills a Pokemon, resolving the species form of spawn properties, and
 * building item tooltip lines from translation keys. fillsWhenFed, canFeed and feedAndFill all
 * read CobbleCuisineConfig.data when they are called, so a changed config applies at once. Every
 * tooltip overload funnels into one private builder that adds a name line, up to three extra
 * lines, then one line per effect that is not a marker.
 */
package com.fenlador.cobblecuisine.util;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.healing.PokemonHealedEvent;
import com.cobblemon.mod.common.api.item.HealingSource;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.api.spawning.detail.PokemonSpawnDetail;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfig;
import com.fenlador.cobblecuisine.config.CobbleCuisineConfigData;
import com.fenlador.cobblecuisine.config.TooltipSettings;
import com.fenlador.cobblecuisine.effect.CobbleCuisineEffects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3544;
import net.minecraft.class_4174;
import net.minecraft.class_5250;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class CobbleCuisineUtils
{
    // Fullness added when a Pokemon is fed an item that fills it
    public static final int FOOD_FULLNESS = 4;

    /**
     * Adds healAmount to currentHealth, capped at maxHealth. Negative amounts other than -1 add
     * nothing, and the long sum keeps a huge amount from overflowing. Example: 30 of 50 plus 40
     * gives 50, and 30 plus -5 stays 30.
     */
    public static int calculateHealedHealth(int currentHealth, int maxHealth, int healAmount)
    {
        // -1 means a full heal
        if (healAmount == -1)
            return maxHealth;
        else
            return (int)Math.min(maxHealth, (long)currentHealth + Math.max(0, healAmount));
    }

    /**
     * Returns true only if friendship actually rose. A non-positive amount, or friendship already
     * at the configured maximum, applies nothing. Comparing before and after also covers a call
     * that changes nothing.
     */
    public static boolean increaseFriendship(Pokemon pokemon, int amount)
    {
        int currentFriendship = pokemon.getFriendship();

        if (amount > 0 && currentFriendship < Cobblemon.INSTANCE.getConfig().getMaxPokemonFriendship())
        {
            pokemon.incrementFriendship(amount, true);

            return pokemon.getFriendship() > currentFriendship;
        }

        return false;
    }

    /**
     * Returns true only when health actually went up. The event offered to listeners carries the
     * amount trimmed to the missing health, so 20 requested at 45 of 50 becomes 5. Whatever amount
     * the event holds after the listeners run is applied and clamped again.
     */
    public static boolean healPokemon(Pokemon pokemon, int amount, HealingSource source)
    {
        if (pokemon.isFullHealth() || amount <= 0)
            return false;

        // A one-element array lets the lambda, which may only capture effectively final locals,
        // report the outcome. It stays false unless the second callback sets it.
        final boolean[] result = { false };

        // Post the healed event and apply whatever amount the listeners leave on it
        CobblemonEvents.POKEMON_HEALED.postThen(new PokemonHealedEvent(pokemon, Math.min(amount, pokemon.getMaxHealth() - pokemon.getCurrentHealth()), source),
        it -> Unit.INSTANCE, event -> {
            // Health is read again here rather than reused from before posting, so the value is
            // current when the callback runs.
            int originalHealth = pokemon.getCurrentHealth();
            int newHealth      = CobbleCuisineUtils.calculateHealedHealth(originalHealth, pokemon.getMaxHealth(), event.getAmount());

            // If a listener lowered the amount to zero or below, health is not set and the result
            // stays false.
            if (newHealth > originalHealth)
            {
                pokemon.setCurrentHealth(newHealth);

                result[0] = pokemon.getCurrentHealth() > originalHealth;
            }

            return Unit.INSTANCE;
        });

        return result[0];
    }

    public static <T> List<T> shuffledCopy(List<T> list)
    {
        // Copy first, since the given list isn't guaranteed to be mutable
        List<T> shuffledList = new ArrayList<>(list);

        // Only the copy is shuffled, so the caller's list keeps its order.
        Collections.shuffle(shuffledList);

        return shuffledList;
    }

    public static @Nullable FormData resolveForm(PokemonSpawnDetail spawnDetail)
    {
        return resolveForm(spawnDetail.getPokemon());
    }

    /**
     * Returns null when the properties name no species or the species is unknown. A name
     * containing a colon is parsed whole, while a bare name such as "pikachu" is placed under the
     * "cobblemon" namespace. The form is then chosen from the properties' aspects.
     */
    public static @Nullable FormData resolveForm(PokemonProperties pokemonProperties)
    {
        String speciesName = pokemonProperties.getSpecies();

        if (speciesName == null)
            return null;

        Species species = PokemonSpecies.INSTANCE.getByIdentifier(
                speciesName.indexOf(':') >= 0
                        ? class_2960.method_60654(speciesName)
                        : class_2960.method_60655("cobblemon", speciesName) );

        return species == null ? null : species.getForm(pokemonProperties.getAspects());
    }


    /**
     * Exclusions win over inclusions, so an item matching both lists does not fill. A null or
     * empty included list means nothing fills, whatever the exclusions say.
     */
    public static boolean fillsWhenFed(class_1799 itemStack)
    {
        if (itemStack == null)
            return false;

        CobbleCuisineConfigData.FullnessItems fullnessItems = CobbleCuisineConfig.data.globalSettings.fullnessItems;

        if (fullnessItems == null || fullnessItems.included == null || fullnessItems.included.isEmpty())
            return false;

        if (fullnessItems.excluded != null)
        {
            for (String item : fullnessItems.excluded)
            {
                if (matchesItem(itemStack, item))
                    return false;
            }
        }

        for (String item : fullnessItems.included)
        {
            if (matchesItem(itemStack, item))
                return true;
        }

        return false;
    }

    private static boolean matchesItem(class_1799 itemStack, String itemOrTag)
    {
        // Null or blank entries match nothing. Trimming means " #some:tag " is treated like
        // "#some:tag".
        if (itemOrTag == null || itemOrTag.isBlank())
            return false;

        itemOrTag = itemOrTag.trim();

        // Entries starting with '#' are item tags
        if (itemOrTag.charAt(0) == '#')
        {
            // If this gives null, the entry matches nothing instead of throwing.
            class_2960 identifier = class_2960.method_12829(itemOrTag.substring(1));

            return identifier != null && itemStack.method_31573(
                    class_6862.method_40092(class_7924.field_41197, identifier) );
        }
        else
        {
            // A plain entry must equal the item's id string exactly once trimmed. No pattern or
            // partial matching is done.
            return class_7923.field_41178.method_10221(itemStack.method_7909()).toString().equals(itemOrTag);
        }
    }

    public static boolean canFeed(Pokemon pokemon, class_1799 feed)
    {
        if (pokemon == null)
            return false;

        // Only filling items are refused, and only when the Pokemon is already full. Any other
        // item can be fed to a non-null Pokemon.
        return !fillsWhenFed(feed) || !pokemon.isFull();
    }

    public static void feedAndFill(Pokemon pokemon, class_1799 feed)
    {
        // Adds FOOD_FULLNESS only for a filling item given to a Pokemon that is not yet full.
        // Every other case returns without doing anything.
        if (pokemon == null || pokemon.isFull())
            return;

        if (!fillsWhenFed(feed))
            return;

        pokemon.feedPokemon(FOOD_FULLNESS, true);
    }

    public static List<class_2561> getItemTooltip(String itemName, @Nullable class_4174 foodComponent, @Nullable class_2561 buffOverride, int duration)
    {
        // Passes no arguments and zero extra lines, so only the name line and the effect lines
        // appear.
        return getItemTooltip(itemName, foodComponent, buffOverride, duration, null, 0, null, null, null);
    }

    public static List<class_2561> getItemTooltip(String itemName, @Nullable class_4174 foodComponent, @Nullable Object[] args, int lines, @Nullable Object[] argLine1, @Nullable Object[] argLine2, @Nullable Object[] argLine3)
    {
        // Supports arguments for the name line and up to three extra lines, with no buff suffix
        // and no extra duration.
        return getItemTooltip(itemName, foodComponent, null, 0, args, lines, argLine1, argLine2, argLine3);
    }

    /** A bean's or shake's tooltip line with its amount: the one the server synced, else the item's own. */
    public static List<class_2561> getAmountTooltip(class_1792 item, int ownAmount)
    {
        class_2960 id = class_7923.field_41178.method_10221(item);
        // Falls back to ownAmount when no settings are present or they hold no amount for this
        // item's id string.
        int amount = TooltipSettings.current().flatMap(settings -> settings.itemAmount(id.toString())).orElse(ownAmount);
        // The amount becomes the only argument of the name line. No extra lines or effect lines
        // are added.
        return getItemTooltip(id.method_12832(), null, new Object[]{amount}, 0, null, null, null);
    }

    /**
     * Keys are built from tooltip.cobblecuisine.item.<itemName>, and extra lines add the suffixes
     * .1 to .3. For example, lines = 2 adds .1 and .2 with argLine1 and argLine2. The returned
     * list is unmodifiable.
     */
    private static List<class_2561> getItemTooltip(String itemName, @Nullable class_4174 foodComponent, @Nullable class_2561 buffOverride, int duration, @Nullable Object[] args, int lines, @Nullable Object[] argLine1, @Nullable Object[] argLine2, @Nullable Object[] argLine3)
    {
        String baseName = "tooltip.cobblecuisine.item." + itemName;

        List<class_2561> list = new ArrayList<>();

        list.add(args != null ? class_2561.method_43469(baseName, args) : class_2561.method_43471(baseName));

        // Capped at three because only three argument slots exist. Zero or a negative count adds
        // no extra lines.
        if (lines > 3)
            lines = 3;

        if (lines > 0)
        {
            Object[][] argArrays = { argLine1, argLine2, argLine3 };

            for (int i = 1; i <= lines; ++i)
            {
                // A null argument array gives that line's key without arguments.
                Object[] arg = argArrays[i - 1];

                list.add(arg != null ? class_2561.method_43469(baseName + "." + i, arg) : class_2561.method_43471(baseName + "." + i));
            }
        }

        if (foodComponent == null)
            return Collections.unmodifiableList(list);

        for (int i = 0; i < foodComponent.comp_2495().size(); ++i)
        {
            class_1293 effectInstance = foodComponent.comp_2495().get(i).comp_2496();
            class_6880<class_1291> effect = effectInstance.method_5579();

            // Marker effects are not shown in the tooltip
            if (effect == CobbleCuisineEffects.EGG_BUFF_MARKER.entry
                    || effect == CobbleCuisineEffects.NATURE_BUFF_MARKER.entry
                    || effect == CobbleCuisineEffects.TYPE_BUFF_MARKER.entry
                    || effect == CobbleCuisineEffects.YIELD_BUFF_MARKER.entry
                    || effect == CobbleCuisineEffects.TERA_BUFF_MARKER.entry )
            {
                continue;
            }

            class_5250 textComponent = class_2561.method_43471(effectInstance.method_5586());

            // Amplifier 0 gets no potency suffix, while amplifier 1 appends potion.potency.1.
            if (effectInstance.method_5578() > 0)
            {
                textComponent = class_2561.method_43469("potion.withAmplifier",
                        textComponent,
                        class_2561.method_43471("potion.potency." + effectInstance.method_5578()) );
            }

            // The override follows the effect name and comes before any duration.
            if (buffOverride != null)
                textComponent = class_2561.method_43473().method_10852(textComponent).method_10852(buffOverride);

            // duration adds ticks on top of the effect's own, so 600 plus 1200 gives 1800 ticks,
            // formatted at 20 ticks per second.
            int durationTicks = effectInstance.method_5584() + duration;

            // Durations of one second or less are not shown
            textComponent = durationTicks > 20
                    ? class_2561.method_43469("potion.withDuration", textComponent, class_3544.method_15439(durationTicks, 20.0F))
                    : textComponent;

            list.add(textComponent.method_27692(class_124.field_1078));
        }

        return Collections.unmodifiableList(list);
    }
}
