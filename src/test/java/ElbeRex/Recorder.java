/*
 * Wraps an ordinary Graphics2D, g, and passes every call on to it, while each drawString overload
 * also records the text at its integer x and y in rows. Gui.paint hands a shared Recorder to the
 * panel's offscreen paint and clears rows before each paint, so rows hold only the texts of the
 * last frame. rows maps y to x to text in TreeMaps, so row() and all() read the texts top to
 * bottom and left to right. create() gives a new Recorder around a copy of g that shares the same
 * rows, so text drawn through derived graphics is recorded too. Only drawString is recorded: text
 * drawn as a glyph vector or shape reaches the image but not rows.
 */
package ElbeRex;

import java.awt.*;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;
import java.util.TreeMap;

/** Test helper: a Graphics2D that draws on an image and records the texts drawn, row by row. */
class Recorder extends Graphics2D {

    /**
     * The graphics that really draws; every state, such as color, font, transform and clip, lives
     * in it.
     */
    final Graphics2D g;
    /** y, then x, then the text drawn there. */
    final TreeMap<Integer, TreeMap<Integer, String>> rows;

    Recorder() {
        // A 1 by 1 image gives the drawing somewhere to go; its pixels are never read.
        this(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), new TreeMap<Integer, TreeMap<Integer, String>>());
    }

    /**
     * Takes the map to record into, which create() passes on so copies write into the same rows.
     */
    Recorder(Graphics2D g, TreeMap<Integer, TreeMap<Integer, String>> rows) {
        this.g = g;
        this.rows = rows;
    }

    void text(String s, int x, int y) {
        // A text drawn later at the same x and y replaces the earlier one: "A" then "B" at (10,
        // 20) leaves only "B".
        rows.computeIfAbsent(y, k -> new TreeMap<Integer, String>()).put(x, s);
    }

    /** The texts of the row at y, left to right, joined by spaces. */
    String row(int y) {
        // Texts at x 40 "P1" and x 10 "P0" in one row give "P0 P1"; a y with nothing drawn gives
        // "".
        return rows.containsKey(y) ? String.join(" ", rows.get(y).values()) : "";
    }

    /** Every text drawn, row after row. */
    String all() {
        StringBuilder b = new StringBuilder();
        // Only rows that hold text appear, each ending in a newline.
        for (Integer y : rows.keySet()) {
            b.append(row(y)).append('\n');
        }
        return b.toString();
    }

    static String string(AttributedCharacterIterator it) {
        StringBuilder b = new StringBuilder();
        // Reads the characters from first to DONE; their attributes are dropped.
        for (char c = it.first(); c != AttributedCharacterIterator.DONE; c = it.next()) {
            b.append(c);
        }
        return b.toString();
    }

    /**
     * These methods only pass the call on to g and record nothing.
     */
    public void scale(double a0, double a1) { g.scale(a0, a1); }
    public void fill(Shape a0) { g.fill(a0); }
    public void transform(AffineTransform a0) { g.transform(a0); }
    public void rotate(double a0, double a1, double a2) { g.rotate(a0, a1, a2); }
    public void rotate(double a0) { g.rotate(a0); }
    public boolean hit(Rectangle a0, Shape a1, boolean a2) { return g.hit(a0, a1, a2); }
    public Paint getPaint() { return g.getPaint(); }
    public void setPaint(Paint a0) { g.setPaint(a0); }
    public void draw(Shape a0) { g.draw(a0); }
    public boolean drawImage(Image a0, AffineTransform a1, ImageObserver a2) { return g.drawImage(a0, a1, a2); }
    public void drawImage(BufferedImage a0, BufferedImageOp a1, int a2, int a3) { g.drawImage(a0, a1, a2, a3); }
    public void drawRenderedImage(RenderedImage a0, AffineTransform a1) { g.drawRenderedImage(a0, a1); }
    public void drawRenderableImage(RenderableImage a0, AffineTransform a1) { g.drawRenderableImage(a0, a1); }
    /**
     * Float coordinates are cut to int before recording: a text at (12.9, 30.5) is stored at x 12,
     * row 30.
     */
    public void drawString(String a0, float a1, float a2) { text(a0, (int) a1, (int) a2); g.drawString(a0, a1, a2); }
    public void drawString(String a0, int a1, int a2) { text(a0, a1, a2); g.drawString(a0, a1, a2); }
    public void drawString(AttributedCharacterIterator a0, float a1, float a2) { text(string(a0), (int) a1, (int) a2); g.drawString(a0, a1, a2); }
    public void drawString(AttributedCharacterIterator a0, int a1, int a2) { text(string(a0), a1, a2); g.drawString(a0, a1, a2); }
    public void drawGlyphVector(GlyphVector a0, float a1, float a2) { g.drawGlyphVector(a0, a1, a2); }
    public GraphicsConfiguration getDeviceConfiguration() { return g.getDeviceConfiguration(); }
    public void setComposite(Composite a0) { g.setComposite(a0); }
    public void setStroke(Stroke a0) { g.setStroke(a0); }
    public void setRenderingHint(RenderingHints.Key a0, Object a1) { g.setRenderingHint(a0, a1); }
    public Object getRenderingHint(RenderingHints.Key a0) { return g.getRenderingHint(a0); }
    public void setRenderingHints(Map a0) { g.setRenderingHints(a0); }
    public void addRenderingHints(Map a0) { g.addRenderingHints(a0); }
    public RenderingHints getRenderingHints() { return g.getRenderingHints(); }
    public void translate(double a0, double a1) { g.translate(a0, a1); }
    public void translate(int a0, int a1) { g.translate(a0, a1); }
    public void shear(double a0, double a1) { g.shear(a0, a1); }
    public void setTransform(AffineTransform a0) { g.setTransform(a0); }
    public AffineTransform getTransform() { return g.getTransform(); }
    public Composite getComposite() { return g.getComposite(); }
    public void setBackground(Color a0) { g.setBackground(a0); }
    public Color getBackground() { return g.getBackground(); }
    public Stroke getStroke() { return g.getStroke(); }
    public void clip(Shape a0) { g.clip(a0); }
    public FontRenderContext getFontRenderContext() { return g.getFontRenderContext(); }
    /**
     * The copy records into the same rows, so its texts show in row() and all() like the parent's.
     */
    public Graphics create() { return new Recorder((Graphics2D) g.create(), rows); }
    public void setColor(Color a0) { g.setColor(a0); }
    /**
     * Disposes g only; the recorded rows stay readable.
     */
    public void dispose() { g.dispose(); }
    public Color getColor() { return g.getColor(); }
    public void fillRect(int a0, int a1, int a2, int a3) { g.fillRect(a0, a1, a2, a3); }
    public boolean drawImage(Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, ImageObserver a9) { return g.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9); }
    public boolean drawImage(Image a0, int a1, int a2, ImageObserver a3) { return g.drawImage(a0, a1, a2, a3); }
    public boolean drawImage(Image a0, int a1, int a2, Color a3, ImageObserver a4) { return g.drawImage(a0, a1, a2, a3, a4); }
    public boolean drawImage(Image a0, int a1, int a2, int a3, int a4, ImageObserver a5) { return g.drawImage(a0, a1, a2, a3, a4, a5); }
    public boolean drawImage(Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, Color a9, ImageObserver a10) { return g.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10); }
    public boolean drawImage(Image a0, int a1, int a2, int a3, int a4, Color a5, ImageObserver a6) { return g.drawImage(a0, a1, a2, a3, a4, a5, a6); }
    public void clipRect(int a0, int a1, int a2, int a3) { g.clipRect(a0, a1, a2, a3); }
    public Font getFont() { return g.getFont(); }
    public FontMetrics getFontMetrics(Font a0) { return g.getFontMetrics(a0); }
    public void drawLine(int a0, int a1, int a2, int a3) { g.drawLine(a0, a1, a2, a3); }
    public void drawPolygon(int[] a0, int[] a1, int a2) { g.drawPolygon(a0, a1, a2); }
    public void fillPolygon(int[] a0, int[] a1, int a2) { g.fillPolygon(a0, a1, a2); }
    public Rectangle getClipBounds() { return g.getClipBounds(); }
    public void setPaintMode() { g.setPaintMode(); }
    public void setXORMode(Color a0) { g.setXORMode(a0); }
    public void setFont(Font a0) { g.setFont(a0); }
    public void setClip(int a0, int a1, int a2, int a3) { g.setClip(a0, a1, a2, a3); }
    public void setClip(Shape a0) { g.setClip(a0); }
    public Shape getClip() { return g.getClip(); }
    public void copyArea(int a0, int a1, int a2, int a3, int a4, int a5) { g.copyArea(a0, a1, a2, a3, a4, a5); }
    public void clearRect(int a0, int a1, int a2, int a3) { g.clearRect(a0, a1, a2, a3); }
    public void drawRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) { g.drawRoundRect(a0, a1, a2, a3, a4, a5); }
    public void fillRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) { g.fillRoundRect(a0, a1, a2, a3, a4, a5); }
    public void drawOval(int a0, int a1, int a2, int a3) { g.drawOval(a0, a1, a2, a3); }
    public void fillOval(int a0, int a1, int a2, int a3) { g.fillOval(a0, a1, a2, a3); }
    public void drawArc(int a0, int a1, int a2, int a3, int a4, int a5) { g.drawArc(a0, a1, a2, a3, a4, a5); }
    public void fillArc(int a0, int a1, int a2, int a3, int a4, int a5) { g.fillArc(a0, a1, a2, a3, a4, a5); }
    public void drawPolyline(int[] a0, int[] a1, int a2) { g.drawPolyline(a0, a1, a2); }
}
