/*
 * Builds a menu panel of text and image widgets chosen by screenId, draws it with optional frame
 * regions, and turns touch and back input into the id of the picked item. The three-argument
 * constructor first runs the one-argument constructor, which creates the camera, batch, panel,
 * layout and input handler. It then adjusts the layout for the screen and runs buildButtons,
 * updateRowCount and layoutActors in that order. layoutActors sizes the panel and sets the
 * overflowing flag, which pickActor later reads to choose between scrolling the camera and picking
 * an item. render draws any parent chain's frames first, then this panel; recordProgress updates
 * the level list in game.statusStore and saves it.
 */
package app.ui.widget;

import app.game.screens.GameContext;
import app.game.screens.GameScreen;
import app.game.screens.Mode;
import app.physics.ScreenSizes;
import app.ui.input.InputState;
import app.ui.input.TouchPointer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.save.DatedEntry;
import game.save.PlayerStats;
import game.save.Stage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.collision.Ray;

public abstract class LevelScreen implements GameContext{
    /**
     * Replaced by a fresh InputState in the three-argument constructor; pickActor reads its
     * released, backPressed and dragEnded flags and clears them after reading.
     */
    public InputState inputHandler;
    public GameScreen game;
    public ResourceBundle strings;
    /**
     * When non-null, render and renderBase cast it to LevelScreen, so any parent given here must
     * be a LevelScreen or drawing throws.
     */
    public GameContext parent;

    public SpriteBatch batch;
    public TextureAtlas skin;
    /**
     * Panel bounds in camera coordinates, set by layoutActors; frames are drawn from it, and on
     * title-only screens pickActor tests touches against it.
     */
    public Rectangle panel;
    /**
     * List order matters: updateRowCount reads the last item's row, and pickActor lets the last
     * hit item win.
     */
    public List<MovableWidget> items = new ArrayList<MovableWidget>();
    public Integer screenId;
    public OrthographicCamera camera;
    public LayoutParams layout;
    public boolean active;
    public boolean touchEnabled = true;
    /**
     * layoutActors recomputes both minimums on every call and then overwrites minHeight with the
     * computed panel height, so these initial values only hold until the first layout.
     */
    public long minWidth = (long)(ScreenSizes.targetWidth * .75);
    public long minHeight = (long)(ScreenSizes.targetHeight * .75);
    public TextureRegion yellowFrame = null;
    public TextureRegion redFrame = null;
    /**
     * When set, layoutActors sizes the panel to the full target width and height before the
     * minimum clamps.
     */
    public boolean fullWidth;
    /**
     * When false, the panel may stay shorter than minHeight; screen 18 turns it off.
     */
    public boolean clampHeight = true;
    /**
     * scrollCamera moves the camera along an axis only while that axis's flag is set.
     */
    public boolean scrollX = true;
    public boolean scrollY = true;

    /**
     * True when the laid-out panel is taller than the target height; pickActor only scrolls while
     * it is set, and then treats drag releases without a hit as null.
     */
    public boolean overflowing;

    public LevelScreen(GameScreen game, int screenId, GameContext parent){
        // Must run first, because it creates layout, which the branches below modify.
        this(game);
        this.screenId = screenId;
        this.parent = parent;
        if(screenId == 9){
            layout.columnCount = 2;
        } else
        if(screenId == 100){
            // Clearing both frames makes render draw no frame for this screen.
            yellowFrame = null;
            redFrame = null;
            layout.columnCount = 2;
            layout.horizontalAlign = 0;
            layout.verticalAlign = 3;
            // Full target size for screen 100, matching the values layoutActors sets for it on
            // every call.
            minWidth = ScreenSizes.targetWidth;
            minHeight = ScreenSizes.targetHeight;

        } else
        if(screenId == 18){
            clampHeight = false;
            layout.columnCount = 1;

        }else{
            layout.columnCount = 1;
        }

        // Order matters: items must exist before updateRowCount reads the last item's row, and
        // layoutActors needs both to size and place the panel.
        buildButtons();
        updateRowCount();
        layoutActors();
        if(panel.height > ScreenSizes.targetHeight){
            // Places the camera a third of the target height below the panel's top edge, so the
            // top of a tall panel is shown first.
            camera.position.set(0, panel.y + panel.height - ScreenSizes.targetHeight /3,0 );
        }

        // This handler becomes the active input processor in place of the one installed by the
        // one-argument constructor.
        inputHandler = new InputState(true);
        Gdx.input.setInputProcessor(inputHandler);
    }

