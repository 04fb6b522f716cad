// Stand-in for the Techne framework class techne.data.ServicoDAOSP (not served by any registry): the
// ServicoDAO variant used by tables whose a_APr/a_APo stored procedures fill in the row; the
// insert/update/delete flow is the one of ServicoDAO.
package techne.data;

public abstract class ServicoDAOSP<T> extends ServicoDAO<T> {
}
