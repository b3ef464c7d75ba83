/*
 * Tests the anvil crushing added by FallingBlockEntityMixin without a Mixin runtime. ASM copies
 * the mixin's bytecode into a new subclass of FallingBlockEntity, defined once in a child class
 * loader. The subclass overrides the method the handler's @Inject names: it runs the parent's body
 * first, then the handler with a null callback. The test drops items on OBSTONE, lets anvils fall
 * from heights 6 and 1, and sums the items left around each landing spot.
 */
package net.drasanix.immortalobsidian.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

import net.drasanix.immortalobsidian.JobTest;
import net.drasanix.immortalobsidian.init.InitBlocks;
import net.drasanix.immortalobsidian.init.InitItems;
import net.drasanix.immortalobsidian.mixin.FallingBlockEntityMixin;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

class AnvilTest extends JobTest {
    /**
     * Holds the merged class; the synchronized check defines it at most once, even when tests run
     * in parallel.
     */
    private static Class<?> merged;

    /** What Mixin does at load time: the mixin's members go into FallingBlockEntity, its handler called at the end of the method it names. */
    private static synchronized Class<?> mergedFallingBlock() throws Exception {
        if (merged != null) return merged;
        // Internal names use slashes; desc matches the FallingBlockEntity constructor taking
        // Level, three doubles and a BlockState.
        String fbe = Type.getInternalName(FallingBlockEntity.class), mixin = Type.getInternalName(FallingBlockEntityMixin.class);
        String name = mixin + "$Merged", desc = "(L" + Type.getInternalName(Level.class) + ";DDDL" + Type.getInternalName(BlockState.class) + ";)V";
        ClassNode node = new ClassNode();
        // Renaming the mixin to its $Merged name also rewrites the mixin's references to itself,
        // so calls inside its methods reach the new class.
        new ClassReader(FallingBlockEntityMixin.class.getResourceAsStream("FallingBlockEntityMixin.class")).accept(new ClassRemapper(node, new SimpleRemapper(mixin, name)), 0);
        // Extending FallingBlockEntity lets the class be spawned as a real falling block, with its
        // handler running on that entity.
        node.superName = fbe;
        MethodNode handler = node.methods.stream().filter(m -> m.name.equals("immortalobsidian$tick")).findFirst().orElseThrow();
        // The @Inject annotation is searched in both visible and invisible lists, whatever its
        // retention; a null list is skipped.
        AnnotationNode inject = Stream.of(handler.visibleAnnotations, handler.invisibleAnnotations).filter(Objects::nonNull).flatMap(List::stream)
                .filter(a -> a.desc.endsWith("/Inject;")).findFirst().orElseThrow();
        // ASM keeps annotation values as a flat name, value, name, value list, so the value for
        // "method" sits right after its name. That value is a list, and only its first target is
        // used.
        String target = ((List<?>) inject.values.get(inject.values.indexOf("method") + 1)).get(0).toString();
        // The mixin's own constructors call the constructor of its old superclass, which no longer
        // fits the new superName, so they are removed.
        node.methods.removeIf(m -> m.name.equals("<init>"));
        node.invisibleAnnotations = null;
        // The new constructor only forwards its arguments to the parent. Each double takes two
        // local slots, so the arguments sit in slots 1, 2, 4, 6 and 8.
        MethodVisitor init = node.visitMethod(Opcodes.ACC_PUBLIC, "<init>", desc, null, null);
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitVarInsn(Opcodes.ALOAD, 1);
        init.visitVarInsn(Opcodes.DLOAD, 2);
        init.visitVarInsn(Opcodes.DLOAD, 4);
        init.visitVarInsn(Opcodes.DLOAD, 6);
        init.visitVarInsn(Opcodes.ALOAD, 8);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, fbe, "<init>", desc, false);
        init.visitInsn(Opcodes.RETURN);
        // The zeros are ignored, because COMPUTE_MAXS on the writer below computes the stack and
        // local sizes.
        init.visitMaxs(0, 0);
        // Running the handler after the parent's body is what an injection at the end of the
        // method does; the handler receives null as its CallbackInfo.
        MethodVisitor tick = node.visitMethod(Opcodes.ACC_PUBLIC, target, "()V", null, null);
        tick.visitVarInsn(Opcodes.ALOAD, 0);
        tick.visitMethodInsn(Opcodes.INVOKESPECIAL, fbe, target, "()V", false);
        tick.visitVarInsn(Opcodes.ALOAD, 0);
        tick.visitInsn(Opcodes.ACONST_NULL);
        tick.visitMethodInsn(Opcodes.INVOKESPECIAL, name, "immortalobsidian$tick", "(Lorg/spongepowered/asm/mixin/injection/callback/CallbackInfo;)V", false);
        tick.visitInsn(Opcodes.RETURN);
        tick.visitMaxs(0, 0);
        ClassWriter out = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(out);
        byte[] bytes = out.toByteArray();
        // A child of the test's class loader defines the bytes, so the new class resolves
        // FallingBlockEntity and the mod's classes through its parent. The anonymous subclass
        // exists only to reach the protected defineClass.
        merged = new ClassLoader(AnvilTest.class.getClassLoader()) {
            Class<?> define() { return defineClass(null, bytes, 0, bytes.length); }
        }.define();
        return merged;
    }

    private Entity anvil(BlockPos at, int height) throws Exception {
        // The reflective lookup finds the five-argument constructor built above, and height is
        // added to the second coordinate of at.
        Entity e = (Entity) mergedFallingBlock().getConstructor(Level.class, double.class, double.class, double.class, BlockState.class)
                .newInstance(level, at.m_123341_() + 0.5, at.m_123342_() + height, at.m_123343_() + 0.5, Blocks.f_50322_.m_49966_());
        level.m_7967_(e);
        return e;
    }

    private ItemEntity drop(BlockPos at, Item item, int count) {
        ItemEntity e = new ItemEntity(level, at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, new ItemStack(item, count));
        level.m_7967_(e);
        return e;
    }

    private int count(BlockPos at, Item item) {
        // Stack sizes are summed, not entities, so the total holds however the items are split
        // across entities; the box reaches one block beyond at in every direction.
        return level.m_45976_(ItemEntity.class, new AABB(at).m_82400_(1)).stream().filter(e -> e.m_32055_().m_150930_(item)).mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }

    @Test
    void fallingAnvilCrushesBismuthIntoPlates() throws Exception {
        BlockPos g = area(), low = g.m_7918_(4, 0, 0);
        place(g, InitBlocks.OBSTONE.get().m_49966_());
        place(low, InitBlocks.OBSTONE.get().m_49966_());
        drop(g.m_7494_(), InitItems.BISMUTH.get(), 6);
        drop(g.m_7494_(), InitItems.RUBY.get(), 2);
        drop(low.m_7494_(), InitItems.BISMUTH.get(), 3);
        // The height-6 anvil falls on the 8 items, the height-1 anvil on the 3 bismuth.
        Entity high = anvil(g.m_7494_(), 6), dropped = anvil(low.m_7494_(), 1);
        // Ticks until both entities report true for m_213877_, for at most 100 ticks, so a stuck
        // anvil fails the asserts instead of hanging the test.
        for (int i = 0; i < 100 && !(high.m_213877_() && dropped.m_213877_()); i++) tick(1);
        assertTrue(level.m_8055_(g.m_7494_()).m_60713_(Blocks.f_50322_), "the anvil landed");
        // Of the 6 bismuth, 4 turned into 4 plates and 2 remain, while the 2 rubies are untouched,
        // so only bismuth is crushed.
        assertEquals(List.of(2, 4, 2), List.of(count(g.m_7494_(), InitItems.BISMUTH.get()), count(g.m_7494_(), InitItems.BISMUTH_PLATE.get()), count(g.m_7494_(), InitItems.RUBY.get())));
        assertEquals(List.of(3, 0), List.of(count(low.m_7494_(), InitItems.BISMUTH.get()), count(low.m_7494_(), InitItems.BISMUTH_PLATE.get())), "a short fall crushes nothing");
    }
}
