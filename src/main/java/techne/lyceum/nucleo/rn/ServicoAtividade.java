/*
 * Declares the complementary-activity queries. Several take a student code and return that
 * student's activity rows or totals of hours and credits. Others search activities, groups and
 * types by code and name or list lookup values, and the verifica methods answer yes-or-no
 * questions.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoAtividade {

	public List<DataMap> listarAtividadesComplementares (String codAluno);

	public DataMap obtemAtividadeCumpridaACumprirCreditos (String codAluno);

	public DataMap obterTotalCargaHorariaECreditosCumpridos (String codAluno);

	public List<DataMap> buscarAtividades (String codAtividade, String nomeAtividade);

	public List<DataMap> buscarGrupoAtividade (String codGrupoAtividade, String nomeGrupoAtividade);

	public List<DataMap> buscarTipoAtividade (String codTipoAtividade, String nomeTipoAtividade);

	public List<DataMap> listarDescricaoData ();

	public List<DataMap> listarSituacaoAtividade ();

	public List<DataMap> listarAtividadesComplementaresDetalhe (String codAluno);

	public DataMap obtemTotaisDetalhesCargaHoraria (String codAluno);

	public boolean verificaSeAtividadePertenceCursoAluno (String codAluno, String codAtividade);

	public boolean verificaSeGrupoEhValido (String grupo);

	public Boolean verificaSeCumpriuCargaHorariaDeAtividadesComplementares (String codAluno);

	public List<DataMap> listarTipoAtividade ();
}
