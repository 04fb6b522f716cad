// Stand-in for the Techne framework enum techne.data.OperacaoDAO (not served by any registry): the
// write operation a ServicoDAO is running, handed to its validation and EP hooks.
package techne.data;

public enum OperacaoDAO {
	INSERCAO, ALTERACAO, REMOCAO
}
