/*
 * Client-to-server packet carrying a block position and a CompoundTag. The encoder writes the
 * position and then the tag, and the decoder reads them back in that order. On the server,
 * handlePacket applies only the per-direction trasmission modes from the tag to a
 * FluxBlockEntityBase. Before that, it checks the sender, the fields, whether m_46749_ accepts the
 * position, and that the sender's m_20275_ value to the block centre is at most 64.0.
 */
package net.drasanix.immortalobsidian.network.packeges;

import java.util.function.Supplier;

import net.drasanix.immortalobsidian.block.base.entity.FluxBlockEntityBase;
import net.drasanix.immortalobsidian.util.Trasmission;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class CtSNBTtoEnityBlockPacket {
    protected final BlockPos pos;
    protected final CompoundTag nbt;

    public CtSNBTtoEnityBlockPacket(BlockPos pos, CompoundTag nbt) {
        this.pos = pos;
        this.nbt = nbt;
    }

    public void encoder(FriendlyByteBuf buffer) {
        buffer.m_130064_(this.pos);
        buffer.m_130079_(this.nbt);
    }

    public static CtSNBTtoEnityBlockPacket decoder(FriendlyByteBuf buffer) {
        return new CtSNBTtoEnityBlockPacket(buffer.m_130135_(), buffer.m_130260_());
    }

    public void messageConsumer(Supplier<NetworkEvent.Context> ctx) {

    }

    public static void handlePacket(CtSNBTtoEnityBlockPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if (player == null || msg.pos == null || msg.nbt == null) return;
        Level level = player.m_9236_();
        if (!level.m_46749_(msg.pos)) return;
        // The block centre is the block position offset by 0.5 on each axis.
        if (player.m_20275_(msg.pos.m_123341_() + 0.5D, msg.pos.m_123342_() + 0.5D, msg.pos.m_123343_() + 0.5D) > 64.0D) return;
        if (level.m_7702_(msg.pos) instanceof FluxBlockEntityBase e) {
            // Only the side modes, which the screens' buttons change, are taken from the client.
            CompoundTag data = msg.nbt.m_128469_("FluxTrasmission");
            // Only directions already in the entity's map are read, by their enum constant name
            // such as NORTH; any other keys in the tag are ignored.
            for (Direction dir : e.getTrasmissionMap().keySet()) {
                e.replaceTrasmission(dir, Trasmission.getTrasmission(data.m_128461_(dir.name())));
            }
        }
    }
}
