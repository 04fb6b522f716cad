package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Acordo;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_cobranca;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_item;
import techne.lyceum.util.Validacoes;

@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

	@Autowired
	private Repositorio repositorio;
	@Autowired
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	@Autowired
	private DatabaseUtil databaseUtil;
	@Autowired
	private ServicoData servicoData;
	@Autowired
	private ServicoPreAcordoDAO servicoPreAcordoDAO;
	@Autowired
	private ServicoPreAcordoItemDAO servicoPreAcordoItemDAO;
	@Autowired
	private ServicoPreAcordoCobrancaDAO servicoPreAcordoCobrancaDAO;

	@Override
	public String obterImagemDocumentoAcordo(Long codAcordo){
		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");
		String html = null;
		String hash = null;
		DataMap param = new DataMap();
		param.put("codAcordo", codAcordo);
		String sql = "select * from ly_acordo_online_img where ACORDO = :codAcordo ";
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		// A missing row and a row with no image give the same message. The hash line is appended
		// only when an image exists.
		if(retorno != null){
			if(retorno.get("IMAGEM") != null){
				html = retorno.getString("IMAGEM");
				if(retorno.get("CODIGO_HASH") != null){
					hash = "<br><br>&nbsp;<tr><td><font size=1><b>Código Hash</b> = " + retorno.getString("CODIGO_HASH")+ "</font></td></tr>";
				} else {
					hash = "<br><br>&nbsp;<tr><td><font size=1><b>Código Hash</b> = Código Hash inválido</font></td></tr>";
				}
			}else{
				html = "Sem imagem gerada para o acordo.";
			}

			if(hash != null){
				html = html+hash;
			}
		}else{
			html = "Sem imagem gerada para o acordo.";
		}
		return html;		
	}        

	@Override
	public List<DataMap> listarCobrancasAcordo(Long codAcordo){
		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");
		List<DataMap> result = new ArrayList<DataMap>();
		DataMap param = new DataMap();
		param.put("codAcordo", codAcordo);
		String sql = " select c.COBRANCA, c.ANO, c.MES, c.DATA_DE_VENCIMENTO, c.DATA_DE_FATURAMENTO, " +
				" sum(v.VALOR) VALOR_DEVIDO, " +
				" (select sum(valor) from ly_item_lanc where cobranca = c.COBRANCA " +
				" and codigo_lanc <> 'Acerto') as VALOR_ORIGINAL, " +
				" (SELECT top 1 BOLETO FROM LY_ITEM_LANC WHERE COBRANCA = c.COBRANCA " +
				" AND BOLETO IS NOT NULL) as BOLETO, " +
				" (SELECT top 1 NOTA_PROMISSORIA FROM LY_NOTA_PROMISSORIA" +
				" WHERE COBRANCA = c.COBRANCA) as NOTA_PROMISSORIA " +
				" from (select cobranca, lanc_deb from ly_item_lanc group by cobranca, lanc_deb) i " +
				" inner join ly_cobranca c on c.COBRANCA = i.COBRANCA " +
				" inner join vw_lancamentos_pagamentos v on i.COBRANCA = v.COBRANCA " +
				" inner join ly_acordo a on a.LANC_DEB = i.LANC_DEB " +
				" where a.ACORDO = :codAcordo  " +
				" group by c.COBRANCA, c.ANO, c.MES, c.DATA_DE_VENCIMENTO, c.DATA_DE_FATURAMENTO ";

		result = repositorio.buscarSqlMap(sql, param);
		return result;
	}

	@Override
	public List<DataMap> listarChequesAcordo(Long codAcordo){
		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");
		List<DataMap> result = new ArrayList<DataMap>();
		DataMap param = new DataMap();
		param.put("codAcordo", codAcordo);
		// The first branch lists checks linked to the agreement, with holder data taken from the
		// financial responsible when present. The second lists checks that paid the agreement's
		// charges but have no agreement. DISTINCT removes rows the UNION ALL repeats.
		String sql = " select distinct * from ( "+
				" select c.BANCO, c.AGENCIA, c.CONTA_BANCO, c.SERIE, c.NUMERO, c.VALOR, c.RESP, "+
				" ISNULL(rf.TITULAR, c.TITULAR) TITULAR ,  "+ 
				" ISNULL(rf.CPF_TITULAR, c.CPF_TITULAR) CPF_TITULAR, "+
				" ISNULL(rf.CGC_TITULAR, c.CGC_TITULAR) CGC_TITULAR, "+
				" c.DT_CANC, c.MOTIVO_CANCELAM_CHEQUE, c.OBSERVACAO "+
				" from LY_CHEQUES c "+
				" left join LY_RESP_FINAN rf on rf.RESP = c.RESP "+
				" where ACORDO = :codAcordo "+
				" UNION ALL "+
				" select ch.BANCO, ch.AGENCIA, ch.CONTA_BANCO, ch.SERIE, ch.NUMERO, ch.VALOR, ch.RESP,  "+ 
				" ch.TITULAR, ch.CPF_TITULAR, ch.CGC_TITULAR, ch.DT_CANC, ch.MOTIVO_CANCELAM_CHEQUE, ch.OBSERVACAO "+
				" from ly_lanc_debito d, ly_acordo a, ly_item_lanc c,  "+ 
				" ly_item_cred ic, ly_lanc_credito lc, ly_cheques ch  "+
				" Where a.Acordo = :codAcordo and d.lanc_deb=a.lanc_deb and c.lanc_deb=a.lanc_deb "+ 
				" and ic.cobranca=c.cobranca  "+ 
				" and ic.lanc_cred=lc.lanc_cred and lc.tipo_pagamento= 'Cheque' and lc.banco=ch.banco and lc.agencia=ch.agencia  "+ 
				" and lc.conta_banco=ch.conta_banco and lc.serie=ch.serie and lc.numero=ch.numero and ch.acordo is null"+
				" ) t  ";
		result = repositorio.buscarSqlMap(sql, param);
		return result;
	}

	@Override
	public List<DataMap> listarCobrancasAcordadasNovo(Long codAcordo){
		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");
		List<DataMap> result = new ArrayList<DataMap>();
		DataMap param = new DataMap();
		param.put("codAcordo", codAcordo);
		String sql = " select c.COBRANCA, c.ANO, c.MES, c.DATA_DE_VENCIMENTO, il.VALOR, il.LANC_DEB,"+
				" (SELECT DISTINCT CODIGO_LANC FROM LY_ITEM_LANC  WHERE COBRANCA= c.COBRANCA  "+
				" AND CODIGO_LANC IS NOT NULL AND CODIGO_LANC <> 'Acerto') as CODIGO_LANC "+
				" from LY_COBRANCA c  "+
				" inner join LY_ITEM_LANC il on c.COBRANCA = il.COBRANCA "+
				" where il.ACORDO = :codAcordo ";
		result = repositorio.buscarSqlMap(sql, param);
		// With no rows, the per-charge totals are skipped and the empty list is returned.
		if(!Validacoes.ehNullOuVazio(result)){
			for(DataMap item : result){
				DataMap r = new DataMap();
				param.clear();
				param.put("cobranca", item.getLong("COBRANCA"));

				// Positive amounts not tied to any agreement give VALOR_TOTAL. ISNULL makes a
				// charge with none report 0.
				sql = "SELECT ISNULL(SUM(VALOR),0) VALOR\n\r" +
						"FROM VW_LANCAMENTOS_PAGAMENTOS\n\r" +
						"WHERE COBRANCA = :cobranca\n\r" +
						"AND ACORDO IS NULL AND VALOR  > 0";		
				r = repositorio.buscaResultadoUnicoSql(sql, param);

				if(!Validacoes.ehNullOuVazio(r)){
					item.put("VALOR_TOTAL", r.getBigDecimal("VALOR"));
				}

				// Negative amounts not tied to any agreement give VALOR_PAGO, so this value is
				// zero or negative.
				sql = "SELECT ISNULL(SUM(VALOR),0) VALOR\n\r" +
						"FROM VW_LANCAMENTOS_PAGAMENTOS\n\r" +
						"WHERE COBRANCA = :cobranca\n\r" +
						"AND ACORDO IS NULL AND VALOR  < 0";
				r = new DataMap();
				r = repositorio.buscaResultadoUnicoSql(sql, param);

				if(!Validacoes.ehNullOuVazio(r)){
					item.put("VALOR_PAGO", r.getBigDecimal("VALOR"));
				}
			}
		} else {
			return result;
		}
		return result;
	}


	@Override
	public DataMap obterPlanoPagamentoAcordo(Long codAcordo){
		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");
		DataMap param = new DataMap();
		param.put("codAcordo", codAcordo);
		String sql = "select * from ly_plano_pgto_especial ppe inner join ly_acordo a on a.LANC_DEB = ppe.LANC_DEB where a.ACORDO = :codAcordo";
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		// Returns an empty map rather than null when the agreement has no special payment plan.
		if(retorno != null){
			return retorno;
		}else{
			return new DataMap();
		}
	}

	@Override
	public DataMap obterDadosPreAcordo(Long preAcordo){
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		String sql = " select PA.PRE_ACORDO,PA.DATA,PA.DESCRICAO,PA.ALUNO,PA.RESP,PA.ANO,PA.PERIODO, "+ 
				" ISNULL(PA.ENCARGO,0) AS ENCARGO,ISNULL(PA.DESCONTO,0) AS DESCONTO,PA.USUARIO,PA.CODIGO_LANC,PA.CANCELADO,PA.DT_VALIDADE, "+
				" PA.CLASSIF_ALUNO, r.titular as NOMERESP, a.nome_compl as NOME, "+
				" (select SUM(VALOR) from LY_PRE_ACORDO_COBRANCA pac where pac.PRE_ACORDO = PA.PRE_ACORDO) VALOR_FINAL, "+
				" ((select SUM(VALOR) from LY_PRE_ACORDO_COBRANCA pac where pac.PRE_ACORDO = PA.PRE_ACORDO) - PA.ENCARGO + PA.DESCONTO) as VALOR_INICIAL, "+ 
				" CASE WHEN PA.DT_VALIDADE < :data THEN 'S' ELSE 'N' END FORA_PRAZO "+ 
				" from LY_PRE_ACORDO pa inner join ly_aluno a on a.aluno = pa.aluno "+ 
				" inner join ly_resp_finan r on r.resp = pa.resp  "+ 
				" where pre_acordo = :preAcordo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("preAcordo",preAcordo);
		params.put("data",servicoData.getDataCorrenteSemHoraDate());
		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	@Override
	public List<DataMap> listarCobrancasPreAcordadas(Long preAcordo) {
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		String sql = "select i.*, c.DATA_DE_VENCIMENTO, c.ANO, c.MES, " +
				"(SELECT DISTINCT CODIGO_LANC FROM LY_ITEM_LANC   " +
				"WHERE COBRANCA= c.COBRANCA AND CODIGO_LANC IS NOT NULL AND CODIGO_LANC <> 'Acerto') as CODIGO_LANC  " +
				"from LY_PRE_ACORDO_ITEM i inner join LY_COBRANCA c on i.COBRANCA = c.COBRANCA " +
				"where pre_acordo = :preAcordo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("preAcordo",preAcordo);
		List<DataMap> resultado = repositorio.buscarSqlMap(sql, params);
		return resultado;
	}

	@Override
	public List<DataMap> listarCobrancasGeradasPreAcordo(Long preAcordo) {
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		String sql = "select * from LY_PRE_ACORDO_COBRANCA where pre_acordo = :preAcordo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("preAcordo",preAcordo);
		List<DataMap> resultado = repositorio.buscarSqlMap(sql, params);
		return resultado;
	}

	@Override
	public List<DataMap> listarPreAcordos(String resp, String aluno,Long codPreAcordo, Boolean verCancelados){
		List<DataMap> result = new ArrayList<DataMap>();
		DataMap param = new DataMap();		
		String sql = " select distinct a.*, alu.ALUNO, alu.NOME_COMPL, rf.RESP, rf.TITULAR, rf.CPF_TITULAR, rf.CGC_TITULAR,  "+  
				" (select SUM(VALOR) from LY_PRE_ACORDO_COBRANCA pac where pac.PRE_ACORDO = a.PRE_ACORDO) VALOR_FINAL,  "+  
				" ((select SUM(VALOR) from LY_PRE_ACORDO_COBRANCA pac where pac.PRE_ACORDO = a.PRE_ACORDO) - a.ENCARGO + a.DESCONTO) as VALOR_INICIAL, CASE WHEN a.DT_VALIDADE < :data THEN 'S' ELSE 'N' END FORA_PRAZO  "+  
				" from LY_PRE_ACORDO a  "+  
				" inner join VW_ALUNO alu on a.ALUNO = alu.ALUNO  "+  
				" inner join LY_RESP_FINAN rf on a.RESP = rf.RESP "+ 
				" where 1 = 1 ";			
		param.put("data", servicoData.getDataCorrenteSemHoraDate());
		if(!Validacoes.ehNullOuVazio(aluno)){
			sql += " and alu.ALUNO = :aluno";
			param.put("aluno", aluno);
		}
		if(!Validacoes.ehNullOuVazio(resp)){
			sql += " and rf.RESP = :resp ";
			param.put("resp", resp);
		}
		if(!Validacoes.ehNullOuVazio(codPreAcordo)){
			sql += " and a.PRE_ACORDO = :codPreAcordo ";
			param.put("codPreAcordo", codPreAcordo);
		}		
		// verCancelados is unboxed, so it must not be null. When true, rows with any CANCELADO
		// value other than 'S', 'N' or null are still left out.
		if(verCancelados){
			sql += " and (a.CANCELADO = 'S' or a.CANCELADO = 'N' or a.CANCELADO is null ) ";
		}else{
			sql += " and (a.CANCELADO = 'N' or a.CANCELADO is null ) ";
		}		
		result = repositorio.buscarSqlMap(sql, param);
		return result;
	}


	@Override
	@Transactional
	public Long efetivarPreAcordo(Long preAcordo, String usuario) {		
		// Auxiliary rows are keyed by the database session id, so the stored procedure run later
		// in this method must use this same connection to see them.
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		Validacoes.validarCampoObrigatorio(usuario, "Código do Usuário");

		String sessaoId = this.databaseUtil.getCurrentSPID();	

		// Limpa tabelas auxiliares
		servicoFinanceiroAuxiliar.apagarParcelaAcordoAux(sessaoId);    		
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

		// Adiciona itens do pré-acordo na tabela aux de itens
		List<Ly_pre_acordo_item> itens = servicoPreAcordoItemDAO.listar(preAcordo);
		for (Ly_pre_acordo_item item: itens) {
			servicoFinanceiroAuxiliar.inserirtemAuxiliar(sessaoId, item.getCobranca(), item.getValor());
		}

		// Adiciona novas parcelas do acordo
		BigDecimal valorFinal = BigDecimal.ZERO; 
		// The agreed value is the sum of the new installments. For example, 300.00 + 300.00 +
		// 400.005 gives 1000.005, which is sent as 1000.01 after rounding below.
		List<Ly_pre_acordo_cobranca> cobrancas = servicoPreAcordoCobrancaDAO.listarCobrancas(preAcordo);
		for (Ly_pre_acordo_cobranca cobranca : cobrancas) {
			valorFinal = valorFinal.add(cobranca.getValor());
			servicoFinanceiroAuxiliar.inserirParcelaAcordoAux(cobranca.getParcela(), cobranca.getValor(), cobranca.getDt_venc(),
					cobranca.getDescricao(), cobranca.getApenas_cobranca(), sessaoId); 
		}

		// The pre-agreement data must be read before it and its references are removed on the next
		// line.
		Ly_pre_acordo dadosPreAcordo = servicoPreAcordoDAO.obter(preAcordo);

		//remover PreAcordo e informacoes relacionadas ao mesmo.
		removerPreAcordoEReferencias(preAcordo);

		//Gerar Acordo
		Acordo.Params pars = new Acordo.Params();
		pars.setP_sessao_id(sessaoId);
		pars.setP_aluno(dadosPreAcordo.getAluno());
		// Year is narrowed to a short and period to a byte before conversion, so only values
		// within those ranges pass unchanged.
		pars.setP_ano(new BigDecimal(dadosPreAcordo.getAno().shortValue()));
		pars.setP_periodo(new BigDecimal(dadosPreAcordo.getPeriodo().byteValue()));
		pars.setP_resp(dadosPreAcordo.getResp());
		pars.setP_data_acordo(dadosPreAcordo.getData());
		pars.setP_codigo_lanc(dadosPreAcordo.getCodigo_lanc());
		// The description is cut to at most 2000 characters. Shorter text is passed whole.
		pars.setP_descricao(dadosPreAcordo.getDescricao().substring(0, (dadosPreAcordo.getDescricao().length() > 2000? 2000 : dadosPreAcordo.getDescricao().length())));

		pars.setP_acordo_judicial("N");
		pars.setP_classe(dadosPreAcordo.getClassif_aluno());				
		pars.setP_num_parcelas(new BigDecimal(itens.size()));
		pars.setP_valor_acordado(valorFinal.setScale(2, RoundingMode.HALF_UP));
		pars.setP_valor_encargo(dadosPreAcordo.getEncargo().setScale(2, RoundingMode.HALF_UP));				
		pars.setP_valor_desconto(dadosPreAcordo.getDesconto().setScale(2, RoundingMode.HALF_UP));
		pars.setP_usuario(usuario);

		// Any failure from the procedure is rethrown as LyceumException, carrying the cause when
		// there is one or else the message.
		try {
			Acordo.execute(repositorio, pars);					
		} catch (Throwable e) {
			throw new LyceumException("Erro na efetivação do pré-acordo!"+(e.getCause() != null ? e.getCause() : e.getMessage()));				
		}

		// The new agreement code is read from the procedure's output parameter after it runs.
		Long acordo = pars.getP_acordo().longValue();		

		return acordo;
	}

	@Override
	@Transactional
	public void cancelarPreAcordo(Long preAcordo) {
		Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
		// Cancels by setting the flag, with no delete. An unknown code updates no rows and raises
		// no error.
		String sql = "update ly_pre_acordo set cancelado = 'S' where pre_acordo = :preAcordo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("preAcordo",preAcordo);
		repositorio.executaSQL(sql, params);
	}

}
