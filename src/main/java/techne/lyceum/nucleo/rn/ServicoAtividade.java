package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Queries on complementary activities. Most take a student matricula and return rows as DataMap.
 */
public interface ServicoAtividade {

	public List<DataMap> listarAtividadesComplementares (String matricula);

	public DataMap obtemAtividadeCumpridaACumprirCreditos (String matricula);

	public DataMap obterTotalCargaHorariaECreditosCumpridos (String matricula);

	public List<DataMap> buscarAtividades (String codigo, String descricao);

	public List<DataMap> buscarGrupoAtividade (String codigo, String descricao);

	public List<DataMap> buscarTipoAtividade (String codigo, String descricao);

	public List<DataMap> listarDescricaoData ();

	public List<DataMap> listarSituacaoAtividade ();

	public List<DataMap> listarAtividadesComplementaresDetalhe (String matricula);

	public DataMap obtemTotaisDetalhesCargaHoraria (String matricula);

	public boolean verificaSeAtividadePertenceCursoAluno (String matricula, String curso);

	public boolean verificaSeGrupoEhValido (String codigoGrupo);

	public Boolean verificaSeCumpriuCargaHorariaDeAtividadesComplementares (String matricula);

	public List<DataMap> listarTipoAtividade ();
}
