// Stand-in for Minecraft's FriendlyByteBuf (host API, not its real code): a heap netty buffer with the vanilla read/write helpers the mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import java.io.IOException;
import java.io.UncheckedIOException;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }

    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        writeByte(v);
        return this;
    }

    public int m_130242_() {
        int v = 0;
        // This stub has no length limit, unlike Minecraft, which throws once a VarInt runs past
        // five bytes.
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return v;
            }
        }
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        writeLong(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }

    // writeNbt: a presence flag, then the tag
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        writeBoolean(tag != null);
        if (tag != null) {
            try (ByteBufOutputStream out = new ByteBufOutputStream(this)) {
                tag.write(out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return this;
    }

    public CompoundTag m_130260_() {
        if (!readBoolean()) {
            return null;
        }
        try (ByteBufInputStream in = new ByteBufInputStream(this)) {
            return (CompoundTag) Tag.read(Tag.TAG_COMPOUND, in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // writeItem: empty stacks as a null tag, others through ItemStack's own save
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        // Minecraft writes a flag, the numeric item id, the count and only the stack's tag, while
        // this stub writes the stack's whole save tag.
        return m_130079_(stack.m_41619_() ? null : stack.m_41739_(new CompoundTag()));
    }

    public ItemStack m_130267_() {
        CompoundTag tag = m_130260_();
        return tag == null ? ItemStack.f_41583_ : ItemStack.m_41712_(tag);
    }
}
