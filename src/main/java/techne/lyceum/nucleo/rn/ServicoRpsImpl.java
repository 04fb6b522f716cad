/*
 * Holds the services behind the screens that generate provisional service receipts (RPS). Several
 * lookup methods build native SQL with optional filters and run it through the repository. The RPS
 * run goes through executaProcessoGeracaoRps, which calls executarGeracaoRps and stores the
 * outcome on the process row identified by idProcesso. executarGeracaoRps runs the Proc_gera_rps
 * stored procedure and then reads the progress-log rows for the current database session. It turns
 * those rows into a text log that is returned both as a string and as bytes.
 * listarProcessosGeracaoRps lists those process rows, showing only the user's own runs unless the
 * user is privileged.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Proc_gera_rps;
import techne.lyceum.nucleo.tabela.Ly_proc_andamento_log;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.web.LyceumController;

/**
 * Implementação da interface de serviço de geração de RPS.
 */
@Service("servicoRps")
public class ServicoRpsImpl extends LyceumController implements ServicoRps{
	
	/**
	 * Runs every native query in this class and is also passed to the stored procedure call.
	 */
	@Autowired
	private Repositorio repositorio;
	
	@Autowired
	private HibernateTransactionManager transactionManager;
	
	/**
	 * Stores the end time, the success flag, the error log and the output file of a generation run
	 * on its process row.
	 */
	@Autowired
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
	
	/**
	 * Supplies the current date-time used as the end timestamp of a run.
	 */
	@Autowired
	private ServicoData servicoData;
	
	/**
	 * Decides whether a user may see every generation run or only their own.
	 */
	@Autowired
	private ServicoUsuarioHD servicoUsuarioHD;
	
	/**
	 * Supplies the current database session id, which is used to find the procedure's progress
	 * rows.
	 */
	@Autowired
	private DatabaseUtil databaseUtil;
	
	/**
	 * Reads the per-record progress rows left by the stored procedure.
	 */
	@Autowired
	private ServicoProcAndamentoLogDAO servicoProcAndamentoLogDAO;
	
	/**
	 * Supplies the COB flag that decides whether log lines are labelled as boleto or as cobrança.
	 */
	@Autowired
	private ServicoOpcoesNotaFiscalDAO servicoOpcoesNotaFiscalDAO;

	public ServicoRpsImpl(){
	}
	
	@Override
	public List<DataMap> listarUnidEmpMan(String tipo, String codigo, String descricao) {
		// Merges physical units, companies and maintainers into one list tagged U, E or M, so the
		// tipo filter picks a single source. UNION also drops duplicate rows, and "where 1=1" lets
		// each optional filter be appended with a plain "and".
		String sql = "Select cod, descr \n" + 
				"from (SELECT FACULDADE as cod, NOME_COMP as descr, 'U' as TIPO FROM VW_UNIDADE_FISICA \n" + 
				"UNION SELECT EMPRESA as cod, NOME as descr, 'E' as TIPO FROM LY_EMPRESA \n" + 
				"UNION SELECT MANTENEDORA as cod, NOME_COMP as descr, 'M' as TIPO FROM LY_MANTENEDORA) T where 1=1 ";
		DataMap param = new DataMap();
		
		// A null or empty argument adds no filter, so calling with all three empty returns every
		// row of the union.
		if(!Validacoes.ehNullOuVazio(tipo)){
			sql +="and TIPO = :tipo ";
			param.put("tipo", tipo);
		}
		if(!Validacoes.ehNullOuVazio(codigo)){
			sql +="and cod = :codigo ";
			param.put("codigo", codigo);
		}
		if(!Validacoes.ehNullOuVazio(descricao)){
			sql +="and descr like :descricao ";
			// The search text is wrapped in wildcards, so "Centro" becomes "%Centro%" and matches
			// any description that contains it.
			param.put("descricao", "%"+ descricao +"%");
		}
		
		return repositorio.buscarSqlMap(sql, param);
	}

	@Override
	public List<DataMap> listarMunicipio(String item, String descricao) {
		// Only the CidadeNfe entries of the generic item table are read; the trailing space lets
		// the optional "and" clauses be appended.
		String sql = "SELECT ITEM, DESCR FROM ITEMTABELA WHERE TAB = 'CidadeNfe' ";
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(item)){
			sql +="and ITEM = :item ";
			param.put("item", item);
		}
		
