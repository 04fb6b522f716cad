package techne.lyceum.util;

import java.util.List;

import techne.data.DataMap;

/**
 * Interface usada para buscar dados de um html passado e fazendo um replace nas
 * tag com dados buscados do banco.
 * 
 */
public interface HtmlParser {

	/**
	 * Replaces the tags in the html template with the matching values from dados and returns the
	 * resulting text.
	 */
	public String trocaTagsHtml(DataMap dados, final byte[] html);

	/**
	 * Each obter method returns one DataMap of values for filling tags; the listar methods return
	 * one map per record.
	 */
	public DataMap obterDadosAluno(final String id);

	public DataMap obterDadosPreMatricula(final String id);

	public DataMap obterDadosDiscMatricula(final String id);

	public DataMap obterDadosDiscPreMatricula(final String idAluno);

	public DataMap obterDadosHistoricoDiscCursadas(final String idAluno);

	public DataMap obterDadosResponsavelFinanceiro(final String id);

	public DataMap obterDadosRodapeAcordo(final Long idCurso);

	public DataMap obterDadosUnidadeFisicaDoAluno(final String idAluno);

	public DataMap obterDadosResponsavelFinanceiroMatricula(final String idAluno, final String idMatricula,
			final Short ano, final Byte semestre);

	public List<DataMap> listarDadosMatriculaRequerimento(final String idAluno, final Short ano, final Byte semestre);

	public List<DataMap> listarDadosPreMatriculaRequerimento(final String idAluno, final Short ano,
			final Byte semestre);

	public DataMap obterDadosAssinaturasAcordo(final Long idAcordo, final String idAluno);

}
