package welsara;

/** What PrefixFormatter puts its prefix before; nothing creates one or calls a member of it. */
interface Recipient {
}
