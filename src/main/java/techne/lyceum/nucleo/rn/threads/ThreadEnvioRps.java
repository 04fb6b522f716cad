/*
 * Sends RPS records on a background thread. Its only constructor captures the process id, user,
 * type, three dates, three Boolean options, boleto and charge ranges, and unit, municipality,
 * responsible-unit, layout, guardian-set and series codes. run() forwards all of these to the
 * configuration service.
 */
package techne.lyceum.nucleo.rn.threads;

import java.util.Date;

import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;

public class ThreadEnvioRps extends Thread 
{
	private ConfiguracaoON configuracaoON;
	private Long idProcesso;
	private String codUsuario;
	private String tipo;
	private Date dataInicial;
	private Date dataFinal;
	private Date dataEnvio;
	private Boolean boletosCancelados;
	private Boolean reprocessar;
	private Boolean cobrancasAcordadas;
	private String boletoInicial;
	private String boletoFinal;
	private String unidEmpMan;
	private String municipio;
	private String unidadeResp;
	private String layout;
	private String conjRespFinan;
	private String cobrancaInicial;
	private String cobrancaFinal;
	private String serie;

	/**
	 * The process id comes before the user code here, which is the reverse of most sibling
	 * threads. Many neighbouring parameters are Strings or Dates, so a swapped argument compiles
	 * silently.
	 */
	public ThreadEnvioRps(ConfiguracaoON configuracaoON, Long idProcesso, String codUsuario, String tipo, Date dataInicial, Date dataFinal, Date dataEnvio, Boolean boletosCancelados, Boolean reprocessar, Boolean cobrancasAcordadas, String boletoInicial, String boletoFinal, String unidEmpMan, String municipio, String unidadeResp, String layout, String conjRespFinan, String cobrancaInicial, String cobrancaFinal, String serie) 
	{
		this.idProcesso = idProcesso;
		this.configuracaoON = configuracaoON;
		this.codUsuario = codUsuario;
		this.tipo = tipo;
		this.dataInicial = dataInicial;
		this.dataFinal = dataFinal;
		this.dataEnvio = dataEnvio;
		this.boletosCancelados = boletosCancelados;
		this.reprocessar = reprocessar;
		this.cobrancasAcordadas = cobrancasAcordadas;
		this.boletoInicial = boletoInicial;
		this.boletoFinal = boletoFinal;
		this.unidEmpMan = unidEmpMan;
		this.municipio = municipio;
		this.unidadeResp = unidadeResp;
		this.layout = layout;
		this.conjRespFinan = conjRespFinan;
		this.cobrancaInicial = cobrancaInicial;
		this.cobrancaFinal = cobrancaFinal;
		this.serie = serie;
	}
	
	public void run()
	{
		// The service is passed both as the call's receiver and as its second argument. The
		// remaining values follow the constructor's order, starting with the process id.
		try
		{
			configuracaoON.executaProcessoRpsEnvios(this.idProcesso, this.configuracaoON, this.codUsuario, this.tipo, this.dataInicial, this.dataFinal, this.dataEnvio, this.boletosCancelados, this.reprocessar, this.cobrancasAcordadas, this.boletoInicial, this.boletoFinal, this.unidEmpMan, this.municipio, this.unidadeResp, this.layout, this.conjRespFinan, this.cobrancaInicial, this.cobrancaFinal, this.serie);
		}
		catch(Throwable t)
		{
			// The Throwable is caught and only its message is read; nothing reaches the caller.
			t.getMessage();
		}
	}
}
