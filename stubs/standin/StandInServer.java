// Minecraft and Forge stand-in server (no registry serves them): loads the mod as the host does and plays a world from typed lines.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class StandInServer {
    private final ServerLevel level = new ServerLevel();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    private ServerPlayer player;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        StandInServer server = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) server.line(line);
    }

    /** Finds the class annotated @Mod with the modId of META-INF/mods.toml, constructs it, loads its configs and posts RegisterCommandsEvent. */
    public static StandInServer start() throws Exception {
        URL modsToml = StandInServer.class.getClassLoader().getResource("META-INF/mods.toml");
        List<Config> mods = new TomlParser().parse(modsToml).get("mods");
        // Only the first mods entry is used, whereas FML loads each mod declared in the file.
        String modId = mods.get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> c = Class.forName(name, false, StandInServer.class.getClassLoader());
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = c;
            }
        }
        if (modClass == null) throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\") beside " + modsToml);
        modClass.getConstructor().newInstance();
        StandInServer server = new StandInServer();
        server.loadConfigs();
        post(new RegisterCommandsEvent(server.dispatcher));
        System.out.println("ready");
        return server;
    }

    public void loadConfigs() throws Exception {
        Files.createDirectories(Path.of("config"));
        // Each spec is loaded once at start, with no file watching or reload, unlike FML.
        for (ModConfig config : ModLoadingContext.get().configs) config.spec().load(Path.of("config", config.fileName()));
    }

    /** Acts on one typed line; a bad line prints an error and changes nothing. */
    public void line(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            if (line.startsWith("/")) {
                dispatcher.execute(line.substring(1), new CommandSourceStack(player));
                return;
            }
            switch (w[0]) {
                case "join" -> player = players.computeIfAbsent(w[1],
                    name -> new ServerPlayer(level, name, w.length > 2 && w[2].equals("op") ? 4 : 0));
                case "status" -> status();
                case "tp" -> player.m_6027_(d(w[1]), d(w[2]), d(w[3]));
                case "place" -> {
                    BlockPos pos = pos(w, 2);
                    BlockState state = new BlockState(w[1]);
                    level.blocks.put(pos, state);
                    post(new BlockEvent.EntityPlaceEvent(player, level, pos, state));
                }
                case "break" -> {
                    BlockPos pos = pos(w, 1);
                    BlockState state = level.m_8055_(pos);
                    if (state.name().equals("air")) throw new IllegalArgumentException("nothing to break there");
                    post(new BlockEvent.BreakEvent(level, pos, state, player));
                    // Air is set even if a listener objects, because the stub break event cannot
                    // be cancelled.
                    level.blocks.put(pos, new BlockState("air"));
                }
                case "use" -> post(new PlayerInteractEvent.RightClickBlock(player, new ItemStack(new Item(w[1])), pos(w, 2)));
                case "kill" -> post(new LivingDeathEvent(
                    entity(w[1], player.m_20185_(), player.m_20186_(), player.m_20189_()), new DamageSource(player)));
                case "spawn" -> {
                    var event = new MobSpawnEvent.FinalizeSpawn(entity(w[1], d(w[2]), d(w[3]), d(w[4])));
                    post(event);
                    System.out.println(event.isSpawnCancelled() ? "cancelled" : "spawned");
                }
                case "grow" -> {
                    BlockPos pos = pos(w, 1);
                    var event = new BlockEvent.CropGrowEvent.Pre(level, pos, level.m_8055_(pos));
                    post(event);
                    System.out.println(event.getResult());
                }
                case "biome" -> level.biomes.put(List.of(Integer.parseInt(w[1]) >> 4, Integer.parseInt(w[2]) >> 4), "minecraft:" + w[3]);
                case "weather" -> level.m_8606_(0, 0, switch (w[1]) {
                    case "rain" -> true;
                    case "clear" -> false;
                    default -> bad(line);
                }, false);
                case "tick" -> tick(Integer.parseInt(w[1]));
                default -> bad(line);
            }
        } catch (Exception e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    private static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    private static <T> T bad(String line) {
        throw new IllegalArgumentException("unknown line: " + line);
    }

    private static BlockPos pos(String[] w, int i) {
        return new BlockPos(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
    }

    private static double d(String number) {
        return Double.parseDouble(number);
    }

    private LivingEntity entity(String name, double x, double y, double z) {
        LivingEntity entity = switch (name) {
            case "cow", "pig", "sheep", "chicken" -> new Animal(new EntityType(name), level);
            case "zombie", "skeleton", "creeper" -> new Monster(new EntityType(name), level);
            default -> throw new IllegalArgumentException("unknown entity: " + name);
        };
        entity.m_6027_(x, y, z);
        return entity;
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            level.time++;
            level.tickWeather();
            for (ServerPlayer p : players.values()) {
                p.f_19797_++;
                p.effects.values().removeIf(effect -> --effect.duration <= 0);
            }
            // All player START events come before the level START event here, whereas in the game,
            // player ticks run inside the level tick, between its START and END events.
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                for (ServerPlayer p : players.values()) post(new TickEvent.PlayerTickEvent(phase, p));
                post(new TickEvent.LevelTickEvent(phase, level));
            }
        }
    }

    private void status() {
        System.out.println("pos " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_());
        player.effects.values().forEach(e -> System.out.println("effect " + e.effect.name() + " amplifier " + e.amplifier + " ticks " + e.duration));
        System.out.println(level.m_46471_() ? "raining" : "clear");
        System.out.println(level.m_46461_() ? "day" : "night");
        System.out.println("time " + level.time);
    }
}
