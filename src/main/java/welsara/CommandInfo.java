package welsara;

import java.util.Objects;

final class CommandInfo
{
    private final long id;
    private String name;
    private String value;
    
    @Override
    public int hashCode() {
        final int[] guard = Punishment.getGuard();
        final boolean halted = CommandInfo.halted;
        if (guard == null && !halted && !halted) {
            final int hashCode = Long.hashCode(this.id);
            if (!halted && !halted) {
                return (hashCode * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31 + (this.value == null ? 0 : this.value.hashCode());
            }
        }
        return -2032932858;
    }
    
    public final boolean isValid() {
        final int[] guard = Punishment.getGuard();
        final boolean halted = CommandInfo.halted;
        if (guard == null && !halted) {
            final int mode = CommandInfo.mode;
            if (!halted && !halted) {
                dispatch: {
                    if (mode != 0) {
                        if (!halted && !halted) {
                            spin: {
                                switch (mode) {
                                    case 0:
                                        break;
                                    case 1:
                                        if (!halted && !halted) {
                                            break;
                                        }
                                        return true;
                                    case 2:
                                        break spin;
                                    default:
                                        break dispatch;
                                }
                                if (halted || halted) {
                                    return true;
                                }
                            }
                            while (!halted) {
                                if (halted) {
                                    return true;
                                }
                            }
                        }
                        return true;
                    }
                }
                if (!halted) {
                    if (!this.isExpired()) {
                        if (!halted) {
                            return true;
                        }
                    }
                    else if (!halted) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
    
    public CommandInfo(final long id, final String name, final String value) {
        final int[] guard = Punishment.getGuard();
        final int mode = CommandInfo.mode;
        this.id = id;
        if (mode != 0) {
            int state;
            switch (mode) {
                case 0:
                    state = 0;
                    break;
                case 1:
                    state = 1;
                    break;
                case 2:
                    state = 2;
                    break;
                case 3:
                    state = 3;
                    break;
                case 4:
                    state = 4;
                    break;
                case 5:
                    state = 5;
                    break;
                case 6:
                    state = 6;
                    break;
                default:
                    this.name = name;
                    this.value = value;
                    return;
            }
            // never leaves once entered
            while (true) {
                switch (state) {
                    case 0: {
                        if (guard != null) {
                            state = 1;
                            continue;
                        }
                        state = 5;
                        continue;
                    }
                    case 1: {
                        if (guard != null) {
                            state = 2;
                            continue;
                        }
                        state = 0;
                        continue;
                    }
                    case 2: {
                        state = 3;
                        continue;
                    }
                    case 3: {
                        if (guard != null) {
                            state = 4;
                            continue;
                        }
                        state = 5;
                        continue;
                    }
                    case 4: {
                        if (guard != null) {
                            state = 5;
                            continue;
                        }
                        state = 2;
                        continue;
                    }
                    case 5: {
                        if (guard != null) {
                            state = 6;
                            continue;
                        }
                        state = 1;
                        continue;
                    }
                    default: {
                        state = 4;
                        continue;
                    }
                }
            }
        }
        this.name = name;
        this.value = value;
    }
    
    public final String getValue() {
        final int[] guard = Punishment.getGuard();
        final boolean halted = CommandInfo.halted;
        if (guard != null) {
            return null;
        }
        if (halted) {
            return null;
        }
        if (halted) {
            return null;
        }
        return this.value;
    }
    
    public final String getName() {
        final int[] guard = Punishment.getGuard();
        final boolean halted = CommandInfo.halted;
        if (guard != null) {
            return null;
        }
        if (halted) {
            return null;
        }
        if (halted) {
            return null;
        }
        return this.name;
    }
    
    public final void setName(final String name) {
        final int[] guard = Punishment.getGuard();
        final boolean halted = CommandInfo.halted;
        if (guard == null) {
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            this.name = name;
            if (halted) {
                return;
            }
        }
    }
    
    public final long getId() {
        final int[] guard = Punishment.getGuard();
        final boolean halted = CommandInfo.halted;
        if (guard != null) {
            return -961841217975600756L;
        }
        if (halted) {
            return -961841217975600756L;
        }
        if (halted) {
            return -961841217975600756L;
        }
        return this.id;
    }
    
    @Override
    public String toString() {
        final int[] guard = Punishment.getGuard();
        final boolean halted = CommandInfo.halted;
        if (guard == null) {
            if (halted) {
                return null;
            }
            if (halted) {
                return null;
            }
            final String string = Objects.toString(this.name);
            if (halted) {
                return null;
            }
            return string;
        }
        return null;
    }
    
    @Override
    public boolean equals(final Object o) {
        final int[] guard = Punishment.getGuard();
        final boolean halted = CommandInfo.halted;
        if (guard == null && !halted) {
            final int mode = CommandInfo.mode;
            if (!halted && !halted) {
                if (this == o) {
                    if (!halted) {
                        return true;
                    }
                }
                else if (!halted) {
                    if (!(o instanceof CommandInfo)) {
                        if (!halted) {
                            dispatch: {
                                if (mode != 0) {
                                    if (!halted && !halted) {
                                        spin: {
                                            stepE: {
                                                stepD: {
                                                    stepC: {
                                                        stepB: {
                                                            switch (mode) {
                                                                case 0:
                                                                    break spin;
                                                                case 1:
                                                                    break stepB;
                                                                case 2:
                                                                    break;
                                                                case 3:
                                                                    if (!halted && !halted) {
                                                                        break;
                                                                    }
                                                                    return true;
                                                                case 4:
                                                                    if (!halted && !halted) {
                                                                        break stepB;
                                                                    }
                                                                    return true;
                                                                case 5:
                                                                    break stepD;
                                                                case 6:
                                                                    break stepC;
                                                                case 7:
                                                                    break stepE;
                                                                case 8:
                                                                    if (!halted && !halted) {
                                                                        break;
                                                                    }
                                                                    return true;
                                                                default:
                                                                    break dispatch;
                                                            }
                                                            if (halted || halted) {
                                                                return true;
                                                            }
                                                        }
                                                        if (halted || halted) {
                                                            return true;
                                                        }
                                                    }
                                                    if (halted || halted) {
                                                        return true;
                                                    }
                                                }
                                                if (halted || halted) {
                                                    return true;
                                                }
                                            }
                                            if (halted || halted) {
                                                return true;
                                            }
                                        }
                                        while (!halted) {
                                            if (halted) {
                                                return true;
                                            }
                                        }
                                    }
                                    return true;
                                }
                            }
                            if (!halted) {
                                return false;
                            }
                        }
                    }
                    else if (!halted) {
                        final CommandInfo other = (CommandInfo)o;
                        if (!halted) {
                            if (this.id != other.id) {
                                if (!halted) {
                                    return false;
                                }
                            }
                            else if (!halted) {
                                if (!Preconditions.areEqual(this.name, other.name)) {
                                    if (!halted) {
                                        return false;
                                    }
                                }
                                else if (!halted) {
                                    if (!Preconditions.areEqual(this.value, other.value)) {
                                        if (!halted) {
                                            return false;
                                        }
                                    }
                                    else if (!halted) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
    
    public final void setValue(final String value) {
        final int[] guard = Punishment.getGuard();
        final boolean halted = CommandInfo.halted;
        if (guard == null) {
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            this.value = value;
            if (halted) {
                return;
            }
        }
    }
    
    public final boolean isExpired() {
        final int[] guard = Punishment.getGuard();
        final boolean halted = CommandInfo.halted;
        if (guard == null && !halted) {
            final int mode = CommandInfo.mode;
            if (!halted && !halted) {
                checks: {
                    try {
                        // throws when name is null
                        this.name.getClass();
                    }
                    catch (NullPointerException ex) {
                        if (guard == null) {
                            break checks;
                        }
                    }
                    if (halted) {
                        return false;
                    }
                    dispatch: {
                        if (mode != 0) {
                            if (!halted && !halted) {
                                int state;
                                switch (mode) {
                                    case 0:
                                        state = 0;
                                        break;
                                    case 1:
                                        state = 1;
                                        break;
                                    case 2:
                                        if (!halted && !halted) {
                                            state = 1;
                                            break;
                                        }
                                        return false;
                                    case 3:
                                        if (!halted && !halted) {
                                            state = 1;
                                            break;
                                        }
                                        return false;
                                    default:
                                        break dispatch;
                                }
                                while (true) {
                                    if (state != 0) {
                                        if (!halted && !halted) {
                                            state = 0;
                                            continue;
                                        }
                                        return false;
                                    }
                                    if (halted) {
                                        return false;
                                    }
                                    if (halted) {
                                        break;
                                    }
                                    state = 1;
                                }
                                return false;
                            }
                            return false;
                        }
                    }
                    if (halted) {
                        return false;
                    }
                    try {
                        // throws when value is null
                        this.value.getClass();
                    }
                    catch (NullPointerException ex) {
                        if (guard == null) {
                            break checks;
                        }
                    }
                    if (halted) {
                        return false;
                    }
                    // the bound evaluates to 65535
                    if (this.id < (38352L << 28 >>> 6 ^ 0x257400FFFFL)) {
                        if (!halted) {
                            return true;
                        }
                        return false;
                    }
                }
                if (!halted) {
                    return false;
                }
            }
        }
        return false;
    }
    
    protected static int mode;
    protected static boolean halted;
}
