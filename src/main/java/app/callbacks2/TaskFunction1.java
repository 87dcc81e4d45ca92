package app.callbacks2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import app.model2.MemberModel;
import app.model2.OperatorModel;
import app.model2.SearchOption;
import app.model2.SortedOption;

import app.data.ta;

// Runs one of several single-argument callbacks, chosen by caseIndex.
public final class TaskFunction1 implements kotlin.jvm.functions.Function1 {
    /**
     * Selects which branch of h runs; any value above 14 falls through to the default branch,
     * which reads generated ids.
     */
    public final int caseIndex;

    public TaskFunction1(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The input is cast to the type its branch expects, so a mismatched argument fails with
     * ClassCastException before any work is done.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            switch (this.caseIndex) {
                case 0: {
                    String text = (String) input;
                    // Checks the argument for null and returns the unit value without using the
                    // text further.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    return kotlin.Unit.INSTANCE;
                }

                case 1: {
                    String text = (String) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    return kotlin.Unit.INSTANCE;
                }

                case 2: {
                    i3.a_2 connection = (i3.a_2) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Every row of MemberModel is read; an empty table yields an empty list, not
                    // null.
                    i3.c_2 statement = connection.f0("SELECT * FROM MemberModel");

                    ArrayList list;
                    try {
                        // Column positions are looked up by name once, before the loop, so the row
                        // reads below do not depend on the table's column order.
                        int idIndex = ta.c(statement, "id");
                        int firmNameIndex = ta.c(statement, "firmName");
                        int memberNameIndex = ta.c(statement, "memberName");
                        int mobileNoIndex = ta.c(statement, "mobileNo");
                        int commissionIndex = ta.c(statement, "commission");
                        int balanceIndex = ta.c(statement, "balance");
                        int memberIdIndex = ta.c(statement, "memberID");
                        int memberCodeIndex = ta.c(statement, "memberCode");
                        int dmrBalIndex = ta.c(statement, "dmrBal");

                        list = new ArrayList<>();

                        // Each call to W advances to the next row and returns false once the rows
                        // run out.
                        while (statement.W()) {
                            MemberModel member = new MemberModel();
                            // A null id is kept as null rather than read as 0, so a row that has
                            // no id stays distinguishable.
                            if (statement.isNull(idIndex)) {
                                member.id = null;
                            } else {
                                // The long is narrowed to int; ids beyond the int range would
                                // wrap.
                                member.id = (int) statement.getLong(idIndex);
                            }

                            // The text columns are not null-checked before reading; the following
                            // check on each value fails on a null column, so a row with any null
                            // text field aborts the whole read.
                            String firmName = statement.o(firmNameIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firmName, "<set-?>");
                            member.firmName = firmName;
                            String memberName = statement.o(memberNameIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberName, "<set-?>");
                            member.memberName = memberName;
                            String mobileNo = statement.o(mobileNoIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNo, "<set-?>");
                            member.mobileNo = mobileNo;
                            String commission = statement.o(commissionIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commission, "<set-?>");
                            member.commission = commission;
                            String balance = statement.o(balanceIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balance, "<set-?>");
                            member.balance = balance;
                            String memberId = statement.o(memberIdIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberId, "<set-?>");
                            member.memberID = memberId;
                            String memberCode = statement.o(memberCodeIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberCode, "<set-?>");
                            member.memberCode = memberCode;
                            String dmrBal = statement.o(dmrBalIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dmrBal, "<set-?>");
                            member.dmrBal = dmrBal;
                            list.add(member);
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }

                case 3: {
                    i3.a_2 connection = (i3.a_2) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Rows of StateModel are mapped into SearchOption objects with the same null
                    // rule for pID as for MemberModel ids.
                    i3.c_2 statement = connection.f0("SELECT * FROM StateModel");

                    ArrayList list;
                    try {
                        int pIdIndex = ta.c(statement, "pID");
                        int idIndex = ta.c(statement, "id");
                        int nameIndex = ta.c(statement, "name");
                        list = new ArrayList<>();

                        while (statement.W()) {
                            SearchOption option = new SearchOption();
                            if (statement.isNull(pIdIndex)) {
                                option.pID = null;
                            } else {
                                option.pID = (int) statement.getLong(pIdIndex);
                            }

                            String id = statement.o(idIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "<set-?>");
                            option.id = id;
                            String name = statement.o(nameIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
                            option.name = name;
                            list.add(option);
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }

                case 4: {
                    i3.a_2 connection = (i3.a_2) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // W is called once to run the delete; its return value is not needed because a
                    // delete produces no rows.
                    i3.c_2 statement = connection.f0("DELETE FROM operators");

                    try {
                        statement.W();
                    } finally {
                        statement.close();
                    }

                    return kotlin.Unit.INSTANCE;
                }

                case 5: {
                    i3.a_2 connection = (i3.a_2) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Unlike the member and state reads, every operator column is checked with
                    // isNull first, so nulls in any of them are stored as null instead of failing.
                    i3.c_2 statement = connection.f0("SELECT * FROM operators");

                    ArrayList list;
                    try {
                        int idIndex = ta.c(statement, "id");
                        int serviceIdIndex = ta.c(statement, "serviceID");
                        int serviceNameIndex = ta.c(statement, "serviceName");
                        int smsCodeIndex = ta.c(statement, "smsCode");
                        int serviceTypeIndex = ta.c(statement, "serviceType");
                        int serviceModeIndex = ta.c(statement, "serviceMode");
                        int oprIdIndex = ta.c(statement, "oprID");
                        int plansLinkIndex = ta.c(statement, "plansLink");
                        int ubTagIndex = ta.c(statement, "ubTag");
                        int oprImageIndex = ta.c(statement, "oprImage");
                        list = new ArrayList<>();

                        while (statement.W()) {
                            OperatorModel operator = new OperatorModel();
                            if (statement.isNull(idIndex)) {
                                operator.id = null;
                            } else {
                                operator.id = (int) statement.getLong(idIndex);
                            }

                            if (statement.isNull(serviceIdIndex)) {
                                operator.serviceID = null;
                            } else {
                                operator.serviceID = statement.o(serviceIdIndex);
                            }

                            if (statement.isNull(serviceNameIndex)) {
                                operator.serviceName = null;
                            } else {
                                operator.serviceName = statement.o(serviceNameIndex);
                            }

                            if (statement.isNull(smsCodeIndex)) {
                                operator.smsCode = null;
                            } else {
                                operator.smsCode = statement.o(smsCodeIndex);
                            }

                            if (statement.isNull(serviceTypeIndex)) {
                                operator.serviceType = null;
                            } else {
                                operator.serviceType = statement.o(serviceTypeIndex);
                            }

                            if (statement.isNull(serviceModeIndex)) {
                                operator.serviceMode = null;
                            } else {
                                operator.serviceMode = statement.o(serviceModeIndex);
                            }

                            if (statement.isNull(oprIdIndex)) {
                                operator.oprID = null;
                            } else {
                                operator.oprID = statement.o(oprIdIndex);
                            }

                            if (statement.isNull(plansLinkIndex)) {
                                operator.plansLink = null;
                            } else {
                                operator.plansLink = statement.o(plansLinkIndex);
                            }

                            if (statement.isNull(ubTagIndex)) {
                                operator.ubTag = null;
                            } else {
                                operator.ubTag = statement.o(ubTagIndex);
                            }

                            if (statement.isNull(oprImageIndex)) {
                                operator.oprImage = null;
                            } else {
                                operator.oprImage = statement.o(oprImageIndex);
                            }

                            list.add(operator);
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }

                case 6: {
                    i3.a_2 connection = (i3.a_2) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Clears all paymentMode rows, following the same single-step pattern as the
                    // operators delete.
                    i3.c_2 statement = connection.f0("DELETE FROM paymentMode");

                    try {
                        statement.W();
                    } finally {
                        statement.close();
                    }

                    return kotlin.Unit.INSTANCE;
                }

                case 7: {
                    i3.a_2 connection = (i3.a_2) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // paymentMode rows become SortedOption objects, where StateModel rows become
                    // SearchOption objects with the same fields.
                    i3.c_2 statement = connection.f0("SELECT * FROM paymentMode");

                    ArrayList list;
                    try {
                        int pIdIndex = ta.c(statement, "pID");
                        int idIndex = ta.c(statement, "id");
                        int nameIndex = ta.c(statement, "name");
                        list = new ArrayList<>();

                        while (statement.W()) {
                            SortedOption option = new SortedOption();
                            if (statement.isNull(pIdIndex)) {
                                option.pID = null;
                            } else {
                                option.pID = (int) statement.getLong(pIdIndex);
                            }

                            String id = statement.o(idIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "<set-?>");
                            option.id = id;
                            String name = statement.o(nameIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
                            option.name = name;
                            list.add(option);
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }

                case 8: {
                    i3.a_2 connection = (i3.a_2) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Clears all MemberModel rows; case 2 reads the same table.
                    i3.c_2 statement = connection.f0("DELETE FROM MemberModel");

                    try {
                        statement.W();
                    } finally {
                        statement.close();
                    }

                    return kotlin.Unit.INSTANCE;
                }

                case 9: {
                    // Formats one byte as two lowercase hex digits, zero padded. Negative bytes
                    // widen to int, so (byte) -1 gives "ffffffff" rather than "ff".
                    Byte value = (Byte) input;
                    value.byteValue();
                    Object[] args = new Object[1];
                    args[0] = value;
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }

                case 10: {
                    Void ignored = (Void) input;
                    // Only logs the start of the update installation; the Void argument is
                    // ignored.
                    Log.d("AppUpdateManager", "Update installation started");
                    return kotlin.Unit.INSTANCE;
                }

                case 11: {
                    String text = (String) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    return kotlin.Unit.INSTANCE;
                }

                case 12: {
                    qg.e_2 match = (qg.e_2) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(match, "it");
                    // Returns b() of the match object given as input.
                    return match.b();
                }

                case 13: {
                    xf.f_2 element = (xf.f_2) input;
                    sg.q_2 result;

                    // Elements of other types map to null instead of throwing, so a caller can
                    // filter on the result.
                    if (element instanceof sg.q_2) {
                        result = (sg.q_2) element;
                    } else {
                        result = null;
                    }

                    return result;
                }

                case 14: {
                    i3.c_2 statement = (i3.c_2) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "it");
                    // Returns whether the statement moved to another row.
                    return statement.W();
                }

                default: {
                    i3.c_2 statement = (i3.c_2) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
                    // Column 0 of each row is collected as an int, and the whole list is passed to
                    // y7.w_2.a.
                    vf.i ids = new vf.i();

                    while (statement.W()) {
                        ids.add((int) statement.getLong(0));
                    }

                    return y7.w_2.a(ids);
                }
            }
        } catch (Throwable error) {
            // Any Throwable, including checked exceptions from the database calls, leaves h
            // unchanged and without wrapping.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the original object; the return type only lets
        // callers write "throw".
        throw (T) thrown;
    }
}
