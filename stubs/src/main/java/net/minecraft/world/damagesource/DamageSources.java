// Stand-in for Minecraft's DamageSources (host API, not its real code): only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Each call builds a new source from a key, with no registry involved. DamageSource here drops the
 * direct entity it is passed, which vanilla keeps.
 */
public class DamageSources {
    private static DamageSource of(String id, Entity direct, Entity causing) { return new DamageSource(DamageTypes.key(id), direct, causing); }

    public DamageSource m_269264_() { return of("generic", null, null); }
    public DamageSource m_269251_() { return of("wither", null, null); }
    public DamageSource m_269548_() { return new DamageSource(DamageTypes.f_268450_, null, null); }
    public DamageSource m_269555_() { return new DamageSource(DamageTypes.f_268585_, null, null); }
    public DamageSource m_269075_(Player attacker) { return of("player_attack", attacker, attacker); }
    public DamageSource m_269333_(LivingEntity attacker) { return of("mob_attack", attacker, attacker); }
    public DamageSource m_269104_(Entity source, Entity indirect) { return of("indirect_magic", source, indirect); }
    public DamageSource m_269299_(Entity projectile, LivingEntity owner) { return of("mob_projectile", projectile, owner); }
    public DamageSource m_269525_(Entity trident, Entity owner) { return of("trident", trident, owner); }
}
