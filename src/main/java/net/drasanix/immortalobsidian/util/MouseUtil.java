package net.drasanix.immortalobsidian.util;

public class MouseUtil {
    /** Whether the mouse lies inside the rectangle at (x, y) of the given size, edges included. */
    public static boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
}
