// Stand-in for Minecraft 1.20.1: a living entity with attributes, health, damage, equipment and ticking effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health, lastHurt;
    private int hurtCooldown;
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = attributesFor(type);
        this.health = getMaxHealth();
    }

    protected AttributeSupplier attributesFor(EntityType<?> type) {
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type.getDescriptionId());
        return supplier;
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.f_22276_); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public DamageSource getLastDamageSource() { return lastDamageSource; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** hurt: the entity loses the amount from its health and remembers the source; at 0 it dies. For 10 ticks
     *  after a hit only the part of a new hit above the last one counts. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_() || amount <= 0) return false;
        float taken = amount;
        if (hurtCooldown > 0) {
            if (amount <= lastHurt) return false;
            taken = amount - lastHurt;
        } else hurtCooldown = 10;
        lastHurt = amount;
        lastDamageSource = source;
        // No armour, absorption or Forge hurt events reduce the amount here, unlike the game.
        setHealth(health - taken);
        // Death here is an immediate discard; the game calls die and posts LivingDeathEvent.
        if (health <= 0) discard();
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    /** addEffect: a new effect is stored; an existing one of that effect is updated by the new instance. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.getEffect());
        if (old == null) { effects.put(instance.getEffect(), instance); return true; }
        return old.update(instance);
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }
    public boolean removeEffect(MobEffect effect) { return effects.remove(effect) != null; }

    /** Posts LivingTickEvent on the Forge bus; unless it is cancelled, the effects tick. */
    @Override
    public void m_8119_() {
        // Here the tick count and hurt cooldown advance before the event; in the game a cancelled
        // LivingTickEvent skips the whole tick.
        super.m_8119_();
        if (hurtCooldown > 0) hurtCooldown--;
        LivingEvent.LivingTickEvent event = new LivingEvent.LivingTickEvent(this);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled() || isRemoved()) return;
        tickEffects();
    }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (!instance.tick(this) && effects.get(instance.getEffect()) == instance) effects.remove(instance.getEffect());
        }
    }

    /**
     * Always false here; the game reports whether a sleeping position is set.
     */
    public boolean m_5803_() { return false; }

    /**
     * Both sounds are null here; the game gives the generic hurt and death sounds.
     */
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
}
