/*
 * Loads the mod once as a client under the user name "Tester" and checks what the client side sets
 * up: creative tab contents and titles, translations for the mod's name keys, the config screen
 * extension, the armor model used for worn armor and the GeckoLib renderers. container is set in
 * load and is read by the config test.
 */
package com.zalrilia.iourusores.client;

import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.renderer.*;
import com.zalrilia.iourusores.block.ModBlocks;
import com.zalrilia.iourusores.blockentity.ModBlockEntities;
import com.zalrilia.iourusores.client.model.IourusArmorModel;
import com.zalrilia.iourusores.entity.ModEntities;
import com.zalrilia.iourusores.item.*;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.gui.*;

import org.junit.jupiter.api.*;

class ClientTest {
  private static ModContainer container;

  @BeforeAll
  static void load() throws Exception {
    container = ModLoader.load(Dist.CLIENT, "Tester");
  }

  /**
   * Builds the tab's contents before reading them, so the list reflects the tab's current entries.
   */
  private static List<ItemStack> contents(CreativeModeTab tab) {
    tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
    return tab.getDisplayItems();
  }

  @Test
  void creativeTabsListTheirEntriesInOrderUnderTranslatedTitles() {
    List<ItemStack> ores = contents(ModCreativeTabs.IOURUS_ORES_TAB.get());
    // The ores tab must list 76 stacks, from the crusher item and then the poor mineral ore to the
    // gold coin. The tools tab must list 55, from the steel sword to the golem spawn egg. Adding
    // or moving an entry changes these counts and ends.
    assertEquals(76, ores.size());
    assertTrue(ores.getFirst().is(ModBlocks.CRUSHER_ITEM.get()));
    assertTrue(ores.get(1).is(ModBlocks.POOR_MINERAL_ORE.asItem()));
    assertTrue(ores.getLast().is(ModItems.GOLD_COIN.get()));
    List<ItemStack> tools = contents(ModCreativeTabs.IOURUS_TOOLS_TAB.get());
    assertEquals(55, tools.size());
    assertTrue(tools.getFirst().is(ModItems.STEEL_SWORD.get()));
    assertTrue(tools.getLast().is(ModItems.MOSS_GOLEM_SPAWN_EGG.get()));
    // The ores title must read "Iourus Ores". The tools title only has to differ from its raw key,
    // meaning some translation exists.
    assertEquals("Iourus Ores", ModCreativeTabs.IOURUS_ORES_TAB.get().getDisplayName().getString());
    assertNotEquals("itemGroup.iourusores.tools", ModCreativeTabs.IOURUS_TOOLS_TAB.get().getDisplayName().getString());
  }

  @Test
  void everyBlockItemAndEntityHasAName() {
    // Gathers the golem's key and the description id of every registered block and item, keeps
    // those containing ".iourusores." and drops duplicates, since a block item uses its block's
    // key. Each of the 133 unique keys must translate to something other than itself.
    List<String> keys = Stream.of(Stream.of(ModEntities.MOSS_GOLEM.get().getDescriptionId()),
        BuiltInRegistries.BLOCK.keySet().stream().map(BuiltInRegistries.BLOCK::getValue).map(Block::getDescriptionId),
        BuiltInRegistries.ITEM.keySet().stream().map(BuiltInRegistries.ITEM::getValue).map(Item::getDescriptionId))
        .flatMap(s -> s).filter(key -> key.contains(".iourusores.")).distinct().toList();
    assertEquals(133, keys.size());
    for (String key : keys) {
      assertNotEquals(key, Component.translatable(key).getString());
    }
  }

  @Test
  void configButtonOpensTheConfigurationScreen() {
    // orElseThrow fails the test when the extension is absent. The screen is built with a null
    // parent and must refer back to the same container.
    IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
    ConfigurationScreen screen = assertInstanceOf(ConfigurationScreen.class, factory.createScreen(container, null));
    assertSame(container, screen.getMod());
  }

  @Test
  void armorModelShowsTheSlotsPartsInTheWearersPose() {
    // A plain wearer model with the head tilted 0.5 and the right arm rotated 0.25. The armor
    // model returned must copy these rotations.
    HumanoidModel<?> wearer = new HumanoidModel<>(LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0), 0), 64, 64).bakeRoot());
    wearer.head.xRot = 0.5F;
    wearer.rightArm.zRot = 0.25F;
    ItemStack chestplate = new ItemStack(ModItems.ORICHALCUM_CHESTPLATE.get());
    // For a chestplate only the body and arms may show, and for a helmet only the head and hat,
    // which matches IourusArmorModel.setEquipmentSlot.
    IourusArmorModel model = assertInstanceOf(IourusArmorModel.class, IClientItemExtensions.of(chestplate)
        .getGenericArmorModel(chestplate, EquipmentClientInfo.LayerType.HUMANOID, wearer));
    assertTrue(model.body.visible && model.rightArm.visible && model.leftArm.visible);
    assertFalse(model.head.visible || model.hat.visible || model.rightLeg.visible);
    assertEquals(0.25F, model.rightArm.zRot);

    ItemStack helmet = new ItemStack(ModItems.VOLCANIC_STEEL_HELMET.get());
    model = (IourusArmorModel) IClientItemExtensions.of(helmet).getGenericArmorModel(helmet, EquipmentClientInfo.LayerType.HUMANOID, wearer);
    assertTrue(model.head.visible && model.hat.visible);
    assertFalse(model.body.visible || model.leftArm.visible || model.leftLeg.visible);
    assertEquals(0.5F, model.head.xRot);
  }

  @Test
  void renderersFindTheirModelFiles() {
    // The golem renderer must be a GeoEntityRenderer whose model has all nine named animations.
    // The crusher's block and item renderers must each have a "start" animation.
    GeoEntityRenderer<?> golem = assertInstanceOf(GeoEntityRenderer.class, Minecraft.getInstance().entityRenderers.get(ModEntities.MOSS_GOLEM.get()));
    for (String name : List.of("idle", "walk", "walk_powerful", "attack1", "attack2", "powerful_attack", "hurt", "hurt1", "death")) {
      assertTrue(golem.getGeoModel().hasAnimation(name), name);
    }
    GeoBlockRenderer<?> block = assertInstanceOf(GeoBlockRenderer.class, Minecraft.getInstance().blockEntityRenderers.get(ModBlockEntities.CRUSHER.get()));
    assertTrue(block.getGeoModel().hasAnimation("start"));
    GeoRenderProvider provider = GeoRenderProvider.of((CrusherItem) ModBlocks.CRUSHER_ITEM.get());
    GeoItemRenderer<?> item = provider.getGeoItemRenderer();
    assertTrue(item.getGeoModel().hasAnimation("start"));
    // A second call must return the same item renderer instance, so the renderer is reused and not
    // rebuilt on each call.
    assertSame(item, provider.getGeoItemRenderer());
  }
}
