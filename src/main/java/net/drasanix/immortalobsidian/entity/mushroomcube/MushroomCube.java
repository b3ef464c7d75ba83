package net.drasanix.immortalobsidian.entity.mushroomcube;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Slime-like cube that hunts players and hurts them on touch. squish and oSquish drive the
 * renderer's squash and stretch: they stretch on leaving the ground and squash on landing.
 */
public class MushroomCube extends Monster {
	/**
	 * The entity type's 2.04 box fits a size 4 cube.
	 */
	private static final int SIZE = 4;
	private float targetSquish;
	public float squish;
	public float oSquish;
	private boolean wasOnGround;

	public MushroomCube(EntityType<? extends MushroomCube> entityType, Level level) {
		super(entityType, level);
	}

	public int getSize() {
		return SIZE;
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new MoveTowardsTargetGoal(this, 0.9, 32.0F));
		this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, this::m_6779_));
	}

	@Override
	public void m_8119_() {
		// Eases squish toward the target, which itself fades back to 0.
		this.squish += (this.targetSquish - this.squish) * 0.5F;
		this.oSquish = this.squish;
		super.m_8119_();
		if (this.m_20096_() && !this.wasOnGround) this.targetSquish = -0.5F;
		else if (!this.m_20096_() && this.wasOnGround) this.targetSquish = 1.0F;
		this.targetSquish *= 0.6F;
		this.wasOnGround = this.m_20096_();
	}

	@Override
	public void m_6123_(Player player) {
		if (!this.m_9236_().f_46443_ && player.m_6469_(this.m_269291_().m_269333_(this), (float) SIZE)) {
			this.m_19970_(this, player);
		}
	}
}
