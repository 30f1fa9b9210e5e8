package welsara;

/** What PrefixFormatter puts its prefix before; nothing in the first commit creates one or calls a member of it. */
interface Recipient {
}
