/*
 * Packs four one-argument functions into one Function1, chosen by switchId, each using the string
 * argument fixed at construction. Ids 0 and 1 take an open SQLiteConnection and run a
 * parameterised query against MemberModel or operators. They map the rows into model objects and
 * close the statement whether or not the read fails. Id 2 is a predicate over a string and returns
 * a Boolean, and any other id maps a string to a string. The input type follows the id, so a
 * connection passed to ids 2 and up, or a string passed to 0 and 1, fails with ClassCastException.
 */
package app.database;

import app.common.CommonUtils;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model2.MemberModel;
import app.model2.OperatorModel;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.text.StringsKt;

public final class QueryLambda implements Function1 {

    /**
     * Value bound into the query or compared against the input; it is fixed for the lambda's life.
     */
    public final String argument;
    /**
     * Selects the behaviour in invoke: 0, 1, 2, or any other value for the default branch.
     */
    public final int switchId;

    public QueryLambda(int switchId, String argument) {
        this.switchId = switchId;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        switch (switchId) {
            case 0:
                // Loads the member with the given member code
                SQLiteConnection _connection = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // The argument is bound as a parameter rather than spliced into the SQL text.
                final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM MemberModel WHERE ? = memberCode");
                try {
                    _stmt.bindText(1, argument);
                    // Column positions are looked up by name once before reading.
                    // getColumnIndexOrThrow throws if the result lacks one of them, for example
                    // after a schema change.
                    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _columnIndexOfFirmName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmName");
                    final int _columnIndexOfMemberName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberName");
                    final int _columnIndexOfMobileNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobileNo");
                    final int _columnIndexOfCommission = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commission");
                    final int _columnIndexOfBalance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "balance");
                    final int _columnIndexOfMemberID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberID");
                    final int _columnIndexOfMemberCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberCode");
                    final int _columnIndexOfDmrBal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dmrBal");
                    MemberModel _result;
                    // Only the first matching row is read; any further rows with the same
                    // memberCode are ignored.
                    if (_stmt.step()) {
                        _result = new MemberModel();
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _result.id = null;
                        } else {
                            // SQLite integers come back as long and are narrowed to int for the
                            // Integer id field.
                            _result.id = (int) (_stmt.getLong(_columnIndexOfId));
                        }
                        final String _tmpFirmName;
                        _tmpFirmName = _stmt.getText(_columnIndexOfFirmName);
                        // The text columns are NOT NULL in the schema, and each value is
                        // null-checked before assignment, so a null read here throws
                        // NullPointerException.
                        Intrinsics.checkNotNullParameter(_tmpFirmName, "<set-?>");
                        _result.firmName = _tmpFirmName;
                        final String _tmpMemberName;
                        _tmpMemberName = _stmt.getText(_columnIndexOfMemberName);
                        Intrinsics.checkNotNullParameter(_tmpMemberName, "<set-?>");
                        _result.memberName = _tmpMemberName;
                        final String _tmpMobileNo;
                        _tmpMobileNo = _stmt.getText(_columnIndexOfMobileNo);
                        Intrinsics.checkNotNullParameter(_tmpMobileNo, "<set-?>");
                        _result.mobileNo = _tmpMobileNo;
                        final String _tmpCommission;
                        _tmpCommission = _stmt.getText(_columnIndexOfCommission);
                        Intrinsics.checkNotNullParameter(_tmpCommission, "<set-?>");
                        _result.commission = _tmpCommission;
                        final String _tmpBalance;
                        _tmpBalance = _stmt.getText(_columnIndexOfBalance);
                        Intrinsics.checkNotNullParameter(_tmpBalance, "<set-?>");
                        _result.balance = _tmpBalance;
                        final String _tmpMemberID;
                        _tmpMemberID = _stmt.getText(_columnIndexOfMemberID);
                        Intrinsics.checkNotNullParameter(_tmpMemberID, "<set-?>");
                        _result.memberID = _tmpMemberID;
                        final String _tmpMemberCode;
                        _tmpMemberCode = _stmt.getText(_columnIndexOfMemberCode);
                        Intrinsics.checkNotNullParameter(_tmpMemberCode, "<set-?>");
                        _result.memberCode = _tmpMemberCode;
                        final String _tmpDmrBal;
                        _tmpDmrBal = _stmt.getText(_columnIndexOfDmrBal);
                        Intrinsics.checkNotNullParameter(_tmpDmrBal, "<set-?>");
                        _result.dmrBal = _tmpDmrBal;
                    } else {
                        // No match is an error rather than null: callers get IllegalStateException
                        // when no member has that code.
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.galvilix.models.MemberModel'.");
                    }
                    return _result;
                } finally {
                    // Runs on every path, including the throw above, so the statement is released.
                    _stmt.close();
                }
            case 1:
                // Lists the operators of the given service type
                SQLiteConnection _connection1 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection1, "_connection");
                // Binds the argument the same way as case 0. An empty result gives an empty list,
                // not null.
                final String _sql1 = "SELECT * FROM operators Where ? = serviceType";
                final SQLiteStatement _stmt1 = _connection1.prepare(_sql1);
                try {
                    _stmt1.bindText(1, argument);
                    final int _columnIndexOfId1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "id");
                    final int _columnIndexOfServiceID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "serviceID");
                    final int _columnIndexOfServiceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "serviceName");
                    final int _columnIndexOfSmsCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "smsCode");
                    final int _columnIndexOfServiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "serviceType");
                    final int _columnIndexOfServiceMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "serviceMode");
                    final int _columnIndexOfOprID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "oprID");
                    final int _columnIndexOfPlansLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "plansLink");
                    final int _columnIndexOfUbTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "ubTag");
                    final int _columnIndexOfOprImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "oprImage");
                    final ArrayList<OperatorModel> _result1 = new ArrayList<OperatorModel>();
                    // step returns false after the last row, so the loop reads each matching row
                    // once.
                    while (_stmt1.step()) {
                        final OperatorModel _item = new OperatorModel();
                        final Integer _tmpId;
                        if (_stmt1.isNull(_columnIndexOfId1)) {
                            _tmpId = null;
                        } else {
                            _tmpId = (int) (_stmt1.getLong(_columnIndexOfId1));
                        }
                        _item.id = _tmpId;
                        // Every operators column is nullable, so each one is tested with isNull
                        // and left null instead of being read as text.
                        if (_stmt1.isNull(_columnIndexOfServiceID)) {
                            _item.serviceID = null;
                        } else {
                            _item.serviceID = _stmt1.getText(_columnIndexOfServiceID);
                        }
                        if (_stmt1.isNull(_columnIndexOfServiceName)) {
                            _item.serviceName = null;
                        } else {
                            _item.serviceName = _stmt1.getText(_columnIndexOfServiceName);
                        }
                        if (_stmt1.isNull(_columnIndexOfSmsCode)) {
                            _item.smsCode = null;
                        } else {
                            _item.smsCode = _stmt1.getText(_columnIndexOfSmsCode);
                        }
                        if (_stmt1.isNull(_columnIndexOfServiceType)) {
                            _item.serviceType = null;
                        } else {
                            _item.serviceType = _stmt1.getText(_columnIndexOfServiceType);
                        }
                        if (_stmt1.isNull(_columnIndexOfServiceMode)) {
                            _item.serviceMode = null;
                        } else {
                            _item.serviceMode = _stmt1.getText(_columnIndexOfServiceMode);
                        }
                        if (_stmt1.isNull(_columnIndexOfOprID)) {
                            _item.oprID = null;
                        } else {
                            _item.oprID = _stmt1.getText(_columnIndexOfOprID);
                        }
                        if (_stmt1.isNull(_columnIndexOfPlansLink)) {
                            _item.plansLink = null;
                        } else {
                            _item.plansLink = _stmt1.getText(_columnIndexOfPlansLink);
                        }
                        if (_stmt1.isNull(_columnIndexOfUbTag)) {
                            _item.ubTag = null;
                        } else {
                            _item.ubTag = _stmt1.getText(_columnIndexOfUbTag);
                        }
                        if (_stmt1.isNull(_columnIndexOfOprImage)) {
                            _item.oprImage = null;
                        } else {
                            _item.oprImage = _stmt1.getText(_columnIndexOfOprImage);
                        }
                        _result1.add(_item);
                    }
                    return _result1;
                } finally {
                    // Closes the statement after the list is built, and also when a read throws.
                    _stmt1.close();
                }
            case 2: {
                // Compares the part before the first "-" (empty when there is none) with the argument
                String p1 = (String) o;
                // Both checks reject a null input string with NullPointerException before any
                // search.
                Intrinsics.checkNotNullParameter(p1, "it");
                Intrinsics.checkNotNullParameter(p1, "<this>");
                // Finds the first dash from index 0, case-sensitive. Example: "AB-12-3" gives
                // index 2 and prefix "AB", so the result is true exactly when argument is "AB".
                int dashIndex = StringsKt.indexOf(p1, "-", 0, false);
                String prefix;
                if (dashIndex == -1) {
                    prefix = "";
                } else {
                    prefix = p1.substring(0, dashIndex);
                    Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
                }
                // Returns a Boolean; a null argument makes equals return false.
                return prefix.equals(argument);
            }
            default: {
                // Blank lines are replaced by the argument when shorter than it; other lines get it prepended
                String p1 = (String) o;
                Intrinsics.checkNotNullParameter(p1, "it");
                // isBlank treats whitespace-only text as blank, as well as the empty string.
                boolean blank = StringsKt.isBlank(p1);
                if (blank) {
                    // Example: a blank line of two spaces with argument "abc" (length 3) becomes
                    // "abc", while a blank line of four spaces is returned unchanged. argument
                    // must be non-null here, since its length is read.
                    if (p1.length() < argument.length()) {
                        p1 = argument;
                    }
                } else {
                    // Non-blank input is passed to CommonUtils.concat with argument as the first
                    // operand.
                    p1 = CommonUtils.concat(argument, p1);
                }
                return p1;
            }
        }
    }

}
