/*
 * Registers a client-side /hudtext command tree whose branches read and change the static HUD
 * settings held in Test: they flip hudEnabled, replace text, and show or adjust xPosition and
 * yPosition. Every executing branch calls Test.saveConfig() after its step, so each edit is
 * written out straight away. The same static fields are read by InGameHudMixin each time its hook
 * runs, so changes show on screen without further wiring. The tree is built inside the command
 * registration callback, so it exists only once that event fires, not when onInitializeClient
 * returns.
 */
package org.zalsara.hudtexts.client;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

import org.zalsara.hudtexts.Test;

@Environment(EnvType.CLIENT)
public class TestClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Brigadier matches nodes in order, e.g. /hudtext xPosition add 20 walks hudtext,
        // xPosition, add, addition and runs that last node's lambda; input that stops at a node
        // with no executes, such as /hudtext text alone, is rejected as incomplete.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(ClientCommandManager.literal("hudtext")
                .then(ClientCommandManager.literal("toggle")
                        .executes(context -> {
                            // Flips the shared flag in place; the render hook returns early while
                            // it is false, so the text stops being drawn from its next call.
                            Test.hudEnabled = !Test.hudEnabled;
                            // The message is built after the flip, so it reports the new state,
                            // e.g. ON right after turning the HUD on.
                            context.getSource().sendFeedback(class_2561.method_43470("HUD Text: " + (Test.hudEnabled ? "ON" : "OFF")));
                            Test.saveConfig();
                            // Returning 1 tells Brigadier the command succeeded; every branch in
                            // this tree returns the same value.
                            return 1;
                        })
                )
                .then(ClientCommandManager.literal("text")
                        .then(ClientCommandManager.argument("text", StringArgumentType.string())
                                .executes(context -> {
                                    // string() accepts one unquoted word or a quoted phrase, so
                                    // text with spaces must be quoted, e.g. /hudtext text "Hello
                                    // world"; the result replaces the old text with no length
                                    // check.
                                    Test.text = StringArgumentType.getString(context, "text");
                                    Test.saveConfig();
                                    return 1;
                                })
                        )
                )
                .then(ClientCommandManager.literal("xPosition")
                                .executes(context -> {
                                    // With no further argument this only reports the stored value,
                                    // which is in 1920x1080 layout units rather than the scaled
                                    // on-screen pixel position.
                                    context.getSource().sendFeedback(class_2561.method_43470("X Position: " + Test.xPosition));
                                    Test.saveConfig();
                                    return 1;
                                })
                                .then(ClientCommandManager.literal("add")
                                    .then(ClientCommandManager.argument("addition", IntegerArgumentType.integer())
                                            .executes(context -> {
                                                // integer() sets no bounds, so a negative amount
                                                // lowers the value and a large one wraps on int
                                                // overflow; e.g. 100 add 20 gives 120.
                                                Test.xPosition += IntegerArgumentType.getInteger(context, "addition");
                                                Test.saveConfig();
                                                return 1;
                                            })
                                    )
                                )
                                .then(ClientCommandManager.literal("remove")
                                        .then(ClientCommandManager.argument("removal", IntegerArgumentType.integer())
                                                .executes(context -> {
                                                    // Subtracts the amount, so remove 20 matches add
                                                    // -20; e.g. 120 remove 50 gives 70.
                                                    Test.xPosition -= IntegerArgumentType.getInteger(context, "removal");
                                                    Test.saveConfig();
                                                    return 1;
                                                })
                                        )
                                )
                                .then(ClientCommandManager.literal("set")
                                        .then(ClientCommandManager.argument("newXPos", IntegerArgumentType.integer())
                                                .executes(context -> {
                                                    // Overwrites the position outright; any int is
                                                    // stored as given, including values outside 0 to
                                                    // 1920.
                                                    Test.xPosition = IntegerArgumentType.getInteger(context, "newXPos");
                                                    Test.saveConfig();
                                                    return 1;
                                                })
                                        )
                                )
                )
                .then(ClientCommandManager.literal("yPosition")
                        .executes(context -> {
                            // Mirrors the xPosition branch for the vertical value, which the
                            // render hook scales against 1080 instead of 1920.
                            context.getSource().sendFeedback(class_2561.method_43470("Y Position: " + Test.yPosition));
                            Test.saveConfig();
                            return 1;
                        })
                        .then(ClientCommandManager.literal("add")
                                .then(ClientCommandManager.argument("addition", IntegerArgumentType.integer())
                                        .executes(context -> {
                                            // e.g. 40 add 10 gives 50, then saved.
                                            Test.yPosition += IntegerArgumentType.getInteger(context, "addition");
                                            Test.saveConfig();
                                            return 1;
                                        })
                                )
                        )
                        .then(ClientCommandManager.literal("remove")
                                .then(ClientCommandManager.argument("removal", IntegerArgumentType.integer())
                                        .executes(context -> {
                                            // e.g. 50 remove 60 gives -10; negatives are kept.
                                            Test.yPosition -= IntegerArgumentType.getInteger(context, "removal");
                                            Test.saveConfig();
                                            return 1;
                                        })
                                )
                        )
                        .then(ClientCommandManager.literal("set")
                                .then(ClientCommandManager.argument("newYPos", IntegerArgumentType.integer())
                                        .executes(context -> {
                                            // Replaces the value outright, unbounded like the x
                                            // setter.
                                            Test.yPosition = IntegerArgumentType.getInteger(context, "newYPos");
                                            Test.saveConfig();
                                            return 1;
                                        })
                                )
                        )
                )
        ));
    }
}
