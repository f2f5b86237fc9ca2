/*
 * Read access to a player's sprint and cooldown tick counts.
 */
package bririnia.escapethebackrooms.Stamina;

public interface StaminaHolder {
    int etb$getSprintTicks();
    int etb$getCooldownTicks();
}
