/*
 * Plays game sound effects and looping music through one shared instance, honoring the sound and
 * music switches in Settings2. playEffect maps numeric event IDs to assets in Assets, sending
 * short effects through the playSound overloads and tracks through playMusic. The single field
 * holds the current track so stopMusic, resumeMusic and setMusicVolume can act on it later; it
 * stays null until the first playMusic call.
 */
package pl86.dovo.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioManager {
    /**
     * Holds the reference to the loaded music object.
     */
    private Music music;
    private AudioManager() {
    }
    /**
     * Sole instance; the private constructor prevents any other, so playEffect's calls through
     * INSTANCE reach this same object.
     */
    public final static AudioManager INSTANCE = new AudioManager();
    /** Plays the sound or music bound to an engine sound event ID.
     *
     * @param eventID - engine sound event ID.
     */
    public void playEffect(int eventID) {
        // IDs 0, 1 and 2 all play effect0, IDs 4, 5 and 7 play their own effects, and 137 to 146
        // start music tracks; an ID with no case, such as 3 or 200, plays nothing.
        switch (eventID) {
            case 0:
                INSTANCE.playSound(Assets.INSTANCE.sounds.effect0);
                break;
            case 1:
                INSTANCE.playSound(Assets.INSTANCE.sounds.effect0);
                break;
            case 2:
                INSTANCE.playSound(Assets.INSTANCE.sounds.effect0);
                break;
            case 4:
                INSTANCE.playSound(Assets.INSTANCE.sounds.effect4);
                break;
            case 5:
                INSTANCE.playSound(Assets.INSTANCE.sounds.effect5);
                break;
            case 7:
                INSTANCE.playSound(Assets.INSTANCE.sounds.effect7);
                break;
            case 137:
                INSTANCE.playMusic(Assets.INSTANCE.music.track137);
                break;
            case 141:
                INSTANCE.playMusic(Assets.INSTANCE.music.track141);
                break;
            case 142:
                INSTANCE.playMusic(Assets.INSTANCE.music.track142);
                break;
            case 143:
                INSTANCE.playMusic(Assets.INSTANCE.music.track143);
                break;
            case 144:
                INSTANCE.playMusic(Assets.INSTANCE.music.track144);
                break;
            case 145:
                INSTANCE.playMusic(Assets.INSTANCE.music.track145);
                break;
            case 146:
                INSTANCE.playMusic(Assets.INSTANCE.music.track146);
                break;
        }
    }

    /**
     * Play sound, but can be disabled or enabled in Settings2.
     *
     * @param sound - sound to play.
     */
    public void playSound(Sound sound) {
        // Each shorter overload fills in one default and passes on, so this call ends at volume
        // 1.0, pitch 1.0 and pan 0.0, which is centered.
        playSound(sound, 1.0f);
    }

    public void playSound(Sound sound, float volume) {
        playSound(sound, volume, 1.0f);
    }

    public void playSound(Sound sound, float volume, float pitch) {
        playSound(sound, volume, pitch, 0.0f);
    }

    public void playSound(Sound sound, float volume, float pitch, float pan) {
        // When sound is off the call is dropped, not queued for later.
        if (Settings2.INSTANCE.soundOn) {
            sound.play(volume, pitch, pan);
        }
    }

    /**
     * Play music and stop all other.
     *
     * @param music - music to play.
     */
    public void playMusic(Music music) {
        stopMusic();
        // The track is stored even when music is off, so a later resumeMusic can start it once the
        // setting is turned on.
        this.music = music;

        if (Settings2.INSTANCE.musicOn) {
            music.setLooping(true);
            // Starts at a fixed half volume; the Settings2 musicVolume is applied only by
            // resumeMusic.
            music.setVolume(0.5f);
            music.play();
        }
    }

    /**
     * Stop music.
     */
    public void stopMusic() {
        // The field is null before the first playMusic, so stopping then does nothing.
        if (music != null) {
            music.stop();
        }
    }

    public Music getMusic() {
        return music;
    }

    /**
     * Apply the music volume and on/off setting from Settings2.
     */
    public void resumeMusic() {
        if (music != null) {
            // Volume is set first so a resumed track starts at the saved level; when music is off
            // the track is paused rather than stopped, keeping its position.
            music.setVolume(Settings2.INSTANCE.musicVolume);

            if (Settings2.INSTANCE.musicOn) {
                if (!music.isPlaying()) {
                    music.play();
                }
            } else {
                music.pause();
            }
        }
    }

    public void setMusicVolume(float musicVolume) {
        if (music != null) {
            music.setVolume(musicVolume);
            // play is called on every volume change, whether or not music is switched on in
            // Settings2.
            music.play();
        }
    }
}
