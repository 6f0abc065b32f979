package app.ui.widget;

import game.save.Localization;
import app.physics.ScreenSizes;
import app.physics.TextWrapper;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Text widget that draws a sprite background with font text centered inside it, optionally
 * followed by string data or an icon taken from data.
 */
public class TabWidget extends MovableWidget {

    /**
     * Sizes the widget once: text is measured into textBounds, width is one column share of the
     * parent, and height is the sprite height scaled by heightRatio.
     */
    public TabWidget(LevelScreen owner, LayoutParams params, Localization localization, String regionName, TextureAtlas skin, Integer id, String text, boolean noInput) {
        super(owner, params);
        this.regionName = regionName;
        this.text = text;
        this.id = id;
        resources = skin;
        this.style = localization;
        textBounds = new Rectangle();
        // With noInput true the widget never reports hits and renderedText stays empty, so only
        // string data is drawn.
        this.noInput = noInput;
        showText = !noInput;
        // setupStyle must run before the wrap below, because it picks font and sprite, and bounds
        // must exist before bounds.width and bounds.height are written at the end.
        setupStyle();
        // The wrap width is fixed to the parent width here and reused by every render.
        wrapWidth = new Float(parentBounds.width);
        // Text is wrapped to the parent width; the same wrap runs again on every render, so text
        // may change after construction.
        renderedText = showText ? TextWrapper.wrapText(font, text, wrapWidth.intValue()) : "";
        GlyphLayout textSize = new GlyphLayout();
        textSize.setText(font, renderedText);
        textBounds.width = textSize.width;
        textBounds.height = textSize.height;

        // Sprite pixels times heightRatio, so a 40 px region at ratio 1.5 gives a height of 60.
        float h = sprite.regionHeight * ScreenSizes.heightRatio.floatValue();

        // Width is the parent width split into columnCount cells, for example 300 / 3 = 100; a
        // columnCount of 0 divides by zero.
        bounds.width = parentBounds.width / owner.layout.columnCount.intValue();
        bounds.height = h;
    }

    /**
     * Replaces the sprite with a fresh copy of the "red" region and picks the font; pressed is
     * cleared on every call.
     */
    public void setupStyle() {
        pressed = false;
        sprite = resources.findRegion("red", -1);
        // A new TextureRegion is built from the fetched region so later edits to this sprite stay
        // off the skin's entry.
        sprite = new TextureRegion(sprite.texture, sprite.u, sprite.v, sprite.u2, sprite.v2);

        // Bounds are created only on the first call, at 0, 0 with the region size; later calls
        // keep the size set by the constructor or by layout.
        if (bounds == null) {
            bounds = new Rectangle(
                    bounds != null ? bounds.x : 0,
                    bounds != null ? bounds.y : 0,
                    sprite.regionWidth,
                    sprite.regionHeight
            );
        }

        // Font is chosen only for fontSize 20, 25 or 30; any other value leaves font as it
        // was, which may be null and fail on the next line.
        if (params.fontSize.equals(20)) {
            font = style.font20;
        } else if (params.fontSize.equals(25)) {
            font = style.font25;
        } else if (params.fontSize.equals(30)) {
            font = style.font30;
        }
        // Font scale follows the screen ratios, so text size tracks the screen like the rest of
        // the layout.
        font.data.setScale(ScreenSizes.widthRatio.floatValue(), ScreenSizes.heightRatio.floatValue());
    }

