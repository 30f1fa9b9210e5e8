package welsara;

/** The owner of an archived record (PunishmentRecord); the dump format stores none. */
final class Owner {
}
