/*
 * Adds a "/alien list" chat command for operators that prints each registered alien record to the
 * player who ran it. Forge fires the command registration event, and the handler then adds the
 * command. When it runs, it fetches the record list from AlienRecord and sends one styled chat
 * line per record.
 */
package net.dalvetia.sec_of_uni.command;

import com.mojang.brigadier.context.CommandContext;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dalvetia.sec_of_uni.alien_data.AlienRecord;

@Mod.EventBusSubscriber(modid = "sec_of_uni")
public class AlienCommand {

    /**
     * Permission level 4 is the highest vanilla operator level, so only full operators can use the
     * command. The bare "alien" literal has no executes, so only "alien list" does anything.
     */
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("alien")
                .requires(source -> source.hasPermission(4))
                .then(Commands.literal("list")
                        .executes(AlienCommand::execute)));
    }

    private static int execute(CommandContext<CommandSourceStack> context) {
        // getPlayer gives null for sources that are not players, such as the server console. In
        // that case the method returns 0 and sends no message, because all output goes to a
        // player.
        ServerPlayer player = context.getSource().getPlayer();
        if(player == null)
            return 0;

        List<AlienRecord> aliens = AlienRecord.getAllAliens();

        if (aliens.isEmpty()) {
            player.sendSystemMessage(Component.literal("No registered aliens were found").withStyle(ChatFormatting.RED));

            return 1;
        } else {
            player.sendSystemMessage(Component.literal("=== Alien List ===").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

            // If every record has an id of 0 or below, the header is still sent but no rows follow
            // it.
            for (AlienRecord alien : aliens) {
                // Skips the placeholder record (id 0, no translation key), as the creative tab does.
                if (alien.getAlienId() <= 0) continue;
                // Each row reads like "Race: <translated name> ID: 3 modid:race". It is built from
                // separately styled pieces appended to one empty component and sent as a single
                // message.
                MutableComponent message = Component.empty();

                message.append(Component.literal("Race: ").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));
                message.append(Component.translatable(alien.getTranslateKey()).withStyle(ChatFormatting.GREEN));

                message.append(Component.literal(" "));

                message.append(Component.literal("ID: ").withStyle(ChatFormatting.BLUE));
                message.append(Component.literal(String.valueOf(alien.getAlienId())).withStyle(ChatFormatting.BLUE));

                message.append(Component.literal(" "));

                message.append(Component.literal(alien.getModId() + ":" + alien.getRace()).withStyle(ChatFormatting.GRAY));

                player.sendSystemMessage(message);
            }

            return 1;
        }
    }
}
