/*
 * Contract for the Ly_negociacao_hist_cobranca service, which links charges to negotiation
 * agreements. The list methods take many separate filter arguments plus QueryAttributes and return
 * DataMap rows. The other methods fetch single entities by charge, or by charge and company, and
 * act on one agreement: devolucaoCobranca and cancelaAcordoNegociacaoOnline.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.ep.td.NegociacaoOnlineUsuarioTD;
import techne.lyceum.nucleo.tabela.Ly_negociacao_hist_cobranca;

public interface ServicoNegociacaoHistCobrancaDAO extends
		IServicoDAO<Ly_negociacao_hist_cobranca> {
	
	/**
	 * The widest filter set: the online-negotiation user, academic keys (unit, course, shift,
	 * year, semester, student), situation, agreement type, creation and due-date ranges with the
	 * consideraData flag, company, value range, charge and charge type.
	 */
	public List<DataMap> listarAcordosEnviadosParaNegociacao(NegociacaoOnlineUsuarioTD usuario, String unidade, String curso, String turno, String ano, String semestre, String aluno, Short situacao, String tipoAcordo, Date dataInicio, Date dataFim, Boolean consideraData, String empresa, BigDecimal valorInicio, BigDecimal valorFim, Long cobranca, Date dataVencInicio, Date dataVencFim, String tipoCobranca, QueryAttributes atributos);
	
	public void devolucaoCobranca(Ly_negociacao_hist_cobranca acordo);
	
	/**
	 * Returns one entity rather than DataMap rows. The lookup key is the charge number together
	 * with the company.
	 */
	public Ly_negociacao_hist_cobranca obterNegociacaoHistCobrancaAbertaPorCobrancaEmpresa(Long cobranca, String empresa);
	
	public List<DataMap> listarAcordosGerados(Long cobranca, String unidade, String curso, String turno, 
			String ano, String semestre, String empresa, Boolean consideraData, String aluno, Short situacao, Boolean negociada, 
			Date dataInicio, Date dataFim, Date dataVencInicio, Date dataVencFim, QueryAttributes atributos);
	
	public List<DataMap> listarCobrancasEnviadasPorPeriodoEmpresa(String empresa, Date dtIni, Date dtFim, Date subPeriodoIni, Date subPeriodoFim, String aluno, String curso, String unidade, QueryAttributes queryAttributes);
	
	/**
	 * Identifies the agreement by its numeric Long id instead of by an entity.
	 */
	public void cancelaAcordoNegociacaoOnline(Long acordo);
	
	public Ly_negociacao_hist_cobranca obterCobrancaEmNegociacao(Long cobranca);
	
	
}
