// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
  private final Component displayName;
  private final DisplayItemsGenerator displayItemsGenerator;
  private List<ItemStack> displayItems = List.of();

  private CreativeModeTab(Builder builder) {
    this.displayName = builder.displayName;
    this.displayItemsGenerator = builder.displayItemsGenerator;
  }

  public static Builder builder() { return new Builder(); }
  public Component getDisplayName() { return displayName; }

  public void buildContents(ItemDisplayParameters parameters) {
    List<ItemStack> items = new ArrayList<>();
    displayItemsGenerator.accept(parameters, entry -> {
      ItemStack stack = new ItemStack(entry);
      if (stack.isEmpty()) {
        throw new IllegalArgumentException("The tab entry " + entry + " has no item");
      }
      // Duplicates are kept; Minecraft's tab throws when the same stack is added twice.
      items.add(stack);
    });
    displayItems = List.copyOf(items);
  }

  public List<ItemStack> getDisplayItems() { return displayItems; }

  public record ItemDisplayParameters(boolean hasPermissions) { }

  public interface Output {
    void accept(ItemLike item);
  }

  public interface DisplayItemsGenerator {
    void accept(ItemDisplayParameters parameters, Output output);
  }

  public static class Builder {
    private Component displayName = Component.literal("");
    private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

    public Builder title(Component displayName) { this.displayName = displayName; return this; }
    /**
     * The icon supplier is discarded; Minecraft's builder keeps it for the tab icon.
     */
    public Builder icon(Supplier<ItemStack> iconGenerator) { return this; }

    public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
      this.displayItemsGenerator = displayItemsGenerator;
      return this;
    }

    public CreativeModeTab build() { return new CreativeModeTab(this); }
  }
}
