package app.voice;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holding the parts parsed from a voice command; any part may be null.
 */
public final class ParsedVoiceCommand
{
    public final String operator;
    public final Integer amount;
    public final String customerOrMobile;

    public ParsedVoiceCommand(final String operator, final Integer amount, final String customerOrMobile)
    {
        this.operator = operator;
        this.amount = amount;
        this.customerOrMobile = customerOrMobile;
    }

    public String toString()
    {
        return "ParsedVoiceCommand(operator=" + this.operator + ", amount=" + this.amount + ", customerOrMobile=" + this.customerOrMobile + ")";
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (!(o instanceof ParsedVoiceCommand))
        {
            return false;
        }
        else
        {
            ParsedVoiceCommand other = (ParsedVoiceCommand)o;
            // Fields are compared with a null-tolerant helper, so two nulls count as equal.
            if (!Intrinsics.areEqual(this.operator, other.operator))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.amount, other.amount))
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.customerOrMobile, other.customerOrMobile))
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
     * Combines hashes as (op*31 + amount)*31 + customer, treating null as 0, so the result matches
     * equals.
     */
    public int hashCode()
    {
        String operatorValue = this.operator;
        int lastHash = 0;
        int result = (operatorValue == null ? 0 : operatorValue.hashCode()) * 31;
        Integer amountValue = this.amount;
        result = (result + (amountValue == null ? 0 : amountValue.hashCode())) * 31;
        String customerValue = this.customerOrMobile;
        if (customerValue != null)
        {
            lastHash = customerValue.hashCode();
        }

        result += lastHash;
        return result;
    }
}
