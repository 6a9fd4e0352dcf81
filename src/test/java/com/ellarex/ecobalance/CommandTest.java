/*
 * Checks the /ecobalance hardcore and lang subcommands through the shared server of HostTest,
 * reading the player's replies and the hardcore flag in EcoState. The hardcore subcommand needs a
 * player who joined with op; lang works for any player.
 */
package com.ellarex.ecobalance;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandTest extends HostTest {
    @Test
    void opSwitchesHardcoreOnAndOff() {
        assertTrue(run("join Op op\n/ecobalance hardcore true").contains("[Op] EcoBalance Hardcore: ACTIVATED"));
        assertTrue(EcoState.isHardcore);
        // No join line here: the Op player from the previous script is still online.
        assertTrue(run("/ecobalance hardcore false").contains("[Op] EcoBalance Hardcore: DEACTIVATED"));
        assertFalse(EcoState.isHardcore);
    }

    @Test
    void langPtMakesLaterMessagesPortuguese() {
        String out = run("join Ana\n/ecobalance lang pt\n" + repeat(5, i -> "place oak_sapling " + i + " 64 -40"));
        assertTrue(out.contains("[Ana] *Sinto a vida retornando... a natureza agradece meu gesto.* (GREEN)"), out);
    }

    @Test
    void refusedOrBadHardcoreLeavesTheFlag() {
        assertTrue(run("join Guest\n/ecobalance hardcore true").startsWith("error:"));
        // maybe is neither true nor false, so parsing fails even for an op.
        assertTrue(run("join Op op\n/ecobalance hardcore maybe").startsWith("error:"));
        assertFalse(EcoState.isHardcore);
    }

    @Test
    void langTakesPtOrBrInAnyCaseElseEnglish() {
        assertTrue(run("join Bia\n/ecobalance lang BR").contains("[Bia] Idioma alterado para: Português"));
        // An unknown code falls back to English.
        assertTrue(run("/ecobalance lang xx").contains("[Bia] Language set to: English"));
    }
}
