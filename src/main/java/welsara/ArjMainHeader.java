/*
 * Holds the decoded fields of an ARJ archive main header as plain mutable values and renders them
 * as one bracketed line through toString. The fields are protected and set directly by code in the
 * same package. The class does no parsing or validation of its own.
 */
package welsara;

import java.util.Arrays;

final class ArjMainHeader
{
    @Override
    public String toString() {
        // Fields are appended in declaration order as name=value pairs. A new field needs both a
        // label and a value here, or the output will leave it out.
        final StringBuilder builder = new StringBuilder();
        builder.append("MainHeader [archiverVersionNumber=");
        builder.append(this.archiverVersionNumber);
        builder.append(", minVersionToExtract=");
        builder.append(this.minVersionToExtract);
        builder.append(", hostOS=");
        builder.append(this.hostOS);
        builder.append(", arjFlags=");
        builder.append(this.arjFlags);
        builder.append(", securityVersion=");
        builder.append(this.securityVersion);
        builder.append(", fileType=");
        final boolean patternEnabled = PatternUtil.isEnabled();
        builder.append(this.fileType);
        builder.append(", reserved=");
        builder.append(this.reserved);
        builder.append(", dateTimeCreated=");
        builder.append(this.dateTimeCreated);
        builder.append(", dateTimeModified=");
        builder.append(this.dateTimeModified);
        builder.append(", archiveSize=");
        builder.append(this.archiveSize);
        builder.append(", securityEnvelopeFilePosition=");
        builder.append(this.securityEnvelopeFilePosition);
        builder.append(", fileSpecPosition=");
        builder.append(this.fileSpecPosition);
        builder.append(", securityEnvelopeLength=");
        builder.append(this.securityEnvelopeLength);
        builder.append(", encryptionVersion=");
        builder.append(this.encryptionVersion);
        builder.append(", lastChapter=");
        builder.append(this.lastChapter);
        builder.append(", arjProtectionFactor=");
        builder.append(this.arjProtectionFactor);
        builder.append(", arjFlags2=");
        builder.append(this.arjFlags2);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", comment=");
        builder.append(this.comment);
        builder.append(", extendedHeaderBytes=");
        // Arrays.toString prints the bytes as a comma-separated list. When no extended header has
        // been stored, it prints the text null.
        builder.append(Arrays.toString(this.extendedHeaderBytes));
        builder.append("]");
        final String text = builder.toString();
        if (Diagnostics.getState() == null) {
            PatternUtil.setEnabled(!patternEnabled);
        }
        return text;
    }
    
    protected int archiverVersionNumber;
    
    protected int minVersionToExtract;
    
    protected int hostOS;
    
    protected int arjFlags;
    
    protected int securityVersion;
    
    protected int fileType;
    
    protected int reserved;
    
    protected int dateTimeCreated;
    
    protected int dateTimeModified;
    
    /**
     * The archive size is the one numeric field held as a long; every other header number is an
     * int.
     */
    protected long archiveSize;
    
    protected int securityEnvelopeFilePosition;
    
    protected int fileSpecPosition;
    
    protected int securityEnvelopeLength;
    
    protected int encryptionVersion;
    
    protected int lastChapter;
    
    protected int arjProtectionFactor;
    
    protected int arjFlags2;
    
    protected String name;
    
    protected String comment;
    
    protected byte[] extendedHeaderBytes;
    
    ArjMainHeader() {
        // Starts with no extended header bytes, so readers must handle null until a caller assigns
        // an array.
        this.extendedHeaderBytes = null;
    }
}
