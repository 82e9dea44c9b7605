/*
 * Adds two tail injections to class_897 that carry an entity id from one render step into the
 * next. The first stores entity.method_5628() on the class_10017 state under ENTITY_ID. The second
 * reads it back and passes it to DamageNumberRenderer.submit, together with the pose stack, the
 * collector and camera.field_63081. So the first injection must have filled the state before the
 * second can draw anything.
 */
package com.CydeVo.client.mixin;

import com.CydeVo.fabric.client.render.DamageNumberRenderer;
import com.CydeVo.fabric.client.render.CydeVoRenderStateKeys;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
@Environment(EnvType.CLIENT)
public abstract class EntityRendererMixin121 {
    @Inject(method = "method_62354(Lnet/minecraft/class_1297;Lnet/minecraft/class_10017;F)V", at = @At("TAIL"))
    private void cydevo$storeEntityId(class_1297 entity, class_10017 state, float tickDelta, CallbackInfo info) {
        state.setData(CydeVoRenderStateKeys.ENTITY_ID, entity.method_5628());
    }

    @Inject(
            method = "method_3926(Lnet/minecraft/class_10017;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;Lnet/minecraft/class_12075;)V",
            at = @At("TAIL")
    )
    private void cydevo$submitDamageNumbers(
            class_10017 state,
            class_4587 poseStack,
            class_11659 collector,
            class_12075 camera,
            CallbackInfo info
    ) {
        // Null when the storing injection did not run for this state; nothing is drawn then.
        Integer entityId = state.getData(CydeVoRenderStateKeys.ENTITY_ID);
        if (entityId == null) {
            return;
        }
        DamageNumberRenderer.submit(entityId, state, poseStack, collector, camera.field_63081);
    }
}
