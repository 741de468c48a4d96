// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
  NONE, LEFT_RIGHT, FRONT_BACK;

  public Rotation getRotation(Direction direction) {
    Direction.Axis mirrored = this == LEFT_RIGHT ? Direction.Axis.Z : this == FRONT_BACK ? Direction.Axis.X : null;
    return direction.getAxis() == mirrored ? Rotation.CLOCKWISE_180 : Rotation.NONE;
  }
}