    /**
     * Appends the widgets for the current screenId; an id that matches no branch adds nothing, and
     * layoutActors then gives the empty panel minHeight.
     */
    public void buildButtons(){
        // button List
        if(screenId == 5){
            // items.size() + 1 is 1 on a fresh list, which is the case when the constructor calls
            // this.
            items.add(new TextWidget( this, new LayoutParams(items.size() + 1, 1), game.assets, 1, strings.getString("game.level.clear")));
        }else
        if(screenId == 6){
            items.add(new TextWidget( this, new LayoutParams(items.size() + 1, 1), game.assets, 2, strings.getString("game.level.over")));
        }else
        if(screenId == 10){
            items.add(new TextWidget( this, new LayoutParams(1, 1), game.assets, 2, strings.getString("game.all.level.clear")));
        }else
        if(screenId == 7){
            //pause title
            items.add(new TextWidget(this, new LayoutParams(1, 1), game.assets, null, strings.getString("game.level.pause"), true));
            // continue button
            items.add(new ImageWidget( this, new LayoutParams( 2, 1), game.assets, "rectangle", skin, 8, strings.getString("game.button.resume"), false));
            // exit button
            items.add(new ImageWidget( this, new LayoutParams( 3, 1), game.assets, "rectangle", skin, 2, strings.getString("game.button.exit"), false));
        } else
        if(screenId == 11){
            //ladder title
            items.add(new TextWidget(this, new LayoutParams(1, 1), game.assets, null, strings.getString("game.ladder.title"), true));
            // continue button
            items.add(new ImageWidget( this, new LayoutParams( 2, 1), game.assets, "rectangle", skin, null, strings.getString("game.button.resume"), true));
            // next button
            items.add(new ImageWidget( this, new LayoutParams( 3, 1), game.assets, "rectangle", skin, 1, strings.getString("game.button.next"), false));

        }else
        if(screenId == 9){
            // Starts with every button locked except the first; saved stages then unlock the ones
            // whose stage is completed.
            boolean locked[]= new boolean[25];
            for(int i = 0; i < locked.length; i++){ locked[i] = i != 0; }
            // Sorts the stored level list in place, so the saved order changes as a side effect;
            // after sorting, a later duplicate stageId overwrites an earlier one's flag.
            Collections.sort(game.statusStore.status.levels);
            for(Stage stage : game.statusStore.status.levels){
                try {
                    // Stage k sets the flag for button k. A stageId below 1 or above 25, such as
                    // the 10000 used for modes, throws an index error that is skipped.
                    locked[stage.stageId - 1] = !stage.completed;
                } catch (Exception e){
                    continue;
                }
            }
            //<candado_big>
            TextureRegion candado = skin.findRegion("candado_big", -1);
            // One extra region over the same texture coordinates as the "candado_big" region,
            // shared by every locked button.
            TextureRegion red_candado = new TextureRegion(candado.texture, candado.u, candado.v, candado.u2, candado.v2);

            // The close item carries id -2, the same value pickActor returns for back without a
            // parent.
            items.add(new ImageWidget( this, new LayoutParams( 1, 1, 2,3, 30), game.assets, "close", skin, -2, "", false));
            //level select title
            items.add(new TextWidget(this, new LayoutParams(2, 1, 1,3, 30), game.assets, null, strings.getString("game.mode.select.level"), true));
            // levels
            items.add(new ImageWidget( this, new LayoutParams( 2, 1), game.assets, "square", skin, 1,  "1", null, false));
            // Levels are placed in pairs that share their first LayoutParams argument, matching
            // the columnCount of 2 set for screen 9.
            items.add(new ImageWidget( this, new LayoutParams( 2, 2), game.assets, "square", skin, 2,  "2", locked[1] ? red_candado : null, locked[1]));
            items.add(new ImageWidget( this, new LayoutParams( 3, 1), game.assets, "square", skin, 3,  "3", locked[2] ? red_candado : null, locked[2]));
            items.add(new ImageWidget( this, new LayoutParams( 3, 2), game.assets, "square", skin, 4,  "4", locked[3] ? red_candado : null, locked[3]));
            items.add(new ImageWidget( this, new LayoutParams( 4, 1), game.assets, "square", skin, 5,  "5", locked[4] ? red_candado : null, locked[4]));
            items.add(new ImageWidget( this, new LayoutParams( 4, 2), game.assets, "square", skin, 6,  "6", locked[5] ? red_candado : null, locked[5]));
            items.add(new ImageWidget( this, new LayoutParams( 5, 1), game.assets, "square", skin, 7,  "7", locked[6] ? red_candado : null, locked[6]));
            items.add(new ImageWidget( this, new LayoutParams( 5, 2), game.assets, "square", skin, 8,  "8", locked[7] ? red_candado : null, locked[7]));
            items.add(new ImageWidget( this, new LayoutParams( 6, 1), game.assets, "square", skin, 9,  "9", locked[8] ? red_candado : null, locked[8]));
            items.add(new ImageWidget( this, new LayoutParams( 6, 2), game.assets, "square", skin, 10, "10", locked[9] ? red_candado : null, locked[9]));
            items.add(new ImageWidget( this, new LayoutParams( 7, 1), game.assets, "square", skin, 11, "11", locked[10] ? red_candado : null, locked[10]));
            items.add(new ImageWidget( this, new LayoutParams( 7, 2), game.assets, "square", skin, 12, "12", locked[11] ? red_candado : null, locked[11]));
            items.add(new ImageWidget( this, new LayoutParams( 8, 1), game.assets, "square", skin, 13, "13", locked[12] ? red_candado : null, locked[12]));
            items.add(new ImageWidget( this, new LayoutParams( 8, 2), game.assets, "square", skin, 14, "14", locked[13] ? red_candado : null, locked[13]));
            items.add(new ImageWidget( this, new LayoutParams( 9, 1), game.assets, "square", skin, 15, "15", locked[14] ? red_candado : null, locked[14]));
            items.add(new ImageWidget( this, new LayoutParams( 9, 2), game.assets, "square", skin, 16, "16", locked[15] ? red_candado : null, locked[15]));
            items.add(new ImageWidget( this, new LayoutParams(10, 1), game.assets, "square", skin, 17, "17", locked[16] ? red_candado : null, locked[16]));
            items.add(new ImageWidget( this, new LayoutParams(10, 2), game.assets, "square", skin, 18, "18", locked[17] ? red_candado : null, locked[17]));
            items.add(new ImageWidget( this, new LayoutParams(11, 1), game.assets, "square", skin, 19, "19", locked[18] ? red_candado : null, locked[18]));
            items.add(new ImageWidget( this, new LayoutParams(11, 2), game.assets, "square", skin, 20, "20", locked[19] ? red_candado : null, locked[19]));
            items.add(new ImageWidget( this, new LayoutParams(12, 1), game.assets, "square", skin, 21, "21", locked[20] ? red_candado : null, locked[20]));
            items.add(new ImageWidget( this, new LayoutParams(12, 2), game.assets, "square", skin, 22, "22", locked[21] ? red_candado : null, locked[21]));
            items.add(new ImageWidget( this, new LayoutParams(13, 1), game.assets, "square", skin, 23, "23", locked[22] ? red_candado : null, locked[22]));
            items.add(new ImageWidget( this, new LayoutParams(13, 2), game.assets, "square", skin, 24, "24", locked[23] ? red_candado : null, locked[23]));
            items.add(new ImageWidget( this, new LayoutParams(14, 1), game.assets, "square", skin, 25, "25", locked[24] ? red_candado : null, locked[24]));

        } else
        if(screenId == 20){
            PlayerStats playerStats = this.game.statusStore.status.stats;
            items.add(new ImageWidget( this, new LayoutParams( 1, 1, 2,3, 30), this.game.assets, "close", skin, -2, "", false));
            //time trial title
            items.add(new TextWidget(this, new LayoutParams(1, 1), game.assets, null, strings.getString("game.mode.time.trial"), true));
            // time trial  button
            items.add(new ImageWidget( this, new LayoutParams( 2, 1), game.assets, "rectangle" , skin, 10000, strings.getString("game.time.trial.new"), false));
            // The null checks come after playerStats was already read through game.statusStore.status,
            // so only the playerStats null test can change the outcome here. The continue button
            // appears only when lives is 25 or fewer.
            if(this.game != null && this.game.statusStore != null && this.game.statusStore.status != null && playerStats != null && playerStats.lives <= 25) {
                // continue button
                items.add(new ImageWidget( this, new LayoutParams(3, 1), game.assets, "rectangle", skin, 10007, strings.getString("game.time.trial.continue"), false));
            }

        } else
        if(screenId == 21){
            items.add(new ImageWidget( this, new LayoutParams( 1, 1, 2,3, 30), this.game.assets, "close", skin, -2, "", false));
            //language title
            items.add(new TextWidget(this, new LayoutParams(1, 1), game.assets, null, strings.getString("game.mode.language"), true));
            //espanol
            items.add(new ImageWidget( this, new LayoutParams( 2, 1), game.assets, "rectangle", skin, 26, strings.getString("game.mode.language.espanol"), false));
            //catala
            items.add(new ImageWidget( this, new LayoutParams( 3, 1), game.assets, "rectangle", skin, 28, strings.getString("game.mode.language.catalan"), false));
            //english
            items.add(new ImageWidget( this, new LayoutParams( 4, 1), game.assets, "rectangle", skin, 27, strings.getString("game.mode.language.english"), false));
        }
    }