    /**
     * Needs bounds.height set first, because the row stacking and the default top alignment both
     * use it. Text is centered, so bounds x 0, width 100 and text width 40 put the text at x 30.
     */
    @Override
    public void layout() {
        //position the widget relative to the parent panel, not relative to the viewport
        int columnCount = owner.layout.columnCount.intValue();

        // A widget spanning several columns takes fewer cells, so colSpan 2 in 4 cells leaves 3.
        columnCount -= (params.colSpan.intValue() - 1);

        // With verticalAlign 3, row 1 puts the widget right under the parent top and row 2 one
        // height lower.
        int row = params.row;
        int col = params.column.intValue() - 1;

        // Column is (column - 1) modulo cells, so column 1 lands in the first cell; for parent x 0,
        // width 300 and 3 cells, column 5 gives x = 100.
        bounds.x = (parentBounds.x + (((col % columnCount) + 1) * parentBounds.width / columnCount)) -
                (parentBounds.width / columnCount);

        // verticalAlign 3 stacks rows downward from the parent top by row, 4 pins to the parent
        // bottom, and anything else sits at the top.
        if (params.verticalAlign.equals(3)) {
            //stack over each other
            bounds.y = parentBounds.y + parentBounds.height - (bounds.height * row);
        } else if (params.verticalAlign.equals(4)) {
            // Once colSpan reaches columnCount + 1 no cells remain, and the int modulo above
            // throws ArithmeticException.
            bounds.y = parentBounds.y;
        } else {
            bounds.y = parentBounds.y + parentBounds.height - (bounds.height);
        }

        //center the text inside the bounds
        textBounds.x = bounds.x + bounds.width - ((bounds.width + textBounds.width) / 2);
        // Text is centered in bounds, and the height is added back because the font draws downward
        // from its baseline.
        textBounds.y = bounds.y + bounds.height - ((bounds.height + textBounds.height) / 2) + textBounds.height;
    }

    /**
     * Text is wrapped again every frame, so text changes after construction show at once; data is
     * drawn as a suffix when it is a non-empty String, or as an icon when it is a TextureRegion.
     */
    @Override
    public void render(SpriteBatch canvas) {
        // In hitOnText mode the background sprite is skipped and only text is drawn and hit
        // tested.
        if (!hitOnText)
            canvas.draw(
                    sprite,
                    bounds.x,
                    bounds.y,
                    0f,
                    0f,
                    bounds.width,
                    bounds.height,
                    1f,
                    1f,
                    0f);


        // With text null only the background is drawn, and data is never shown.
        if (text != null) {
            renderedText = showText ? TextWrapper.wrapText(font, text, wrapWidth.intValue()) : "";

            String suffix = "";
            // Non-empty string data is appended to the text, which suits a label followed by a
            // live value.
            if (data != null && data instanceof String && !data.equals("")) {
                suffix = (String) data;
            }
            font.draw(canvas,
                    renderedText + suffix,
                    textBounds.x, textBounds.y);

            //render an extra image next to the text if present

            if (data != null && data instanceof TextureRegion) {
                TextureRegion icon = (TextureRegion) data;

                // The icon sits a quarter of its scaled width left of the text and half its scaled
                // height below it, drawn square with the texture width as both sides and scaled by
                // 0.03 times the screen ratios.
                canvas.draw(
                        icon,
                        textBounds.x - ScreenSizes.widthRatio * icon.regionWidth / 4,
                        textBounds.y - ScreenSizes.heightRatio.floatValue() * icon.regionHeight / 2,
                        0f,
                        0f,
                        icon.texture.getWidth(),
                        icon.texture.getWidth(),
                        ScreenSizes.widthRatio.floatValue() * 0.03f,
                        ScreenSizes.heightRatio.floatValue() * 0.03f,
                        0f);

            }
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public float getHeight() {
        return bounds.height;
    }

    @Override
    public float getWidth() {
        return bounds.width;
    }

    /**
     * Accepts any object; render uses only a String or a TextureRegion and ignores every other
     * type.
     */
    @Override
    public void setData(Object object) {
        this.data = object;
    }

    @Override
    public boolean hitTest(float x, float y) {
        // Hit area is the text box in hitOnText mode and the whole widget otherwise.
        boolean hit = hitOnText ? textBounds.contains(x, y) : bounds.contains(x, y);
        // With noInput set this always returns false, whatever the hit test found.
        if (noInput) {
            return false;
        }
        return hit;
    }

    /**
     * Same rules as hitTest, including noInput always returning false.
     */
    @Override
    public boolean hitTestPress(float x, float y) {
        boolean hit = hitOnText ? textBounds.contains(x, y) : bounds.contains(x, y);
        if (noInput) {
            return false;
        }
        return hit;
    }

}
