/*
 * Declares data access for Ly_prematr_instrucoes records: a filtered listing that takes
 * QueryAttributes, lookup by id and generation of an ordering number.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prematr_instrucoes;

public interface ServicoPrematrInstrucoesDAO extends IServicoDAO<Ly_prematr_instrucoes> {

	List<Ly_prematr_instrucoes> listar(Short ano, Byte periodo, String ofertaDeCurso, QueryAttributes queryAttributes);

	Ly_prematr_instrucoes buscar(String idPreMatr);

	int gerarOrdem();
	
}
