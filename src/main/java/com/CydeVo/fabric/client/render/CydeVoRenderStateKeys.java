/*
 * Defines the render-state key, named cydevo:entity_id, that the entity renderer mixin writes and
 * then reads to carry an entity id into rendering.
 */
package com.CydeVo.fabric.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;

@Environment(EnvType.CLIENT)
public final class CydeVoRenderStateKeys {
    public static final RenderStateDataKey<Integer> ENTITY_ID = RenderStateDataKey.create(() -> "cydevo:entity_id");

    private CydeVoRenderStateKeys() {
    }
}
