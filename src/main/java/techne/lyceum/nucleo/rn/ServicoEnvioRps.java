/*
 * Declares the RPS sending service. It has two entry points that take the same twenty parameters,
 * one returning a DataMap and one returning nothing. It also lists a user's sending processes with
 * QueryAttributes and strips accents from a string.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;

/** Serviço implementado por ServicoEnvioRpsImpl. */
public interface ServicoEnvioRps {

	/**
	 * The twenty arguments are positional and many share a type, so callers must keep exactly this
	 * order; the void variant below takes the same list.
	 */
	DataMap executarProcessoEnvioRps(Long idProcesso, ConfiguracaoON configuracaoON, String codUsuario, String tipo, Date dataInicial, Date dataFinal, Date dataEnvio, Boolean boletosCancelados, Boolean reprocessar, Boolean cobrancasAcordadas, String boletoInicial, String boletoFinal, String unidEmpMan, String municipio, String unidadeResp, String layout, String conjRespFinan, String cobrancaInicial, String cobrancaFinal, String serie);
	void executaProcessoRpsEnvios(Long idProcesso, ConfiguracaoON configuracaoON, String codUsuario, String tipo, Date dataInicial, Date dataFinal, Date dataEnvio, Boolean boletosCancelados, Boolean reprocessar, Boolean cobrancasAcordadas, String boletoInicial, String boletoFinal, String unidEmpMan, String municipio, String unidadeResp, String layout, String conjRespFinan, String cobrancaInicial, String cobrancaFinal, String serie);
	List<DataMap> listarProcessoEnvioRps(String codUsuario, QueryAttributes queryAttributes);
	String removerAcentos(String str);
}
