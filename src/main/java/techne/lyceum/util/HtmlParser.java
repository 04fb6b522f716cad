/*
 * Declares one operation that turns a DataMap and raw HTML bytes into a String, plus lookups that
 * each return a DataMap, or a list of them, for a given student, agreement or financially
 * responsible party code.
 */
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
	 * The HTML arrives as bytes, so implementations choose the character set used to build the
	 * returned String.
	 */
	public String trocaTagsHtml(DataMap dados, final byte[] html);

	public DataMap obterDadosAluno(final String codAluno);

	public DataMap obterDadosPreMatricula(final String codAluno);

	public DataMap obterDadosDiscMatricula(final String codAluno);

	public DataMap obterDadosDiscPreMatricula(final String codAluno);

	public DataMap obterDadosHistoricoDiscCursadas(final String codAluno);

	public DataMap obterDadosResponsavelFinanceiro(final String respFinanc);

	public DataMap obterDadosRodapeAcordo(final Long codAcordo);

	public DataMap obterDadosUnidadeFisicaDoAluno(final String codAluno);

	/**
	 * Unlike the other per-student lookups, this one is also narrowed by course, year and term.
	 */
	public DataMap obterDadosResponsavelFinanceiroMatricula(final String codAluno, final String codCurso,
			final Short ano, final Byte periodo);

	public List<DataMap> listarDadosMatriculaRequerimento(final String codAluno, final Short ano, final Byte periodo);

	public List<DataMap> listarDadosPreMatriculaRequerimento(final String codAluno, final Short ano,
			final Byte periodo);

	public DataMap obterDadosAssinaturasAcordo(final Long codAcordo, final String resp);

}
