/*
 * Maps integer message IDs to the fixed English texts the game shows: tutorial pages, Fairy's and
 * Saint's story lines, a Quick Play error and achievement notices. Callers pass one of the public
 * int constants to getFairyMessage, which picks the matching text through a switch and returns it.
 * Nothing is stored between calls, so calls can come in any order and repeat freely. The IDs fall
 * into numeric bands: 5 for the error, 10 to 16 for the tutorial, the 20s and 30s for Fairy's
 * lines, the 40s for Saint's lines and the 60s for achievements.
 */
package com.pribera.saint.common;

/**
 * Every member is static, so the texts are reached through the class name without creating an
 * instance.
 */
public class FairyMessages
{
    /**
     * The seven how-to-play IDs are consecutive, so tutorial page n has ID 9 + n; for example,
     * page 3 maps to 12 and page 7 maps to 16.
     */
    public static final int FAIRY_MESSAGE_HOW_TO_PLAY_1 = 10;
    public static final int FAIRY_MESSAGE_HOW_TO_PLAY_2 = 11;
    public static final int FAIRY_MESSAGE_HOW_TO_PLAY_3 = 12;
    public static final int FAIRY_MESSAGE_HOW_TO_PLAY_4 = 13;
    public static final int FAIRY_MESSAGE_HOW_TO_PLAY_5 = 14;
    public static final int FAIRY_MESSAGE_HOW_TO_PLAY_6 = 15;
    public static final int FAIRY_MESSAGE_HOW_TO_PLAY_7 = 16;
    /**
     * Each ID must differ from every other ID that is used as a case label, because two equal case
     * values make the switch fail to compile. Value 5 sits below the tutorial band, so it does not
     * collide with any page ID.
     */
    public static final int FAIRY_MESSAGE_ERROR_QP = 5;
    /**
     * IDs 20 to 22 are Fairy's lines around the woman-and-baby rescue and the first spawn. The 30s
     * band carries her later story lines.
     */
    public static final int FAIRY_MESSAGE_WOMAN_BABY_HELP = 20;
    public static final int FAIRY_MESSAGE_SAINT_HELP = 21;
    public static final int FAIRY_MESSAGE_FIRST_SPAWN = 22;
    public static final int FAIRY_MESSAGE_RED_FAIRY_WARNING = 30;
    public static final int FAIRY_MESSAGE_SURVIVED_LAIR = 31;
    public static final int FAIRY_MESSAGE_NOT_HARM_PRINCE = 32;
    public static final int FAIRY_MESSAGE_RESCUE_SOPHIA = 33;
    public static final int FAIRY_MESSAGE_SAVED_SOPHIA = 34;
    public static final int FAIRY_MESSAGE_FAILED_SOPHIA = 35;
    /**
     * Game-complete takes the top of the 30s band. That leaves 36 to 38 unassigned, so they
     * currently return the empty default.
     */
    public static final int FAIRY_MESSAGE_GAME_COMPLETE = 39;
    /**
     * Despite the class name, the 40s band holds Saint's own first-person lines, which
     * getFairyMessage returns the same way as Fairy's.
     */
    public static final int SAINT_MESSAGE_NOT_THE_SAME = 40;
    public static final int SAINT_MESSAGE_TOO_LATE = 41;
    public static final int SAINT_MESSAGE_LOST_MUCH = 42;
    
    /**
     * Achievement IDs use the 60s band but are not contiguous: 66 and 68 are not declared. Any
     * undeclared number passed in falls through to the empty default.
     */
    public static final int ACHIEVEMENT_MESSAGE_REAPER = 60;
    public static final int ACHIEVEMENT_MESSAGE_EXEC = 61;
    public static final int ACHIEVEMENT_MESSAGE_HORNS = 62;
    public static final int ACHIEVEMENT_MESSAGE_COBBLE = 63;
    public static final int ACHIEVEMENT_MESSAGE_SNAKEHEAD = 64;
    public static final int ACHIEVEMENT_MESSAGE_LAIR = 65;
    public static final int ACHIEVEMENT_MESSAGE_COBBLE_FAILED = 67;
    public static final int ACHIEVEMENT_MESSAGE_SURVIVAL = 69;
    
