/*
 * Server-side behaviour for a hostile mob that acts only in the backrooms level_0 dimension.
 * wakeAndTarget places it near a player. It then stalks that player from the flank while unseen,
 * switches to a chase once the player sees it, and removes itself when the target is lost, unseen
 * for too long, or out of sight. Each server tick, method_5773 first runs the touch check. That
 * check sends a jumpscare to a touching player and then either hands the target to the nearest
 * other player within 15 blocks or despawns. Afterwards method_5773 dispatches on phase. The
 * phase, targetUuid and the tick counters are shared between these handlers. The synced CHASING
 * flag is the only state the animation side reads. findSpawnPosOutOfSight is a static helper that
 * can pick a placement spot behind the player's view.
 */
package bririnia.escapethebackrooms.entity.custom;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7094;
import net.minecraft.class_7924;

import bririnia.escapethebackrooms.Network.JumpscareNetworking;
import bririnia.escapethebackrooms.Sound.ModSounds;

public class BacteriaEntity extends class_1588 {
    // ===================================================================================
    // ANIMATION & VISUALS - handles entity animations and appearance
    // ===================================================================================
    public final class_7094 idleAnimationState = new class_7094();
    public final class_7094 runAnimationState = new class_7094();
    private int idleAnimationTimeout = 0;
    /**
     * Synced chase flag. It is written on the server by wakeAndTarget, startChase and the retarget
     * paths, and read where method_8608 is true to choose between the run and idle animations.
     */
    private static final class_2940<Boolean> CHASING = class_2945.method_12791(BacteriaEntity.class, class_2943.field_13323);
    /**
     * Compared with the world's key in isInLevel0. In any other dimension, the entity removes
     * itself on its next tick.
     */
    public static final class_5321<class_1937> LEVEL_0 =
            class_5321.method_29179(
                    class_7924.field_41223,
                    class_2960.method_60655("backrooms", "level_0") // level 0 dimension id
            );

    // ===================================================================================
    // PHASES (STATES) - controls behavior based on distance and LOS
    // ===================================================================================
    private enum Phase {DORMANT, STALKING, CHASING}
    /**
     * Starts DORMANT, so an entity that never goes through wakeAndTarget is removed by
     * tickDormantSafety, unless the touch check already moved it to CHASING in that tick.
     */
    private Phase phase = Phase.DORMANT;
    // ===================================================================================
    // TARGETING & TIMING - tracks what player we're following and timers
    // ===================================================================================
    private UUID targetUuid = null;
    /**
     * Consecutive chase ticks without mutual line of sight. Any tick with sight resets it to 0.
     */
    private int losLostTicks = 0;
    /**
     * Counts stalking ticks and is reset only by wakeAndTarget. At 2400 stalking ticks the entity
     * despawns.
     */
    private int unseenSinceSpawnTicks = 0;
    // ===================================================================================
    // TUNING CONSTANTS - all the movement and behavior values
    // ===================================================================================
    private static final int LOS_BREAK_TIME = 60;            // after this long out of LoS -> despawn
    private static final int UNNOTICED_TIME = 20 * 120;      // 2 min unseen -> despawn
    private static final double TRIGGER_RADIUS_H = 1.2;      // horizontal jumpscare reach
    private static final double TRIGGER_RADIUS_Y = 1.8;      // vertical jumpscare reach

    private static final double SEARCH_RANGE = 3.5;          // player search box for the touch check
    private static final double STOP_AT_DIST = 4.0;
    private static final float  MAX_YAW_CHANGE_PER_TICK = 4.0f;    // smooth turning
    private static final double CHASE_FOV_DEG = 45.0;              // 90° FOV for chase start
    /**
     * Distance in blocks from the player's look ray within which playerSeesEntityWide still counts
     * the entity as seen when it lies outside the 45° cone.
     */
    private static final double CHASE_AIM_RADIUS = 1.6;          // forgiving line-of-sight radius
    /**
     * Used squared (10 * 10 = 100) for the nearest-player retarget in both stalking and chasing.
     */
    private static final double NEARBY_CHASE_RADIUS = 10.0;
    // Outrun / stuck behavior
    private static final int OUTRUN_TIME = 20 * 20;   // ~20s
    private static final double OUTRUN_DIST = 1.0;    // distance to target beyond which it counts as outrunning

