/*
 * Selects boletos or cobranças that already carry an RPS number, turns each into an RPS and sends
 * it to an NFS-e gateway, then stamps the returned NFS-e number back on the source row.
 * executaProcessoRpsEnvios wraps executarProcessoEnvioRps and saves its outcome on the
 * process-integration record. executarProcessoEnvioRps loads invoice options with obtemOpcoes and
 * picks rows with iniciaRecordsetCobranca or iniciaRecordsetBoleto. It fills sender data and a
 * lote number, then hands the rows to enviaRpseRecebeRetorno, which sends them one by one inside
 * separate transactions. A plain-text log string is passed from step to step and comes back to the
 * caller both as text and as bytes.
 */
package techne.lyceum.nucleo.rn;

import br.com.techne.gateway.nfse.clientlib.TechneNFSe;
import br.com.techne.gateway.nfse.webservice.rest.domain.EnviaLoteRPSParametro;
import br.com.techne.gateway.nfse.webservice.rest.domain.EnviaRPSRetorno;
import br.com.techne.gateway.nfse.webservice.rest.domain.PrestadorRPS;
import br.com.techne.gateway.nfse.webservice.rest.domain.RPS;
import br.com.techne.gateway.nfse.webservice.rest.domain.TomadorRPS;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.data.storedprocedures.A_altera_descricao_servico;
import techne.lyceum.data.storedprocedures.A_altera_resp_fies;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.data.storedprocedures.S_gera_arq_rps_config_cur;
import techne.lyceum.data.storedprocedures.S_utiliza_consulta_descricao;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_cobranca_nota_fiscal;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.tabela.Ly_layout_rps;
import techne.lyceum.nucleo.tabela.Ly_mantenedora;
import techne.lyceum.nucleo.tabela.Ly_nota_fiscal_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_opcoes_nota_fiscal;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;
import techne.lyceum.util.Formatador;

@Service("servicoEnvioRps")
public class ServicoEnvioRpsImpl implements ServicoEnvioRps {
	
	/**
	 * Runs every SQL query and stored procedure in this class; the generated procedure classes
	 * receive it in their execute calls.
	 */
	@Autowired
	private Repositorio repositorio;
	
	@Autowired
	private ServicoLayoutRpsDAO servicoLayoutRpsDAO;
	
	@Autowired
	private ServicoData servicoData;
	
	@Autowired
	private ServicoUsuarioHD servicoUsuarioHD;
	
	/**
	 * Receives the final outcome of a run and, during the send loop, each per-row error message,
	 * always keyed by the process id.
	 */
	@Autowired
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
	
	@Autowired
	private ServicoUnidadeFisicaDAO servicoUnidadeFisicaDAO;
	
	@Autowired
	private ServicoEmpresaDAO servicoEmpresaDAO;
	
	@Autowired
	private ServicoMantenedoraDAO servicoMantenedoraDAO;
	
	@Autowired
	private ServicoOpcoesNotaFiscalDAO servicoOpcoesNotaFiscalDAO;
	
	@Autowired
	private FinanceiroON financeiroON;
	
	@Autowired
	private HibernateTransactionManager hibernateTransactionManager;
	
	/**
	 * Reads a boleto and rewrites it as an old/new pair once the gateway returns an NFS-e number.
	 */
	@Autowired
	private ServicoBoletoDAO ServicoBoletoDAO;
	
	/**
	 * Reads a cobrança invoice row by its numeric key and rewrites it as an old/new pair, the same
	 * way boletos are handled.
	 */
	@Autowired
	private ServicoCobrancaNotaFiscalDAO ServicoCobrancaNotaFiscalDAO;
	
	/**
	 * Runs one RPS send for a unit, company or maintainer (tipo "U", "E" or "M") and a series, and
	 * returns a map with "sucesso", "log" and "arquivo". Missing options, an empty row set or a
	 * missing layout are written to the log but do not stop the method; with no rows the send loop
	 * simply runs zero times and reports 0 RPS sent.
	 */
	@Override
	@Transactional
	public DataMap executarProcessoEnvioRps(Long idProcesso, ConfiguracaoON configuracaoON, String codUsuario, String tipo, Date dataInicial, Date dataFinal, Date dataEnvio, Boolean boletosCancelados, Boolean reprocessar, Boolean cobrancasAcordadas, 
			String boletoInicial, String boletoFinal, String unidEmpMan, String municipio, String unidadeResp, String layout, String conjRespFinan, String cobrancaInicial, String cobrancaFinal, String serie) {

		// Both values are later used as query keys for the options, the row selection and the
		// descriptions, so they are checked before any query runs.
		Validacoes.validarCampoObrigatorio(unidEmpMan, "Unid./Emp./Mantenedora");
		Validacoes.validarCampoObrigatorio(serie, "Série");
		
		boolean sucesso = true;
		// Prestador fields start as empty strings, so a column the options query leaves null
		// reaches the gateway as "" instead of null.
		String pNotaFiscalSerie = "";
		String pInscricaoMunicipal = "";
		String pCNPJPrestador = "";
		String pRazaoSocialPrestador = "";
		String pFonePrestador = "";
		// Initial value passed into S_utiliza_consulta_descricao as an in/out parameter; the
		// procedure may overwrite it below.
		String sUtilizaConsDescricao = "S";
					
		// The log is a single String grown by concatenation; it later goes into
		// enviaRpseRecebeRetorno and is replaced by the string that method returns.
		String log = "LYCEUM - LOG DE GERAÇÃO DE ARQUIVO DE RPS" + Formatador.LINE_BREAK + Formatador.LINE_BREAK ;
		log += "Data do Processamento no Lyceum: " + new Date() + Formatador.LINE_BREAK;
		log += "Parâmetros:" + Formatador.LINE_BREAK;
		log += "Unidade física.............: " + unidEmpMan + 		Formatador.LINE_BREAK ; 
		log += "Tipo.......................: " + tipo + 		Formatador.LINE_BREAK ; 
		log += "Data emissão inicial.......: " + dataInicial + 		Formatador.LINE_BREAK ; 
		log += "Data emissão final.........: " + dataFinal + 		Formatador.LINE_BREAK ; 
		log += "Cancelados ?...............: " + boletosCancelados + 		Formatador.LINE_BREAK ; 
		log += "Reprocessa ?...............: " + reprocessar + 		Formatador.LINE_BREAK ; 
		log += "Boleto inicial.............: " + boletoInicial + 		Formatador.LINE_BREAK ; 
		log += "Boleto final...............: " + boletoFinal + 		Formatador.LINE_BREAK ;
		log += "Unidade responsável........: " + unidadeResp + 		Formatador.LINE_BREAK ;
		log += "Município..................: " + municipio + 		Formatador.LINE_BREAK ; 
		log += "Série......................: " + serie + 		Formatador.LINE_BREAK ; 
		log += "Data de Envio..............: " + dataEnvio + 		Formatador.LINE_BREAK ; 
		log += "Cobranças acordadas?.......: " + cobrancasAcordadas + 		Formatador.LINE_BREAK ; 
		log += "Cobrança Inicial...........: " + cobrancaInicial + 		Formatador.LINE_BREAK ; 
		log += "Cobrança Final.............: " + cobrancaFinal + 		Formatador.LINE_BREAK ; 
		log += "Layout.....................: " + layout + 		Formatador.LINE_BREAK ; 
		log += "Conj Resp Finan............: " + conjRespFinan + 		Formatador.LINE_BREAK + Formatador.LINE_BREAK ;
		log += " ** INICIO DO PROCESSO ** " + Formatador.LINE_BREAK;
		log += "* RELAÇÃO DE BOLETOS COM RPS GERADA" + 		Formatador.LINE_BREAK ; 
		
		// One options row for the entity type, entity code and series, extended with the entity's
		// registration, tax id, name and phone under the aliases read below.
		Ly_opcoes_nota_fiscal opcoesNotaFiscal = obtemOpcoes(tipo, unidEmpMan, serie);
		
		if (!Validacoes.ehNullOuVazio(opcoesNotaFiscal)){
			
			if (!Validacoes.ehNullOuVazio(opcoesNotaFiscal.getNota_fiscal())){
				opcoesNotaFiscal.getNota_fiscal();
			}
			
			if (!Validacoes.ehNullOuVazio(opcoesNotaFiscal.getNota_fiscal_serie())){
				pNotaFiscalSerie = opcoesNotaFiscal.getNota_fiscal_serie();
			}
			
			if (!Validacoes.ehNullOuVazio(opcoesNotaFiscal.getIss_retido())){
				opcoesNotaFiscal.getIss_retido();
			}
			
			// INSCRICAO_MUNICIPAL, CNPJ, RAZAO_SOCIAL and FONE are aliases added by the join in
			// obtemOpcoes, not columns of the options table, so they are read by key instead of
			// through typed getters.
			if (!Validacoes.ehNullOuVazio(opcoesNotaFiscal.get("INSCRICAO_MUNICIPAL"))){
				pInscricaoMunicipal = (String)opcoesNotaFiscal.get("INSCRICAO_MUNICIPAL");
			}
			
			if (!Validacoes.ehNullOuVazio(opcoesNotaFiscal.get("CNPJ"))){
				pCNPJPrestador = (String)opcoesNotaFiscal.get("CNPJ");
			}
			
			if (!Validacoes.ehNullOuVazio(opcoesNotaFiscal.get("RAZAO_SOCIAL"))){
				pRazaoSocialPrestador = (String)opcoesNotaFiscal.get("RAZAO_SOCIAL");
			}
			
			if (!Validacoes.ehNullOuVazio(opcoesNotaFiscal.get("FONE"))){
				pFonePrestador = (String)opcoesNotaFiscal.get("FONE");
			}
						
		}
		
		//--Verifica se a série emite notas fiscais por cobrança
		Boolean bNFeCobr = false;
		
		// The WHERE clause already demands COBRANCA = 'S', so a row exists only for a per-cobrança
		// series and then always carries 'S'. Example: unit "01" with series "A" flagged 'S' gives
		// bNFeCobr = true; with no flagged row the lookup finds nothing and the boleto path is
		// taken.
		String sql = "SELECT ISNULL(COBRANCA,'N') as cobrancaBooleano "
				+" FROM LY_OPCOES_NOTA_FISCAL "
				+" WHERE FACULDADE = :faculdade AND COBRANCA = 'S' AND NOTA_FISCAL_SERIE = :serie ";
		
		DataMap param = new DataMap();
		param.put("faculdade", unidEmpMan);
		param.put("serie", serie);

		Ly_opcoes_nota_fiscal cobrancaAliquota = repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_opcoes_nota_fiscal.class);		

		if (!Validacoes.ehNullOuVazio(cobrancaAliquota)){
			if (((Character) cobrancaAliquota.get("cobrancaBooleano")).charValue() == 'S'){
					bNFeCobr = true;
			}
		}
		
		// The procedure reads the series and entity code and writes its answer back into
		// V_utiliza_cons, which is copied out right after the call.
		S_utiliza_consulta_descricao.Params paramsUtilizaConsultaDescricao = new S_utiliza_consulta_descricao.Params();
		paramsUtilizaConsultaDescricao.setP_nota_fiscal_serie(serie);
		paramsUtilizaConsultaDescricao.setP_unid_empr_mant(unidEmpMan);
		paramsUtilizaConsultaDescricao.setV_utiliza_cons(sUtilizaConsDescricao);

		S_utiliza_consulta_descricao.execute(repositorio, paramsUtilizaConsultaDescricao);
		
		sUtilizaConsDescricao = paramsUtilizaConsultaDescricao.getV_utiliza_cons();
		
