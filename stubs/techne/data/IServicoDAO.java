// Stand-in for the Techne framework interface techne.data.IServicoDAO (not served by any registry):
// the write operations of a table's DAO service.
package techne.data;

import java.util.List;

public interface IServicoDAO<T> {
	T incluir(T entidadeNova);

	T alterar(T entidadeVelha, T entidadeNova);

	void remover(T entidadeVelha);

	String getTabela();

	List<DataMap> getDefinicaoColunas();
}
