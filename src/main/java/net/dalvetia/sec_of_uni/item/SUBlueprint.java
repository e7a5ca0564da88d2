/*
 * Item that adds one tooltip line after the parent's lines: the "description.sec_of_uni.blueprint"
 * key, a space, and the constructor's blueprint key in square brackets, coloured with the
 * constructor's RGB int.
 */
package net.dalvetia.sec_of_uni.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SUBlueprint extends Item {

    private String text;
    private int _color;

    @SuppressWarnings("unchecked")
    private Component Blueprint(String blueprint, int color){
        return Component.m_237115_("description.sec_of_uni.blueprint")
                .m_7220_(Component.m_237113_(" "))
                .m_7220_(Component.m_237113_("["))
                .m_7220_(Component.m_237115_(blueprint)
                        .m_130938_(style -> style.m_178520_(color)))
                .m_7220_(Component.m_237113_("]"));
    }

    public SUBlueprint(Properties properties, String item_blueprint, int color) {
        super(properties);
        this.text = item_blueprint;
        this._color = color;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Runs after the parent call, so this line always comes last in the list.
        tooltip.add(Blueprint(this.text, this._color));
    }
}
