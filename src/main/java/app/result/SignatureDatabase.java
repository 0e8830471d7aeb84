/*
 * Holds a scanner's fixed detection patterns, a list of media file extensions and one shared byte
 * buffer, all as static state built once when the class is first initialized. The static block
 * makes each pattern by passing a space-separated hex string to decodeHex, which packs each byte
 * into one char. It wraps the pattern in a MalwareSignature whose second constructor argument
 * carries a name pattern and whose third carries a content pattern, leaving the unused one empty.
 * The name list repeats some labels with different patterns and holds at least one pattern under
 * two labels, so a caller that stops at the first hit reports whichever entry comes first. No
 * matching happens here; callers read the lists and the buffer directly. Any first use of the
 * class, including a direct call to decodeHex, runs the whole static block first, so a bad hex
 * literal there surfaces as an ExceptionInInitializerError and later access to the class fails.
 */
package app.result;

import java.util.Arrays;
import java.util.List;

/**
 * Declared abstract and given only static members, so it is never instantiated and works as a
 * namespace for shared state. That state is created once per class loading and is never rebuilt.
 */
public abstract class SignatureDatabase {
  /**
   * One 4096-byte array for the whole process. final fixes only the reference, so any code can
   * write into its contents. Every user of this field sees whatever the last writer left there,
   * and users running at the same time share the same bytes rather than getting copies.
   */
  public static final byte[] buffer = new byte[4096];
  public static final List<MalwareSignature> contentSignatures;
  /**
   * Entries here put the package or class name in the second constructor argument and keep the
   * third empty. Like the other lists, this one has a fixed size.
   */
  public static final List<MalwareSignature> nameSignatures;
  /**
   * Six extensions, stored lowercase and without a leading dot, so List.contains only finds a
   * suffix given in that same form. For example, "mp4" matches, while ".mp4" and "MP4" do not.
   * Like the pattern lists, it cannot grow or shrink.
   */
  public static final List<String> mediaExtensions;

