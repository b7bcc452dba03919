/*
 * Writes chat and send records into .xls workbooks with Apache POI HSSF. appendSendSheet writes
 * one row per send record with the sender's profile. When asked, it calls appendChatSheet to add a
 * per-user sheet with that user's chats and sends. Both append methods create the workbook when
 * given null and reuse a sheet that already has the same name, appending below its last row. Only
 * a brand-new sheet gets a title in row 0 and column headers in row 1. The workbook is returned to
 * the caller, which saves it with writeWorkbook. Users, chats and information texts all come from
 * LocationDao lookups.
 */
package com.mivilor.zbk.apps;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbChat;
import coo.common.database.model.Model$tbSendInfomation;
import coo.common.database.model.Model$tbUser;
import coo.common.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ExcelExporter {

    /**
     * Column headers that appendSendSheet passes for each per-user chat sheet. With four entries,
     * the title lands in column 2 (4 / 2).
     */
    private static String[] defaultHeaders = new String[] { "",
            "", "", "" };
    /**
     * Maps a user's sex value to the text written in column 2 of a user row. get returns null for
     * a value with no entry.
     */
    public static HashMap sexLabels = new HashMap();

    static {
        sexLabels.put("", "");
        sexLabels.put("", "");
        sexLabels.put("", "");
    }

    /** Writes the workbook to a new file; a failed write closes the file and removes it. */
    public static void writeWorkbook(HSSFWorkbook wb, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            wb.write(out);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // The stream is closed before the delete so no open handle remains on the file. The
            // caught exception is then rethrown unchanged.
            out.close();
            file.delete();
            throw e;
        }
        // On success the stream is closed here, outside the try. If this close fails, the
        // IOException reaches the caller and the file is kept.
        out.close();
    }

    private static HSSFCell createStringCell(HSSFRow row, HSSFCellStyle style,
            String value, int index) {
        HSSFCell cell = row.createCell(index);
        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
        cell.setCellStyle(style);
        cell.setCellValue(value);
        return cell;
    }

    /**
     * Each call adds a new font and a new cell style to wb. Nothing is cached, so the record loops
     * below add one pair per record.
     */
    private static HSSFCellStyle createHeaderStyle(HSSFWorkbook wb, short color,
            short boldweight) {
        HSSFFont f = wb.createFont();
        f.setColor(color);
        f.setBoldweight(boldweight);
        HSSFCellStyle headerStyle = wb.createCellStyle();
        headerStyle.setFont(f);
        return headerStyle;
    }

    /**
     * Fills a per-user sheet with chat messages and send records, one object after another, and
     * returns wb, or the new workbook when wb was null. rowIdx only decides whether the header
     * block is written. Each record starts at getLastRowNum() + 1. On a new sheet the header rows
     * are 0 and 1, so the first record goes to row 2.
     */
    public static HSSFWorkbook appendChatSheet(HSSFWorkbook wb,
            String sheetName, String headerTitleText, String[] headers,
            ArrayList chats, LocationDao dao, Model$tbUser user) {
        HSSFSheet sheet;
        int rowIdx = 0;
        if (wb == null) {
            wb = new HSSFWorkbook();
            sheet = wb.createSheet(sheetName);
        } else {
            sheet = wb.getSheet(sheetName);
            if (sheet == null) {
                sheet = wb.createSheet(sheetName);
            } else {
                // An existing sheet is assumed to already have its header rows. rowIdx becomes
                // non-zero (last row 7 gives 8), which skips the header block below.
                rowIdx = sheet.getLastRowNum() + 1;
            }
        }

        if (rowIdx == 0) {
            HSSFCellStyle headerStyle = createHeaderStyle(wb,
                    HSSFFont.COLOR_NORMAL, HSSFFont.BOLDWEIGHT_BOLD);
            // The title goes in row 0 at column headers.length / 2; for example, six headers put
            // it in column 3.
            writeHeaderCell(sheet, headerStyle, headerTitleText, headers.length / 2);
            rowIdx++;
            headerStyle = createHeaderStyle(wb, HSSFFont.COLOR_RED,
                    HSSFFont.BOLDWEIGHT_BOLD);
            writeHeaderRow(sheet, headers, headerStyle, rowIdx);
            rowIdx++;
        }

        Iterator iter = chats.iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            HSSFCellStyle style = null;
            // Chat messages get black normal text. Every other object is handled as a send record
            // and gets red normal text.
            if (obj instanceof Model$tbChat) {
                style = createHeaderStyle(wb, HSSFFont.COLOR_NORMAL,
                        HSSFFont.BOLDWEIGHT_NORMAL);
            } else {
                style = createHeaderStyle(wb, HSSFFont.COLOR_RED,
                        HSSFFont.BOLDWEIGHT_NORMAL);
            }
            // a send writes a row for each of its informations: the next object starts below them
            writeRecordRows(style, sheet, user, obj, sheet.getLastRowNum() + 1, dao);
        }

        return wb;
    }

    /**
     * Writes one user row per send record, in the order of sends, and returns the workbook, or a
     * new one when wb was null. Unlike appendChatSheet, rows are placed by the running rowIdx
     * rather than by the sheet's last row. The dao must return a user for every send.uid, since
     * its fields are read without a check.
     */
    public static HSSFWorkbook appendSendSheet(HSSFWorkbook wb,
            String sheetName, String headerTitleText, String[] headers,
            ArrayList sends, LocationDao dao, boolean withChatMsg) {
        HSSFSheet sheet;
        int rowIdx = 0;
        if (wb == null) {
            wb = new HSSFWorkbook();
            sheet = wb.createSheet(sheetName);
        } else {
            sheet = wb.getSheet(sheetName);
            if (sheet == null) {
                sheet = wb.createSheet(sheetName);
            } else {
                rowIdx = sheet.getLastRowNum() + 1;
            }
        }

        if (rowIdx == 0) {

            HSSFCellStyle headerStyle = createHeaderStyle(wb,
                    HSSFFont.COLOR_NORMAL, HSSFFont.BOLDWEIGHT_BOLD);
            writeHeaderCell(sheet, headerStyle, headerTitleText, headers.length / 2);

            headerStyle = createHeaderStyle(wb, HSSFFont.COLOR_RED,
                    HSSFFont.BOLDWEIGHT_BOLD);
            writeHeaderRow(sheet, headers, headerStyle, 1);
            // On a new sheet records start at row 2. On an existing sheet they continue from last
            // row + 1, set above.
            rowIdx = 2;
        }

        Iterator iter = sends.iterator();
        while (iter.hasNext()) {
            Model$tbSendInfomation send = (Model$tbSendInfomation) iter.next();
            Model$tbUser user = dao.getUser(send.uid);
            HSSFCellStyle headerStyle = createHeaderStyle(wb, HSSFFont.COLOR_NORMAL,
                    HSSFFont.BOLDWEIGHT_NORMAL);
            writeUserRow(headerStyle, sheet, user, send, rowIdx++);

            // A chat sheet is added only when withChatMsg is set and the dao reports at least one
            // chat for this user. The call changes this same wb, so its return value is not
            // needed.
            if (withChatMsg && dao.getChatCount(user) > 0) {
                String chatSheetName = user.nickName.replaceAll("", "");
                if (chatSheetName.length() == 0)
                    chatSheetName = "";

                String chatSheetTitle = "" + user.nickName + "";
                ArrayList chats = dao.getChats(user);

                appendChatSheet(wb, chatSheetName, chatSheetTitle,
                        defaultHeaders, chats, dao, user);
            }
        }

        return wb;
    }

    /**
     * One row with six columns: nickname, user name, sex text, age, sign and send time.
     */
    private static void writeUserRow(HSSFCellStyle headerStyle, HSSFSheet sheet, Model$tbUser u, Model$tbSendInfomation send, int rowIdx) {
        HSSFRow row = sheet.createRow(rowIdx);
        createStringCell(row, headerStyle, u.nickName, 0);
        createStringCell(row, headerStyle, u.userName, 1);
        createStringCell(row, headerStyle, (String)sexLabels.get(u.sex), 2);
        createStringCell(row, headerStyle, u.age, 3);
        createStringCell(row, headerStyle, u.sign, 4);
        String sentTime = "";
        try {
            // send.time holds epoch milliseconds as decimal text; "0" gives the start of 1970 in
            // the default time zone. If the text cannot be parsed, the error is logged and the
            // cell gets an empty string.
            sentTime = new Date(Long.parseLong(send.time)).toLocaleString();
        } catch (NumberFormatException e) {
            Logger.printError(e);
        }
        createStringCell(row, headerStyle, sentTime, 5);
    }

    /**
     * A chat gives one row: nickname in column 0, message in column 2, time in column 3, and
     * column 1 left unset. A send gives one row per id taken from auid, starting at rowIdx. Each
     * such row holds the information content from the dao and the same send time.
     */
    private static void writeRecordRows(HSSFCellStyle headerStyle, HSSFSheet sheet, Model$tbUser u, Object obj, int rowIdx, LocationDao dao) {
        if (obj instanceof Model$tbChat) {
            Model$tbChat chat = (Model$tbChat) obj;
            HSSFRow row = sheet.createRow(rowIdx);
            createStringCell(row, headerStyle, u.nickName, 0);
            createStringCell(row, headerStyle, chat.msgContent, 2);
            String chatTime = "";
            try {
                chatTime = new Date(Long.parseLong(chat.time)).toLocaleString();
            } catch (NumberFormatException e) {
                Logger.printError(e);
            }
            createStringCell(row, headerStyle, chatTime, 3);
            return;
        }
        Model$tbSendInfomation send = (Model$tbSendInfomation)obj;
        // Each piece of the split auid is looked up below as an information id, one row per piece.
        String[] infoIds = send.auid.split("");
        
        for(String infoId : infoIds) {
            HSSFRow row = sheet.createRow(rowIdx++);
            createStringCell(row, headerStyle, "", 0);
            createStringCell(row, headerStyle, dao.getInformation(infoId).content, 2);
            String sentTime = "";
            try {
                sentTime = new Date(Long.parseLong(send.time)).toLocaleString();
            } catch (NumberFormatException e) {
                Logger.printError(e);
            }
            createStringCell(row, headerStyle, sentTime, 3);
        }
    }

    /**
     * Always writes row 0, so it is only called while the sheet has no rows yet.
     */
    private static void writeHeaderCell(HSSFSheet sheet, HSSFCellStyle headerStyle, String headerTitleText, int column) {
        HSSFRow row;
        HSSFCell cell;
        row = sheet.createRow(0);
        cell = row.createCell(column);
        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
        cell.setCellStyle(headerStyle);
        cell.setCellValue(headerTitleText);
    }

    private static void writeHeaderRow(HSSFSheet sheet, String[] headers, HSSFCellStyle headerStyle, int rowIdx) {
        HSSFRow row;
        HSSFCell cell;
        row = sheet.createRow(rowIdx);
        // Header i goes to column i of the given row.
        for (short ci = 0; ci < headers.length; ci++) {
            cell = row.createCell(ci);
            cell.setCellStyle(headerStyle);
            cell.setCellType(HSSFCell.CELL_TYPE_STRING);
            cell.setCellValue(headers[ci]);
        }
    }
}
