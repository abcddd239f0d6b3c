// Stand-in for Minecraft's PlayerModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103374_;
    public final ModelPart f_103375_;

    public PlayerModel(ModelPart root) {
        super(root);
        f_103374_ = root.m_171324_("left_sleeve");
        f_103375_ = root.m_171324_("right_sleeve");
    }

    /**
     * Sets only head and hat; the game's also poses limbs and sleeves.
     */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        f_102808_.f_104204_ = (float) Math.toRadians(netHeadYaw);
        f_102808_.f_104203_ = (float) Math.toRadians(headPitch);
        f_102809_.m_104315_(f_102808_);
    }
}
