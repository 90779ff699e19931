/*
 * Runs the stub console server end to end: each test feeds scripted console lines through
 * System.in, captures System.out, and matches the printed text. Every run first joins Steve with
 * no permissions and Alex with zfreeze.freeze, then Server.main loads the plugin named in
 * plugin.yml and handles the lines until input ends.
 */
package de.eldetra;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class zFreezeMainTest {
	Path file = Path.of("plugins/zFreeze/configMessages.yml");

	@Before
	public void removeFile() throws Exception {
		// The plugin writes this file again on each run, so deleting it keeps the edit made in
		// messagesFile out of the other tests.
		Files.deleteIfExists(file);
	}

	String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(("join Steve\njoin Alex zfreeze.freeze\n" + lines).getBytes()));
		System.setOut(new PrintStream(printed));
		Server.main(null);
		System.setOut(out);
		return printed.toString();
	}

	@Test
	public void freezing() throws Exception {
		// The lowercase "steve" still finds the player because Server.getPlayer lowercases names;
		// the second freeze toggles him free, so only the second move goes through.
		String out = run("Alex freeze steve\nmove Steve 3 64 1\nAlex freeze Steve\nmove Steve 3 64 1\n");
		assertTrue(out.matches("(?s)\\[Alex].*Has been frozen\n.*don't move.*SLOW for 100 ticks, amplifier 3\n.*BLINDNESS for 100 ticks, amplifier 3\nSteve stands at 0.0 0.0 0.0\n\\[Alex].*unfrozen!\nSteve stands at 3.0 64.0 1.0\n"));
	}

	@Test
	public void refusals() throws Exception {
		String out = run("Steve freeze Alex\nAlex freeze\nAlex freeze Bob\n");
		assertTrue(out.matches("(?s)\\[Steve].*No Permission\n\\[Alex].*specify player!\n\\[Alex].*Bob.*don't is online!\n"));
	}

	@Test
	public void messagesFile() throws Exception {
		run("");
		Files.writeString(file, Files.readString(file).replace("don''t move", "stand still"));
		assertTrue(run("Alex freeze Steve\nmove Steve 1 1 1\n").contains("stand still"));
	}
}
