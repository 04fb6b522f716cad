/*
 * Generates RPS records on a background thread. The constructor stores the user, process id, type,
 * unit, a date range with its date type, boleto situation, issue flag and issue date, boleto,
 * series, value type, charge and guardian set. run() passes them unchanged to the configuration
 * service's generation routine.
 */
package techne.lyceum.nucleo.rn.threads;

import java.math.BigDecimal;
import java.util.Date;

import techne.lyceum.nucleo.rn.servicos.AlunoON;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;

public class ThreadGerarRps extends Thread
{
	private ConfiguracaoON configuracaoON;
	private AlunoON alunoON;
	private String codUsuario;
	private Long idProcesso;
	private String tipo;
	private String unid;
	private Date dataIni;
	private Date dataFim;
	private String tipoData;
	private BigDecimal sitBoleto;
	private String diaSemana;
	private BigDecimal emissao;
	private Date dataEmissao;
	private BigDecimal boleto;
	private String serie;
	private String tipoValor;
	private BigDecimal cobranca;
	private String conjRespFinan;
	
	public ThreadGerarRps()
	{
		
	}

	/**
	 * Adjacent parameters often share a type (dataIni/dataFim, sitBoleto/emissao,
	 * serie/tipoValor), so swapped arguments still compile. run() forwards the values in exactly
	 * this order.
	 */
	public ThreadGerarRps(ConfiguracaoON configuracaoON, String codUsuario, Long idProcesso, String tipo, String unid, Date dataIni, Date dataFim, 	String tipoData, BigDecimal sitBoleto, BigDecimal emissao, Date dataEmissao, BigDecimal boleto, String serie, String tipoValor, BigDecimal cobranca, String conjRespFinan) 
	{
		this.codUsuario = codUsuario;
		this.idProcesso = idProcesso;
		this.configuracaoON = configuracaoON;
		this.tipo = tipo;
		this.unid = unid;
		this.dataIni = dataIni;
		this.dataFim = dataFim;
		this.tipoData = tipoData;
		this.sitBoleto = sitBoleto;
		this.emissao = emissao;
		this.dataEmissao = dataEmissao;
		this.boleto = boleto;
		this.serie = serie;
		this.tipoValor = tipoValor;
		this.cobranca = cobranca;
		this.conjRespFinan = conjRespFinan;
	}
	
	public void run()
	{
		// The service call receives the same sequence the constructor accepted, so any change to
		// that method's signature needs matching changes in both places.
		try
		{
			configuracaoON.executaProcessoGeracaoRps(codUsuario, idProcesso, tipo, unid, dataIni, dataFim, tipoData, sitBoleto, emissao, dataEmissao, boleto, serie, tipoValor, cobranca, conjRespFinan);
		}
		catch(Throwable t)
		{
			// A Throwable is caught and only its message is read, so run() does not propagate
			// failures.
			t.getMessage();
		}
	}
}
