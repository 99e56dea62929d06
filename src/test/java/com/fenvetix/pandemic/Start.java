package com.fenvetix.pandemic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: README's start command runs this with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start()
	{
		Player player = new Player();
		System.out.println(player.scene());
		player.play(2.5);
		System.out.println(player.scene());
	}
}