    /**
     * Refreshed every server tick from the field_23719 attribute's base value, floored at 0.01,
     * before the phase handlers run.
     */
    private double baseSpeed = 0.20;   // from attributes at runtime
    private double chaseSpeed = 0.25;  // slightly faster than base
    /**
     * Shared by both ambush routines, so the countdown left by the spawn ambush carries over into
     * the light ambush.
     */
    private int ambushRecalcTicks = 0;
    /**
     * Multiplies every lateral offset. A recalculation flips it with a 25% chance in the spawn
     * ambush and a 20% chance in the light ambush.
     */
    private int flankSign = 1; // +1 or -1 to flip sides occasionally
    /**
     * Set to 120 by wakeAndTarget and decremented once per stalking tick while it is positive.
     * During that time the aggressive spawn ambush is used.
     */
    private int spawnAmbushTicks = 0;
    private int outrunTicks = 0;
    /**
     * Set to 60 after a scare. While it is positive, the touch check is skipped and tickChasing
     * does not switch to a closer player, so a handoff's target is kept.
     */
    private int jumpscareCooldown = 0;

    // ===================================================================================
    // CONSTRUCTOR - basic entity setup
    // ===================================================================================
    public BacteriaEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    // ===================================================================================
    // SPAWN SYSTEM - handles initial spawn and targeting
    // ===================================================================================
    public void wakeAndTarget(class_1657 pick, class_2338 spawn) {
        // Moves to the centre of the spawn block's column (x + 0.5, z + 0.5) at its y, passing the
        // current method_36454 and method_36455 values through unchanged.
        method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, method_36454(), method_36455());
        method_5648(false);
        method_5875(false);

