package com.ellarex.ecobalance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.IntFunction;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/** The mod is constructed once per JVM, so every test types into one started stand-in server. */
abstract class HostTest {
    static StandInServer server;

    @BeforeEach
    void startOnceAndResetState() throws Exception {
        if (server == null) server = StandInServer.start();
        EcoState.globalKarma = 0;
        EcoState.playerKarma.clear();
        EcoState.isHardcore = false;
    }

    /** Types the lines of the script and returns what the server printed. */
    static String run(String script) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            script.lines().forEach(server::line);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    static String repeat(int n, IntFunction<String> line) {
        return IntStream.range(0, n).mapToObj(i -> line.apply(i) + "\n").collect(Collectors.joining());
    }

    static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }
}