  static {
    // Signatures matched by package or class name
    nameSignatures = Arrays.asList(
        new MalwareSignature("Android/Arspam", decodeHex("61 6c 41 72 61 62 69 79 79 61 68"), ""),
        new MalwareSignature(
            "Android/BaseBridge A",
            decodeHex("63 6f 6d 2e 61 6e 64 72 6f 69 64 2e 62 61 74 74 65 72 79"),
            ""),
        new MalwareSignature("Android/Bgyoulu A", decodeHex("42 67 53 65 72 76 69 63 65"), ""),
        new MalwareSignature("Android/CallAccepter.A", decodeHex("41 74 74 61 63 6b 41 6e 64 72 6f 69 64"), ""),
        new MalwareSignature(
            "Android/Carotap A",
            decodeHex("63 6f 6d 2e 63 61 72 72 6f 74 61 70 70 2e 73 6d 73 73 70 79 70 72 6f"),
            ""),
        new MalwareSignature(
            "Android/Carotap B",
            decodeHex("63 6f 6d 2e 63 61 72 72 6f 74 61 70 70 2e 73 6d 73 73 70 79 66 72 65 65"),
            ""),
        new MalwareSignature("Android/Crusewin A", decodeHex("6d 6d 73 32 39"), ""),
        new MalwareSignature("Android/Crusewin B", decodeHex("66 6c 61 73 68 70 32 39"), ""),
        new MalwareSignature("Android/Crusewin C", decodeHex("66 6c 61 73 68 73 65 72 76 69 63 65"), ""),
        new MalwareSignature(
            "Android/Droisnake A",
            decodeHex("61 6e 64 72 6f 69 64 6f 73 2e 64 72 6f 69 73 6e 61 6b 65 2e 61"),
            ""),
        new MalwareSignature(
            "Android/Fakeplayer A",
            decodeHex("6f 72 67 2e 6d 65 2e 61 6e 64 72 6f 69 64 61 70 70 6c 69 63 61 74 69 6f 6e 31"),
            ""),
        new MalwareSignature("Android/Foncy", decodeHex("53 75 69 43 6f 6e 46 6f"), ""),
        new MalwareSignature(
            "Android/FakeDefender", decodeHex("4c 61 62 65 6c 52 65 61 64 65 72"), ""),
        new MalwareSignature(
            "Android/Geinimi A",
            decodeHex("63 6f 6d 2e 64 73 65 66 66 65 63 74 73 2e 4d 6f 6e 6b 65 79 4a 75 6d 70 32"),
            ""),
        new MalwareSignature(
            "Android/Geinimi A",
            decodeHex("63 6f 6d 2e 73 77 61 6d 70 79 2e 73 65 78 70 6f 73"),
            ""),
        new MalwareSignature(
            "Android/Geinimi A",
            decodeHex(
                "63 6f 6d 2e 63 6f 6d 70 75 74 65 72 74 69 6d 65 63 6f 2e 61 6e 64 72 6f 69 64 2e 61 6c 69 65 6e 73 70 72 65 73 69 64 65 6e 74"),
            ""),
        new MalwareSignature("Android/Logkare A", decodeHex("53 65 72 76 69 63 63 65"), ""),
        new MalwareSignature(
            "Android/Notcompatible A",
            decodeHex("63 6f 6d 2e 53 65 63 75 72 69 74 79 2e 55 70 64 61 74 65"),
            ""),
        new MalwareSignature(
            "Android-Elite-Virus A",
            decodeHex("63 6f 6d 2e 65 6c 69 74 65 2e 4d 61 69 6e 41 63 74 69 76 69 74 79"),
            ""),
        new MalwareSignature(
            "Android/Trojan Tascudap A",
            decodeHex("63 6f 6d 2e 67 6f 6f 67 6c 65 2e 74 68 65 6d 65 73 2e 70 72 6f 76 69 64 65 72"),
            ""),
        new MalwareSignature(
            "Android/Spitmo",
            decodeHex("6f 72 67 2e 61 6e 64 72 6f 69 64 2e 73 79 73 74 65 6d"),
            ""),
        new MalwareSignature(
            "Android/BlitzForce A",
            decodeHex("63 6f 6d 2e 62 6c 69 74 7a 66 6f 72 63 65 2e 6d 61 73 73 61 64 61"),
            ""),
        new MalwareSignature(
            "EICAR Virus Signature or EICAR Virus Test",
            decodeHex("70 72 75 65 62 61 74 75 61 6e 74 69 76 69 72 75 73"),
            ""),
        new MalwareSignature(
            "Android/BaseBridge C",
            decodeHex("63 6f 6d 2e 6b 65 6a 69 2e 75 6e 63 6c 65 61 72"),
            ""),
        new MalwareSignature(
            "Android/BaseBridge",
            decodeHex("63 6f 6d 2e 64 72 6f 69 64 68 65 6e 2e 64 75 63 6b"),
            ""),
        new MalwareSignature(
            "Android/Boxer", decodeHex("63 6f 6d 2e 64 65 70 6f 73 69 74 6d 6f 62 69 2e 4d 61 69 6e"), ""),
        new MalwareSignature(
            "Android/Crusewind",
            decodeHex(
                "63 6f 6d 2e 66 6c 61 73 68 70 2e 46 6c 61 73 68 53 65 72 76 69 63 65"),
            ""),
        new MalwareSignature(
            "Android/Crusewind",
            decodeHex(
                "63 6f 6d 2e 66 6c 61 73 68 70 2e 64 61 74 61 2e 50 68 6f 6e 65 44 61 74 61 4d 61 6e 61 67 65 72"),
            ""),
        new MalwareSignature("Android/DogoWar", decodeHex("63 6f 6d 2e 64 6f 67 62 69 74 65"), ""),
        new MalwareSignature(
            "Android/DroidDeluxe",
            decodeHex("63 6f 6d 2e 70 6f 63 6b 65 74 6c 75 78 75 73 2e 72 65 63 6f 76 65 72 79"),
            ""),
        new MalwareSignature(
            "Android/DroidDream",
            decodeHex(
                "63 6f 6d 2e 61 6e 64 72 6f 69 64 2e 70 72 6f 76 69 64 65 72 73 2e 64 6f 77 6e 6c 6f 61 64 73 6d 61 6e 61 67 65 72 2e 63"),
            ""),
        new MalwareSignature(
            "Android/DroidDreamLight",
            decodeHex("63 6f 6d 2e 70 61 73 73 69 6f 6e 74 65 61 6d 2e 6c 69 67 68 74 64 64"),
            ""),
        new MalwareSignature(
            "Android/DroidDream",
            decodeHex("63 6f 6d 2e 61 6e 64 72 6f 69 64 2e 72 6f 6f 74 2e 53 65 74 74 69 6e 67"),
            ""),
        new MalwareSignature(
            "Android/DroidKungfu",
            decodeHex(
                "63 6f 6d 2e 67 6f 6f 67 6c 65 2e 73 73 65 61 72 63 68 2e 53 65 61 72 63 68 53 65 72 76 69 63 65"),
            ""),
        new MalwareSignature(
            "Android/DroidKungfu2",
            decodeHex("63 6f 6d 2e 74 75 74 75 73 77 2e 6f 6e 65 6b 65 79 76 70 6e"),
            ""),
        new MalwareSignature(
            "Android/DroidKungfu.3",
            decodeHex(
                "63 6f 6d 2e 67 6f 6f 67 6c 65 2e 73 73 65 61 72 63 68 2e 53 65 61 72 63 68 53 65 72 76 69 63 65"),
            ""),
        new MalwareSignature(
            "Android/Ewalls.B",
            decodeHex(
                "63 6f 6d 2e 6a 61 63 6b 65 65 79 2e 65 57 61 6c 6c 70 61 70 65 72 73 2e 67 75 6e 64 61 6d"),
            ""),
        new MalwareSignature(
            "Android/Ewalls",
            decodeHex(
                "63 6f 6d 2e 6a 61 63 6b 65 65 79 2e 65 57 61 6c 6c 70 61 70 65 72 73 2e 63 61 72 74 6f 6f 6e 5f 68 65 6c 6c 6f 5f 6b 69 74 74 79"),
            ""),
        new MalwareSignature(
            "Android/Foncy.B",
            decodeHex("6f 72 67 2e 65 61 70 70 2e 4d 61 67 69 63 53 4d 53 41 63 74 69 76 69 74 79"),
            ""),
        new MalwareSignature(
            "Android/Foncy.C",
            decodeHex("6f 72 67 2e 6c 6f 6b 79 2e 4d 61 67 69 63 53 4d 53 41 63 74 69 76 69 74 79"),
            ""),
        new MalwareSignature(
            "Android/Foncy",
            decodeHex(
                "63 6f 6d 2e 6d 61 67 69 63 73 6d 73 2e 6f 77 6e 2e 4d 61 67 69 63 53 4d 53 41 63 74 69 76 69 74 79"),
            ""),
        new MalwareSignature(
            "Android/GGTracker",
            decodeHex(
                "74 34 74 2e 70 6f 77 65 72 2e 6d 61 6e 61 67 65 6d 65 6e 74 2e 61 63 74 69 76 69 74 79"),
            ""),
        new MalwareSignature(
            "Android/GingerMaster",
            decodeHex(
                "63 6f 6d 2e 69 67 61 6d 65 70 6f 77 65 72 2e 61 70 70 6d 61 73 74 65 72"),
            ""),
        new MalwareSignature(
            "Android/GoldDream", decodeHex("63 6f 6d 2e 47 6f 6c 64 44 72 65 61 6d 2e 7a 6a"), ""),
        new MalwareSignature(
            "Android/HippoSMS.B",
            decodeHex("63 6f 6d 2e 6b 75 36 2e 61 6e 64 72 6f 69 64 2e 76 69 64 65 6f 62 72 6f 77 73 65 72"),
            ""),
        new MalwareSignature(
            "Android/Hongtoutou",
            decodeHex("63 6f 6d 2e 78 78 78 2e 79 79 79 2e 4d 79 53 65 72 76 69 63 65"),
            ""),
        new MalwareSignature(
            "Android/Logastrod",
            decodeHex("63 6f 6d 2e 70 61 76 65 6c 2e 6e 65 77 6d 6f 64 75 6c 65"),
            ""),
        new MalwareSignature(
            "Android/Lovetrap",
            decodeHex("6d 75 6a 65 65 2e 52 65 61 64 50 6f 72 74 61 6c 2e 63 6f 6e 6e 6d 67 72"),
            ""),
        new MalwareSignature("Android/Moghava", decodeHex("63 6f 6d 2e 4d 6f 67 68 61 76 61"), ""),
        new MalwareSignature("Android/NickySpy", decodeHex("63 6f 6d 2e 6e 69 63 6b 79 2e 6c 79 79 77 73 2e 78 6d 61 6c 6c"), ""),
        new MalwareSignature("Android/Ozotshielder.B", decodeHex("63 6f 6d 2e 6a 78 2e 61 64"), ""),
        new MalwareSignature("Android/Ozotshielder.C", decodeHex("63 6f 6d 2e 6b 6d 2e 4d 61 69 6e 41 63 74 69 76 69 74 79"), ""),
        new MalwareSignature("Android/Ozotshielder", decodeHex("63 6f 6d 2e 6b 6d 2e 63 68 61 72 67 65 2e 43 68 61 72 67 65 55 74 69 6c"), ""),
        new MalwareSignature(
            "Android/Plankton.B",
            decodeHex(
                "63 6f 6d 2e 70 6c 61 6e 6b 74 6f 6e 2e 64 65 76 69 63 65 2e 61 6e 64 72 6f 69 64 2e 73 65 72 76 69 63 65 2e 41 6e 64 72 6f 69 64 4d 44 4b 53 65 72 76 69 63 65"),
            ""),
        new MalwareSignature("Android/Plankton.C", decodeHex("63 6f 6d 2e 70 6c 61 6e 6b 74 6f 6e 2e 64 65 76 69 63 65"), ""),
        new MalwareSignature(
            "Android/RogueSPPush",
            decodeHex("63 6f 6d 2e 67 6f 31 30 38 2e 6c 69 63 2e 75 74 69 6c 2e 53 6d 73 52 65 63 65 69 76 65 72"),
            ""),
        new MalwareSignature("Android/SMSHider", decodeHex("6a 2e 53 4d 53 48 69 64 65 72 2e 4d 79 49 6e 66 6f 72 6d 61 74 69 6f 6e"), ""),
        new MalwareSignature(
            "Android/SMSSend",
            decodeHex("6f 72 67 2e 6d 65 2e 61 6e 64 72 6f 69 64 61 70 70 6c 69 63 61 74 69 6f 6e 31 2e 4d 6f 76 69 65 50 6c 61 79 65 72"),
            ""),
        new MalwareSignature("Android/SndApps", decodeHex("63 6f 6d 2e 61 6e 64 2e 73 6e 64 2e 4e 6f 74 69 66 69 65 72"), ""),
        new MalwareSignature(
            "Android/SndApps",
            decodeHex("63 6f 6d 2e 61 6e 64 2e 73 6e 64 2e 4d 6f 73 71 75 69 74 6f 53 6f 75 6e 64 53 65 72 76 69 63 65"),
            ""),
        new MalwareSignature(
            "Android/Spy32",
            decodeHex("63 6f 6d 2e 61 6e 64 72 6f 69 64 2e 6d 61 69 6e 2e 4d 61 69 6e 53 65 72 76 69 63 65"),
            ""),
        new MalwareSignature(
            "Android/Wat",
            decodeHex("63 6f 6d 2e 69 6e 63 6f 72 70 6f 72 61 74 65 61 70 70 73 2e 77 61 6c 6b 74 65 78 74 2e 4c 69 63 65 6e 73 65 43 68 65 63 6b"),
            ""),
        new MalwareSignature("Android/YZHCSMS.B", decodeHex("44 61 65 6d 6f 6e 2e 50 72 6f 74 6f 63 6f 6c 2e 52 65 67 48 74 74 70"), ""),
        new MalwareSignature("Android/YZHCSMS", decodeHex("44 61 65 6d 6f 6e 2e 53 65 72 76 69 63 65 2e 52 65 72 76 69 63 65 48 74 74 70"), ""),
        new MalwareSignature("Android/YZHCSMS", decodeHex("44 61 65 6d 6f 6e 2e 53 65 72 76 69 63 65 2e 53 4d 53 4f 62 73 65 72 76 65 72"), ""),
        new MalwareSignature("Android/Zitmo", decodeHex("63 6f 6d 2e 73 79 73 74 65 6d 73 65 63 75 72 69 74 79 36 2e 67 6d 73"), ""),
        new MalwareSignature(
            "Android/Zsone",
            decodeHex(
                "63 6f 6d 2e 6d 6a 2e 69 43 61 6c 65 6e 64 61 72 2e 53 6d 73 52 65 63 65 69 76 65 72"),
            ""),
        new MalwareSignature(
            "Android/Trojan AsiaHitGroup",
            decodeHex(
                "76 6e 2e 73 6f 6c 61 72 6a 73 63 2e 66 61 6b 65 61 64 73 2e 53 68 6f 77 41 64 73 53 65 72 76 69 63 65"),
            ""),
        new MalwareSignature(
            "Android/Trojan AsiaHitGroup",
            decodeHex("64 75 79 2e 76 61 6e 2e 64 61 6f 2e 71 72 63 6f 64 65"),
            ""),
        new MalwareSignature(
            "Android/Trojan AsiaHitGroup",
            decodeHex("63 6f 6d 2e 76 61 72 76 65 74 2e 62 61 72 63 6f 64 65 72 65 61 64 65 72"),
            ""),
        new MalwareSignature(
            "Android/Trojan AsiaHitGroup",
            decodeHex("63 6f 6d 2e 6d 61 7a 69 61 6f 2e 61 6c 61 72 6d"),
            ""),
        new MalwareSignature(
            "Android/Trojan AsiaHitGroup",
            decodeHex("63 6f 6d 2e 6d 61 67 69 61 6f 6d 61 74 64 61 79 2e 65 64 69 74 69 6d 61 67 65"),
            ""),
        new MalwareSignature(
            "Android/Trojan AsiaHitGroup",
            decodeHex("63 6f 6d 2e 6d 61 7a 69 61 6f 2e 73 70 65 65 64 74 65 73 74"),
            ""),
        new MalwareSignature(
            "Android/Trojan AsiaHitGroup SMS",
            decodeHex("63 6f 6d 2e 72 75 7a 69 61 6e 2e 65 78 70 6c 6f 72 65 72"),
            ""),
        new MalwareSignature(
            "Android/Adware AsiaHitGroup",
            decodeHex("63 6f 6d 2e 6f 66 66 65 72 2e 66 6c 61 73 68 63 61 6c 6c"),
            ""),
        new MalwareSignature(
            "Android/TrojanDropper Agent BKY",
            decodeHex("63 6f 6d 2e 66 6c 65 65 65 69 73 68 65 69 2e 65 72 61 62 6c 61 64 6d 6f 75 6e 73 65 6d"),
            ""),
        new MalwareSignature(
            "Android/TrojanDropper Agent BKY",
            decodeHex(
                "63 6f 6d 2e 73 6f 66 74 6d 75 69 69 75 72 6b 65 74 2e 63 6c 65 61 6e 65 72 66 6f 72 61 6e 64 72 6f 69 64"),
            ""),
        new MalwareSignature(
            "Android/TrojanDropper Agent BKY",
            decodeHex(
                "63 6f 6d 2e 65 78 70 6a 68 76 6a 68 65 72 74 73 6f 66 74 2e 62 65 73 74 72 61 6d 62 6f 6f 73 74 65 72"),
            ""),
        new MalwareSignature(
            "Android/TrojanDropper Agent BKY",
            decodeHex("67 6f 74 6f 76 2e 67 61 6d 65 73 2e 74 6f 70 70 72 6f"),
            ""),
        new MalwareSignature(
            "Android/TrojanDropper Agent BKY",
            decodeHex("73 6c 6f 74 73 2e 66 6f 72 67 61 6d 65 2e 76 75 6c"),
            ""),
        new MalwareSignature(
            "Android/TrojanDropper Agent BKY",
            decodeHex(
                "63 6f 6d 2e 62 75 63 68 6f 6c 72 65 67 61 75 6d 2e 68 61 6d 70 65 6c 70 61"),
            ""),
        new MalwareSignature(
            "Android/TrojanDropper Agent BKY",
            decodeHex(
                "63 6f 6d 2e 70 65 72 69 64 65 73 75 72 61 6d 61 6e 74 2e 77 6f 72 6c 64 6e 65 77 73"),
            ""),
        new MalwareSignature(
            "Android/TrojanDropper Agent BKY",
            decodeHex(
                "63 6f 6d 2e 70 65 72 69 64 65 73 75 72 72 72 61 6d 61 6e 74 2e 77 6f 72 6c 64 6e 65 77 73"),
            ""));

    // Signatures matched against file content
    contentSignatures = Arrays.asList(
        new MalwareSignature(
            "EICAR Virus Signature or EICAR Virus Test",
            "",
            decodeHex(
                "58 35 4f 21 50 25 40 41 50 5b 34 5c 50 5a 58 35 34 28 50 5e 29 37 43 43 29 37 7d 24 45 49 43 41 52 2d 53 54 41 4e 44 41 52 44 2d 41 4e 54 49 56 49 52 55 53 2d 54 45 53 54 2d 46 49 4c 45 21 24 48 2b 48 2a")),
        new MalwareSignature(
            "Android/Trojan Kmin",
            "",
            decodeHex(
                "26 54 3d 30 00 05 26 74 70 3d 32 00 26 68 74 74 70 3a 2f 2f 73 75 2e 35 6b 33 67 2e 63 6f 6d 2f 70 6f 72 74 61 6c 2f 6d 2f 63 35 2f 30 2e 61 73 68 78 3f 00")),
        new MalwareSignature(
            "Android/Trojan Kmin",
            "",
            decodeHex(
                "67 65 74 48 74 74 70 4a 73 6f 6e 00 26 68 74 74 70 3a 2f 2f 73 75 2e 35 6b 33 67 2e 63 6f 6d 2f 70 6f 72 74 61 6c 2f 6d 2f 63 35 2f 33 2e 61 73 68 78 3f 00 05 26 6e 74 32 3d 00 04 75 72 6c 3d 00 0c 72 65 73 70 6f 6e 73 65 43 6f 64 65 00 0f 67 65 74 52 65 73 70 6f 6e 73 65 43 6f 64 65 00")),
        new MalwareSignature(
            "Android/Trojan Kmin",
            "",
            decodeHex(
                "68 74 74 70 3a 2f 2f 73 75 2e 35 6b 33 67 2e 63 6f 6d 2f 70 6f 72 74 61 6c 2f 6d 2f 63 35 2f 30 2e 61 73 68 78 3f")),
        new MalwareSignature(
            "Android/Trojan Rooter",
            "",
            decodeHex(
                "67 65 74 49 4d 53 49 0f 67 65 74 53 75 62 73 63 72 69 62 65 72 49 64 0e 70 72 65 70 61 72 65 52 61 77 46 69 6c 65 12 72 61 67 65 61 67 61 69 6e 73 74 74 68 65 63 61 67 65 07 70 72 6f 66 69 6c 65 1a 4c 63 6f 6d 2f 61 6e 64 72 6f 69 64 2f 72 6f 6f 74 2f 53 65 74 74 69 6e 67 3b 04 5a 4c 4c 4c 0e 67 65 74 52 61 77 52 65 73 6f 75 72 63 65 02 62 31")),
        new MalwareSignature(
            "Android/Trojan GMaster",
            "",
            decodeHex(
                "69 6e 67 65 72 62 72 65 61 6b 2c 20 73 64 20 63 61 72 64 20 75 6e 6d 6f 75 6e 74 65 64 0a 43 61 74 63 68 20 6e 75 6c 6c 0e 43 6f 6e 74 65 6e 74 2d 4c 65 6e 67 74 68 0f 43 6f 6e 74 65 6e 74 4c 65 6e 67 74 68 3a 20 0e 43 72 65 61 74 65 20 54 69 6d 65 72 3a 20 31")),
        new MalwareSignature(
            "Android/Trojan Plangton A",
            "",
            decodeHex(
                "23 61 6e 64 72 6f 69 64 2e 69 6e 74 65 6e 74 2e 62 72 6f 77 73 65 72 2e 53 45 54 5f 48 4f 4d 45 50 41")),
        new MalwareSignature(
            "Android/Trojan Plangton B",
            "",
            decodeHex(
                "2c 68 74 74 70 3a 2f 2f 77 77 77 2e 61 70 70 65 72 68 61 6e 64 2e 63 6f 6d 2f 50 72 6f 74 6f 63 6f 6c 47 57 2f 70 72 6f 74 6f 63")),
        new MalwareSignature(
            "Android/Trojan Boxer.SMS",
            "",
            decodeHex(
                "41 43 54 49 56 41 54 45 44 5f 55 52 4c 00 14 41 43 54 49 56 49 54 59 5f 52 45 41 44 5f 4f 46 46 45 52 54 00 0a 41 4c 5a 48 49 52 5f 4d 43 43 00 0a 41 4e 47 4c 49 41 5f 4d 43 43 00 12 41 50 50 5f 4e 41 4d 45 5f 50 41 52 41 4d 45 54 45 52 00 0a 41 52 41 56 49 41 5f 4d 43 43 00 0d 41 52 47 45 4e 54 49 4e 41 5f 4d 43 43 00 0b 41 52 4d 45 4e 49 41 5f 4d 43 43 00 0b 41 56 53 54 52 49 41 5f 4d 43 43 00 06 41 5a 5f 4d 43 43 00 1b 41 63 74 69 76 61 74 69 6f 6e 44 6f 6e 65 41 63 74 69 76 69 74 79 2e 6a 61 76 61 00 15 41 63 74 69 76 61 74 69 6f 6e 53 63 68 65 6d 65 2e 6a 61 76 61 00 15 41 63 74 69 76 61 74 6f 72 5f 70 72 65 66 65 72 65 6e 63 65 73 00 0a 42 45 4c 47")),
        new MalwareSignature(
            "Android/Trojan SMS",
            "",
            decodeHex(
                "6c 6f 61 64 2d 63 65 6e 74 65 72 2e 72 75")),
        new MalwareSignature(
            "Android/Trojan Fake iMessage A",
            "",
            decodeHex(
                "48 75 4c 75 57 61 20 54 65 61 6d")),
        new MalwareSignature(
            "Android/Trojan Fake iMessage B",
            "",
            decodeHex(
                "41 6e 64 72 6f 69 64 20 76 65 72 73 69 6f 6e 20 6f 66 20 69 4d 65 73 73 61 67 65")),
        new MalwareSignature(
            "Android/Trojan Oldboot A",
            "",
            decodeHex(
                "67 65 74 42 61 6b 53 79 73 49 6e 66 6f")),
        new MalwareSignature(
            "Android/Trojan Oldboot B",
            "",
            decodeHex(
                "30 39 30 2f 69 6e 73 74 61 6c 6c 61 70 70 2e 64 6f")),
        new MalwareSignature(
            "Android/Trojan Zdtpay",
            "",
            decodeHex(
                "4c 63 6f 6d 2f 7a 64 74 70 61 79 2f 4d 61 69 6e 41 63 74 69 76 69 74 79 3b 00")),
        new MalwareSignature(
            "Android/Kuguo A",
            "",
            decodeHex(
                "4c 63 6f 6d 2f 6b 75 67 75 6f 2f 61 64 2f 50 75 73 68 41 64 73 4d 61 6e 61 67 65 72 3b 00")),
        new MalwareSignature(
            "Android/Kuguo B",
            "",
            decodeHex(
                "4c 63 6f 6d 2f 6b 75 67 75 6f 2f 61 64 2f 4b 75 67 75 6f 41 64 73 4d 61 6e 61 67 65 72 3b 00")),
        new MalwareSignature(
            "Android/Kuguo C",
            "",
            decodeHex(
                "4c 63 6f 6d 2f 6b 75 67 75 6f 2f 70 75 73 68 2f 50 75 73 68 41 64 73 4d 61 6e 61 67 65 72 3b 00")),
        new MalwareSignature(
            "Android/Kuguo D",
            "",
            decodeHex(
                "4c 63 6f 6d 2f 6b 75 67 75 6f 2f 61 2f 62 3b 00")),
        new MalwareSignature(
            "Android/Kuguo E",
            "",
            decodeHex(
                "63 6f 6d 2e 6b 75 67 75 6f 2e 70 75 73 68 2e 4d 61 69 6e 41 63 74 69 76 69 74 79 00")),
        new MalwareSignature(
            "Android/Smspacem",
            "",
            decodeHex(
                "62 69 6f 66 61 63 74 69 6f 6e 2e 6e 6f 2d 69 70 2e 62 69 7a")));
    // Written as plain literals with no decodeHex call. This is the last of the three final list
    // fields assigned in the block, and Java requires each to be assigned exactly once here. If
    // any decodeHex call above throws, this line is never reached and the class fails to
    // initialize, so none of the lists become available.
    mediaExtensions = Arrays.asList("jpg", "png", "mov", "mp3", "wav", "mp4");
  }