		List<DataMap> listaRps = new ArrayList<DataMap>();
		// The series flag decides the data source: per-cobrança series read
		// LY_COBRANCA_NOTA_FISCAL rows, the rest read LY_BOLETO rows. The send loop tells them
		// apart by whether the row has a COBRANCA or a BOLETO key.
		if(bNFeCobr){
			// Both recordset queries receive the boletosCancelados and reprocessar arguments as the
			// removed and reprocess flags.
			listaRps = iniciaRecordsetCobranca(unidEmpMan, dataInicial, dataFinal, boletosCancelados, reprocessar, cobrancaInicial, cobrancaFinal, unidadeResp, tipo, municipio,cobrancasAcordadas, conjRespFinan);
			
			if (Validacoes.ehNullOuVazio(listaRps)){
				log += Formatador.LINE_BREAK + Formatador.LINE_BREAK ;
				log += "Cobrança - Processo Cancelado -> Processos - Geração do Arquivo de RPS";
				log += Formatador.LINE_BREAK ;
			}
		}else{
			// The boleto query also filters on the series through LY_NOTA_FISCAL_COD_LANC, which
			// is why it is the only one of the two that receives serie.
			listaRps = iniciaRecordsetBoleto(unidEmpMan, dataInicial, dataFinal, boletosCancelados, reprocessar, boletoInicial, boletoFinal, unidadeResp, conjRespFinan, tipo, municipio, serie, cobrancasAcordadas);
			
			if (Validacoes.ehNullOuVazio(listaRps)){
				log += Formatador.LINE_BREAK + Formatador.LINE_BREAK ;
				log += "Boleto - Processo Cancelado -> Processos - Geração do Arquivo de RPS";
				log += Formatador.LINE_BREAK ;
			}
		}
		
		// Adds the reason for an empty run to the log; the method goes on and still returns a
		// result map.
		if(Validacoes.ehNullOuVazio(listaRps)) {
			if(bNFeCobr){
				log += "Não existem cobranças com recibo de RPS para os parâmetros informados.";
			}else{
				log += "Não existem boletos com recibo de RPS para os parâmetros informados.";
			}
			
			log += Formatador.LINE_BREAK ;
		}
			

		// A missing layout is logged only. The layout code also drives calculaValoresDeclaracao,
		// which counts the total fields that layout uses.
		Ly_layout_rps obtemDadosLayout = servicoLayoutRpsDAO.obter(layout);
			
			if (Validacoes.ehNullOuVazio(obtemDadosLayout)) {
				
				log += "Layout - Processo cancelado -> Processos - Geração do Arquivo de RPS";
				log += Formatador.LINE_BREAK ;
			}
			
			DataMap calculaValoresDeclaracao = new DataMap();
			
		// Totals are computed only when there are rows and a layout code. If the computed map is
		// judged empty, a cancellation line is logged.
		if (!Validacoes.ehNullOuVazio(listaRps)) {
				if (!Validacoes.ehNullOuVazio(layout)){
					calculaValoresDeclaracao = calculaValoresDeclaracao(listaRps, layout, municipio);
					
					if (Validacoes.ehNullOuVazio(calculaValoresDeclaracao)) {
						
						log += "Calculo de Valores Declarado - Processo cancelado -> Processos - Geração do Arquivo de RPS";
						log += Formatador.LINE_BREAK ;
					}
				}
			}
		
