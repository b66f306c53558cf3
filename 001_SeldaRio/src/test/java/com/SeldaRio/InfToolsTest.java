/*
 * Drives the stub server through console lines and compares the printed durabilities: Bob's item
 * 278 stays at 0 while he holds the donator permission, but Ann's 278, Bob's 267 and his enchanted
 * 278 each reach 1.
 */
package com.SeldaRio;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.junit.Test;

public class InfToolsTest {

	@Test
	public void onlyDonatorsPlainDiamondToolsDontWear() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			new Server().run(new String[] {"target/classes"}, new BufferedReader(new StringReader(
					"join Bob\nperm Bob seldario.donator\ngive Bob 278\nbreak Bob\nbreak Bob\n"
					+ "join Ann\ngive Ann 278\nbreak Ann\n"
					+ "give Bob 267\nbreak Bob\n"
					+ "give Bob 278 DIG_SPEED DURABILITY\nbreak Bob\n")));
		} finally {
			// Restored in finally, so a failing run does not leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		assertEquals(String.format("Bob: durability 0%nBob: durability 0%nAnn: durability 1%n"
				+ "Bob: durability 1%nBob: durability 1%n"), buffer.toString());
	}

}
