/*
 * Service contract for LY_DADOS_PROFICIENCIA records, listing a student's rows and the LinguaPos
 * options, optionally one.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_dados_proficiencia;

public interface ServicoDadosProficienciaDAO extends IServicoDAO<Ly_dados_proficiencia>{
	List<Ly_dados_proficiencia> listar(String idAluno);
	List<DataMap> listarLinguasProficiencia(String pValor);
}
