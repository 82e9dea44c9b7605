// Stand-in for the game's entity renderer: fills a render state from an entity, then submits the
// state for the frame; the entity's own model is not drawn.
package net.minecraft;

public class class_897 {
    public void method_62354(class_1297 entity, class_10017 state, float tickDelta) {
        state.field_53330 = entity.method_17682();
        state.field_61820 = 0xF000F0;
    }

    public void method_3926(class_10017 state, class_4587 poseStack, class_11659 collector, class_12075 camera) {
    }
}