		if(!Validacoes.ehNullOuVazio(descricao)){
			sql +="and DESCR like :descricao ";
			param.put("descricao", "%"+ descricao +"%");
		}
		
		// No leading space is needed here because every earlier fragment ends with one.
		sql +="ORDER BY ITEM";
		return repositorio.buscarSqlMap(sql, param);
	}
	
	@Override
	public List<DataMap> listarBoleto(String codBoleto, String nomeBoleto) {
		// BOLETO is returned twice, the second time aliased as DESCR, so the result has the same
		// code/description shape as the other lookups.
		String sql = "SELECT BOLETO, BOLETO AS DESCR FROM LY_BOLETO WHERE 1=1 ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(codBoleto)) {
			sql += "and BOLETO = :codBoleto ";
			param.put("codBoleto", codBoleto);
		}
		
		if (!Validacoes.ehNullOuVazio(nomeBoleto)) {
			sql += "and BOLETO like :nomeBoleto ";
			param.put("nomeBoleto", "%" + nomeBoleto + "%");
		}
		
		sql += " ORDER BY BOLETO ";
		
		return this.repositorio.buscarSqlMap(sql, param);
	}

	@Override
	public List<DataMap> listarVwUnidadeEnsino(String faculdade, String nome) {
		String sql = "SELECT FACULDADE, NOME_COMP FROM VW_UNIDADE_ENSINO where 1=1 ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(faculdade)) {
			sql += "and FACULDADE = :faculdade ";
			param.put("faculdade", faculdade);
		}
		
		if (!Validacoes.ehNullOuVazio(nome)) {
			sql += "and NOME_COMP like :nome ";
			param.put("nome", "%" + nome + "%");
		}
		
		sql += " ORDER BY FACULDADE ";
		
		return this.repositorio.buscarSqlMap(sql, param);
	}
	
	@Override
	public List<DataMap> listarCobranca(String codCobranca, String nomeCobranca) {
		String sql = "SELECT COBRANCA, COBRANCA AS DESCR FROM LY_COBRANCA WHERE 1=1 ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(codCobranca)) {
			sql += "and COBRANCA = :codCobranca ";
			param.put("codCobranca", codCobranca);
		}
		
		if (!Validacoes.ehNullOuVazio(nomeCobranca)) {
			sql += "and COBRANCA like :nomeCobranca ";
			param.put("nomeCobranca", "%" + nomeCobranca + "%");
		}
		
		sql += " ORDER BY COBRANCA ";
		
		return this.repositorio.buscarSqlMap(sql, param);
	}
	
	@Override
	public List<DataMap> listarCobrancasAluno(String codCobranca, String nomeCobranca) {
		// Unlike listarCobranca, this lookup returns the ALUNO column next to each charge.
		String sql = "SELECT COBRANCA, ALUNO FROM LY_COBRANCA WHERE 1=1 ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(codCobranca)) {
			sql += " AND COBRANCA = :codCobranca ";
			param.put("codCobranca", codCobranca);
		}
		
		if (!Validacoes.ehNullOuVazio(nomeCobranca)) {
			// The nomeCobranca text is matched with wildcards against ALUNO, not against COBRANCA.
			sql += " AND ALUNO like :nomeCobranca ";
			param.put("nomeCobranca", "%" + nomeCobranca + "%");
		}
		
		// Newest charge codes come first, then rows are sorted by ALUNO within each code.
		sql += " ORDER BY COBRANCA DESC, ALUNO ";
		
		return this.repositorio.buscarSqlMap(sql, param);
	}

	@Override
	public List<DataMap> listarLayout(String municipio, String layout, String descricao) {
		String sql = "SELECT LAYOUT, DESCRICAO, CIDADE FROM LY_LAYOUT_RPS WHERE 1=1 ";
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(municipio)){
			sql +="AND CIDADE = :municipio ";
			param.put("municipio", municipio);
		}
		
		if(!Validacoes.ehNullOuVazio(layout)){
			sql +="AND LAYOUT = :layout ";
			param.put("layout", layout);
		}
		
		if(!Validacoes.ehNullOuVazio(descricao)){
			// Description is an exact match here, unlike the wildcard search used by the other
			// lookups.
			sql +="AND DESCRICAO = :descricao ";
			param.put("descricao", descricao);
		}
		
		sql +="ORDER BY LAYOUT";
		
		return this.repositorio.buscarSqlMap(sql, param);
	}

	@Override
	public List<DataMap> listarConjRespFinan(String conjRespFinan, String descricao) {
		String sql = "SELECT CONJ_RESP_FINAN, DESCRICAO FROM LY_DEF_CONJ_RESP_FINAN where 1=1 ";
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(conjRespFinan)){
			sql +="AND CONJ_RESP_FINAN = :conjRespFinan ";
			param.put("conjRespFinan", conjRespFinan);
		}
		
		if(!Validacoes.ehNullOuVazio(descricao)){
			// Exact match on description, just as in listarLayout.
			sql +="AND DESCRICAO = :descricao ";
			param.put("descricao", descricao);
		}
		
		sql +="ORDER BY CONJ_RESP_FINAN";
		return this.repositorio.buscarSqlMap(sql, param);
	}
	
	@Override
	public List<DataMap> listarBoletos() {
		String sql = " SELECT BOLETO FROM LY_BOLETO ORDER BY BOLETO ";
		
		return this.repositorio.buscarSqlMap(sql);
	}
	
	@Override
	@Transactional
	public void executaProcessoGeracaoRps(String codUsuario, Long idProcesso, String tipo, String unid, 
			Date dataIni, Date dataFim, String tipoData, BigDecimal sitBoleto, BigDecimal emissao, 
			Date dataEmissao, BigDecimal boleto, String serie, String tipoValor, BigDecimal cobranca, String conjRespFinan) {
		// The process row is updated on both paths, so a run is always given an end time and a
		// success flag, even when generation throws.
		try{
			
			DataMap resultadoMap = executarGeracaoRps(codUsuario, idProcesso, tipo, unid, dataIni, dataFim, tipoData, sitBoleto, emissao, 
					dataEmissao, boleto, serie, tipoValor, cobranca, conjRespFinan);
			
			// A null result counts as failure; the error log is stored only when the run failed.
			boolean sucesso = resultadoMap == null ? false : resultadoMap.getBoolean("sucesso");
			String logErro = (!sucesso && resultadoMap != null) ? resultadoMap.getString("log") : null;
			byte[] arquivoSaida = (resultadoMap == null) ? null : (byte[]) resultadoMap.get("arquivo");
			// The trailing null arguments leave the remaining columns of the process row without
			// values from this run.
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
					idProcesso, this.servicoData.getDataHoraCorrenteDate(), 
					sucesso, logErro, arquivoSaida, null, 
					null, null, null, null, 
					null, null, null, null, 
					null, null, null, null, 
					null, null);
		}
		catch(Exception e) {
			// When the exception carries no message, its cause is stored after a fixed prefix, so
			// the log column is not left empty.
			String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? "Erro crítico: " + e.getCause() : e.getMessage();
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
					idProcesso, this.servicoData.getDataHoraCorrenteDate(), 
					false, msgErro, null, null, 
					null, null, null, null, 
					null, null, null, null, 
					null, null, null, null, 
					null, null);
		}
		
	}
	
	/**
	 * Any exception raised inside the inner try becomes sucesso=false plus error text in the log.
	 * Code that runs before that try is not covered, for example tipo.equalsIgnoreCase with a null
	 * tipo, so such an exception reaches the caller's catch.
	 */
	public DataMap executarGeracaoRps(String codUsuario, Long idProcesso, String tipo, String unid, 
			Date dataIni, Date dataFim, String tipoData, BigDecimal sitBoleto, BigDecimal emissao, 
			Date dataEmissao, BigDecimal boleto, String serie, String tipoValor, BigDecimal cobranca, 
			String conjRespFinan) {
		
		//data do sistema no momento da execução
		Date dtatual = new Date();
		
		boolean sucesso = true;

		String nomeTipo;
		// Any value other than U or E, compared case-insensitively, falls through to
		// "Mantenedora". The procedure receives this name, not the single letter.
		if(tipo.equalsIgnoreCase("U")){
			nomeTipo = "Unidade";
		} else if(tipo.equalsIgnoreCase("E")){
			nomeTipo = "Empresa";
		} else{
			nomeTipo = "Mantenedora";
		}
		
		//INICIO DO LOG
		
		String log = "-----------------------------------------------------------------------------------";
		log += Formatador.LINE_BREAK;
		log += "---------LYCEUM - LOG PROCESSO DE GERAÇÃO DE RECIBO PROVISÓRIO DE SERVIÇO ---------";
		log += Formatador.LINE_BREAK;
		log += "-----------------------------------------------------------------------------------";
		log += Formatador.LINE_BREAK;
		log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		log += "Data do Processamento no Lyceum: " + DataUtil.dataHorarioFormatada(dtatual) + Formatador.LINE_BREAK;
		log += "----------------------------------------------------------";
		log += Formatador.LINE_BREAK;
		log += Formatador.LINE_BREAK;
		log += "Executada com os seguintes parâmetros:            " + Formatador.LINE_BREAK;
		log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		log += "Tipo:                        " + tipo + " - " + nomeTipo + Formatador.LINE_BREAK;
		log += "Unidade/Empresa/Mantenedora: " + unid + Formatador.LINE_BREAK;
		log += "Data Venc. Inicial:          " + DataUtil.dataFormatada(dataIni) + Formatador.LINE_BREAK;
		log += "Data Venc. Final:            " + DataUtil.dataFormatada(dataFim) + Formatador.LINE_BREAK;
		log += "Tipo Data:                   " + tipoData + Formatador.LINE_BREAK;
		// Null optional parameters are written as empty text, so the log never shows the word
		// "null" for them.
		log += "Sit. Boletos:                " + (sitBoleto != null ? sitBoleto : "") + Formatador.LINE_BREAK;
		log += "Tipo Dt. Emissão:            " + emissao + Formatador.LINE_BREAK;
		// dataFormatada is called twice; an empty string is written when the formatted date is
		// null.
		log += "Data de Emissão:             " + (DataUtil.dataFormatada(dataEmissao) != null ? DataUtil.dataFormatada(dataEmissao) : "") + Formatador.LINE_BREAK;
		log += "Boleto:                      " + (boleto != null ? boleto : "") + Formatador.LINE_BREAK;
		log += "Série:                       " + serie + Formatador.LINE_BREAK;
		log += "Tipo Valor:                  " + (tipoValor != null ? tipoValor : "") + Formatador.LINE_BREAK;
		log += "Cobrança:                    " + (cobranca != null ? cobranca : "") + Formatador.LINE_BREAK;
		log += "Conj Resp Finan:             " + (conjRespFinan != null ? conjRespFinan : "") + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		
		log += "----------------------------------------" + Formatador.LINE_BREAK;
		log += "---- Início da execução do processo ----" + Formatador.LINE_BREAK;
		log += "----------------------------------------";

		log += Formatador.LINE_BREAK + Formatador.LINE_BREAK + Formatador.LINE_BREAK;

		// Counts only the rows marked as successful. If an exception occurs, the count reached so
		// far is still written to the log.
		int contador = 0;
		try{ 
			
			Proc_gera_rps.Params pars = new Proc_gera_rps.Params();
			pars.setP_tipo(nomeTipo);
			pars.setP_unidade(unid);
			pars.setP_dtvenc_ini(dataIni);
			pars.setP_dtvenc_fim(dataFim);
			pars.setP_tipo_data(tipoData);
			pars.setP_sit_boletos(sitBoleto);
			pars.setP_op_emissao(emissao);
			pars.setP_dtemissao(dataEmissao);
			pars.setP_boleto(boleto);
			pars.setP_serie(serie);
			pars.setP_tipovalor(tipoValor);
			pars.setP_cobranca(cobranca);
			pars.setP_conjrespfinan(conjRespFinan);
			
			try {
				Proc_gera_rps.execute(this.repositorio, pars);
			} catch (Exception e) {
				// The original exception is replaced by a fixed message, so the log shows "Erro ao
				// gerar o RPS." and not the database error.
				throw new LyceumException("Erro ao gerar o RPS.");
			}
			
			// Progress rows are looked up by the current database session id after the procedure
			// has run, which ties them to this execution.
			String sessaoId = databaseUtil.getCurrentSPID();
			List<Ly_proc_andamento_log> procAndamento = servicoProcAndamentoLogDAO.listarPorId(sessaoId);
			
			if(!Validacoes.ehNullOuVazio(procAndamento)){
				
				DataMap boletoOucobranca = servicoOpcoesNotaFiscalDAO.listarCobrancaOuBoleto(unid, serie);
				String tipoBoletoOuCob;
				
				
				// The label is "Cobrança: " only when COB equals S, case-insensitively. A missing
				// result or any other value falls back to "Boleto: ".
				if(!Validacoes.ehNullOuVazio(boletoOucobranca) ){
					if(boletoOucobranca.getString("COB").equalsIgnoreCase("N")){
						tipoBoletoOuCob = "Boleto: "; 
					} else if(boletoOucobranca.getString("COB").equalsIgnoreCase("S")){
						tipoBoletoOuCob = "Cobrança: ";
					} else {
						tipoBoletoOuCob = "Boleto: "; 
					}
				} else{
					tipoBoletoOuCob = "Boleto: "; 
				}
				
				for (Ly_proc_andamento_log ly_proc_andamento_log : procAndamento) {
					// A row counts as successful only when its trimmed message equals "[Sucesso]",
					// ignoring case; every other row is logged as an error with its key, message
					// id, message and field.
					if(!ly_proc_andamento_log.getMsg().trim().equalsIgnoreCase("[Sucesso]")){
						log += tipoBoletoOuCob + (ly_proc_andamento_log.getChave1()!=null ? ly_proc_andamento_log.getChave1()  : "") + " ERRO: " + ly_proc_andamento_log.getMsgid().toString() + " : " + ly_proc_andamento_log.getMsg()
								+ " [CAMPO: " + ly_proc_andamento_log.getCampo() + "]"+Formatador.LINE_BREAK+Formatador.LINE_BREAK;
					} else{
						log += tipoBoletoOuCob + ly_proc_andamento_log.getChave1() + "[Sucesso]" + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
						contador ++;
					}
				}
			}else{
				// An empty or null progress list is reported in the log but still leaves sucesso
				// true.
				log += "Não foram encontrados dados para os parâmetros indicados !" + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
			}
			
			log += Formatador.LINE_BREAK + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
			// Error rows from the procedure do not change sucesso; only an exception sets it to
			// false.
			sucesso = true;
		}
		catch(Exception e) {
			log += "Erros ocorreram durante a execução do processo." + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
			log += "ERRO: " + e.getMessage() + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
			sucesso = false;
		}
		
		log += "RPSs geradas com sucesso: " + contador + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		log += "-----------------------------------" + Formatador.LINE_BREAK;
		log += "--- Fim da execução do processo ---" + Formatador.LINE_BREAK;
		log += "-----------------------------------" + Formatador.LINE_BREAK;

		// The same log text is returned as a string under "log" and as bytes under "arquivo", so
		// the caller can store both.
		DataMap resultadoMap = new DataMap();
		resultadoMap.put("sucesso", sucesso);
		resultadoMap.put("log", log);
		resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));
		
		return resultadoMap;
	}
	
	@Override
	public List<DataMap> listarProcessosGeracaoRps(String codUsuario) {
		// The trailing space matters, because the optional user filter and the ORDER BY are
		// appended directly after it.
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo ";
		Map<String, Object> params = new HashMap<>();
		params.put("tipo", "GERA_RPS");
		
		// A null user skips the privilege check and returns every GERA_RPS process.
		if(codUsuario != null) {
			Boolean usuarioPrivilegiado = this.servicoUsuarioHD.ehPrivilegiado(codUsuario);
			
			// A null privilege answer is treated like a non-privileged user, who sees only runs
			// whose INFO_01 matches their code.
			if(usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta +="AND INFO_01 = :codUsuario ";
				params.put("codUsuario", codUsuario);
			}
		}
		
		// Runs are listed newest first by start date.
		consulta +="ORDER BY DATA_INICIO DESC ";
		
		return this.repositorio.buscarSqlMap(consulta, params);
	}

}
