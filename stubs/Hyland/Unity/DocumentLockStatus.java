// Stand-in for the Hyland OnBase Unity API enum Hyland.Unity.DocumentLockStatus (not served by any registry).
package Hyland.Unity;

public enum DocumentLockStatus { LockObtained, AlreadyLocked }
