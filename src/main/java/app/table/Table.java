/*
 * Models a table as a list of rows, each a list of cells, built from arrays passed to the
 * constructors.
 */
package app.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Table {
  public List<Table.Row> rows = new ArrayList<Table.Row>();

  public Table(Table.Row[] rows) {
    // Arrays.asList backs the list with the given array, so add or remove throws and element
    // changes show in both.
    this.rows = Arrays.asList(rows);
  }

  public static final class Row {
    public List<Table.Cell> cells = new ArrayList<Table.Cell>();

    public Row(Table.Cell[] cells) {
      this.cells = Arrays.asList(cells);
    }
  }

  public static final class Cell {
  }
}
