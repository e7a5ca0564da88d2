/*
 * Defines a trader built on AbstractVillager with a fixed list of six offers, which m_7604_ builds
 * lazily and m_6616_ returns, so callers share one list until m_7604_ replaces it. On the server
 * side m_8119_ counts calls toward restockOffers, which resets each offer and re-sends the list to
 * whatever m_7962_ returns. m_6071_, m_7189_ and m_45301_ send the same list when a player
 * interacts. The list, its flag and the counter are saved and loaded through the tag methods, and
 * m_6518_ rebuilds the list at spawn.
 */
package net.dalvetia.sec_of_uni.entity.azmuth;

import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.dalvetia.sec_of_uni.init.SUItems;
import net.threetag.palladium.item.PalladiumItems;

import org.jetbrains.annotations.Nullable;

public class AzmuthEntity extends AbstractVillager {

    /**
     * Starts as an empty list; m_6616_ replaces it through m_7604_ on first use, unless loading
     * has set offersInitialized, in which case a loaded list or this empty one is returned as is.
     */
    private MerchantOffers offers = new MerchantOffers();
    /**
     * Gate for the lazy build in m_6616_; it is set only by m_7604_ or read back from the saved
     * tag.
     */
    private boolean offersInitialized = false;

    // Restock timer - restocks every 24000 ticks (1 minecraft day)
    private int restockTimer = 0;
    private static final int RESTOCK_DELAY = 24000;

    /**
     * Used as the filter for the avoid goal at priority 1; an entity matching any one of the four
     * instanceof tests is avoided.
     */
    private static final Predicate<LivingEntity> HOSTILE_PREDICATE = entity ->
            entity instanceof Enemy || entity instanceof Monster || entity instanceof Zombie || entity instanceof Warden;

    public AzmuthEntity(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);

        ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        this.m_21573_().m_7008_(true);
        this.m_21553_(false);

        // Both WATER and LAVA path types are given a cost of -1.0.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, -1.0F);

