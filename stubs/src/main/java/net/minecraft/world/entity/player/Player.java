// Stand-in for Minecraft 1.20.1: a player with inventory-backed equipment, item cooldowns, open menu, messages and trade offers received.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

/**
 * Keeps equipment in its Inventory lists, ticks item cooldowns with the entity, and records client
 * messages and merchant offers in lists for reading back, where the game's server player sends
 * them to the client instead.
 */
public class Player extends LivingEntity {
    private static final AttributeSupplier ATTRIBUTES = AttributeSupplier.builder()
            .m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22277_, 32.0).m_22265_();

    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final List<Component> messages = new ArrayList<>();
    private final List<SentOffers> sentOffers = new ArrayList<>();
    private int containerCounter;
    /** The player's own inventory menu (container id 0); f_36096_ returns to it when a menu closes. */
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
        // Unlike the game's InventoryMenu, this menu holds no slots and quick-moving always yields
        // the empty stack.
        @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
        @Override public boolean m_6875_(Player player) { return true; }
    };
    public AbstractContainerMenu f_36096_ = inventoryMenu;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    protected AttributeSupplier attributesFor(EntityType<?> type) {
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        return supplier != null ? supplier : ATTRIBUTES;
    }

    public String name() { return name; }
    @Override public Component m_5446_() { return Component.m_237113_(name); }

    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }

    /** addItem: into the inventory (false when it does not fit). */
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35974_.get(inventory.f_35977_);
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.getIndex(), stack);
        }
    }

    /** displayClientMessage: recorded in messages(). */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public void sendSystemMessage(Component message) { messages.add(message); }
    public List<Component> messages() { return messages; }

    /** sendMerchantOffers: recorded in sentOffers(). */
    public void m_7662_(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {
        sentOffers.add(new SentOffers(containerId, offers, level, xp, showProgress, canRestock));
    }
    public List<SentOffers> sentOffers() { return sentOffers; }

    /** The id for the next menu opened by this player: 1 to 100, then round again. */
    public int nextContainerId() { return containerCounter = containerCounter % 100 + 1; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }

    public record SentOffers(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {}
}
