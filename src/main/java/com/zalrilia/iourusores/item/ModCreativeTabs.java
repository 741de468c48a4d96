/*
 * Registers the mod's two creative inventory tabs through one deferred register. The first holds
 * ores, raw materials, nuggets, ingots and coins; the second holds tools, armor and a spawn egg.
 * Each builder lambda runs when the register creates its tab. The icon and item lambdas read the
 * block and item holders only later, when the icon or contents are needed, so those holders must
 * be registered by then. The order of the accept calls is the order the items appear in the tab.
 */
package com.zalrilia.iourusores.item;

import com.zalrilia.iourusores.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
  /**
   * Both tabs come from this register under the iourusores namespace; they exist only once the
   * register has been attached to the mod event bus.
   */
  public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
      DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "iourusores");

  /**
   * The tab id becomes iourusores:iourus_ores_tab, and its title key needs a language entry or the
   * raw key is shown.
   */
  public static final DeferredHolder<CreativeModeTab, CreativeModeTab> IOURUS_ORES_TAB =
      CREATIVE_MODE_TABS.register(
          "iourus_ores_tab",
          () ->
              CreativeModeTab.builder()
                  .title(Component.translatable("itemGroup.iourusores"))
                  .icon(() -> new ItemStack(ModItems.RAW_MITHRIL.get()))
                  .displayItems(
                      (parameters, output) -> {
                        // accept turns each block into its item form, so each listed block needs a
                        // registered block item. Vanilla's tab builder throws when the same stack
                        // is added twice, so every entry in either list must be distinct.
                        output.accept(ModBlocks.CRUSHER.get());
                        output.accept(ModBlocks.POOR_MINERAL_ORE.get());
                        output.accept(ModBlocks.RICH_MINERAL_ORE.get());
                        output.accept(ModBlocks.DEEP_MINERAL_ORE.get());
                        // The metal ores run mithril, orichalcum, adamantite, black iron, moon
                        // silver, volcanic. The raw items and both nugget groups below keep this
                        // order.
                        output.accept(ModBlocks.MITHRIL_ORE.get());
                        output.accept(ModBlocks.ORICHALCUM_ORE.get());
                        output.accept(ModBlocks.ADAMANTITE_ORE.get());
                        output.accept(ModBlocks.BLACK_IRON_ORE.get());
                        output.accept(ModBlocks.MOON_SILVER_ORE.get());
                        output.accept(ModBlocks.VOLCANIC_ORE.get());
                        // The gem ores run opal, sapphire, topaz, tourmaline, ruby, peridot. The
                        // geodes and gems below repeat this order, so the three groups line up.
                        output.accept(ModBlocks.OPAL_ORE.get());
                        output.accept(ModBlocks.SAPPHIRE_ORE.get());
                        output.accept(ModBlocks.TOPAZ_ORE.get());
                        output.accept(ModBlocks.TOURMALINE_ORE.get());
                        output.accept(ModBlocks.RUBY_ORE.get());
                        output.accept(ModBlocks.PERIDOT_ORE.get());
                        output.accept(ModItems.OPAL_GEOUDE.get());
                        output.accept(ModItems.SAPPHIRE_GEOUDE.get());
                        output.accept(ModItems.TOPAZ_GEOUDE.get());
                        output.accept(ModItems.TOURMALINE_GEOUDE.get());
                        output.accept(ModItems.RUBY_GEOUDE.get());
                        output.accept(ModItems.PERIDOT_GEOUDE.get());
                        output.accept(ModItems.OPAL_GEM.get());
                        output.accept(ModItems.SAPPHIRE_GEM.get());
                        output.accept(ModItems.TOPAZ_GEM.get());
                        output.accept(ModItems.TOURMALINE_GEM.get());
                        output.accept(ModItems.RUBY_GEM.get());
                        output.accept(ModItems.PERIDOT_GEM.get());
                        output.accept(ModItems.RAW_MITHRIL.get());
                        output.accept(ModItems.RAW_ORICHALCUM.get());
                        output.accept(ModItems.RAW_ADAMANTITE.get());
                        output.accept(ModItems.RAW_BLACK_IRON.get());
                        output.accept(ModItems.RAW_MOON_SILVER.get());
                        output.accept(ModItems.RAW_VOLCANIC_MINERAL.get());
                        // The rocks follow the poor, rich and deep mineral ores in the same order.
                        output.accept(ModItems.POOR_MINERAL_ROCK.get());
                        output.accept(ModItems.RICH_MINERAL_ROCK.get());
                        output.accept(ModItems.DEEP_MINERAL_ROCK.get());
                        // The raw nuggets list the six ore metals first, then tin, silver,
                        // platinum, PALADIUM, gold, iron and copper, which have no ore in this
                        // tab.
                        output.accept(ModItems.RAW_MITHRIL_NUGGET.get());
                        output.accept(ModItems.RAW_ORICHALCUM_NUGGET.get());
                        output.accept(ModItems.RAW_ADAMANTITE_NUGGET.get());
                        output.accept(ModItems.RAW_BLACK_IRON_NUGGET.get());
                        output.accept(ModItems.RAW_MOON_SILVER_NUGGET.get());
                        output.accept(ModItems.RAW_VOLCANIC_MINERAL_NUGGET.get());
                        output.accept(ModItems.RAW_TIN_NUGGET.get());
                        output.accept(ModItems.RAW_SILVER_NUGGET.get());
                        output.accept(ModItems.RAW_PLATINUM_NUGGET.get());
                        output.accept(ModItems.RAW_PALADIUM_NUGGET.get());
                        output.accept(ModItems.RAW_GOLD_NUGGET.get());
                        output.accept(ModItems.RAW_IRON_NUGGET.get());
                        output.accept(ModItems.RAW_COPPER_NUGGET.get());
                        // The refined nuggets follow the raw nugget order but stop after PALADIUM,
                        // with no gold, iron or copper entry.
                        output.accept(ModItems.MITHRIL_NUGGET.get());
                        output.accept(ModItems.ORICHALCUM_NUGGET.get());
                        output.accept(ModItems.ADAMANTITE_NUGGET.get());
                        output.accept(ModItems.BLACK_IRON_NUGGET.get());
                        output.accept(ModItems.MOON_SILVER_NUGGET.get());
                        output.accept(ModItems.VOLCANIC_MINERAL_NUGGET.get());
                        output.accept(ModItems.TIN_NUGGET.get());
                        output.accept(ModItems.SILVER_NUGGET.get());
                        output.accept(ModItems.PLATINUM_NUGGET.get());
                        output.accept(ModItems.PALADIUM_NUGGET.get());
                        // The ingots keep the six-metal order, with volcanic steel in the volcanic
                        // mineral's place. Steel, cold iron and imperial steel come next, then the
                        // tin group.
                        output.accept(ModItems.MITHRIL_INGOT.get());
                        output.accept(ModItems.ORICHALCUM_INGOT.get());
                        output.accept(ModItems.ADAMANTITE_INGOT.get());
                        output.accept(ModItems.BLACK_IRON_INGOT.get());
                        output.accept(ModItems.MOON_SILVER_INGOT.get());
                        output.accept(ModItems.VOLCANIC_STEEL_INGOT.get());
                        output.accept(ModItems.STEEL_INGOT.get());
                        output.accept(ModItems.COLD_IRON_INGOT.get());
                        output.accept(ModItems.IMPERIAL_STEEL_INGOT.get());
                        output.accept(ModItems.TIN_INGOT.get());
                        output.accept(ModItems.SILVER_INGOT.get());
                        output.accept(ModItems.PLATINUM_INGOT.get());
                        output.accept(ModItems.PALADIUM_INGOT.get());
                        // The coins close the tab; the copper coin is the one that mob kills drop.
                        output.accept(ModItems.COPPER_COIN.get());
                        output.accept(ModItems.SILVER_COIN.get());
                        output.accept(ModItems.GOLD_COIN.get());
                      })
                  .build());

  /**
   * The second tab uses the same register with the id iourusores:iourus_tools_tab and its own
   * title key.
   */
  public static final DeferredHolder<CreativeModeTab, CreativeModeTab> IOURUS_TOOLS_TAB =
      CREATIVE_MODE_TABS.register(
          "iourus_tools_tab",
          () ->
              CreativeModeTab.builder()
                  .title(Component.translatable("itemGroup.iourusores.tools"))
                  .icon(() -> new ItemStack(ModItems.MITHRIL_AXE.get()))
                  .displayItems(
                      (parameters, output) -> {
                        // Weapons and tools are grouped by material. Only steel, mithril,
                        // orichalcum and adamantite have the full sword, axe, pickaxe, shovel and
                        // hoe set; the other materials list just a sword and an axe.
                        output.accept(ModItems.STEEL_SWORD.get());
                        output.accept(ModItems.STEEL_AXE.get());
                        output.accept(ModItems.STEEL_PICKAXE.get());
                        output.accept(ModItems.STEEL_SHOVEL.get());
                        output.accept(ModItems.STEEL_HOE.get());
                        output.accept(ModItems.COLD_IRON_SWORD.get());
                        output.accept(ModItems.COLD_IRON_AXE.get());
                        output.accept(ModItems.IMPERIAL_STEEL_SWORD.get());
                        output.accept(ModItems.IMPERIAL_STEEL_AXE.get());
                        output.accept(ModItems.MITHRIL_SWORD.get());
                        output.accept(ModItems.MITHRIL_AXE.get());
                        output.accept(ModItems.MITHRIL_PICKAXE.get());
                        output.accept(ModItems.MITHRIL_SHOVEL.get());
                        output.accept(ModItems.MITHRIL_HOE.get());
                        output.accept(ModItems.MOON_SILVER_SWORD.get());
                        output.accept(ModItems.MOON_SILVER_AXE.get());
                        output.accept(ModItems.ORICHALCUM_SWORD.get());
                        output.accept(ModItems.ORICHALCUM_AXE.get());
                        output.accept(ModItems.ORICHALCUM_PICKAXE.get());
                        output.accept(ModItems.ORICHALCUM_SHOVEL.get());
                        output.accept(ModItems.ORICHALCUM_HOE.get());
                        output.accept(ModItems.ADAMANTITE_SWORD.get());
                        output.accept(ModItems.ADAMANTITE_AXE.get());
                        output.accept(ModItems.ADAMANTITE_PICKAXE.get());
                        output.accept(ModItems.ADAMANTITE_SHOVEL.get());
                        output.accept(ModItems.ADAMANTITE_HOE.get());
                        output.accept(ModItems.BLACK_IRON_SWORD.get());
                        output.accept(ModItems.BLACK_IRON_AXE.get());
                        output.accept(ModItems.VOLCANIC_SWORD.get());
                        output.accept(ModItems.VOLCANIC_AXE.get());
                        // Each armor set runs helmet, chestplate, leggings, boots, and the sets
                        // come in the order the materials are declared in ModArmorMaterials:
                        // steel, moon silver, orichalcum, mithril, adamantite, volcanic steel.
                        output.accept(ModItems.STEEL_HELMET.get());
                        output.accept(ModItems.STEEL_CHESTPLATE.get());
                        output.accept(ModItems.STEEL_LEGGINGS.get());
                        output.accept(ModItems.STEEL_BOOTS.get());
                        output.accept(ModItems.MOON_SILVER_HELMET.get());
                        output.accept(ModItems.MOON_SILVER_CHESTPLATE.get());
                        output.accept(ModItems.MOON_SILVER_LEGGINGS.get());
                        output.accept(ModItems.MOON_SILVER_BOOTS.get());
                        output.accept(ModItems.ORICHALCUM_HELMET.get());
                        output.accept(ModItems.ORICHALCUM_CHESTPLATE.get());
                        output.accept(ModItems.ORICHALCUM_LEGGINGS.get());
                        output.accept(ModItems.ORICHALCUM_BOOTS.get());
                        output.accept(ModItems.MITHRIL_HELMET.get());
                        output.accept(ModItems.MITHRIL_CHESTPLATE.get());
                        output.accept(ModItems.MITHRIL_LEGGINGS.get());
                        output.accept(ModItems.MITHRIL_BOOTS.get());
                        output.accept(ModItems.ADAMANTITE_HELMET.get());
                        output.accept(ModItems.ADAMANTITE_CHESTPLATE.get());
                        output.accept(ModItems.ADAMANTITE_LEGGINGS.get());
                        output.accept(ModItems.ADAMANTITE_BOOTS.get());
                        output.accept(ModItems.VOLCANIC_STEEL_HELMET.get());
                        output.accept(ModItems.VOLCANIC_STEEL_CHESTPLATE.get());
                        output.accept(ModItems.VOLCANIC_STEEL_LEGGINGS.get());
                        output.accept(ModItems.VOLCANIC_STEEL_BOOTS.get());
                        // The spawn egg ends the tools tab rather than having a tab of its own.
                        output.accept(ModItems.MOSS_GOLEM_SPAWN_EGG.get());
                      })
                  .build());

  /**
   * The class holds only static registrations, so it is never instantiated.
   */
  private ModCreativeTabs() {}
}
