/*
 * Groups many single-argument Kotlin functions behind one class, switched by the case number given
 * at construction. Several branches take a Room SQLiteConnection and prepare one statement. They
 * then either map each result row into a MemberModel, SearchOption, OperatorModel or SortedOption,
 * or delete every row of a table, and they close the statement in a finally block. The remaining
 * branches are small helpers: null-checking a string, formatting a byte as hex, logging, returning
 * a regex match's text, picking a CoroutineDispatcher out of a context element, stepping a
 * statement, or collecting column 0 into a set. Any exception, checked or not, leaves invoke()
 * unchanged through sneakyThrow.
 */
package app.callbacks2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import app.model2.MemberModel;
import app.model2.OperatorModel;
import app.model2.SearchOption;
import app.model2.SortedOption;

import androidx.room.util.SQLiteStatementUtil;

// Runs one of several single-argument callbacks, chosen by caseIndex.
public final class TaskFunction1 implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the branch. Values 0 to 14 are explicit, and any other value runs the default
     * set-collecting branch, which expects an SQLiteStatement.
     */
    public final int caseIndex;

    public TaskFunction1(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object input) {
        // The whole switch is wrapped so that exceptions from failed SQL or missing columns reach
        // the caller as thrown, although Function1.invoke declares no checked exceptions.
        try {
            switch (this.caseIndex) {
                case 0: {
                    String text = (String) input;
                    // Cases 0, 1 and 11 do nothing beyond rejecting a null string and returning
                    // Unit.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    return kotlin.Unit.INSTANCE;
                }

                case 1: {
                    String text = (String) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    return kotlin.Unit.INSTANCE;
                }

                case 2: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM MemberModel");

                    ArrayList list;
                    try {
                        // Column indexes are looked up once by name before iterating, and
                        // getColumnIndexOrThrow fails if a column is absent. Because the lookups
                        // sit inside the try, the statement is still closed in that case.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int firmNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firmName");
                        int memberNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "memberName");
                        int mobileNoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mobileNo");
                        int commissionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "commission");
                        int balanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "balance");
                        int memberIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "memberID");
                        int memberCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "memberCode");
                        int dmrBalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dmrBal");

                        list = new ArrayList<>();

                        // step() advances one row per call and returns false after the last row,
                        // so an empty table yields an empty list, not null.
                        while (statement.step()) {
                            MemberModel member = new MemberModel();
                            // id is the only column allowed to be NULL here, and it maps to a null
                            // member id. The (int) cast keeps the low 32 bits, so a stored
                            // 4294967297 becomes 1.
                            if (statement.isNull(idIndex)) {
                                member.id = null;
                            } else {
                                member.id = (int) statement.getLong(idIndex);
                            }

                            // Every text column is null-checked before assignment. A null returned
                            // by getText for any of them aborts the whole read with an exception
                            // instead of storing null.
                            String firmName = statement.getText(firmNameIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firmName, "<set-?>");
                            member.firmName = firmName;
                            String memberName = statement.getText(memberNameIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberName, "<set-?>");
                            member.memberName = memberName;
                            String mobileNo = statement.getText(mobileNoIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNo, "<set-?>");
                            member.mobileNo = mobileNo;
                            String commission = statement.getText(commissionIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commission, "<set-?>");
                            member.commission = commission;
                            String balance = statement.getText(balanceIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balance, "<set-?>");
                            member.balance = balance;
                            String memberId = statement.getText(memberIdIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberId, "<set-?>");
                            member.memberID = memberId;
                            String memberCode = statement.getText(memberCodeIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberCode, "<set-?>");
                            member.memberCode = memberCode;
                            String dmrBal = statement.getText(dmrBalIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dmrBal, "<set-?>");
                            member.dmrBal = dmrBal;
                            list.add(member);
                        }
                    } finally {
                        // Closing in finally releases the statement whether the loop finished or
                        // threw.
                        statement.close();
                    }
                    return list;
                }

                case 3: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // StateModel rows become SearchOption objects.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM StateModel");

                    ArrayList list;
                    try {
                        int pIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pID");
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        list = new ArrayList<>();

                        while (statement.step()) {
                            SearchOption option = new SearchOption();
                            // pID maps to sortOrder and may be NULL. id and name map to
                            // displayText and secondaryText and must not be null.
                            if (statement.isNull(pIdIndex)) {
                                option.sortOrder = null;
                            } else {
                                option.sortOrder = (int) statement.getLong(pIdIndex);
                            }

                            String id = statement.getText(idIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "<set-?>");
                            option.displayText = id;
                            String name = statement.getText(nameIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
                            option.secondaryText = name;
                            list.add(option);
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }

                case 4: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // DELETE FROM with no WHERE clause, so the single step() removes every
                    // operator row.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM operators");

                    try {
                        // The boolean from step() is ignored, since a DELETE returns no rows.
                        statement.step();
                    } finally {
                        statement.close();
                    }

                    return kotlin.Unit.INSTANCE;
                }

                case 5: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Unlike the other reads, every operator column is nullable. A NULL cell is
                    // stored as null in the matching field rather than rejected.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM operators");

                    ArrayList list;
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int serviceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serviceID");
                        int serviceNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serviceName");
                        int smsCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smsCode");
                        int serviceTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serviceType");
                        int serviceModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serviceMode");
                        int oprIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "oprID");
                        int plansLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plansLink");
                        int ubTagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ubTag");
                        int oprImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "oprImage");
                        list = new ArrayList<>();

                        while (statement.step()) {
                            OperatorModel operator = new OperatorModel();
                            if (statement.isNull(idIndex)) {
                                operator.id = null;
                            } else {
                                // Same int narrowing of the stored long as in the member read.
                                operator.id = (int) statement.getLong(idIndex);
                            }

                            if (statement.isNull(serviceIdIndex)) {
                                operator.serviceID = null;
                            } else {
                                operator.serviceID = statement.getText(serviceIdIndex);
                            }

                            if (statement.isNull(serviceNameIndex)) {
                                operator.serviceName = null;
                            } else {
                                operator.serviceName = statement.getText(serviceNameIndex);
                            }

                            if (statement.isNull(smsCodeIndex)) {
                                operator.smsCode = null;
                            } else {
                                operator.smsCode = statement.getText(smsCodeIndex);
                            }

                            if (statement.isNull(serviceTypeIndex)) {
                                operator.serviceType = null;
                            } else {
                                operator.serviceType = statement.getText(serviceTypeIndex);
                            }

                            if (statement.isNull(serviceModeIndex)) {
                                operator.serviceMode = null;
                            } else {
                                operator.serviceMode = statement.getText(serviceModeIndex);
                            }

                            if (statement.isNull(oprIdIndex)) {
                                operator.oprID = null;
                            } else {
                                operator.oprID = statement.getText(oprIdIndex);
                            }

                            if (statement.isNull(plansLinkIndex)) {
                                operator.plansLink = null;
                            } else {
                                operator.plansLink = statement.getText(plansLinkIndex);
                            }

                            if (statement.isNull(ubTagIndex)) {
                                operator.ubTag = null;
                            } else {
                                operator.ubTag = statement.getText(ubTagIndex);
                            }

                            if (statement.isNull(oprImageIndex)) {
                                operator.oprImage = null;
                            } else {
                                operator.oprImage = statement.getText(oprImageIndex);
                            }

                            list.add(operator);
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }

                case 6: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Clears the paymentMode table with the same single-step pattern as the
                    // operators delete.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM paymentMode");

                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }

                    return kotlin.Unit.INSTANCE;
                }

                case 7: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Same column mapping as the StateModel read (pID, id, name), but into
                    // SortedOption objects.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM paymentMode");

                    ArrayList list;
                    try {
                        int pIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pID");
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        list = new ArrayList<>();

                        while (statement.step()) {
                            SortedOption option = new SortedOption();
                            if (statement.isNull(pIdIndex)) {
                                option.sortOrder = null;
                            } else {
                                option.sortOrder = (int) statement.getLong(pIdIndex);
                            }

                            String id = statement.getText(idIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "<set-?>");
                            option.displayText = id;
                            String name = statement.getText(nameIndex);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
                            option.secondaryText = name;
                            list.add(option);
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }

                case 8: {
                    androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Clears the MemberModel table, the one case 2 reads.
                    androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM MemberModel");

                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }

                    return kotlin.Unit.INSTANCE;
                }

                case 9: {
                    Byte value = (Byte) input;
                    // Unboxes the Byte, so a null input throws here before formatting.
                    value.byteValue();
                    Object[] args = new Object[1];
                    args[0] = value;
                    // %02x prints at least two lowercase hex digits, zero-padded. Formatter treats
                    // a negative Byte as unsigned, so 10 gives "0a" and -1 gives "ff".
                    return String.format("%02x", Arrays.copyOf(args, 1));
                }

                case 10: {
                    Void ignored = (Void) input;
                    // The Void input is ignored; only this debug line is written.
                    Log.d("AppUpdateManager", "Update installation started");
                    return kotlin.Unit.INSTANCE;
                }

                case 11: {
                    String text = (String) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                    return kotlin.Unit.INSTANCE;
                }

                case 12: {
                    kotlin.text.MatchResult match = (kotlin.text.MatchResult) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(match, "it");
                    // Returns the matched text, e.g. "12" for a \d+ match in "ab12c3".
                    return match.getValue();
                }

                case 13: {
                    kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) input;
                    kotlinx.coroutines.CoroutineDispatcher result;

                    // The element itself is returned when it is a CoroutineDispatcher, and null
                    // for any other element. A Dispatchers.IO element returns itself, while a Job
                    // gives null.
                    if (element instanceof kotlinx.coroutines.CoroutineDispatcher) {
                        result = (kotlinx.coroutines.CoroutineDispatcher) element;
                    } else {
                        result = null;
                    }

                    return result;
                }

                case 14: {
                    androidx.sqlite.SQLiteStatement statement = (androidx.sqlite.SQLiteStatement) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "it");
                    // Advances the statement one row. The boxed result is true while a row is
                    // available and false once the rows are exhausted.
                    return statement.step();
                }

                default: {
                    androidx.sqlite.SQLiteStatement statement = (androidx.sqlite.SQLiteStatement) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statement, "statement");
                    // A set builder, so repeated values collapse: rows holding 3, 5 and 3 give the
                    // set {3, 5}.
                    kotlin.collections.builders.SetBuilder ids = new kotlin.collections.builders.SetBuilder();

                    while (statement.step()) {
                        // Each row contributes column 0 read as a long and narrowed to int; the
                        // query must put the wanted value first.
                        ids.add((int) statement.getLong(0));
                    }

                    // build() turns the builder into the returned read-only set.
                    return kotlin.collections.SetsKt.build(ids);
                }
            }
        } catch (Throwable error) {
            // sneakyThrow never returns. Its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged,
        // checked or not.
        throw (T) thrown;
    }
}
