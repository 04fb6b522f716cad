/*
 * Data access contract for Ly_empresa rows. It extends IServicoDAO with listing, search and lookup
 * queries and is implemented by ServicoEmpresaDAOImpl, whose inserirEmpresaLoja returns an
 * existing match instead of inserting.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_empresa;

public interface ServicoEmpresaDAO extends IServicoDAO<Ly_empresa> {

	List<Ly_empresa> listar();

	List<DataMap> buscaEmpresas(String nomeEmpresa, String codEmpresa);

	List<Ly_empresa> listar(String empresa);

	List<DataMap> buscaBancos(String nomeBanco, String codBanco);

	Ly_empresa inserirEmpresaLoja(
			Ly_empresa novo);

	Ly_empresa obterEmpresa(String razaoSocial, String cnpj);

	Ly_empresa obterEmpresaPelaPessoa(Long pessoa);

	Ly_empresa obter(String empresa);

	List<DataMap> listarEmpresaPorPessoa(String empresa, String razaoSocial, Long pessoa);

	DataMap obterEmpresaPeloCodigo(String codEmpresa);

}
