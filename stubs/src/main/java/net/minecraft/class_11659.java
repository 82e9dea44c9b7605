// Stand-in for the game's submit collector: queues draws for the frame. It keeps each text draw,
// with where the pose puts it and its colours, so that a run can show what was drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public final class class_11659 {
    public final List<TextDraw> texts = new ArrayList<>();

    public void method_73478(class_4587 poseStack, float x, float y, class_5481 text, boolean shadow,
            class_327.class_6415 mode, int light, int color, int background, int outline) {
        Vector3f position = poseStack.pose().transformPosition(new Vector3f(x, y, 0.0F));
        texts.add(new TextDraw(text.text(), position, color, outline));
    }

    public record TextDraw(String text, Vector3f position, int color, int outline) {
    }
}
