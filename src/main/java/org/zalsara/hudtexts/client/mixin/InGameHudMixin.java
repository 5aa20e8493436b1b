/*
 * Appends drawing of the configured text to the end of method_1753 on class_329, unless
 * Test.hudEnabled is false. The text cycles through rainbow colours every three seconds and sits
 * at the stored position scaled from a 1920x1080 layout to the values read from the context.
 */
package org.zalsara.hudtexts.client.mixin;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.zalsara.hudtexts.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
    /**
     * TAIL injects before the method returns, so this drawing comes after everything that method
     * draws itself.
     */
    @Inject(method = "method_1753", at = @At("TAIL"))
    private void onRender(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (!Test.hudEnabled) return;

        class_310 client = class_310.method_1551();
        // Hue runs from 0 up to just under 1 and repeats every 3000 ms, e.g. a clock ending in
        // 1500 ms gives 0.5, a cyan shade at full saturation and brightness.
        float hue = (System.currentTimeMillis() % 3000) / 3000f;
        int color = Color.HSBtoRGB(hue, 1f, 1f);

        int windowWidth = context.method_51421();
        int windowHeight = context.method_51443();

        // Stored positions refer to a 1920x1080 layout and are scaled to the current window
        int x = (int) (Test.xPosition * (windowWidth / 1920.0));
        // E.g. a 1280-wide window with xPosition 100 gives 66.67, which the int cast truncates to
        // 66.
        int y = (int) (Test.yPosition * (windowHeight / 1080.0));

        context.method_51433(client.field_1772, Test.text, x, y, color, true);
    }
}
