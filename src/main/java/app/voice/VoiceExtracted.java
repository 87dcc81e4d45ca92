package app.voice;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holding an amount and an id or mobile number taken from speech; either may be null.
 */
public final class VoiceExtracted
{
    public final Integer amount;
    public final String idOrMobile;

    public VoiceExtracted(final Integer amount, final String idOrMobile)
    {
        this.amount = amount;
        this.idOrMobile = idOrMobile;
    }

    public String toString()
    {
        return "VoiceExtracted(amount=" + this.amount + ", idOrMobile=" + this.idOrMobile + ")";
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (!(o instanceof VoiceExtracted))
        {
            return false;
        }
        else
        {
            VoiceExtracted other = (VoiceExtracted)o;
            if (!Intrinsics.areEqual(this.amount, other.amount))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.idOrMobile, other.idOrMobile))
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }

    /**
     * Hash is amount*31 + id, with null as 0; e.g. amount 5 and a null id give 155.
     */
    public int hashCode()
    {
        Integer amountValue = this.amount;
        int result = (amountValue == null ? 0 : amountValue.hashCode()) * 31;
        String idValue = this.idOrMobile;
        int lastHash;
        if (idValue != null)
        {
            lastHash = idValue.hashCode();
        }
        else
        {
            lastHash = 0;
        }

        result += lastHash;
        return result;
    }
}