    public LevelScreen(GameScreen game){
        this.strings = game.assets.bundle;
        this.game = game;
        // The camera is centred on the origin, so the visible area runs from minus half to plus
        // half of the target size on each axis.
        camera = new OrthographicCamera(ScreenSizes.targetWidth, ScreenSizes.targetHeight);
        camera.position.set(0, 0, 0);
        camera.zoom = 1;
        batch = new SpriteBatch();

        minWidth = (long)(ScreenSizes.targetWidth * .75);
        minHeight = (long)(ScreenSizes.targetHeight * .75);

        // Initial panel height is 13% of minHeight; with a target height of 480, minHeight is 360
        // and the height is (long)46.8 = 46. layoutActors later replaces it.
        panel = new Rectangle(0, 0, minWidth,(long)(minHeight * .13));
        skin = game.brickAtlas;
        // findRegion yields null for a missing region, and render then skips that frame.
        yellowFrame = skin.findRegion("yellow");
        redFrame = skin.findRegion("red");

        layout = new LayoutParams();

        inputHandler = new InputState(true);
        Gdx.input.setInputProcessor(inputHandler);
    }

    /**
     * The red frame is drawn 15 units larger on every side than the panel; other frames match the
     * panel bounds exactly. The highlighted flag does not affect drawing.
     */
    public void drawFrame(SpriteBatch batch, TextureRegion region, boolean highlighted, boolean  expanded){
        // With expanded set, a 600 by 300 panel at (-300, -150) is drawn from (-315, -165) at 630
        // by 330.
        float adjust = 15f;
        float rotation = 0f;

        if(expanded){
            batch.draw(region,
                    panel.x - adjust, panel.y - adjust, 0, 0, panel.width + (adjust * 2), panel.height + (adjust * 2), 1f, 1f, rotation
            );
        }else{
            batch.draw(region, panel.x, panel.y, 0, 0, panel.width, panel.height, 1.f, 1.f, rotation
            );
        }
    }

