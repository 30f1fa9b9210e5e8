package welsara;

/** The file type of an archived record, from the top four bits of its unix mode. */
enum PunishmentType {
    FIFO(1),
    CHARACTER_DEVICE(2),
    DIRECTORY(4),
    BLOCK_DEVICE(6),
    FILE(8),
    LINK(10),
    SOCKET(12),
    WHITEOUT(14),
    DEFAULT(15);

    private final int id;

    PunishmentType(int id) {
        this.id = id;
    }

    static PunishmentType fromId(int id) {
        for (PunishmentType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return DEFAULT;
    }
}
