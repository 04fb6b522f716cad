/*
 * Declares the service contract for the companies that record an internship's hours: a listing by
 * the full internship key, an insertion that returns the entity, and a company search by code and
 * name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_estagio_empresa;

public interface ServicoEstagioEmpresaDAO extends IServicoDAO<Ly_estagio_empresa> {
	
	List<Ly_estagio_empresa> listar(final String aluno, final String disciplina, String turma, Short ano, Byte periodo, String estagio);

	Ly_estagio_empresa inserirNaMao(Ly_estagio_empresa entidadeNova);

	List<DataMap> listarEmpresas(final String empresa, final String nome);
}
