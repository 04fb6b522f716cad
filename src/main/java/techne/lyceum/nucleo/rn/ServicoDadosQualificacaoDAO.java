/*
 * Service contract for LY_DADOS_QUALIFICACAO records, plus option lists of qualification results
 * and of dependencias, each optionally filtered.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_dados_qualificacao;

public interface ServicoDadosQualificacaoDAO extends IServicoDAO<Ly_dados_qualificacao>{
	List<Ly_dados_qualificacao> listar(String codAluno);
	List<DataMap> listarResultadosQualificacao(String pValor);
	List<DataMap> listarSalasQualificacao(String pValor);
}