        // Called once here and again on every 20th tick count in m_8119_.
        this.m_6210_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The counter and the periodic call run only when the level's f_46443_ flag is false, so a
        // copy on the other side never restocks.
        if (!this.m_9236_().f_46443_) {
            this.restockTimer++;

            // With RESTOCK_DELAY at 24000, the 24000th server-side call restocks and sets the
            // counter back to 0, so the cycle repeats every 24000 calls.
            if (this.restockTimer >= RESTOCK_DELAY) {
                this.restockOffers();
                this.restockTimer = 0;
            }

            // For example, f_19797_ values 0, 20 and 40 trigger the call, while 21 through 39 do
            // not.
            if (this.f_19797_ % 20 == 0) {
                this.m_6210_();
            }
        }
    }

    private void restockOffers() {
        // Goes through m_6616_, so an unbuilt list is created first and then reset.
        for (MerchantOffer offer : this.m_6616_()) {
            offer.m_45372_();
        }

        // The list is re-sent only when m_7962_ returns an object, using the same arguments as
        // m_45301_ and m_7189_.
        if (this.m_7962_() != null) {
            this.m_7962_().m_7662_(
                    this.m_7962_().f_36096_.f_38840_,
                    this.m_6616_(),
                    1, 0, false, true
            );
        }
    }

    /**
     * Takes the offer and does nothing with it.
     */
    @Override
    protected void m_8058_(MerchantOffer offer) {}

    @Override
    public void m_7604_() {
        MerchantOffers newOffers = new MerchantOffers();

        // Each offer here has zero xp and a 0.05 price multiplier; all but the third allow a
        // single use.
        newOffers.add(new MerchantOffer(
                new ItemStack(SUItems.GALVAN_BATTERY.get(), 1),
                new ItemStack(SUItems.SPACE_STEEL_INGOT.get(), 16),
                new ItemStack(SUItems.GALVAN_KEY.get(), 1), 1, 0, 0.05F
        ));

        newOffers.add(new MerchantOffer(
                new ItemStack(SUItems.METEORITE_INGOT.get(), 32),
                new ItemStack(Items.f_42416_, 16),
                new ItemStack(SUItems.RECYCLER.get(), 1), 1, 0, 0.05F
        ));

        // Single-cost offer: 24 meteorite ingots buy the template, up to four times.
        newOffers.add(new MerchantOffer(
                new ItemStack(SUItems.METEORITE_INGOT.get(), 24),
                new ItemStack(SUItems.GALVAN_UPGRADE_SMITHING_TEMPLATE.get(), 1),
                4, 0, 0.05F
        ));

        newOffers.add(new MerchantOffer(
                new ItemStack(Items.f_151049_, 32),
                new ItemStack(PalladiumItems.REDSTONE_FLUX_CRYSTAL.get(), 16),
                new ItemStack(SUItems.EVOLUTION_CRYSTAL.get(), 1), 1, 0, 0.05F
        ));

        newOffers.add(new MerchantOffer(
                new ItemStack(SUItems.SPACE_STEEL_INGOT.get(), 16),
                new ItemStack(SUItems.GALVAN_CIRCUIT.get(), 5),
                new ItemStack(SUItems.COMPLETED_OMNITRIX_CORE_BLUEPRINT.get(), 1), 1, 0, 0.05F
        ));

        newOffers.add(new MerchantOffer(
                new ItemStack(Items.f_42686_, 10),
                new ItemStack(Items.f_42729_, 32),
                new ItemStack(SUItems.INFINITY_ALPHA_HELIX.get(), 1), 1, 0, 0.05F
        ));

        // Replaces the whole list, so any use counts on the old offers are lost.
        this.offers = newOffers;
        this.offersInitialized = true;
    }

    @Override
    public MerchantOffers m_6616_() {
        // Only the flag is checked, not emptiness, so a flagged but empty list is returned empty.
        if (!this.offersInitialized) {
            this.m_7604_();
        }
        return this.offers;
    }

    @Override
    public void m_45301_(Player player, Component displayName, int level) {
        // The level argument is ignored; super always receives 1.
        super.m_45301_(player, displayName, 1);

        // Sends the offers to the player's f_36096_ container; this is skipped on the f_46443_
        // side or when that field is null.
        if (!this.m_9236_().f_46443_ && player.f_36096_ != null) {
            player.m_7662_(
                    player.f_36096_.f_38840_,
                    this.m_6616_(),
                    1, 0, false, true
            );
        }
    }

    @Override
    public void m_7189_(@Nullable Player player) {
        super.m_7189_(player);

        // A null player is still passed to super but gets no offers sent.
        if (player != null && !this.m_9236_().f_46443_) {
            player.m_7662_(
                    player.f_36096_.f_38840_,
                    this.m_6616_(),
                    1, 0, false, true
            );
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand interactionHand) {
        // Trading opens only when m_6084_ is true, m_5803_ is false and m_35306_ is false, meaning
        // m_7962_ returns null; otherwise the result is PASS.
        if (this.m_6084_() && !this.m_5803_() && !this.m_35306_()) {
            if (this.m_9236_().f_46443_) {
                return InteractionResult.SUCCESS;
            } else {
                // m_6616_ would already have built an unflagged list, so this covers a flagged
                // empty list, for example one left empty after loading a tag with
                // OffersInitialized true but no Offers entry.
                if (this.m_6616_().isEmpty()) {
                    this.m_7604_();
                }

                // m_7189_ runs before m_45301_, and each sends the offers, so the player receives
                // the list twice.
                this.m_7189_(player);
                this.m_45301_(player, this.m_5446_(), 1);
                return InteractionResult.CONSUME;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean m_35306_() {
        return this.m_7962_() != null;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob's default builder and sets three attributes to 10.0, 0.45 and 16.0.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.45)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Lower numbers take priority: floating comes first, then fleeing matches of
        // HOSTILE_PREDICATE within 12 blocks at speed factors 0.8 and 1.2.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(
                this, LivingEntity.class, 12.0F, 0.8, 1.2, HOSTILE_PREDICATE
        ));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);

        tag.m_128379_("OffersInitialized", this.offersInitialized);
        tag.m_128405_("RestockTimer", this.restockTimer);
        if (this.offers != null) {
            // Written as a nested compound that m_7378_ reads back into a new MerchantOffers.
            tag.m_128365_("Offers", this.offers.m_45388_());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);

        this.offersInitialized = tag.m_128471_("OffersInitialized");
        this.restockTimer = tag.m_128451_("RestockTimer");
        // The Offers entry is read only if it exists with tag type 10; otherwise the current list
        // is kept.
        if (tag.m_128425_("Offers", 10)) {
            this.offers = new MerchantOffers(tag.m_128469_("Offers"));
        }
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        // Picks between two sounds depending on whether m_7962_ returns an object.
        return this.m_35306_() ? SoundEvents.f_12508_ : SoundEvents.f_12503_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12506_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }

    @Override
    public void m_7822_(byte id) {
        // Status byte 14 spawns one particle half a block above the entity's position with zero
        // velocity; every other byte goes to super.
        if (id == 14) {
            this.m_9236_().m_7106_(ParticleTypes.f_123748_,
                    this.m_20185_(), this.m_20186_() + 0.5,
                    this.m_20189_(), 0.0, 0.0, 0.0);
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public boolean m_6785_(double distance) {
        // Returns false for every distance.
        return false;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob parent) {
        // Always returns null, whatever parent is given.
        return null;
    }

    @Override
    public boolean m_6162_() {
        // Always returns false.
        return false;
    }

    /**
     * Ignores its argument.
     */
    @Override
    public void m_6863_(boolean baby) {
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag tag) {
        // Rebuilds the offers before super, replacing any list set earlier and marking it
        // initialized.
        this.m_7604_();
        return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
    }
}
