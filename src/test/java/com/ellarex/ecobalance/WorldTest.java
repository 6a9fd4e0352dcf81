/*
 * Plays scripted game events (joins, placing and breaking blocks, item use, kills, spawns, ticks)
 * on the shared server and checks the mod's chat messages, effects, spawn and growth verdicts,
 * weather and karma. Messages are matched by their tail plus colour, effects through the status
 * dump, and karma through EcoState fields, which HostTest resets before each test. Placed blocks
 * and set biomes stay in the one shared world between tests, so each test uses its own
 * coordinates. time() reads the world clock from the status output so that tests can line up with
 * day, night or weather checks.
 */
package com.ellarex.ecobalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class WorldTest extends HostTest {
    @Test
    void flintAndSteelOnALogCostsKarma() {
        // Only the use on the log counts: there is no log at x=1, and the stick is not flint and
        // steel. That leaves one red message and -5 karma.
        String out = run("join Pyro\nplace oak_log 0 64 10\nuse flint_and_steel 0 64 10\nuse flint_and_steel 1 64 10\nuse stick 0 64 10");
        assertEquals(1, count(out, "as it burns...* (RED)"), out);
        assertEquals(-5, EcoState.globalKarma);
    }

    @Test
    void deepMiningBelowZeroBringsFatigueAndRestartsCount() {
        // Fifty-nine breaks happen at y=-5, and the 60th is at y=0, which must not count as deep,
        // so only one message may appear.
        String out = run("join Miner\n" + repeat(59, i -> "break " + i + " -5 20") + "break 0 0 20\nstatus");
        assertEquals(1, count(out, "I need to go up.* (DARK_GRAY)"), out);
        // Nausea lasts 200 ticks while fatigue lasts 1200, which is 60 seconds at 20 ticks a
        // second.
        assertTrue(out.contains("effect mining_fatigue amplifier 0 ticks 1200\neffect nausea amplifier 0 ticks 200"), out);
    }

    @Test
    void cuttingLogsBringsDarknessEachThreshold() {
        // Forty logs at the default logsToBreak of 20 reach the threshold twice: two messages and
        // -10 karma each, -20 in all.
        String out = run("join Cutter\n" + repeat(40, i -> "place birch_log " + i + " 64 30\nbreak " + i + " 64 30") + "status");
        assertEquals(2, count(out, "The forest darkens.* (DARK_RED)"), out);
        assertTrue(out.contains("effect darkness amplifier 0 ticks 1200"), out);
        assertEquals(-20, EcoState.globalKarma);
    }

    @Test
    void plantingSaplingsGivesRegenerationEachThreshold() {
        // Ten saplings must give exactly two messages, so the reward repeats rather than firing
        // once, and +10 karma in all.
        String out = run("join Planter\n" + repeat(10, i -> "place birch_sapling " + i + " 64 40") + "status");
        assertEquals(2, count(out, "thanks my gesture.* (GREEN)"), out);
        assertTrue(out.contains("effect regeneration amplifier 0 ticks 1200"), out);
        assertEquals(10, EcoState.globalKarma);
    }

    @Test
    void killingAnimalsSterilisesTheKillersBiome() {
        // The zombie kill must not count. Ten pigs then sterilise savanna, the biome set for the
        // column at 500,500 where the killer stands, and cost -20 karma.
        String out = run("join Hunter\nbiome 500 500 savanna\ntp 500 64 500\nkill zombie\n" + repeat(10, i -> "kill pig") + "status");
        assertTrue(out.contains("abandoned this place.* (DARK_PURPLE)"), out);
        assertTrue(out.contains("ECOBALANCE: Bioma minecraft:savanna esterilizado."), out);
        assertTrue(out.contains("effect hunger amplifier 0 ticks 1200"), out);
        assertEquals(-20, EcoState.globalKarma);
    }

    @Test
    void sterileBiomeBlocksOnlyAnimalsThere() {
        run("join Trapper\nbiome 600 600 taiga\ntp 600 64 600\n" + repeat(10, i -> "kill sheep"));
        // Biomes are kept per 16-block column: 600>>4 is 37 and 700>>4 is 43. The cow at 700,700
        // is therefore in plains and still spawns, and so does the zombie inside the sterile
        // taiga.
        assertEquals("cancelled\nspawned\nspawned\n", run("spawn cow 600 64 600\nspawn zombie 600 64 600\nspawn cow 700 64 700"));
    }

    @Test
    void globalKarmaAboveHundredCancelsAboutAThirdOfMonsters() {
        EcoState.globalKarma = 101;
        // At 101, above the limit of 100, about a third of the zombies must be cancelled. The draw
        // comes from the level's random source, so the test accepts 16 to 44.
        int cancelled = count(run("join Saint\n" + repeat(100, i -> "spawn zombie 0 64 0")), "cancelled");
        assertTrue(cancelled > 15 && cancelled < 45, "cancelled " + cancelled);
        // At exactly 100 nothing is cancelled, so the limit is strict.
        EcoState.globalKarma = 100;
        assertEquals(0, count(run(repeat(50, i -> "spawn skeleton 0 64 0")), "cancelled"));
    }

    @Test
    void flowersMakeASanctuaryAnnouncedOnce() {
        // Sixteen flowers fill a 4x4 square from 800,800 to 803,803, alternating poppy and
        // sunflower. Here i%4 sets x and i/4 sets z; for example i=5 puts a sunflower at 801,801.
        String flowers = repeat(16, i -> "place " + (i % 2 == 0 ? "poppy" : "sunflower") + " " + (800 + i % 4) + " 64 " + (800 + i / 4));
        // Two 100-tick steps must give only one sanctuary message, so the second step must not
        // announce it again.
        String out = run("join Flora\ntp 801 64 801\n" + flowers + "tick 100\ntick 100\nstatus");
        assertEquals(1, count(out, "a sacred place.* (LIGHT_PURPLE)"), out);
        assertTrue(out.contains("effect regeneration amplifier 0 ticks 120"), out);
    }

    @Test
    void badKarmaBringsUnluckAndPhantomsOnlyAtNight() {
        // Eleven flint-and-steel uses on the log at 0,64,901 push this player's karma down.
        run("join Sinner\ntp 0 64 900\nplace oak_log 0 64 901\n" + repeat(11, i -> "use flint_and_steel 0 64 901"));
        // Advances to the next multiple of 24000 so that later tick counts land at known times of
        // day.
        run("tick " + (24000 - time() % 24000));
        // After 11999 ticks, time % 24000 is still below 12000, which the level treats as day, so
        // unluck may appear but no phantom.
        String day = run("tick 11999\nstatus");
        assertTrue(day.contains("effect unluck amplifier 0") && !day.contains("phantom"), day);
        // These 12001 ticks cross the whole night from 12000 to 23999. A phantom must appear 10
        // blocks above the player, at y 74.
        String night = run("tick 12001");
        assertTrue(count(night, "phantom appears at 0.0 74.0 900.0") > 0, night);
    }

    @Test
    void karmaAboveFiftyGivesLuckButFiftyDoesNot() {
        // Fifty saplings leave the karma at exactly 50, which must not bring luck; five more make
        // 55, which must.
        String fifty = run("join Gardener\ntp 0 64 950\n" + repeat(50, i -> "place oak_sapling " + i + " 64 951") + "tick 100\nstatus");
        assertTrue(!fifty.contains("effect luck"), fifty);
        String more = run(repeat(5, i -> "place oak_sapling " + i + " 64 952") + "tick 100\nstatus");
        assertTrue(more.contains("effect luck amplifier 0"), more);
    }

    @Test
    void weatherFollowsGlobalKarma() {
        EcoState.globalKarma = -101;
        // Aligns the clock to a multiple of 400 after starting rain, so the weather checks that
        // follow fall on the same phase.
        run("join Sky\nweather rain\ntick " + (400 - time() % 400));
        // Below -100, the rain must have stopped 500 ticks later.
        assertTrue(run("tick 500\nstatus").contains("clear"));
        EcoState.globalKarma = -100;
        // At exactly -100 the rain stays.
        assertTrue(run("weather rain\ntick 400\nstatus").contains("raining"));
        EcoState.globalKarma = 101;
        // Above 100, the world must be raining after 40100 ticks even though the weather was set
        // clear.
        assertTrue(run("weather clear\ntick 40100\nstatus").contains("raining"));
    }

    @Test
    void globalKarmaAboveFiftyForcesAboutAThirdOfGrowth() {
        EcoState.globalKarma = 51;
        // Above 50, about a third of the 100 growth events must be forced to ALLOW; the draw is
        // random, so 16 to 44 is accepted.
        int allowed = count(run("join Farmer\n" + repeat(100, i -> "grow 0 64 0")), "ALLOW");
        assertTrue(allowed > 15 && allowed < 45, "allowed " + allowed);
        EcoState.globalKarma = 50;
        // At exactly 50, none may be forced.
        assertEquals(0, count(run(repeat(50, i -> "grow 0 64 0")), "ALLOW"));
    }

    @Test
    void hardcoreDoublesDurationsAmplifiersAndFirePenalty() {
        EcoState.isHardcore = true;
        // One of each act in hardcore: 20 logs cut, 30 deep breaks, 5 saplings, 10 chicken kills
        // in jungle and one fire.
        String out = run("join Hard\nbiome 1100 1100 jungle\ntp 1100 64 1100\n"
            + repeat(20, i -> "place oak_log " + i + " 64 1100\nbreak " + i + " 64 1100") + repeat(30, i -> "break " + i + " -5 1100")
            + repeat(5, i -> "place oak_sapling " + i + " 64 1101") + repeat(10, i -> "kill chicken")
            + "place oak_log 0 64 1102\nuse flint_and_steel 0 64 1102\nstatus");
        // Durations double from 1200 to 2400 ticks and amplifiers rise above the 0 seen in normal
        // mode. Nausea keeps its 200 ticks and amplifier 0.
        for (String effect : new String[] {"darkness amplifier 1 ticks 2400", "mining_fatigue amplifier 2 ticks 2400",
                "nausea amplifier 0 ticks 200", "regeneration amplifier 0 ticks 2400", "hunger amplifier 2 ticks 2400"}) {
            assertTrue(out.contains("effect " + effect), out);
        }
        // The expected -35 fits logs -10, saplings +5 and kills -20 as in normal mode, with the
        // fire penalty doubled from -5 to -10.
        assertEquals(-10 + 5 - 20 - 10, EcoState.globalKarma);
    }

    @Test
    void onlyGlobalKarmaIsClampedToAThousand() {
        UUID id = UUID.randomUUID();
        // Player karma has no bound. 1100 then -2500 leaves the player at -1400, while global
        // karma stops at 1000 and then -1000.
        EcoState.addKarma(id, 1100);
        assertEquals(1000, EcoState.globalKarma);
        assertEquals(1100, EcoState.getKarma(id));
        EcoState.addKarma(id, -2500);
        assertEquals(-1000, EcoState.globalKarma);
        assertEquals(-1400, EcoState.getKarma(id));
    }

    static long time() {
        String out = run("status");
        // Parses the number after the last "time " in the status output.
        return Long.parseLong(out.substring(out.lastIndexOf("time ") + 5).trim());
    }
}