    /**
     * Marks the current level complete with a new record of its coins. Mode levels are stored under id
     * 10000. For normal levels the next id is also created or unlocked, then the whole status store is
     * saved.
     */
    public void recordProgress(int resultId, Integer coins){
        // Result 6 (game over) records progress without marking the next level completed; every
        // other resultId does.
        boolean unlockNext = resultId != 6;
        if(this.game != null ) {
            // All Mode levels share stage id 10000, and the unlock step below is skipped for them.
            Integer levelNumber = this.game.level instanceof Mode ? 10000 : this.game.levelNumber;
            // findLevel returning null means the stage has never been stored, so one is created
            // and appended.
            Stage stage = this.game.statusStore.status.findLevel(levelNumber);
            if(stage == null){
                stage = new Stage(levelNumber);
                stage.completed = true;
                // Every call appends a new record, so repeated calls for the same level accumulate
                // records rather than replacing one.
                DatedEntry rec = new DatedEntry(coins, false);
                stage.records.add(rec);
                this.game.statusStore.status.levels.add(stage);

            }else{
                stage.completed = true;
                DatedEntry rec = new DatedEntry(coins, false);
                stage.records.add(rec);
            }

            boolean isMode = this.game.level instanceof Mode;
            if(!isMode) {
                // Finishing level 3 with resultId 5 marks stage 4 completed, which buildButtons
                // reads as unlocking button 4; with resultId 6, stage 4 is created if missing but
                // left as it was.
                Stage nextStage = this.game.statusStore.status.findLevel(levelNumber+1);
                if(nextStage == null){
                    nextStage = new Stage(levelNumber+1);
                    // A new next stage is added even when unlockNext is false, so it exists in
                    // the list but keeps its default completion state.
                    if(unlockNext)
                        nextStage.completed = unlockNext;
                    this.game.statusStore.status.levels.add(nextStage);
                }else{
                    if(unlockNext)
                        nextStage.completed = unlockNext;
                }
            }
            // Saves the whole status store on each call, including for Mode levels.
            this.game.statusStore.save();
        }
    }

