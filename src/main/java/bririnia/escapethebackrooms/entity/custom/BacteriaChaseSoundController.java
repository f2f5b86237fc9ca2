/*
 * Keeps a chase track playing for one BacteriaEntity. startChaseSounds clears the countdown and
 * plays a first sound. Each tick counts chaseSoundTicks down, and once it reaches 0, playNext
 * randomly picks one of the two ModSounds tracks, plays it at the owner's position and reloads the
 * countdown with that track's length. stopChaseSounds zeroes the countdown and clears
 * currentSound, so a later tick starts a new track rather than leaving it silent.
 */
package bririnia.escapethebackrooms.entity.custom;

import net.minecraft.class_3218;
import net.minecraft.class_3414;

import bririnia.escapethebackrooms.Sound.ModSounds;

public class BacteriaChaseSoundController {
    /**
     * Track lengths in ticks: 30 * 60 = 1800 and 18 * 60 = 1080. Only the one matching the chosen
     * sound is loaded into chaseSoundTicks.
     */
    private static final int CHASE1_TICKS = 30 * 60;
    private static final int CHASE2_TICKS = 18 * 60;

    private final BacteriaEntity owner;
    private int chaseSoundTicks = 0;
    private int currentSound = -1; // 0 for chase1, 1 for chase2

    public BacteriaChaseSoundController(BacteriaEntity owner) {
        this.owner = owner;
    }

    public void startChaseSounds() {
        chaseSoundTicks = 0;
        currentSound = -1;
        playNext();
    }

    public void tick() {
        if (!(owner.method_37908() instanceof class_3218)) return;
        if (chaseSoundTicks > 0) {
            chaseSoundTicks--;
        } else {
            playNext();
        }
    }

    private void playNext() {
        if (!(owner.method_37908() instanceof class_3218 world)) return;
        // Randomly pick which sound to play
        boolean pickFirst = world.method_8409().method_43056();
        currentSound = pickFirst ? 0 : 1;
        class_3414 evt = pickFirst ? ModSounds.CHASE1 : ModSounds.CHASE2;
        int duration = pickFirst ? CHASE1_TICKS : CHASE2_TICKS;
        world.method_43128(null, owner.method_23317(), owner.method_23318(), owner.method_23321(),
                evt, owner.method_5634(), 1.0f, 1.0f);
        chaseSoundTicks = duration;
    }

    public void stopChaseSounds() {
        chaseSoundTicks = 0;
        currentSound = -1;
    }
}
