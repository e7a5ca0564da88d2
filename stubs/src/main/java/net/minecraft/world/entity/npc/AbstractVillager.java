// Stand-in for Minecraft 1.20.1: a trading mob: its offers, its trading player and the trading screen.
package net.minecraft.world.entity.npc;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractVillager extends AgeableMob {
    @Nullable
    protected MerchantOffers f_35261_;
    @Nullable
    private Player tradingPlayer;

    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    /** getOffers: built by m_7604_ on first read. */
    public MerchantOffers m_6616_() {
        if (f_35261_ == null) { f_35261_ = new MerchantOffers(); m_7604_(); }
        return f_35261_;
    }

    protected abstract void m_7604_();
    protected abstract void m_8058_(MerchantOffer offer);

    public void m_7189_(@Nullable Player player) { this.tradingPlayer = player; }
    @Nullable
    public Player m_7962_() { return tradingPlayer; }
    public boolean m_35306_() { return tradingPlayer != null; }

    /** openTradingScreen: opens a trading menu on the player and sends it the offers when there are any. */
    public void m_45301_(Player player, Component displayName, int level) {
        TradingMenu menu = new TradingMenu(player.nextContainerId(), this, displayName);
        player.f_36096_ = menu;
        MerchantOffers offers = m_6616_();
        if (!offers.isEmpty()) player.m_7662_(menu.f_38840_, offers, level, 0, false, false);
    }

    /** The menu a player has open while trading with this merchant. */
    public static class TradingMenu extends AbstractContainerMenu {
        public final AbstractVillager merchant;
        public final Component title;

        TradingMenu(int id, AbstractVillager merchant, Component title) { super(null, id); this.merchant = merchant; this.title = title; }

        @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
        @Override public boolean m_6875_(Player player) { return merchant.m_6084_() && merchant.m_7962_() == player; }
    }
}
