// Stand-in for Minecraft's MutableComponent (host API, not its real code): text plus appended parts; styles are not kept.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) { this.text = text; }

    // append
    public MutableComponent m_7220_(Component c) {
        siblings.add(c);
        return this;
    }

    // withStyle
    public MutableComponent m_130940_(ChatFormatting f) { return this; }
    public MutableComponent m_130944_(ChatFormatting... fs) { return this; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        for (Component c : siblings) {
            sb.append(c.getString());
        }
        return sb.toString();
    }

    @Override
    public String toString() { return getString(); }
}
