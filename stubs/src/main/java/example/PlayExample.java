// The example: plays the game's part in one process, as a single-player game does, and prints what
// the mod does with it. Start it through the Fabric Loader stand-in (see the README).
package example;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_10017;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3940;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_897;

/**
 * Plays a scripted fight on one thread: each hit lowers the target's health, then prints and
 * clears what each player received; it then prints the texts drawn over four entities in one
 * frame, and ticks particles only until none is left, unlike the game, which ticks them every
 * frame.
 */
public final class PlayExample {
    private static class_3218 level;
    private static List<class_3222> players;

    private PlayExample() {
    }

    public static void main(String[] args) {
        level = new class_3218();
        class_3222 alex = new class_3222(level, "Alex", 0, 64, 3);
        class_3222 steve = new class_3222(level, "Steve", 90, 64, 0);
        players = List.of(alex, steve);
        class_1309 zombie = new class_1309(level, 0, 64, 0);
        class_1309 skeleton = new class_1309(level, 10, 64, 0);
        class_1309 pig = new class_1309(level, 2, 64, -2);
        class_638 clientLevel = new class_638(level);
        class_310.method_1551().field_1687 = clientLevel;

        alex.weapon = new class_1799(class_1802.IRON_SWORD);
        hit("Alex hits the zombie with a sword", zombie, new class_1282(alex, alex), 6.5F);
        hit("Alex hits the zombie again", zombie, new class_1282(alex, alex), 4.0F);
        alex.weapon = new class_1799(class_1802.IRON_AXE);
        alex.onGround = false;
        alex.field_6017 = 1.2D;
        hit("Alex falls onto the zombie with an axe", zombie, new class_1282(alex, alex), 9.0F);
        alex.onGround = true;
        alex.field_6017 = 0.0D;
        hit("A skeleton's arrow hits Alex", alex, new class_1282(skeleton, new class_1676(level, 1, 65, 2)), 3.0F);
        alex.weapon = new class_1799(class_1802.field_49814);
        hit("Alex kills the pig with a mace", pig, new class_1282(alex, alex), 25.0F);
        hit("Alex takes fall damage", alex, new class_1282(null, null), 2.0F);
        System.out.println("Alex blocks the zombie with a shield");
        alex.method_6060(zombie);
        printSent();

        System.out.println("Frame:");
        class_897 renderer = new class_897();
        class_12075 camera = new class_12075();
        for (class_1297 entity : List.of(zombie, alex, pig, skeleton)) {
            class_10017 state = new class_10017();
            class_11659 collector = new class_11659();
            renderer.method_62354(entity, state, 0.0F);
            renderer.method_3926(state, new class_4587(), collector, camera);
            for (class_11659.TextDraw text : collector.texts) {
                System.out.printf(Locale.ROOT, "  drawn over entity %d: %-7s colour #%06X outline #%06X alpha %d at y %.2f%n",
                        entity.method_5628(), text.text(), text.color() & 0xFFFFFF, text.outline() & 0xFFFFFF,
                        text.color() >>> 24, text.position().y);
            }
        }

        for (int tick = 1; !clientLevel.particles.isEmpty(); tick++) {
            StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "Particle tick %2d:", tick));
            clientLevel.tickParticles();
            for (class_703 particle : clientLevel.particles) {
                class_3940 sprite = (class_3940) particle;
                line.append(String.format(Locale.ROOT, " %s %.2f/%.2f", sprite.sprite.path(), sprite.field_17867, sprite.alpha));
            }
            System.out.println(line.append(clientLevel.particles.isEmpty() ? " none left" : ""));
        }
    }

    private static void hit(String what, class_1309 target, class_1282 source, float amount) {
        System.out.println(what);
        target.method_6074(level, source, amount);
        printSent();
    }

    private static void printSent() {
        for (class_3222 player : players) {
            System.out.println("  sent to " + player.name + ": " + (player.received.isEmpty() ? "nothing" : player.received));
            player.received.clear();
        }
    }
}
