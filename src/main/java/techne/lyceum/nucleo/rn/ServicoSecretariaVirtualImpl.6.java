package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DB;
import techne.lyceum.data.storedprocedures.A_processa_tags_html_historico;
import techne.lyceum.data.storedprocedures.S_forcaservicoprepago;
import techne.lyceum.nucleo.modelo.DetalheSolicitacao;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServico;
import techne.lyceum.nucleo.modelo.ParametrosServicos;
import techne.lyceum.nucleo.modelo.ParametrosServicosId;
import techne.lyceum.nucleo.modelo.ServicoOnline;
import techne.lyceum.nucleo.modelo.ServicoSecretaria;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.td.DetalheSolicitacaoTD;
import techne.lyceum.nucleo.td.ItemSolicitacaoServicoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.Validacoes;

@SuppressWarnings("unchecked")
@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements	ServicoSecretariaVirtual {
	private Repositorio repositorio;

	private DB db;

	private ServicoEvento servicoEvento;

	private HtmlParser htmlParser;

	@Override
	public List<DataMap> listarParametrosServico(final String codServico) {
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");

		StringBuilder consulta = new StringBuilder(
				 "SELECT ps.id.servico as servico, "
				+ "       ps.id.parametro as parametro, "
				+ "       ps.sqlParam as sqlParam, "
				+ " ps.descricao as tipoParam, "
				+ " ps.obrigatorio as obrigatorio, "
				+ "   ps.colValor as colValor, "
				+ "   ps.colDescr as colDescr "
				+ "FROM ParametrosServicos ps "
				+ "WHERE ps.id.servico = :codServico "
				+ "ORDER BY ps.ordem, ps.id.parametro" );

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codServico", codServico);

		return repositorio.buscarJPQLMap(consulta.toString(), pars);
	}

	@Override
	public List<DataMap> obterComboParametro(String codParametro, final String codDocente, final String codAluno, final String codServico) {
		if (Validacoes.ehNullOuVazio(codParametro)) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código do Parâmetro"));
		}

		ParametrosServicos p = (ParametrosServicos) repositorio
				.buscarPorId(new ParametrosServicosId(codServico, codParametro), ParametrosServicos.class);

		if (Validacoes.ehNullOuVazio(p)) {
			throw new LyceumInternalException(
					MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.erro.obter.parametro.servico"));
		}

		List<DataMap> resultadoPar = null;
		List<DataMap> resultado = new ArrayList<DataMap>();
		if (Validacoes.ehNullOuVazio(p.getSqlParam())) {
			return new ArrayList<DataMap>();
		}

		// Any sqlParam containing SELECT, in any case, is run as a query, even when SELECT appears
		// only inside a value. Anything else is read as a comma-separated list of literal values.
		if ( validaSeParametroEhQuery(p) ) {// se forçadamente na MT parametro tem select
			// Uppercasing runs before the replacements so quoted placeholders such as '%%ALUNO%%'
			// match in any case. The quotes are replaced too, so the placeholder becomes a bind
			// parameter. A ":docente" typed directly in the query would be uppercased to
			// ":DOCENTE" and would not be bound by the checks below.
			p.setSqlParam(p.getSqlParam().toUpperCase());
			p.setSqlParam(p.getSqlParam().replace("'%%DOCENTE%%'", ":docente"));
			p.setSqlParam(p.getSqlParam().replace("'%%ALUNO%%'", ":aluno"));
			p.setSqlParam(p.getSqlParam().replace("'%%SERVICO%%'", ":servico"));

			Map<String, Object> parametros = new HashMap<String, Object>();

			if (p.getSqlParam().contains(":docente")) {
				parametros.put("docente", codDocente);
			}
			if (p.getSqlParam().contains(":aluno")) {
				parametros.put("aluno", codAluno);
			}
			if (p.getSqlParam().contains(":servico")) {
				parametros.put("servico", codServico);
			}

			resultadoPar = repositorio
					.buscarSqlMap(p.getSqlParam(), parametros);

			// A qualified column name keeps only the part after its single dot, so "t.CODIGO"
			// becomes "CODIGO". Names with no dot or with two or more dots stay whole.
			String colValor = p.getColValor();

			if (colValor != null
					&& colValor.split("\\.").length == 2) {
				colValor = colValor.split("\\.")[1];
			}

			String colDescr = p.getColDescr();

			if (colDescr != null
					&& colDescr.split("\\.").length == 2) {
				colDescr = colDescr.split("\\.")[1];

			}

			// Each row is probed with the upper-case and lower-case column key, and the upper-case
			// value wins when present. "nome" is "valor - descrição", for example "12 -
			// Matemática", or just the value when no description column is set.
			for (DataMap m : resultadoPar) {
				DataMap par = new DataMap();

				String valorG = m.getString(colValor.toUpperCase());
				String valorP = m.getString(colValor.toLowerCase());
				par.put("valor", valorG == null ? valorP : valorG);

				if (colDescr != null) {
					String descrG = m.getString(colDescr.toUpperCase());
					String descrP = m.getString(colDescr.toLowerCase());
					par.put("nome", (valorG == null ? valorP : valorG) + " - "
							+ (descrG == null ? descrP : descrG));
				} else {
					par.put("nome", valorG == null ? valorP : valorG);
				}

				resultado.add(par);
			}

			return resultado;
		} else { // se parametro é lista de valores
			return montaListaDeValores(p);
		}
	}

	private List<DataMap> montaListaDeValores(ParametrosServicos p) {
		// Entries are not trimmed: "A, B" yields "A" and " B". Each entry serves as both value and
		// label.
		String[] listaVal = p.getSqlParam().split(",");
		List<DataMap> resultado = new ArrayList<DataMap>();

		for (int i = 0; i < listaVal.length; i++) {
			DataMap m = new DataMap();
			m.put("valor", listaVal[i]);
			m.put("nome", listaVal[i]);

			resultado.add(m);
		}

		return resultado;
	}

	@Override
	public List<DataMap> listarServicosSolicitaveisAlunoPelaWeb(String codAluno, String codServico) {
		// Only null is rejected here, unlike the null-or-empty check in obterHtmlDoServico.
		if (codAluno == null) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código do Aluno"));

		}

		// The three groups are concatenated in this order. Each query's ORDER BY sorts only within
		// its own group. Their REVISAO_PROVA and IMPRIME_VIA_WEB filters do not overlap.
		List<DataMap> resultado = new ArrayList<DataMap>();

		// serviços executados pela instituição
		resultado.addAll(listarServicosInstituicao(codAluno, codServico));

		// serviços de revisão de prova
		resultado.addAll(listarServicosRevisaoProva(codAluno, codServico));

		// Para servicos impressos direto no Web
		resultado.addAll(listarServicosWeb(codAluno, codServico));

		// se s_forcaservicoprepago retornar S, todos os serviços passam a exigir pagamento pré-execução
		S_forcaservicoprepago.Params paramsForcaServicoPrePage = new S_forcaservicoprepago.Params();
		paramsForcaServicoPrePage.setP_aluno(codAluno);
		paramsForcaServicoPrePage.setP_servico(codServico);
		// The procedure fills p_forcaservicoprepago. When it is "S" in any case, every listed
		// service is marked prepaid, overriding its own flag. This must run before the loop at the
		// end, so forced services also get the "(Pré Pago)" suffix.
		S_forcaservicoprepago.execute(repositorio, paramsForcaServicoPrePage);

		if ("S".equalsIgnoreCase(paramsForcaServicoPrePage
				.getP_forcaservicoprepago())) {
			for (DataMap dataMap : resultado) {
				dataMap.remove("pagamentoPreExecucao");
				dataMap.put("pagamentoPreExecucao", 'S');
			}
		}

		// A service is dropped when any visibility row maps its code to "N". A missing or
		// different value keeps it. Removal goes through the iterator so the list can shrink while
		// it is being traversed.
		List<DataMap> listaVisibilidade = servicoEvento.verValEvento15(TipoEvento.Evento15, codAluno);

		Iterator<DataMap> i = resultado.iterator();
		while (i.hasNext()) {

			DataMap mapServico = i.next();

			for (DataMap mapVisibilidade : listaVisibilidade) {

				String visivel = (String) mapVisibilidade.get((String) mapServico.get("servico"));

				if(visivel!=null && visivel.equals("N")){

					i.remove();
					break;
				}
			}

		}

		// Suffix and cost are applied after filtering, so hidden services are never priced. For
		// example, "Histórico" becomes "Histórico (Pré Pago)". The computed cost replaces the
		// custoUnitario read by the query.
		for (DataMap mapServico : resultado) {

			if ('S' == mapServico.getCharacter("pagamentoPreExecucao")) {
				mapServico.put("descricao", mapServico.get("descricao") + " (Pré Pago)");
			}

			BigDecimal custo = calculaCustoUnitario(codAluno, mapServico);

			mapServico.put("custoUnitario", custo);

		}

		return resultado;
	}

	/**
	 * Only this group turns a null cost into 0; the other two queries return it as stored.
	 * Services with a null CURSO are offered to every course.
	 */
	private List<DataMap> listarServicosInstituicao(String codAluno, String codServico) {
		StringBuilder consulta = new StringBuilder(
			  "select "
			+ "  src.SERVICO as servico, "
			+ "  src.DESCRICAO as descricao, "
			+ "  src.PAGAMENTO_PRE_EXECUCAO as pagamentoPreExecucao, "
			+ "  isnull(src.CUSTO_UNITARIO, "
			+ "  0) as custoUnitario, "
			+ "  src.EXIGE_AUTORIZACAO as exigeAutorizacao, "
			+ "  src.OBS_VISIVEL as observacaoVisivel, "
			+ "  'Serviços Executados pela Instituição' as grupo, "
			+ "  src.IMPRIME_VIA_WEB as imprimeViaWeb," 
			+ " src.tipo " 
			+ " from "
			+ "  LY_ALUNO a , "
			+ "  VW_SERVICO_RESTRITO_CURSO src "
			+ " where "
			+ "  src.SOLICITAVEL_WEB='S' "
			+ "  and src.ALUNO_SOLIC='S' "
			+ "  and src.REVISAO_PROVA='N' "
			+ "  and ("
			+ "    src.IMPRIME_VIA_WEB='N' "
			+ "   or src.IMPRIME_VIA_WEB is null "
			+ "  ) "
			+ "  and ("
			+ "    a.CURSO=src.CURSO "
			+ "   or src.CURSO is null "
			+ "   ) "
			+ "  and a.ALUNO=:codAluno "
			+ " and src.ativo = 'S' ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		// A null codServico lists every service; otherwise the filter is appended before ORDER BY.
		if (codServico != null) {
			consulta.append(" AND src.servico = :codServico ");
			pars.put("codServico", codServico);
		}

		consulta.append(" ORDER BY isnull(src.IMPRIME_VIA_WEB,'N'), src.REVISAO_PROVA, src.CURSO, src.descricao ");

		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

		return resultado;
	}

	private List<DataMap> listarServicosRevisaoProva(String codAluno, String codServico) {
		StringBuilder consulta = new StringBuilder(
			  " select "
			+ "  src.SERVICO as servico, "
			+ "  src.DESCRICAO as descricao, "
			+ "  src.PAGAMENTO_PRE_EXECUCAO as pagamentoPreExecucao, "
			+ "  src.CUSTO_UNITARIO as custoUnitario, "
			+ "  src.EXIGE_AUTORIZACAO as exigeAutorizacao, "
			+ "  src.OBS_VISIVEL as observacaoVisivel, "
			+ "  'Serviços de Revisão de Prova' as grupo, "
			+ "  src.IMPRIME_VIA_WEB as imprimeViaWeb," 
			+ " src.tipo " 
			+ " from "
			+ "  LY_ALUNO a, "
			+ "  VW_SERVICO_RESTRITO_CURSO src "
			+ " where "
			+ "  src.SOLICITAVEL_WEB='S' "
			+ "  and src.ALUNO_SOLIC='S' "
			+ "  and src.REVISAO_PROVA='S' "
			+ "  and ("
			+ "    a.CURSO=src.CURSO "
			+ "   or src.CURSO is null "
			+ " ) "
			+ "  and a.ALUNO=:codAluno "
			+ "  and src.ativo = 'S'" );

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		if (codServico != null) {
			consulta.append(" AND src.servico = :codServico ");
			pars.put("codServico", codServico);

		}

		consulta.append(" ORDER BY src.curso, src.descricao ");

		List<DataMap> resultado = repositorio.buscarSqlMap(
				consulta.toString(), pars);

		return resultado;
	}

	/**
	 * This group does not check SOLICITAVEL_WEB. It requires IMPRIME_VIA_WEB='S' instead.
	 */
	private List<DataMap> listarServicosWeb(String codAluno, String codServico) {
		StringBuilder consulta = new StringBuilder(
			  " select "
			+ "  src.SERVICO as servico, "
			+ "  src.DESCRICAO as descricao, "
			+ "  src.PAGAMENTO_PRE_EXECUCAO as pagamentoPreExecucao, "
			+ "  src.CUSTO_UNITARIO as custoUnitario, "
			+ "  src.EXIGE_AUTORIZACAO as exigeAutorizacao, "
			+ "  src.OBS_VISIVEL as observacaoVisivel, "
			+ "  'Serviços Executados Eletronicamente' as grupo, "
			+ "  src.IMPRIME_VIA_WEB as imprimeViaWeb," 
			+ " src.tipo " 
			+ " from "
			+ "  LY_ALUNO a, "
			+ "  VW_SERVICO_RESTRITO_CURSO src "
			+ " where "
			+ "  src.ALUNO_SOLIC='S' "
			+ "  and src.REVISAO_PROVA='N' "
			+ "  and src.IMPRIME_VIA_WEB='S' "
			+ "  and ("
			+ "    a.CURSO=src.CURSO "
			+ "   or src.CURSO is null "
			+ "  ) "
			+ "  and a.ALUNO= :codAluno "
			+ "  and src.ativo = 'S'" );

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		if (codServico != null) {
			consulta.append("AND src.servico = :codServico ");
			pars.put("codServico", codServico);
		}
		consulta.append(" ORDER BY src.curso, src.descricao ");

		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

		return resultado;
	}

	@Override
	public String obterHtmlDoServico(String codServico, String codAluno) {
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
		}

		ServicoOnline so = (ServicoOnline) repositorio.buscarPorId(codServico,
				ServicoOnline.class);

		if (so == null) {
			throw new LyceumInternalException(
					MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.doc.autorizacao"));
		}

		return geraHtmlDoServico(so.getConteudo(), codAluno, codServico);
	}

	/**
	 * Tag maps are merged in this order, and putAll overwrites repeated keys. Custom tags from
	 * a_TAGS_CUSTOM_SERVICO therefore override student, enrollment and history values with the
	 * same name.
	 */
	private String geraHtmlDoServico(byte[] docHtml, String codAluno, String codServico) {
		DataMap total = new DataMap();
		total.putAll(htmlParser.obterDadosAluno(codAluno));
		total.putAll(htmlParser.obterDadosPreMatricula(codAluno));
		total.putAll(htmlParser.obterDadosDiscMatricula(codAluno));
		total.putAll(htmlParser.obterDadosDiscPreMatricula(codAluno));


		// History tags are loaded only when the procedure's flag converts to true. Otherwise that
		// query is skipped.
		if (processarTagsHtmlHistorico()){
			total.putAll(htmlParser.obterDadosHistoricoDiscCursadas(codAluno));
		}

		total.putAll(db.busca("a_TAGS_CUSTOM_SERVICO", codAluno, codServico));


		String html = htmlParser.trocaTagsHtml(total, docHtml);
		return html;
	}

	private boolean processarTagsHtmlHistorico(){

		A_processa_tags_html_historico.Params params = new A_processa_tags_html_historico.Params();
		A_processa_tags_html_historico.execute(repositorio, params);
		return (Formatador.stringToBoolean(params.getP_processatagshtmlhistorico()));

	}

	private boolean validaSeParametroEhQuery(ParametrosServicos p) {
		if(p!=null){
			String query = p.getSqlParam().toUpperCase();

			if(query.contains("SELECT")){
				return true;
			}
		}

		return false;

	}

	private void validaItemSolicitacao(Long solicitacao, Long itemSolicitacao) {
		if (solicitacao == null) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código da Solicitação"));
		}

		if (itemSolicitacao == null) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código do Item da Solicitação"));
		}
	}

	/**
	 * Accepts the entity or its TD form; any other type is rejected. The checks run in this order:
	 * service exists, quantity at least 1, quantity 1 for review or authorization services, Por
	 * Requerimento limit, detail parameters, required parameters, authorization, maximum quantity.
	 */
	private void validaItemServico(Object item) {
		if (item == null) {
			throw new LyceumException(
					MensagemLyceum.get("aonlineSecretariaVirtual.servico.inexistente"));
		}

		String codServico;
		Long qtd;
		Set<?> listaDetalheSolicitacao;
		Set<?> listaAutorizacao;

		if (item instanceof ItemSolicitacaoServico) {
			codServico = ((ItemSolicitacaoServico) item).getServicoSecretaria()
					.getServico();
			qtd = ((ItemSolicitacaoServico) item).getQtd();
			listaDetalheSolicitacao = ((ItemSolicitacaoServico) item)
					.getDetalheSolicitacaos();
			listaAutorizacao = ((ItemSolicitacaoServico) item)
					.getAutorizacaoAlunos();
		} else if (item instanceof ItemSolicitacaoServicoTD) {
			codServico = ((ItemSolicitacaoServicoTD) item).getCodServico();
			qtd = ((ItemSolicitacaoServicoTD) item).getQtd();
			listaDetalheSolicitacao = ((ItemSolicitacaoServicoTD) item)
					.getDetalheSolicitacaos();
			listaAutorizacao = ((ItemSolicitacaoServicoTD) item)
					.getAutorizacaoAlunos();
		} else {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.item"));
		}

		
		

		ServicoSecretaria s = (ServicoSecretaria) repositorio.buscarPorId(
				codServico, ServicoSecretaria.class);

		List<DataMap> listaParametros = listarParametrosServico(codServico);

		if (Validacoes.ehNullOuVazio(s)) {
			throw new LyceumException(
					MensagemLyceum.get("aonlineSecretariaVirtual.servico.inexistente"));
		}

		if (qtd < 1) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.quantidade.item.maior.zero"));
		}
		if ( s.getRevisaoProva() != null && s.getRevisaoProva() == true && qtd > 1) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.servico.quantidade.um"));
		}
		if ( s.getExigeAutorizacao() != null && s.getExigeAutorizacao() == true && qtd > 1) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.servico.quantidade.um"));
		}
		// Under "Por Requerimento", qtd cannot exceed the number of parameters of the service.
		// With 3 parameters, qtd may be at most 3.
		if ( s.getTipoServico() != null && s.getTipoServico().equals("Por Requerimento") && qtd > listaParametros.size()) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.quantidade.itens.maior.parametros"));
		}
		if ( s.getTipoServico() != null ) {
			s.getTipoServico().equals("Por Quantidade");
		}

		// Each detail must name a parameter that exists for this service and carry a non-empty
		// value. The first failure is thrown immediately.
		for (Object detalhe : listaDetalheSolicitacao) {
			if (detalhe instanceof DetalheSolicitacao) {
				String codParametro = ((DetalheSolicitacao) detalhe)
						.getParametrosServicos().getId().getParametro();
				if (!repositorio.existeId(new ParametrosServicosId(codServico, codParametro),
						ParametrosServicos.class)) {
					throw new LyceumException(
							MensagemLyceum.getReplace("validacoes.parametroServico.nao.existe", codParametro, codServico));
				}
				if (Validacoes.ehNullOuVazio(((DetalheSolicitacao) detalhe)
						.getValor())) {
					throw new LyceumException(
							MensagemLyceum.getReplace("aonline.infoPessoais.detalhesSolicitacao.valor.nao.informado", codParametro, codServico));
				}
			}
			if (detalhe instanceof DetalheSolicitacaoTD) {
				String codParametro = ((DetalheSolicitacaoTD) detalhe).getParametroServico();
				if (!repositorio.existeId(new ParametrosServicosId(codServico, codParametro),
						ParametrosServicos.class)) {
					throw new LyceumException(
							MensagemLyceum.getReplace("validacoes.parametroServico.nao.existe", codParametro, codServico));
				}
				if (Validacoes.ehNullOuVazio(((DetalheSolicitacaoTD) detalhe)
						.getValor())) {
					throw new LyceumException(
							MensagemLyceum.getReplace("aonline.infoPessoais.detalhesSolicitacao.valor.nao.informado", codParametro, codServico));
				}
			}
		}

		// contaParametro is the 1-based position of each parameter in the (ordem, parametro)
		// order. It grows for every parameter, required or not. For "Por Requerimento" only
		// parameters at positions up to qtd are enforced. With qtd 2, a required parameter in
		// third position may be left out.
		int contaParametro = 1;

		// Missing required parameters are collected and thrown together. Each message ends in
		// "</br>" so they display one per line.
		LyceumException lexParametrosObrigatorios = new LyceumException();
		for (DataMap paramMap : listaParametros) {
			boolean existeParamObrig = false;

			Boolean obrigatorio = paramMap.getBoolean("obrigatorio");
			if (obrigatorio != null && obrigatorio) {
				for (Object detalhe : listaDetalheSolicitacao) {
					if (detalhe instanceof DetalheSolicitacao) {
						// A required parameter counts as supplied when a detail matches its code,
						// ignoring case, and has a non-empty value.
						if (((DetalheSolicitacao) detalhe)
								.getParametrosServicos().getId().getParametro()
								.equalsIgnoreCase((String) paramMap.get("parametro"))
								&& !Validacoes.ehNullOuVazio(((DetalheSolicitacao) detalhe).getValor())) {
							existeParamObrig = true;
						}
					}
					if (detalhe instanceof DetalheSolicitacaoTD) {
						if (((DetalheSolicitacaoTD) detalhe).getParametroServico()
								.equalsIgnoreCase((String) paramMap.get("parametro"))
								&& !Validacoes.ehNullOuVazio(((DetalheSolicitacaoTD) detalhe).getValor())) {
							existeParamObrig = true;
						}
					}
				}
				if (s.getTipoServico() != null
						&& s.getTipoServico()
								.equalsIgnoreCase("Por Requerimento")) {
					if (!existeParamObrig && contaParametro <= qtd) {
						lexParametrosObrigatorios.addMessage(MensagemLyceum
								.getReplace("aonlineSecretariaVirtual.parametro.nao.informado",
										paramMap.get("parametro")) + "</br>");
					}
				} else {
					if (!existeParamObrig) {
						lexParametrosObrigatorios.addMessage(MensagemLyceum
								.getReplace("aonlineSecretariaVirtual.parametro.nao.informado",
										paramMap.get("parametro")) + "</br>");
					}
				}

			}
			contaParametro++;
		}
		
		Validacoes.lancarLyceumException(lexParametrosObrigatorios);

		// Authorization is checked only after parameter errors, so those are reported first.
		if (s.getExigeAutorizacao() != null && s.getExigeAutorizacao() && listaAutorizacao.isEmpty() ) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.item.nao.autorizado"));
		}

		if (s.getMaxQtdeSolic() != null && qtd > s.getMaxQtdeSolic().shortValue()) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.quantidade.maior.maximo"));
		}
	}

}
