/*
 * Mines the mod's ores with various tools, each in its own level, and reads the drops. It then
 * checks tool and armor stats through attribute modifiers, durability and repair items. mine
 * asserts that the block really broke and turned to air before it returns the drops, so a failed
 * break fails the test there instead of giving an empty list.
 */
package com.zalrilia.iourusores.item;

import static com.zalrilia.iourusores.TestWorlds.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalrilia.iourusores.block.ModBlocks;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.*;

class OresToolsArmorTest {
  @BeforeAll
  static void load() throws Exception {
    ModLoader.load(Dist.DEDICATED_SERVER, null);
  }

  /**
   * Each call uses a new level, so drops from earlier calls never mix in.
   */
  private static List<Item> mine(Block ore, ItemStack tool) {
    ServerLevel level = new ServerLevel();
    BlockPos pos = new BlockPos(0, 10, 0);
    level.setBlock(pos, ore.defaultBlockState(), 3);
    ServerPlayer player = player(level, tool);
    assertTrue(player.gameMode.destroyBlock(pos));
    assertTrue(level.getBlockState(pos).isAir());
    return drops(level).stream().map(drop -> drop.getItem().getItem()).toList();
  }

  @Test
  void oresDropOnlyToAPickaxeOfHighEnoughTier() {
    // Adamantite ore drops nothing to a steel pickaxe, only to an adamantite one. Mithril ore
    // drops to an orichalcum pickaxe.
    assertEquals(List.of(), mine(ModBlocks.ADAMANTITE_ORE.get(), new ItemStack(ModItems.STEEL_PICKAXE.get())));
    assertEquals(List.of(ModItems.RAW_ADAMANTITE.get()), mine(ModBlocks.ADAMANTITE_ORE.get(), new ItemStack(ModItems.ADAMANTITE_PICKAXE.get())));
    assertEquals(List.of(ModItems.RAW_MITHRIL.get()), mine(ModBlocks.MITHRIL_ORE.get(), new ItemStack(ModItems.ORICHALCUM_PICKAXE.get())));
    // A diamond pickaxe is built here from vanilla-style values: the incorrect_for_diamond_tool
    // tag, 1561 durability, speed 8, damage bonus 3 and enchantability 10. It must get nothing
    // from adamantite ore.
    ToolMaterial diamond = new ToolMaterial(TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("incorrect_for_diamond_tool")),
        1561, 8.0F, 3.0F, 10, null);
    Item diamondPickaxe = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace("diamond_pickaxe")))
        .pickaxe(diamond, 1.0F, -2.8F));
    assertEquals(List.of(), mine(ModBlocks.ADAMANTITE_ORE.get(), new ItemStack(diamondPickaxe)));
    // Bare hands get nothing from poor mineral ore, a steel pickaxe gets the rock, and a sword
    // gets nothing from ruby ore.
    assertEquals(List.of(), mine(ModBlocks.POOR_MINERAL_ORE.get(), ItemStack.EMPTY));
    assertEquals(List.of(ModItems.POOR_MINERAL_ROCK.get()), mine(ModBlocks.POOR_MINERAL_ORE.get(), new ItemStack(ModItems.STEEL_PICKAXE.get())));
    assertEquals(List.of(), mine(ModBlocks.RUBY_ORE.get(), new ItemStack(ModItems.STEEL_SWORD.get())));
    assertEquals(3.0F, ModBlocks.TOPAZ_ORE.get().defaultDestroyTime());
    assertEquals(3.0F, ModBlocks.TOPAZ_ORE.get().getExplosionResistance());
  }

  /**
   * Reads the attack speed modifier of the registered item with this id.
   */
  private static double attackSpeed(Identifier id) {
    return new ItemStack(BuiltInRegistries.ITEM.getValue(id)).getAttributeModifiers().get(Attributes.ATTACK_SPEED);
  }

  @Test
  void toolsCarryTheirMaterialsStats() {
    ItemStack sword = new ItemStack(ModItems.ADAMANTITE_SWORD.get());
    // The adamantite sword must have 8 attack damage, -2.5 attack speed and 1800 durability.
    assertEquals(8.0, sword.getAttributeModifiers().get(Attributes.ATTACK_DAMAGE), 1e-6);
    assertEquals(-2.5, sword.getAttributeModifiers().get(Attributes.ATTACK_SPEED), 1e-6);
    assertEquals(1800, sword.getMaxDamage());
    // Each of the mod's swords sets the attack speed of its matching tools by a fixed gap, and
    // tools a material lacks are skipped. For the adamantite sword at -2.5, the axe must be -3.2,
    // the pickaxe -2.9, the shovel -3.1 and the hoe -1.1.
    for (Identifier id : BuiltInRegistries.ITEM.keySet()) {
      if (id.getNamespace().equals("iourusores") && id.getPath().endsWith("_sword")) {
        for (var gap : Map.of("_axe", -0.7, "_pickaxe", -0.4, "_shovel", -0.6, "_hoe", 1.4).entrySet()) {
          Identifier tool = Identifier.fromNamespaceAndPath("iourusores", id.getPath().replace("_sword", gap.getKey()));
          if (BuiltInRegistries.ITEM.keySet().contains(tool)) {
            assertEquals(attackSpeed(id) + gap.getValue(), attackSpeed(tool), 1e-6, tool.toString());
          }
        }
      }
    }
    // The steel hoe must have 0 attack damage, and the mithril axe, shovel and hoe must be
    // instances of the vanilla tool classes.
    assertEquals(0.0, new ItemStack(ModItems.STEEL_HOE.get()).getAttributeModifiers().get(Attributes.ATTACK_DAMAGE), 1e-6);
    assertInstanceOf(AxeItem.class, ModItems.MITHRIL_AXE.get());
    assertInstanceOf(ShovelItem.class, ModItems.MITHRIL_SHOVEL.get());
    assertInstanceOf(HoeItem.class, ModItems.MITHRIL_HOE.get());
  }

  @Test
  void armorTakesItsSlotDefenseAndRepairIngot() {
    ItemStack helmet = new ItemStack(ModItems.STEEL_HELMET.get());
    // 242 = 22 × 11 and the chestplate's 352 = 22 × 16, so both fit one base durability of 22
    // under vanilla's helmet and chestplate multipliers. The helmet gives 2 armor, goes in the
    // head slot, and is repaired by steel ingots but not iron ones.
    assertEquals(242, helmet.getMaxDamage());
    assertEquals(2.0, helmet.getAttributeModifiers().get(Attributes.ARMOR), 1e-6);
    assertEquals(EquipmentSlot.HEAD, player(new ServerLevel(), ItemStack.EMPTY).getEquipmentSlotForItem(helmet));
    assertTrue(helmet.isValidRepairItem(new ItemStack(ModItems.STEEL_INGOT.get())));
    assertFalse(helmet.isValidRepairItem(new ItemStack(Items.IRON_INGOT)));

    ItemStack chestplate = new ItemStack(ModItems.STEEL_CHESTPLATE.get());
    assertEquals(7.0, chestplate.getAttributeModifiers().get(Attributes.ARMOR), 1e-6);
    assertEquals(352, chestplate.getMaxDamage());
    assertEquals(2.0, new ItemStack(ModItems.STEEL_BOOTS.get()).getAttributeModifiers().get(Attributes.ARMOR), 1e-6);
    // The volcanic steel leggings must give 5 toughness and 0.1 knockback resistance.
    ItemStack volcanic = new ItemStack(ModItems.VOLCANIC_STEEL_LEGGINGS.get());
    assertEquals(5.0, volcanic.getAttributeModifiers().get(Attributes.ARMOR_TOUGHNESS), 1e-6);
    assertEquals(0.1, volcanic.getAttributeModifiers().get(Attributes.KNOCKBACK_RESISTANCE), 1e-6);
  }
}