    @Override
    public abstract void init();

    /**
     * Copies the last item's row number into layout.rowCount, or 0 when there are no items.
     */
    public void updateRowCount(){
        // This count is only correct when items are appended in row order; an item added last with
        // a lower row lowers the count.
        layout.rowCount = 0;
        if(items != null && items.size() > 0)        {
            layout.rowCount = items.get(items.size() - 1).params.row;
        }
    }

    /**
     * The caller supplies the layout params. Every added item triggers a full relayout of all
     * items, and textOnly is always false by the time ImageWidget is built.
     */
    public void addItem(LayoutParams params, String type, Integer id, String label, boolean textOnly){

        if(textOnly){
            TextWidget item = new TextWidget( this, params, game.assets, id, label);
            items.add(item);
        }else {
            ImageWidget item = new ImageWidget(this, params, game.assets, type, skin, id, label, textOnly);
            items.add(item);
        }
        updateRowCount();
        layoutActors();
    }

    /**
     * Places the new item at the first LayoutParams argument items.size() + 1, one past the
     * current count, then relays out everything.
     */
    public void addLabeledItem(String type, Integer id, String label, boolean textOnly){
        if(textOnly){
            MovableWidget item = new TextWidget( this, new LayoutParams( items.size() + 1, 1), game.assets, id, label);
            items.add(item);
        }else {
            MovableWidget item = new ImageWidget(this, new LayoutParams(items.size() + 1, 1), game.assets, type, skin, id, label, textOnly);
            items.add(item);
        }
        updateRowCount();
        layoutActors();
    }

