/*
 * Checks the two mixins by hand. One check covers the player model's arm and head pose while using
 * the binoculars; the other covers the scale of held binoculars in third-person hand contexts.
 * Each helper builds the target's inputs, calls the private handlers by reflection around the
 * stubbed target, and then reads the model's angles or the printed render.
 */
package com.selmerix.binocularsmod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.selmerix.binocularsmod.example.ExampleHost;
import com.selmerix.binocularsmod.mixin.ItemTransformMixin;
import com.selmerix.binocularsmod.mixin.PlayerModelMixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Calls the mixins' handlers as the weaver would, at the start and return of their targets. */
class MixinTest {
    @Test
    void armsRiseForwardWithThePitchAndTheHeadFacesFrontWhileUsingBinoculars() throws ReflectiveOperationException {
        Game.run("hand main binocularsmod:binoculars", "use");
        PlayerModel<LivingEntity> model = animated();
        // Three numbers per part, in the order passed: right arm, left arm, right sleeve, left
        // sleeve, head, hat. Both arms end at -125 degrees of x rotation with yaw and roll
        // mirrored, and the sleeves match them. The head keeps its pitch of -20 but loses its 30
        // degrees of yaw, and the hat matches the head.
        assertArrayEquals(new float[] {-125, -15, 5, -125, 15, -5, -125, -15, 5, -125, 15, -5, -20, 0, 0, -20, 0, 0},
                degrees(model.f_102811_, model.f_102812_, model.f_103375_, model.f_103374_, model.f_102808_, model.f_102809_), 1e-3F);
        Game.run("release");
        model = animated();
        // After release the pose is left as setupAnim made it: the right arm stays at zero, and
        // the head keeps both -20 and 30.
        assertArrayEquals(new float[] {0, 0, 0, -20, 30, 0}, degrees(model.f_102811_, model.f_102808_), 1e-3F);
    }

    @Test
    void heldBinocularsShrinkInThirdPersonHandsWhileTheirHolderUsesThem() throws ReflectiveOperationException {
        Game.run("hand main binocularsmod:binoculars", "use");
        LivingEntity steve = Minecraft.m_91087_().f_91074_;
        LivingEntity alex = (LivingEntity) Minecraft.m_91087_().f_91073_.m_6815_(2);
        // While Steve uses them, his binoculars scale to 0.001 in a third-person hand but not in
        // first person. Alex, not yet using his, draws them at 1.0.
        assertTrue(drawn(steve, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND).contains("scale 0.001"));
        assertTrue(drawn(steve, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND).contains("scale 1.0"));
        assertTrue(drawn(alex, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND).contains("scale 1.0"));
        // Alex starts on the server only, and frame runs the queued client tasks. After that,
        // Alex's binoculars shrink and the released Steve's do not.
        Game.run("release", "other use", "frame");
        assertTrue(drawn(steve, ItemDisplayContext.THIRD_PERSON_LEFT_HAND).contains("scale 1.0"));
        assertTrue(drawn(alex, ItemDisplayContext.THIRD_PERSON_LEFT_HAND).contains("scale 0.001"));
    }

    /**
     * Converts each part's three rotations from radians to degrees, three slots per part in
     * argument order, so they can be compared with a tolerance.
     */
    private static float[] degrees(ModelPart... parts) {
        float[] degrees = new float[parts.length * 3];
        for (int i = 0; i < parts.length; i++) {
            degrees[3 * i] = (float) Math.toDegrees(parts[i].f_104203_);
            degrees[3 * i + 1] = (float) Math.toDegrees(parts[i].f_104204_);
            degrees[3 * i + 2] = (float) Math.toDegrees(parts[i].f_104205_);
        }
        return degrees;
    }

    /** The local player's model after setupAnim, looking 30 degrees aside and 20 up, and the mixin's handler. */
    private static PlayerModel<LivingEntity> animated() throws ReflectiveOperationException {
        LivingEntity player = Minecraft.m_91087_().f_91074_;
        ModelPart root = ExampleHost.playerParts();
        PlayerModel<LivingEntity> model = new PlayerModel<>(root);
        // Yaw 30 and pitch -20, which setupAnim turns into head angles and copies to the hat.
        model.setupAnim(player, 0, 0, 0, 30, -20);
        // The handler is private, so it is found by its exact parameter list and opened with
        // setAccessible.
        Method atReturn = PlayerModelMixin.class.getDeclaredMethod("onSetupAnimEnd", LivingEntity.class,
                float.class, float.class, float.class, float.class, float.class, CallbackInfo.class);
        atReturn.setAccessible(true);
        // The mixin instance is built on the same root, whose children are the very ModelPart
        // objects that model holds, so whatever the handler sets shows on model.
        atReturn.invoke(new PlayerModelMixin<>(root) { }, player, 0F, 0F, 0F, 30F, -20F, new CallbackInfo());
        return model;
    }

    /** The holder's main-hand item rendered between the mixin's two handlers; the pose must come back as it was. */
    private static String drawn(LivingEntity holder, ItemDisplayContext context) throws ReflectiveOperationException {
        // Both handlers share this parameter list, and one args array serves both calls, so they
        // see the same stack, context and PoseStack.
        Class<?>[] types = {LivingEntity.class, ItemStack.class, ItemDisplayContext.class, boolean.class, PoseStack.class,
                MultiBufferSource.class, Level.class, int.class, int.class, int.class, CallbackInfo.class};
        Method atHead = ItemTransformMixin.class.getDeclaredMethod("onRender", types);
        Method atReturn = ItemTransformMixin.class.getDeclaredMethod("afterRender", types);
        atHead.setAccessible(true);
        atReturn.setAccessible(true);
        PoseStack pose = new PoseStack();
        Object[] args = {holder, holder.m_21205_(), context, false, pose, null, null, 0, 0, 0, new CallbackInfo()};
        atHead.invoke(new ItemTransformMixin(), args);
        // The target itself, run between the head handler and the return handler as the woven
        // method would run it.
        new ItemRenderer().m_269491_(holder, holder.m_21205_(), context, false, pose, null, null, 0, 0, 0);
        atReturn.invoke(new ItemTransformMixin(), args);
        // A push made by the head handler must be matched by a pop at return, leaving depth 0 and
        // the scale back at 1.
        assertEquals(0, pose.depth());
        assertEquals(1.0F, pose.scale());
        // Returns everything printed since the last run, including the scale the render printed.
        return Game.run();
    }
}
