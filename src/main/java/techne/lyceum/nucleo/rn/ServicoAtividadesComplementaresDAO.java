/*
 * Data access contract for complementary activity records of type Ly_atividades_complementares. It
 * adds queries for listing students' activities, activity types and their per-curriculum hour
 * rules, and institutions.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_atividades_complementares;

public interface ServicoAtividadesComplementaresDAO extends IServicoDAO<Ly_atividades_complementares> {

	List<DataMap> listarAlunosComAtividadesComplementar(String codAluno, String codCurso, Short serie, Short ano, Byte periodo, String atividade,String grupo, String codFaculdade, QueryAttributes queryAttributes);

	List<DataMap> listarAtividadesComplementarPorAluno(String codAluno, String descricao, String cargaHoraria, String grupo);

	List<DataMap> listarTiposAtividadesComplementares();

	String obterDescricaoTipoAtividadeComplementar(String tipoAtivCompl);

	/**
	 * Takes the course, shift and curriculum triple that identifies a curriculum, the same keys
	 * the service joins students on.
	 */
	List<DataMap> listarTiposAtivComplCargaHoraria(String codCurso, String codTurno, String codCurriculo);

	List<DataMap> buscaInstituicoes(String codInstituicao, String nomeInstituicao);

}
