// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

/**
 * Only two of Minecraft's layer types exist in this stub.
 */
public final class EquipmentClientInfo {
  public enum LayerType {
    HUMANOID, HUMANOID_LEGGINGS
  }
}
