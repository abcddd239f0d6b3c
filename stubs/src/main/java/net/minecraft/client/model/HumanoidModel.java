// Stand-in for Minecraft's HumanoidModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> implements HeadedModel {
    public final ModelPart f_102808_;
    public final ModelPart f_102809_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;

    /**
     * Looks up only four parts; the game's also needs body and legs.
     */
    public HumanoidModel(ModelPart root) {
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
    }

    @Override
    public ModelPart m_5585_() { return f_102808_; }
}
