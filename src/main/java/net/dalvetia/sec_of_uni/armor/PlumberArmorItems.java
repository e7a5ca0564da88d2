/*
 * Defines one shared armour material and four armour pieces built on it. Each nested subclass only
 * fixes its ArmorItem.Type and passes the shared PLUMBER instance and fresh default
 * Item.Properties up to ArmorItem. On the client, each item hands over an extension whose humanoid
 * model is built on first use from the ModelPlumberArmor layer. That model is then returned for
 * every later call, whatever the entity, stack, slot or original model. The material's per-type
 * methods use switches with no default, so every one of the four types has to be listed.
 */
package net.dalvetia.sec_of_uni.armor;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.dalvetia.sec_of_uni.client.model.ModelPlumberArmor;
import net.dalvetia.sec_of_uni.init.SUItems;

/**
 * The four plumber pieces share one material and are drawn on the client with the layer of
 * ModelPlumberArmor. Each piece has a no-argument constructor, so init/SUItems registers it with a
 * constructor reference.
 */
public abstract class PlumberArmorItems extends ArmorItem {

    /**
     * The name gives the armour textures sec_of_uni:textures/models/armor/plumber_layer_1.png and
     * plumber_layer_2.png. The repair item is read only when asked, after items are registered.
     */
    public static final ArmorMaterial PLUMBER = new ArmorMaterial() {
        // Each type's value is a base times the shared factor 33: helmet 11 * 33 = 363, chestplate
        // 16 * 33 = 528, leggings 15 * 33 = 495, boots 13 * 33 = 429.
        @Override
        public int m_266425_(ArmorItem.Type type) {
            return switch (type) {
                case HELMET -> 11 * 33;
                case CHESTPLATE -> 16 * 33;
                case LEGGINGS -> 15 * 33;
                case BOOTS -> 13 * 33;
            };
        }

        // Per-type values 3, 8, 6 and 3, so a full set of four pieces adds up to 20.
        @Override
        public int m_7366_(ArmorItem.Type type) {
            return switch (type) {
                case HELMET -> 3;
                case CHESTPLATE -> 8;
                case LEGGINGS -> 6;
                case BOOTS -> 3;
            };
        }

        @Override
        public int m_6646_() {
            return 15;
        }

        @Override
        public SoundEvent m_7344_() {
            // The key has no namespace, so parse puts it in the minecraft namespace. It is looked
            // up in the Forge sound registry on every call rather than once.
            return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("item.armor.equip_iron"));
        }

        @Override
        public Ingredient m_6230_() {
            return Ingredient.m_43929_(SUItems.SPACE_STEEL_INGOT.get());
        }

        @Override
        public String m_6082_() {
            return "sec_of_uni:plumber";
        }

        @Override
        public float m_6651_() {
            return 2.0F;
        }

        @Override
        public float m_6649_() {
            return 0.0F;
        }
    };

    /**
     * Protected, so pieces come from subclasses such as the four below, each passing its own type.
     * Every piece shares the one PLUMBER object, which PlumberArmorTest checks with assertSame.
     */
    protected PlumberArmorItems(ArmorItem.Type type) {
        super(PLUMBER, type, new Item.Properties());
    }

    /**
     * The model is baked from ModelPlumberArmor.LAYER_LOCATION the first time a piece is drawn,
     * so the layer must be registered by then.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // A new extension object is made on each initializeClient call, and each one keeps its own
        // cached model.
        consumer.accept(new IClientItemExtensions() {
            // Null until the first draw, then kept and reused for every entity, stack and slot
            // this extension serves.
            private HumanoidModel<?> model;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                    EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Bakes only when nothing is cached yet; PlumberArmorTest checks that a second
                // call gives back the same object.
                if (model == null) {
                    model = new HumanoidModel<>(Minecraft.getInstance().m_167973_().m_171103_(ModelPlumberArmor.LAYER_LOCATION));
                }
                return model;
            }
        });
    }

    public static class Helmet extends PlumberArmorItems {
        public Helmet() {
            super(ArmorItem.Type.HELMET);
        }
    }

    public static class Chestplate extends PlumberArmorItems {
        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE);
        }
    }

    public static class Leggings extends PlumberArmorItems {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS);
        }
    }

    public static class Boots extends PlumberArmorItems {
        public Boots() {
            super(ArmorItem.Type.BOOTS);
        }
    }
}
