/*
 * Overrides the player model's pose after setupAnim returns: when the stack from player.m_21211_()
 * is binoculars, both arms get a fixed raised pose shifted by head pitch, the sleeve parts are
 * passed the finished arms, and f_102808_ and f_102809_ have f_104204_ zeroed. Running at RETURN
 * means these values replace whatever setupAnim set for that frame.
 */
package com.selmerix.binocularsmod.mixin;

import com.selmerix.binocularsmod.registry.ItemRegistry;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerModel.class)
public abstract class PlayerModelMixin<T extends LivingEntity> extends HumanoidModel<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger("BinocularsMixin");
    
    // Arm pose in degrees
    private static final float ARMS_FORWARD_ANGLE = -105.0f;
    /**
     * f_102811_ gets minus this spread and f_102812_ plus it, while ARMS_TILT goes the other way
     * round, so the two arms mirror each other.
     */
    private static final float ARMS_SPREAD = 15.0f;
    private static final float ARMS_TILT = 5.0f;
    /**
     * headPitch is multiplied by this before being added to the arms; 0.5 would make the arms
     * follow only half the pitch.
     */
    private static final float HEAD_MOVEMENT_FACTOR = 1.0f;   // Full head movement

    /**
     * Fills the two shadowed sleeve fields from root, using the names left_sleeve and
     * right_sleeve.
     */
    public PlayerModelMixin(ModelPart root) {
        super(root);
        this.f_103374_ = root.m_171324_("left_sleeve");
        this.f_103375_ = root.m_171324_("right_sleeve");
    }

    @Shadow
    public final ModelPart f_103374_; // leftSleeve
    @Shadow
    public final ModelPart f_103375_; // rightSleeve

    @Inject(method = "setupAnim", at = @At("RETURN"))
    private void onSetupAnimEnd(T entity, float limbSwing, float limbSwingAmount, 
                               float ageInTicks, float netHeadYaw, float headPitch, 
                               CallbackInfo ci) {
        if (entity instanceof Player player) {
            ItemStack useItem = player.m_21211_();
            
            if (!useItem.m_41619_() && useItem.m_150930_(ItemRegistry.BINOCULARS.get())) {
                LOGGER.debug("Setting up binoculars animation");

                // Position arms for holding binoculars
                this.f_102811_.f_104203_ = (float) Math.toRadians(ARMS_FORWARD_ANGLE);
                this.f_102811_.f_104204_ = (float) Math.toRadians(-ARMS_SPREAD);
                this.f_102811_.f_104205_ = (float) Math.toRadians(ARMS_TILT);

                this.f_102812_.f_104203_ = (float) Math.toRadians(ARMS_FORWARD_ANGLE);
                this.f_102812_.f_104204_ = (float) Math.toRadians(ARMS_SPREAD);
                this.f_102812_.f_104205_ = (float) Math.toRadians(-ARMS_TILT);

                // Only apply pitch to arms
                float headPitchForArms = headPitch * HEAD_MOVEMENT_FACTOR;
                // headPitch goes through Math.toRadians, so it is taken as degrees; with headPitch
                // -20 the first rotation becomes -105 - 20 = -125 degrees, about -2.18 radians,
                // instead of about -1.83.
                this.f_102811_.f_104203_ += (float) Math.toRadians(headPitchForArms);
                this.f_102812_.f_104203_ += (float) Math.toRadians(headPitchForArms);

                // Sync sleeves with arms and reset head yaw
                f_103375_.m_104315_(f_102811_);  // rightSleeve
                // These run after the pitch has been added, so the sleeves are given the final arm
                // rotation rather than the fixed base pose.
                f_103374_.m_104315_(f_102812_);  // leftSleeve  
                f_102808_.f_104204_ = 0;    // head
                f_102809_.f_104204_ = 0;    // hat

                LOGGER.debug("Binoculars position set - Arms forward: {}, spread: {}, tilt: {}, pitch only", 
                    ARMS_FORWARD_ANGLE, ARMS_SPREAD, ARMS_TILT);
            }
        }
    }
}