        this.targetUuid = pick.method_5667();
        // Resets all stalking state so the entity starts fresh: phase, both sight timers, the
        // chase flag and the move speed.
        this.phase = Phase.STALKING;
        this.losLostTicks = 0;
        this.unseenSinceSpawnTicks = 0;
        this.field_6011.method_12778(CHASING, false);
        setMoveSpeed(baseSpeed);
        // The first 120 stalking ticks use the aggressive spawn ambush before tickStalking falls
        // back to the light ambush.
        this.spawnAmbushTicks = 120;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Registers CHASING with default false next to the superclass entries, so field_6011 can
        // set and read it later.
        builder.method_56912(CHASING, false);
    }

    public static class_5132.class_5133 createAttributes() {
        // Sets field_23716 to 18.0, field_23719 to 0.20 and field_23717 to 32.0. field_23719 is
        // the attribute read back as baseSpeed and written by setMoveSpeed.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 18.0)
                .method_26868(class_5134.field_23719, 0.20)
                .method_26868(class_5134.field_23717, 32.0);
    }

    // ===================================================================================
    // ENTITY BEHAVIOR - basic entity settings and interactions
    // ===================================================================================
    @Override
    public boolean method_5732() { return false; }
    /**
     * Fixed answers: method_5679 is true for every source, method_5643 is false for every source
     * and amount, and method_6005 ignores its strength and direction.
     */
    @Override
    public boolean method_5679(class_1282 source) { return true; }
    @Override
    public boolean method_5643(class_1282 source, float amount) { return false; }
    @Override
    public void method_6005(double strength, double x, double z) { }

    // ===================================================================================
    // ANIMATION CONTROL - handles idle and running animations
    // ===================================================================================
    private void setupIdleAnimation() {
        // Restarts the idle animation once every 41 calls. At 0 it restarts and loads 40, then
        // counts 40 down to 1 on the following calls before the next restart.
        if (idleAnimationTimeout <= 0) {
            idleAnimationTimeout = 40;
            this.idleAnimationState.method_41322(this.field_6012);
        } else {
            --idleAnimationTimeout;
        }
    }

    private void setChasingVisuals(boolean chasing) {
        if (chasing) {
            // Starts the run animation only if it is not already running, so calling this every
            // tick does not reset its progress.
            if (!this.runAnimationState.method_41327()) this.runAnimationState.method_41322(this.field_6012);
            this.idleAnimationState.method_41325();
        } else {
            this.runAnimationState.method_41325();
            if (!this.idleAnimationState.method_41327()) this.idleAnimationState.method_41322(this.field_6012);
        }
    }


    // ===================================================================================
    // MAIN TICK LOOP - runs every game tick
    // ===================================================================================
    @Override
    public void method_5773() {
        super.method_5773();
        // Where method_8608 is true, only the animations run, driven by the synced CHASING flag.
        // setupIdleAnimation goes first so that, while chasing, an idle restart in the same tick
        // is stopped again by setChasingVisuals.
        if (this.method_37908().method_8608()) { setupIdleAnimation(); setChasingVisuals(this.field_6011.method_12789(CHASING)); return; }
        class_3218 world = (class_3218) this.method_37908();
        // Only run logic inside backrooms level_0
        if (!isInLevel0(world)) { this.method_31472(); return; }

        // Runs before the phase handler. No handler runs this tick if the touch check despawned
        // it; a handoff to CHASING is handled by tickChasing in the same tick.
        if (jumpscareCooldown > 0) jumpscareCooldown--;
        else maybeJumpscareOnTouch(world);
        if (this.method_31481()) return;

        class_1324 inst = this.method_5996(class_5134.field_23719);
        if (inst != null) {
            // Reads back the attribute's current base value so baseSpeed follows whatever
            // setMoveSpeed or anything else last wrote. The 0.01 floor keeps it above zero.
            baseSpeed = Math.max(0.01, inst.method_6201());
        }

        switch (phase) {
            case DORMANT -> tickDormantSafety(world);
            case STALKING -> tickStalking(world);
            case CHASING -> tickChasing(world);
        }
    }

    // ===================================================================================
    // PHASE LOGIC - different behaviors for each state
    // ===================================================================================
    private void maybeJumpscareOnTouch(class_3218 world) {
        // Handoff range is compared squared (225). bestD2 starts at 226, so the first candidate
        // within range is always taken.
        final double HANDOFF_RADIUS = 15.0; // how far to search for a new target
        final double HANDOFF_R2 = HANDOFF_RADIUS * HANDOFF_RADIUS;
        // Trigger box: the entity's box grown by 1.2 horizontally and by 0.9 (half of
        // TRIGGER_RADIUS_Y) vertically. swept combines it with a copy offset by method_18798, so a
        // player in either box counts as touched.
        class_238 base = this.method_5829()
                .method_1009(TRIGGER_RADIUS_H, TRIGGER_RADIUS_Y * 0.5, TRIGGER_RADIUS_H);
        class_238 swept = base.method_991(base.method_997(this.method_18798()));
        // Only players passing the method_5805 / method_7325 filter within 3.5 of the entity's box
        // are examined. An empty list ends the check.
        List<class_1657> nearby = world.method_8390(
                class_1657.class,
                this.method_5829().method_1014(SEARCH_RANGE),
                p -> p.method_5805() && !p.method_7325()
        );
        if (nearby.isEmpty()) return;

        for (class_1657 p : nearby) {
            // Vertical gap between the two mid-heights (y + height / 2). For example, entity mid
            // at 65.0 and player at y 64 with height 1.8 gives a mid of 64.9 and a dy of 0.1, so
            // the player is kept. More than 1.8 skips the player.
            double dy = Math.abs((p.method_23318() + p.method_17682() * 0.5) - (this.method_23318() + this.method_17682() * 0.5));
            if (dy > TRIGGER_RADIUS_Y) continue;

            boolean intersects = p.method_5829().method_994(swept);
            // Fallback when the boxes miss: squared distance within 1.2² = 1.44.
            boolean radial = !intersects && this.method_5858(p) <= (TRIGGER_RADIUS_H * TRIGGER_RADIUS_H);

            // Only a class_3222 can be sent the scare. Any other class_1657 that touches is passed
            // over and the loop continues.
            if ((intersects || radial) && p instanceof class_3222 sp) {
                // 1) Send scare to this player
                class_2960 png = class_2960.method_60655("escapethebackrooms", "textures/jumpscare/jumpscare.png");
                int duration = 35;
                boolean fade = true;
                class_2960 sound = ModSounds.JUMPSCARE.method_14833();
                JumpscareNetworking.trigger(sp, png, duration, fade, sound);

                // 2) Try to retarget to another nearby player
                class_1657 next = null;
                double bestD2 = HANDOFF_R2 + 1.0;
                // Searches all of the world's class_3222 players except the scared one. Because
                // the comparison is strict, the first of two equally close candidates is kept.
                for (class_3222 cand : world.method_18766(p2 -> p2.method_5805() && !p2.method_7325() && p2 != sp)) {
                    double d2 = this.method_5858(cand);
                    if (d2 <= HANDOFF_R2 && d2 < bestD2) {
                        next = cand;
                        bestD2 = d2;
                    }
                }

                // A handoff goes straight to CHASING even from stalking. Unlike startChase, it
                // plays no chase sound.
                if (next != null) {
                    // Transfer target and reset timers
                    this.targetUuid = next.method_5667();
                    this.phase = Phase.CHASING;       // keep chasing aggressively
                    this.losLostTicks = 0;
                    this.outrunTicks = 0;
                    this.field_6011.method_12778(CHASING, true);
                    setMoveSpeed(chaseSpeed);           // ensure speed is set for chase

                    // Give it a nudge toward the new target so it doesn't hesitate
                    this.method_5942().method_6337(next.method_23317(), this.method_23318(), next.method_23321(), 1.4);
                } else {
                    // No valid target within handoff radius: despawn
                    this.method_31472();
                }

                // Prevent repeated scares
                jumpscareCooldown = 60; // ~3 seconds cooldown
                // Only the first touching class_3222 is scared per check. The cooldown is set even
                // when the entity has just despawned.
                return;
            }
        }
    }

    private void tickStalking(class_3218 world) {
        class_1657 target = getTargetPlayer(world);
        // No player for targetUuid, or one that fails the method_5805 / method_7325 checks or is
        // in another world, ends the entity.
        if (target == null || !target.method_5805() || target.method_7325() || target.method_37908() != world) {
            this.method_31472();
            return;
        }


        // Retarget to the nearest player within 10 blocks
        class_1657 close = findNearestPlayerWithin(world, NEARBY_CHASE_RADIUS * NEARBY_CHASE_RADIUS);
        // Only targetUuid changes. This tick's sight check and ambush still use the old target,
        // and the new one takes over on the next tick.
        if (close != null && !close.method_5667().equals(targetUuid)) {
            this.targetUuid = close.method_5667();
        }

        // Apart from despawning and the touch handoff, being seen is the only way out of stalking.
        // tickChasing takes over from the next tick.
        if (playerSeesEntityWide(target)) { startChase(); return; }

        // The speed factor 1.05 is passed to method_6337 in both ambush routines.
        if (this.spawnAmbushTicks > 0) {
            pursueSpawnAmbushWhileUnseen(world, target, 1.05);
            this.spawnAmbushTicks--;
        } else {
            pursueAmbushWhileUnseen(world, target, 1.05);
        }

        // Only reached on ticks the player did not see the entity, since being seen returned
        // above.
        unseenSinceSpawnTicks++;
        if (unseenSinceSpawnTicks >= UNNOTICED_TIME) {
            this.method_31472();
        }
    }

    private void tickChasing(class_3218 world) {
        class_1657 target = getTargetPlayer(world);
        if (target == null || !target.method_5805() || target.method_7325() || target.method_37908() != world) {
            this.method_31472();
            return;
        }


        // Switch immediately if someone is very close, except while the jumpscare cooldown keeps
        // a handoff's target
        class_1657 close = findNearestPlayerWithin(world, NEARBY_CHASE_RADIUS * NEARBY_CHASE_RADIUS);
        // Only the stored target changes. The rest of this tick still paths to, faces and measures
        // the previous target.
        if (jumpscareCooldown == 0 && close != null && !close.method_5667().equals(targetUuid)) {
            this.targetUuid = close.method_5667();
            this.losLostTicks = 0;
            this.outrunTicks = 0; // reset escape tracking on reacquire
            this.field_6011.method_12778(CHASING, true);
        }

        // Engage pathing/sprint
        this.method_5942().method_6337(target.method_23317(), this.method_23318(), target.method_23321(), 1.4);

        // Smooth face while chasing
        class_243 facePoint = new class_243(target.method_23317(), this.method_23318(), target.method_23321());
        smoothFace(facePoint, MAX_YAW_CHANGE_PER_TICK);

        // LoS bookkeeping (checked in both directions)
        boolean hasLoS = this.method_6057(target) && target.method_6057(this);
        if (hasLoS) {
            this.losLostTicks = 0;
        } else {
            if (++this.losLostTicks >= LOS_BREAK_TIME) {
                this.method_31472();
                return;
            }
        }

        // Outrun/stuck detection
        double dist = this.method_5739(target);
        if (dist > OUTRUN_DIST) {
            if (++outrunTicks >= OUTRUN_TIME) {
                this.method_31472();
                return;
            }
        } else {
            outrunTicks = 0;
        }
    }

    // ===================================================================================
    // HELPER METHODS - utility functions for various tasks
    // ===================================================================================

    private void startChase() {
        // Entry from stalking. It zeroes the chase counters that tickChasing reads, raises the
        // synced flag and writes chaseSpeed into the speed attribute.
        this.phase = Phase.CHASING;
        this.losLostTicks = 0;
        this.outrunTicks = 0; // reset escape tracking
        this.field_6011.method_12778(CHASING, true);
        setMoveSpeed(chaseSpeed);
        playChaseSound();
    }

    private boolean isInLevel0(class_3218 world) {
        return world.method_27983().equals(LEVEL_0);
    }

    /**
     * Writes the attribute's base value, which method_5773 reads back into baseSpeed on the next
     * tick. Without the attribute it does nothing.
     */
    private void setMoveSpeed(double speed) {
        class_1324 inst = this.method_5996(class_5134.field_23719);
        if (inst != null) inst.method_6192(speed);
    }

    private void playChaseSound() {
        class_3414 evt = class_3417.field_14727;
        // Plays class_3417.field_14727 at the entity with volume 1 and pitch 1.
        if (evt != null) this.method_5783(evt, 1.0f, 1.0f);
    }

    private class_1657 getTargetPlayer(class_3218 world) {
        if (targetUuid == null) return null;
        // The lookup goes through method_8503().method_3760(). The callers still compare the
        // player's world with this one, so a player found elsewhere despawns the entity.
        return world.method_8503().method_3760().method_14602(targetUuid);
    }

    // Nearest player within radius^2
    private class_1657 findNearestPlayerWithin(class_3218 world, double radiusSq) {
        // best starts at radiusSq and shrinks to each match. With <=, a player exactly on the
        // radius counts and the later of two equal players wins. For example, radiusSq 100 with
        // players at 64 and 36 returns the one at 36. If none is in range, the result is null.
        class_1657 closest = null;
        double best = radiusSq;
        for (class_3222 p : world.method_18766(p -> !p.method_7325() && p.method_5805())) {
            double d2 = this.method_5858(p);
            if (d2 <= best) { best = d2; closest = p; }
        }
        return closest;
    }

    // ---------- Aggressive ambush right after spawn: run ahead + big flank ----------
    private void pursueSpawnAmbushWhileUnseen(class_3218 world, class_1657 target, double speed) {
        // Picks a new waypoint only every 6 to 10 ticks (6 + method_43048(5)). On the ticks in
        // between, it just turns toward the player and leaves the current path running.
        if (ambushRecalcTicks-- <= 0) {
            ambushRecalcTicks = 6 + world.method_8409().method_43048(5);

            class_243 look = target.method_5828(1.0f).method_1029();
            double dist = Math.max(1.0, this.method_5739(target));
            double playerSpeed = target.method_18798().method_37267();

            // Player speed per tick times 20 gives a lead clamped to 2..8. aheadDist = 0.9 * dist
            // + lead, clamped to 10..22. For example, dist 12 and speed 0.2 give a lead of 4 and a
            // point 10.8 + 4 = 14.8 blocks in front of the player.
            double prediction = class_3532.method_15350(playerSpeed * 20.0, 2.0, 8.0);
            double aheadDist  = class_3532.method_15350(dist * 0.9 + prediction, 10.0, 22.0);

            // Occasionally flip sides
            if (world.method_8409().method_43057() < 0.25f) flankSign *= -1;

            // bigger random lateral offset: 4..7 blocks
            double flankOffset = 4.0 + world.method_8409().method_43058() * 3.0;
            // (-z, 0, x) of the look vector is horizontal and at right angles to it, and flankSign
            // picks the side. For example, look (0, 0, 1) gives perp (-1, 0, 0).
            class_243 perp = new class_243(-look.field_1350, 0.0, look.field_1352).method_1029();

            class_243 candidate = target.method_19538()
                    .method_1019(look.method_1021(aheadDist))
                    .method_1019(perp.method_1021(flankSign * flankOffset));
            // Keeps x and z but uses the entity's own y, the only height findGroundNear searches.
            candidate = new class_243(candidate.field_1352, this.method_23318(), candidate.field_1350);

            // If candidate is too "frontal" to the player's view, shove it further sideways
            if (isInPlayerFovAngle(target, candidate, 25.0)) {
                // Rebuilt on the opposite side (-flankSign), 3 blocks further out than the first
                // offset.
                candidate = target.method_19538()
                        .method_1019(look.method_1021(aheadDist))
                        .method_1019(perp.method_1021(-flankSign * (flankOffset + 3.0)));
                candidate = new class_243(candidate.field_1352, this.method_23318(), candidate.field_1350);
            }

            // Ensure it's ahead, not on the player's bodyline
            if (distanceFromLineXZ(target.method_19538(), look, candidate) < 2.5) {
                candidate = candidate.method_1019(perp.method_1021(flankSign * 2.0));
            }

            // Snaps to a standable block within 4. If one is found, the entity paths there and
            // faces it for this recalculation.
            class_2338 ground = findGroundNear(world, candidate, 4);
            if (ground != null) {
                class_243 go = new class_243(ground.method_10263() + 0.5, this.method_23318(), ground.method_10260() + 0.5);
                this.method_5942().method_6337(go.field_1352, go.field_1351, go.field_1350, speed);
                smoothFace(go, MAX_YAW_CHANGE_PER_TICK);
                return;
            }

            // Fallback near-ambush point (orbit-ish near the player)
            class_243 orbit = target.method_19538().method_1019(perp.method_1021(flankSign * 4.0)).method_1019(look.method_1021(3.0));
            orbit = new class_243(orbit.field_1352, this.method_23318(), orbit.field_1350);
            this.method_5942().method_6337(orbit.field_1352, orbit.field_1351, orbit.field_1350, speed);
            smoothFace(orbit, MAX_YAW_CHANGE_PER_TICK);
        } else {
            class_243 face = new class_243(target.method_23317(), this.method_23318(), target.method_23321());
            smoothFace(face, MAX_YAW_CHANGE_PER_TICK);
        }
    }

    // ---------- Light ambush (post-initial engage): same idea, FOV-aware only slightly ----------
    private void pursueAmbushWhileUnseen(class_3218 world, class_1657 target, double speed) {
        if (ambushRecalcTicks-- <= 0) {
            // Same waypoint scheme as the spawn ambush with milder numbers: a new point every 10
            // to 15 ticks, no speed lead, a 20% flip chance, a 3..6 offset, a 30° cone with a 2.5
            // extra shove, a 2.0 line margin, and a fallback point 2 ahead.
            ambushRecalcTicks = 10 + world.method_8409().method_43048(6);

            class_243 look = target.method_5828(1.0f).method_1029();
            double dist = Math.max(1.0, this.method_5739(target));
            // 0.8 * dist clamped to 8..16. For example, dist 15 gives 12 blocks ahead, while dist
            // 5 gives 4, raised to 8.
            double aheadDist = class_3532.method_15350(dist * 0.8, 8.0, 16.0);

            if (world.method_8409().method_43057() < 0.20f) flankSign *= -1;

            double flankOffset = 3.0 + world.method_8409().method_43058() * 3.0;
            class_243 perp = new class_243(-look.field_1350, 0.0, look.field_1352).method_1029();

            class_243 candidate = target.method_19538()
                    .method_1019(look.method_1021(aheadDist))
                    .method_1019(perp.method_1021(flankSign * flankOffset));
            candidate = new class_243(candidate.field_1352, this.method_23318(), candidate.field_1350);

            // soft FOV avoid: shove a bit more if in 30° cone
            if (isInPlayerFovAngle(target, candidate, 30.0)) {
                candidate = target.method_19538()
                        .method_1019(look.method_1021(aheadDist))
                        .method_1019(perp.method_1021(-flankSign * (flankOffset + 2.5)));
                candidate = new class_243(candidate.field_1352, this.method_23318(), candidate.field_1350);
            }

            if (distanceFromLineXZ(target.method_19538(), look, candidate) < 2.0) {
                candidate = candidate.method_1019(perp.method_1021(flankSign * 2.0));
            }

            class_2338 ground = findGroundNear(world, candidate, 4);
            if (ground != null) {
                class_243 go = new class_243(ground.method_10263() + 0.5, this.method_23318(), ground.method_10260() + 0.5);
                this.method_5942().method_6337(go.field_1352, go.field_1351, go.field_1350, speed);
                smoothFace(go, MAX_YAW_CHANGE_PER_TICK);
                return;
            }

            class_243 orbit = target.method_19538().method_1019(perp.method_1021(flankSign * 4.0)).method_1019(look.method_1021(2.0));
            orbit = new class_243(orbit.field_1352, this.method_23318(), orbit.field_1350);
            this.method_5942().method_6337(orbit.field_1352, orbit.field_1351, orbit.field_1350, speed);
            smoothFace(orbit, MAX_YAW_CHANGE_PER_TICK);
        } else {
            class_243 face = new class_243(target.method_23317(), this.method_23318(), target.method_23321());
            smoothFace(face, MAX_YAW_CHANGE_PER_TICK);
        }
    }

    private boolean isInPlayerFov(class_1657 player, class_243 point) {
        return isInPlayerFovAngle(player, point, 30.0);
    }

    /**
     * fovDeg is a half-angle measured from the player's eye. With 25, cos ≈ 0.906, so points up to
     * 25° off the look direction on either side count.
     */
    private boolean isInPlayerFovAngle(class_1657 player, class_243 point, double fovDeg) {
        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1.0f).method_1029();
        class_243 toP = point.method_1020(eye).method_1029();
        double dot = look.method_1026(toP);
        return dot > Math.cos(Math.toRadians(fovDeg));
    }

    /**
     * Flattens all three vectors to y = 0, projects point onto the infinite line through origin
     * along dir, and returns the horizontal distance to that projection. For example, origin (0,
     * 0), dir (0, 1) and point (3, 5) project to (0, 5), giving a distance of 3.
     */
    private double distanceFromLineXZ(class_243 lineOrigin, class_243 lineDir, class_243 point) {
        class_243 origin = new class_243(lineOrigin.field_1352, 0.0, lineOrigin.field_1350);
        class_243 dir    = new class_243(lineDir.field_1352, 0.0, lineDir.field_1350).method_1029();
        class_243 pt     = new class_243(point.field_1352, 0.0, point.field_1350);
        class_243 offset = pt.method_1020(origin);
        double t = offset.method_1026(dir);
        class_243 proj = origin.method_1019(dir.method_1021(t));
        return proj.method_1022(pt);
    }

    /**
     * Tests the centre column first, then square rings of radius 1..radius. Each ring checks its
     * top and bottom rows in full, then its side columns without the corners, so every cell of the
     * (2 * radius + 1)² square is tested once at the entity's floored y. Radius 4 gives 81 cells.
     * It returns the first walkable position, or null if none is found.
     */
    private class_2338 findGroundNear(class_3218 world, class_243 around, int radius) {
        int y = class_3532.method_15357(this.method_23318());
        int cx = class_3532.method_15357(around.field_1352);
        int cz = class_3532.method_15357(around.field_1350);
        class_2338.class_2339 cursor = new class_2338.class_2339();

        cursor.method_10103(cx, y, cz);
        if (isWalkable(world, cursor)) return cursor.method_10062();

        for (int r = 1; r <= radius; r++) {
            for (int x = cx - r; x <= cx + r; x++) {
                cursor.method_10103(x, y, cz - r);
                if (isWalkable(world, cursor)) return cursor.method_10062();
                cursor.method_10103(x, y, cz + r);
                if (isWalkable(world, cursor)) return cursor.method_10062();
            }
            for (int z = cz - r + 1; z <= cz + r - 1; z++) {
                cursor.method_10103(cx - r, y, z);
                if (isWalkable(world, cursor)) return cursor.method_10062();
                cursor.method_10103(cx + r, y, z);
                if (isWalkable(world, cursor)) return cursor.method_10062();
            }
        }
        return null;
    }

    private boolean isWalkable(class_3218 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        // Checked at three heights: pos and the block above it must pass method_26215, and the
        // block below must pass method_26216.
        return world.method_8320(pos).method_26215()
                && world.method_8320(pos.method_10084()).method_26215()
                && world.method_8320(below).method_26216(world, below);
    }

    // -----------------------
    // Wide-cone check: does the player see this entity
    // -----------------------
    private boolean playerSeesEntityWide(class_1657 player) {
        // Requires method_6057 in both directions before any angle test.
        if (!player.method_6057(this) || !this.method_6057(player)) return false;
        class_243 eye = player.method_33571();
        class_243 dir = player.method_5828(1.0f).method_1029();

        // Aims at the entity's mid-height (method_5751 * 0.5). A point not in front of the
        // player's eye (forward ≤ 0) is never seen.
        class_243 target = this.method_19538().method_1031(0.0, this.method_5751() * 0.5, 0.0);
        class_243 to = target.method_1020(eye);
        double forward = to.method_1026(dir);
        if (forward <= 0) return false;

        double angleCos = dir.method_1026(to.method_1029());
        // Inside the 45° half-angle cone (cos ≈ 0.707) counts as seen. Otherwise it counts when
        // the aim point lies within 1.6 of the look ray at the same depth. For example, 2 forward
        // and 1.5 aside is about 37°, inside the cone. 1 forward and 1.5 aside is about 56°,
        // outside the cone, but 1.5 ≤ 1.6 still counts as seen.
        if (angleCos >= Math.cos(Math.toRadians(CHASE_FOV_DEG))) return true;

        class_243 closest = eye.method_1019(dir.method_1021(forward));
        double radialDistance = target.method_1022(closest);
        return radialDistance <= CHASE_AIM_RADIUS;
    }

    // -----------------------
    // Smooth yaw rotation
    // -----------------------
    private void smoothFace(class_243 target, float maxChangeDeg) {
        // atan2(dz, dx) in degrees minus 90 gives a yaw in which a target straight along +z gives
        // 0: atan2(1, 0) = 90°, and 90 - 90 = 0.
        float targetYaw = (float) (class_3532.method_15349(
                target.field_1350 - this.method_23321(),
                target.field_1352 - this.method_23317()) * (180.0 / Math.PI)) - 90.0f;

        float newYaw = smoothYaw(this.method_36454(), targetYaw, maxChangeDeg);
        this.method_36456(newYaw);
        this.field_6283 = newYaw;
        // field_6283 gets the new yaw directly, while field_6241 eases toward it at the same
        // per-tick limit.
        this.field_6241 = smoothYaw(this.field_6241, newYaw, maxChangeDeg);
    }

    private static float smoothYaw(float currentYaw, float targetYaw, float maxChangeDeg) {
        // Wraps the difference into -180..180 before clamping, so the turn takes the short way
        // round. For example, current 170 and target -170 give a delta of 20, clamped to 4, so the
        // result is 174.
        float delta = class_3532.method_15393(targetYaw - currentYaw);
        return currentYaw + class_3532.method_15363(delta, -maxChangeDeg, maxChangeDeg);
    }

    // -----------------------
    // Spawn helper: find outside-FOV, close LoS, on-ground samples
    // -----------------------
    public static class_2338 findSpawnPosOutOfSight(class_3218 world, class_1657 player, int minDist, int maxDist, int tries) {
        class_5819 rng = world.method_8409();
        class_243 look = player.method_5828(1.0f).method_1029();
        int fixedY = class_3532.method_15357(player.method_23318());

        for (int i = 0; i < tries; i++) {
            // A whole number from minDist to maxDist inclusive.
            double dist = minDist + rng.method_43048(maxDist - minDist + 1);
            // Centred on the direction opposite the player's look, spread ±60° (120° in total).
            // For example, looking along +x gives a base angle of π, so samples land on the
            // player's -x side.
            double angle = Math.atan2(-look.field_1350, -look.field_1352) + (rng.method_43058() - 0.5) * Math.toRadians(120);
            int dx = class_3532.method_15357(player.method_23317() + Math.cos(angle) * dist);
            int dz = class_3532.method_15357(player.method_23321() + Math.sin(angle) * dist);

            class_2338.class_2339 pos = new class_2338.class_2339(dx, fixedY, dz);
            class_2338 below = pos.method_10074();
            // Samples stay at the player's floored y. A sample whose block fails method_26215 or
            // whose lower block fails method_26216 uses up that try.
            if (!world.method_8320(pos).method_26215()) continue;
            if (!world.method_8320(below).method_26216(world, below)) continue;

            class_2338 spawn = pos.method_10062();
            // Returns the first sample the player would not see. After `tries` failures, or with
            // tries ≤ 0, it returns null.
            if (!wouldPlayerSeePos(player, spawn, world)) return spawn;
        }
        return null;
    }

    private static boolean wouldPlayerSeePos(class_1657 player, class_2338 pos, class_3218 world) {
        class_243 eye = player.method_33571();
        class_243 toPos = class_243.method_24953(pos).method_1020(eye).method_1029();
        class_243 look = player.method_5828(1.0f).method_1029();
        double dot = look.method_1026(toPos);
        // Seen only if the block centre is within 35° of the look direction (cos ≈ 0.819). Outside
        // that, no raycast is done.
        boolean inFov = dot > Math.cos(Math.toRadians(35));
        if (!inFov) return false;

        class_3965 hit = world.method_17742(new class_3959(
                eye,
                class_243.method_24953(pos),
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));
        // The raycast from the eye must end within 0.5 of the block centre (squared < 0.25) for
        // the position to count as visible.
        return hit.method_17784().method_1025(class_243.method_24953(pos)) < 0.25;
    }

    // ===================================================================================
    // SAFETY SYSTEM - prevents weird edge cases and cleans up
    // ===================================================================================
    private void tickDormantSafety(class_3218 world) {
        // A DORMANT entity is removed outright. wakeAndTarget and the touch handoff are the ways
        // out of this phase.
        method_31472();
    }
}
