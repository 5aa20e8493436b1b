// Stand-in for the Minecraft client with Fabric Loader: loads the mod, runs chat lines, prints each HUD frame.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_329;
import net.minecraft.class_332;

public class Main {
	public static void main(String[] args) throws Exception {
		JsonObject mod = read("fabric.mod.json");
		// Only each config's client list is loaded, whereas Mixin also applies the config's common
		// mixins list.
		for (var config : mod.getAsJsonArray("mixins")) {
			JsonObject mixins = read(config.getAsString());
			for (var mixin : mixins.getAsJsonArray("client")) {
				class_329.mixins.add(create(mixins.get("package").getAsString() + "." + mixin.getAsString()));
			}
		}
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (var main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main.getAsString())).onInitialize();
		for (var client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client.getAsString())).onInitializeClient();

		if (System.getProperty("fabric-api.datagen") != null) {
			FabricDataGenerator generator = new FabricDataGenerator();
			for (var datagen : entrypoints.getAsJsonArray("fabric-datagen")) ((DataGeneratorEntrypoint) create(datagen.getAsString())).onInitializeDataGenerator(generator);
			System.out.println("Data generation: " + generator.packs + " pack(s) created");
			return;
		}
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		// The registry access is null here, where Fabric passes a CommandRegistryAccess.
		for (var callback : ClientCommandRegistrationCallback.EVENT.listeners) callback.register(dispatcher, null);
		int width = args.length == 2 ? Integer.parseInt(args[0]) : 1920;
		int height = args.length == 2 ? Integer.parseInt(args[1]) : 1080;
		class_329 hud = new class_329();
		BufferedReader chat = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = chat.readLine()) != null; ) {
			if (line.startsWith("/")) {
				try {
					dispatcher.execute(line.substring(1), message -> System.out.println(message.getString()));
				} catch (IllegalArgumentException e) {
					System.out.println("Refused: " + e.getMessage());
				}
			}
			class_332 context = new class_332(width, height);
			// This passes a null tick counter, where Minecraft passes a real RenderTickCounter.
			hud.method_1753(context, null);
			System.out.println("HUD: " + (context.drawn.isEmpty() ? "nothing drawn" : String.join("; ", context.drawn)));
		}
	}

	private static JsonObject read(String resource) throws Exception {
		try (InputStreamReader reader = new InputStreamReader(Main.class.getResourceAsStream("/" + resource))) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static Object create(String className) throws Exception {
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}
}