    /**
     * Computes the panel size from the item heights, clamps it, aligns it around the origin, moves
     * the camera when the panel overflows, and finally asks every item to lay itself out.
     */
    public void layoutActors(){
        if(screenId == 100){
            minWidth = ScreenSizes.targetWidth;
            minHeight = ScreenSizes.targetHeight;
        }else{
            minWidth = (long)(ScreenSizes.targetWidth * .75);
            minHeight = (long)(ScreenSizes.targetHeight * .75);
        }
        // The camera is reset before it may be moved again below, so a previous scroll position is
        // dropped on every relayout.
        camera.position.set(0, 0, 0);
        boolean firstOneHit = false;
        overflowing = false;

        Vector2 size = new Vector2();
        size .x = 0;
        size .y = 0;
        Integer nextRowId = 1;
        float newHeight = 0;
        if(items != null && items.size() > 0)
        {
            for(int i = 0; i < items.size(); i++){
                MovableWidget item = items.get(i);
                // Every item's height counts toward the panel height, including items that share a
                // row and are skipped just below.
                size.y += item.getHeight();
                // Only the item whose row equals the next expected row gets an offsetY and
                // advances the counter. If a row number is missing, nextRowId stops advancing and
                // every later item is skipped.
                if(!item.params.row.equals(nextRowId)){
                    continue;
                }
                item.params.offsetY = newHeight;
                newHeight += item.getHeight();

                if(!(item instanceof TextWidget) && !(item instanceof ImageWidget)){
                    nextRowId++;
                    continue;
                }

                // layout.maxItemHeight is never reset here, so on a later call this branch runs
                // only for an item taller than any seen before; otherwise size.x stays 0 and the
                // clamp below raises it to minWidth.
                if(item.getHeight() > layout.maxItemHeight){
                    layout.maxItemHeight = item.getHeight() + (i > 0 ? layout.spacing : 0);
                    if(!firstOneHit){
                        firstOneHit = true;
                        // The first item that raises the maximum sets the width to the smaller of
                        // its own width and the current panel width.
                        if(panel.width > item.getWidth()) {
                            size.x = item.getWidth();
                        }else{
                            size.x = panel.width;
                        }
                    }
                }
                nextRowId++;
            }
        }else{
            size .y = minHeight;
        }
        if(fullWidth) {
            size.x = ScreenSizes.targetWidth;
            size.y = ScreenSizes.targetHeight;
        }
        // Width is always clamped up to minWidth; height is clamped only when clampHeight is set.
        if(size.x < minWidth)
            size.x = minWidth;
        if(size .y < minHeight && clampHeight)
            size.y = minHeight;

        // From here on, minHeight holds the computed panel height, and the alignment below uses
        // it.
        minHeight = (long)size.y;
        if(minHeight > ScreenSizes.targetHeight){
            // panel.y still holds its value from the previous layout at this point, since it is
            // reassigned further down.
            camera.position.set(0, panel.y + minHeight - minHeight /2,0 );
        }


        if(screenId != null && screenId == 100){
            size.x = minWidth;
            // Screen 100 uses a strip 13% of the computed height; with a target of 480, minHeight
            // is 480, the panel height is 62, and the verticalAlign 3 branch sets panel.y = 240 -
            // 62 = 178, which puts the top of the strip at the top edge of the view.
            size.y = (long)(minHeight * .13);
        }
        panel.width = size.x;
        panel.height = size.y;

        // horizontalAlign and verticalAlign pick horizontal and vertical anchoring. Values 0, 1 and 2 all
        // centre the panel horizontally, offset by spacing.
        if(layout.horizontalAlign.equals(0)){
            panel.x = (-panel.width /2)  + layout.spacing;
        } else
        if(layout.horizontalAlign.equals(1)){
            panel.x = (panel.width /2 + -panel.width) + layout.spacing;
        }
        if(layout.horizontalAlign.equals(2)){
            panel.x = (panel.width /2) - panel.width + layout.spacing;
        }


        if(layout.verticalAlign.equals(3)){
            // Values 3 and 0 share this formula; when the panel height equals minHeight, it gives
            // -height/2, which centres the panel.
            panel.y = (minHeight /2) - panel.height;
        } else
        if(layout.verticalAlign.equals(1)){
            panel.y = (minHeight - panel.height + -minHeight) /2;
        } else
        if(layout.verticalAlign.equals(2)){
            panel.y = -minHeight /2;
        } else
        if(layout.verticalAlign.equals(0)){
            panel.y = (minHeight /2) - panel.height;
        }
        // Repeats the constructor's camera placement so a relayout of a tall panel still starts at
        // its top.
        if(panel.height > ScreenSizes.targetHeight ){
            overflowing = true;
            camera.position.set(0, panel.y + panel.height - ScreenSizes.targetHeight /3, 0 );

        }
        // Runs last, after the panel bounds and every offsetY are settled.
        for(int i = 0; i < items.size(); i++){
            MovableWidget item = items.get(i);
            item.layout();
        }
    }

    public void scrollCamera(){
        // Each pressed pointer's delta is applied in turn, so several pointers add up; x is
        // subtracted and y is added.
        for(TouchPointer pointer : inputHandler.getPressedPointers()){
            Vector2 delta = pointer.computeDelta();
            float newX = camera.position.x - delta.x;
            float newY = camera.position.y + delta.y;
            if(scrollY) {
                camera.position.y = newY;
            }
            if(scrollX) {
                camera.position.x = newX;
            }
        }
    }