    /**
     * Gets its result purely from the switch, with no side effects. A matched ID yields its
     * literal text. Any ID without a case, such as 0, a negative number or a gap value like 36,
     * yields an empty string rather than null, so callers can test isEmpty() instead of checking
     * for null.
     */
    public static String getFairyMessage(int messageID)
    {
        // Starts as an empty string so an unmatched ID reaches the return with "" and never with
        // null.
        String message = "";
        // Case labels must be compile-time constants. The static final int fields with constant
        // initialisers qualify, so making any of them non-final would break compilation here.
        switch(messageID)
        {
            // The order of the cases does not affect which one matches, so game-complete can
            // appear first even though its ID is the highest. Each case needs its break, or
            // control would fall into the next case and overwrite message with the wrong text.
            case (FAIRY_MESSAGE_GAME_COMPLETE):
                message = "Saint you won! You defeated the Prince of demons and saved our world. As you know, We Fairies are not needed while our world is in peace. I will miss you. I only hope you can find peace now that you have saved us all.";
                break;
                
            case (FAIRY_MESSAGE_HOW_TO_PLAY_1):
                message = "Hi, I am Fairy. I'm here to introduce you to the game Saint. You play as the character Saint. The protector of mankind from evil demons. Slaying demons is usually a job for heavenly powers like Archangels, but today the Gods look to you. A mortal who has manage to become the greatest champion for mankind the Gods have ever seen.";
                break;
                
            case (FAIRY_MESSAGE_HOW_TO_PLAY_2):
                message = "How can mortals be stronger than that which is of the heavens. Because mortals can experience rage. Especially if you harm someone they love. Saint lost his love to the prince of demons. Such was the loss, it set in motion a re-birth in Saint. Now he has become the greatest destroyer of evil. With so many demons controlling our world, lets hope it's not too late for Saint to save us.";
                break;
                
            case (FAIRY_MESSAGE_HOW_TO_PLAY_3):
                message = "Saint is a Dual-Joystick action shooter. You are faced with an endless number of demons that you have to kill. When on the ground you are constantly under attack by demons. Your only dependable ally is Fairy who will come to save you any time you are in serious trouble.";
                break;
                
            case (FAIRY_MESSAGE_HOW_TO_PLAY_4):
                // The \n separates a heading from the body. Tutorial pages 4, 5 and 6 use this
                // heading form, while pages 1 to 3 and 7 are plain paragraphs, so a display that
                // splits on the first line break only finds a title on those three.
                message = "Game Controls:\nThe joystick on the left controls directional movement. The right controls aiming and shooting. You can also use a trackball for aiming by changing control settings.";
                break;
            case (FAIRY_MESSAGE_HOW_TO_PLAY_5):
                message = "Virtual Joysticks:\nNote when you see this icon in place of Saint, it means your thumbs have lost contact with the virtual joystick controls. Also note the game action stops until you get your thumbs back on the joysticks.";
                break;
            case (FAIRY_MESSAGE_HOW_TO_PLAY_6):
                message = "Power-Ups:\n Weapons power-ups are provided to you in ample supply. Pick up a weapon power-up and you can use that item until it's ammo runs out. There is also a heart power-up that will add to your available lives.";
                break;
            case (FAIRY_MESSAGE_HOW_TO_PLAY_7):
                message = "You can practice using the controls at any time. The power-ups are also available for you to get familiar with them. Now would be a good time to start practicing.";
                break;
                
            // This error text is kept in the same lookup as the story lines, so error and dialogue
            // messages share one display path.
            case (FAIRY_MESSAGE_ERROR_QP):
                message = "An Error occurred starting Quick Play.";
                break;
                
            case (FAIRY_MESSAGE_WOMAN_BABY_HELP):
                message = "Saint! A women with her baby need your help. There are demons chasing them.";
                break;
            case (FAIRY_MESSAGE_SAINT_HELP):
                message = "I'm coming for you to fly you to them. Be ready to battle as soon as I let you go.";
                break;
            case (FAIRY_MESSAGE_FIRST_SPAWN):
                message = "Remember if you're in trouble I will come for you. Just grab on to me and I will take you to another place and restore your health.";
                break;
                
            case (FAIRY_MESSAGE_RED_FAIRY_WARNING):
                message = "Saint! Be careful. The Evil Fairy is on the prowl for you. She's been ordered to bring you to the Prince of Demons lair.";
                break;
                
            case (FAIRY_MESSAGE_SURVIVED_LAIR):
                message = "You barely survived that place when you went in to save Cynthia. It took you months to recovery from what they did to you.";
                break;
                
            case (FAIRY_MESSAGE_NOT_HARM_PRINCE):
                message = "You know the lord does not want any harm to come to the prince. It is not our place to be his judge, jury and executioner.";
                break;
            // The Sophia messages form a set: 33 announces the rescue, then 34 is for success and
            // 35 is for failure. The caller chooses between 34 and 35.
            case (FAIRY_MESSAGE_RESCUE_SOPHIA):
                message = "Saint! Sophia the champion of the Gladian Empire has been captured. Her God is asking for our help. Let's hurry, she does not have much time. Remember you will both be connected. If she is attacked your health will suffer. You must protect her if you are going to survive.";
                break;
            case (FAIRY_MESSAGE_SAVED_SOPHIA):
                message = "Saint you did it! You rescued Sophia and saved her world. I am sure you can now rely on her to be your ally. I'm bringing you back to our world where we are still in need.";
                break;
            case (FAIRY_MESSAGE_FAILED_SOPHIA):
                message = "Saint you failed to rescued Sophia and saved her world. I'm bringing you back to our world where we are still in need.";
                break;
                
            case (SAINT_MESSAGE_NOT_THE_SAME):
                message = "Cynthia lost her life because of my love for her. A love that has been replaced with intense hatred for demons and their prince. The prince will be begging me to put an end to his soul once I get my hands on him.";
                break;
            case (SAINT_MESSAGE_TOO_LATE):
                message = "It's too late for a different outcome Fairy.  There will be no stopping me. Not even the lord himself.";
                break;
            case (SAINT_MESSAGE_LOST_MUCH):
                message = "I've lost so much already. If it were not for you, I would have lost what little humanity I have left.";
                break;
                
                
            // Achievement texts start with "Achievement" or "Achievement Unlocked", followed by \n
            // and the body, matching the heading layout of the later tutorial pages.
            case (ACHIEVEMENT_MESSAGE_REAPER):
                message = "Achievement\nYou have defeated the Reaper demons. They are now unlocked and will roam our world.";
                break;
            case (ACHIEVEMENT_MESSAGE_EXEC):
                message = "Achievement\nYou have defeated the Executioner demons. They are now unlocked and will roam our world.";
                break;
            case (ACHIEVEMENT_MESSAGE_HORNS):
                message = "Achievement\nYou have defeated the Arc demon. The Arc demon is the main general of the prince. This has unlocked the Arc demons minions who will now roam our world.";
                break;
                
            case (ACHIEVEMENT_MESSAGE_COBBLE):
                message = "Achievement Unlocked\nYou now have full rights to travel the Gladian Empire.";
                break;
                
            case (ACHIEVEMENT_MESSAGE_SNAKEHEAD):
                message = "Achievement\nYou have defeated the Snakehead demons. They are now unlocked and will roam our world.";
                break;
            case (ACHIEVEMENT_MESSAGE_LAIR):
                message = "Achievement Unlocked\nYou are now in control of the Prince's Lair. It has been added to the map cycle.";
                break;
            case (ACHIEVEMENT_MESSAGE_SURVIVAL):
                message = "Achievement Unlocked\nThe Survival game mode is now available.";
                break;
                
        }
        // This is the single exit point, so every path, matched or not, returns the same non-null
        // variable.
        return message;
    }
}
