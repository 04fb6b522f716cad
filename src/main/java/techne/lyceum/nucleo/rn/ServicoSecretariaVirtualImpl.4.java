package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.ServicoSecretaria;
import techne.lyceum.nucleo.tabela.Ly_obs_serv_online;
import techne.lyceum.nucleo.td.AutorizacaoAlunoTD;
import techne.lyceum.nucleo.td.DetalheSolicitacaoTD;
import techne.lyceum.nucleo.td.ItemSolicitacaoServicoTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual {

	private Repositorio repositorio;

	private ServicoTabelaItem servicoTabelaItem;

	private ServicoObsServOnlineDAO servicoObsServOnlineDAO;

	@Override
	public List<DataMap> obterAndamento(Long idSolicitacao, Long idItemSolicitacao) {

		this.validaItemSolicitacao(idSolicitacao, idItemSolicitacao);

		StringBuilder consulta = new StringBuilder(
				" select a.andamento as andamento, f.id.passo as passo,  a.comentario as comentario, a.data as data,  a.status as status, "
						+ " a.proximoSetor as proximoSetor,  a.proximoUsuario as proximoUsuario ,  "
						+ "(a.proximoSetor + (case when ((a.proximoUsuario is null) or (len(trim(a.proximoUsuario)) = 0 ))then '' else (' / ' +  a.proximoUsuario) end )) as proximoSetorUsuario,  "
						+ "a.setor as setor,  s.nome as nomeSetor,  a.usuario as usuario,  f.tipoAndamento as tipoAndamento,  "
						+ "(a.setor + (case when ((a.usuario is null) or (len(trim(a.usuario)) = 0)) then '' else (' / ' +  a.usuario) end )) as setorUsuario, "
						+ " i.id.solicitacao as solicitacao,  i.id.itemSolicitacao as itemSolicitacao, f.anexo as permiteAnexo,  "
						+ "a.flField01 as FL_FIELD_01, a.flField02 as FL_FIELD_02, a.flField03 as FL_FIELD_03, "
						+ "a.flField04 as FL_FIELD_04, a.flField05 as FL_FIELD_05, a.flField06 as FL_FIELD_06, "
						+ "a.flField07 as FL_FIELD_07, a.flField08 as FL_FIELD_08, a.flField09 as FL_FIELD_09, "
						+ "a.flField10 as FL_FIELD_10 "
						+ "from Andamento a join  a.itemSolicitacaoServico i   join  i.servicoSecretaria ss  left join a.fluxoDeAndamento f, Setor s  "
						+ "where (i.id.solicitacao = :idSolicitacao)  and (i.id.itemSolicitacao = :idItemSolicitacao)  and a.setor = s.setor  order by a.andamento");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idSolicitacao", idSolicitacao);
		params.put("idItemSolicitacao", idItemSolicitacao);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params);

		return resultado;
	}

	@Override
	public List<DataMap> obterParametrosServico(Long numSolicitacao, String codServico, Long itemSolicitacao,
			Long codDocente, String codAluno) {
		List<DataMap> parametrosSolicitacao = obterParametrosSolicitacao(numSolicitacao, codServico, itemSolicitacao);

		return parametrosSolicitacao;
	}
	
	@Override
	public String getObservacoesDetalheServico(String codServico) {
		// Cria um map para ser usado como parâmetros da consulta
		Map<String, Object> parametros = new HashMap<>();
		// Coloca o código do serviço como um parâmetro
		parametros.put("codServico", codServico);
		// Realiza uma consulta com base no código do serviço
		List<DataMap> resultadosQuery = repositorio.buscarSqlMap(" SELECT  " +
																 "  obs_detalhe as observacao " +
																 "           from ly_obs_serv_online " + 
																 "           where servico = :codServico ", parametros);
		// É validado se a lista resultante não é nula ou vazia
		if (Validacoes.validarListaNaoNulaNemVazia(resultadosQuery)) {
			// Se passar na validação então é retornada a observação do primeiro resultado
			return (String) resultadosQuery.get(0).get("observacao");
		} else {
			// Se ela não for válida então ele irá retornar vazio
			return "";
		}
	}
	
	@Transactional
	@Override
	public List<DataMap> listarObservacoesSolicitacao(String codSolicitacao) {
		String sql = " select distinct SERVICO as codServico from LY_ITENS_SOLICIT_SERV where SOLICITACAO = :codSolicitacao ";
		DataMap params = new DataMap();
		params.put("codSolicitacao", codSolicitacao);
		List<DataMap> listaCodServicosMap = repositorio.buscarSqlMap(sql, params);
		List<String> listaCodServicos = new ArrayList<>();
		for (DataMap m : listaCodServicosMap) {
			// O resultado usa o alias codServico como chave
			listaCodServicos.add(m.getString("codServico"));
		}
		return listarObservacoesServicos(listaCodServicos);
	}
	
	@Transactional
	@Override
	public List<DataMap> listarObservacoesServicos(List<String> listaCodServicos) {
		List<DataMap> listaObservacoesServicos = new ArrayList<>();
		if (listaCodServicos != null) {
			for (String codServico : listaCodServicos) {
				Ly_obs_serv_online obs = servicoObsServOnlineDAO.listar(codServico);
				if (obs != null) {
					DataMap m = new DataMap();
					m.putAll(obs);
					listaObservacoesServicos.add(m);
				}
			}
			return listaObservacoesServicos;
		} else {
			return listaObservacoesServicos;
		}
	}
	

	private String preencherParametroDocente(String consultaSQL, Long codDocente) {
		return consultaSQL.replace("%%DOCENTE%%", codDocente.toString());
	}

	@Override
	public List<DataMap> obterParametrosSolicitacao(Long numSolicitacao, String codServico, Long itemSolicitacao) {

		Validacoes.validarCampoObrigatorio(numSolicitacao, "Número da solicitação");
		Validacoes.validarCampoObrigatorio(codServico, "Código do serviço");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("numSolicitacao", numSolicitacao);
		parametrosConsulta.put("codServico", codServico);

		// SELECT COM O FIELD QUE RECEBE O CODIGO, E O SQLPARAM QUE RETORNA O VALOR(SELECT
		// COLUNACODIGO as CODIGO, COLUNADESCR as DESCRICAO from...)
		StringBuilder consultaSQL = new StringBuilder("  SELECT  p.parametro as parametro, "
				+ "          p.sql_param as sqlParametro, "
				+ "          p.col_valor as valorColuna, "
				+ "          p.col_descr as descricaoColuna, "
				+ "          p.nomes_colunas as nomesColuna, "
				+ "          d.item_solicitacao as itemSolicitacao, "
				+ "          d.valor as valor, "
				+ "          convert(varchar,s.data,103) as data "
				+ "  FROM    ly_parametros_servicos p, "
				+ "          ly_detalhes_solicit d, "
				+ "          ly_solicitacao_serv s "
				+ "  WHERE   d.solicitacao =  :numSolicitacao " + "  AND     d.servico = :codServico "
				+ "  AND     p.servico = d.servico " + "  AND     p.parametro = d.parametro "
				+ "  AND     s.solicitacao = d.solicitacao ");


    if (itemSolicitacao != null) {
        consultaSQL.append(" and d.item_solicitacao = :itemSolicitacao ");
        parametrosConsulta.put("itemSolicitacao", itemSolicitacao);
    }

    consultaSQL.append(" order by d.item_solicitacao ");

    return repositorio.buscarSqlMap(consultaSQL.toString(), parametrosConsulta);

	}

	/**
	 * Elimina todos os caracteres de uma string até chegar em um "." se existir.
	 */
	private String seTemPontoRetornaDoPontoPraFrente(String stringATestar) {
		if (stringATestar != null && stringATestar.contains(".")) {
			return stringATestar.substring(stringATestar.indexOf(".") + 1, stringATestar.length());
		}
		return stringATestar;
	}

	/**
	 * Monta a consulta de análise de um parâmetro, filtrando pela coluna de valor
	 * informada. Retorna vazio se a consulta não for um SELECT.
	 * @param consultaSQL Consulta SQL do parâmetro
	 * @param valor Valor escolhido para o parâmetro
	 * @param valorColuna Coluna comparada com o valor
	 * @param codDocente Código do docente que substitui %%DOCENTE%%
	 * @return Consulta SQL montada, ou vazio
	 */
	private String retornaConsultaAnaliseParametros(String consultaSQL, String valor, String valorColuna, Long codDocente) {
		// Verifica se não é null ou se não está vazia a consulta
		if (!Validacoes.ehNullOuVazio(consultaSQL)) {
			// Coloca a consulta em maiúsculo
			consultaSQL = consultaSQL.toUpperCase();
			// Verifica se é um Select mesmo
			if (consultaSQL.contains("SELECT")) {
				// Verifica se o código docente não é nulo
				if (codDocente != null) {
					// Preenche o parâmetro docente
					consultaSQL = preencherParametroDocente(consultaSQL, codDocente);
				}
				// Verifica se o valor não é nulo nem vazio
				if (!Validacoes.ehNullOuVazio(valor)) {
					// Se o WHERE aparecer na consulta concatenar um AND
					if (consultaSQL.contains("WHERE")) {
						consultaSQL = consultaSQL.concat(
								new StringBuilder(" AND upper( ")
									.append(valorColuna)
									.append(" ) = ")
									.append("'").append(valor.replace("'", "''")).append("'"
								).toString()
						);
					} else {
						// Se não tiver WHERE concatenar ele no fim da string da consulta
						consultaSQL = consultaSQL.concat(
								new StringBuilder(" WHERE upper( ")
									.append(valorColuna)
									.append(" ) = ")
									.append("'").append(valor.replace("'", "''")).append("'"
								).toString()
						);
					}
				} else {
					// Se o WHERE já existe na consulta e o valor for Null adiciona um AND 1 = 0
					// para que a consulta não retorne registros
					if (consultaSQL.contains("WHERE")) {
						consultaSQL = consultaSQL.concat(" and 1 = 0 ");
					} else {
						// Se não existe WHERE porém o valor está null, adiciona junto essa condição
						consultaSQL = consultaSQL.concat(" where 1 = 0 ");
					}
				}
			} else {
				// Retorna vazio, não null
				return "";
			}
			// Retorna a consulta verificada
			return consultaSQL;
		} else {
			// Retorna vazio, não null
			return "";
		}
	}

	@Override
	public List<DataMap> obterDetalhamento(Long idSolicitacao, Long idItemSolicitacao) {

		validaItemSolicitacao(idSolicitacao, idItemSolicitacao);

		StringBuilder consulta = new StringBuilder(" select  "
				+ "  ps.id.parametro as parametro, "
				+ "  ds.valor as valor, "
				+ "  i.obs as obsItemSolicitacao, "
				+ "  so.obsConfirmacao as obsConfirmacao, "
				+ "  so.obsDetalhe as obsDetalhe, "
				+ "  so.obsFinal as obsFinal "
				+ " from   ItemSolicitacaoServico i "
				+ " join   i.servicoSecretaria ss   "
				+ " left join   i.detalheSolicitacaos ds "
				+ " left join   ds.parametrosServicos ps " 
				+ " join   i.servicoSecretaria ss   "
				+ " left join    ss.obsServOnline so "
				+ " where   (i.id.solicitacao = :idSolicitacao)"
				+ " and   (i.id.itemSolicitacao = :idItemSolicitacao)");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idSolicitacao", idSolicitacao);
		params.put("idItemSolicitacao", idItemSolicitacao);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params);

		return resultado;
	}

	@Override
	public String obterArquivo(Long idSolicitacao, Long idItemSolicitacao) {

		validaItemSolicitacao(idSolicitacao, idItemSolicitacao);

		StringBuilder consulta = new StringBuilder(" select  id.documento as documento  from    ImagemDocumento id "
				+ " where   id.id.solicitacao = :idSolicitacao "
				+ " and     id.id.itemSolicitacao = :idItemSolicitacao ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idSolicitacao", idSolicitacao);
		params.put("idItemSolicitacao", idItemSolicitacao);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params);

		String documento = "";

		if (!resultado.isEmpty())
			documento = (String) resultado.get(0).get("documento");
		
		//retira as tags %%TAG%% que tiverem definidas
		String documentoSemTag = documento.replaceAll("[%][%]\\w+[%][%]", "");

		return documentoSemTag;
	}

	@Override
	public List<DataMap> listarDocumentosNecessariosSolicitacao(Long codSolicitacao, String codServico) {
		if (Validacoes.ehNullOuVazio(codSolicitacao)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Solicitação"));
		}

		StringBuilder consulta = new StringBuilder("select distinct dn.nome as documento " + " from SolicitacaoServico s "
				+ "   join s.itemSolicitacaoServicos i " + "   join i.servicoSecretaria ss "
				+ "   join ss.documentosNecessarios dn " + " where s.solicitacao = :codSolicitacao ");

		DataMap pars = new DataMap();
		pars.put("codSolicitacao", codSolicitacao);

		if (!Validacoes.ehNullOuVazio(codServico)) {
			consulta.append("and ss.servico = :codServico ");
			pars.put("codServico", codServico);
		}

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);

		return resultado;
	}

	@Override
	public void removeItemSolicitacaoServico(String codItemSessao, SolicitacaoServicoTD solicitacaoTD){
		if (Validacoes.ehNullOuVazio(codItemSessao)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Item Sessão"));
		}

		if(solicitacaoTD == null ) {
			throw new LyceumInternalException(
					MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.solicitacao"));
		}

		Iterator<ItemSolicitacaoServicoTD> iterator = solicitacaoTD.getItemSolicitacaoServicos().iterator();
		while(iterator.hasNext()){
			ItemSolicitacaoServicoTD i = iterator.next();
			if(i.getIdNaSessao().equals(codItemSessao))
				iterator.remove();
		}
	}

	@Override
	public DataMap obterItemCarrinhoSessao(String codItemSessao, SolicitacaoServicoTD solicitacaoTD) {
		if (codItemSessao== null || codItemSessao.trim().equals("")) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Item Sessão"));
		}

		DataMap itemCarrinhoDetalhe = new DataMap();

		if(solicitacaoTD == null)
			return null;

		ItemSolicitacaoServicoTD item = null;
		for (ItemSolicitacaoServicoTD i : solicitacaoTD.getItemSolicitacaoServicos()){
			if(i.getIdNaSessao().equals(codItemSessao))
				item=i;
		}

		if(item != null){
			itemCarrinhoDetalhe.put("codServico", item.getCodServico());
			itemCarrinhoDetalhe.put("nomeServico", item.getDescricao());
			itemCarrinhoDetalhe.put("precoUnitario", item.getCustoUnitario());
			itemCarrinhoDetalhe.put("quantidade", (long) item.getQtd());
			itemCarrinhoDetalhe.put("prazoEntrega", item.getPrazoEntrega());
			itemCarrinhoDetalhe.put("obs", item.getObs());
			itemCarrinhoDetalhe.put("custoUnitario", item.getCustoUnitario());
			itemCarrinhoDetalhe.put("exigeAutorizacao", item.getExigeAutorizacao());
			itemCarrinhoDetalhe.put("obsVisivel", item.getObsVisivel());
			itemCarrinhoDetalhe.put("idSessao", item.getIdNaSessao());
			itemCarrinhoDetalhe.put("provaRevisao", item.getProvaRevisao());
			itemCarrinhoDetalhe.put("revisaoProva", item.getRevisaoProva());

			List<DataMap> listaParam = new ArrayList<>();
			for(DetalheSolicitacaoTD d : item.getDetalheSolicitacaos()){
				DataMap param = new DataMap();
				param.put("param", d.getParametroServico());
				param.put("valorParam", d.getValor());
				listaParam.add(param);
			}
			itemCarrinhoDetalhe.put("listaParametros", listaParam);

			if(item.getExigeAutorizacao() != null && item.getExigeAutorizacao() ) {
				AutorizacaoAlunoTD aa = item.getAutorizacaoAlunos().iterator().next();
				itemCarrinhoDetalhe.put("autorizacaoAceita", aa.getAutorizacaoAceita());
				itemCarrinhoDetalhe.put("docAutorizacao", aa.getAutorizacaoAlunoImg().getImagem());
			}
		}
		return itemCarrinhoDetalhe;
	}

	@Override
	public DataMap obterServicoSolicitavel(String codServico, String codAluno) {

		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
		}

		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		ServicoSecretaria servico = repositorio.buscarPorId(codServico, ServicoSecretaria.class);

		DataMap detalheServico = ConversorMapEntidade.entidadeParaMap(servico);

		if (servico != null) {

			List<DataMap> listaParametros = listarParametrosServico(codServico);

			detalheServico.put("listaParametros", listaParametros);

			if (servico.getExigeAutorizacao() != null && servico.getExigeAutorizacao()) {
				detalheServico.put("docAutorizacao", obterHtmlDoServico(codServico, codAluno));
			}

			detalheServico.put("codigoLanc", servico.getCodLanc().getCodigoLanc());
			detalheServico.put("custoUnitario", calculaCustoUnitario(codAluno, servico, (long)1));
		}

		return detalheServico;
	}

	@Override
	public List<DataMap> obterMensagensAutorizacao() {
		List<DataMap> resultado = new ArrayList<>();

		DataMap msgAceito = new DataMap();
		DataMap msgNaoAceito = new DataMap();

		List<Tabelaitem> listaAceito = servicoTabelaItem.buscarTabelaItem("Aceite Autorização", "MensagemAceito");

		if(!listaAceito.isEmpty()) {
			msgAceito.put("nome", listaAceito.get(0).getDescr());
			msgAceito.put("valor", "S");
		}

		List<Tabelaitem> listaNaoAceito = servicoTabelaItem.buscarTabelaItem("Aceite Autorização", "MensagemNaoAceito");

		if(!listaNaoAceito.isEmpty()) {
			msgNaoAceito.put("nome", listaNaoAceito.get(0).getDescr());
			msgNaoAceito.put("valor", "N");
		}

		resultado.add(msgAceito);
		resultado.add(msgNaoAceito);

		return resultado;
	}

	@Override
	public void adicionaItemSolicitacao(List<DataMap> params, String codServico, Long qtd, String provaRevisao,
			Boolean autorizacaoAceita, String docAutorizacao, String obs, SolicitacaoServicoTD solicitacaoTD) {
		ItemSolicitacaoServicoTD itemTD = new ItemSolicitacaoServicoTD();

		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
		}

		if (!Validacoes.ehNullOuVazio(obs)) {
			if (obs.length() > 7000) {
				throw new LyceumException(
						MensagemLyceum.get("aonline.secretariaVirtual.obs.quantidade.caracteres.maior.que.permitido"));
			}
		}

		itemTD.setCodAluno(solicitacaoTD.getCodAluno());

		itemTD.setCodServico(codServico);

		itemTD.setQtd(qtd);

		itemTD.setObs(obs);

		ServicoSecretaria servicoSecretaria = repositorio.buscarPorId(codServico, ServicoSecretaria.class);

		itemTD.setCodLanc(servicoSecretaria.getCodLanc().getCodigoLanc());

		itemTD.setIdNaSessao(UUID.randomUUID().toString());

		itemTD.setDescricao(servicoSecretaria.getDescricao());

		itemTD.setPrazoEntrega(servicoSecretaria.getPrazoEntrega());

		itemTD.setRevisaoProva(servicoSecretaria.getRevisaoProva());

		itemTD.setCustoUnitario(servicoSecretaria.getCustoUnitario());

		itemTD.setExigeAutorizacao(servicoSecretaria.getExigeAutorizacao());

		itemTD.setObsVisivel(servicoSecretaria.getObsVisivel());

		itemTD.setPagamentoPreExecucao(servicoSecretaria.getPagamentoPreExecucao());

		// setando parâmetros ao item de solicitação...
		for (DataMap paramMap : params) {

			DetalheSolicitacaoTD detalheSolicitacao = new DetalheSolicitacaoTD();

			detalheSolicitacao.setServico(itemTD.getCodServico());
			detalheSolicitacao.setParametroServico((String)paramMap.get("param"));
			detalheSolicitacao.setValor((String)paramMap.get("valorParam"));

			itemTD.getDetalheSolicitacaos().add(detalheSolicitacao);
		}
		if (servicoSecretaria.getExigeAutorizacao() != null && servicoSecretaria.getExigeAutorizacao() && autorizacaoAceita) {
			adicionarAutorizacaoItem(itemTD, autorizacaoAceita, docAutorizacao);
		}

		if (servicoSecretaria.getRevisaoProva() != null && servicoSecretaria.getRevisaoProva()) {
			itemTD.setProvaRevisao(provaRevisao);
		}

		itemTD.setCustoUnitario(calculaCustoUnitario(itemTD.getCodAluno(), servicoSecretaria, qtd));

		itemTD.setValorTotal(calculaValorTotalItem(itemTD.getCodAluno(), itemTD.getQtd(), itemTD.getCodServico()));

		solicitacaoTD.setValorTotal(calculaValorTotalSolicitacao(solicitacaoTD));

		validaItemServico(itemTD);

		solicitacaoTD.getItemSolicitacaoServicos().add(itemTD);
	}

}