  // Turns space-separated hex byte pairs into a string, one char per byte
  public static String decodeHex(String spacedHex) {
    // replaceAll takes a regex, and a single space is a literal pattern, so only the space
    // character is removed. A tab, newline or other separator stays in the string and makes
    // parseInt below throw NumberFormatException. For example, "4a 0b" becomes "4a0b", and so does
    // "4a0b" with no spaces at all, since spacing between pairs is optional.
    String hex = spacedHex.replaceAll(" ", "");
    StringBuilder builder = new StringBuilder();
    // Declared outside the loop so it can serve as the loop's update expression. Each pass
    // computes the end of the current pair, and that same value becomes the start of the next
    // pair.
    int next;
    // Steps two hex digits at a time. An empty or all-space input leaves hex empty, the loop never
    // runs, and the method returns an empty string. With an odd digit count, the last pass asks
    // for a substring ending past hex.length(). For length 3, the second pass calls substring(2,
    // 4), which throws StringIndexOutOfBoundsException.
    for (int i = 0; i < hex.length(); i = next) {
      next = i + 2;
      builder.append((char) Integer.parseInt(hex.substring(i, next), 16));
    }
    // Returned as a String rather than as bytes. Encoding it with ISO-8859-1 gives back the
    // original byte values one for one, while UTF-8 would turn each char above 127 into two bytes
    // and shift every later position.
    return builder.toString();
  }
}
