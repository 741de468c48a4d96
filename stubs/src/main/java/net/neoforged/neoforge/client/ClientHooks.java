// Stand-in for NeoForge.
package net.neoforged.neoforge.client;

import net.minecraft.client.model.HumanoidModel;

public final class ClientHooks {
  public static void copyModelProperties(HumanoidModel<?> original, HumanoidModel<?> replacement) {
    replacement.head.copyFrom(original.head);
    replacement.hat.copyFrom(original.hat);
    replacement.body.copyFrom(original.body);
    replacement.rightArm.copyFrom(original.rightArm);
    replacement.leftArm.copyFrom(original.leftArm);
    replacement.rightLeg.copyFrom(original.rightLeg);
    replacement.leftLeg.copyFrom(original.leftLeg);
  }
}
