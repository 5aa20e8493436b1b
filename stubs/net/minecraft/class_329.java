// Stand-in for Minecraft's InGameHud (intermediary class_329): render ends in the mixins' TAIL handlers.
package net.minecraft;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_329 {
	public static final List<Object> mixins = new ArrayList<>();

	public void method_1753(class_332 context, class_9779 tickCounter) throws ReflectiveOperationException {
		for (Object mixin : mixins) {
			for (Method handler : mixin.getClass().getDeclaredMethods()) {
				Inject inject = handler.getAnnotation(Inject.class);
				// Only the first At is checked and non-TAIL handlers are skipped, whereas Mixin
				// applies every injection point.
				if (inject == null || !List.of(inject.method()).contains("method_1753") || !inject.at()[0].value().equals("TAIL")) continue;
				handler.setAccessible(true);
				handler.invoke(mixin, context, tickCounter, new CallbackInfo("method_1753", false));
			}
		}
	}
}
