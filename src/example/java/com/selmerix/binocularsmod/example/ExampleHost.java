// The example: plays the host's part, as Forge does on a client with its integrated server, on the
// stand-in in stubs/. It loads the mod, then reads commands one a line and prints what comes of each.
package com.selmerix.binocularsmod.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.selmerix.binocularsmod.BinocularsMod;
import com.selmerix.binocularsmod.client.ClientSetup;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Holds the state the game itself would keep: a nine-slot hotbar, an offhand stack and the
 * selected slot. select copies these into the client player and into its server copy. The local
 * player is Steve, with id 1 on both sides. A second player, Alex with id 2, exists as a client
 * copy in the client level and as a server copy that is ticked beside it.
 */
public class ExampleHost {
    /**
     * Printed once at start, and again for any unknown first word.
     */
    private static final String COMMANDS = "commands: hand main|off <item>|empty, slot <0-8>, use, release, "
            + "scroll <notches>, tick <n>, view, frame, other use|release";
    private final Minecraft mc = Minecraft.m_91087_();
    private final IEventBus gameBus = MinecraftForge.EVENT_BUS;
    /**
     * The server side's level, passed to every server-side tick, use and release.
     */
    private final Level serverLevel = new Level(false);
    private final ServerPlayer serverPlayer = new ServerPlayer(1, "Steve");
    private final AbstractClientPlayer other = new AbstractClientPlayer(2, "Alex");
    private final ServerPlayer otherOnServer = new ServerPlayer(2, "Alex");
    /**
     * Entries are null until the constructor fills them with the empty stack; selected indexes
     * this array.
     */
    private final ItemStack[] hotbar = new ItemStack[9];
    private ItemStack offhand = ItemStack.EMPTY;
    private int selected;
    /**
     * The HUD layers in drawing order. This same list is handed to RegisterGuiOverlaysEvent so the
     * mod can add to it, and frame walks it afterwards.
     */
    private final List<NamedGuiOverlay> overlays = new ArrayList<>();
    /**
     * Insertion order keeps default ahead of slim when AddLayers receives the map. frame picks
     * slim for Alex and default for Steve.
     */
    private final Map<String, PlayerRenderer> skins = new LinkedHashMap<>();