    /**
     * Returns the picked item's id, -1 for nothing, -8 or -2 for back with or
     * without a parent, or null for a drag release over a scrollable panel. The released, back and
     * dragEnded flags are cleared on read so each event is handled once.
     */
    @Override
    public Integer pickActor(float delta) {
        Integer result = -1;
        Vector3 point = new Vector3();
        boolean released = inputHandler.released;
        inputHandler.released = false;

        // Unlike the other flags, touched is read but not cleared here.
        boolean tap = inputHandler.touched;

        boolean back = inputHandler.backPressed;
        inputHandler.backPressed = false;

        boolean dragging = inputHandler.dragging && touchEnabled;

        boolean dragEnded = inputHandler.dragEnded;
        inputHandler.dragEnded = false;

        // The screen position is turned into world coordinates through the camera and rounded;
        // when none of these flags is set, point stays at the origin.
        if (released || tap || dragging || dragEnded) {
            int x = Gdx.input.getX();
            int y = Gdx.input.getY();
            Ray pickRay = this.camera.getPickRay(x , y);
                point.x = Math.round(pickRay.origin.x);
                point.y = Math.round(pickRay.origin.y);
                point.z = Math.round(pickRay.origin.z);
        }

        if (back) {
            // A back result can still be overwritten below when the same call also sees released
            // or dragEnded.
            result = (this.parent != null) ? -8 : -2;
            this.inputHandler.clear();
        }

        if (tap) {
            // A tap only forwards a press to the items; it does not pick.
            moveBy(point.x, point.y);
        }

        // Without a release or drag end, the call can only scroll the camera, and the result stays
        // -1 or the back value.
        if(!released && !dragEnded){
            if(dragging && overflowing) {
                scrollCamera();
            }
        }else{
            // A drag end on an overflowing panel skips picking, because the finger was scrolling;
            // picked stays 0 when nothing is hit.
            if(released || !overflowing) {
                int picked = 0;
                for (MovableWidget item : items) {
                    // On a screen made only of titles, a tap anywhere in the panel picks.
                    // Otherwise the last item hit wins, and items whose id is null or -1 are
                    // never picked.
                    if(hasOnlyTitles() && panel.contains(point.x, point.y) && item.id != null && !item.id.equals(-1)){
                        picked = item.id;
                    } else
                    if(item.hitTest(point.x, point.y) && item.id != null && !item.id.equals(-1) ){
                        picked = item.id;
                    }
                }
                result = picked;
            }
            // On an overflowing panel, a drag end that picked nothing returns null, for example
            // dragEnded true and released false, which leaves -1 and becomes null.
            if((result == null || result.equals(0) || result.equals(-1)) && dragEnded && overflowing) {
                result = null;
            }
        }

        return result;
    }

    /**
     * Returns true for an empty list and when every item is a TextWidget; the first other item
     * ends the scan.
     */
    public boolean hasOnlyTitles(){
        boolean onlyTitles = true;
        for(MovableWidget item : items){
            if(item instanceof TextWidget && onlyTitles){
                continue;
            }
            onlyTitles = false;
            break;
        }
        return onlyTitles;
    }

    /**
     * Forwards a press at (x, y) to every item's hitTestPress; title-only screens get no press
     * feedback.
     */
    public void moveBy(float x, float y) {
        if(!hasOnlyTitles()){
            for (MovableWidget item : items) {
                item.hitTestPress(x, y);
            }
        }
    }

    @Override
    public void render() {

        // Ancestors are drawn first, so their frames sit beneath this screen's panel.
        if(parent != null) {
            ((LevelScreen)parent).renderBase();
        }

        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        // The expanded red frame is drawn before the yellow frame and the items, so it shows as a
        // 15-unit border behind them.
        if(redFrame != null) {
            drawFrame(batch, redFrame, true, true);
        }
        if(yellowFrame != null) {
            drawFrame(batch, yellowFrame, false, false);
        }
        for(MovableWidget item : items) {
            item.render(batch);
        }
        batch.end();

    }

    /**
     * Draws only the frames, not the items, recursing up the parent chain so the top-most ancestor
     * is drawn first.
     */
    public void renderBase(){

        if(parent != null) {
            ((LevelScreen)parent).renderBase();
        }

        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // The red frame's draw is gated on yellowFrame alone.
        if(yellowFrame != null) {
            drawFrame(batch, redFrame, false, true);
            drawFrame(batch, yellowFrame, true, false);
        }
        batch.end();

    }
}
