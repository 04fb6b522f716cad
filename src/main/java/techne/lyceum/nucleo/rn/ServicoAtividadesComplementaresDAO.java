package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_atividades_complementares;

/**
 * Data-access contract for Ly_atividades_complementares records. It adds list and lookup queries
 * that return DataMap rows to the generic IServicoDAO operations.
 */
public interface ServicoAtividadesComplementaresDAO extends IServicoDAO<Ly_atividades_complementares> {

	List<DataMap> listarAlunosComAtividadesComplementar(String codCurso, String codTurno, Short codAno, Short codPeriodo, Byte codSerie, String codGrupo,String codTipoAtividade, String nomeAluno, QueryAttributes atributos);

	List<DataMap> listarAtividadesComplementarPorAluno(String codAluno, String codCurso, String codCurriculo, String codTurno);

	List<DataMap> listarTiposAtividadesComplementares();

	String obterDescricaoTipoAtividadeComplementar(String idTipoAtividadeComplementar);

	List<DataMap> listarTiposAtivComplCargaHoraria(String codCurso, String codTurno, String codCurriculo);

	List<DataMap> buscaInstituicoes(String tipoAtivCompl, String nomeInstituicao);

}
