/*
 * Checks that the mod loads and that its common TOML config is written, read and corrected on
 * disk. Tests edit config/ecobalance-common.toml directly and then call loadConfigs on the shared
 * server so the new values take effect. The edit test deletes and reloads the file at the end so
 * that later tests run on defaults again.
 */
package com.ellarex.ecobalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ModLoadTest extends HostTest {
    private static final Path FILE = Path.of("config", "ecobalance-common.toml");

    @Test
    void modIsFoundThroughModsTomlAndItsHandlersAnswer() {
        assertTrue(run("join Lia\n/ecobalance lang en").contains("[Lia] Language set to: English"));
    }

    @Test
    void missingConfigIsWrittenWithAllTenKeys() throws Exception {
        Files.deleteIfExists(FILE);
        server.loadConfigs();
        String toml = Files.readString(FILE);
        assertTrue(toml.startsWith("[\"Configurações do EcoBalance\"]"), toml);
        // Each key line holds " = ", so ten such lines means ten keys.
        assertEquals(10, toml.lines().filter(line -> line.contains(" = ")).count(), toml);
    }

    @Test
    void editedValueIsHonouredAndBadValuesFallBackToDefaults() throws Exception {
        try {
            edit("logsToBreak = 20", "logsToBreak = 3");
            String out = run("join Lenhador\n" + repeat(3, i -> "place oak_log " + i + " 64 -30\nbreak " + i + " 64 -30"));
            // With logsToBreak lowered from 20 to 3, cutting three logs must give exactly one
            // trembling message.
            assertEquals(1, count(out, "[Lenhador] *My hands are trembling"), out);
            edit("logsToBreak = 3", "logsToBreak = 5000");
            edit("darknessSeconds = 60", "darknessSeconds = 60.5");
            String toml = Files.readString(FILE);
            // 5000 is out of range and 60.5 is not a whole number, so loading must rewrite them to
            // the defaults 20 and 60.
            assertTrue(toml.contains("logsToBreak = 20") && toml.contains("darknessSeconds = 60\n"), toml);
        } finally {
            Files.deleteIfExists(FILE);
            server.loadConfigs();
        }
    }

    private static void edit(String from, String to) throws Exception {
        Files.writeString(FILE, Files.readString(FILE).replace(from, to));
        server.loadConfigs();
    }
}