			// Any exception thrown while building the parameter object is rethrown unchecked,
			// which makes the surrounding transaction roll back.
			EnviaLoteRPSParametro parametrosEnvioRps;	
			try{
				parametrosEnvioRps = new EnviaLoteRPSParametro();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			
			String codCidadeRemetente = "";
			String nomeCidadeRemetente = "";
			String inscrMun = "";
			// The sender tax id, municipal registration and name come from the unit, company or
			// maintainer matching tipo. Only the unit branch also fills the city code and city
			// name; for "E" and "M" both stay "". An unknown tipo leaves every sender field unset.
			if("U".equalsIgnoreCase(tipo)) {

				Ly_unidade_fisica unidadeFisica = servicoUnidadeFisicaDAO.obter(unidEmpMan);
				
				
				if (!Validacoes.ehNullOuVazio(unidadeFisica)) {			
					if (!Validacoes.ehNullOuVazio(unidadeFisica.getCgc())) {
						parametrosEnvioRps.setCpfCnpjRemetente(unidadeFisica.getCgc());
					}
					
					if (!Validacoes.ehNullOuVazio(unidadeFisica.getCcm())) {
						parametrosEnvioRps.setInscricaoMunicipalRemetente(unidadeFisica.getCcm());
						inscrMun = unidadeFisica.getCcm();
					}
					
					if (!Validacoes.ehNullOuVazio(unidadeFisica.getNome_comp())) {
						parametrosEnvioRps.setRazaoSocialRemetente(unidadeFisica.getNome_comp());
					}
					
					if (!Validacoes.ehNullOuVazio(unidadeFisica.get("CODIGO_IBGE"))) {
						codCidadeRemetente = unidadeFisica.getString("CODIGO_IBGE");
					}			
					if (!Validacoes.ehNullOuVazio(unidadeFisica.get("NOME_MUNICIPIO"))) {
						nomeCidadeRemetente = unidadeFisica.getString("NOME_MUNICIPIO");
					}	
				}				
			}else if("E".equalsIgnoreCase(tipo)) {
				
				Ly_empresa empresa = servicoEmpresaDAO.obter(unidEmpMan);
				
				if (!Validacoes.ehNullOuVazio(empresa)) {
					if (!Validacoes.ehNullOuVazio(empresa.getCnpj())) {
						parametrosEnvioRps.setCpfCnpjRemetente(empresa.getCnpj());
					}
					if (!Validacoes.ehNullOuVazio(empresa.getInscr_municipal())) {
						parametrosEnvioRps.setInscricaoMunicipalRemetente(empresa.getInscr_municipal());
					}
					if (!Validacoes.ehNullOuVazio(empresa.getRazao_social())) {
						parametrosEnvioRps.setRazaoSocialRemetente(empresa.getRazao_social());
					}
					
					
				}
			}else if("M".equalsIgnoreCase(tipo)) {
				
				Ly_mantenedora mantenedora = servicoMantenedoraDAO.obter(unidEmpMan);
				
				if (!Validacoes.ehNullOuVazio(mantenedora)) {
					if (!Validacoes.ehNullOuVazio(mantenedora.getCgc())) {
						parametrosEnvioRps.setCpfCnpjRemetente(mantenedora.getCgc());
					}
					if (!Validacoes.ehNullOuVazio(mantenedora.getCcm())) {
						parametrosEnvioRps.setInscricaoMunicipalRemetente(mantenedora.getCcm());
					}
					if (!Validacoes.ehNullOuVazio(mantenedora.getNome_comp())) {
						parametrosEnvioRps.setRazaoSocialRemetente(mantenedora.getNome_comp());
					}
				}
			}

			// Null dates are left off the request, so the gateway parameter keeps its own default
			// for them.
			if (!Validacoes.ehNullOuVazio(dataInicial)) {
				parametrosEnvioRps.setDataInicio(dataInicial);
			}
			
			if (!Validacoes.ehNullOuVazio(dataFinal)) {
				parametrosEnvioRps.setDataFim(dataFinal);
			}
			
			opcoesNotaFiscal.getIss_retido();
			
			// Get_numero with type "LOTE_RPS" hands back the next number in P_lastnum. It is taken
			// once per run, so every lote sent by the loop below carries this same number, and its
			// int value goes into the request.
			Get_numero.Params pars = new Get_numero.Params();
			pars.setP_tipo("LOTE_RPS");
			pars.setP_base("1");		
			Get_numero.execute(repositorio, pars);
			
			
			BigDecimal lastnum = pars.getP_lastnum();
			parametrosEnvioRps.setNumeroLote(lastnum.intValue());
			
			parametrosEnvioRps.setCodigoCidadeRemetente(codCidadeRemetente);
			parametrosEnvioRps.setNomeCidadeRemetente(nomeCidadeRemetente);
			
			List<RPS> listaRpsParametrosEnvio = new ArrayList<RPS>();	
			BigDecimal valorTotalServicos = BigDecimal.ZERO;
			BigDecimal valorTotalDeducoes = BigDecimal.ZERO;
			BigDecimal valorTotalBaseCalculo = BigDecimal.ZERO;
		
			TechneNFSe techneNFSe = new TechneNFSe();
			int contador = 0;
			
			// Values that stay the same for every row are put in one map for the send loop. The
			// loop reads them by these exact keys, so renaming a key here also means changing
			// enviaRpseRecebeRetorno.
			DataMap dadosGerais = new DataMap();
			dadosGerais.put("serie", serie);
			dadosGerais.put("tipo", tipo);
			dadosGerais.put("fonePrestador", pFonePrestador);
			dadosGerais.put("cnpjPrestador", pCNPJPrestador);
			dadosGerais.put("razaoSocialPrestador", pRazaoSocialPrestador);
			dadosGerais.put("unidadeResp", unidadeResp);
			dadosGerais.put("nfeCobr", bNFeCobr);
			
			// Rows, options and the shared request object go into the loop. It sets the RPS list,
			// totals and credentials on that request for each row and returns the extended log,
			// the send count and the success flag.
			DataMap envio = enviaRpseRecebeRetorno(listaRps, opcoesNotaFiscal, idProcesso, parametrosEnvioRps, dadosGerais, log);
			
			log = envio.getString("log");
			
			 // The count covers only rows whose gateway call returned; rows that failed before or
			 // during the call are left out.
			 log+= "RPSs enviadas : " + envio.getString("contador") + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
			 
			 DataMap resultadoMap = new DataMap();
			 
			 // Success is reported only when no row failed. Per-row problems appear in the log and in the
			 // failure records written during the loop.
			 resultadoMap.put("sucesso", envio.getBoolean("sucesso"));
			 resultadoMap.put("log", log);
			 // The same log text is also returned as a byte array, which executaProcessoRpsEnvios
			 // stores as the process output file.
			 resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));
			
		return resultadoMap;
	}
	
	/**
	 * Writes the NFS-e number on a single cobrança invoice row or boleto, in a new transaction
	 * when called through the Spring proxy. The old row is copied into a fresh entity, the NFS-e
	 * number and both dates are set to the current moment, and the DAO gets the old and new
	 * versions. The cobrança key is looked up as a long and the number stored as BigDecimal;
	 * boletos take the Long directly.
	 */
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public void alteraBoletoOuCobranca(Long numeroBoletoOuCobranca, Long numeroNfse, Boolean ehcobranca) {
		if(ehcobranca){				
			Ly_cobranca_nota_fiscal cobrancaNFVelho = ServicoCobrancaNotaFiscalDAO.obter(numeroBoletoOuCobranca.longValue());	
			
			Ly_cobranca_nota_fiscal cobrancaNFNovo = new Ly_cobranca_nota_fiscal();
			cobrancaNFNovo.putAll(cobrancaNFVelho);
			cobrancaNFNovo.setNumero_nfe(BigDecimal.valueOf(numeroNfse.longValue()));
			cobrancaNFNovo.setData_emissao_nfe(new Date());
			cobrancaNFNovo.setData_envio_rps(new Date());
			ServicoCobrancaNotaFiscalDAO.alterar(cobrancaNFVelho, cobrancaNFNovo);						
		}else{
			Ly_boleto boletoVelho =ServicoBoletoDAO.obter(numeroBoletoOuCobranca);				
			Ly_boleto boletoNovo = new Ly_boleto();
			boletoNovo.putAll(boletoVelho);
			boletoNovo.setNumero_nfe(numeroNfse);
			boletoNovo.setData_emissao_nfe(new Date());
			boletoNovo.setData_envio_rps(new Date());
			ServicoBoletoDAO.alterar(boletoVelho, boletoNovo);				
		}
	}
	
	/**
	 * Entry point that always finishes by writing to the process-integration record: the result of
	 * executarProcessoEnvioRps on a normal return, or the exception message with sucesso false
	 * when an exception escapes.
	 */
	@Override
	@Transactional
	public void executaProcessoRpsEnvios(Long idProcesso, ConfiguracaoON configuracaoON, String codUsuario, String tipo, Date dataInicial, Date dataFinal, Date dataEnvio, Boolean boletosCancelados, Boolean reprocessar, Boolean cobrancasAcordadas, 
			String boletoInicial, String boletoFinal, String unidEmpMan, String municipio, String unidadeResp, String layout, String conjRespFinan, String cobrancaInicial, String cobrancaFinal, String serie) {
		try{
			DataMap resultadoMap = executarProcessoEnvioRps(idProcesso, configuracaoON, codUsuario, tipo, dataInicial, dataFinal, dataEnvio, boletosCancelados, reprocessar, cobrancasAcordadas, boletoInicial, boletoFinal, unidEmpMan, municipio, unidadeResp, layout, conjRespFinan, cobrancaInicial, cobrancaFinal, serie);
			
			// A null result counts as failure. The log goes into the error field only on failure,
			// while the output bytes are stored on every non-null result.
			boolean sucesso = resultadoMap == null ? false : resultadoMap.getBoolean("sucesso");
			String logErro = (sucesso == false && resultadoMap != null) ? resultadoMap.getString("log") : null;
			byte[] arquivoSaida = resultadoMap == null ? null : (byte[]) resultadoMap.get("arquivo");
				
			// The run end time comes from servicoData and not from the JVM clock; the trailing
			// nulls leave the remaining columns of the process row unset.
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), sucesso, logErro, arquivoSaida, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}catch (Exception e) {
			// Some exceptions have no message. Example: an exception with a null message and a
			// null cause is recorded as "Erro crítico: null".
			String msgErro;
			if (Validacoes.ehNullOuVazio(e.getMessage())) {
				msgErro = "Erro crítico: " + e.getCause();
			} else {
				msgErro = e.getMessage();
			}
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null,null, null, null, null, null, null, null, null);
		}
		
	}
	
	/**
	 * Builds one of three queries that join the options table to the entity table picked by tipo
	 * ("U" faculdade, "E" empresa, "M" mantenedora) and alias the registration, tax id, name and
	 * phone the same way in all three. Any other tipo leaves sql empty. Expects at most one
	 * matching row.
	 */
	public Ly_opcoes_nota_fiscal obtemOpcoes(String tipo, String unidEmpMan, String notaFiscalSerie){
		String sql = new String();	
		DataMap param = new DataMap();
	
		if ( "U".equalsIgnoreCase(tipo) ){
			sql = "SELECT N.*, F.CCM as INSCRICAO_MUNICIPAL, F.CGC as CNPJ, F.NOME_COMP as RAZAO_SOCIAL, F.FONE FROM LY_OPCOES_NOTA_FISCAL N join LY_FACULDADE F on N.FACULDADE=F.FACULDADE ";
		}
		
		if ( "E".equalsIgnoreCase(tipo) ){
			// Companies have no phone column here, so FONE is selected as NULL to keep the same
			// result shape as the other two branches.
			sql = "SELECT N.*, F.INSCR_MUNICIPAL as INSCRICAO_MUNICIPAL, F.CNPJ as CNPJ, F.RAZAO_SOCIAL as RAZAO_SOCIAL, NULL as FONE \nFROM LY_OPCOES_NOTA_FISCAL N "
					+ "\njoin LY_EMPRESA F on N.FACULDADE=F.EMPRESA ";
		}
		
		if ( "M".equalsIgnoreCase(tipo) ){
			sql = "SELECT N.*, F.CCM as INSCRICAO_MUNICIPAL, F.CGC as CNPJ, F.NOME_COMP as RAZAO_SOCIAL, F.FONE \nFROM LY_OPCOES_NOTA_FISCAL N "
					+ "\njoin LY_MANTENEDORA F on N.FACULDADE=F.MANTENEDORA ";
		}
		
		// The WHERE clause is added only when a query was chosen and an entity code was given; the
		// tipo and series filters after it are appended as AND terms.
		if ( !Validacoes.ehNullOuVazio(sql) && !Validacoes.ehNullOuVazio(unidEmpMan) ){
			 sql += "\nwhere N.FACULDADE = :unidEmpMan ";
			 param.put("unidEmpMan", unidEmpMan);
		}
		
		if ( !Validacoes.ehNullOuVazio(tipo) ){
			 sql += "and N.TIPO = :tipo ";
			 param.put("tipo", tipo);
		}
		
		if ( !Validacoes.ehNullOuVazio(notaFiscalSerie) ){
			 sql += "and N.NOTA_FISCAL_SERIE = :notaFiscalSerie ";
			 param.put("notaFiscalSerie", notaFiscalSerie);
		}
		
		return repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_opcoes_nota_fiscal.class);
		
	}

	/**
	 * Builds the cobrança selection. Rows must have an RPS number and no cancellation request.
	 * When municipio is "maringa", the date window, cobrança range, responsible-unit filter,
	 * reversal filter and agreement exclusions are skipped, the service code must match the launch
	 * code's, and rows are ordered by RPS number instead of cobrança.
	 */
	public List<DataMap> iniciaRecordsetCobranca(String psUnidade, Date pDtEmissaoIni, Date pDtEmissaoFim, Boolean pRemovido, Boolean pReprocessa, String pCobrancaInicial, String pCobrancaFinal, String pUnidadeResp, String tipo, String municipio, Boolean sCobrAcordadas, String psConjRespFinan){
	
		DataMap param = new DataMap();
		
		String sql =  "SELECT DISTINCT \n"
						+ "R.RESP, B.COBRANCA, B.ALIQUOTA, B.NUMERO_RPS, B.DATA_EMISSAO_RPS, C.ESTORNO AS REMOVIDO, B.VALOR_SERVICO_RPS,\n"
						+ "B.VALOR_DEDUCAO_RPS,  R.CPF_TITULAR, CGC_TITULAR, R.TITULAR, R.ENDERECO, R.END_NUM,\n"
						+ "R.END_COMPL, R.BAIRRO, M.NOME MUNICIPIO, M.UF_SIGLA, R.CEP, P.E_MAIL,\n"
						+ "B.CODIGO_SERVICO, R.CCM, M.CODIGO AS CODMUNICIPIO, P.FONE, B.VALOR_ISS,\n"
						+ "B.VALOR_PIS,  B.VALOR_COFINS,  B.VALOR_IR,  B.VALOR_CSLL,  B.VALOR_INSS, P.DDD_FONE,\n"
						+ "CONVERT(VARCHAR,B.DATA_EMISSAO_RPS,126) AS DATACOMPLETA,\n"
						+ "M.CODIGO_IBGE AS CODIGO_IBGE, B.ID_COBRANCA_NF, \n"
						+ "B.VALOR_BASE_COB AS VALOR_BASE_CALCULO, B.VALOR_DESCONTO_RPS, \n"
			            + "L.INCENTIVO_FISCAL\n"
						+ "FROM LY_COBRANCA_NOTA_FISCAL B\n"
						+ "JOIN LY_ITEM_LANC I ON B.COBRANCA = I.COBRANCA\n"
						+ "JOIN LY_COBRANCA C ON I.COBRANCA = C.COBRANCA\n"
						+ "JOIN LY_RESP_FINAN R ON C.RESP = R.RESP\n"
						+ "JOIN LY_LANC_DEBITO DEB ON I.LANC_DEB = DEB.LANC_DEB\n"
						+ "JOIN LY_ALUNO A ON C.ALUNO = A.ALUNO\n"
						+ "JOIN LY_CURSO S ON A.CURSO = S.CURSO  \n"
						+ "JOIN LY_NOTA_FISCAL_COD_LANC L ON L.CODIGO_LANC = DEB.CODIGO_LANC\n"
			        	+ "JOIN LY_OPCOES_NOTA_FISCAL N ON";
		
		
								// The join condition for the options and launch-code tables
								// follows tipo: by the student's physical unit for "U", by the
								// invoice row's company for "E", by its maintainer for "M". The
								// WHERE filter below uses the same column.
								if(tipo.equals("U")) {
									sql += " A.UNIDADE_FISICA = N.FACULDADE AND A.UNIDADE_FISICA = L.FACULDADE ";
								}else if(tipo.equals("E")) {
									sql += " B.EMPRESA = N.FACULDADE AND B.EMPRESA = L.FACULDADE ";							
								}else if (tipo.equals("M")) {
									sql += " B.MANTENEDORA = N.FACULDADE AND B.MANTENEDORA = L.FACULDADE ";
								} 
		
						sql += "\nLEFT JOIN ly_pessoa P ON P.PESSOA = R.PESSOA";
						sql += "\nLEFT JOIN municipio M ON M.CODIGO = R.END_MUNICIPIO";
						sql += "\nWHERE   B.NUMERO_RPS IS NOT NULL AND B.DT_SOLICITA_CANCEL_RPS IS NULL";
			
					if("maringa".equalsIgnoreCase(municipio)) {
						 sql += "\nand b.CODIGO_SERVICO = l.CODIGO_SERVICO ";
					}
					
					// Maintainer runs keep only invoice rows with no company set.
					if(tipo.equalsIgnoreCase("M")) {
						sql += "\nand b.Empresa is null ";	
					}
					
					// Unless reversed cobranças were asked for, only rows whose cobrança has
					// estorno = 'N' are kept; the Maringá path does not apply this filter.
					if(!"maringa".equalsIgnoreCase(municipio) && !pRemovido) {								
						sql +="\nand c.estorno = 'N' ";
					}
					
					if(!"maringa".equalsIgnoreCase(municipio)) {
									sql += "\nand b.data_emissao_rps >= :pDtEmissaoIni and b.data_emissao_rps <= :pDtEmissaoFim ";
							
									param.put("pDtEmissaoIni", pDtEmissaoIni);
									param.put("pDtEmissaoFim", pDtEmissaoFim);
					}
					
					// For "E" the options row is also tied to tipo, so a faculdade code shared by
					// options rows of another type cannot add matches.
					if(tipo.equals("U")) {
						sql += "\nand a.unidade_fisica = :psUnidade ";											
									param.put("psUnidade", psUnidade);
					}else if(tipo.equals("E")) {
						sql += "\nand b.empresa = :psUnidade and n.tipo = :tipo ";											
									param.put("psUnidade", psUnidade);
									param.put("tipo", tipo);
					}else if(tipo.equals("M")) {
						sql += "\nand b.mantenedora = :psUnidade ";											
									param.put("psUnidade", psUnidade);
					}			
					
					if(!"maringa".equalsIgnoreCase(municipio)) {
						if(!Validacoes.ehNullOuVazio(pCobrancaInicial)) {
							sql += "\nand b.cobranca >= :pCobrancaInicial ";		
										param.put("pCobrancaInicial", pCobrancaInicial);
						}
						
						if(!Validacoes.ehNullOuVazio(pCobrancaFinal)) {
							sql += "\nand b.cobranca <= :pCobrancaFinal ";
										param.put("pCobrancaFinal", pCobrancaFinal);						
						}
						
						if(!Validacoes.ehNullOuVazio(pUnidadeResp)) {
							sql += "\nand s.faculdade = :pUnidadeResp ";
										param.put("pUnidadeResp", pUnidadeResp);
						}					
					}
					
					// Without reprocessing only rows never sent are picked. With reprocessing,
					// rows already sent are included as long as no NFS-e number has been stored on
					// them yet.
					if(!pReprocessa) {
						sql += "\nand b.data_envio_rps is null ";
					}else{
						sql += "\nand b.numero_nfe is null ";
					}
					
					// When agreed cobranças are excluded, a cobrança is dropped if it belongs to a
					// pre-agreement that is not cancelled, or if it has an item whose launch code
					// contains "acerto" and that is tied to an agreement.
					if(!sCobrAcordadas && !"maringa".equalsIgnoreCase(municipio)) {
						sql += "\nand not exists (select 1 from ly_pre_acordo_item, ly_pre_acordo where ly_pre_acordo_item.pre_acordo = ly_pre_acordo.pre_acordo and cobranca = c.cobranca and ly_pre_acordo.cancelado = 'N') ";
						sql += "\nand not exists (Select 1 From ly_item_lanc Where ly_item_lanc.codigo_lanc like '%acerto%' and ly_item_lanc.acordo is not null and ly_item_lanc.cobranca = c.cobranca ) ";
					}
					
					// Keeps only responsibles who belong to the given responsible set.
					if(!Validacoes.ehNullOuVazio(psConjRespFinan)){
						sql += "\nand exists (SELECT 1 FROM LY_CONJ_RESP_FINAN WHERE LY_CONJ_RESP_FINAN.RESP = r.RESP AND LY_CONJ_RESP_FINAN.CONJ_RESP_FINAN = :psConjRespFinan ) ";
								param.put("psConjRespFinan", psConjRespFinan);
					}
		
					// The GROUP BY repeats every selected column. Because nothing is aggregated, a
					// column added to the SELECT list has to be added here too or the query fails.
					sql += "\ngroup by R.RESP, B.COBRANCA, B.ALIQUOTA, b.NUMERO_RPS, B.DATA_EMISSAO_RPS, b.VALOR_SERVICO_RPS, C.ESTORNO, b.VALOR_DEDUCAO_RPS,  R.CPF_TITULAR, CGC_TITULAR, R.TITULAR, R.ENDERECO, R.END_NUM, \n"
						 + "R.END_COMPL, R.BAIRRO, m.NOME, M.UF_SIGLA, R.CEP, P.E_MAIL, B.CODIGO_SERVICO, R.CCM,m.codigo, p.fone, b.valor_iss, b.valor_pis , b.valor_cofins, b.valor_ir, b.valor_csll, b.valor_inss, p.ddd_fone, B.VALOR_BASE_COB, B.VALOR_DESCONTO_RPS, ";
					// Style 126 of CONVERT returns the emission date as ISO 8601 text, selected as
					// DATACOMPLETA.
					sql += "\nconvert(varchar,B.DATA_EMISSAO_RPS,126), ";
					sql += "m.CODIGO_IBGE, B.ID_COBRANCA_NF, l.INCENTIVO_FISCAL ";
	
					if("maringa".equalsIgnoreCase(municipio)) {
						sql += "\norder by B.NUMERO_RPS ";
					}else{
						sql += "\norder by B.COBRANCA ";
					}
					
					return repositorio.buscarSqlMap(sql, param);
				} 	
	
	/**
	 * Builds the boleto selection as a parenthesised query of active boletos. When removed boletos
	 * are requested, a second query is added by UNION, and the order clause comes last. The
	 * Maringá rule matches the cobrança version: no date window, no boleto range or
	 * responsible-unit filter, no agreement exclusions, and ordering by RPS number.
	 */
	public List<DataMap> iniciaRecordsetBoleto(String psUnidade, Date pDtEmissaoIni, Date pDtEmissaoFim, Boolean pRemovido, Boolean pReprocessa, String pBoletoInicial, String pBoletoFinal, String pUnidadeResp, String psConjRespFinan, String tipo, String municipio, String sNotaFiscalSerie, Boolean sCobrAcordadas) 
	{						
		DataMap param = new DataMap();
		
		// MIN over the launch-code service code and aliquota folds a boleto's items into one row
		// per boleto and incentive flag. The derived columns treat nulls as 0. Example: service
		// 1000, deduction 100, ISS 50 gives VALOR_BASE_CALCULO 900 and VALOR_A_PAGAR 950.
		String sql =  "(SELECT DISTINCT \n"
							+ "R.RESP, B.BOLETO, B.NUMERO_RPS, B.DATA_EMISSAO_RPS, B.REMOVIDO, B.VALOR_SERVICO_RPS, \n"
							+ "B.VALOR_DEDUCAO_RPS,  R.CPF_TITULAR, CGC_TITULAR, R.TITULAR, R.ENDERECO, R.END_NUM, \n"
							+ "R.END_COMPL, R.BAIRRO, M.NOME MUNICIPIO, M.UF_SIGLA, R.CEP, P.E_MAIL, \n"
							+ "MIN(L.CODIGO_SERVICO) AS CODIGO_SERVICO, MIN(L.ALIQUOTA) AS ALIQUOTA, R.CCM, M.CODIGO AS CODMUNICIPIO, P.FONE, B.VALOR_ISS, \n"
							+ "B.VALOR_PIS,  B.VALOR_COFINS,  B.VALOR_IR,  B.VALOR_CSLL,  B.VALOR_INSS, P.DDD_FONE, L.INCENTIVO_FISCAL, \n"
							+ "CONVERT(VARCHAR,B.DATA_EMISSAO_RPS,126) AS DATACOMPLETA, M.CODIGO_IBGE AS CODIGO_IBGE, \n"
							+ "(ISNULL(B.VALOR_SERVICO_RPS, 0) - ISNULL(B.VALOR_ISS, 0)) AS VALOR_A_PAGAR, \n"
							+ "(ISNULL(B.VALOR_SERVICO_RPS, 0) - ISNULL(B.VALOR_DEDUCAO_RPS, 0)) AS VALOR_BASE_CALCULO \n"	
							+ "FROM LY_BOLETO B \n"
							+ "JOIN LY_ITEM_LANC I ON b.Boleto = i.Boleto \n"
							+ "JOIN LY_RESP_FINAN R ON b.resp = r.resp \n"
							+ "JOIN LY_COBRANCA C ON i.cobranca = c.cobranca \n"
							+ "JOIN LY_LANC_DEBITO DEB ON i.lanc_deb = deb.lanc_deb \n"
							+ "JOIN LY_ALUNO A ON c.aluno = a.aluno \n"
							+ "JOIN LY_CURSO S ON a.curso = s.curso \n"
							+ "JOIN LY_NOTA_FISCAL_COD_LANC L ON l.codigo_lanc = deb.codigo_lanc \n"
							+ "JOIN LY_OPCOES_NOTA_FISCAL N ON";
		
							if(tipo.equals("U")) {
								sql += " a.unidade_fisica = n.faculdade and a.unidade_fisica = l.faculdade ";
							}else if(tipo.equals("E")) {
								sql += " b.empresa = n.faculdade and b.empresa = l.faculdade ";								
							}else if (tipo.equals("M")) {
								sql += " b.mantenedora = n.faculdade and b.mantenedora = l.faculdade ";
							}
							
							sql += "\nLEFT JOIN LY_PESSOA P ON R.PESSOA = P.PESSOA";
							sql += "\nLEFT JOIN MUNICIPIO M ON R.END_MUNICIPIO = M.CODIGO";							
							sql += "\nWhere b.numero_rps is not null and b.DT_SOLICITA_CANCEL_RPS is null";
							
							if(!"maringa".equalsIgnoreCase(municipio)) { 
								sql += "\nand b.data_emissao_rps >= :pDtEmissaoIni and b.data_emissao_rps <= :pDtEmissaoFim ";									 	
								param.put("pDtEmissaoIni", pDtEmissaoIni);
								param.put("pDtEmissaoFim", pDtEmissaoFim);
							}
					
							if(tipo.equals("U")) {
								sql += "\nand a.unidade_fisica = :psUnidade ";																		
								param.put("psUnidade", psUnidade);
							}else if(tipo.equals("E")) {
								sql += "\nand b.empresa = :psUnidade ";						 												
								param.put("psUnidade", psUnidade);
							}else if(tipo.equals("M")) {
								sql += "\nand b.mantenedora = :psUnidade ";						 												
								param.put("psUnidade", psUnidade);
							}
							
							if(!"maringa".equalsIgnoreCase(municipio)) {													
								if(!Validacoes.ehNullOuVazio(pBoletoInicial)) {						
									sql += "\nand b.boleto >= :pBoletoInicial ";	
									param.put("pBoletoInicial", pBoletoInicial);											
								}						
								if(!Validacoes.ehNullOuVazio(pBoletoFinal)) {
									sql += "\nand b.boleto <= :pBoletoFinal ";						
									param.put("pBoletoFinal", pBoletoFinal);
								}
								
								if(!Validacoes.ehNullOuVazio(pUnidadeResp)) {
									sql += "\nand s.faculdade = :pUnidadeResp ";	
									param.put("pUnidadeResp", pUnidadeResp);
								}
							}
							if(!pReprocessa) {
								sql += "\nand b.data_envio_rps is null ";
							}else{
								sql += "\nand b.numero_nfe is null ";
							}
							// The first query keeps only boletos that are not removed and items
							// whose launch code belongs to the requested series.
							sql += "\nand b.removido = 'N' and l.nota_fiscal_serie = :sNotaFiscalSerie ";
							param.put("sNotaFiscalSerie", sNotaFiscalSerie);
							
							
							if(!sCobrAcordadas && !"maringa".equalsIgnoreCase(municipio)) {
								sql += "\nand not exists (select 1 from ly_pre_acordo_item, ly_pre_acordo where ly_pre_acordo_item.pre_acordo = ly_pre_acordo.pre_acordo \n"
												+ "and cobranca = c.cobranca and ly_pre_acordo.cancelado = 'N') ";
								sql += "\nand not exists (Select 1 From ly_item_lanc Where ly_item_lanc.codigo_lanc like '%acerto%' and ly_item_lanc.acordo is not null \n"
												+ "and ly_item_lanc.cobranca = c.cobranca ) ";					
							}
								
							if(!Validacoes.ehNullOuVazio(psConjRespFinan)) {
								sql += "\nand exists (SELECT 1 FROM LY_CONJ_RESP_FINAN WHERE LY_CONJ_RESP_FINAN.RESP = r.RESP AND LY_CONJ_RESP_FINAN.CONJ_RESP_FINAN = :psConjRespFinan ) ";
								param.put("psConjRespFinan", psConjRespFinan);
							}
							sql += "\ngroup by R.RESP, B.BOLETO, b.NUMERO_RPS, B.DATA_EMISSAO_RPS, B.REMOVIDO, b.VALOR_SERVICO_RPS, \n"
											+ "b.VALOR_DEDUCAO_RPS, R.CPF_TITULAR, CGC_TITULAR, R.TITULAR, R.ENDERECO, R.END_NUM, \n"
											+ "R.END_COMPL, R.BAIRRO, m.NOME, M.UF_SIGLA, R.CEP, P.E_MAIL, R.CCM,m.codigo, p.fone, b.valor_iss, b.valor_pis, \n"
											+ "b.valor_cofins, b.valor_ir, b.valor_csll, b.valor_inss, p.ddd_fone, convert(varchar,B.DATA_EMISSAO_RPS,126), m.CODIGO_IBGE, l.INCENTIVO_FISCAL ) ";
							
							// The removed-boleto query joins no item or launch-code tables, so
							// CODIGO_SERVICO, ALIQUOTA and INCENTIVO_FISCAL come back NULL for
							// those rows. It keeps boletos with no company and removido = 'S'. It
							// applies no series, unit or agreement filter, and with reprocessing
							// on it adds no NFS-e number condition.
							if(pRemovido && !"maringa".equalsIgnoreCase(municipio)) {
								sql += "\nUNION \n(SELECT DISTINCT \n"
														+ "R.RESP, B.BOLETO, B.NUMERO_RPS, B.DATA_EMISSAO_RPS, B.REMOVIDO, B.VALOR_SERVICO_RPS, \n"
														+ "B.VALOR_DEDUCAO_RPS, R.CPF_TITULAR, CGC_TITULAR, R.TITULAR, R.ENDERECO, R.END_NUM, \n"
														+ "R.END_COMPL, R.BAIRRO, M.NOME MUNICIPIO, M.UF_SIGLA, R.CEP, P.E_MAIL, \n"
														+ "NULL AS CODIGO_SERVICO, NULL AS ALIQUOTA, R.CCM, M.CODIGO AS CODMUNICIPIO, P.FONE, B.VALOR_ISS, \n"
														+ "B.VALOR_PIS, B.VALOR_COFINS, B.VALOR_IR, B.VALOR_CSLL, B.VALOR_INSS, P.DDD_FONE, NULL AS INCENTIVO_FISCAL, \n"
														+ "CONVERT(VARCHAR,B.DATA_EMISSAO_RPS,126) AS DATACOMPLETA, M.CODIGO_IBGE AS CODIGO_IBGE, \n"
														+ "(ISNULL(B.VALOR_SERVICO_RPS, 0) - ISNULL(B.VALOR_ISS, 0)) AS VALOR_A_PAGAR, \n"
														+ "(ISNULL(B.VALOR_SERVICO_RPS, 0) - ISNULL(B.VALOR_DEDUCAO_RPS, 0)) AS VALOR_BASE_CALCULO \n"
														+ "FROM \n"
														+ "LY_BOLETO B \n"
														+ "JOIN LY_RESP_FINAN R ON B.RESP = R.RESP \n"
														+ "LEFT JOIN LY_PESSOA P ON R.PESSOA = P.PESSOA \n"
														+ "LEFT JOIN MUNICIPIO M ON R.END_MUNICIPIO = M.CODIGO \n"
														+ "WHERE B.RESP = R.RESP AND B.NUMERO_RPS IS NOT NULL AND B.EMPRESA IS NULL";
									if(!"maringa".equalsIgnoreCase(municipio)) {
										sql += "\nand b.data_emissao_rps >= :pDtEmissaoIni and b.data_emissao_rps <= :pDtEmissaoFim ";											
														param.put("pDtEmissaoIni", pDtEmissaoIni);
														param.put("pDtEmissaoFim", pDtEmissaoFim);
											
										if(!Validacoes.ehNullOuVazio(pBoletoInicial)) {
											sql += "\nand b.boleto >= :pBoletoInicial ";	
														param.put("pBoletoInicial", pBoletoInicial);													
										}							
										if(!Validacoes.ehNullOuVazio(pBoletoFinal)) {
											sql += "\nand b.boleto <= :pBoletoFinal ";							
														param.put("pBoletoFinal", pBoletoFinal);
										}								
									}
									if(!pReprocessa) {
										sql += "\nand b.data_envio_rps is null ";
									} 
									
									if(!Validacoes.ehNullOuVazio(psConjRespFinan)) {
										sql += "\nand exists (SELECT 1 FROM LY_CONJ_RESP_FINAN WHERE LY_CONJ_RESP_FINAN.RESP = r.RESP AND LY_CONJ_RESP_FINAN.CONJ_RESP_FINAN = :psConjRespFinan ) ";
													param.put("psConjRespFinan", psConjRespFinan);
									}
									
									sql += "\nand b.removido = 'S' \n"
													+ "group by R.RESP, B.BOLETO, b.NUMERO_RPS, B.DATA_EMISSAO_RPS, B.REMOVIDO, b.VALOR_SERVICO_RPS, \n"
													+ "b.VALOR_DEDUCAO_RPS, R.CPF_TITULAR, CGC_TITULAR, R.TITULAR, R.ENDERECO, R.END_NUM, \n"
													+ "R.END_COMPL, R.BAIRRO, m.NOME, M.UF_SIGLA, R.CEP, P.E_MAIL, R.CCM, m.codigo, p.fone ,b.valor_iss, \n"
													+ "b.valor_pis , b.valor_cofins, b.valor_ir, b.valor_csll, b.valor_inss, p.ddd_fone, \n"
													+ "convert(varchar,B.DATA_EMISSAO_RPS,126), m.CODIGO_IBGE ) ";
							} 
							
							// The ORDER BY is appended after the closing parenthesis, so with the
							// UNION it sorts the combined result.
							if("maringa".equalsIgnoreCase(municipio)) {
								 sql += "\norder by B.NUMERO_RPS ";
							}else{
								 sql += "\norder by B.BOLETO ";
							}
							
							return repositorio.buscarSqlMap(sql, param);
				
	}
	
	/**
	 * Sums the selected rows into declaration totals, but only when the layout has at least one
	 * field whose constant is one of the five total placeholders; otherwise every total stays 0.0.
	 * Example: services 100 and 200, ISS 5 and 10, deductions 0 and 20 give declared 300, ISS 15,
	 * deduction 20, payable 285, base 280.
	 */
	public DataMap calculaValoresDeclaracao(List<DataMap> listaRPS, String layout, String municipio){
			
			Double pValorDeclaracao = 0.0;
			Double pValorOutrasRetencoes = 0.0;
			Double pValorISSRetidoDeclaracao = 0.0;
			Double pValorTotalAPagar = 0.0;
			Double pValorTotalDeducao = 0.0;
			Double pValotTotalBaseCalculo = 0.0;
			int iQtdValores = 0;
		
			String sql = "SELECT ISNULL(COUNT(*),0) as qtdValores" 
					+ " FROM LY_LAYOUT_CAMPOS_RPS WHERE LAYOUT = :layout and (VALOR_CONSTANTE = '@ValorTotalAPagar' or VALOR_CONSTANTE = '@ValorTotalDeducao' or VALOR_CONSTANTE = '@ValorTotalBaseCalculo' or VALOR_CONSTANTE = '@ValorTotalServico' or  VALOR_CONSTANTE = '@ValorTotalISSRetido') ";
			
			DataMap param = new DataMap();
			param.put("layout", layout);
			
			DataMap retorno = repositorio.buscaResultadoUnicoSql(sql,param);
				
				iQtdValores = retorno.getInteger("qtdValores");
										
				if (iQtdValores > 0){
					
					// The three amounts are read with getInteger and skipped when absent, so a row
					// missing a value adds nothing to that total.
					for (DataMap dataMap : listaRPS) {
					
						if(!Validacoes.ehNullOuVazio(dataMap.getInteger("VALOR_SERVICO_RPS"))){
							pValorDeclaracao += dataMap.getInteger("VALOR_SERVICO_RPS");						
						}
						
						if(!Validacoes.ehNullOuVazio(dataMap.getInteger("VALOR_ISS"))){
							pValorISSRetidoDeclaracao += dataMap.getInteger("VALOR_ISS");						
						}
						
						if (!Validacoes.ehNullOuVazio(dataMap.getInteger("VALOR_DEDUCAO_RPS"))){
							pValorTotalDeducao += dataMap.getInteger("VALOR_DEDUCAO_RPS");						
						}
						
					}
					
					// Other retentions are never changed from 0.0 in this method, so the payable
					// amount is the declared total minus the ISS.
					pValorTotalAPagar = pValorDeclaracao - pValorISSRetidoDeclaracao - pValorOutrasRetencoes;
					
					//Em Vitória o valor declarado soma também as retenções, o ISS retido e o valor a pagar
					if ("vitoria".equalsIgnoreCase(municipio)){
						 // Continuing the example above for Vitória: 300 + 0 + 15 + 285 = 600
						 // declared, so the base becomes 600 - 20 = 580.
						 pValorDeclaracao = pValorDeclaracao + pValorOutrasRetencoes + pValorISSRetidoDeclaracao + pValorTotalAPagar;
					}
								
					pValotTotalBaseCalculo = pValorDeclaracao - pValorTotalDeducao;				
				}
			
			// The map keys, including the spelling of "pValotTotalBaseCalculo", are what callers
			// use to read the values back.
			DataMap calculaValoresDeclaracao = new DataMap();
			calculaValoresDeclaracao.put("pValorDeclaracao", pValorDeclaracao);
			calculaValoresDeclaracao.put("pValorOutrasRetencoes", pValorOutrasRetencoes);
			calculaValoresDeclaracao.put("pValorISSRetidoDeclaracao", pValorISSRetidoDeclaracao);
			calculaValoresDeclaracao.put("pValorTotalAPagar", pValorTotalAPagar);
			calculaValoresDeclaracao.put("pValorTotalDeducao", pValorTotalDeducao);
			calculaValoresDeclaracao.put("pValotTotalBaseCalculo", pValotTotalBaseCalculo);

			return calculaValoresDeclaracao;
	
	}
	
	/**
	 * Lists ENVIO_RPS process records newest first. A null user sees every record. A user whose
	 * privilege check returns false or null sees only records whose INFO_01 holds that user's
	 * code.
	 */
	@Override
	public List<DataMap> listarProcessoEnvioRps(String codUsuario, QueryAttributes queryAttributes) {
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "ENVIO_RPS");
		
		if (codUsuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(codUsuario);
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta += "AND INFO_01 = :codUsuario ";
				params.put("codUsuario", codUsuario);
			}
		}
		consulta += "ORDER BY DATA_INICIO DESC ";
		
		
		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}
	
	/**
	 * Reads the student's own personal data as NFS-e taker data, using aliases that match the keys
	 * the send loop reads. It returns an empty map when the student has no row, so every taker
	 * field then reads as null.
	 */
	@Transactional
	private DataMap buscaDadosTomadorAluno(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
	
		// CODIGO_IBGE is cut to its first seven characters. The street type is found by comparing
		// CEPs as integers with the dash removed, for example "01310-100" becomes 1310100 on both
		// sides.
		String sql = "SELECT \n\r"
				+ "P.END_MUNICIPIO AS codMunicipio, SUBSTRING(M.CODIGO_IBGE, 1, 7) AS CODIGO_IBGE, M.NOME AS municipio, CONVERT(VARCHAR(2),M.UF) AS ufSigla, P.CPF AS cpfCnpj, A.NOME_COMPL AS nome, \n\r"
				+ "TL.DESCRICAO AS tipoLogradouro, P.ENDERECO as logradouro, P.END_NUM AS numero, P.END_COMPL as complementoEndereco, \n\r"
				+ "P.BAIRRO AS bairro, P.CEP as cep, P.DDD_FONE as ddd, P.FONE as telefone, P.E_MAIL as email, \n\r"
				+ "null as inscricaoMunicipal, null as inscricaoEstadual \n\r"
				+ "FROM LY_ALUNO A \n\r"
				+ "JOIN LY_PESSOA P ON P.PESSOA = A.PESSOA \n\r"
				+ "LEFT JOIN HD_MUNICIPIO M ON P.END_MUNICIPIO = M.MUNICIPIO \n\r"
				+ "LEFT JOIN HD_TRECHO_LOGRADOURO TRL ON CONVERT(INTEGER, REPLACE(P.CEP, '-', '')) = CONVERT(INTEGER, REPLACE(TRL.CEP, '-', '')) \n\r"
				+ "LEFT JOIN HD_LOGRADOURO L ON TRL.LOGRADOURO = L.LOGRADOURO \n\r"
				+ "LEFT JOIN HD_TIPO_LOGRADOURO TL ON TL.TIPO_LOGR = L.TIPO_LOGR \n\r"
				+ "WHERE A.ALUNO = :aluno \n\r";
		
		DataMap param = new DataMap();
		param.put("aluno", aluno);
		
		DataMap ret = repositorio.buscarResultadoUnicoMap(sql, param);
		
		if (Validacoes.ehNullOuVazio(ret)) {
			return new DataMap();
		} else {
			validaDDDETelefone(ret);
			return ret;
		}
	}
	
	/**
	 * Reads taker data for a financial responsible. A responsible linked to a company or carrying
	 * a CNPJ is described by the company's address and registrations, with the CNPJ from the
	 * responsible. Otherwise the person's own data is used with null registrations. In both cases
	 * phone and e-mail come from the person, and a missing row yields an empty map.
	 */
	@Transactional
	private DataMap buscaDadosTomadorResp(String resp) {
		Validacoes.validarCampoObrigatorio(resp, "Responsável Financeiro");
	
		String sql = "";
		DataMap param = new DataMap();
		param.put("resp", resp);
	
		if (repositorio.existeRegistroSql("SELECT 1 FROM LY_RESP_FINAN WHERE (EMPRESA IS NOT NULL OR CGC_TITULAR IS NOT NULL) AND RESP = :resp", param)) {
			
			sql = "SELECT E.MUNICIPIO AS codMunicipio, SUBSTRING(M.CODIGO_IBGE, 1, 7) AS CODIGO_IBGE, M.NOME AS municipio, CONVERT(VARCHAR(2),M.UF) AS ufSigla, R.CGC_TITULAR AS cpfCnpj, E.RAZAO_SOCIAL AS nome,  \n\r"
				+ "TL.DESCRICAO AS tipoLogradouro, E.ENDERECO as logradouro, E.END_NUM AS numero, E.END_COMPL as complementoEndereco,  \n\r"
				+ "E.BAIRRO AS bairro, E.CEP as cep, P.DDD_FONE as ddd, P.FONE as telefone, P.E_MAIL as email,  \n\r"
				+ "E.INSCR_MUNICIPAL  as inscricaoMunicipal, E.INSCR_ESTADUAL as inscricaoEstadual  \n\r"
				+ "FROM LY_RESP_FINAN R  \n\r"
				+ "JOIN LY_EMPRESA E ON E.CNPJ = R.CGC_TITULAR OR E.EMPRESA = R.EMPRESA  \n\r"
				+ "LEFT JOIN LY_PESSOA P ON P.PESSOA = R.PESSOA  \n\r"
				+ "LEFT JOIN HD_MUNICIPIO M ON E.MUNICIPIO = M.MUNICIPIO  \n\r"
				+ "LEFT JOIN HD_TRECHO_LOGRADOURO TRL ON CONVERT(INTEGER, REPLACE(E.CEP, '-', '')) = CONVERT(INTEGER, REPLACE(TRL.CEP, '-', ''))  \n\r"
				+ "LEFT JOIN HD_LOGRADOURO L ON TRL.LOGRADOURO = L.LOGRADOURO  \n\r"
				+ "LEFT JOIN HD_TIPO_LOGRADOURO TL ON TL.TIPO_LOGR = L.TIPO_LOGR  \n\r"
				+ "WHERE R.RESP = :resp  \n\r";
			
		} else {
			
			sql = "SELECT  \n\r"
					+ "P.END_MUNICIPIO AS codMunicipio, SUBSTRING(M.CODIGO_IBGE, 1, 7) AS CODIGO_IBGE, M.NOME AS municipio, CONVERT(VARCHAR(2),M.UF) AS ufSigla, P.CPF AS cpfCnpj, P.NOME_COMPL AS nome, \n\r"
					+ "TL.DESCRICAO AS tipoLogradouro, P.ENDERECO as logradouro, P.END_NUM AS numero, P.END_COMPL as complementoEndereco, \n\r"
					+ "P.BAIRRO AS bairro, P.CEP as cep, P.DDD_FONE as ddd, P.FONE as telefone, P.E_MAIL as email, \n\r"
					+ "null as inscricaoMunicipal, null as inscricaoEstadual \n\r"
					+ "FROM LY_RESP_FINAN R \n\r"
					+ "JOIN LY_PESSOA P ON P.PESSOA = R.PESSOA \n\r"
					+ "LEFT JOIN HD_MUNICIPIO M ON P.END_MUNICIPIO = M.MUNICIPIO \n\r"
					+ "LEFT JOIN HD_TRECHO_LOGRADOURO TRL ON CONVERT(INTEGER, REPLACE(P.CEP, '-', '')) = CONVERT(INTEGER, REPLACE(TRL.CEP, '-', '')) \n\r"
					+ "LEFT JOIN HD_LOGRADOURO L ON TRL.LOGRADOURO = L.LOGRADOURO \n\r"
					+ "LEFT JOIN HD_TIPO_LOGRADOURO TL ON TL.TIPO_LOGR = L.TIPO_LOGR \n\r"
					+ "WHERE R.RESP = :resp \n\r";
					
		}
	
		DataMap ret = repositorio.buscaResultadoUnicoSql(sql, param);
		
		if (Validacoes.ehNullOuVazio(ret)) {
			return new DataMap();
		} else {
			validaDDDETelefone(ret);
			return ret;
		}
	}
	
	/**
	 * Splits a phone written as "(DDD) number" when no separate DDD is stored. Example: ddd null
	 * and telefone "(11) 3456-7890" become ddd "11" and telefone "3456-7890". Other inputs are
	 * left untouched. The map is changed in place and also returned.
	 */
	private DataMap validaDDDETelefone(DataMap dados) {
		if (Validacoes.ehNullOuVazio(dados.getString("ddd")) && !Validacoes.ehNullOuVazio(dados.getString("telefone")) && dados.getString("telefone").contains("(") && dados.getString("telefone").contains(")")) {
			String ddd = dados.getString("telefone").substring(dados.getString("telefone").indexOf("(") + 1, dados.getString("telefone").indexOf(")"));
			String tel = dados.getString("telefone").substring(dados.getString("telefone").indexOf(")") + 1);
			dados.put("ddd", Validacoes.ehNullOuVazio(ddd) ? "" : ddd.replace(" ", ""));
			dados.put("telefone", Validacoes.ehNullOuVazio(tel) ? "" : tel.replace(" ", ""));
		}
		return dados;
	}
	
	/**
	 * Reads one text parameter, by name, from the CONFIGNFSE configuration. The send loop uses it
	 * for the gateway credentials and calls it for every row, so each RPS runs these two queries
	 * again.
	 */
	private String obtemConfigNfse(String config) {
		String sql = "SELECT PC.VALOR_TEXTO FROM LY_PARAM_CONFIGURACAO PC\r\n"
				+ "JOIN LY_CONFIGURACAO C ON C.CHAVE = PC.CHAVE\r\n"
				+ "WHERE C.CONFIGURACAO = 'CONFIGNFSE'\r\n"
				+ "AND NOME = :nome";
		DataMap param = new DataMap();
		param.param("nome", config);
		DataMap usuario = repositorio.buscaResultadoUnicoSql(sql, param);
		// The whole result map is checked, so a name with no configured row stops the caller with
		// the message "Config " plus that name.
		Validacoes.validarCampoObrigatorio(usuario, "Config " + config);
		
		return usuario.getString("VALOR_TEXTO");
	}
	
	/**
	 * NFD splits each accented letter into its base letter plus a combining mark, and the regex
	 * then removes every non-ASCII character. Example: "Conceição" becomes "Conceicao". Null or
	 * empty input returns "".
	 */
	@Override
	public String removerAcentos(String str) {
		if (!Validacoes.ehNullOuVazio(str)) {
			str = Normalizer.normalize(str, Normalizer.Form.NFD);
			str = str.replaceAll("[^\\p{ASCII}]", "");
			return str;
		}
		return "";
	}

	/**
	 * Sends each selected row as its own one-RPS request on the shared parameter object and stamps
	 * the returned NFS-e number on the boleto or cobrança. It returns "log" (the incoming log
	 * extended), "contador" (gateway calls that returned) and "sucesso" (false once any row logged
	 * an error or failed).
	 */
	public DataMap enviaRpseRecebeRetorno(List<DataMap> listaRps, Ly_opcoes_nota_fiscal opcoesNotaFiscal, Long idProcesso, EnviaLoteRPSParametro parametrosEnvioRps, DataMap dadosGerais, String log) {
		
		TechneNFSe techneNFSe = new TechneNFSe();
		int contador = 0;
		boolean sucesso = true;
		// The ISS-retained flag comes from the series options and is read once; it gives the same
		// issRetido value for every RPS in the run.
		Byte IssRetido  = opcoesNotaFiscal.getIss_retido();
		
		List<RPS> listaRpsParametrosEnvio = new ArrayList<RPS>();
		BigDecimal valorTotalServicos = BigDecimal.ZERO;
		BigDecimal valorTotalDeducoes = BigDecimal.ZERO;
		BigDecimal valorTotalBaseCalculo = BigDecimal.ZERO;
		
		// Each row opens its own transaction with REQUIRES_NEW and READ_UNCOMMITTED. Stamping one
		// boleto or cobrança is therefore committed on its own, apart from the rows before it and
		// from the outer @Transactional. A row that fails is rolled back; every other row is committed.
		for (DataMap rps : listaRps) {
			TransactionStatus status = null;
			try {			
				
				DefaultTransactionDefinition def = new DefaultTransactionDefinition();
				def.setName("NFse");         
				def.setIsolationLevel(TransactionDefinition.ISOLATION_READ_UNCOMMITTED); 
				def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);	    
		
			    status = hibernateTransactionManager.getTransaction(def);
			    
				RPS itemRps = new RPS();
				Double cobrancaBoleto = 0.0;
				
				log += Formatador.LINE_BREAK;		
				log += Formatador.LINE_BREAK; 
				
				// Cobrança rows carry COBRANCA and boleto rows carry BOLETO; the key is kept as a
				// Double and used both as the procedure argument and in the fallback description.
				// When neither is present it stays 0.0.
				if (!Validacoes.ehNullOuVazio(rps.get("COBRANCA"))) {
					cobrancaBoleto = rps.getDouble("COBRANCA");
					log += "Cobrança: " + rps.get("COBRANCA");
				} else if (!Validacoes.ehNullOuVazio(rps.get("BOLETO"))) {
					cobrancaBoleto = rps.getDouble("BOLETO");
					log += "Boleto: " + rps.get("BOLETO");
				}
				
				log += Formatador.LINE_BREAK; 
				
				// Only the situation and the document number are inputs; the other parameters
				// start null and are read back after the call as the procedure's outputs.
				S_gera_arq_rps_config_cur.Params sGeraArqRpsConfigCur = new S_gera_arq_rps_config_cur.Params();
				sGeraArqRpsConfigCur.setP_situacao(opcoesNotaFiscal.getSituacao());
				sGeraArqRpsConfigCur.setP_naturezaoperacao(null);
				sGeraArqRpsConfigCur.setP_regimeesptrib(null);
				sGeraArqRpsConfigCur.setP_simplesnacional(null);
				sGeraArqRpsConfigCur.setP_incentcultural(null);
				sGeraArqRpsConfigCur.setP_status(null);
				sGeraArqRpsConfigCur.setP_codigocnae(null);
				sGeraArqRpsConfigCur.setP_codigotributacaomunicipio(null);
				sGeraArqRpsConfigCur.setP_discriminacaoservico(null);
				sGeraArqRpsConfigCur.setP_descontoincond(null);
				sGeraArqRpsConfigCur.setP_cobranca_boleto(BigDecimal.valueOf(cobrancaBoleto));
				sGeraArqRpsConfigCur.setP_codigoitemlistaservico(null);
							
				// A procedure failure is logged, written to the process record and marks the run
				// as failed. The row still goes on with whatever output values the parameter
				// object holds.
				try {
			    	S_gera_arq_rps_config_cur.execute(repositorio, sGeraArqRpsConfigCur);
				} catch(Exception e) {
					String msgErro;
					if (Validacoes.ehNullOuVazio(e.getMessage())) {
						msgErro = "Erro ao executar o EP S_gera_arq_rps_config_cur. " + e.getCause();
					} else {
						msgErro = e.getMessage();
					}
					servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null,null, null, null, null, null, null, null, null);
					sucesso = false;
					log += msgErro + Formatador.LINE_BREAK;
				}
			    
				itemRps.setSerie(dadosGerais.getString("serie"));
				itemRps.setDataEmissao(rps.getDate("DATA_EMISSAO_RPS"));
				itemRps.setNumero(rps.getLong("NUMERO_RPS"));
				// Every RPS is sent with type "1". The cultural-incentive and Simples flags are
				// parsed only when the procedure returned them.
				itemRps.setTipo("1");
				itemRps.setIncetivadorCultural(sGeraArqRpsConfigCur.getP_incentcultural() == null ? null : Integer.parseInt(sGeraArqRpsConfigCur.getP_incentcultural()));
				itemRps.setOptanteSimplesNacional(sGeraArqRpsConfigCur.getP_simplesnacional() == null ? null : Integer.parseInt(sGeraArqRpsConfigCur.getP_simplesnacional()));
				    						
		    	//Verifica se o incentivo fiscal foi informado corretamente. (S ou N)
		    	if(Validacoes.ehNullOuVazio(rps.get("INCENTIVO_FISCAL"))){
			    	String msgErro = "Incentivo fiscal não informado. Valores válidos: \"S\" ou Z\"N\"";
			    	servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null,null, null, null, null, null, null, null, null);
			    	sucesso = false;
			    	log += msgErro + Formatador.LINE_BREAK;
			    }
		    	
		    	//Verifica se o incentivo fiscal foi informado corretamente. (S ou N)
		    	if (!rps.getString("INCENTIVO_FISCAL").equalsIgnoreCase("S") && !rps.getString("INCENTIVO_FISCAL").equalsIgnoreCase("N")){
			    	String msgErro = "Incentivo fiscal configurado de forma incorreta. Valores válidos: \"S\" ou Z\"N\"";
			    	servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null,null, null, null, null, null, null, null, null);
			    	sucesso = false;
			    	log += msgErro + Formatador.LINE_BREAK;
			    }
		    	
		    	// "S" in any case maps to 1, and every other value, "N" included, maps to 2.
		    	itemRps.setIncentivoFiscal(rps.getString("INCENTIVO_FISCAL").equalsIgnoreCase("S") ? 1 : 2);
		    	
		    	//Condições para envio normal ou cancelado
		    	if(Validacoes.ehNullOuVazio(sGeraArqRpsConfigCur.getP_situacao())) {
		    		String msgErro = "Situação não configurada. Valores válidos: \"1\" - Normal ou \"2\" - Cancelada";
		    		servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null,null, null, null, null, null, null, null, null);
		    		sucesso = false;
		    		log += msgErro + Formatador.LINE_BREAK;
		    	}
		    	
		    	if (!"1".equals(sGeraArqRpsConfigCur.getP_situacao()) && !"2".equals(sGeraArqRpsConfigCur.getP_situacao())) {
		    		String msgErro = "Situação configurada incorretamente. Valores válidos: \"1\" - Normal ou \"2\" - Cancelada";
		    		servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null,null, null, null, null, null, null, null, null);
		    		sucesso = false;
		    		log += msgErro + Formatador.LINE_BREAK;
		    	} 
		    	
				// These codes are parsed from procedure outputs. A null or non-numeric value
				// throws NumberFormatException, which sends the row to the catch block below,
				// where its transaction is rolled back.
				itemRps.setSituacao(Integer.parseInt(sGeraArqRpsConfigCur.getP_situacao()));
				itemRps.setExigibilidadeISS(Integer.parseInt(sGeraArqRpsConfigCur.getP_exigibilidadeiss()));
				itemRps.setTipoTributacao(Integer.parseInt(sGeraArqRpsConfigCur.getP_tipotributacao()));
				itemRps.setNaturezaTributacao(Integer.parseInt(sGeraArqRpsConfigCur.getP_naturezaoperacao()));
				itemRps.setRegimeEspecialTributacao(Integer.parseInt(sGeraArqRpsConfigCur.getP_regimeesptrib()));
			
				itemRps.setDescontoIncondicionado(Validacoes.ehNullOuVazio(rps.getBigDecimal("VALOR_DESCONTO_RPS")) ? BigDecimal.ZERO : rps.getBigDecimal("VALOR_DESCONTO_RPS"));
			
				itemRps.setValorServico(Validacoes.ehNullOuVazio(rps.get("VALOR_SERVICO_RPS")) ? BigDecimal.ZERO : rps.getBigDecimal("VALOR_SERVICO_RPS") );
				itemRps.setValorDeducoes(Validacoes.ehNullOuVazio(rps.get("VALOR_DEDUCAO_RPS")) ? BigDecimal.ZERO : rps.getBigDecimal("VALOR_DEDUCAO_RPS") );
				itemRps.setValorPIS(Validacoes.ehNullOuVazio(rps.get("VALOR_PIS")) ? BigDecimal.ZERO : rps.getBigDecimal("VALOR_PIS") );
				itemRps.setValorCofins(Validacoes.ehNullOuVazio(rps.get("VALOR_COFINS")) ? BigDecimal.ZERO : rps.getBigDecimal("VALOR_COFINS") );
				itemRps.setValorINSS(Validacoes.ehNullOuVazio(rps.get("VALOR_INSS")) ? BigDecimal.ZERO : rps.getBigDecimal("VALOR_INSS") );
				itemRps.setValorIR(Validacoes.ehNullOuVazio(rps.get("VALOR_IR")) ? BigDecimal.ZERO : rps.getBigDecimal("VALOR_IR") );
				itemRps.setValorCSLL(Validacoes.ehNullOuVazio(rps.get("VALOR_CSLL")) ? BigDecimal.ZERO : rps.getBigDecimal("VALOR_CSLL") );
				itemRps.setValorISS(Validacoes.ehNullOuVazio(rps.get("VALOR_ISS")) ? BigDecimal.ZERO : rps.getBigDecimal("VALOR_ISS") );
				itemRps.setValorIssRetido(BigDecimal.ZERO);
				
				// The flag is true only when the options byte equals 1; null or any other value
				// gives false.
				if(!Validacoes.ehNullOuVazio(IssRetido) && IssRetido.byteValue() == 1) {
					itemRps.setIssRetido(true);
				}else{					
					itemRps.setIssRetido(false);	
				}
				
				// For cobranças this is VALOR_BASE_COB; for boletos it is service minus deduction,
				// as computed by the boleto query.
				itemRps.setBaseCalculo(rps.getBigDecimal("VALOR_BASE_CALCULO"));
				
				// Totals for this row only, since they are reset to zero at the end of every pass.
				valorTotalServicos = valorTotalServicos.add(rps.getBigDecimal("VALOR_SERVICO_RPS") != null ? rps.getBigDecimal("VALOR_SERVICO_RPS") : BigDecimal.ZERO);
				valorTotalDeducoes = valorTotalDeducoes.add(rps.getBigDecimal("VALOR_DEDUCAO_RPS") != null ? rps.getBigDecimal("VALOR_DEDUCAO_RPS") : BigDecimal.ZERO);
				valorTotalBaseCalculo = valorTotalBaseCalculo.add(rps.getBigDecimal("VALOR_BASE_CALCULO") != null ? rps.getBigDecimal("VALOR_BASE_CALCULO") : BigDecimal.ZERO);
									
				itemRps.setDescontoCondicionado(BigDecimal.ZERO);
				
				// The net value is the service value minus PIS, COFINS, INSS, IR, CSLL, the
				// unconditional discount and ISS, each counted as 0 when absent. Example: service
				// 1000, PIS 6.50, COFINS 30, ISS 50, others 0 gives net 913.50.
				BigDecimal valorDescontos = new BigDecimal(0);
				valorDescontos = valorDescontos.add(rps.getBigDecimal("VALOR_PIS") != null ? rps.getBigDecimal("VALOR_PIS") : BigDecimal.ZERO);
				valorDescontos = valorDescontos.add(rps.getBigDecimal("VALOR_COFINS") != null ? rps.getBigDecimal("VALOR_COFINS") : BigDecimal.ZERO);
				valorDescontos = valorDescontos.add(rps.getBigDecimal("VALOR_INSS") != null ? rps.getBigDecimal("VALOR_INSS") : BigDecimal.ZERO);
				valorDescontos = valorDescontos.add(rps.getBigDecimal("VALOR_IR") != null ? rps.getBigDecimal("VALOR_IR") : BigDecimal.ZERO);
				valorDescontos = valorDescontos.add(rps.getBigDecimal("VALOR_CSLL") != null ? rps.getBigDecimal("VALOR_CSLL") : BigDecimal.ZERO);
				// The boleto recordset has no VALOR_DESCONTO_RPS column: a missing discount counts as 0.
				if (!Validacoes.ehNullOuVazio(rps.getBigDecimal("VALOR_DESCONTO_RPS"))) {
					valorDescontos = valorDescontos.add(rps.getBigDecimal("VALOR_DESCONTO_RPS"));
				}
				
				if (!Validacoes.ehNullOuVazio(rps.getBigDecimal("VALOR_ISS"))) {
					valorDescontos = valorDescontos.add(rps.getBigDecimal("VALOR_ISS"));
				}
				
				itemRps.setValorLiquido((rps.getBigDecimal("VALOR_SERVICO_RPS") != null ? rps.getBigDecimal("VALOR_SERVICO_RPS") : BigDecimal.ZERO).subtract(valorDescontos));
				
				// The aliquota fields receive the same tax amounts as above, read here by
				// lower-case keys, or zero when absent.
				itemRps.setAliquotaCofins(Validacoes.ehNullOuVazio(rps.get("valor_cofins")) ? BigDecimal.ZERO : rps.getBigDecimal("valor_cofins") );
				itemRps.setAliquotaCsll(Validacoes.ehNullOuVazio(rps.get("valor_csll")) ? BigDecimal.ZERO : rps.getBigDecimal("valor_csll") );
				itemRps.setAliquotaInss(Validacoes.ehNullOuVazio(rps.get("valor_inss")) ? BigDecimal.ZERO : rps.getBigDecimal("valor_inss") );
				itemRps.setAliquotaIr(Validacoes.ehNullOuVazio(rps.get("valor_ir")) ? BigDecimal.ZERO : rps.getBigDecimal("valor_ir") );
				itemRps.setAliquotaISS(Validacoes.ehNullOuVazio(rps.get("valor_iss")) ? BigDecimal.ZERO : rps.getBigDecimal("valor_iss") );
				itemRps.setAliquotaPIS(Validacoes.ehNullOuVazio(rps.get("valor_pis")) ? BigDecimal.ZERO : rps.getBigDecimal("valor_pis") );
				
				itemRps.setCodigoItemListaServico(sGeraArqRpsConfigCur.getP_codigoitemlistaservico());
				
				itemRps.setCodigoCnae(sGeraArqRpsConfigCur.getP_codigocnae());
				itemRps.setCodigoTributacaoMunicipio(sGeraArqRpsConfigCur.getP_codigotributacaomunicipio());
				itemRps.setPercentualDeduzir(BigDecimal.ZERO);
				itemRps.setValorUnitarioServico(Validacoes.ehNullOuVazio(rps.get("VALOR_SERVICO_RPS")) ? BigDecimal.ZERO : rps.getBigDecimal("VALOR_SERVICO_RPS") );
			
				A_altera_descricao_servico.Params alteraDescricaoServico = new A_altera_descricao_servico.Params();
				
				// The service code comes from the procedure output; a null or non-numeric value
				// makes the BigDecimal constructor throw, which ends the row in the catch block.
				BigDecimal codigoServico = new BigDecimal(sGeraArqRpsConfigCur.getP_codigoitemlistaservico());
				new Ly_nota_fiscal_cod_lanc();
				
				alteraDescricaoServico.setP_boleto_cobranca(BigDecimal.valueOf(cobrancaBoleto));
				alteraDescricaoServico.setP_codigo_servico(codigoServico);
				alteraDescricaoServico.setP_descricao(null);
				alteraDescricaoServico.setP_nota_fiscal_serie(dadosGerais.getString("serie"));
				alteraDescricaoServico.setP_tipo(dadosGerais.getString("tipo"));

				new HibernateTransactionManager();
				
				// The procedure gets the document number, service code, series and tipo, and
				// returns a description in P_descricao.
				A_altera_descricao_servico.execute(repositorio, alteraDescricaoServico);
				
				// Without a procedure description a fixed text is built. Because the document
				// number is a Double, key 12345 shows as "12345.0". Accents are stripped from
				// either text.
				if (Validacoes.ehNullOuVazio(alteraDescricaoServico.getP_descricao())) {
					itemRps.setDiscriminacaoServico(removerAcentos("Nota referente ao codigo de servico " + sGeraArqRpsConfigCur.getP_codigoitemlistaservico()
							+ ", conforme boleto ou cobranca numero " + cobrancaBoleto
							+ " Valor de Tributos Federais e Estaduais: isentos"));
		    	}else {
		    		itemRps.setDiscriminacaoServico(removerAcentos(alteraDescricaoServico.getP_descricao()));
		    	}
		    	PrestadorRPS prestador = new PrestadorRPS();
				    	
		    	//Separa o DDD quando vem junto no telefone
		    	DataMap telefoneAux = new DataMap();
		    	telefoneAux.put("telefone", dadosGerais.getString("fonePrestador"));
		    	telefoneAux.put("ddd", null);
		    	validaDDDETelefone(telefoneAux);
		    	
				prestador.setCpfCnpj(dadosGerais.getString("cnpjPrestador"));
				prestador.setRazaoSocial(removerAcentos(dadosGerais.getString("razaoSocialPrestador")));
				prestador.setDdd(Validacoes.ehNullOuVazio(telefoneAux.get("ddd")) ? "" : telefoneAux.getString("ddd").replace(" ", ""));
				prestador.setTelefone(Validacoes.ehNullOuVazio(telefoneAux.get("telefone")) ? "" : telefoneAux.getString("telefone").replace(" ", ""));
				prestador.setInscricaoMunicipal((String) opcoesNotaFiscal.get("INSCRICAO_MUNICIPAL"));
			
				itemRps.setPrestador(prestador);
				TomadorRPS tomador = new TomadorRPS();
				// This procedure decides whether the financial responsible is replaced and reports
				// it in P_substitui. Boleto rows have no COBRANCA column, so they pass a null
				// cobrança. A failure is logged and the row goes on.
				A_altera_resp_fies.Params paramsFies = new A_altera_resp_fies.Params();
 				paramsFies.setP_unidade(dadosGerais.getString("unidadeResp"));
		    	paramsFies.setP_tipo(dadosGerais.getString("tipo"));
		    	paramsFies.setP_cobranca(rps.getBigDecimal("COBRANCA"));
		    	paramsFies.setP_resp(rps.getString("RESP"));
		    	paramsFies.setP_nota_fiscal_serie(opcoesNotaFiscal.getNota_fiscal_serie());
			    	
		    	try {
		    		A_altera_resp_fies.execute(repositorio, paramsFies);
				} catch(Exception e) {
					String msgErro;
					if (Validacoes.ehNullOuVazio(e.getMessage())) {
						msgErro = "Erro ao executar o EP A_altera_resp_fies: " + e.getCause();
					} else {
						msgErro = e.getMessage();
					}
					servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null,null, null, null, null, null, null, null, null);
					sucesso = false;
					log += msgErro + Formatador.LINE_BREAK;
				}
		    	    	
		    	DataMap tomadorMap = new DataMap();
		    	//Tomador é o aluno quando o responsável é substituído
		    	if (!Validacoes.ehNullOuVazio(paramsFies) && "S".equalsIgnoreCase(paramsFies.getP_substitui())) {
		    		String aluno = "";

		    		if (dadosGerais.getBoolean("nfeCobr")) {
		    			//Buscar aluno da cobrança
		    			aluno = financeiroON.obterCodAlunoDaCobranca(rps.getLong("COBRANCA"));
		    		} else {
		    			//Buscar aluno do boleto
		    			aluno = financeiroON.obterCodAlunoDoBoleto(rps.getLong("BOLETO"));
		    		}
		    		
		    		tomadorMap = buscaDadosTomadorAluno(aluno);
		    	} else {
		    		tomadorMap = buscaDadosTomadorResp(rps.getString("RESP"));
		    	}
		    	
		    	// Text fields go through removerAcentos, so the gateway gets ASCII only; null
		    	// fields come out as "".
		    	tomador.setCodMunicipio(tomadorMap.getString("CODIGO_IBGE"));
				tomador.setMunicipio(removerAcentos(tomadorMap.getString("municipio")));
				tomador.setUf(tomadorMap.getString("ufSigla"));
				tomador.setCpfCnpj(tomadorMap.getString("cpfCnpj"));
				tomador.setNomeRazaoSocial(removerAcentos(tomadorMap.getString("nome")));
				tomador.setInscricaoMunicipal(tomadorMap.getString("inscricaoMunicipal"));
				tomador.setInscricaoEstadual(tomadorMap.getString("inscricaoEstadual"));
				tomador.setTipoLogradouro(tomadorMap.getString("tipoLogradouro"));
				tomador.setLogradouro(removerAcentos(tomadorMap.getString("logradouro")));
				tomador.setNumero(removerAcentos(tomadorMap.getString("numero")));
				tomador.setComplementoEndereco(removerAcentos(tomadorMap.getString("complementoEndereco")));
				tomador.setTipoBairro(null);
				String bairro = removerAcentos(tomadorMap.getString("bairro"));
				tomador.setBairro(bairro);
				tomador.setCep(tomadorMap.getString("cep"));
				tomador.setDdd(Validacoes.ehNullOuVazio(tomadorMap.get("ddd")) ? "" : tomadorMap.getString("ddd").replace(" ", ""));
				tomador.setTelefone(Validacoes.ehNullOuVazio(tomadorMap.get("telefone")) ? "" : tomadorMap.getString("telefone").replace(" ", ""));
				tomador.setEmail(tomadorMap.getString("email"));
				
				itemRps.setTomador(tomador);
				
				listaRpsParametrosEnvio.add(itemRps);
				
				
				// The lote holds only the RPS added in this pass, because the list and totals are
				// reset after each send and after a failed pass. The totals are built the same
				// way, so they match the RPS in the list.
				parametrosEnvioRps.setListaRPS(listaRpsParametrosEnvio);
				
				parametrosEnvioRps.setValorTotalServicos(valorTotalServicos);
				parametrosEnvioRps.setValorTotalDeducoes(valorTotalDeducoes);
				parametrosEnvioRps.setValorTotalBaseCalculo(valorTotalBaseCalculo);
				
				
				// Both credentials are read again for every row. A non-numeric user value makes
				// parseInt throw and sends the row to the catch block.
				parametrosEnvioRps.setChaveSecreta(obtemConfigNfse("senha"));
				parametrosEnvioRps.setIdCliente(Integer.parseInt(obtemConfigNfse("usuario")));
				
				// The count grows only after the gateway call returns, whatever its answer; an
				// exception from the call skips the count and rolls the row back.
				EnviaRPSRetorno retorno = techneNFSe.enviaRPS(parametrosEnvioRps);
				contador++;
				
				log += "RPS: " + rps.getLong("NUMERO_RPS") ;
				log += Formatador.LINE_BREAK; 
				// Lote and NFS-e numbers are logged only when an authorization message came back;
				// an exception message is logged whenever present.
				if(!Validacoes.ehNullOuVazio(retorno.getMensagemAutorizacao())){
					log += "Situação: " + retorno.getMensagemAutorizacao() ;
				}
				
				if(!Validacoes.ehNullOuVazio(retorno.getMensagemException())){
					log += "Erro: " + retorno.getMensagemException() ;
				}
				
				log += Formatador.LINE_BREAK; 
				
				if(!Validacoes.ehNullOuVazio(retorno.getMensagemAutorizacao())){
					log += "Lote: " + retorno.getNumeroLote() ;
				}
				
				log += Formatador.LINE_BREAK; 
				
				if(!Validacoes.ehNullOuVazio(retorno.getMensagemAutorizacao())){
					log += "NFSe: " + retorno.getNumeroNFSe() ;
				}					
				
				log += Formatador.LINE_BREAK + Formatador.LINE_BREAK ;
				
				// An NFS-e number is taken as acceptance. The source row is rewritten as an
				// old/new pair with the number and the current time for both dates, then the row
				// transaction is committed here.
				if(!Validacoes.ehNullOuVazio(retorno.getNumeroNFSe())){
					if(!Validacoes.ehNullOuVazio(rps.get("COBRANCA"))){
						BigDecimal cob = rps.getBigDecimal("COBRANCA");
						Ly_cobranca_nota_fiscal cobrancaNFVelho = ServicoCobrancaNotaFiscalDAO.obter(cob.longValue());	
						
						Ly_cobranca_nota_fiscal cobrancaNFNovo = new Ly_cobranca_nota_fiscal();
						cobrancaNFNovo.putAll(cobrancaNFVelho);
						cobrancaNFNovo.setNumero_nfe(BigDecimal.valueOf(retorno.getNumeroNFSe().longValue()));
						cobrancaNFNovo.setData_emissao_nfe(new Date());
						cobrancaNFNovo.setData_envio_rps(new Date());
						ServicoCobrancaNotaFiscalDAO.alterar(cobrancaNFVelho, cobrancaNFNovo);
						
						hibernateTransactionManager.commit(status);
						
					}else if (!Validacoes.ehNullOuVazio(rps.get("BOLETO"))){
						BigDecimal bol = rps.getBigDecimal("BOLETO");
						Ly_boleto boletoVelho =ServicoBoletoDAO.obter(bol.longValue());	
						
						Ly_boleto boletoNovo = new Ly_boleto();
						boletoNovo.putAll(boletoVelho);
						boletoNovo.setNumero_nfe(retorno.getNumeroNFSe().longValue());
						boletoNovo.setData_emissao_nfe(new Date());
						boletoNovo.setData_envio_rps(new Date());
						ServicoBoletoDAO.alterar(boletoVelho, boletoNovo);
						
						hibernateTransactionManager.commit(status);
					}
				}
				
				// A refused RPS commits what the row recorded, so its transaction is not left open.
				if (!status.isCompleted()) {
					hibernateTransactionManager.commit(status);
				}
				
				// Clearing the list and totals keeps the next row from resending this RPS, since
				// the same parameter object is reused.
				valorTotalServicos = BigDecimal.ZERO;
				valorTotalDeducoes = BigDecimal.ZERO;
				valorTotalBaseCalculo = BigDecimal.ZERO;
				listaRpsParametrosEnvio = new ArrayList<RPS>();
			    
			}
			catch (Exception e) {
				e.printStackTrace();
				if (status != null && !status.isCompleted()) {
					hibernateTransactionManager.rollback(status);
				}
				
				log += "Erro: " + e;
				log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
				sucesso = false;
				valorTotalServicos = BigDecimal.ZERO;
				valorTotalDeducoes = BigDecimal.ZERO;
				valorTotalBaseCalculo = BigDecimal.ZERO;
				listaRpsParametrosEnvio = new ArrayList<RPS>();
			}	
		}
		
		DataMap retorno = new DataMap();
		retorno.put("log", log);
		retorno.put("contador", contador);
		retorno.put("sucesso", sucesso);
		
		return retorno;
	}
	
}
