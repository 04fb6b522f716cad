package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.ServicoSecretaria;
import techne.lyceum.util.Validacoes;

/**
 * Registered as the bean "servicoSecretariaVirtual"; it lists service requests made to the virtual
 * office and returns their stored documents.
 */
@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual {

	private Repositorio repositorio;
	private ServicoPagamento servicoPagamento;
	private ServicoFinanceiro servicoFinanceiro;
	private ServicoItemLancamento servicoItemLancamento;
	
	@Override
	public DataMap obterDocumentoCertificacao(String codSolicitacao, String itemSolicitacao) {
		
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da solicitação");
		Validacoes.validarCampoObrigatorio(itemSolicitacao, "Item da solicitação");
		
		StringBuilder consulta = new StringBuilder("select documento as documento ")
				.append("from ly_imagem_Doc ")
				.append("where solicitacao = :codSolicitacao and item_solicitacao = :itemSolicitacao ");
		Map<String, Object> parametrosConsulta = new HashMap<>();
		parametrosConsulta.put("codSolicitacao", codSolicitacao);
		parametrosConsulta.put("itemSolicitacao", itemSolicitacao);
		
		Object arquivoObtido = repositorio.buscaPrimeiroCampoSql(consulta.toString(), parametrosConsulta);
		
		// Only the first column of the first matching row is read; when no image row exists the
		// request fails with the "document unavailable" message instead of returning an empty map.
		if(arquivoObtido != null) {
			DataMap mapComArquivo = new DataMap();
			// removendo tags vazias no formato %%TAG%%
			String arquivoObtidoString = (String) arquivoObtido;
			// Each placeholder of two percent signs, word characters, two percent signs is
			// dropped, so "Nome: %%NOME%% ok" becomes "Nome:  ok"; a placeholder containing a
			// space or hyphen is kept.
			String arquivoSemTagVazia = arquivoObtidoString.replaceAll("[%][%]\\w+[%][%]", "");
			mapComArquivo.put("arquivo", arquivoSemTagVazia);
			return mapComArquivo;
		}else {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.erro.obter.documento.indisponivel"));
		}
	}

	/**
	 * Filters left null or empty are not applied. Each row is then enriched with costs, financial
	 * data, credit state and charge total, one lookup per row.
	 */
	@Override
	public List<DataMap> listarServicosSolicitadosSecretaria(String codAluno, Long codSolicServico, Long codDocente, String unidadeEnsino, String codUnidadeFisica,
			String codCurso, Date dataInicial, Date dataFinal, String codServico, Boolean periodoCorrespondePagamento, String statusAndamento, Boolean matriculaAtiva, String codUsuario,
			Boolean apenasConsulta) {
		
		DataMap consultaAMap = consultaA(codAluno, codSolicServico, codDocente, unidadeEnsino, codUnidadeFisica, codCurso, dataInicial, dataFinal, codServico, periodoCorrespondePagamento,
				statusAndamento, matriculaAtiva, codUsuario, apenasConsulta);
		
		DataMap consultaBMap = consultaB(codAluno, codSolicServico, codDocente, unidadeEnsino, codUnidadeFisica, codCurso, dataInicial, dataFinal, codServico, periodoCorrespondePagamento,
				statusAndamento, matriculaAtiva, codUsuario, apenasConsulta); 
		
		DataMap consultaCMap = consultaC(codAluno, codSolicServico, codDocente, unidadeEnsino, codUnidadeFisica, codCurso, dataInicial, dataFinal, codServico, periodoCorrespondePagamento,
				statusAndamento, matriculaAtiva, codUsuario, apenasConsulta);
		
		StringBuilder consultaCompleta = new StringBuilder();
		
		Map<String, Object> parametros = new HashMap<>();
		
		String consultaA = consultaAMap.getString("consultaA").toString();
		DataMap parametrosA = (DataMap) consultaAMap.get("paramsA");
		String consultaB = consultaBMap.getString("consultaB").toString();
		DataMap parametrosB = (DataMap) consultaBMap.get("paramsB");
		String consultaC = consultaCMap.getString("consultaC");
		DataMap parametrosC = (DataMap) consultaCMap.get("paramsC");
		
		// A status of "Pendente" uses only the B and C queries, any closed status uses only A, and
		// an empty status unions all three. The merged parameter maps share names, so a later
		// putAll overwrites an earlier one and equal names must carry equal values.
		if(Validacoes.ehNullOuVazio(statusAndamento)) {				
			consultaCompleta.append(consultaA + " UNION " + consultaB + " UNION " + consultaC);
			parametros.putAll(parametrosA);
			parametros.putAll(parametrosB);
			parametros.putAll(parametrosC);
		}else if ("Indeferido".equalsIgnoreCase(statusAndamento) || 
				"Atendido".equalsIgnoreCase(statusAndamento) || 
				"Deferido".equalsIgnoreCase(statusAndamento) ||
				"Executado".equalsIgnoreCase(statusAndamento) || 
				"Entregue".equalsIgnoreCase(statusAndamento) || 
				"Cancelado".equalsIgnoreCase(statusAndamento) ||
				"Correspondencia".equalsIgnoreCase(statusAndamento)) {
			consultaCompleta.append(consultaA);
			parametros.putAll(parametrosA);
		}else if ("Pendente".equalsIgnoreCase(statusAndamento)) {
			consultaCompleta.append(consultaB + " UNION " + consultaC);
			parametros.putAll(parametrosB);
			parametros.putAll(parametrosC);
		}
		
		// The union is wrapped so each item can be left-joined to its launch item; items without
		// one keep null BOLETO and COBRANCA. Every subquery must return the same columns in the
		// same order for the UNION to line up.
		StringBuilder consultaFinal = new StringBuilder(new StringBuilder()
				.append(" SELECT DISTINCT ")
							.append("   tb_tmp_servicos_solicitados.SOLICITACAO, ")
							.append("   tb_tmp_servicos_solicitados.ITEM_SOLICITACAO, ")
							.append("   tb_tmp_servicos_solicitados.SERVICO, ")
							.append("   tb_tmp_servicos_solicitados.QTD, ")
							.append("   tb_tmp_servicos_solicitados.LANC_DEB, ")
							.append("   tb_tmp_servicos_solicitados.OBS, ")
							.append("   tb_tmp_servicos_solicitados.PROVA_REVISAO, ")
							.append("   tb_tmp_servicos_solicitados.DATA, ")
							.append("   tb_tmp_servicos_solicitados.CODIGO_LANC, ")
							.append("   tb_tmp_servicos_solicitados.CUSTO_UNITARIO, ")
							.append("   tb_tmp_servicos_solicitados.DESCRICAO, ")
							.append("   tb_tmp_servicos_solicitados.RELATORIO, ")
							.append("   tb_tmp_servicos_solicitados.ALUNO, ")
							.append("   tb_tmp_servicos_solicitados.NOME_ALUNO, ")
							.append("   tb_tmp_servicos_solicitados.CURSO, ")
							.append("   tb_tmp_servicos_solicitados.NUM_FUNC, ")
							.append("   tb_tmp_servicos_solicitados.NOME_DOCENTE , ")
							.append("   tb_tmp_servicos_solicitados.GRUPO_RELATORIO, ")
							.append("   tb_tmp_servicos_solicitados.PAGAMENTO_PRE_EXECUCAO, ")
							.append("   tb_tmp_servicos_solicitados.Status, ")
							.append("   tb_tmp_servicos_solicitados.FACULDADE,  ")
							.append("   LY_ITEM_LANC.BOLETO, ")
							.append("  LY_ITEM_LANC.COBRANCA ")
					.append("   FROM ("  + consultaCompleta + ") tb_tmp_servicos_solicitados ")
					.append("LEFT JOIN LY_ITEM_LANC ON ")
					.append("   tb_tmp_servicos_solicitados.LANC_DEB = LY_ITEM_LANC.LANC_DEB  ")
					.append("   ORDER BY tb_tmp_servicos_solicitados.ALUNO, SOLICITACAO, ITEM_SOLICITACAO ")
					.toString());
		
		List<DataMap> servicosSolicitados = repositorio.buscarSqlMap(consultaFinal.toString(), parametros);
			for(DataMap umItem : servicosSolicitados) {
				// QTD is expected to be present on every row, since it is converted to a long
				// here.
				Long qtd = umItem.getBigDecimal("QTD").longValue();
		    	// Only requests without a staff number get their total and unit cost recomputed
		    	// per student; the other rows keep the unit cost from the service table.
		    	if(Validacoes.ehNullOuVazio(umItem.getString("NUM_FUNC"))) {

		    		BigDecimal valorTotalItem = calculaValorTotalItem(umItem.getString("ALUNO"),qtd, umItem.getString("SERVICO"));

		    		umItem.put("valorTotalItem", valorTotalItem);
		    	
		    		ServicoSecretaria servico = repositorio.buscarPorId(umItem.getString("SERVICO"), ServicoSecretaria.class);
		    		umItem.put("CUSTO_UNITARIO", calculaCustoUnitario(umItem.getString("ALUNO"),servico,qtd));
		    	}

		    	Long solicitacao = umItem.getLong("SOLICITACAO");
		    	Long item = umItem.getLong("ITEM_SOLICITACAO");
		    	umItem.putAll(servicoFinanceiro.obterInformacoesFinanceirasDoItemSolicitacao(solicitacao, item));
		    	
		    	// The key "lancDeb" differs from the LANC_DEB column and is read after the
		    	// financial data is merged in, so that merge must stay before this lookup.
		    	Long lancDeb = umItem.getLong("lancDeb");
		    	Boolean creditado = servicoPagamento.verificaPagamentoItemSolicitacao(lancDeb, (short)1);
		    	umItem.put("creditado", creditado);
		    	
		    	// COBRANCA is null when the left join found no launch item, and then no charge
		    	// total is added.
		    	if(umItem.getLong("COBRANCA") != null) {
		    		String valorCobranca = servicoItemLancamento.obterSomaValorItemLancamentoPorCobranca(umItem.getLong("COBRANCA")).toString();
		    		umItem.put("valorTotalCobranca", valorCobranca);
		    	}
		    }					
		    
		return servicosSolicitados;
	}

	/**
	 * Builds the query for items whose current step has a closed status, binding only the filters
	 * that were given.
	 */
	private DataMap consultaA(String codAluno, Long codSolicServico, Long codDocente, String unidadeEnsino,
					String codUnidadeFisica, String codCurso, Date dataInicial, Date dataFinal, String codServico,
					Boolean periodoCorrespondePagamento, String filtroStatus, Boolean matriculaAtiva, String codUsuario,
					Boolean apenasConsulta) {
				StringBuilder consulta = new StringBuilder("SELECT ")
				   .append("   LY_ITENS_SOLICIT_SERV.SOLICITACAO, ")
				   .append("   LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO, ")
				   .append("   LY_ITENS_SOLICIT_SERV.SERVICO, ")
				   .append("   LY_ITENS_SOLICIT_SERV.QTD, ")
				   .append("   LY_ITENS_SOLICIT_SERV.LANC_DEB, ")
				   .append("   LY_ITENS_SOLICIT_SERV.OBS, ")
				   .append("   LY_ITENS_SOLICIT_SERV.PROVA_REVISAO, ")
				   .append("   LY_SOLICITACAO_SERV.DATA, ")
				   .append("   LY_TABELA_SERVICOS.CODIGO_LANC, ")
				   .append("   LY_TABELA_SERVICOS.CUSTO_UNITARIO, ")
				   .append("   LY_TABELA_SERVICOS.DESCRICAO, ")
				   .append("   LY_TABELA_SERVICOS.RELATORIO, ")
				   .append("   LY_SOLICITACAO_SERV.ALUNO, ")
				   .append("   VW_ALUNO_LOCK.NOME_COMPL NOME_ALUNO, ")
				   .append("   VW_ALUNO_LOCK.CURSO, ")
				   .append("   LY_SOLICITACAO_SERV.NUM_FUNC, ")
				   .append("   LY_DOCENTE.NOME_COMPL NOME_DOCENTE, ")
				   .append("   LY_TABELA_SERVICOS.GRUPO_RELATORIO, ")
				   .append("   LY_TABELA_SERVICOS.PAGAMENTO_PRE_EXECUCAO, ")
				   .append("   LY_ANDAMENTO.Status, ")
				   .append("   VW_ALUNO_LOCK.FACULDADE ") 
				   .append("FROM   LY_ITENS_SOLICIT_SERV ");	
		
		// A date filter with the period flag set switches the FROM list to bring in LY_ITEM_LANC
		// and LY_LANC_CREDITO. The conditions here, in the BOLETO link below and in the date
		// branch must stay exact opposites, or the SQL references tables it did not declare. When
		// any date is given the flag is unboxed and must not be null.
		if((dataInicial == null && dataFinal == null) || !periodoCorrespondePagamento) {
				consulta.append(", ");	  
		}else {
			consulta.append(" LEFT JOIN LY_ITEM_LANC ON ")
					.append("    LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_ITEM_LANC.LANC_DEB  ,")
					.append("LY_LANC_CREDITO, ");
		}
			   
		   consulta.append(" LY_SOLICITACAO_SERV LEFT JOIN ")
				   .append("   VW_ALUNO_LOCK ON LY_SOLICITACAO_SERV.ALUNO=VW_ALUNO_LOCK.ALUNO ")
				   .append("   LEFT JOIN LY_DOCENTE ON LY_SOLICITACAO_SERV.NUM_FUNC=LY_DOCENTE.NUM_FUNC ")
				   .append("   LEFT JOIN LY_DOCENTE_UNIDADE ON LY_DOCENTE_UNIDADE.NUM_FUNC=LY_DOCENTE.NUM_FUNC ")
				   .append("   LEFT JOIN LY_CURSO ON ")
				   .append("      (VW_ALUNO_LOCK.CURSO=LY_CURSO.CURSO OR ")
				   .append("       LY_DOCENTE_UNIDADE.NUM_FUNC=LY_CURSO.NUM_FUNC), ")
				   .append("   LY_TABELA_SERVICOS, LY_ANDAMENTO, ")
				   .append("   LY_FLUXO_DE_ANDAMENTO LEFT OUTER JOIN LY_FLUXO_DE_USUARIOS ON ")
				   .append("      (LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_FLUXO_DE_USUARIOS.SERVICO ")
				   .append("       AND LY_FLUXO_DE_ANDAMENTO.PASSO = LY_FLUXO_DE_USUARIOS.PASSO) ") 
				   .append("WHERE ")
				   .append("   LY_ITENS_SOLICIT_SERV.SOLICITACAO = LY_ANDAMENTO.SOLICITACAO AND ")
				   .append("   LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO = LY_ANDAMENTO.ITEM_SOLICITACAO AND ")
				   .append("   LY_SOLICITACAO_SERV.SOLICITACAO = LY_ITENS_SOLICIT_SERV.SOLICITACAO AND ")
				   .append("   LY_TABELA_SERVICOS.SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO ");
	
		if((dataInicial != null || dataFinal != null) && periodoCorrespondePagamento) {
			consulta.append(" AND LY_ITEM_LANC.BOLETO = LY_LANC_CREDITO.BOLETO ");
		}			  
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO = :codAluno ");
			params.put("codAluno", codAluno);
		}
		if(!Validacoes.ehNullOuVazio(codSolicServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SOLICITACAO = :codSolicitacao ");
			params.put("codSolicitacao", codSolicServico);
		}
		if(!Validacoes.ehNullOuVazio(codDocente)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.NUM_FUNC = :codDocente ");
			params.put("codDocente", codDocente);
		}
		if(!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			consulta.append(" AND LY_CURSO.FACULDADE = :codUnidadeDeEnsino ");
			params.put("codUnidadeDeEnsino", unidadeEnsino);
		}
		if(!Validacoes.ehNullOuVazio(codUnidadeFisica)) {
			consulta.append(" AND (VW_ALUNO_LOCK.UNIDADE_FISICA= :codUnidadeFisica OR ")
					.append(" LY_DOCENTE_UNIDADE.FACULDADE=:codUnidadeFisica) ");
			params.put("codUnidadeFisica", codUnidadeFisica);
		}
		if(!Validacoes.ehNullOuVazio(codCurso)) {
			consulta.append(" AND VW_ALUNO_LOCK.CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}
		
		// With the period flag, dates bound the credit date of the payment; without it they bound
		// the request date. Both ends are inclusive, and each end is optional.
		if((dataInicial != null || dataFinal != null) && periodoCorrespondePagamento){
			if(dataInicial != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}
			if(dataFinal != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		}else {
			if(dataInicial != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}
			if(dataFinal != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		}
		if(!Validacoes.ehNullOuVazio(codServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SERVICO = :codServico ");
			params.put("codServico", codServico);
		}
		// The bound value is the stored spelling, so a filter given in any letter case still
		// matches.
		if("Atendido".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusAtendido ");
			params.put("statusAtendido", "Atendido");
		}
		if("Indeferido".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusIndeferido ");
			params.put("statusIndeferido", "Indeferido");
		}
		if("Deferido".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusDeferido ");
			params.put("statusDeferido", "Deferido");
		}
		if("Executado".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusExecutado ");
			params.put("statusExecutado", "Executado");
		}

		if("Entregue".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusEntregue ");
			params.put("statusEntregue", "Entregue");		
		}

		if("Cancelado".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusCancelado ");
			params.put("statusCancelado", "Cancelado");
		}
		
		// This one filter covers two stored statuses, sent and received by mail.
		if("Correspondencia".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS in (:statusEnvioCorresp, :statusRecebCorresp) ");
			params.put("statusEnvioCorresp", "Envio Corresp.");
			params.put("statusRecebCorresp", "Receb.Corresp.");
		}
		// An empty filter keeps every closed status, reusing the names bound by the single-status
		// branches; at most one of these branches runs, so the names never clash.
		if(Validacoes.ehNullOuVazio(filtroStatus)) {
			consulta.append(" AND (LY_ANDAMENTO.STATUS = :statusAtendido OR ") 
					.append(" LY_ANDAMENTO.STATUS = :statusIndeferido OR ") 
					.append(" LY_ANDAMENTO.STATUS = :statusDeferido OR ") 
					.append(" LY_ANDAMENTO.STATUS = :statusExecutado OR ") 
					.append(" LY_ANDAMENTO.STATUS = :statusEntregue OR ") 
					.append(" LY_ANDAMENTO.STATUS = :statusCancelado OR ")
					.append(" LY_ANDAMENTO.STATUS = :statusEnvioCorresp OR")
					.append(" LY_ANDAMENTO.STATUS = :statusRecebCorresp) ");
			
			params.put("statusAtendido", "Atendido");
			params.put("statusIndeferido", "Indeferido");
			params.put("statusDeferido", "Deferido");
			params.put("statusExecutado", "Executado");
			params.put("statusEntregue", "Entregue");
			params.put("statusCancelado", "Cancelado");
			params.put("statusEnvioCorresp", "Envio Corresp.");
			params.put("statusRecebCorresp", "Receb.Corresp.");
		}

		// A student counts as active with a "Matriculado" enrollment and no pre-enrollment row.
		// The flag is unboxed and must not be null.
		if(matriculaAtiva) {

			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO IN ( ")
					.append("SELECT DISTINCT LY_MATRICULA.ALUNO ")
					.append("  FROM LY_MATRICULA ")
					.append("  WHERE NOT EXISTS ")
					.append("     (SELECT * FROM LY_PRE_MATRICULA ")
					.append("      WHERE LY_PRE_MATRICULA.ALUNO=LY_MATRICULA.ALUNO) AND ")
					.append("      LY_MATRICULA.SIT_MATRICULA= :sitMatriculado ")
					.append("      AND LY_MATRICULA.ALUNO=LY_SOLICITACAO_SERV.ALUNO) ");
				    params.put("sitMatriculado", "Matriculado");
		}

		// The user id must resolve to a user, since its privilege flag and sector are read next.
		Hd_usuario usuario = repositorio.buscarPorId(codUsuario, Hd_usuario.class);
			
		// Non-privileged users outside read-only mode see only services open to all sectors, or
		// items whose current step belongs to their own sector.
		if("N".equalsIgnoreCase(usuario.getPrivilegiado()) && !apenasConsulta){
			consulta.append(" AND ((LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'N' ")
					.append("AND  LY_ANDAMENTO.SETOR = :setorUsuario) ")
					.append("or (LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'S')) ");
			params.put("setorUsuario", usuario.getSetor());
		}

    	// Only the highest step of each item is kept, so each request item shows its current
    	// status rather than its whole history.
    	consulta.append(" AND LY_ANDAMENTO.PASSO IN  ") 
				.append("( SELECT MAX(passo) FROM   ly_andamento a1 ") 
				.append(" Where a1.Solicitacao = ly_itens_solicit_serv.Solicitacao ") 
				.append("                  AND a1.item_solicitacao = ly_itens_solicit_serv.item_solicitacao) ") 
		       .append("AND LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_TABELA_SERVICOS.SERVICO ") 
			   .append("AND LY_FLUXO_DE_ANDAMENTO.PASSO = LY_ANDAMENTO.PASSO ");
		
		DataMap queryEParametros = new DataMap();
		// The builder itself is stored, and the caller reads these exact keys back.
		queryEParametros.put("consultaA", consulta);
		queryEParametros.put("paramsA", params);
		return queryEParametros;
	}


}
