package com.pribera.saint.android.lib;
import com.pribera.android.games.lib.abstracts.MainProcessAbstract;
import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.saint.draw.CAnimationObjects;

// Sets up the animation frames and stats for the boss demon and for the minor demons.
public class MainProcess extends MainProcessAbstract implements AnimatedMenu.MenuListener {

    /**
     * Both boss speeds are multiples of this value, so changing it rescales them together: 1.12 *
     * 1.8 = 2.016 for case 21 and 1.12 * 1.5 = 1.68 for the default boss.
     */
    public float WALK_SPEED_DEMONS_DEFAULT = 1.12f;

    /**
     * Multiplied with _fDownScale to give the scale passed with every frame. With both at 1.0
     * frames load at 1.0; for example 0.5 * 1.5 would give 0.75.
     */
    float _fWorldRatio = 1.0f;
    float _fDownScale = 1.0f;
    CAnimationObjects objDemons;
    int intCurrentMinorMonster;
    CAnimationObjects objBossDemon;

    /**
     * Loads frames and stats for the given boss id into objBossDemon. Only 21 has its own setup;
     * any other value, including 0 or a negative, gets the horns boss.
     */
    private void LoadBossDemon(int intCurrentBossMonster){
        // Clears all previously added frames first, since every add call below appends. Without
        // this a second call would stack one boss's frames onto another's.
        objBossDemon.resetBitmapCount();
        switch (intCurrentBossMonster) {
            case 21:
                objBossDemon.setAnimationStepsOneRepeat(3);
                objBossDemon.setAnimationStepsTwoRepeat(5);
                objBossDemon.setAnimationOneLoop(true);
                // The explosion set plays once rather than looping, unlike the default boss's
                // burning set.
                objBossDemon.setAnimationTwoLoop(false);
                // Eight walk frames, the same count as the default boss and the minor demons.
                // left_2 is held for two steps, and the sequence ends on right_3 instead of
                // returning through right_1.
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_center_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_center_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_prince_right_3, false, 0, 0, _fDownScale * _fWorldRatio);
                // Twelve explosion frames in increasing order.
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_3, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_4, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_5, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_6, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_7, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_8, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_9, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_10, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_11, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.prince_explosion_12, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.setDefaultSpeed(WALK_SPEED_DEMONS_DEFAULT * 1.8f);
                objBossDemon.setHitCounterMax(10000.0f);
                objBossDemon.setDeadCounterMax(20.0f);
                objBossDemon.setDefaultPoints(25000);
                objBossDemon.setDefaultOther(55);
                break;

            default:
                objBossDemon.setAnimationStepsOneRepeat(3);
                objBossDemon.setAnimationStepsTwoRepeat(3);
                objBossDemon.setAnimationOneLoop(true);
                objBossDemon.setAnimationTwoLoop(true);
                // The walk cycle runs center, left, back to center, right and back again. This
                // lets the loop wrap from the last right_1 to center without a jump.
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapOne(R.drawable.boss_horns_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                // The burning frames rise from 1 to 7 and fall back to 2. Since this set loops,
                // the next step after the final frame is 1 again, giving a smooth 12-frame cycle.
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_3, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_4, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_5, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_6, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_7, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_6, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_5, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_4, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_3, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.addAnimationBitmapTwo(R.drawable.boss_burning_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objBossDemon.setDefaultSpeed(WALK_SPEED_DEMONS_DEFAULT * 1.5f);
                objBossDemon.setHitCounterMax(3500.0f);
                objBossDemon.setDeadCounterMax(100.0f);
                objBossDemon.setDefaultPoints(10000);
                objBossDemon.setDefaultOther(38);
                break;
        }
    }

    /**
     * Loads walk frames and stats for a minor demon id into objDemons. Ids 2, 3 and 4 are handled;
     * every other value, including 1, 0 or a negative, falls back to the claws demon.
     */
    private void LoadMinorDemon(int intCurrentMinorMonster){
        // Only the first frame set is cleared, because this method adds only to set one. Any
        // second-set frames, repeat counts, loop flags and speed already on objDemons are left as
        // they were.
        objDemons.resetBitmapCountOne();
        switch (intCurrentMinorMonster) {
            case 4:
                objDemons.setDefaultPoints(300);
                objDemons.setDefaultOther(16);
                objDemons.setHitCounterMax(6.0f);
                // Every minor demon uses the same eight-step center, left, center, right pattern,
                // so the frame count does not change between types.
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.snakehead_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                break;

            case 2:
                objDemons.setDefaultPoints(100);
                objDemons.setDefaultOther(14);
                objDemons.setHitCounterMax(5.0f);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.reaper_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                break;

            case 3:
                objDemons.setDefaultPoints(200);
                objDemons.setDefaultOther(20);
                objDemons.setHitCounterMax(9.0f);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.exec_minor_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                break;

            default:
                objDemons.setDefaultPoints(50);
                objDemons.setDefaultOther(10);
                objDemons.setHitCounterMax(3.0f);
                objDemons.addAnimationBitmapOne(R.drawable.claws_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_left_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_left_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_center, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_right_2, false, 0, 0, _fDownScale * _fWorldRatio);
                objDemons.addAnimationBitmapOne(R.drawable.claws_right_1, false, 0, 0, _fDownScale * _fWorldRatio);
                break;
        }

        // The parameter shadows the field, so the id is stored through this only after the frames
        // and stats have been loaded.
        this.intCurrentMinorMonster = intCurrentMinorMonster;

    }



}