    public ExampleHost() {
        // Set first, because the subscriber check below compares ClientSetup's declared dists with
        // this value.
        FMLEnvironment.dist = Dist.CLIENT;
        Item compass = new Item(new Item.Properties());
        // The vanilla spyglass and a plain compass item are registered before the mod loads. That
        // way they exist when its events fire and when the tools tab is filled below.
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "spyglass"), Items.f_151059_);
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "compass"), compass);

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // While the mod's constructor runs, the loading context carries the mod's own id, read
        // from its @Mod annotation.
        ModLoadingContext.get().modId = BinocularsMod.class.getAnnotation(Mod.class).value();
        new BinocularsMod();
        // Does for ClientSetup what Forge's automatic subscriber scan does. The class itself is
        // registered, so its static listeners are used, on the bus its annotation names, and only
        // when its dists include the current one.
        Mod.EventBusSubscriber subscribes = ClientSetup.class.getAnnotation(Mod.EventBusSubscriber.class);
        if (Arrays.asList(subscribes.value()).contains(FMLEnvironment.dist)) {
            (subscribes.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(ClientSetup.class);
        }
        // Posted only after the mod and ClientSetup are on the bus, so their listeners see it. The
        // binoculars item that the constructor fetches at its end must be registered by this
        // point.
        modBus.post(new RegisterEvent());

        // The vanilla HUD layers, each drawing a texture of its own name.
        for (String id : List.of("crosshair", "hotbar")) {
            // The lambda captures name, so each layer prints a draw of its own id; this lets tests
            // see whether the crosshair or hotbar layer was drawn.
            ResourceLocation name = new ResourceLocation("minecraft", id);
            overlays.add(new NamedGuiOverlay(name, (gui, graphics, partialTick, width, height) ->
                    graphics.m_280163_(name, 0, 0, 0, 0, 16, 16, 16, 16)));
        }
        // The live overlays list is passed, so frame draws whatever the mod adds, in list order.
        modBus.post(new RegisterGuiOverlaysEvent(overlays));

        Map<ResourceLocation, List<ItemStack>> tabs = new LinkedHashMap<>();
        // The lists are mutable because listeners insert into them. Tests expect the binoculars to
        // land between spyglass and compass in this first tab, which prints as
        // minecraft:tools_and_utilities, and expect the combat tab to stay empty.
        tabs.put(CreativeModeTabs.f_256869_, new ArrayList<>(List.of(Items.f_151059_.m_7968_(), compass.m_7968_())));
        tabs.put(new ResourceLocation("minecraft", "combat"), new ArrayList<>());
        // Each tab gets its own event, and its entries are printed right after, showing what the
        // listeners made of them.
        tabs.forEach((key, entries) -> {
            modBus.post(new BuildCreativeModeTabContentsEvent(key, entries));
            System.out.println("tab " + key + ": " + entries);
        });

        // Each renderer gets a model built on its own fresh parts, so the two skins share no
        // ModelPart.
        skins.put("default", new PlayerRenderer(new PlayerModel<>(playerParts())));
        skins.put("slim", new PlayerRenderer(new PlayerModel<>(playerParts())));
        // Through this event the mod receives both renderers, so it can add its layers to each
        // skin.
        modBus.post(new EntityRenderersEvent.AddLayers(
                new EntityRendererProvider.Context(new ItemInHandRenderer(new ItemRenderer())), skins));
        // Client setup comes last, after registration, overlays, tabs and layers.
        modBus.post(new FMLClientSetupEvent());

        // The world and players are created only after every loading event. Alex joins the client
        // level so that lookups by id 2 find him.
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(1, "Steve");
        mc.f_91073_.add(mc.f_91074_);
        mc.f_91073_.add(other);
        // From here on no slot holds null; an empty slot holds the empty stack.
        Arrays.fill(hotbar, ItemStack.EMPTY);
        // Throws IllegalArgumentException unless RegisterEvent registered the binoculars. The
        // stack-size line it prints becomes part of the loading output that tests read.
        ItemStack binoculars = item("binocularsmod:binoculars");
        // Alex's client copy and server copy get the very same stack object.
        other.setItemInHand(InteractionHand.MAIN_HAND, binoculars);
        otherOnServer.setItemInHand(InteractionHand.MAIN_HAND, binoculars);
    }

    /**
     * Builds a root with exactly the six children that the HumanoidModel and PlayerModel
     * constructors look up by name; a missing name would make them throw NoSuchElementException.
     * Each call makes new parts.
     */
    public static ModelPart playerParts() {
        Map<String, ModelPart> parts = new HashMap<>();
        for (String name : List.of("head", "hat", "right_arm", "left_arm", "right_sleeve", "left_sleeve")) {
            parts.put(name, new ModelPart(Map.of()));
        }
        return new ModelPart(parts);
    }

    /**
     * Splits on runs of whitespace and dispatches on the first word. A missing argument throws
     * ArrayIndexOutOfBoundsException and a bad number throws NumberFormatException, both left to
     * the caller. Whatever the command, a status line follows, so tests can check the slot, both
     * hands, the use state, the camera and the sensitivity.
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "hand" -> {
                // The word empty clears the hand; any other word must name a registered item.
                ItemStack stack = words[2].equals("empty") ? ItemStack.EMPTY : item(words[2]);
                if (words[1].equals("off")) {
                    offhand = stack;
                } else {
                    hotbar[selected] = stack;
                }
                // Re-selecting the current slot pushes the changed stack into both players' hands.
                select(selected);
            }
            case "slot" -> select(Integer.parseInt(words[1]));
            case "use" -> use();
            case "release" -> {
                // Released on the client copy first, then on the server copy.
                mc.f_91074_.releaseUsingItem(mc.f_91073_);
                serverPlayer.releaseUsingItem(serverLevel);
            }
            case "scroll" -> {
                int notches = Integer.parseInt(words[1]);
                // Unless a listener cancels the scroll, it moves the hotbar selection.
                if (!gameBus.post(new InputEvent.MouseScrollingEvent(notches))) {
                    // floorMod keeps the slot within 0 to 8, and a positive count moves left. From
                    // slot 0, scroll 1 gives floorMod(-1, 9) = 8; from slot 8, scroll -1 gives
                    // floorMod(9, 9) = 0.
                    select(Math.floorMod(selected - notches, hotbar.length));
                }
            }
            case "tick" -> {
                // Each tick runs queued tasks first, then the START event, the client copies, the
                // server copies and the END event, in that order. A count of zero or less runs
                // nothing.
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    mc.runTasks();
                    gameBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    mc.f_91074_.tick(mc.f_91073_);
                    other.tick(mc.f_91073_);
                    serverPlayer.tick(serverLevel);
                    otherOnServer.tick(serverLevel);
                    gameBus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                }
            }
            // From FIRST_PERSON the view goes to THIRD_PERSON_BACK; from any other type it goes to
            // FIRST_PERSON.
            case "view" -> mc.f_91066_.cameraType = mc.f_91066_.m_92176_().m_90612_()
                    ? CameraType.THIRD_PERSON_BACK : CameraType.FIRST_PERSON;
            case "frame" -> frame();
            case "other" -> {
                // Any second word other than use means release.
                if (words[1].equals("use")) {
                    // Only Alex's server copy is acted on, so any change on his client copy has to
                    // come from the mod.
                    otherOnServer.m_21205_().m_41720_().m_7203_(serverLevel, otherOnServer, InteractionHand.MAIN_HAND);
                } else {
                    otherOnServer.releaseUsingItem(serverLevel);
                }
            }
            default -> System.out.println(COMMANDS);
        }
        LocalPlayer player = mc.f_91074_;
        // Tests match the start of this line, as in [slot 0, to read the selected slot.
        System.out.printf("[slot %d: %s, offhand %s, %s, %s, sensitivity %.4f]%n", selected, player.m_21205_(),
                player.m_21206_(), player.m_6117_() ? "using " + player.m_21211_() : "not using",
                mc.f_91066_.m_92176_(), mc.f_91066_.m_231964_().m_231551_());
    }

    private static ItemStack item(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(name));
        // An unknown name throws; main reports it as an error line, and the rest of that command
        // is skipped.
        if (item == null) {
            throw new IllegalArgumentException("no item " + name);
        }
        // Printed on every call. BinocularsModTest reads the binoculars' line, stack size 1, from
        // the loading output.
        System.out.println(name + ", stack size " + item.getMaxStackSize());
        return new ItemStack(item);
    }

    // The server's copy of the player holds what the client's does.
    private void select(int slot) {
        // Both copies receive the same stack objects for each hand.
        selected = slot;
        for (var player : List.of(mc.f_91074_, serverPlayer)) {
            player.setItemInHand(InteractionHand.MAIN_HAND, hotbar[selected]);
            player.setItemInHand(InteractionHand.OFF_HAND, offhand);
        }
    }

    // As the game does: each hand in turn, on client and server, until an item's use takes effect.
    private void use() {
        // values() gives the main hand, then the offhand. The server copy always gets the use call
        // too, but only the client's result decides whether to stop before the offhand.
        for (InteractionHand hand : InteractionHand.values()) {
            Item item = mc.f_91074_.m_21120_(hand).m_41720_();
            // A hand is skipped when its stack gives no item, or when the client player is already
            // using something. So a use started by the main hand keeps the offhand from being
            // tried.
            if (item != null && !mc.f_91074_.m_6117_()) {
                boolean used = item.m_7203_(mc.f_91073_, mc.f_91074_, hand).consumesAction();
                item.m_7203_(serverLevel, serverPlayer, hand);
                if (used) {
                    return;
                }
            }
        }
    }

    // The view, the HUD layers in order, then the players that the camera sees (itself in third person).
    private void frame() {
        // Tasks queued through execute run before anything is drawn, so their effects show in this
        // frame.
        mc.runTasks();
        // 70 is the base field of view. LookingTest expects 17.5 in first person at zoom 4, which
        // is 70 / 4.
        ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(70.0D);
        gameBus.post(fov);
        gameBus.post(new ViewportEvent.ComputeCameraAngles());
        // Prints the value after every listener has handled the event.
        System.out.printf("fov %.1f%n", fov.getFOV());
        GuiGraphics graphics = new GuiGraphics();
        for (NamedGuiOverlay overlay : overlays) {
            // post returns true when a listener cancels the event, and a cancelled layer is not
            // drawn. While looking, tests expect the crosshair and hotbar layers to be skipped.
            if (!gameBus.post(new RenderGuiOverlayEvent.Pre(overlay))) {
                // Width and height come from Minecraft's window, 427 by 240 here.
                overlay.overlay().render(new ForgeGui(), graphics, 0, mc.m_91268_().m_85445_(), mc.m_91268_().m_85446_());
            }
        }
        // In first person the local player is left out, so only Alex is rendered.
        for (AbstractClientPlayer player : mc.f_91066_.m_92176_().m_90612_() ? List.of(other) : List.of(mc.f_91074_, other)) {
            System.out.println("player " + player.m_7755_().getString());
            skins.get(player == other ? "slim" : "default").render(player, new PoseStack(), null, 0xF000F0);
        }
    }

    public static void main(String[] args) throws IOException {
        // Constructing the host loads the mod and prints the tab and item lines before the command
        // list.
        ExampleHost host = new ExampleHost();
        System.out.println(COMMANDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads until end of input; blank lines are skipped without an echo.
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                try {
                    host.run(line);
                } catch (RuntimeException e) {
                    System.out.println("error: " + e.getMessage());
                }
            }
        }
    }
}
