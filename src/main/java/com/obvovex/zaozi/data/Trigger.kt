package com.obvovex.zaozi.data

object Trigger {
    // Keeps only the 20 most recently updated history rows
    const val TRIGGER_HISTORY = """CREATE TRIGGER delete_history_till_10 AFTER INSERT ON history WHEN (SELECT count(*) from history) > 20
BEGIN
DELETE FROM history WHERE history.keyword IN (SELECT history.keyword FROM history ORDER BY history.update_time ASC limit (SELECT count(*) -20 from history));
END;"""
}
